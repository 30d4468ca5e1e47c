// Stands in for a library internal (WorkManager's network-not-roaming controller) that the app's screens never reach.
package app.controllers;

import app.constraint.Controller;
import app.listener.ListenerRegistry;

public final class StateController implements Controller {
    public StateController(ListenerRegistry registry) {
    }
}
