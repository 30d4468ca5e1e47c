package com.nortaza.caizhantong.base;

import D5.k_2;

import V1.h;

import app.base.SdkInitializer;
import app.image.LotteryUtils;
import app.lazy.LazyValue;
import app.load.PlanResult;
import app.loader.GlideUrlModel;
import app.loader.LoaderRegistry;
import app.loader.ModelLoaderEntry;
import app.loader.ModelRegistry;
import app.loader.StreamLoaderFactory;
import app.message.ui.MerchantPushNotifier;
import app.message.ui.NotificationChannels;
import app.message.ui.NotificationScheduler;
import app.options.ImageLoaderHost;
import app.provider.DependencyFactory;
import app.store.ComponentFactory;
import app.text.TextChecks;
import app.util.CrashHandler;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ReliabilityMonitor;
import app.work.WorkConstraints;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.f_2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import n5.c_2;

/**
 * @Description: 程序入口
 */
public final class BaseApplication extends Application {
    public static final SdkInitializer Companion = new SdkInitializer();
    public static final c_2 activityList$delegate = new LazyValue(new DependencyFactory(23));

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static boolean pushSdkInitialized;
    public static volatile boolean optionalSdksInitialized;

    // Creates the initial value for activityList$delegate.
    public static ArrayList getActivityList() {
        // Each call returns a new empty list.
        return activityList_delegate$lambda$0();
    }

    private static final ArrayList activityList_delegate$lambda$0() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Analytics is disabled before any other setup.
        MobclickAgent.disable();
        Companion.getClass();
        mContext = this;

        // Image loading setup
        f_2 builder = new f_2();
        h options = (h) ((h) new h().s()).e(PlanResult.defaultOption);
        builder.m = new ImageLoaderHost(22, options);
        GeneratedAppGlideModule module = com.bumptech.glide.c_2.b(this);
        // An existing instance in com.bumptech.glide.c_2.i is cleared by e() before d() installs
        // this builder, all under the class lock.
        synchronized (com.bumptech.glide.c_2.class) {
            if (com.bumptech.glide.c_2.i != null) {
                com.bumptech.glide.c_2.e();
            }
            com.bumptech.glide.c_2.d(this, builder, module);
        }
        com.bumptech.glide.c_2 manager = com.bumptech.glide.c_2.a(this);
        k_2.d(manager, "get(...)");
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        // The cap is 1024 * 1024 * 1024 bytes, which is 1 GiB.
        config.cache(new Cache(new File(getCacheDir(), "xbc-revalidated-images-v1"), 1024L * 1024L * 1024L));
        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout(10L, unit);
        config.readTimeout(20L, unit);
        config.followRedirects(false);
        config.followSslRedirects(false);
        OkHttpClient clipboardNotice = config.build();
        com.bumptech.glide.j_2 components = manager.d.a();
        StreamLoaderFactory streamLoaderFactory = new StreamLoaderFactory(clipboardNotice);
        ModelRegistry modelRegistry = components.a;
        // Registration happens with both registry locks held. The cache is cleared afterwards so
        // entries looked up before this loader existed are resolved again.
        synchronized (modelRegistry) {
            LoaderRegistry loaderRegistry = modelRegistry.loaders;
            ArrayList previousLoaders;
            synchronized (loaderRegistry) {
                previousLoaders = loaderRegistry.getLoaders();
                loaderRegistry.register(GlideUrlModel.class, InputStream.class, streamLoaderFactory);
            }
            Iterator iterator = previousLoaders.iterator();

            while (iterator.hasNext()) {
                ModelLoaderEntry entry = (ModelLoaderEntry) iterator.next();
                entry.getClass();
            }

            modelRegistry.cache.entries.clear();
        }
        ReliabilityMonitor monitor = ReliabilityMonitor.INSTANCE;
        // The enabled flag, checked under the monitor lock, keeps this block to a single run per
        // process.
        synchronized (monitor) {
            if (!ReliabilityMonitor.enabled) {
                ReliabilityMonitor.enabled = true;
                ReliabilityMonitor.appContext = getApplicationContext();
                ReliabilityMonitor.appKind = "merchant";
                // The previous handler must be read before setDefaultUncaughtExceptionHandler.
                // Reversing the two would record CrashHandler itself.
                ReliabilityMonitor.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
                Handler handler = new Handler(Looper.getMainLooper());
                LotteryUtils.startNamedThread("xbc-anr-watchdog", new ComponentFactory(21, handler), 21);
                monitor.uploadPendingEvents();
            }
        }

        Companion.initSdks();
        WorkConstraints constraints = NotificationScheduler.constraints;
        LoginState state = LoginState.ISLOGIN;
        // Push sync, notification channels and scheduled work are set up only when a non-empty
        // TOKEN is stored. Logged-out launches skip all four. Channels are created before any work
        // is scheduled.
        if (!TextChecks.isNullOrEmpty(PrefsStore.getString("TOKEN"))) {
            MerchantPushNotifier.syncDevice(this);
            Object channels = NotificationChannels.INSTANCE;
            NotificationChannels.createChannels(this);
            NotificationScheduler.schedulePeriodic(this);
            NotificationScheduler.scheduleImmediateSync(this);
        }
    }
}
