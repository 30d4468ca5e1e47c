/*
 * Builds GET and POST requests as deferred Observables and sends them through a shared cache
 * pipeline. Each request is wrapped in a CachedRequestCallable, which re-signs allowed requests at
 * subscribe time. The request is keyed by buildCacheKey and handed to applyCachePolicy with a
 * time-to-live and two cache flags. applyCachePolicy defers to SharedCachedCall, so subscribers
 * with the same key share one upstream. getServer builds one Retrofit HttpServer per base URL,
 * reusing the lazily created OkHttpClient, and keeps it in serverCache.
 */
package app.network;

import app.animation.dispatch.TaskDispatcher;
import app.collections.UnitValue;
import app.lazy.LazyValue;

import app.mainthread2.HandlerScheduler;
import app.numberpick.NumberPickTask;
import app.rx.util.SchedulerHolder;
import app.store.ComponentFactory;
import app.store.StoreOwnerFilterTask;
import app.transform.ResponseMapper;

import com.nortaza.caizhantong.http.HttpServer;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * API client: builds GET and POST requests and runs them through the shared cache pipeline.
 */
public final class ApiClient {

    /** Lazily created HTTP client. */
    public final LazyValue serverLazy;
    /** HttpServer instances keyed by base URL. */
    public final ConcurrentHashMap serverCache;

    public ApiClient() {
        // getServer casts serverLazy's value to OkHttpClient, so this factory must produce one.
        ComponentFactory factory = new ComponentFactory(29, this);
        serverLazy = new LazyValue(factory);
        serverCache = new ConcurrentHashMap();
    }

    /**
     * Shares the source per cache key, maps its items on the first scheduler and delivers them on
     * the main scheduler.
     */
    public static Observable applyCachePolicy(long timeout, Observable s, String cacheKey, boolean storeResult, boolean useCache) {
        LinkedHashMap cache = DataCleaner.activeEntries;
        Intrinsics.checkNotNullParameter(s, "source");

        // Because of defer, SharedCachedCall runs at each subscription, so the shared-map lookup
        // happens when a subscriber arrives, not when the Observable is built.
        Observable result = Observable.defer(new SharedCachedCall(timeout, s, cacheKey, useCache, storeResult));
        Intrinsics.checkNotNullExpressionValue(result, "defer(...)");
        // The mapping step below runs on the first scheduler rather than on the thread that
        // emitted the item.
        result = result.observeOn(SchedulerHolder.firstScheduler);
        ResponseMapper mapper = new ResponseMapper(4);
        result = result.map(new TaskDispatcher(18, mapper));
        HandlerScheduler scheduler = app.mainthread2.SchedulerHolder.scheduler;
        // The main-thread scheduler must be installed before any request is built; otherwise
        // building the pipeline throws NullPointerException right away instead of failing inside
        // the stream.
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        result = result.observeOn(scheduler);
        Intrinsics.checkNotNullExpressionValue(result, "observeOn(...)");
        return result;
    }

    /** Cache key for requests the policy allows; null for all others. */
    public static String buildCacheKey(String method, String url, String token, Map params) {
        // A null key makes SharedCachedCall skip the shared map, so every subscription to a
        // disallowed request runs its own stream.
        if (ApiRequestPolicy.isAllowed(method, url)) {
            return ApiRequestPolicy.signRequest(method, url, token, params);
        }
        return null;
    }

    /**
     * GET with no parameters; the caller's current and sign values reach only the fallback task,
     * because the callable computes fresh ones for allowed requests.
     */
    public final Observable getCached(String url, String token, String current, String sign) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(current, "current");
        // The empty parameter object is used both for the signed request and for the cache key.
        UnitValue emptyParams = UnitValue.INSTANCE;
        StoreOwnerFilterTask task = new StoreOwnerFilterTask(this, url, token, current, sign, 2);
        Observable r = Observable.defer(new CachedRequestCallable("GET", url, task, emptyParams, this, token));
        Intrinsics.checkNotNullExpressionValue(r, "defer(...)");
        String ck = buildCacheKey("GET", url, token, emptyParams);
        // Cacheable paths get a fixed 86,400,000 ms (24 hours); every other path uses the duration
        // configured for that URL.
        long ttl = ApiRequestPolicy.isCacheablePath(url) ? 86400000L : ApiRequestPolicy.getCacheDuration(url);
        // The short-cache flag becomes storeResult and the cacheable flag becomes useCache,
        // matching the parameter order of applyCachePolicy.
        Observable cached = applyCachePolicy(ttl, r, ck, ApiRequestPolicy.isShortCachePath(url), ApiRequestPolicy.isCacheablePath(url));
        return cached;
    }

    /**
     * POST through the shared cache pipeline, then filtered and observed by helpers bound to the
     * token and the URL.
     */
    public final Observable postCached(String url, TreeMap map, String token, String current, String sign) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(current, "current");
        // A copy is taken now, so later changes to the caller's map do not change what is signed
        // at subscribe time; the fallback supplier and the cache key still use the live map.
        TreeMap snapshot = new TreeMap(map);
        // Kind 0 makes the fallback POST with the caller's current and sign values unchanged.
        ServerRequestSupplier s = new ServerRequestSupplier(this, url, map, token, current, sign, 0);
        Observable r = Observable.defer(new CachedRequestCallable("POST", url, s, snapshot, this, token));
        Intrinsics.checkNotNullExpressionValue(r, "defer(...)");
        String ck = buildCacheKey("POST", url, token, map);
        long ttl = ApiRequestPolicy.isCacheablePath(url) ? 86400000L : ApiRequestPolicy.getCacheDuration(url);
        Observable cached = applyCachePolicy(ttl, r, ck, ApiRequestPolicy.isShortCachePath(url), ApiRequestPolicy.isCacheablePath(url));
        NumberPickTask tokenTask = new NumberPickTask(token, 2);
        // The cached stream is filtered by a step built around the token, then passed through a
        // doOnNext side step built around the URL.
        Observable filtered = cached.filter(new TaskDispatcher(16, tokenTask));
        NumberPickTask urlTask = new NumberPickTask(url, 3);
        Observable logged = filtered.doOnNext(new TaskDispatcher(17, urlTask));
        Intrinsics.checkNotNullExpressionValue(logged, "doOnNext(...)");
        return logged;
    }

    public final HttpServer getServer() {
        ConcurrentHashMap map = serverCache;
        // The base URL comes from the system property, or from the built-in default when the
        // property is unset.
        String base = System.getProperty("caizhantong.api", "https://api.app.example/");
        Object r = map.get(base);
        if (r == null) {
            // One OkHttpClient is shared by every base URL's service.
            OkHttpClient client = (OkHttpClient) serverLazy.getValue();
            r = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpServer.class);
            // If two threads race, both may build a service, but putIfAbsent keeps the first one
            // stored and both callers return that same instance.
            Object prev = map.putIfAbsent(base, r);
            if (prev != null) {
                r = prev;
            }
        }
        Intrinsics.checkNotNullExpressionValue(r, "getOrPut(...)");
        return (HttpServer) r;
    }
}
