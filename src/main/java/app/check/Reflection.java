package app.check;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving the app's ClassRef. */
public final class Reflection {
    private Reflection() {
    }

    public static ClassRef getOrCreateKotlinClass(Class<?> cls) {
        return ClassReference.forClass(cls);
    }
}
