package C5;

/**
 * Adds a three-argument method c returning Object to n5.a_2.
 */
public interface q_2 extends n5.a_2 {
    Object c(Object obj, Object obj2, Object obj3);
}
