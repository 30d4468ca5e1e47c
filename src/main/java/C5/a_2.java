package C5;

/**
 * Adds one no-argument method a returning Object to n5.a_2.
 */
public interface a_2 extends n5.a_2 {
    Object a();
}
