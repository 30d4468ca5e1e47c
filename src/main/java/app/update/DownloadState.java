/*
 * Possible states of an update download, as carried by DownloadSnapshot.
 */
package app.update;

public enum DownloadState {
    NONE,
    RUNNING,
    PAUSED,
    COMPLETE,
    FAILED;
}
