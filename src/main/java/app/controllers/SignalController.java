// Stands in for a library internal (WorkManager's network-metered controller) that the app's screens never reach.
package app.controllers;

import app.constraint.Controller;
import app.listener.ListenerRegistry;

public final class SignalController implements Controller {
    public SignalController(ListenerRegistry registry) {
    }
}
