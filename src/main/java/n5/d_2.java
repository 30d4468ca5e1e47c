package n5;

/**
 * How a lazy value guards its first computation (Kotlin's LazyThreadSafetyMode).
 */
public enum d_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
