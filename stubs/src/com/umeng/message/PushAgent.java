package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push. There is no push service on this machine: settings are kept, and
 * register reports a failure, so the app never gets a device token to sync.
 */
public final class PushAgent {
    private static PushAgent instance;

    public final Context context;
    public boolean packageListenerEnable = true;
    public boolean smartEnable = true;
    public boolean notificationOnForeground = true;
    public String notificationChannelName;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnable = enable;
    }

    public void setSmartEnable(boolean enable) {
        smartEnable = enable;
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setNotificationChannelName(String name) {
        notificationChannelName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }
}
