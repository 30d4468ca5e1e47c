/*
 * Launch screen that gates start-up on privacy consent and accepts a handoff deep link carrying a
 * 43-character token. setupViews reads any token from the launching intent and disables the enter
 * button. It then either calls requestSession right away, when consent is already stored, or shows
 * the policy dialog, whose acceptance comes back through onPrivacyAccepted. onNewIntent can
 * replace the token and start the session request again. The `navigated` flag makes
 * navigateToLogin start at most one destination until a new valid link resets it. A blank token in
 * exchangeHandoffToken leads to the error dialog instead of a request, and mainHandler carries the
 * delayed redirect until onDestroy clears it.
 */
package com.nortaza.caizhantong.ui.activity.start;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;
import app.dispatch.TypedDelegate;
import app.common.util.IntentExtras;
import databinding.StartBinding;
import app.dialog.CustomDialog;
import app.animation.dispatch.DispatchClickListener;
import app.animation.dispatch.TaskRunner;
import app.privacy.PolicyDialogHolder;
import app.login.StartActivityTask;
import app.login.LoginCallback;
import app.store.FunctionObserver;
import app.update.UpdateManager;
import app.util.ConsentManager;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StartActivity extends BaseActivity {
    /**
     * The three values are built on first use. Their use sites cast sessionRepository to
     * UpdateManager, loadingDialogHolder to PolicyDialogHolder and binding to StartBinding.
     */
    public final Lazy sessionRepository = LazyKt.lazy(new StartActivityTask(this, 3));
    public final Lazy loadingDialogHolder = LazyKt.lazy(new StartActivityTask(this, 4));
    public final Lazy binding = LazyKt.lazy(new StartActivityTask(this, 5));
    /**
     * Set on the first navigateToLogin call and cleared only when onNewIntent receives a valid
     * token.
     */
    public boolean navigated;
    public CustomDialog errorDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean pendingExchange;
    public boolean hasRetried;
    /**
     * An empty string means no usable link. The value is set by setupViews and onNewIntent and
     * cleared by showHandoffError.
     */
    public String handoffToken = "";

    /**
     * Returns the handoff token of a cztmerchant://auth/handoff link, or "" when the intent
     * carries no such link or the token has the wrong format.
     */
    public static String parseHandoffToken(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        // Scheme, host and path must each match exactly, so a link with path "/handoff/" or host
        // "Auth" yields "".
        if (data == null
                || !Intrinsics.areEqual(data.getScheme(), "cztmerchant")
                || !Intrinsics.areEqual(data.getHost(), "auth")
                || !Intrinsics.areEqual(data.getPath(), "/handoff")) {
            return "";
        }

        String queryToken = data.getQueryParameter("token");
        // Surrounding whitespace is trimmed before the format check, so a token padded with spaces
        // still matches.
        String token = StringsKt.trim(queryToken == null ? "" : queryToken).toString();
        // The token must be exactly 43 characters, all letters, digits, '_' or '-'. A 42-character
        // value or one containing '+' returns "".
        if (Pattern.compile("^[A-Za-z0-9_-]{43}$").matcher(token).matches()) {
            return token;
        }
        return "";
    }

    @Override
    public final void setupViews() {
        // The token is read before the consent branch, so it is already stored whichever path
        // later reaches requestSession.
        handoffToken = parseHandoffToken(getIntent());
        ((StartBinding) binding.getValue()).enterButton.setText("Loading...");
        ((StartBinding) binding.getValue()).enterButton.setClickable(false);
        if (ConsentManager.isVersionAccepted()) {
            BaseApplication.Companion.ensureReady();
            requestSession();
            return;
        }
        ((PolicyDialogHolder) loadingDialogHolder.getValue()).controller = new TypedDelegate(10, this);
        PolicyDialogHolder dialogHolder = (PolicyDialogHolder) loadingDialogHolder.getValue();
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            dialog.show();
        }
        // The window is resized after show(): full width, content height, and a transparent
        // background so only the dialog layout itself is drawn.
        Window window = dialogHolder.dialog != null ? dialogHolder.dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onPrepareLayout() {
        ((StartBinding) binding.getValue()).enterButton.setOnClickListener(new DispatchClickListener(13, this));
    }

    /** Called by the policy dialog once consent is stored. */
    public final void onPrivacyAccepted() {
        requestSession();
    }

    public final void requestSession() {
        ((UpdateManager) sessionRepository.getValue())
                .requestCheck(true, new StartActivityTask(this, 6));
    }

    /**
     * The flag is set before branching, so a second call does nothing. A user with the login flag
     * goes to the shop dashboard; anyone else gets phone login with the merchant flag, and this
     * screen finishes.
     */
    public final void navigateToLogin() {
        if (navigated) {
            return;
        }
        navigated = true;
        if (AccountEntity.Companion.syncLoginFlag()) {
            openShopDashboard();
            return;
        }
        startActivity(new Intent(this, PhoneLoginActivity.class)
                .putExtra("merchant_login", true));
        finish();
    }

    public final void scheduleRedirect() {
        // The 500 ms delayed runnable is removed in onDestroy, so it cannot fire after the
        // activity is gone.
        mainHandler.postDelayed(new TaskRunner(10, this), 500L);
    }

    public final void exchangeHandoffToken() {
        String token = handoffToken;
        // A blank token never reaches the server; the user sees the error dialog instead.
        if (StringsKt.isBlank(token)) {
            showHandoffError("\u767b\u5f55\u4ea4\u63a5\u5df2\u5931\u6548\uff0c\u8bf7\u4ece\u5bfb\u5b9d\u87fe\u91cd\u65b0\u8fdb\u5165");
            return;
        }
        scheduleLoadingHide();
        // TreeMap keeps the parameters sorted by key. addCommonParams adds the shared request
        // fields next to "handoff".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("handoff", token);
        IntentExtras.addCommonParams(params);
        LiveData exchangeLiveData = getViewModel()
                .postRequest("/api/account/merchant_handoff/exchange", params);
        // The observer is bound to this activity's lifecycle, so the response is delivered only
        // while the activity is alive.
        exchangeLiveData.observe(this, new FunctionObserver(new LoginCallback(this, 2), 12));
    }

    public final void showHandoffError(String message) {
        // Clearing the token and the retry flag means a later exchange attempt hits the
        // blank-token branch until a fresh link arrives.
        handoffToken = "";
        hasRetried = false;
        // Any earlier dialog is dismissed first, so only one error dialog is on screen at a time.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        errorDialog = new CustomDialog();
        errorDialog.build(this);
        errorDialog.setTitle("\u672a\u80fd\u5b89\u5168\u8fdb\u5165\u5546\u5bb6\u7248");
        errorDialog.setMessage(message
                + "\n\n\u4e3a\u4fdd\u62a4\u5e97\u94fa\u8d26\u53f7\uff0c\u5df2\u963b\u6b62\u6253\u5f00\u672c\u673a\u539f\u6709\u5546\u5bb6\u4f1a\u8bdd\u3002"
                + "\u8bf7\u8fd4\u56de\u5bfb\u5b9d\u87fe\u540e\u91cd\u65b0\u70b9\u51fb\u201c\u8fdb\u5165\u5e97\u4e3b\u7248\u201d\u3002");
        errorDialog.setPrimaryButton("\u7559\u5728\u6b64\u9875", null);
        errorDialog.setCloseCallback(new StartActivityTask(this, 7));
        errorDialog.setSecondaryButton("\u8fd4\u56de\u5bfb\u5b9d\u87fe", new StartActivityTask(this, 8));
        errorDialog.show();
    }

    public final void openCustomerApp() {
        // When the customer app's launch intent is null, the task is moved to the back instead.
        // Both branches finish this screen.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.dy.xbc.customer");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            moveTaskToBack(true);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // A null token removes every pending post on this handler, including the redirect.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // setIntent makes later getIntent calls return the new link rather than the original
        // launch intent.
        setIntent(intent);
        String nextToken = parseHandoffToken(intent);
        // An invalid link leaves the current token and the navigation state unchanged. Without
        // consent the new token simply waits in handoffToken.
        if (!StringsKt.isBlank(nextToken)) {
            handoffToken = nextToken;
            navigated = false;
            if (ConsentManager.isVersionAccepted()) {
                requestSession();
            }
        }
    }

    @Override
    public final View createContentView() {
        return ((StartBinding) binding.getValue()).getRoot();
    }
}
