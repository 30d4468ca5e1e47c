package n5;

/**
 * Marker for the function types in C5 (Kotlin's Function).
 */
public interface a_2 {
}
