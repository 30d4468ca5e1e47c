// Stands in for a library internal (Glide's encoder registry entry) that the app's screens never reach.
package app.registry;

import app.image.codec.ResourceEncoder;

public final class ControllerEntry {
    public final Class<?> dataClass;
    public final ResourceEncoder encoder;

    public ControllerEntry(Class<?> dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
