// Stands in for a library internal (CameraX's callback-to-future result) that the app's screens never reach.
package completer;

public final class CompleterFuture {
}
