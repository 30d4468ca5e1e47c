/*
 * Sets up process-wide services when the application starts. It stores the application context in
 * a static field and configures Glide to fetch images through an OkHttp client with its own disk
 * cache. It also installs a crash handler and a watchdog thread at most once per process, starts
 * the SDKs and, when a login token is stored, registers push and notification work. Everything
 * runs in onCreate in a fixed order, so later steps can rely on mContext and the image pipeline
 * already being in place. The companion, the lazy activity list and the SDK flags are public
 * static state that other classes can reach.
 */
package com.nortaza.caizhantong.base;


import app.base.SdkInitializer;
import app.lazy.LazyValue;
import app.message.ui.MerchantPushNotifier;
import app.message.ui.NotificationChannels;
import app.message.ui.NotificationScheduler;
import app.provider.DependencyFactory;
import app.store.ComponentFactory;
import app.text.TextChecks;
import app.util.CrashHandler;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ReliabilityMonitor;
import androidx.work.Constraints;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 程序入口
 */
public final class BaseApplication extends Application {
    public static final SdkInitializer Companion = new SdkInitializer();
    public static final Lazy activityList$delegate = new LazyValue(new DependencyFactory(23));

    /**
     * Holds the Application object itself, set at the start of onCreate, so it lives for the whole
     * process; that is why the static-field lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static boolean pushSdkInitialized;
    /**
     * Marked volatile so a write made on one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile boolean optionalSdksInitialized;

    // Creates the initial value for activityList$delegate.
    public static ArrayList newActivityList() {
        // Each call returns a new, empty list, so repeated calls never share contents.
        return activityList_delegate$lambda$0();
    }

    private static final ArrayList activityList_delegate$lambda$0() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobclickAgent.disable();
        Companion.getClass();
        // Assigned before any other setup so that code run later in onCreate can already read the
        // static context.
        mContext = this;

        // Image loading setup
        GlideBuilder builder = new GlideBuilder();
        // Hardware bitmaps are disallowed and Glide's own disk cache is off; caching of downloaded
        // bytes is left to the OkHttp cache built below.
        RequestOptions options = new RequestOptions().disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.setDefaultRequestOptions(options);
        // Glide.init clears an existing instance before it installs this builder, under the class lock.
        Glide.init(this, builder);
        Glide manager = Glide.get(this);
        Intrinsics.checkNotNullExpressionValue(manager, "get(...)");
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        // HTTP response cache under the app cache directory, capped at 1024 × 1024 × 1024 =
        // 1,073,741,824 bytes (1 GiB).
        config.cache(new Cache(new File(getCacheDir(), "xbc-revalidated-images-v1"), 1024L * 1024L * 1024L));
        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout(10L, unit);
        config.readTimeout(20L, unit);
        // Neither plain nor HTTP-to-HTTPS redirects are followed, so a 3xx response is returned as
        // is rather than leading to another request.
        config.followRedirects(false);
        config.followSslRedirects(false);
        OkHttpClient clipboardNotice = config.build();
        Registry components = manager.getRegistry();
        OkHttpUrlLoader.Factory streamLoaderFactory = new OkHttpUrlLoader.Factory(clipboardNotice);
        // replace() swaps the GlideUrl loaders and clears the loader cache, so entries looked up
        // before this loader existed are resolved again.
        components.replace(GlideUrl.class, InputStream.class, streamLoaderFactory);
        ReliabilityMonitor monitor = ReliabilityMonitor.instance;
        // Locking on the shared instance and checking enabled makes this block run at most once,
        // even if this code is reached again; the previous default handler is saved before
        // CrashHandler replaces it.
        synchronized (monitor) {
            if (!ReliabilityMonitor.enabled) {
                ReliabilityMonitor.enabled = true;
                ReliabilityMonitor.appContext = getApplicationContext();
                ReliabilityMonitor.appKind = "merchant";
                ReliabilityMonitor.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
                Handler handler = new Handler(Looper.getMainLooper());
                // Starts a daemon thread named xbc-anr-watchdog with default priority (-1 leaves
                // it unset), handing it a Handler bound to the main looper; as a daemon it does
                // not keep the process alive.
                ThreadsKt.thread(true, true, null, "xbc-anr-watchdog", -1, (Function0) new ComponentFactory(21, handler));
                monitor.uploadPendingEvents();
            }
        }

        // SDK start-up runs after the crash handler is installed, so uncaught exceptions it throws
        // on any thread reach CrashHandler.
        Companion.initSdks();
        Constraints constraints = NotificationScheduler.constraints;
        LoginState state = LoginState.ISLOGIN;
        // Push sync, notification channels and both scheduled jobs are set up only when a
        // non-empty TOKEN is stored; without one, none of them run.
        if (!TextChecks.isNullOrEmpty(PrefsStore.getString("TOKEN"))) {
            MerchantPushNotifier.syncDevice(this);
            Object channels = NotificationChannels.INSTANCE;
            NotificationChannels.createChannels(this);
            NotificationScheduler.schedulePeriodic(this);
            NotificationScheduler.scheduleImmediateSync(this);
        }
    }
}
