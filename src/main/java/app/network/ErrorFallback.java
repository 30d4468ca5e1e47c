package app.network;

import app.callbacks.TransformFunction;
import app.lang.ValuePair;

import io.reactivex.Observable;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

/**
 * Error handler of the cached request pipeline: ends quietly for a cache-only request when the
 * account's data changed (DataCleaner.lastUpdated) after the stream was built, emits the held
 * payload again on I/O errors and HTTP 5xx, and passes other errors on.
 */
public final class ErrorFallback implements TransformFunction {

  public final boolean cacheOnly;
  public final long maxAge;
  public final ValuePair cache;

  public ErrorFallback(boolean cacheOnly, long maxAge, ValuePair cache) {
    this.cacheOnly = cacheOnly;
    this.maxAge = maxAge;
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object value) {
    boolean cacheOnly = this.cacheOnly;
    long maxAge = this.maxAge;
    ValuePair cache = this.cache;
    Throwable error = (Throwable) value;
    Intrinsics.checkNotNullParameter(error, "error");
    // This check comes before the error type, so such a request ends empty even on a client error.
    if (cacheOnly && maxAge != DataCleaner.lastUpdated) {
      return Observable.empty();
    }
    // Only I/O errors and HTTP status 500 or above fall back. A 404, for example, is passed on as
    // an error.
    if (!(error instanceof IOException) && (!(error instanceof HttpException) || ((HttpException) error).code() < 500)) {
      return Observable.error(error);
    }
    // cache.second must hold an HttpPayload here, or the cast throws.
    return Observable.just(HttpPayload.copy((HttpPayload) cache.second, 3));
  }
}
