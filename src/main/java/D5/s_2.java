package D5;

/** Class references for Java classes (Kotlin's Reflection.getOrCreateKotlinClass). */
public final class s_2 {
    private s_2() {
    }

    public static e_2 a(Class jClass) {
        return new e_2(jClass);
    }
}
