/*
 * Glide DataFetcher that downloads one media URL through OkHttp, sending the account token and a
 * media scope header. It delivers an InputStream marked as remote data. loadData checks for
 * cancellation and that the account is still current, then enqueues the call with a FormState
 * callback. cancel() and cleanup() act on the call and response held in the volatile fields.
 */
package app.util;

import app.check.Intrinsics;
import app.provider.DependencyFactory;
import app.store.FormState;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

public final class ScopedMediaFetcher implements DataFetcher {

    public final String account;

    /**
     * Supplies the current account. loadData refuses to fetch when its result differs from
     * account.
     */
    public final DependencyFactory accountProvider;

    public final OkHttpClient client;

    public volatile Call call;
    public volatile boolean cancelled;

    /**
     * cleanup closes this and then clears it, so a second cleanup does not close it again.
     */
    public volatile Response response;

    public final String scope;

    public final String url;

    public ScopedMediaFetcher(OkHttpClient clipboardNotice, String str, String str2, String str3, DependencyFactory dependencyFactory) {
        Intrinsics.checkNotNullParameter(str3, "scope");
        this.client = clipboardNotice;
        this.url = str;
        this.account = str2;
        this.scope = str3;
        this.accountProvider = dependencyFactory;
    }

    @Override // DataFetcher
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override // DataFetcher
    public final void cleanup() {
        Response httpResponse = this.response;
        if (httpResponse != null) {
            httpResponse.close();
        }
        this.response = null;
    }

    @Override // DataFetcher
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override // DataFetcher
    public final void cancel() {
        // The flag is set before the stored call is read. loadData stores the call before it
        // rereads the flag. Together these mean a cancel racing with loadData either cancels the
        // call or stops it from being enqueued.
        this.cancelled = true;
        Call countdownTimer = this.call;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override // DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        if (this.cancelled) {
            return;
        }
        // A token from an earlier account is never sent: if the account has changed, the load
        // fails with an IOException instead.
        if (!this.accountProvider.getResult().equals(this.account)) {
            callback.onLoadFailed(new IOException("Account changed"));
            return;
        }
        Request.Builder optionClickListener = new Request.Builder();
        optionClickListener.url(this.url);
        optionClickListener.header("token", this.account);
        optionClickListener.header("X-XBC-Media-Scope", this.scope);
        Request httpRequestBuild = optionClickListener.build();
        Call countdownTimerNewCall = this.client.newCall(httpRequestBuild);
        this.call = countdownTimerNewCall;
        // The flag is checked again because cancel() may have run after the first check but before
        // call was stored.
        if (this.cancelled) {
            countdownTimerNewCall.cancel();
        } else {
            countdownTimerNewCall.enqueue(new FormState(this, 24, callback));
        }
    }
}
