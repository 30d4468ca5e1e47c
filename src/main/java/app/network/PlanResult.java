package app.network;

import app.animation.dispatch.TaskDispatcher;
import app.lang.ValuePair;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;

import java.util.concurrent.Callable;

import okhttp3.MediaType;

/**
 * One run of a request under the disk cache. A path that keeps its answers (useCache: the
 * account's private displays, kept encrypted; storeResult: public data, kept as plain files) first
 * emits the kept copy while it is younger than timeout and newer than the account's last data
 * change, then the network answer; an answer equal to the copy is not emitted again. On an I/O
 * error or an HTTP 5xx the copy is emitted again, marked as a failed refresh.
 */
public final class PlanResult implements Callable {

  public final String key;
  public final boolean storeResult;
  public final boolean useCache;
  public final long timeout;
  public final Observable source;
  /** DataCleaner.lastUpdated when the stream was built. */
  public final long maxAge;

  public PlanResult(String key, boolean storeResult, boolean useCache, long timeout, Observable source, long maxAge) {
    this.key = key;
    this.storeResult = storeResult;
    this.useCache = useCache;
    this.timeout = timeout;
    this.source = source;
    this.maxAge = maxAge;
  }

  @Override
  public final Object call() {
    boolean keep = key != null && (useCache || storeResult);
    MerchantCache store = useCache ? MerchantCache.PRIVATE_STORE : MerchantCache.PUBLIC_STORE;
    Observable network = source.map(new TaskDispatcher(20, new PayloadParser(keep ? store : null, key)));
    if (!keep) {
      return network;
    }
    CacheEntry entry = store.read(key, timeout, System.currentTimeMillis());
    if (entry == null || entry.savedAt < maxAge) {
      return network;
    }
    HttpPayload cached = new HttpPayload(entry.text, MediaType.parse(entry.mediaType), null, true, false);
    Observable refreshed = network.onErrorResumeNext(new TaskDispatcher(19, new ErrorFallback(useCache, maxAge, new ValuePair(entry, cached))));
    return Observable.just(cached).concatWith(refreshed)
        .filter(new TaskDispatcher(22, new PayloadFilter(maxAge)))
        .distinctUntilChanged((BiPredicate) new TaskDispatcher(21, new ResponseEquality(false)));
  }
}
