/*
 * Immutable holder for two strings, first and second, set once at construction.
 */
package app.store;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
