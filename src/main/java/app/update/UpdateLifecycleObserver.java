/*
 * Binds an UpdateManager to a BaseActivity's lifecycle, registering itself as an observer in the
 * constructor. Resume sets resumed and queues checkRunnable on the main looper. Pause clears
 * resumed and cancels the pending run. Destroy drops every handler message and unregisters the
 * observer.
 */
package app.update;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseActivity;

import app.dispatch.AccessHost;

public final class UpdateLifecycleObserver implements DefaultLifecycleObserver {
    public static final Object sharedLock = new Object();
    public static long lastCheckMillis = -300000;
    public final AccessHost checkRunnable;
    public final android.os.Handler handler;
    public boolean resumed;
    public final BaseActivity owner;
    public final UpdateManager updateManager;

    public UpdateLifecycleObserver(BaseActivity owner) {
        this.owner = owner;
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.updateManager = new UpdateManager(owner);
        this.checkRunnable = new AccessHost(6, this);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        this.resumed = false;
        this.handler.removeCallbacks(this.checkRunnable);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.resumed = true;
        // Removing before posting keeps repeated resumes from queuing more than one pending check.
        this.handler.removeCallbacks(this.checkRunnable);
        this.handler.post(this.checkRunnable);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.handler.removeCallbacksAndMessages(null);
        this.owner.getLifecycle().removeObserver(this);
    }
}
