package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Stand-in for Umeng push. There is no push service on this machine: settings are kept, register
 * hands out a stand-in device token (made once per install and kept in the stand-in's own prefs),
 * and deliver plays the part of the SDK when a notification is tapped.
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
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = "standin" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** A tap on a delivered notification: the message goes to the click handler, as the SDK does. */
    public void deliver(UMessage message) {
        if (notificationClickHandler != null) {
            notificationClickHandler.handleMessage(context, message);
        }
    }
}
