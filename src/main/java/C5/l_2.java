package C5;

/**
 * Adds a one-argument invoke method returning Object to n5.a_2.
 */
public interface l_2 extends n5.a_2 {
    Object invoke(Object obj);
}
