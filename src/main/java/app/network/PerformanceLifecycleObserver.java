/*
 * LiveData that, when observed by an activity or by a fragment's activity, tracks whether that
 * activity's decor view has been laid out, using the shared maps in ActivityDrawTracker. If the
 * view has not been laid out, it adds a pre-draw listener that holds back drawing until a shared
 * flag is set, and schedules a pending action 160 ms later. That pending action is also run early
 * when a value is set, or when an observer attaches after a value exists. While active, it holds a
 * Disposable obtained from disposableSupplier and disposes it when it becomes inactive.
 */
package app.network;

import app.callbacks.ResultSupplier;
import app.store.ActionTask;
import app.store.StoreSectionAction;
import app.util.DeferredTaskRunner;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.nortaza.caizhantong.http.DataBean;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PerformanceLifecycleObserver extends MutableLiveData {

   /**
    * When false, no draw tracking happens; the LiveData still stores and delivers values.
    */
   public final boolean enabled;
   public final MutableLiveData stateHolder;
   public WeakReference activityRef;
   public Disposable disposable;
   public ActionTask disposableSupplier;
   /**
    * Once set, onActive and onInactive leave the subscription untouched.
    */
   public volatile boolean disposed;

   public PerformanceLifecycleObserver(boolean enabled) {
      this.enabled = enabled;
      stateHolder = new MutableLiveData(false);
   }

   @Override
   public final void observe(LifecycleOwner owner, Observer observer) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      Activity activity;
      if (owner instanceof Activity) {
         activity = (Activity) owner;
      } else {
         activity = null;
      }
      if (activity == null && owner instanceof Fragment) {
         // A fragment that is not attached returns a null activity here, which disables tracking
         // for this observer.
         activity = ((Fragment) owner).getActivity();
      }

      if (enabled && activity != null) {
         activityRef = new WeakReference(activity);
         WeakHashMap drawn = ActivityDrawTracker.drawnActivities;
         // An absent entry reads as null, which is not equal to true, so an untracked activity
         // counts as not yet drawn.
         if (!Intrinsics.areEqual(drawn.get(activity), true)) {
            WeakHashMap pending = ActivityDrawTracker.pendingActivities;
            // An activity that already has a pending action gets no second listener, and finishing
            // or destroyed activities are skipped.
            if (!pending.containsKey(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
               View decorView = activity.getWindow().getDecorView();
               Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
               // If the view is already laid out, the activity is marked drawn at once and no
               // listener or delayed action is added.
               if (decorView.isLaidOut()) {
                  drawn.put(activity, true);
               } else {
                  // BooleanRef starts false, so the listener returns false from onPreDraw and
                  // cancels draw passes until the flag becomes true.
                  kotlin.jvm.internal.Ref.BooleanRef laidOut = new kotlin.jvm.internal.Ref.BooleanRef();
                  Ref.ObjectRef listenerRef = new Ref.ObjectRef();
                  // The action receives listenerRef while it is still empty; the element is filled
                  // on the next line, before the action can run.
                  StoreSectionAction action = new StoreSectionAction(laidOut, decorView, listenerRef, activity);
                  listenerRef.element = new LayoutReadyListener(laidOut);
                  pending.put(activity, action);
                  ViewTreeObserver treeObserver = decorView.getViewTreeObserver();
                  if (listenerRef.element == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("listener");
                  }

                  treeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listenerRef.element);
                  // A fallback run is scheduled on the decor view's queue 160 ms later, so the
                  // pending action does not depend on a value arriving.
                  decorView.postDelayed(new DeferredTaskRunner(9, action), 160L);
               }
            }
         }
      }

      // The draw tracking above is set up before the observer is registered, so the pending entry
      // already exists when a stored value is delivered.
      super.observe(owner, observer);
      // If data is already held, there is no later setValue to trigger the pending action, so it
      // is run here instead.
      if (this.getValue() != null) {
         Reference ref = activityRef;
         Activity tracked;
         if (ref != null) {
            tracked = (Activity) ref.get();
         } else {
            tracked = null;
         }

         if (tracked != null) {
            ResultSupplier pendingAction = (ResultSupplier) ActivityDrawTracker.pendingActivities.get(tracked);
            if (pendingAction != null) {
               pendingAction.getResult();
            }
         }
      }

   }

   @Override
   public final void onActive() {
      // The subscription is created only when none is held, so repeated activations do not open a
      // second one.
      if (!disposed && disposable == null) {
         ActionTask supplier = disposableSupplier;
         if (supplier != null) {
            Object result = supplier.getResult();
            disposable = (Disposable) result;
         }
      }

   }

   @Override
   public final void onInactive() {
      // After disposing, the field is cleared so that the next onActive creates a fresh
      // subscription from the supplier.
      if (!disposed) {
         Disposable current = disposable;
         if (current != null) {
            current.dispose();
         }

         disposable = null;
      }

   }

   @Override
   public final void setValue(Object message) {
      // The start time is taken before super.setValue, which notifies active observers
      // synchronously, so the measured duration covers their handling.
      long start = System.nanoTime();
      super.setValue(message);
      // The WeakReference may already be cleared if the activity was collected; in that case
      // nothing runs.
      Reference ref = activityRef;
      if (ref != null) {
         Activity tracked = (Activity) ref.get();
         if (tracked != null) {
            ResultSupplier pendingAction = (ResultSupplier) ActivityDrawTracker.pendingActivities.get(tracked);
            if (pendingAction != null) {
               pendingAction.getResult();
            }
         }
      }

      DataBean bean;
      if (message instanceof DataBean) {
         bean = (DataBean) message;
      } else {
         bean = null;
      }

      if (bean != null) {
         TraceId performance = bean.getPerformance();
         if (performance != null) {
            // Nanoseconds are converted to fractional milliseconds; for example, 2,500,000 ns
            // gives 2.5.
            double durationMs = (double) (System.nanoTime() - start) / (double) 1000000;
            Choreographer.getInstance().postFrameCallback(new FrameTimingCallback(performance, durationMs));
         }
      }

   }
}
