package app.push;

import android.content.Context;

import com.umeng.message.UPushRegisterCallback;

import app.message.ui.MerchantPushNotifier;

/**
 * Result of the push registration. A device token is stored as "provider_token" in the push device
 * prefs and reported to the server at once; a failure clears the registered flag, so the next
 * initPush tries again.
 */
public final class RegisterCallback implements UPushRegisterCallback {
    public final Context context;
    /** True when this registration is a retry. */
    public final boolean retry;

    public RegisterCallback(Context context, boolean retry) {
        this.context = context;
        this.retry = retry;
    }

    @Override
    public final void onSuccess(String deviceToken) {
        this.context.getSharedPreferences("xbc_merchant_push_device", Context.MODE_PRIVATE).edit()
                .putString("provider_token", deviceToken == null ? "" : deviceToken).apply();
        MerchantPushNotifier.syncDevice(this.context);
    }

    @Override
    public final void onFailure(String errCode, String errDesc) {
        MerchantPushNotifier.initialized = false;
    }
}
