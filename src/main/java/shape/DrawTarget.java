// Stands in for a library internal (Material's shape path) that the app's screens never reach.
package shape;

public final class DrawTarget {
}
