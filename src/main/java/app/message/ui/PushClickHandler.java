package app.message.ui;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Custom-action taps and plain launches both go through openRoute, so every notification tap is
 * routed the same way.
 */
public final class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void dealWithCustomAction(Context clickContext, UMessage message) {
        D5.k_2.e(clickContext, "clickContext");
        D5.k_2.e(message, "message");
        MerchantPushNotifier.openRoute(clickContext, message);
    }

    @Override
    public final void launchApp(Context clickContext, UMessage message) {
        D5.k_2.e(clickContext, "clickContext");
        D5.k_2.e(message, "message");
        MerchantPushNotifier.openRoute(clickContext, message);
    }
}
