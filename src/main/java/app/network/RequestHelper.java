/*
 * Starts API calls and returns a LiveData that is passed, with the request stream, to
 * MerchantCache.bindLoginToken. Each call picks a PerformanceLifecycleObserver when
 * ApiRequestPolicy.isAllowed accepts the method and URL, flagged when the path is short-cache or
 * cacheable; otherwise it uses a plain MutableLiveData. It then stamps the parameters with a
 * millisecond timestamp under "current", reads the saved TOKEN preference and encodes the
 * parameters. Maps passed in by callers are modified in place and gain these entries.
 */
package app.network;

import app.store.BackgroundTask;
import app.store.ResultCallbackHandler;

import app.base.InfoCatalog;
import app.base.SdkInitializer;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.common.util.IntentExtras;
import app.crypto.Crypto;
import io.reactivex.Observable;
import app.util.LoginState;
import app.util.PrefsStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHelper extends ViewModel {
    /**
     * Sends a GET with no caller parameters, so the encoded string handed to getCached carries
     * only the timestamp.
     */
    @NotNull
    public static MutableLiveData getRequest(@NotNull String url) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            final MutableLiveData liveData;
            if (ApiRequestPolicy.isAllowed("GET", url)) {
                liveData = new PerformanceLifecycleObserver(
                        ApiRequestPolicy.isShortCachePath(url) || ApiRequestPolicy.isCacheablePath(url));
            } else {
                liveData = new MutableLiveData();
            }
            TreeMap params = new TreeMap();

            String current = String.valueOf(System.currentTimeMillis());
            params.put("current", current);
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            final ApiClient client = HttpClientHolder.instance;
            // Encoded before random_id is put, so this string holds current but not random_id.
            String params2 = IntentExtras.encodeParams(params);
            JSONObject jSONObject = new JSONObject();
            // random_id is a JSON object of the SystemId and the same timestamp, passed through
            // Crypto.encrypt. The shared current value ties it to this request.
            jSONObject.put("SystemId", Crypto.getSystemId(SdkInitializer.getAppContext()));
            jSONObject.put("time", current);
            String jsonString = jSONObject.toString();
            ArrayList catalog = InfoCatalog.items;
            params.put("random_id", Crypto.encrypt(jsonString, "REPLACE_WITH_32_BYTE_SECRET_KEY_"));
            Intrinsics.checkNotNull(params2);
            MerchantCache.bindLoginToken(client.getCached(url, token, current, params2), liveData);
            return liveData;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Wraps the GET in a deferred Observable and applies a cache policy keyed on method, url,
     * token and params. Cacheable paths keep results for 86,400,000 ms (24 hours), and other paths
     * use getCacheDuration, for example 5 minutes for a /resolve path. The caller's params gain
     * current and random_id before the key is built.
     */
    @NotNull
    public static MutableLiveData getCachedRequest(@NotNull String url, @NotNull TreeMap params) {
        try {
            final MutableLiveData mutableLiveData;
            if (ApiRequestPolicy.isAllowed("GET", url)) {
                mutableLiveData = new PerformanceLifecycleObserver(
                        ApiRequestPolicy.isShortCachePath(url) || ApiRequestPolicy.isCacheablePath(url));
            } else {
                mutableLiveData = new MutableLiveData();
            }

            String current = String.valueOf(System.currentTimeMillis());
            params.put("current", current);
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            ApiClient client = HttpClientHolder.instance;
            String params2 = IntentExtras.encodeParams(params);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("SystemId", Crypto.getSystemId(SdkInitializer.getAppContext()));
            jSONObject.put("time", current);
            String jsonString = jSONObject.toString();
            ArrayList catalog = InfoCatalog.items;
            params.put("random_id", Crypto.encrypt(jsonString, "REPLACE_WITH_32_BYTE_SECRET_KEY_"));
            Intrinsics.checkNotNull(params2);
            Intrinsics.checkNotNullParameter(current, "current");

            // CachedRequestCallable gets this snapshot, taken after current and random_id were
            // added, while ServerRequestSupplier keeps the params map itself.
            TreeMap paramsCopy = new TreeMap(params);
            ServerRequestSupplier requestFactory = new ServerRequestSupplier(client, url, params, token, current, params2, 1);
            // defer runs the callable anew on each subscription, so no request is made until
            // something subscribes.
            Observable source = Observable.defer(new CachedRequestCallable("GET", url, requestFactory, paramsCopy, client, token));
            Intrinsics.checkNotNullExpressionValue(source, "defer(...)");
            String cacheKey = ApiClient.buildCacheKey("GET", url, token, params);
            boolean shortCache = ApiRequestPolicy.isShortCachePath(url);
            MerchantCache.bindLoginToken(ApiClient.applyCachePolicy(
                    ApiRequestPolicy.isCacheablePath(url) ? 86400000L : ApiRequestPolicy.getCacheDuration(url),
                    source, cacheKey, shortCache, ApiRequestPolicy.isCacheablePath(url)), mutableLiveData);
            return mutableLiveData;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Posts map, with current and random_id added, and passes alongside it the encoded string
     * taken before random_id was put.
     */
    @NotNull
    public static MutableLiveData postRequest(
            @NotNull String url, @NotNull TreeMap map) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(map, "map");
            final MutableLiveData mutableLiveData;
            if (ApiRequestPolicy.isAllowed("POST", url)) {
                mutableLiveData = new PerformanceLifecycleObserver(
                        ApiRequestPolicy.isShortCachePath(url) || ApiRequestPolicy.isCacheablePath(url));
            } else {
                mutableLiveData = new MutableLiveData();
            }
            String current = String.valueOf(System.currentTimeMillis());
            map.put("current", current);
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            ApiClient client = HttpClientHolder.instance;
            String params2 = IntentExtras.encodeParams(map);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("SystemId", Crypto.getSystemId(SdkInitializer.getAppContext()));
            jSONObject.put("time", current);
            String jsonString = jSONObject.toString();
            ArrayList catalog = InfoCatalog.items;
            map.put("random_id", Crypto.encrypt(jsonString, "REPLACE_WITH_32_BYTE_SECRET_KEY_"));
            Intrinsics.checkNotNull(params2);
            MerchantCache.bindLoginToken(client.postCached(url, map, token, current, params2), mutableLiveData);
            return mutableLiveData;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Puts one timestamp into both maps so they agree. params is sent as the request map and the
     * encoded bodyParams as the encoded string. No random_id is added here.
     */
    @NotNull
    public static MutableLiveData postWithSeparateParams(
            @NotNull String url,
            @NotNull TreeMap params,
            @NotNull TreeMap bodyParams) {
        final MutableLiveData mutableLiveData;
        if (ApiRequestPolicy.isAllowed("POST", url)) {
            mutableLiveData = new PerformanceLifecycleObserver(
                    ApiRequestPolicy.isShortCachePath(url) || ApiRequestPolicy.isCacheablePath(url));
        } else {
            mutableLiveData = new MutableLiveData();
        }

        String valueOf = String.valueOf(System.currentTimeMillis());
        params.put("current", valueOf);
        bodyParams.put("current", valueOf);
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        final String params2 = IntentExtras.encodeParams(bodyParams);
        final ApiClient client = HttpClientHolder.instance;
        Intrinsics.checkNotNull(params2);
        MerchantCache.bindLoginToken(client.postCached(url, params, token, valueOf, params2), mutableLiveData);
        return mutableLiveData;
    }

    /**
     * Always targets /api/store/media/upload and returns the LiveData at once, before the upload
     * runs. The handler is invoked with 0 on the calling thread, and then a new thread runs
     * BackgroundTask with the file, LiveData, params and handler, so anything it reports happens
     * off the caller's thread.
     */
    @NotNull
    public static MutableLiveData uploadImage(
            @NotNull File imageFile,
            @NotNull TreeMap params,
            @NotNull TransformFunction bulkColumnCallback) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        MutableLiveData liveData;
        if (ApiRequestPolicy.isAllowed("POST", "/api/store/media/upload")) {
            liveData = new PerformanceLifecycleObserver(ApiRequestPolicy.isShortCachePath("/api/store/media/upload") || ApiRequestPolicy.isCacheablePath("/api/store/media/upload"));
        } else {
            liveData = new MutableLiveData();
        }
        final ResultCallbackHandler progressCallback = new ResultCallbackHandler(bulkColumnCallback, 2);
        progressCallback.invoke(0);
        new Thread(new BackgroundTask(
                imageFile,
                liveData,
                params,
                progressCallback)).start();
        return liveData;
    }

    /**
     * Rethrows the checked JSONException unchanged through an erased cast. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
