// Stands in for a library internal (Glide's model-to-resource class pair) that the app's screens never reach.
package app.mapping;

public final class ClassPair {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public ClassPair(Class<?> fromClass, Class<?> toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
