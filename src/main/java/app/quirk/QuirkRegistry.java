// Stands in for a library internal (CameraX's device quirk list) that the app's screens never reach.
package app.quirk;

public final class QuirkRegistry {
    public static final QuirkRegistry instance = new QuirkRegistry();

    public Object getQuirk(Class<?> type) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
