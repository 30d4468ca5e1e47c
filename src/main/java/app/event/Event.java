// Stands in for a library internal (the event CompatHolder.onEventReceived ignores) that the app's screens never reach.
package app.event;

public final class Event {
}
