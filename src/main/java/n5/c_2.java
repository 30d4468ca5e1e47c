package n5;

/**
 * A value computed on first use (Kotlin's Lazy).
 */
public interface c_2 {
    Object getValue();
}
