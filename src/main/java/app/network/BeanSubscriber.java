/*
 * Turns each response body from an RxJava stream into a DataBean and hands it to the subclass
 * through deliver, on success and on failure. A non-null token key ties a subscriber to the login
 * token stored in PrefsStore under "TOKEN". Once that stored token differs, both onNext and
 * onError drop the result. onNext reads the JSON envelope (code, msg, data), either reused from a
 * CachedResponseBody or parsed from the raw text, and copies cache flags and timing onto the bean.
 * Any failure there, like onError, yields a bean with code -1, and the body is closed on every
 * path.
 */
package app.network;

import okhttp3.ResponseBody;

import app.account.handler.LoginStateKt;
import app.common.util.IntentExtras;
import app.util.LoginState;
import app.util.PrefsStore;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import java.util.List;
import kotlin.collections.ArraysKt;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;
import kotlin.io.CloseableKt;

public abstract class BeanSubscriber extends io.reactivex.observers.DisposableObserver {
    public final boolean loginRequired;
    public final String tokenKey;

    public abstract void deliver(DataBean dataBean);

    /**
     * Bit 1 of the mask sets loginRequired, and bit 2 discards the token so results are never
     * filtered by login. Example: mask 1 keeps str and requires login; mask 2 gives false and a
     * null token.
     */
    public BeanSubscriber(String str, int i) {
        this((i & 1) != 0, (i & 2) != 0 ? null : str);
    }

    public BeanSubscriber(boolean z, String str) {
        this.loginRequired = z;
        this.tokenKey = str;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        String str = this.tokenKey;
        // Results issued under another login token are dropped.
        if (str != null) {
            LoginState loginState = LoginState.ISLOGIN;
            if (!str.equals(PrefsStore.getString("TOKEN"))) {
                return;
            }
        }
        // The error becomes a bean with code -1, the message from IntentExtras.errorMessage and
        // empty data, so subscribers handle failures through the same deliver path.
        DataBean dataBean = new DataBean(-1, IntentExtras.errorMessage(e), new JSONObject(), new JSONArray());
        boolean z = false;
        // Only an HTTP failure with status 401, 403, 404 or 410 marks access as invalidated; other
        // statuses and non-HTTP errors leave it false.
        if (e instanceof HttpException) {
            Integer[] numArr = {401, 403, 404, 410};
            int code = ((HttpException) e).code();
            java.util.Set codes = ArraysKt.toSet(numArr);
            Integer valueOf = Integer.valueOf(code);
            if (codes.contains(valueOf)) {
                z = true;
            }
        }
        dataBean.setAccessInvalidated(z);
        deliver(dataBean);
    }

    @Override
    public final void onNext(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        String str = this.tokenKey;
        // Results issued under another login token are dropped.
        if (str != null) {
            LoginState loginState = LoginState.ISLOGIN;
            if (!str.equals(PrefsStore.getString("TOKEN"))) {
                // The body is closed before returning, since no other code reads it and an
                // unclosed OkHttp body keeps its connection tied up.
                responseBody.close();
                return;
            }
        }
        try {
            try {
                CachedResponseBody cachedResponseBody = null;
                if (responseBody instanceof CachedResponseBody) {
                    cachedResponseBody = (CachedResponseBody) responseBody;
                }
                // A CachedResponseBody may carry already parsed JSON, which avoids reading the
                // body twice. Otherwise the whole body is read as a string and parsed, which
                // throws on invalid JSON.
                JSONObject json = cachedResponseBody != null ? cachedResponseBody.json : null;
                if (json == null) {
                    json = new JSONObject(responseBody.string());
                }
                // optInt yields 0 when "code" is absent, so such an envelope is treated like code
                // 0. "data" is read both ways: an object fills opt, an array fills opt2, and the
                // other stays null. For example, data [1,2] gives a null opt and opt2 holding the
                // array.
                int optInt = json.optInt("code");
                String optString = json.optString("msg");
                JSONObject opt = json.optJSONObject("data");
                if (opt == null) {
                    opt = null;
                }
                JSONArray opt2 = json.optJSONArray("data");
                if (opt2 == null) {
                    opt2 = null;
                }
                if (optInt == 7) {
                    // Code 7: the login has expired.
                    LoginStateKt companion = AccountEntity.Companion;
                    // checkExpired receives whether this subscriber required login; the bean then
                    // carries only code 7, the message and the timing, with no data.
                    LoginStateKt.checkExpired(this.loginRequired);
                    DataBean dataBean = new DataBean(Integer.valueOf(optInt), optString, null, null);
                    dataBean.setAccessInvalidated(true);
                    CachedResponseBody cachedResponseBody2 = responseBody instanceof CachedResponseBody
                            ? (CachedResponseBody) responseBody : null;
                    dataBean.setPerformance(cachedResponseBody2 != null ? cachedResponseBody2.performance : null);
                    deliver(dataBean);
                } else {
                    DataBean dataBean = new DataBean(Integer.valueOf(optInt), optString, opt, opt2);
                    CachedResponseBody cachedResponseBody2 = responseBody instanceof CachedResponseBody
                            ? (CachedResponseBody) responseBody : null;
                    // Envelope codes 401, 403, 404 and 410 also mark access invalidated here,
                    // matching the set used for HTTP statuses.
                    dataBean.setAccessInvalidated(ArraysKt.toSet(new Integer[]{7, 401, 403, 404, 410}).contains(Integer.valueOf(optInt)));
                    dataBean.setPerformance(cachedResponseBody2 != null ? cachedResponseBody2.performance : null);
                    // fromCache and refreshFailed come from the body's isStreaming and
                    // isCompressed flags, and both are false for a plain ResponseBody.
                    dataBean.setFromCache(cachedResponseBody2 != null && cachedResponseBody2.isStreaming);
                    dataBean.setRefreshFailed(cachedResponseBody2 != null && cachedResponseBody2.isCompressed);
                    // When the refresh failed, msg is replaced by a fixed notice saying that
                    // earlier data is being shown.
                    if (dataBean.getRefreshFailed()) {
                        dataBean.setMsg("同步失败，显示上次数据");
                    }
                    deliver(dataBean);
                }
            } catch (Throwable th) {
                // closeFinally closes the body while keeping th as the primary error, and th is
                // then rethrown. An Exception reaches the outer catch; other throwables propagate
                // out of onNext.
                CloseableKt.closeFinally(responseBody, th);
                throw th;
            }
            responseBody.close();
        } catch (Exception e) {
            // Read and parse failures land here and produce the same -1 bean that onError builds.
            DataBean dataBean = new DataBean(-1, IntentExtras.errorMessage(e), new JSONObject(), new JSONArray());
            boolean z = false;
            if (e instanceof HttpException) {
                Integer[] numArr = {401, 403, 404, 410};
                int code = ((HttpException) e).code();
                java.util.Set codes = ArraysKt.toSet(numArr);
                Integer valueOf = Integer.valueOf(code);
                if (codes.contains(valueOf)) {
                    z = true;
                }
            }
            dataBean.setAccessInvalidated(z);
            deliver(dataBean);
        }
    }
}
