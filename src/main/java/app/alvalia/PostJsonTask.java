/*
 * Writes a JSON string to MerchantCache's public store under the fixed sports cache key, marked as
 * application/json and stamped with the current time. Both kinds do the same write, and this is
 * the key CacheRefreshTask reads back.
 */
package app.alvalia;

import app.network.MerchantCache;

public final class PostJsonTask implements Runnable {
    public final int kind;
    public final String json;

    public PostJsonTask(String json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MerchantCache.PUBLIC_STORE.write("public-sports-v1:https://api.xbc.plus/", this.json, "application/json", System.currentTimeMillis());
                return;
            default:
                MerchantCache.PUBLIC_STORE.write("public-sports-v1:https://api.xbc.plus/", this.json, "application/json", System.currentTimeMillis());
                return;
        }
    }
}
