/*
 * Three page tabs; their declaration order HOME, POSTS, DETAIL fixes their ordinal values.
 */
package app.store;

public enum PageTab {
    HOME,
    POSTS,
    DETAIL;

    PageTab() {}
}
