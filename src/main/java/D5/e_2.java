package D5;

/** A class reference as the view-model lookups use it (Kotlin's ClassReference): the Java class and its name. */
public final class e_2 {
    public final Class a;

    public e_2(Class jClass) {
        this.a = jClass;
    }

    /** The qualified name; null for local and anonymous classes. */
    public final String b() {
        return this.a.getCanonicalName();
    }
}
