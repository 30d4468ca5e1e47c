package C5;

/**
 * Adds a two-argument method d returning Object to n5.a_2.
 */
public interface p_2 extends n5.a_2 {
    Object d(Object obj, Object obj1);
}
