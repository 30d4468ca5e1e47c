/*
 * Called through Observable.defer from ApiClient.applyCachePolicy on each subscription, it removes
 * duplicate requests per key by using DataCleaner.activeEntries. Every read and write of that map
 * happens under the map's monitor, so concurrent subscribers with the same key get the same
 * stream. The new stream runs PlanResult on the second scheduler. For keyed calls, it is replayed
 * with a buffer of one, reference-counted, and given OptimizeCalculator actions for termination
 * and finalization.
 */
package app.network;

import app.rx.util.SchedulerHolder;
import app.merchant.trend.UiActionTask;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservablePublishClassic;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* Returns the stream already shared under the cache key, or builds, replays and registers a new one. */
public final class SharedCachedCall implements Callable {

  public final String key;
  public final boolean useCache;
  public final boolean storeResult;
  public final long timeout;
  public final Observable source;

  public SharedCachedCall(long timeout, Observable source, String key, boolean useCache, boolean storeResult) {
    this.key = key;
    this.useCache = useCache;
    this.storeResult = storeResult;
    this.timeout = timeout;
    this.source = source;
  }

  @Override
  public final Object call() {
    String key = this.key;
    boolean useCache = this.useCache;
    boolean storeResult = this.storeResult;
    long timeout = this.timeout;
    Observable source = this.source;

    LinkedHashMap cache = DataCleaner.activeEntries;
    // The check and the put must be atomic; otherwise two callers could both miss and start two
    // upstream requests for one key.
    synchronized (cache) {
      if (key != null) {
        Object r = cache.get(key);
        // A stream that is already shared is returned as is, so a late subscriber receives its
        // replayed last item.
        if (r != null) {
          return (Observable) r;
        }
      }
      // Only keyed calls that use the cache are recorded as pending.
      if (useCache && key != null) {
        DataCleaner.pendingKeys.add(key);
      }
      // DataCleaner.lastUpdated is captured at build time, so later steps can tell whether it
      // changed after this stream was created.
      long maxAge = DataCleaner.lastUpdated;
      Observable cached = Observable.defer(new PlanResult(key, storeResult, useCache, timeout, source, maxAge))
          .subscribeOn(SchedulerHolder.secondScheduler);
      if (key != null) {
        // The task gets the key and the still-empty cacheRef; cacheRef is filled with the shared
        // stream below, before it is returned.
        Ref.ObjectRef cacheRef = new Ref.ObjectRef();
        UiActionTask task = new UiActionTask(key, 25, cacheRef);
        Action finishAction = new OptimizeCalculator(task, 0);
        Action finallyAction = new OptimizeCalculator(task, 1);
        // replay(1) keeps the last item for late subscribers; the finish action runs on completion
        // or error, and the finally action also runs on disposal.
        ConnectableObservable replaySource = cached.doOnTerminate(finishAction).doFinally(finallyAction).replay(1);
        replaySource.getClass();
        // Reference-counted share of the replayed stream.
        ObservableRefCount shared = new ObservableRefCount(replaySource instanceof ObservablePublishClassic
            ? new ObservablePublishAlt(((ObservablePublishClassic) replaySource).publishSource())
            : replaySource);
        cacheRef.element = shared;
        cache.put(key, shared);
        Observable r2 = (Observable) cacheRef.element;
        if (r2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("shared");
        }
        return r2;
      }
      // Without a key, the plain stream is returned unshared and unregistered, so each subscriber
      // runs its own request.
      return cached;
    }
  }
}
