// Stands in for a library internal (concurrent-futures' resolvable future state) that the app's screens never reach.
package future;

public final class WaiterNode {
}
