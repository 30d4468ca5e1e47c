package n5;

/**
 * The one "no value" result (Kotlin's Unit).
 */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
