package app.util;

import app.check.Intrinsics;
import app.provider.DependencyFactory;
import app.store.FormState;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import app.store.OptionClickListener;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image fetcher that loads url with token and scope headers. It fails the load if the account has
 * changed since the fetcher was created.
 */
public final class ScopedMediaFetcher implements e_2 {

    public final String account;

    public final DependencyFactory accountProvider;

    public final OkHttpClient client;

    /**
     * Volatile because cancel may run on another thread than the load.
     */
    public volatile Call call;
    public volatile boolean cancelled;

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

    @Override // com.bumptech.glide.load.data.e_2
    public final Class a() {
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final void b() {
        // Closes and clears the response. A second call finds null and does nothing.
        Response httpResponse = this.response;
        if (httpResponse != null) {
            httpResponse.close();
        }
        this.response = null;
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final int c() {
        return 2;
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final void cancel() {
        // The flag is set before cancelling the call so a load starting at the same time sees it.
        this.cancelled = true;
        Call countdownTimer = this.call;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final void d(Priority priority, d_2 callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        if (this.cancelled) {
            return;
        }
        // The account is compared at load time, not creation time. A switch fails the load with an
        // IOException.
        if (!this.accountProvider.getResult().equals(this.account)) {
            callback.e(new IOException("Account changed"));
            return;
        }
        OptionClickListener optionClickListener = new OptionClickListener();
        optionClickListener.url(this.url);
        optionClickListener.header("token", this.account);
        optionClickListener.header("X-XBC-Media-Scope", this.scope);
        Request httpRequestBuild = optionClickListener.build();
        Call countdownTimerNewCall = this.client.newCall(httpRequestBuild);
        this.call = countdownTimerNewCall;
        // Checked again after storing the call. This catches a cancel that arrived between the
        // first check and the assignment, when cancel could not yet see the call.
        if (this.cancelled) {
            countdownTimerNewCall.cancel();
        } else {
            countdownTimerNewCall.enqueue(new FormState(this, 24, callback));
        }
    }
}
