/*
 * Runs inside Observable.defer, so each subscription rebuilds the signed parameters from the
 * stored params. Requests the policy rejects return whatever the fallback supplier yields. Allowed
 * requests are re-signed with IntentExtras.signParams and sent through the client's HttpServer,
 * and any method string other than "GET" is sent as POST.
 */
package app.network;

import app.callbacks.ResultSupplier;
import app.common.util.IntentExtras;

import com.nortaza.caizhantong.http.HttpServer;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the request at subscribe time. Requests the policy does not allow go to the fallback;
 * the others get a fresh "current" timestamp and sign and are sent as GET or POST.
 */
public final class CachedRequestCallable implements Callable {

  public final String method;
  public final String url;
  public final ResultSupplier fallback;
  public final Object params;
  public final ApiClient client;
  public final String token;

  public CachedRequestCallable(
      String method, String url, ResultSupplier fallback, Map params, ApiClient client, String token) {
    this.method = method;
    this.url = url;
    this.fallback = fallback;
    this.params = params;
    this.client = client;
    this.token = token;
  }

  @Override
  public final Object call() {
    Set allowed = ApiRequestPolicy.publicPaths;
    String method = this.method;
    String url = this.url;
    // The same policy check decides the cache key in ApiClient, so a disallowed request is neither
    // re-signed nor shared.
    if (!ApiRequestPolicy.isAllowed(method, url)) {
      return (Observable) fallback.getResult();
    }
    // The TreeMap copy keeps the caller's params untouched and presents the keys to signParams in
    // sorted order.
    TreeMap map = new TreeMap((Map) params);
    // Values from an earlier attempt are removed, so a reused map never carries an old timestamp
    // or signature into the new one; random_id is dropped and not added back.
    map.remove("current");
    map.remove("sign");
    map.remove("random_id");
    String timestamp = String.valueOf(System.currentTimeMillis());
    // The timestamp goes into the map before signing, so the signature covers it; the same string
    // is also passed separately to the server call.
    map.put("current", timestamp);
    String sign = IntentExtras.signParams(map);
    if (method.equals("GET")) {
      HttpServer server = client.getServer();
      // A null signature throws here, so no request is sent without one.
      Intrinsics.checkNotNull(sign);
      return server.get(url, map, token, timestamp, sign);
    }
    HttpServer server = client.getServer();
    Intrinsics.checkNotNull(sign);
    return server.post(url, map, token, timestamp, sign);
  }
}
