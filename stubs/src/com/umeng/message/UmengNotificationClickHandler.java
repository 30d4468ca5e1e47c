package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the outside Umeng push SDK's tap handler. handleMessage is where a push tap arrives
 * (the SDK calls it; on this machine a test or driver does): "go_custom" messages go to
 * dealWithCustomAction, all others to launchApp. The app overrides both.
 */
public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage message) {
        if ("go_custom".equals(message.after_open)) {
            dealWithCustomAction(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    /** Opens the app's launcher screen. */
    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
