package com.tencent.mm.opensdk.utils;

/** Stand-in for the outside WeChat SDK's logger: writes to the Android log. */
public final class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
