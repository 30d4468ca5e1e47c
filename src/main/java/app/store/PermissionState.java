/*
 * Enumerates three states, READY, REQUEST_PERMISSION and OPEN_SETTINGS, with no behaviour.
 */
package app.store;

public enum PermissionState {
    READY,
    REQUEST_PERMISSION,
    OPEN_SETTINGS
}
