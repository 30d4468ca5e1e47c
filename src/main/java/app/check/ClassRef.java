package app.check;

/** The class reference of ClassReference, under the name most callers hold it by. */
public interface ClassRef extends ClassReference {
    static ClassRef get(Class<?> cls) {
        return ClassReference.forClass(cls);
    }

    static ClassRef forClass(Class<?> cls) {
        return ClassReference.forClass(cls);
    }
}
