/*
 * Tracks saved-state bookkeeping for one owner: a provider map, restore flags and bundle, and a
 * started flag that begins true and is then kept in step with the lifecycle by a
 * RestarterObserver. performAttach must run exactly once, while the owner is still in its
 * initialization stage.
 */
package app.savedstate;

import app.viewmodel.ViewModelFactory;
import app.state.SavedStateOwner;
import app.store.ComponentFactory;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateController {
    public final ViewModelFactory components;
    public final ComponentFactory registry;
    public final SavedStateOwner owner;
    public boolean started;
    public final LinkedHashMap providers;
    public boolean restored;
    public Bundle restoredState;
    public boolean attached;

    public SavedStateController(SavedStateOwner owner, ComponentFactory registry) {
        this.owner = owner;
        this.registry = registry;
        this.components = new ViewModelFactory(13);
        this.providers = new LinkedHashMap();
        this.started = true;
    }

    public final void performAttach() {
        SavedStateOwner owner = this.owner;
        if (owner.getLifecycle().d != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            this.registry.run();
            owner.getLifecycle().a(new RestarterObserver(this));
            // Set last, so if registry.run or observer registration throws, the controller stays
            // unattached and a later attach is not rejected as a duplicate.
            this.attached = true;
        }
    }
}
