/*
 * Sends a request with the caller's current and sign values exactly as given, without re-signing.
 * ApiClient.postCached uses kind 0 as the fallback for requests the policy does not allow.
 */
package app.network;

import app.callbacks.ResultSupplier;

import com.nortaza.caizhantong.http.HttpServer;

import java.util.TreeMap;

/** Issues the plain request on demand: kind 0 posts, any other kind gets. */
public final class ServerRequestSupplier implements ResultSupplier {
   public final ApiClient client;
   public final String url;
   public final TreeMap params;
   public final String token;
   public final String current;
   public final String sign;
   public final int kind;

   public ServerRequestSupplier(ApiClient client, String url, TreeMap params, String token, String current, String sign, int kind) {
      this.kind = kind;
      this.client = client;
      this.url = url;
      this.params = params;
      this.token = token;
      this.current = current;
      this.sign = sign;
   }

   @Override
   public final Object getResult() {
      // getServer is called on every request, so it uses whatever base URL is configured at that
      // moment, served from the client's per-URL cache.
      switch (kind) {
         case 0: {
            HttpServer server = this.client.getServer();
            return server.post(this.url, this.params, this.token, this.current, this.sign);
         }
         default: {
            HttpServer server = this.client.getServer();
            return server.get(this.url, this.params, this.token, this.current, this.sign);
         }
      }
   }
}
