package C5;

/**
 * Marker interface over n5.a_2 that declares no members itself.
 */
public interface s_2 extends n5.a_2 {
}
