/*
 * Sends every handled push notification click to MerchantPushNotifier.openRoute, whether the
 * message carries a custom action or asks to launch the app, so both click types take the same
 * route.
 */
package app.message.ui;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import kotlin.jvm.internal.Intrinsics;

public final class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void dealWithCustomAction(Context clickContext, UMessage message) {
        Intrinsics.checkNotNullParameter(clickContext, "clickContext");
        Intrinsics.checkNotNullParameter(message, "message");
        MerchantPushNotifier.openRoute(clickContext, message);
    }

    @Override
    public final void launchApp(Context clickContext, UMessage message) {
        Intrinsics.checkNotNullParameter(clickContext, "clickContext");
        Intrinsics.checkNotNullParameter(message, "message");
        // The superclass launchApp is not called, so its own launch step does not run here.
        MerchantPushNotifier.openRoute(clickContext, message);
    }
}
