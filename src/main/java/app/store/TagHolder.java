/*
 * Immutable holder for a single tag string.
 */
package app.store;

public final class TagHolder {
    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
