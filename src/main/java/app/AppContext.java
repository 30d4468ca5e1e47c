package app;

import android.content.Context;

import app.base.SdkInitializer;

/** The application context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return SdkInitializer.getAppContext();
    }
}
