// Stands in for a library internal (CameraX's QuirkSettings) that the app's screens never reach.
package app.constraint;

public final class QuirkSettings {
    // Default behaviour: a quirk applies exactly when the device has it.
    public boolean shouldApply(Class<?> quirk, boolean deviceHasQuirk) {
        return deviceHasQuirk;
    }
}
