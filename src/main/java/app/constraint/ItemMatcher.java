// Stands in for a library internal (an item predicate of d_2's library kinds) that the app's screens never reach.
package app.constraint;

public interface ItemMatcher {
}
