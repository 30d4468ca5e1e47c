/*
 * Mirrors the owner's start state into SavedStateController.started. ON_START sets it true,
 * ON_STOP sets it false, and every other lifecycle event leaves it unchanged. performAttach
 * registers one of these on the owner's lifecycle.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestarterObserver implements LifecycleEventObserver {
    public final SavedStateController restarter;

    public RestarterObserver(SavedStateController restarter) {
        this.restarter = restarter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        SavedStateController restarter = this.restarter;
        if (event == startEvent) {
            restarter.started = true;
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            restarter.started = false;
        }
    }
}
