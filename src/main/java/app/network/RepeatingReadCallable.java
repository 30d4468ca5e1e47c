package app.network;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred step that, while the condition holds and retries remain, subscribes to the upstream and
 * tries again if it completes empty; once retries run out it fails with an IOException.
 */
public final class RepeatingReadCallable implements Callable {

  public final ViewBindingProvider source;
  public final int retriesLeft;
  public final Observable upstream;

  public RepeatingReadCallable(
      ViewBindingProvider source, int retriesLeft, Observable upstream) {
    this.source = source;
    this.retriesLeft = retriesLeft;
    this.upstream = upstream;
  }

  /**
   * Each call allows one more subscription to upstream. With retriesLeft 2, upstream is tried
   * twice before the IOException; with 0, the error comes at once.
   */
  @Override
  public final Object call() {
    // The condition is checked again before every retry. When it is false, the stream ends empty
    // instead of failing.
    if (!(Boolean) source.getResult()) {
      return Observable.empty();
    }
    int next = retriesLeft;
    if (next > 0) {
      next--;
      // Make another attempt if the upstream completes without an item.
      Observable replay =
          upstream.switchIfEmpty(Observable.defer(new RepeatingReadCallable(source, next, upstream)));
      Intrinsics.checkNotNullExpressionValue(replay, "switchIfEmpty(...)");
      return replay;
    }
    return Observable.error(new IOException("Read completed without a response"));
  }
}
