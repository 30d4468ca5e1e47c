/*
 * Gathers static helpers used across the app, plus an abstract base whose one shared instance
 * reports a version and performs compare-and-set steps on future, listener and waiter nodes. The
 * helpers convert stored ints to and from androidx.work backoff, network, quota and state enums,
 * and parse lottery draw JSON into entities and HistoryRecord objects. They also turn image paths
 * into cache-busted URLs for Glide, keep the stored nickname, avatar and short code in step with
 * server profiles, and reject a downloaded APK unless its size, SHA-256, package, version and
 * signers all match. Avatar state links several methods: updateUserProfile writes AVATAR and
 * AVATAR_VERSION, imageVersion reads them, and buildImageUrl and openArrayPromotionDialog use that
 * version as the cache key.
 */
package app.image;

import app.AppUtils;
import app.base.BaseActivity;
import app.base.UrlRewriter;
import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.common.util.AppHelpers;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import app.lottery2.Item;
import app.math.LotteryHelpers;
import app.rx.util.SchedulerHolder;
import app.alvalia.TraditionalSplitMatch;
import app.alvalia.TraditionalSplitPosition;
import app.alvalia.TraditionalSplitPlan;
import app.store.StoreBrandContext;
import app.store.OnceOnPreDrawListener;
import app.store.ReportTask;
import app.store.StoreTask;
import app.store.TaskRunnable;
import app.store.ValueMapper;
import app.store.ViewHelper;
import app.store2.EnumSwitchError;
import app.trends.adapter.PosterCopyCallback;
import app.trends.adapter.PosterCopyOption;
import app.util.LoginState;
import app.util.PrefsStore;

import shape.DrawTarget;

import db.SqliteDelegate;
import holder.ImageLoaderHost;

import androidx.work.BackoffPolicy;
import work.ContentUriTrigger;
import work.Loader;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo.State;
import work.WorkerThreadFactory;

import workdb.DatabaseFiles;

import app.lang.Pair;

import app.collections.ArrayUtils;
import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils;
import app.collections.MapUtils;

import app.text.NumberParser;
import app.text.StringReplacer;
import app.text.StringsKt;

import time.TimeUnitHolder;

import functions.FoldAccumulator;


import app.text.TextAppender;

import bits.IntBitSet;
import bits.IntBitSets;


import dialog.OptionDialogs;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import future.FutureState;
import future.ListenerNode;
import future.WaiterNode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KuaiLe8Horiz2Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Static members are used directly. The abstract members are reached only through the shared
 * instance created in isVersionAtLeast, which is therefore a concrete subclass, either AudienceRow
 * or FallbackExtender.
 */
public abstract class LotteryUtils {
    /**
     * Set once, under the class lock, by the double-checked block in isVersionAtLeast. Being
     * volatile, a thread that sees it non-null also sees a fully constructed object.
     */
    public static volatile LotteryUtils instance;

    /**
     * Caches one delegate on the holder. The cached delegate is reused only when its database
     * equals the one passed in. A null cache or a different database creates a new delegate, which
     * replaces the cached one, so the holder keeps at most one wrapper.
     */
    public static SqliteDelegate getWrappedDatabase(ImageLoaderHost imageLoaderHost, SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(imageLoaderHost, "refHolder");
        SqliteDelegate sqliteDelegate = (SqliteDelegate) imageLoaderHost.delegate;
        if (sqliteDelegate != null && sqliteDelegate.database.equals(sQLiteDatabase)) {
            return sqliteDelegate;
        }
        SqliteDelegate sqliteDelegate2 = new SqliteDelegate(sQLiteDatabase);
        imageLoaderHost.delegate = sqliteDelegate2;
        return sqliteDelegate2;
    }

