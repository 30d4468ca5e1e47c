/*
 * Confirmation screen for a scanned store login session. setupViews requires the login flag plus a
 * non-blank session token and store name, otherwise it toasts and finishes; it then fills the
 * account line and the store host. onViewReady calls requestSessionStatus, which disables confirm
 * and observes the status request through ConfirmResponseHandler. showError and showRetry set the
 * end states. isLoading, isVerified and hasError record the current state, and hasError is true
 * only after showRetry, the one state here that re-enables confirm. Pressing back returns
 * RESULT_CANCELED.
 */
package com.nortaza.caizhantong.ui.activity.storeaccess;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;
import databinding.StoreScanConfirmBinding;
import app.image.LotteryUtils;
import app.store.FunctionObserver;
import app.storeaccess.ui.ConfirmClickListener;
import app.storeaccess.ui.ConfirmResponseHandler;
import app.storeaccess.ui.ConfirmSupplier;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class StoreScanConfirmActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public boolean isLoading;
    public boolean isVerified;
    public final Lazy sessionToken = LazyKt.lazy(new ConfirmSupplier(this, 0));
    public final Lazy storeName = LazyKt.lazy(new ConfirmSupplier(this, 1));
    public final Lazy binding = LazyKt.lazy(new ConfirmSupplier(this, 2));

    public boolean hasError;

    /**
     * The ignore-case flag affects only the English keywords, so "Session EXPIRED" returns true. A
     * message with none of the keywords returns false.
     */
    public static boolean isInvalidMessage(String message) {
        for (String keyword : Arrays.asList("失效", "过期", "不存在", "关闭", "不可用", "expired", "closed")) {
            if (StringsKt.contains(message, keyword, true)) {
                return true;
            }
        }
        return false;
    }

    public static String getErrorMessage(String message) {
        // Order matters: a message containing both "closed" and "expired" gets the closed text.
        // Anything matching neither falls through to the generic invalid text.
        if (StringsKt.contains(message, "closed", true) || StringsKt.contains(message, "关闭", false)) {
            return "该登录会话已关闭，请在店铺电脑重新生成";
        }
        if (StringsKt.contains(message, "expired", true) || StringsKt.contains(message, "过期", false)) {
            return "二维码已过期，请在店铺电脑重新生成";
        }
        return "二维码已失效，请在店铺电脑重新生成";
    }

    @Override
    public final void onViewReady() {
        if (!isFinishing()) {
            requestSessionStatus();
        }
    }

    @Override
    public final void setupViews() {
        if (!AccountEntity.Companion.syncLoginFlag()
                || StringsKt.isBlank((String) sessionToken.getValue())
                || StringsKt.isBlank((String) storeName.getValue())) {
            ToastUtil.showToast("登录信息或二维码无效");
            finish();
            return;
        }

        // Adds the display name and the stored phone, skipping blank ones. Both present gives
        // "name · phone"; both blank leaves accountText empty and the ACCOUNT preference is shown
        // instead. A null value throws in requireNonNull.
        List<String> accountParts = new ArrayList<>();
        for (String value : Arrays.asList(LotteryUtils.getDisplayName(),
                PrefsStore.getString("PHONE"))) {
            if (!StringsKt.isBlank(Objects.requireNonNull(value))) {
                accountParts.add(value);
            }
        }
        String accountText = String.join(" · ", accountParts);

        getBinding().accountText.setText(StringsKt.isBlank(accountText)
                ? PrefsStore.getString("ACCOUNT")
                : accountText);
        // The host label is the store name with ".store.example" appended.
        getBinding().storeHostText.setText(storeName.getValue() + ".store.example");
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ConfirmClickListener(this, 0));

        getBinding().cancelButton.setOnClickListener(new ConfirmClickListener(this, 1));

        getBinding().confirmButton.setOnClickListener(new ConfirmClickListener(this, 2));
    }

    public final StoreScanConfirmBinding getBinding() {
        return (StoreScanConfirmBinding) binding.getValue();
    }

    public final void requestSessionStatus() {
        // All three flags are reset and confirm is disabled, so a stale retry state cannot leave
        // the button active while the request runs.
        isLoading = false;
        isVerified = false;
        hasError = false;
        getBinding().confirmButton.setEnabled(false);
        getBinding().confirmButton.setText("正在验证二维码");

        scheduleLoadingHide();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", (String) sessionToken.getValue());
        // The session token is the only parameter sent to the status endpoint.
        LiveData sessionLiveData = getViewModel()
                .getCachedRequest(
                        "/api/store/access/session/status",
                        params);

        sessionLiveData.observe(this, new FunctionObserver(new ConfirmResponseHandler(this, 0), 13));
    }

    /**
     * Terminal state: hasError stays false and the button stays disabled, so no retry is offered.
     */
    public final void showError(String message) {
        isLoading = false;
        isVerified = false;
        hasError = false;
        getBinding().statusText.setText(message);
        getBinding().confirmButton.setEnabled(false);
        getBinding().confirmButton.setText("二维码不可用");
        ToastUtil.showToast(message);
    }

    public final void showRetry(String message) {
        isLoading = false;
        isVerified = false;
        // The retry state is the only one that sets hasError and re-enables confirm, with a retry
        // label.
        hasError = true;
        getBinding().statusText.setText("暂时无法验证店铺信息");
        getBinding().confirmButton.setEnabled(true);
        getBinding().confirmButton.setText("重新验证");
        ToastUtil.showToast(message);
    }

    @Override
    public final void onBackPressed() {
        // Back always reports cancellation to the caller before closing.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        return getBinding().getRoot();
    }



}
