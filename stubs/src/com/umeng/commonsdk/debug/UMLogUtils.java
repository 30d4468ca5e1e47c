package com.umeng.commonsdk.debug;

/** Stand-in for the outside Umeng SDK's log helper: the link text a log line shows. */
public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