    /**
     * Decodes a stored backoff code: 0 gives EXPONENTIAL and 1 gives LINEAR. Any other value
     * throws IllegalArgumentException naming the value, so a code of 2 fails rather than falling
     * back to a default.
     */
    public static final BackoffPolicy stringValue(int i) {
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(ViewHelper.joinWithInt(i, "Could not convert ", " to BackoffPolicy"));
            }
            return BackoffPolicy.LINEAR;
        }
        return BackoffPolicy.EXPONENTIAL;
    }

    /**
     * Codes 0 to 4 map in order to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED.
     */
    public static final NetworkType intToNetworkType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Code 5 is accepted only on API 30 and above. On older devices a
                            // stored 5 takes the same exception path as an unknown code.
                            if (Build.VERSION.SDK_INT < 30 || i != 5) {
                                throw new IllegalArgumentException(ViewHelper.joinWithInt(i, "Could not convert ", " to NetworkType"));
                            }
                            return NetworkType.TEMPORARILY_UNMETERED;
                        }
                        return NetworkType.METERED;
                    }
                    return NetworkType.NOT_ROAMING;
                }
                return NetworkType.UNMETERED;
            }
            return NetworkType.CONNECTED;
        }
        return NetworkType.NOT_REQUIRED;
    }

    /**
     * 0 maps to running as non-expedited work and 1 maps to dropping the request. Every other code
     * throws.
     */
    public static final OutOfQuotaPolicy intToOutOfQuotaPolicy(int i) {
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(ViewHelper.joinWithInt(i, "Could not convert ", " to OutOfQuotaPolicy"));
            }
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        }
        return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
    }

    /**
     * Codes 0 to 5 map to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED, which
     * stateToInt must mirror. An out-of-range code throws instead of guessing a state.
     */
    public static final State intToState(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                throw new IllegalArgumentException(ViewHelper.joinWithInt(i, "Could not convert ", " to State"));
                            }
                            return State.CANCELLED;
                        }
                        return State.BLOCKED;
                    }
                    return State.FAILED;
                }
                return State.SUCCEEDED;
            }
            return State.RUNNING;
        }
        return State.ENQUEUED;
    }

    /**
     * True for any non-zero input type. An EditText whose input type was set to 0 reports false.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Compares thread identity rather than looper state, so it answers correctly from any thread
     * without needing a looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Lazily creates the shared instance and then asks it for its version. It returns true when
     * that version is at least the required one.
     */
    public static boolean isVersionAtLeast(FunctionReference functionReference) {
        LotteryUtils lotteryUtils;
        if (instance != null) {
            lotteryUtils = instance;
        } else {
            synchronized (LotteryUtils.class) {
                if (instance == null) {
                    // Falls back when the extension classes are missing at runtime.
                    try {
                        instance = new AudienceRow();
                    } catch (NoClassDefFoundError e) {
                        AppHelpers.isLoggable(3, "ExtenderVersion");
                        instance = new FallbackExtender();
                    }
                }
            }
            // Reads the field again after the synchronized block, because another thread may have
            // set it first. In that case this thread uses the winner's instance.
            lotteryUtils = instance;
        }
        FunctionReference version = lotteryUtils.getVersion();
        int requiredMajor = functionReference.major;
        int requiredMinor = functionReference.minor;
        int currentMajor = version.major;
        // Majors are compared first, and minors only when the majors are equal. Example: required
        // 1.2 and current 1.3 give equal majors and compare(3, 2) > 0, so the result is true.
        // Current 0.9 against required 1.0 gives compare(0, 1) < 0, so the result is false.
        return (currentMajor == requiredMajor ? Integer.compare(version.minor, requiredMinor) : Integer.compare(currentMajor, requiredMajor)) >= 0;
    }

    /**
     * A path passes when it is non-null, has at least one dot and has no space. For example,
     * "a/b.png" passes, while "avatar" and "my pic.png" fail. An empty string fails because it has
     * no dot.
     */
    public static boolean isValidImagePath(String str) {
        return str != null && str.contains(".") && !str.contains(" ");
    }

    /**
     * Each of these number-set helpers gathers the entity's fixed number getters into a Set.
     * Repeated values collapse, so the set can be smaller than the entity's number count. This one
     * takes the five B getters.
     */
    public static final Set<Integer> daLeTouNumbers(DaLeTouEntity daLeTouEntity) {
        return ArrayUtils.toSet(new Integer[]{daLeTouEntity.getB1(), daLeTouEntity.getB2(), daLeTouEntity.getB3(), daLeTouEntity.getB4(), daLeTouEntity.getB5()});
    }

    public static final Set<Integer> fuJian22Xuan5Numbers(FuJian22Xuan5Entity fuJian22Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{fuJian22Xuan5Entity.getB1(), fuJian22Xuan5Entity.getB2(), fuJian22Xuan5Entity.getB3(), fuJian22Xuan5Entity.getB4(), fuJian22Xuan5Entity.getB5()});
    }

    /**
     * Same pattern over seven B getters of FuJian31Xuan7Entity. A placeholder from
     * emptyFuJian31Xuan7 collapses to the single element -10.
     */
    public static final Set<Integer> trayPostcard(FuJian31Xuan7Entity fuJian31Xuan7Entity) {
        return ArrayUtils.toSet(new Integer[]{fuJian31Xuan7Entity.getB1(), fuJian31Xuan7Entity.getB2(), fuJian31Xuan7Entity.getB3(), fuJian31Xuan7Entity.getB4(), fuJian31Xuan7Entity.getB5(), fuJian31Xuan7Entity.getB6(), fuJian31Xuan7Entity.getB7()});
    }

    public static final Set<Integer> fuJian36Xuan7Numbers(FuJian36Xuan7Entity fuJian36Xuan7Entity) {
        return ArrayUtils.toSet(new Integer[]{fuJian36Xuan7Entity.getB1(), fuJian36Xuan7Entity.getB2(), fuJian36Xuan7Entity.getB3(), fuJian36Xuan7Entity.getB4(), fuJian36Xuan7Entity.getB5(), fuJian36Xuan7Entity.getB6(), fuJian36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> guangDong36Xuan7Numbers(GuangDong36Xuan7Entity guangDong36Xuan7Entity) {
        return ArrayUtils.toSet(new Integer[]{guangDong36Xuan7Entity.getB1(), guangDong36Xuan7Entity.getB2(), guangDong36Xuan7Entity.getB3(), guangDong36Xuan7Entity.getB4(), guangDong36Xuan7Entity.getB5(), guangDong36Xuan7Entity.getB6(), guangDong36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> guangXiKuaiLeShuangCaiNumbers(GuangXiKuaiLeShuangCaiEntity guangXiKuaiLeShuangCaiEntity) {
        return ArrayUtils.toSet(new Integer[]{guangXiKuaiLeShuangCaiEntity.getB1(), guangXiKuaiLeShuangCaiEntity.getB2(), guangXiKuaiLeShuangCaiEntity.getB3(), guangXiKuaiLeShuangCaiEntity.getB4(), guangXiKuaiLeShuangCaiEntity.getB5(), guangXiKuaiLeShuangCaiEntity.getB6(), guangXiKuaiLeShuangCaiEntity.getB7()});
    }

    public static final Set<Integer> heBei20Xuan5Numbers(HeBei20Xuan5Entity heBei20Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{heBei20Xuan5Entity.getB1(), heBei20Xuan5Entity.getB2(), heBei20Xuan5Entity.getB3(), heBei20Xuan5Entity.getB4(), heBei20Xuan5Entity.getB5()});
    }

    public static final Set<Integer> huaDong15Xuan5Numbers(HuaDong15Xuan5Entity huaDong15Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{huaDong15Xuan5Entity.getB1(), huaDong15Xuan5Entity.getB2(), huaDong15Xuan5Entity.getB3(), huaDong15Xuan5Entity.getB4(), huaDong15Xuan5Entity.getB5()});
    }

    public static final Set<Integer> heiLongJiang22Xuan5Numbers(HeiLongJiang22Xuan5Entity heiLongJiang22Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{heiLongJiang22Xuan5Entity.getB1(), heiLongJiang22Xuan5Entity.getB2(), heiLongJiang22Xuan5Entity.getB3(), heiLongJiang22Xuan5Entity.getB4(), heiLongJiang22Xuan5Entity.getB5()});
    }

    public static final Set<Integer> heiLongJiang36Xuan7Numbers(HeiLongJiang36Xuan7Entity heiLongJiang36Xuan7Entity) {
        return ArrayUtils.toSet(new Integer[]{heiLongJiang36Xuan7Entity.getB1(), heiLongJiang36Xuan7Entity.getB2(), heiLongJiang36Xuan7Entity.getB3(), heiLongJiang36Xuan7Entity.getB4(), heiLongJiang36Xuan7Entity.getB5(), heiLongJiang36Xuan7Entity.getB6(), heiLongJiang36Xuan7Entity.getB7()});
    }

    public static final Set<Integer> heNan22Xuan5Numbers(HeNan22Xuan5Entity heNan22Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{heNan22Xuan5Entity.getB1(), heNan22Xuan5Entity.getB2(), heNan22Xuan5Entity.getB3(), heNan22Xuan5Entity.getB4(), heNan22Xuan5Entity.getB5()});
    }

    /**
     * Gathers twenty N getters, N1 to N20, rather than B getters.
     */
    public static final Set<Integer> kuaiLe8Numbers(KuaiLe8Entity kuaiLe8Entity) {
        return ArrayUtils.toSet(new Integer[]{kuaiLe8Entity.getN1(), kuaiLe8Entity.getN2(), kuaiLe8Entity.getN3(), kuaiLe8Entity.getN4(), kuaiLe8Entity.getN5(), kuaiLe8Entity.getN6(), kuaiLe8Entity.getN7(), kuaiLe8Entity.getN8(), kuaiLe8Entity.getN9(), kuaiLe8Entity.getN10(), kuaiLe8Entity.getN11(), kuaiLe8Entity.getN12(), kuaiLe8Entity.getN13(), kuaiLe8Entity.getN14(), kuaiLe8Entity.getN15(), kuaiLe8Entity.getN16(), kuaiLe8Entity.getN17(), kuaiLe8Entity.getN18(), kuaiLe8Entity.getN19(), kuaiLe8Entity.getN20()});
    }

    /**
     * Same twenty-getter pattern as kuaiLe8Numbers, for the horizontal entity.
     */
    public static final Set<Integer> kuaiLe8Horiz2Numbers(KuaiLe8Horiz2Entity kuaiLe8Horiz2Entity) {
        return ArrayUtils.toSet(new Integer[]{kuaiLe8Horiz2Entity.getN1(), kuaiLe8Horiz2Entity.getN2(), kuaiLe8Horiz2Entity.getN3(), kuaiLe8Horiz2Entity.getN4(), kuaiLe8Horiz2Entity.getN5(), kuaiLe8Horiz2Entity.getN6(), kuaiLe8Horiz2Entity.getN7(), kuaiLe8Horiz2Entity.getN8(), kuaiLe8Horiz2Entity.getN9(), kuaiLe8Horiz2Entity.getN10(), kuaiLe8Horiz2Entity.getN11(), kuaiLe8Horiz2Entity.getN12(), kuaiLe8Horiz2Entity.getN13(), kuaiLe8Horiz2Entity.getN14(), kuaiLe8Horiz2Entity.getN15(), kuaiLe8Horiz2Entity.getN16(), kuaiLe8Horiz2Entity.getN17(), kuaiLe8Horiz2Entity.getN18(), kuaiLe8Horiz2Entity.getN19(), kuaiLe8Horiz2Entity.getN20()});
    }

    public static final Set<Integer> qiLeCaiNumbers(QiLeCaiEntity qiLeCaiEntity) {
        return ArrayUtils.toSet(new Integer[]{qiLeCaiEntity.getB1(), qiLeCaiEntity.getB2(), qiLeCaiEntity.getB3(), qiLeCaiEntity.getB4(), qiLeCaiEntity.getB5(), qiLeCaiEntity.getB6(), qiLeCaiEntity.getB7()});
    }

    /**
     * Takes only B1 to B6; this entity contributes six numbers.
     */
    public static final Set<Integer> shuangSeQiuNumbers(ShuangSeQiuEntity shuangSeQiuEntity) {
        return ArrayUtils.toSet(new Integer[]{shuangSeQiuEntity.getB1(), shuangSeQiuEntity.getB2(), shuangSeQiuEntity.getB3(), shuangSeQiuEntity.getB4(), shuangSeQiuEntity.getB5(), shuangSeQiuEntity.getB6()});
    }

    public static final Set<Integer> zheJiang20Xuan5Numbers(ZheJiang20Xuan5Entity zheJiang20Xuan5Entity) {
        return ArrayUtils.toSet(new Integer[]{zheJiang20Xuan5Entity.getB1(), zheJiang20Xuan5Entity.getB2(), zheJiang20Xuan5Entity.getB3(), zheJiang20Xuan5Entity.getB4(), zheJiang20Xuan5Entity.getB5()});
    }

    /**
     * Acts only when the work database exists in the default database directory. If the main file
     * is absent, leftover companion files stay where they are.
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullExpressionValue(databasePath, "getDatabasePath(...)");
        if (databasePath.exists()) {
            Loader loader = Loader.get();
            String[] suffixes = DatabaseFiles.SUFFIXES;
            loader.getClass();
            File sourcePath = context.getDatabasePath("androidx.work.workdb");
            Intrinsics.checkNotNullExpressionValue(sourcePath, "getDatabasePath(...)");
            File noBackupFilesDir = context.getNoBackupFilesDir();
            Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
            File targetPath = new File(noBackupFilesDir, "androidx.work.workdb");
            String[] extraSuffixes = DatabaseFiles.SUFFIXES;
            int capacity = MapUtils.mapCapacity(extraSuffixes.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            // Each companion file (main path plus a suffix from DatabaseFiles.SUFFIXES) is paired
            // with the same suffix under the no-backup directory. The capacity starts at no less
            // than 16.
            Map map = new LinkedHashMap<>(initialCapacity);
            for (String suffix : extraSuffixes) {
                map.put(new File(sourcePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
            }
            // The main-file pair is added after the suffix pairs. Every pair whose source exists
            // is renamed into the no-backup directory, and pairs whose source is missing are
            // skipped.
            for (Map.Entry entry : (Set<Map.Entry>) MapUtils.plus(map, new Pair(sourcePath, targetPath)).entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                if (source.exists()) {
                    if (target.exists()) {
                        Loader existsLoader = Loader.get();
                        String[] existsSuffixes = DatabaseFiles.SUFFIXES;
                        target.toString();
                        existsLoader.getClass();
                    }
                    if (source.renameTo(target)) {
                        source.toString();
                        target.toString();
                    } else {
                        source.toString();
                        target.toString();
                    }
                    Loader movedLoader = Loader.get();
                    String[] movedSuffixes = DatabaseFiles.SUFFIXES;
                    movedLoader.getClass();
                }
            }
        }
    }

    /**
     * Thread count is clamped to between 2 and 4. With 8 cores, min(7, 4) gives 4. With 2 cores,
     * min(1, 4) gives 1, which max raises to 2. The flag is passed unchanged to
     * WorkerThreadFactory.
     */
    public static final ExecutorService createExecutor(boolean z) {
        WorkerThreadFactory workerThreadFactory = new WorkerThreadFactory(z);
        ExecutorService service = Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), workerThreadFactory);
        Intrinsics.checkNotNullExpressionValue(service, "newFixedThreadPool(...)");
        return service;
    }

    /**
     * Removes a key from a one-element context. A matching key leaves the empty context, and any
     * other key leaves the element unchanged.
     */
    public static CoroutineContext getAuthKey(Element contextElement, Key contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        return Intrinsics.areEqual(contextElement.getKey(), contextKey) ? EmptyCoroutineContext.INSTANCE : contextElement;
    }

    /**
     * A null view is ignored. Otherwise the path is normalized and turned into a URL before
     * loading.
     */
    public static void openArrayPromotionDialog(ImageView imageView, String str, int i) {
        if (imageView == null) {
            return;
        }
        String analyze = analyze(str);
        String url = buildImageUrl(analyze);
        // When the path yields no URL, any pending Glide request for the view is cleared first.
        // This keeps a late-finishing earlier load from overwriting the placeholder set next.
        if (url.isEmpty()) {
            RequestManager requestManager = Glide.with(imageView.getContext());
            requestManager.getClass();
            requestManager.clear(imageView);
            imageView.setImageResource(i);
            return;
        }
        // The placeholder is shown only when the view is empty. An image already on screen stays
        // visible while the new request runs.
        if (imageView.getDrawable() == null) {
            imageView.setImageResource(i);
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                .load(url).signature(new ObjectKey(imageVersion(analyze)))).dontAnimate()).error(i)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
    }

    /**
     * Parses the raw draw format and normalizes its split between front and back numbers by
     * lottery type. Missing keys fall back: issue to "no" and then to an empty string, and date to
     * "time" and then to an empty string.
     */
    public static HistoryRecord parseDrawHistoryRecord(String typeId, JSONObject object) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        String issue = object.optString("issue", object.optString("no", ""));
        String rawDate = object.optString("date", object.optString("time", ""));
        Intrinsics.checkNotNullExpressionValue(rawDate, "optString(...)");
        String date = StringsKt.trim(rawDate).toString();
        // Dates of ten or more characters are cut to their first ten, and slashes are replaced
        // with dashes, so yyyy/MM/dd hh:mm becomes yyyy-MM-dd. Shorter values keep any slashes.
        if (date.length() >= 10) {
            String day = date.substring(0, 10);
            Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
            date = StringReplacer.replace(day, "/", "-");
        }
        String year;
        // The year is the first four characters of the normalized date. When fewer than four are
        // present, the fixed text "未知" is used instead.
        if (date.length() >= 4) {
            year = date.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
        } else {
            year = "未知";
        }
        List numbers = parseIntList(object.optJSONArray("n"));
        List redNumbers = parseIntList(object.optJSONArray("r"));
        List backNumbers = parseIntList(object.optJSONArray("b"));
        List backTexts = parseStringList(object.optJSONArray("bText"));
        switch (typeId) {
            // Uses "n", or "r" when "n" is empty. The first ten numbers become the front and all
            // the rest become the back, so twenty numbers split 10/10. Any "b" array is ignored.
            case "kl8": {
                if (numbers.isEmpty()) {
                    numbers = redNumbers;
                }
                List front = CollectionUtils.take(numbers, 10);
                backNumbers = CollectionUtils.drop(numbers, 10);
                numbers = front;
                break;
            }
            // These types have no back numbers. Anything parsed from "b" is replaced with an empty
            // list.
            case "pl3":
            case "pl5":
            case "fc3d":
                if (numbers.isEmpty()) {
                    numbers = redNumbers;
                }
                backNumbers = EmptyList.INSTANCE;
                break;
            // The first six numbers form the front and only the seventh forms the back. Numbers
            // beyond the seventh are dropped, and "b" is ignored.
            case "qxc": {
                if (numbers.isEmpty()) {
                    numbers = redNumbers;
                }
                List front = CollectionUtils.take(numbers, 6);
                backNumbers = CollectionUtils.take(CollectionUtils.drop(numbers, 6), 1);
                numbers = front;
                break;
            }
            // Other types prefer a non-empty "r" over "n" and keep the "b" array as the back
            // numbers.
            default:
                if (!redNumbers.isEmpty()) {
                    numbers = redNumbers;
                }
                break;
        }
        Intrinsics.checkNotNull(issue);
        return new HistoryRecord(issue, date, year, numbers, backNumbers, backTexts, typeId, -1, kotlin.collections.SetsKt.emptySet(), kotlin.collections.SetsKt.emptySet());
    }

    /** Opens one of AppPageActivity's pages ("help", "data_notice", "play_guide", "risk"). */
    public static void openPage(Context context, String page) {
        context.startActivity(new Intent(context, AppPageActivity.class).putExtra("page", page));
    }

    /**
     * Shows the stored avatar through the same path normalization and cache key as other images.
     * It then sets the name returned by getDisplayName.
     */
    public static void bindUserProfile(ImageView avatarView, TextView nameView, int placeholder) {
        LoginState loginState = LoginState.ISLOGIN;
        openArrayPromotionDialog(avatarView, analyze(PrefsStore.getString("AVATAR")), placeholder);
        nameView.setText(getDisplayName());
    }

    /**
     * Returns an empty string for null, blank or the literal text "null". Otherwise it strips
     * every leading slash and then one "czt/" prefix. Example: "  //czt/a/b.png " is trimmed to
     * "//czt/a/b.png", loses its slashes to give "czt/a/b.png", and ends as "a/b.png".
     */
    public static String analyze(String str) {
        String trim = str == null ? "" : str.trim();
        if (trim.isEmpty() || trim.equals("null")) {
            return "";
        }
        while (trim.startsWith("/")) {
            trim = trim.substring(1);
        }
        String str2 = trim;
        if (str2.startsWith("czt/")) {
            str2 = str2.substring(4);
        }
        return str2;
    }

    /**
     * Returns an empty string for paths that fail isValidImagePath, which openArrayPromotionDialog
     * treats as "show placeholder". Paths that are not http(s) are appended to API_BASE_URL, and
     * the result goes through UrlRewriter.
     */
    public static String buildImageUrl(String str) {
        String path = analyze(str);
        if (!isValidImagePath(path)) {
            return "";
        }
        String resolveAssetUrl = UrlRewriter.resolveAssetUrl(!path.startsWith("http://") && !path.startsWith("https://")
                ? TextAppender.append(new StringBuilder(), AppUtils.API_BASE_URL, path) : path);
        // Appends v=<imageVersion>, using "&" when the rewritten URL already has a query and "?"
        // otherwise. Example: ".../a.png" becomes ".../a.png?v=1f3c" and ".../a.png?x=1" becomes
        // ".../a.png?x=1&v=1f3c".
        return new StringBuilder(resolveAssetUrl).append(resolveAssetUrl.contains("?") ? "&" : "?").append("v=").append(imageVersion(path)).toString();
    }

    /**
     * Builds a reduced copy of the payload. Sections missing from the input are left out of the
     * result rather than set to null.
     */
    public static JSONObject extractStoreSnapshot(JSONObject data) throws JSONException {
        Intrinsics.checkNotNullParameter(data, "data");
        JSONObject result = new JSONObject();
        JSONObject store = data.optJSONObject("store");
        if (store != null) {
            JSONObject storeCopy = new JSONObject();
            // Only these listed store keys are copied, and only when present. Other store fields
            // never reach the snapshot.
            for (String key : (List<String>) ListUtils.listOf(new String[]{"id", "slug", "name", "domain", "avatarUrl",
                    "avatarText", "intro", "city", "homeConfig"})) {
                if (store.has(key)) {
                    storeCopy.put(key, store.opt(key));
                }
            }
            result.put("store", storeCopy);
        }
        JSONObject application = data.optJSONObject("application");
        if (application != null) {
            // Each of the three sections is deep-copied by re-parsing its text. Later changes to
            // the input objects do not reach the snapshot.
            result.put("application", new JSONObject(application.toString()));
        }
        JSONObject qualificationApplication = data.optJSONObject("qualificationApplication");
        if (qualificationApplication != null) {
            result.put("qualificationApplication", new JSONObject(qualificationApplication.toString()));
        }
        JSONObject qualification = data.optJSONObject("qualification");
        if (qualification != null) {
            result.put("qualification", new JSONObject(qualification.toString()));
        }
        return result;
    }

    /**
     * The expected stream holds an int count followed by that many pairs of (UTF string URI,
     * boolean). An empty array yields an empty set without opening a stream.
     */
    public static final LinkedHashSet readContentUriTriggers(byte[] bytes) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        LinkedHashSet set = new LinkedHashSet<>();
        if (bytes.length != 0) {
            try (ByteArrayInputStream stream = new ByteArrayInputStream(bytes)) {
                try (ObjectInputStream input = new ObjectInputStream(stream)) {
                    int count = input.readInt();
                    for (int index = 0; index < count; index++) {
                        Uri uri = Uri.parse(input.readUTF());
                        boolean readBoolean = input.readBoolean();
                        Intrinsics.checkNotNull(uri);
                        set.add(new ContentUriTrigger(uri, readBoolean));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return set;
    }

    /**
     * Adding the empty context returns the element unchanged. Otherwise the given context is
     * folded onto the element, which acts as the starting accumulator.
     */
    public static CoroutineContext plusContext(Element contextElement, CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        if (coroutineContext == EmptyCoroutineContext.INSTANCE) {
            return contextElement;
        }
        return (CoroutineContext) coroutineContext.fold(contextElement, new FoldAccumulator(18));
    }

    /**
     * Hands one BooleanRef to three parties: the pre-draw listener, the runnable posted to run 160
     * ms later and the StoreTask on the IO scheduler. Whatever one of them writes to it, the
     * others read. The session string from concat goes to the background task.
     */
    public static void captureDecorView(TransformFunction callback, BaseActivity activity, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String session = concat();
        kotlin.jvm.internal.Ref.BooleanRef ready = new kotlin.jvm.internal.Ref.BooleanRef();
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        OnceOnPreDrawListener listener = new OnceOnPreDrawListener(ready, decorView);
        decorView.getViewTreeObserver().addOnPreDrawListener(listener);
        decorView.postDelayed(new TaskRunnable(ready, 1, decorView), 160L);
        SchedulerHolder.IO.execute(new StoreTask((Object) activity, (Object) name, (Object) session, (Object) callback, (Object) ready, (Object) decorView, 0));
    }

    public static void checkMainThread() {
        LotteryHelpers.requireState("Not in application's main thread", isMainThread());
    }

    /**
     * Returns the shared empty list for a null array. Entries that are missing or not numeric read
     * as -1 and are dropped together with real negatives. Example: [3, "x", -2, "7"] gives [3, 7].
     */
    public static List parseIntList(JSONArray array) {
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            int value = array.optInt(index, -1);
            if (value >= 0) {
                list.add(Integer.valueOf(value));
            }
        }
        return list;
    }

    /**
     * Orders records newest first. Differing non-empty dates decide by reversed string order,
     * which is chronological for same-format dates such as yyyy-MM-dd.
     */
    public static int locate(HistoryRecord historyRecord, HistoryRecord historyRecord2) {
        Intrinsics.checkNotNullParameter(historyRecord, "a");
        Intrinsics.checkNotNullParameter(historyRecord2, "b");
        if (historyRecord.getDate().length() > 0 && historyRecord2.getDate().length() > 0 && !Intrinsics.areEqual(historyRecord.getDate(), historyRecord2.getDate())) {
            return historyRecord2.getDate().compareTo(historyRecord.getDate());
        }
        String issue = historyRecord.getIssue();
        StringBuilder digits = new StringBuilder();
        int length = issue.length();
        for (int index = 0; index < length; index++) {
            char charAt = issue.charAt(index);
            if (Character.isDigit(charAt)) {
                digits.append(charAt);
            }
        }
        // Each issue is reduced to its digits before parsing. Example: "A105" and "A98" give 105
        // and 98, and 98 - 105 = -7 puts the first record first. The subtraction cannot overflow
        // because both values are non-negative.
        Integer number = NumberParser.toIntOrNull(digits.toString());
        String otherIssue = historyRecord2.getIssue();
        StringBuilder otherDigits = new StringBuilder();
        int otherLength = otherIssue.length();
        for (int index = 0; index < otherLength; index++) {
            char charAt = otherIssue.charAt(index);
            if (Character.isDigit(charAt)) {
                otherDigits.append(charAt);
            }
        }
        Integer otherNumber = NumberParser.toIntOrNull(otherDigits.toString());
        if (number != null && otherNumber != null && !number.equals(otherNumber)) {
            return otherNumber.intValue() - number.intValue();
        }
        // Used when either number fails to parse or both are equal. It falls back to reversed
        // plain string order of the issues.
        return historyRecord2.getIssue().compareTo(historyRecord.getIssue());
    }

    /**
     * A null array gives the shared empty list. Each entry is read as a string, trimmed, and kept
     * only when something remains, so blank entries are dropped.
     */
    public static List parseStringList(JSONArray array) {
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            String value = array.optString(index, "");
            Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
            String trimmed = StringsKt.trim(value).toString();
            if (trimmed.length() > 0) {
                list.add(trimmed);
            }
        }
        return list;
    }

    /**
     * Uses TimeUnit.convert, which truncates toward zero and clamps at the Long limits. Example:
     * 1500 milliseconds to seconds gives 1.
     */
    public static final long getVersionThreadHashcode(long j, TimeUnitHolder timeUnitHolder, TimeUnitHolder timeUnitHolder2) {
        Intrinsics.checkNotNullParameter(timeUnitHolder, "sourceUnit");
        Intrinsics.checkNotNullParameter(timeUnitHolder2, "targetUnit");
        return timeUnitHolder2.timeUnit.convert(j, timeUnitHolder.timeUnit);
    }

    /**
     * Copies the reader in 8192-char chunks until read reports -1. The reader is left open, so
     * closing it stays the caller's job.
     */
    public static final String readFully(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        String text = writer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    /**
     * Euclidean distance computed in double and narrowed to float. Example: (0,0) to (3,4) gives
     * 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Rounds half away from zero by adding plus or minus 0.5 and truncating. Examples: 2.5 gives
     * 3, -2.5 gives -3, and -2.4 gives -2.9, which truncates to -2.
     */
    public static int roundToInt(float f) {
        return (int) (f + (f < 0.0F ? -0.5F : 0.5F));
    }

    /**
     * Same formula as distance, for int coordinates.
     */
    public static float intDistance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Runs the runnable synchronously when already on the main thread, so the caller may see its
     * effects before this returns. From any other thread it is queued on the main looper and runs
     * later. The result of post is passed to requireState with its message.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        LotteryHelpers.requireState("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(runnable));
    }

    /**
     * Draws an upload badge in the square at (f, f2) with side f3. State "ready" draws nothing.
     */
    public static void query(Canvas canvas, float f, float f2, float f3, String str, int i) {
        Intrinsics.checkNotNullParameter(str, "state");
        if (str.equals("ready")) {
            return;
        }
        Paint paint = new Paint(1);
        float f4 = f3 / 2.0f;
        float f5 = f + f4;
        float f6 = f2 + f4;
        paint.setColor(Color.argb(165, 20, 27, 39));
        // A translucent dark disc of radius f3/2 sits behind the ring.
        canvas.drawCircle(f5, f6, f4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f3 * 0.07f);
        paint.setColor(Color.argb(100, 255, 255, 255));
        // The ring is inset 12% on each side and stroked at 7% of the side.
        RectF rectF = new RectF(f + (f3 * 0.12f), f2 + (f3 * 0.12f), f + (f3 * 0.88f), f2 + (f3 * 0.88f));
        canvas.drawOval(rectF, paint);
        paint.setColor(-1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The arc starts at the top and runs clockwise. "failed" fills the full circle, and
        // otherwise progress is clamped to 0..99 at 3.6 degrees per point. Example: 50 gives 180
        // degrees, and 150 is clamped to 99, giving 356.4.
        canvas.drawArc(rectF, -90.0f, str.equals("failed") ? 360.0f : LotteryHelpers.coerceInIntRange(i, 0, 99) * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(f3 * 0.28f);
        // The label is "重试" for failed, an ellipsis for queued, an arrow at 0 progress, and
        // otherwise the raw progress. The label is not clamped, so 150 prints as "150" over a
        // 356.4-degree arc.
        String str2 = str.equals("failed") ? "重试" : str.equals("queued") ? "…" : i == 0 ? "↑" : String.valueOf(i);
        // Shifting the baseline by half of descent plus ascent centers the glyphs vertically on
        // f6.
        canvas.drawText(str2, f5, f6 - ((paint.descent() + paint.ascent()) / 2.0f), paint);
    }

    /**
     * Does nothing when no TOKEN is stored. Otherwise it wraps a copy of the object as
     * {"code":0,"data":...} and hands it to a ReportTask on the IO scheduler.
     */
    public static void reportPageData(String name, JSONObject object) throws JSONException {
        Intrinsics.checkNotNullParameter(name, "name");
        LoginState loginState = LoginState.ISLOGIN;
        if (StringsKt.isBlank(PrefsStore.getString("TOKEN"))) {
            return;
        }
        String session = concat();
        // The copy and the string are built on the calling thread, so changes to the object after
        // this call do not alter what the background task sends.
        String body = new JSONObject().put("code", 0).put("data", new JSONObject(object.toString())).toString();
        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
        SchedulerHolder.IO.execute(new ReportTask(session, name, body, 0));
    }

    /**
     * Missing number keys read as 0 and a missing "time" reads as an empty string, so a partial
     * object still yields an entity.
     */
    public static final FuJian31Xuan7Entity ExtenderVersion(JSONObject jSONObject) {
        int n1 = jSONObject.optInt("n1");
        int n2 = jSONObject.optInt("n2");
        int n3 = jSONObject.optInt("n3");
        int n4 = jSONObject.optInt("n4");
        int n5 = jSONObject.optInt("n5");
        int n6 = jSONObject.optInt("n6");
        int n7 = jSONObject.optInt("n7");
        int no = jSONObject.optInt("no");
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new FuJian31Xuan7Entity(n1, n2, n3, n4, n5, n6, n7, no, optString);
    }

    /**
     * Null input changes nothing. Each field is written only when present and different from the
     * stored value, except for the avatar version described below.
     */
    public static void updateUserProfile(JSONObject object) {
        if (object != null) {
            String nickname = object.optString("nickname", "").trim();
            boolean empty = nickname.isEmpty();
            int changed = 1;
            if (!empty) {
                LoginState nickNameState = LoginState.NICK_NAME;
                if (!nickname.equals(PrefsStore.getString("NICK_NAME"))) {
                    nickNameState.save(nickname);
                }
            }
            // A valid avatar sets AVATAR_VERSION to the current time in both branches: when the
            // path differs, and when it matches and the key is present. Either way imageVersion
            // then returns a new value and Glide fetches again.
            String avatar = analyze(object.optString("avatar", ""));
            if (isValidImagePath(avatar)) {
                String normalized = analyze(avatar);
                LoginState loginState = LoginState.ISLOGIN;
                if (!normalized.equals(analyze(PrefsStore.getString("AVATAR")))) {
                    LoginState.AVATAR.save(normalized);
                    PrefsStore.putLong(System.currentTimeMillis(), "AVATAR_VERSION");
                } else {
                    changed = 0;
                }
                if (changed == 0 && object.has("avatar")) {
                    LoginState loginState1 = LoginState.ISLOGIN;
                    PrefsStore.putLong(System.currentTimeMillis(), "AVATAR_VERSION");
                }
            }
            // The short code follows the same rule as the nickname: blanks are ignored and equal
            // values are not written again.
            String shortCode = object.optString("shortCode", "").trim();
            if (!shortCode.isEmpty()) {
                LoginState shortCodeState = LoginState.SHORT_CODE;
                if (!shortCode.equals(PrefsStore.getString("SHORT_CODE"))) {
                    shortCodeState.save(shortCode);
                }
            }
        }
    }

    /**
     * Same defaults as ExtenderVersion: number keys missing read as 0 and a missing time reads as
     * an empty string.
     */
    public static final GuangDong36Xuan7Entity galleryItemValue(JSONObject jSONObject) {
        int n1 = jSONObject.optInt("n1");
        int n2 = jSONObject.optInt("n2");
        int n3 = jSONObject.optInt("n3");
        int n4 = jSONObject.optInt("n4");
        int n5 = jSONObject.optInt("n5");
        int n6 = jSONObject.optInt("n6");
        int n7 = jSONObject.optInt("n7");
        int no = jSONObject.optInt("no");
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new GuangDong36Xuan7Entity(n1, n2, n3, n4, n5, n6, n7, no, optString);
    }

    /**
     * Joins a fixed service address, the stored uid and the stored TOKEN with newlines. StoreTask
     * and ReportTask receive the result as their session.
     */
    public static String concat() {
        LoginState loginState = LoginState.ISLOGIN;
        return "https://api.shop.example/\n" + PrefsStore.getString("uid") + "\n" + PrefsStore.getString("TOKEN");
    }

    /**
     * Reads only n1 to n5, plus the issue number and time, with the same missing-key defaults as
     * the seven-number parsers.
     */
    public static final HuaDong15Xuan5Entity parseHuaDong15Xuan5(JSONObject jSONObject) {
        int n1 = jSONObject.optInt("n1");
        int n2 = jSONObject.optInt("n2");
        int n3 = jSONObject.optInt("n3");
        int n4 = jSONObject.optInt("n4");
        int n5 = jSONObject.optInt("n5");
        int no = jSONObject.optInt("no");
        String optString = jSONObject.optString("time");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return new HuaDong15Xuan5Entity(n1, n2, n3, n4, n5, no, optString);
    }

    /**
     * Marks the option whose position equals selectedIndex as selected. An index outside the list
     * leaves every row unselected. The callback receives onSelected, the activity and the lottery
     * name.
     */
    public static void showPosterCopyDialog(BaseActivity activity, String lotteryName, List options, int selectedIndex, TransformFunction onSelected) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(options, "options");
        String title = lotteryName.concat("开奖海报文案");
        ArrayList list = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(options));
        Iterator iterator = options.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The index can only become negative by wrapping past Integer.MAX_VALUE. In that case
            // the helper throws before any row is mislabeled.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            PosterCopyOption option = (PosterCopyOption) next;
            boolean selected = index == selectedIndex;
            list.add(new Item(option.title, option.text, selected));
            index = nextIndex;
        }
        OptionDialogs.showOptionList(activity, title,
                "上下滑动查看全部文案；选择后会替换海报文案并复制。",
                list, new PosterCopyCallback(onSelected, activity, lotteryName));
    }

    /**
     * Reads the already-normalized format, with no date reformatting and no per-type split. A
     * "typeId" stored in the object overrides the parameter, and missing issue and date read as
     * empty strings.
     */
    public static HistoryRecord parseHistoryRecord(String typeId, JSONObject object) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        String issue = object.optString("issue");
        Intrinsics.checkNotNullExpressionValue(issue, "optString(...)");
        String date = object.optString("date");
        Intrinsics.checkNotNullExpressionValue(date, "optString(...)");
        String year = object.optString("year", "未知");
        Intrinsics.checkNotNullExpressionValue(year, "optString(...)");
        List frontNumbers = parseIntList(object.optJSONArray("frontNumbers"));
        List backNumbers = parseIntList(object.optJSONArray("backNumbers"));
        List backTexts = parseStringList(object.optJSONArray("backTextNumbers"));
        String recordType = object.optString("typeId", typeId);
        Intrinsics.checkNotNullExpressionValue(recordType, "optString(...)");
        return new HistoryRecord(issue, date, year, frontNumbers, backNumbers, backTexts, recordType, -1, kotlin.collections.SetsKt.emptySet(), kotlin.collections.SetsKt.emptySet());
    }

    /**
     * Serializes the plan to JSON and passes it as the string extra "traditional_split_plan". The
     * decorator adds its own extras before the activity starts.
     */
    public static void openTraditionalSplit(Context context, TraditionalSplitPlan plan, StoreBrandContext decorator) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        AppUtils.ensureValid(plan);
        JSONArray matches = new JSONArray();
        for (TraditionalSplitMatch match : (ArrayList<TraditionalSplitMatch>) plan.matches) {
            JSONObject matchJson = new JSONObject().put("position", match.position).put("home", match.home).put("away", match.away);
            JSONArray picks = new JSONArray();
            for (TraditionalSplitPosition pick : (List<TraditionalSplitPosition>) match.picks) {
                // In org.json, put with a null value removes the key, so any null field is absent
                // from the JSON rather than present as null.
                picks.put(new JSONObject().put("label", pick.label).put("values", new JSONArray(pick.values)));
            }
            matches.put(matchJson.put("picks", picks));
        }
        JSONObject planJson = new JSONObject().put("type", plan.type).put("mode", plan.mode).put("issue", plan.issue)
                .put("fold", plan.fold).put("matches", matches);
        Intent intent = new Intent(context, TraditionalFootballSplitActivity.class)
                .putExtra("traditional_split_plan", planJson.toString());
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        decorator.writeToIntent(intent);
        context.startActivity(intent);
    }

    /**
     * Looks up a key in a one-element context: the element when its key matches, otherwise null.
     */
    public static Element getElement(Element contextElement, Key contextKey) {
        Intrinsics.checkNotNullParameter(contextKey, "key");
        if (Intrinsics.areEqual(contextElement.getKey(), contextKey)) {
            return contextElement;
        }
        return null;
    }

    /**
     * Starts AppPageActivity with the given "page" extra, like openPage.
     */
    public static void addNewActivity(Context context, String str) {
        Intent putExtra = new Intent(context, AppPageActivity.class).putExtra("page", str);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        context.startActivity(putExtra);
    }

    /**
     * For the stored avatar path, a positive AVATAR_VERSION is used, so the key changes whenever
     * the profile update bumps it. Any other path gets the hex of its hashCode, which stays the
     * same for the same path across calls.
     */
    public static String imageVersion(String str) {
        String analyze = analyze(str);
        long version = LoginState.AVATAR_VERSION.getLong();
        if (version > 0L && analyze.equals(analyze(PrefsStore.getString("AVATAR")))) {
            return String.valueOf(version);
        }
        return Integer.toHexString(analyze.hashCode());
    }

    /**
     * Inverse of intToState: codes follow the enum's ordinal order, so reordering State
     * constants changes the stored ints. Both methods must change together.
     */
    public static final int stateToInt(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            // Ordinals 1 to 4 return through this variable. Example: ordinal 3 sets value to 3,
            // the next test fails, and value is returned. Ordinal 5 returns directly, and anything
            // higher throws.
            int value = 1;
            if (ordinal != 1) {
                value = 2;
                if (ordinal != 2) {
                    value = 3;
                    if (ordinal != 3) {
                        value = 4;
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                throw new EnumSwitchError(7);
                            }
                            return 5;
                        }
                    }
                }
            }
            return value;
        }
        return 0;
    }

    /**
     * Sums the elements, so the result ignores order. Example: [1, 2, 3] and [3, 2, 1] both give
     * 6. An empty array gives 0, and sums past the int range wrap.
     */
    public static int hashSet(int[] iArr) {
        int i = 0;
        for (int i2 : iArr) {
            i += i2;
        }
        return i;
    }

    /**
     * Builds a placeholder that keeps only the issue number. It has -10 in all seven number slots
     * and an empty time.
     */
    public static final FuJian31Xuan7Entity emptyFuJian31Xuan7(int no) {
        return new FuJian31Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }

    /**
     * Bit 2 of flags selects a non-daemon thread, and other bits are ignored. Example: flags 0
     * makes a daemon thread, and flags 2 makes one that keeps the process alive. The thread starts
     * before this returns.
     */
    public static void withContext(String name, ResultSupplier block, int flags) {
        int daemon = (flags & 2) != 0 ? 0 : 1;
        Thread thread = new Thread(block::invoke);
        if (daemon != 0) {
            thread.setDaemon(true);
        }
        thread.setName(name);
        thread.start();
    }

    public static final GuangDong36Xuan7Entity emptyGuangDong36Xuan7(int no) {
        return new GuangDong36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }

    /**
     * Below API 28, or for empty bytes, returns an IntBitSet built from null. Unlike
     * readContentUriTriggers, read errors are not caught and propagate to the caller.
     */
    public static final IntBitSet readIntBitSet(byte[] bytes) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        if (Build.VERSION.SDK_INT >= 28 && bytes.length != 0) {
            try (ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                 ObjectInputStream input = new ObjectInputStream(stream)) {
                int firstCount = input.readInt();
                int[] first = new int[firstCount];
                for (int index = 0; index < firstCount; index++) {
                    first[index] = input.readInt();
                }
                int secondCount = input.readInt();
                int[] second = new int[secondCount];
                for (int index = 0; index < secondCount; index++) {
                    second[index] = input.readInt();
                }
                // The stream holds the first int list and then the second, but they are passed to
                // IntBitSets.of as (second, first). Writers and readers must keep this order.
                return IntBitSets.of(second, first);
            }
        }
        return new IntBitSet(null);
    }

    /**
     * Builds a placeholder that keeps only the issue number. It has -10 in all five number slots
     * and an empty time.
     */
    public static final HuaDong15Xuan5Entity emptyHuaDong15Xuan5(int no) {
        return new HuaDong15Xuan5Entity(-10, -10, -10, -10, -10, no, "");
    }

    /**
     * Runs the cheapest checks first and hashes only after the size checks pass. Each failure
     * throws IllegalStateException with a user-facing message, and returning normally means every
     * check passed.
     */
    public static void verifyApk(Context context, File file, JSONObject item, String expectedHash)
            throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(item, "item");
        long length = file.length();
        // The accepted length is 1 to 262144000 bytes inclusive. An empty file fails here before
        // the size the item expects is looked at.
        if (1L > length || length >= 262144001L) {
            throw new IllegalStateException("安装包大小异常");
        }
        // The expected size comes from "fileSize", or "file_size" as fallback. It is checked only
        // when positive, so an item without either key skips this comparison.
        long expectedSize = item.optLong("fileSize", item.optLong("file_size"));
        if (expectedSize > 0L && expectedSize != file.length()) {
            throw new IllegalStateException("安装包大小不一致");
        }
        // The file is streamed through SHA-256 in 32 KB chunks, so memory use does not grow with
        // file size. The stream is closed even when a read fails.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] buffer = new byte[32768];
            while (true) {
                int read = stream.read(buffer);
                if (read < 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        }
        byte[] hash = digest.digest();
        Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
        // The digest is joined to text and compared for exact equality, so a hash that differs
        // only in letter case is rejected.
        if (!Intrinsics.areEqual(ArrayUtils.joinToString(hash, new ValueMapper(20)), expectedHash)) {
            throw new IllegalStateException("安装包校验失败，请重新下载");
        }
        int sdk = Build.VERSION.SDK_INT;
        // Signing certificates on API 28+, legacy signatures below.
        int flags;
        if (sdk >= 28) {
            flags = 134217728;
        } else {
            flags = 64;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), flags);
        if (packageArchiveInfo == null) {
            throw new IllegalStateException("无法识别安装包");
        }
        // The app's own package info is read with the same flags. Its signers are then compared
        // with the archive's.
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), flags);
        if (!Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
            throw new IllegalStateException("安装包与当前 App 不匹配，已阻止安装");
        }
        long longVersionCode;
        if (sdk >= 28) {
            longVersionCode = packageArchiveInfo.getLongVersionCode();
        } else {
            longVersionCode = packageArchiveInfo.versionCode;
        }
        // The archive's version code must equal "vCode", or "v_code" as fallback, and must also be
        // greater than 197. An item with neither key gives -1, which cannot match.
        if (longVersionCode != item.optInt("vCode", item.optInt("v_code", -1)) || longVersionCode <= 197L) {
            throw new IllegalStateException("安装包版本不正确，已阻止安装");
        }
        Signature[] archiveSigners = null;
        Signature[] installedSigners;
        if (sdk >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo != null) {
                installedSigners = signingInfo.getApkContentsSigners();
            } else {
                installedSigners = null;
            }
        } else {
            installedSigners = packageInfo.signatures;
        }
        if (sdk >= 28) {
            SigningInfo signingInfo = packageArchiveInfo.signingInfo;
            if (signingInfo != null) {
                archiveSigners = signingInfo.getApkContentsSigners();
            }
        } else {
            archiveSigners = packageArchiveInfo.signatures;
        }
        // Both signer lists must be non-empty and equal as sets, so order and repeats do not
        // matter. A missing SigningInfo on either side fails here.
        if (installedSigners == null || installedSigners.length == 0 || archiveSigners == null || archiveSigners.length == 0
                || !ArrayUtils.toSet(installedSigners).equals(ArrayUtils.toSet(archiveSigners))) {
            throw new IllegalStateException("安装包签名不一致，已阻止安装");
        }
    }

    /**
     * Returns the trimmed stored nickname. A blank nickname, or one equal to a fixed sentinel
     * name, shows the default "示例用户" instead.
     */
    public static String getDisplayName() {
        LoginState loginState = LoginState.ISLOGIN;
        String c = PrefsStore.getString("NICK_NAME");
        return (c.trim().isEmpty() || c.trim().equals("shop.example")) ? "示例用户" : c.trim();
    }

    /**
     * Compare-and-set of a future's listener list. It returns whether the swap happened.
     */
    public abstract boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    /**
     * Compare-and-set of a future's value. It returns whether the swap happened.
     */
    public abstract boolean compareAndSetValue(FutureState future, Object expect, Object update);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    /**
     * Compare-and-set of a future's waiter list. It returns whether the swap happened.
     */
    public abstract boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update);

    public abstract void applyTo(DrawTarget drawTarget, float f, float f2);

    /**
     * Read by isVersionAtLeast. Its major and minor are compared against the required ones.
     */
    public abstract FunctionReference getVersion();
}
