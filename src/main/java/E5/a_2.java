package E5;

/**
 * Marker for read-only Kotlin collections and iterators (Kotlin's KMappedMarker).
 */
public interface a_2 {
}
