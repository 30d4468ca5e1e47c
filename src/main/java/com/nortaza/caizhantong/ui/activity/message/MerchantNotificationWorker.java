package com.nortaza.caizhantong.ui.activity.message;

import app.check.NullChecks;

import app.store2.AppUtils;

import app.text.StringTools;

import app.util.LoginState;
import app.util.PrefsStore;

import app.http.HttpClientBuilder;
import app.http.HttpRequestBuilder;
import app.http.HttpBody;
import app.http.HttpClient;
import okhttp3.Response;
import app.http.StringHelper;
import app.http.ListHolder;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.permission.PermissionCompat;

import app.data.ValuePair;

import app.values.UnitValue;
import app.values.MapUtils;

import app.common.util.IntentExtras;

import app.message.ui.MerchantPushNotifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background job that fetches pending merchant notifications, shows them, and acknowledges the ids
 * it showed.
 */
public final class MerchantNotificationWorker extends Worker {
    public final HttpClient client;

    public MerchantNotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        NullChecks.checkNotNullParameter(context, "appContext");
        NullChecks.checkNotNullParameter(workerParameters, "params");
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(12L);
        builder.readTimeout(20L);
        builder.writeTimeout(20L);
        client = new HttpClient(builder);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        LoginState loginState = LoginState.ISLOGIN;
        // No token means nothing to fetch. The run returns Success so it is not retried.
        if (StringTools.isBlank(PrefsStore.get("TOKEN"))) {
            return new ListenableWorker.Result.Success();
        }
        // Without notification permission on API 33 and up nothing could be shown, so the run ends
        // as Success without contacting the server.
        if (Build.VERSION.SDK_INT < 33 || PermissionCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            try {
                syncPendingNotifications();
                return new ListenableWorker.Result.Success();
            } catch (IOException unused) {
                return new ListenableWorker.Result.Retry();
            } catch (Exception unused2) {
                return new ListenableWorker.Result.Failure();
            }
        } else {
            return new ListenableWorker.Result.Success();
        }
    }

    public final void syncPendingNotifications() throws IOException, JSONException {
        Context applicationContext = getApplicationContext();
        NullChecks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        if (IntentExtras.isLoggedIn(applicationContext)) {
            LoginState loginState = LoginState.ISLOGIN;
            String str = PrefsStore.get("ACCOUNT");
            String str2 = PrefsStore.get("TOKEN");
            // Account and token are captured before the request, so a logout or account switch
            // during the call can be detected afterwards.
            JSONObject postSignedRequest = postSignedRequest("/api/merchant/notification/pending", UnitValue.EMPTY, str2);
            if (PrefsStore.get("TOKEN").equals(str2) && PrefsStore.get("ACCOUNT").equals(str) && postSignedRequest.optInt("code", -1) == 0) {
                JSONArray optJSONArray = postSignedRequest.optJSONArray("data");
                if (optJSONArray != null && optJSONArray.length() != 0) {
                    JSONArray jSONArray = new JSONArray();
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            long optLong = optJSONObject.optLong("id");
                            // Items without a positive id are skipped and never acknowledged.
                            if (optLong > 0) {
                                LoginState loginStateInLoop = LoginState.ISLOGIN;
                                // Rechecked for each item. If the session changed, the run stops
                                // and nothing is acknowledged.
                                if (!PrefsStore.get("TOKEN").equals(str2) || !PrefsStore.get("ACCOUNT").equals(str)) {
                                    return;
                                }
                                // A notice that cannot be shown ends the run before the ack, so no
                                // ids from this run are acknowledged.
                                if (!MerchantPushNotifier.instance.showOperationNotice(applicationContext, str, optJSONObject)) {
                                    return;
                                }
                                jSONArray.put(optLong);
                            }
                        }
                    }
                    if (jSONArray.length() > 0) {
                        LoginState loginStateForAck = LoginState.ISLOGIN;
                        if (PrefsStore.get("TOKEN").equals(str2) && PrefsStore.get("ACCOUNT").equals(str)) {
                            String jSONArray2 = jSONArray.toString();
                            // Ids are sent as one JSON array string, for example "[12,15]".
                            postSignedRequest("/api/merchant/notification/ack", MapUtils.mapOf(new ValuePair("ids", jSONArray2)), str2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a form request signed over the sorted parameters plus the "current" millisecond
     * timestamp, which is sent both as a header and as a form field. Returns the parsed body. A
     * non-2xx status throws IOException, and an empty body fails JSON parsing.
     */
    public final JSONObject postSignedRequest(String str, Map map, String str2) throws IOException, JSONException {
        String string = String.valueOf(System.currentTimeMillis());
        // TreeMap keeps the keys in sorted order for the signature.
        TreeMap treeMap = new TreeMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str3 = (String) entry.getKey();
            String str4 = (String) entry.getValue();
            // A null value throws here. Empty values are left out of the signed map but are still
            // sent in the form body below.
            if (str4.length() > 0) {
                treeMap.put(str3, str4);
            }
        }
        treeMap.put("current", string);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            String str5 = (String) entry2.getKey();
            String str6 = (String) entry2.getValue();
            NullChecks.checkNotNullParameter(str5, "name");
            NullChecks.checkNotNullParameter(str6, "value");
            arrayList.add(StringHelper.encode(str5, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
            arrayList2.add(StringHelper.encode(str6, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
        }
        NullChecks.checkNotNullParameter(string, "value");
        arrayList.add(StringHelper.encode("current", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
        arrayList2.add(StringHelper.encode(string, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
        ListHolder listHolder = new ListHolder(arrayList, arrayList2);
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        httpRequestBuilder.url(StringTools.ensureTrailingChar(System.getProperty("caizhantong.api", "https://api.service.example/"), '/') + str);
        httpRequestBuilder.addHeader("token", str2);
        httpRequestBuilder.addHeader("current", string);
        String sign = IntentExtras.getSign(treeMap);
        NullChecks.checkNotNullExpressionValue(sign, "getSign(...)");
        httpRequestBuilder.addHeader("sign", sign);
        httpRequestBuilder.method("POST", listHolder);
        Response execute = this.client.newCall(httpRequestBuilder.build()).execute();
        JSONObject jSONObject;
        try {
            if (execute.isSuccessful()) {
                String bodyString;
                HttpBody responseBody = execute.body();
                if (responseBody != null) {
                    bodyString = responseBody.string();
                } else {
                    bodyString = null;
                }
                jSONObject = new JSONObject(bodyString == null ? "" : bodyString);
            } else {
                throw new IOException("HTTP " + execute.code);
            }
        } catch (Throwable th) {
            AppUtils.closeSuppressed(execute, th);
            throw th;
        }
        execute.close();
        return jSONObject;
    }
}
