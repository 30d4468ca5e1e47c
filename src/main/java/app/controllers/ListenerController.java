// Stands in for a library internal (WorkManager's tracker-backed constraint controllers) that the app's screens never reach.
package app.controllers;

import app.constraint.Controller;
import app.listener.ListenerCallback;
import app.listener.ListenerRegistry;

public final class ListenerController implements Controller {
    public ListenerController(ListenerRegistry registry, int kind) {
    }

    public ListenerController(ListenerCallback tracker) {
    }
}
