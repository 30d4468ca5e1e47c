/*
 * Performs one of three actions on the home activity, chosen by mode: 0 schedules a refresh with
 * argument 0, 1 connects to the score feed, and any other value schedules a refresh with argument
 * 800. Mode 1 reads the API base from the caizhantong.api system property, falling back to a
 * default when it is absent. It enqueues a GET for the snapshot path on the activity's OkHttp
 * client and keeps that call on the activity, then opens a WebSocket to the matching ws or wss URL
 * with an AlvaLiaCallback. Running mode 1 again starts a new call and a new socket.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import kotlin.text.StringsKt;

public final class AlvaLiaLaunchTask implements Runnable {
    public final int mode;
    public final AlvaLiaHomeActivity activity;

    public AlvaLiaLaunchTask(AlvaLiaHomeActivity alvaLiaHomeActivity, int mode) {
        this.mode = mode;
        this.activity = alvaLiaHomeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlvaLiaHomeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                activity.scheduleRefresh(0L);
                return;
            }
            case 1: {
                L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                // trimEnd strips every trailing slash, so a base ending in one or more slashes
                // still gets exactly one separator before the path.
                builder.url(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.service.example/"), '/') + "/api/sports-lottery/nami/mock/snapshot");
                builder.get();
                okhttp3.Request request = builder.build();
                okhttp3.OkHttpClient scoreApiClient = (okhttp3.OkHttpClient) activity.bindingLazy.getValue();
                // The call is stored on the activity before it is enqueued, so the activity holds
                // it while the request is in flight.
                activity.httpCall = scoreApiClient.newCall(request);
                activity.httpCall.enqueue(new app.dispatch.TypedDelegate(3, activity));
                okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
                // The socket URL is derived from the API base by swapping the scheme
                String normalizedBase = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.service.example/"), '/');
                if (StringsKt.startsWith(normalizedBase, "https://", false)) {
                    normalizedBase = "wss://" + StringsKt.removePrefix(normalizedBase, "https://") + "/ws/sports-lottery/nami/mock";
                } else if (StringsKt.startsWith(normalizedBase, "http://", false)) {
                    normalizedBase = "ws://" + StringsKt.removePrefix(normalizedBase, "http://") + "/ws/sports-lottery/nami/mock";
                } else {
                    normalizedBase = "ws://" + normalizedBase + "/ws/sports-lottery/nami/mock";
                }
                builder2.url(normalizedBase);
                okhttp3.Request socketRequest = builder2.build();
                // Uses the same lazily obtained client as the snapshot request and stores the
                // socket on the activity.
                activity.socketClient = ((okhttp3.OkHttpClient) activity.bindingLazy.getValue()).newWebSocket(socketRequest, new AlvaLiaCallback(activity, 0));
                return;
            }
            default: {
                L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                activity.scheduleRefresh(800L);
                return;
            }
        }
    }
}
