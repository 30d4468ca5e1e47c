package com.umeng.analytics;

/** Stand-in for Umeng analytics: the app only ever turns it off, and nothing is collected. */
public final class MobclickAgent {
    private static volatile boolean disabled;

    private MobclickAgent() {
    }

    public static void disable() {
        disabled = true;
    }
}
