/*
 * Queries the version service on a worker thread and posts a CheckResultHandler with the same
 * requestId to the main handler. The query carries app_kind, the fixed current_version 197, the
 * package and a URL-encoded install id. app_kind is "merchant" when the package ends in
 * ".merchant", otherwise "user". A thrown error, non-success HTTP status or non-zero "code" is
 * turned into z.c_2.d of the throwable. On success the outcome is the "data" object or null. The
 * force flag both shortens the timeout and becomes the handler's silent flag.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import kotlin.collections.ArraysKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class FetchUpdateTask implements Runnable {
    public final boolean force;
    public final UpdateManager manager;
    public final int requestId;

    public FetchUpdateTask(UpdateManager updateManager, boolean force, int requestId) {
        this.manager = updateManager;
        this.force = force;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        Object outcome;
        UpdateManager updateManager = this.manager;
        boolean force = this.force;
        try {
            Context context = updateManager.activity;
            SharedPreferences sharedPreferences = updateManager.prefs;
            String installId = z.c_2.x(context);
            String packageName = context.getPackageName();
            // The base address comes from a system property with a default. Trailing slashes are
            // trimmed so the path joins with exactly one slash.
            String url = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.app-update.example/"), '/') + "/api/version/public_new_version?app_kind=" + (StringsKt.endsWith(packageName, ".merchant", false) ? "merchant" : "user") + "&current_version=197&app_package=" + context.getPackageName() + "&install_id=" + URLEncoder.encode(installId, "UTF-8");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.get();
            Request request = requestBuilder.build();
            OkHttpClient.Builder clientBuilder = UpdateManager.HTTP_CLIENT.newBuilder();
            // force=true gives a 2500 ms call timeout, otherwise 8000 ms.
            clientBuilder.callTimeout(force ? 2500L : 8000L, TimeUnit.MILLISECONDS);
            // updateCall is assigned before execute() blocks, so it already refers to the running call.
            Response response = (updateManager.updateCall = clientBuilder.build().newCall(request)).execute();
            JSONObject release = null;
            try {
                // This is thrown inside the inner try, so the response is passed to closeFinally before
                // the error reaches the outer catch.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("暂时无法检查更新");
                }
                ResponseBody responseBody = response.body();
                String body = responseBody != null ? responseBody.string() : null;
                JSONObject json = new JSONObject(body == null ? "" : body);
                // A missing "code" reads as -1, so only an explicit 0 is accepted.
                if (json.optInt("code", -1) != 0) {
                    throw new IllegalStateException("版本服务暂时不可用");
                }
                JSONObject data = json.optJSONObject("data");
                // Leaving release null makes CheckResultHandler treat the check as up to date. The
                // deferral matches defer_code against vCode, falling back to v_code and then -1,
                // and lasts only while defer_until is in the future. Example: defer_code 200,
                // vCode 200, defer_until an hour ahead, so the release is skipped.
                if (force && data != null && !UpdateManager.isForceUpdate(data)) {
                    // a non-mandatory release is skipped while it is deferred or its download is running or paused
                    if ((sharedPreferences.getInt("defer_code", -1) != data.optInt("vCode", data.optInt("v_code", -1)) || sharedPreferences.getLong("defer_until", 0L) <= System.currentTimeMillis())
                            && !ArraysKt.toSet(new DownloadState[]{DownloadState.RUNNING, DownloadState.PAUSED}).contains(updateManager.apkStore.getSnapshot(data).state)) {
                        release = data;
                    }
                } else {
                    release = data;
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            // The success path closes the response here; the failure path closes it through
            // closeFinally.
            response.close();
            outcome = release;
        } catch (Throwable e) {
            outcome = z.c_2.d(e);
        }
        Handler handler = updateManager.mainHandler;
        handler.post(new CheckResultHandler(updateManager, this.requestId, outcome, force));
    }
}
