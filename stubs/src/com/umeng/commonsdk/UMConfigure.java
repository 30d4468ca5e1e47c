package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's SDK setup: records the app key and channel; there is no remote service. */
public final class UMConfigure {
    public static volatile String appKey;
    public static volatile String channel;
    public static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }
}
