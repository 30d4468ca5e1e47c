/*
 * Static helpers that serve several unrelated features of the app. The areas are Glide
 * image-header probing, directional focus geometry, theme and camera-quirk settings, SQLite index
 * and foreign-key reading, keystore encryption of the login token, avatar file handling,
 * trend-view restyling, local-list JSON merging, an RxJava blocking subscribe, and RGB-to-YUV
 * conversion. Y writes avatars only into the directory from o(), and N and n accept only files
 * there, so the three must agree on its path and on the "avatar-" / ".jpg" naming. Token storage
 * in X relies on p, which relies on the keystore key from x under a single alias. The restyling
 * helpers append undo tasks to a caller-owned list, so the caller can revert every change later.
 * The static flag a is shared process-wide by h0.
 */
package com.bumptech.glide;

import app.account.handler.LoginStateKt;

import app.AppContext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.bumptech.glide.util.ByteBufferUtil;

import kotlin.collections.builders.ListBuilder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import camerastate.CombinedStateCallback;
import camerastate.NoOpStateCallback;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import app.check.Checks;

import kotlin.io.CloseableKt;

import collections.ArrayOps;
import java.util.Collection;
import collections.ByteArrayOps;
import collections.ListOps;
import collections.MapOps;
import collections.Sizes;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.module.GlideModule;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendView;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import compare.EntryComparator;

import io.reactivex.internal.disposables.DisposableHelper;

import failures.FailureFactory;

import format.ByteFormatter;

import functions.Requires;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import motion.ViewMotion;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.observers.BlockingObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result.Failure;

import app.util.LoginState;
import app.util.PrefsStore;

import quirks.DeviceQuirk;
import quirks.QuirkConfig;

import ranges.IntSpan;
import ranges.IntStepIterator;
import app.charrange.IntSteps;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;

import schema.ForeignKeyColumn;
import schema.IndexInfo;

import sqlite.Connection;
import sqlite.Statement;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import support.StringJoin;

import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;

import text.Encodings;
import text.Prefixes;
import app.text.Texts;

import app.merchant.trend.ActionTask;
import app.merchant.trend.BaseCalendarView;
import app.merchant.trend.ViewUpdateTask;
import app.merchant.trend.UiActionTask;
import app.merchant.trend.TextSizeTask;
import app.merchant.trend.TrendImageStyle;

import kotlin.jdk7.AutoCloseableKt;
import util.Logs;

/**
 * Abstract holder of the static helpers; subclasses implement the ViewMotion members B, E and F,
 * and nothing in the static code calls them.
 */
public abstract class e_2 implements ViewMotion {
    /**
     * Whether calling suppressLayout below API 29 is still worth trying; h0 clears it for good on
     * the first NoSuchMethodError, and it is a plain static with no synchronization.
     */
    public static boolean a = true;

    /**
     * Builds a list of random draws from w(), one per element of the span 1..10 with step 1. Any
     * exception stops the loop and returns the draws made so far rather than propagating.
     */
    public static final ArrayList A() {
        ArrayList result = new ArrayList<>();
        try {
            IntSteps steps = new IntSpan(1, 10, 1);
            ArrayList added = new ArrayList<>(Sizes.sizeOf(steps));
            Iterator iterator = steps.iterator();
            while (((IntStepIterator) iterator).hasNext) {
                ((IntStepIterator) iterator).nextInt();
                // Only result matters here; the Boolean added to the second list is never read.
                added.add(Boolean.valueOf(result.add(w())));
            }
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Asks each parser in list order for the image type and returns the first answer that is not
     * UNKNOWN; a null stream or no parser answering gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType C(ArrayList parsers, InputStream stream, ArrayPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // mark/reset is needed so every parser starts reading from the same byte, so a stream that
        // cannot mark is wrapped in a buffered stream backed by the array pool.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, pool);
        }
        // 5242880 bytes is 5 × 1024 × 1024; a parser reading past this limit would make the later
        // reset fail with an IOException.
        stream.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(stream);
            } finally {
                // Reset runs in finally so the stream is rewound even when a parser throws, though
                // the exception itself still propagates and ends the search.
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * ByteBuffer variant of C: parsers are tried in order and the buffer is rewound after each
     * one, so every parser sees the data from position zero.
     */
    public static ImageHeaderParser.ImageType D(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(buffer);
            } finally {
                ByteBufferUtil.rewind(buffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Directions: 17 left, 33 up, 66 right, 130 down.
    public static boolean G(int direction, Rect source, Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        // Any direction outside the four codes is rejected, and every other
                        // geometry helper here uses the same guard.
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int sourceTop = source.top;
                    int destTop = dest.top;
                    if ((sourceTop < destTop || source.bottom <= destTop) && source.bottom < dest.bottom) {
                        return true;
                    }
                } else {
                    int sourceLeft = source.left;
                    int destLeft = dest.left;
                    if ((sourceLeft < destLeft || source.right <= destLeft) && source.right < dest.right) {
                        return true;
                    }
                }
            } else {
                int sourceBottom = source.bottom;
                int destBottom = dest.bottom;
                if ((sourceBottom > destBottom || source.top >= destBottom) && source.top > dest.top) {
                    return true;
                }
            }
        } else {
            int sourceRight = source.right;
            int destRight = dest.right;
            if ((sourceRight > destRight || source.left >= destRight) && source.left > dest.left) {
                return true;
            }
        }
        return false;
    }

    /**
     * Derives a per-user key as the SHA-256 of "uid|ACCOUNT" read from PrefsStore, rendered
     * through ByteFormatter(10); W uses it as the preference key for a user's feedback history. An
     * absent uid or account still hashes whatever strings PrefsStore returns.
     */
    public static String H() throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        LoginState loginKey = LoginState.ISLOGIN;
        byte[] bytes = StringJoin.concat(PrefsStore.getString("uid"), "|", PrefsStore.getString("ACCOUNT")).getBytes(Encodings.UTF_8);
        Checks.checkValue(bytes, "getBytes(...)");
        byte[] hash = digest.digest(bytes);
        Checks.checkValue(hash, "digest(...)");
        return ByteArrayOps.joinToString(hash, new ByteFormatter(10));
    }

    public static List I(Object item) {
        List list = Collections.singletonList(item);
        Checks.checkValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Reads a string-array resource id stored under key in the bundle and loads that array. A
     * missing key, the -1 sentinel, or an id that does not resolve all give an empty array, and
     * the last two are logged.
     */
    public static String[] J(Context context, Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            return new String[0];
        }
        int resId = bundle.getInt(key, -1);
        if (resId == -1) {
            Logs.log(5, "QuirkSettingsLoader");
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(resId);
        } catch (Resources.NotFoundException e) {
            Logs.log(5, "QuirkSettingsLoader");
            return new String[0];
        }
    }

    /**
     * Gap along the direction of travel between source's leading edge and dest's near edge, never
     * negative. For down, source.bottom 100 and dest.top 150 give 50; overlapping rects give 0.
     */
    public static int K(int direction, Rect source, Rect dest) {
        int far;
        int near;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    far = dest.top;
                    near = source.bottom;
                } else {
                    far = dest.left;
                    near = source.right;
                }
            } else {
                far = source.top;
                near = dest.bottom;
            }
        } else {
            far = source.left;
            near = dest.right;
        }
        return Math.max(0, far - near);
    }

    /**
     * Merges the user's saved list (JSON) with the built-in default list. The result has the
     * default entries in default order, then saved entries of unknown type. Saved entries keep
     * only their visibility; name and type always come from the defaults.
     */
    public static final ArrayList L(String savedJson) {
        ArrayList saved = t(savedJson);
        // If this literal ever failed to parse, t would return an empty list and the method would
        // fall back to returning the saved list unchanged.
        ArrayList defaults = t("[{\"name\":\"\u5927\u4e50\u900f\",\"type\":\"dlt\",\"show\":true},{\"name\":\"\u4e03\u661f\u5f69\",\"type\":\"qxc\",\"show\":true},{\"name\":\"\u6392\u5217\u4e09\",\"type\":\"pls\",\"show\":true},{\"name\":\"\u6392\u5217\u4e94\",\"type\":\"plw\",\"show\":true},{\"name\":\"\u798f\u5efa22\u90095\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"\u798f\u5efa31\u90097\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"\u798f\u5efa36\u90097\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"\u9ed1\u9f99\u6c5f6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"\u6d77\u53574+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"\u6c5f\u82cf7\u4f4d\u6570\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"\u6d59\u6c5f20\u90095\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"\u53cc\u8272\u7403\",\"type\":\"ssq\",\"show\":true},{\"name\":\"\u4e03\u4e50\u5f69\",\"type\":\"qlc\",\"show\":true},{\"name\":\"\u798f\u5f693D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"\u5feb\u4e508\",\"type\":\"kl8\",\"show\":true},{\"name\":\"\u4e1c\u65b96+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"\u5e7f\u897f\u5feb\u4e50\u53cc\u5f69\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"\u6cb3\u531720\u90095\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"\u6cb3\u5317\u6392\u5217\u4e94\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"\u6cb3\u5317\u6392\u5217\u4e03\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"\u534e\u4e1c15\u90095\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"\u9ed1\u9f99\u6c5f22\u90095\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"\u9ed1\u9f99\u6c5f36\u90097\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"\u9ed1\u9f99\u6c5fP62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"\u6cb3\u535722\u90095\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"\u4e0a\u6d77\u5929\u5929\u5f69\u90094\",\"type\":\"shttcx4\",\"show\":false}]");
        if (defaults.isEmpty()) {
            return saved;
        }
        int capacity = MapOps.capacityFor(Sizes.sizeOf(saved));
        // The map starts with capacity at least 16, however small the saved list is.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap savedByType = new LinkedHashMap<>(initialCapacity);
        for (Object item : saved) {
            // Keyed by type, so when saved data holds the same type twice the later entry's
            // visibility wins.
            savedByType.put(((LocalListItemEntity) item).getType(), item);
        }
        // Default entries in default order, keeping the saved visibility where one exists.
        ArrayList merged = new ArrayList<>();
        for (LocalListItemEntity entity : (ArrayList<LocalListItemEntity>) defaults) {
            LocalListItemEntity savedEntity = (LocalListItemEntity) savedByType.get(entity.getType());
            // Example: default show=false and saved show=true for the same type yields show=true;
            // a type absent from saved keeps the default's value.
            merged.add(new LocalListItemEntity(entity.getName(), savedEntity != null ? savedEntity.getShow() : entity.getShow(),
                    entity.getType()));
        }
        // Saved entries whose type is not among the defaults go last.
        ArrayList extras = new ArrayList<>();
        // Unknown types are kept in their saved order and are not de-duplicated, unlike entries
        // whose type matches a default.
        outer: for (Object item : saved) {
            LocalListItemEntity entity = (LocalListItemEntity) item;
            if (!defaults.isEmpty()) {
                for (LocalListItemEntity defaultEntity : (ArrayList<LocalListItemEntity>) defaults) {
                    if (Checks.areEqual(defaultEntity.getType(), entity.getType())) {
                        continue outer;
                    }
                }
            }
            extras.add(item);
        }
        for (LocalListItemEntity entity : (ArrayList<LocalListItemEntity>) extras) {
            merged.add(entity);
        }
        return merged;
    }

    /**
     * Distance between centers across the direction of travel. Left and right compare vertical
     * centers; up and down compare horizontal centers. For example, a source with top 0 and height
     * 100 has center 50; against a dest with top 80 and height 40 (center 100) the result is 50.
     */
    public static int M(int direction, Rect source, Rect dest) {
        if (direction != 17) {
            int left;
            int center;
            int destLeft;
            if (direction == 33) {
                left = source.left;
                // Integer halving floors, so a width of 101 contributes 50 to the center.
                center = source.width() / 2 + left;
                destLeft = dest.left;
                return Math.abs(center - (dest.width() / 2 + destLeft));
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                left = source.left;
                center = source.width() / 2 + left;
                destLeft = dest.left;
                return Math.abs(center - (dest.width() / 2 + destLeft));
            }
        }
        int top = source.top;
        int center = source.height() / 2 + top;
        int destTop = dest.top;
        return Math.abs(center - (dest.height() / 2 + destTop));
    }

    /**
     * Returns the file only if its canonical form sits directly in the o() directory, is named
     * "avatar-…" with extension jpg, and exists as a regular file; otherwise null.
     * Canonicalization resolves ".." and symlinks before the parent comparison, so such paths are
     * judged by where they really point.
     */
    public static File N(String path) {
        try {
            Checks.checkParameter(path, "path");
            Object canonicalFile;
            try {
                canonicalFile = new File(path).getCanonicalFile();
            } catch (Throwable e) {
                // A failed canonicalization is wrapped as a Failure value rather than thrown, and
                // is treated below as "not accepted".
                canonicalFile = FailureFactory.create(e);
            }
            boolean failed = canonicalFile instanceof Failure;
            File result = null;
            File candidate = (File) (failed ? null : canonicalFile);
            // Only avatar JPEGs directly inside the media cache directory are accepted.
            if (candidate != null && Checks.areEqual(candidate.getParentFile(), o().getCanonicalFile())) {
                String name = candidate.getName();
                Checks.checkValue(name, "getName(...)");
                if (Prefixes.startsWith(name, "avatar-", false)) {
                    String fileName = candidate.getName();
                    Checks.checkValue(fileName, "getName(...)");
                    if (Texts.extension(fileName, "").equals("jpg") && candidate.isFile()) {
                        result = candidate;
                    }
                }
            }
            return result;
        } catch (Throwable error) {
            // rethrow lets a checked exception escape without a throws clause; callers of N must
            // still expect IOException from getCanonicalFile on o().
            throw rethrow(error);
        }
    }

    /**
     * Loads a class by name and builds it with its public-or-declared no-arg constructor. It fails
     * with IllegalArgumentException if the class is missing, and with RuntimeException if
     * construction fails or the object is not a GlideModule.
     */
    public static GlideModule O(String className) {
        Object instance;
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
            instance = moduleClass;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            instance = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // i0 always throws, so the throw on the next line only satisfies the compiler and
            // never runs.
            i0(moduleClass, e);
            throw null;
        } catch (IllegalAccessException e) {
            i0(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            i0(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            i0(moduleClass, e);
            throw null;
        }
        if (!(instance instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
        return (GlideModule) instance;
    }

    /**
     * Reads all remaining rows of an already prepared statement with columns id, seq, from and to
     * into ForeignKeyColumn values. It returns them in ForeignKeyColumn's natural order. The
     * statement is stepped to exhaustion but not closed here.
     */
    public static final List P(Statement statement) {
        int idColumn = d_2.findColumnIndex(statement, "id");
        int seqColumn = d_2.findColumnIndex(statement, "seq");
        int fromColumn = d_2.findColumnIndex(statement, "from");
        int toColumn = d_2.findColumnIndex(statement, "to");
        ListBuilder builder = new ListBuilder(10);
        while (statement.step()) {
            int id = (int) statement.getLong(idColumn);
            int seq = (int) statement.getLong(seqColumn);
            String from = statement.getText(fromColumn);
            String to = statement.getText(toColumn);
            builder.add(new ForeignKeyColumn(from, id, to, seq));
        }
        return ListOps.sorted(i(builder));
    }

    public static final IndexInfo Q(Connection connection, String indexName, boolean unique) throws Exception {
        // The index name is inserted between backticks as given, so a name containing a backtick
        // changes the SQL text.
        Statement statement = connection.prepare("PRAGMA index_xinfo(`" + indexName + "`)");
        missing: {
            IndexInfo info;
            try {
                int seqnoColumn = d_2.findColumnIndex(statement, "seqno");
                int cidColumn = d_2.findColumnIndex(statement, "cid");
                int nameColumn = d_2.findColumnIndex(statement, "name");
                int descColumn = d_2.findColumnIndex(statement, "desc");
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break missing;
                }
                LinkedHashMap columns = new LinkedHashMap<>();
                LinkedHashMap orders = new LinkedHashMap<>();
                while (statement.step()) {
                    // Negative cid marks the rowid, which is not a real column.
                    if ((int) statement.getLong(cidColumn) < 0) {
                        continue;
                    }
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.getText(nameColumn);
                    // A desc value greater than zero marks a descending key column; 0 gives ASC.
                    String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                    // Both maps are keyed by seqno, so the names and orders of one key position
                    // stay paired after each is sorted separately.
                    columns.put(seqno, columnName);
                    orders.put(seqno, order);
                }
                Iterable sortedColumns = ListOps.sortedWith(columns.entrySet(), new EntryComparator(2));
                ArrayList columnNames = new ArrayList<>(Sizes.sizeOf(sortedColumns));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columnList = ListOps.toList(columnNames);
                Iterable sortedOrders = ListOps.sortedWith(orders.entrySet(), new EntryComparator(3));
                ArrayList orderNames = new ArrayList<>(Sizes.sizeOf(sortedOrders));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List orderList = ListOps.toList(orderNames);
                info = new IndexInfo(indexName, unique, columnList, orderList);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the statement and attaches any close failure to e as
                    // suppressed, so the original error is what propagates.
                    AutoCloseableKt.closeFinally(statement, e);
                }
            }
            statement.close();
            return info;
        }
        statement.close();
        return null;
    }

    /**
     * Sets items[fromIndex] through items[toIndex - 1] to null; when fromIndex >= toIndex nothing
     * changes.
     */
    public static final void R(int fromIndex, int toIndex, Object[] items) {
        Checks.checkParameter(items, "<this>");
        for (; fromIndex < toIndex; fromIndex++) {
            items[fromIndex] = null;
        }
    }

    /**
     * Resolves a theme attribute, following references to the final value; returns null when the
     * theme does not define it.
     */
    public static TypedValue S(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Only a boolean-typed attribute is read; an attribute that is missing or has another type
     * falls back to defaultValue.
     */
    public static boolean T(Context context, int attr, boolean defaultValue) {
        TypedValue value = S(context, attr);
        // 18 is TypedValue.TYPE_INT_BOOLEAN.
        if (value != null && value.type == 18) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * Turns class names into classes implementing DeviceQuirk. Names that are not found, or that
     * name a class of another type, are logged and skipped. A repeated name yields one entry.
     */
    public static HashSet U(String[] classNames) {
        HashSet quirks = new HashSet<>();
        for (String className : classNames) {
            Class quirkClass;
            try {
                Class<DeviceQuirk> quirkType = DeviceQuirk.class;
                quirkClass = Class.forName(className);
                if (!quirkType.isAssignableFrom(quirkClass)) {
                    Logs.log(5, "QuirkSettingsLoader");
                    quirkClass = null;
                }
            } catch (ClassNotFoundException e) {
                Logs.log(5, "QuirkSettingsLoader");
                quirkClass = null;
            }
            if (quirkClass != null) {
                quirks.add(quirkClass);
            }
        }
        return quirks;
    }

    /**
     * Like S, but a missing attribute is an error whose message names the component and the
     * attribute's resource name.
     */
    public static TypedValue V(Context context, int attr, String componentName) {
        TypedValue value = S(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /**
     * Returns the signed-in user's feedback history stored under the key from H(). A signed-out
     * user gets an empty array, and so does any failure in H, in the preference read, or in JSON
     * parsing.
     */
    public static JSONArray W(Context context) {
        Checks.checkParameter(context, "c");
        if (!LoginStateKt.isLoggedIn()) {
            return new JSONArray();
        }
        Object history;
        try {
            history = new JSONArray(context.getSharedPreferences("merchant-feedback-history", 0).getString(H(), "[]"));
        } catch (Throwable e) {
            history = FailureFactory.create(e);
        }
        JSONArray empty = new JSONArray();
        return (JSONArray) (history instanceof Failure ? empty : history);
    }

    /**
     * Saves the login token encrypted by p under "TOKEN" in the package-named preferences. A null
     * or empty token clears the entry.
     */
    public static void X(String token) {
        if (token == null) {
            token = "";
        }
        if (token.isEmpty()) {
            Context mContext = BaseApplication.mContext;
            mContext.getSharedPreferences(mContext.getPackageName(), 0).edit().remove("TOKEN").apply();
            return;
        }
        String encrypted = p(token, false);
        // When encryption fails the entry is removed, so an earlier token does not stay behind
        // next to a new login.
        if (encrypted == null) {
            Context mContext = BaseApplication.mContext;
            mContext.getSharedPreferences(mContext.getPackageName(), 0).edit().remove("TOKEN").apply();
            return;
        }
        Context mContext = BaseApplication.mContext;
        mContext.getSharedPreferences(mContext.getPackageName(), 0).edit().putString("TOKEN", encrypted).apply();
    }

    /**
     * Writes bitmap as a JPEG avatar into o() and returns the file, scaling so the longer side is
     * at most maxSize. The image is never enlarged and each side is at least 1 pixel. Example:
     * 4000×3000 with maxSize 1000 gives scale 0.25 and a 1000×750 output.
     */
    public static File Y(Bitmap bitmap, int maxSize) throws IOException {
        try {
            float scale = Math.min(1.0F, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap scaled = Bitmap.createBitmap(Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            Checks.checkValue(scaled, "createBitmap(...)");
            Canvas canvas = new Canvas(scaled);
            // -1 is opaque white; filling first makes transparent pixels white, because JPEG has
            // no alpha.
            canvas.drawColor(-1);
            int width = scaled.getWidth();
            int height = scaled.getHeight();
            // Paint flag 2 is FILTER_BITMAP_FLAG, giving smoothed scaling instead of nearest-pixel
            // sampling.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint(2));
            // The "avatar-" prefix and ".jpg" suffix match what N accepts, so files made here can
            // later be removed through n.
            File file = File.createTempFile("avatar-", ".jpg", o());
            Exception failure;
            Throwable error;
            failed: {
                FileOutputStream stream;
                try {
                    try {
                        Checks.checkNotNull(file);
                        stream = new FileOutputStream(file);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                } catch (Throwable e) {
                    error = e;
                    scaled.recycle();
                    throw error;
                }
                try {
                    // Quality 88 on the JPEG scale of 0 to 100; a false result from compress is
                    // turned into an exception with a user-facing message.
                    if (!scaled.compress(Bitmap.CompressFormat.JPEG, 88, stream)) {
                        throw new IllegalStateException("\u65e0\u6cd5\u4fdd\u5b58\u5934\u50cf");
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable rethrown) {
                        try {
                            try {
                                CloseableKt.closeFinally(stream, e);
                                throw rethrown;
                            } catch (Exception closeFailure) {
                                failure = closeFailure;
                                break failed;
                            }
                        } catch (Throwable closeError) {
                            error = closeError;
                            scaled.recycle();
                            throw error;
                        }
                    }
                }
                try {
                    try {
                        stream.close();
                        long length = file.length();
                        // A written file of 0 bytes or of more than 5,000,000 bytes is rejected;
                        // this Exception path deletes the file before rethrowing.
                        if (1L > length || length >= 5000001L) {
                            throw new IllegalStateException("\u5934\u50cf\u6587\u4ef6\u8fc7\u5927\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                } catch (Throwable e) {
                    error = e;
                    scaled.recycle();
                    throw error;
                }
                scaled.recycle();
                return file;
            }
            try {
                // Exception failures get here and delete the partial file. Errors caught in the
                // outer handlers only recycle the scaled bitmap and leave the file in place.
                file.delete();
                throw failure;
            } catch (Throwable e) {
                error = e;
            }
            // The scaled copy is recycled on every path; the caller's bitmap is never recycled.
            scaled.recycle();
            throw error;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Sets the color of a Paint field found by name on the view, including inherited fields. It
     * appends an ActionTask holding the old color and the paint, so the change can be undone. A
     * view without such a Paint field is left alone and adds no task.
     */
    public static void Z(View view, String fieldName, int color, List restores) {
        Paint paint = r(view, fieldName);
        if (paint != null) {
            int oldColor = paint.getColor();
            paint.setColor(color);
            restores.add(new ActionTask(oldColor, 0, paint));
        }
    }

    /**
     * Mirrors a Kotlin default-argument bridge: bit 2 of defaultsMask means the caller omitted the
     * overflow argument, which then becomes SUSPEND.
     */
    public static Channel a(int capacity, BufferOverflow overflow, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            overflow = BufferOverflow.SUSPEND;
        }
        // kotlinx.coroutines picks the channel kind for the capacity and overflow policy.
        return ChannelKt.Channel(capacity, overflow, null);
    }

    /**
     * Returns the list's elements in random order using Collections.shuffle's default randomness.
     */
    public static List a0(List list) {
        List shuffled = ListOps.toMutableList(list);
        Collections.shuffle(shuffled);
        return shuffled;
    }

    /**
     * Logs one fine-level line of the form "<queue> <message padded to 22 chars>: <task>". For
     * example, message "scheduled" is left-aligned and padded with spaces to width 22.
     */
    public static final void b(Task task, TaskQueue queue, String message) {
        TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    /**
     * True when data begins with every byte of prefix. A null prefix, or data shorter than prefix,
     * gives false; an empty prefix gives true.
     */
    public static boolean b0(byte[] data, byte[] prefix) {
        if (prefix != null && data.length >= prefix.length) {
            for (int index = 0; index < prefix.length; index++) {
                if (data[index] != prefix[index]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Element-wise equality of the slice items[offset, offset + length) against other, using
     * Checks.areEqual; a length mismatch is false without comparing anything.
     */
    public static final boolean c(Object[] items, int offset, int length, List other) {
        if (length == other.size()) {
            for (int index = 0; index < length; index++) {
                if (!Checks.areEqual(items[offset + index], other.get(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * SSQTrendView and BaseCalendarView are restyled in place. Any other view has paints patched by
     * field name, and the old values go into restores.
     */
    public static void c0(View view, TrendImageStyle style, List restores) {
        if (view instanceof SSQTrendView) {
            SSQTrendView trendView = (SSQTrendView) view;
            int textScale = style.numberSizePercent;
            boolean compact = style.numberBold;
            trendView.applyStyle(style.showConsecutive, style.showZoneBackground, style.redZoneColor, style.blueZoneColor,
                    style.showBlueLine, style.blueLineColor, style.backgroundColor, style.gridColor,
                    style.periodColor, style.numberColor, style.headerTextColor, style.headerTextSizePercent, textScale, compact);
            return;
        }
        if (view instanceof BaseCalendarView) {
            BaseCalendarView styledView = (BaseCalendarView) view;
            styledView.style = style;
            // The paints are restyled only once the view has a size; an unmeasured view just
            // updates the title views around it.
            if (styledView.getWidth() > 0 && styledView.getHeight() > 0) {
                styledView.applyStyle();
            }
            styledView.updateRootViews();
            styledView.onStyleChanged();
            styledView.invalidate();
            return;
        }
        // Other trend views: patch their paints by field name and remember the old values.
        int borderColor = style.gridColor;
        Z(view, "borderPaint", borderColor, restores);
        Z(view, "separatorPaint", borderColor, restores);
        Z(view, "periodBgPaint", style.backgroundColor, restores);
        Iterator iterator = ArrayOps.asList(new String[]{"textPaint", "titleTextPaint", "highlightTextPaint", "periodPaint",
                "highlightPeriodPaint"}).iterator();
        while (iterator.hasNext()) {
            Paint paint = r(view, (String) iterator.next());
            if (paint != null) {
                float textSize = paint.getTextSize();
                // numberSizePercent is a percentage: 100 keeps the size, and 120 turns 10 into 12.
                paint.setTextSize(style.numberSizePercent * textSize / 100.0F);
                restores.add(new TextSizeTask(paint, textSize));
            }
        }
        view.invalidate();
    }

    /**
     * Renders the slice items[offset, offset + length) as "[a, b, c]". An element that is the
     * owning collection itself prints as "(this Collection)", so a self-containing collection does
     * not recurse forever.
     */
    public static final String d(Object[] items, int offset, int length, Collection owner) {
        // Capacity length*3+2 assumes about three characters per element plus the brackets; it is
        // only a sizing hint.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object item = items[offset + index];
            if (item == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(item);
            }
        }
        String result = builder.append("]").toString();
        Checks.checkValue(result, "toString(...)");
        return result;
    }

    /**
     * Depth-first search for TextViews whose text contains the fixed marker string. Such a text
     * has its part before the first " - " replaced by prefix, or dropped when showPrefix is false
     * or prefix is null or blank. Example: "Old - Title" with prefix "New" becomes "New - Title".
     * Text without " - " is treated as all title. An UiActionTask holding the original text is
     * appended for undo.
     */
    public static void d0(View view, String prefix, boolean showPrefix, List restores) {
        boolean isTextView = view instanceof TextView;
        int index = 0;
        if (isTextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && Texts.contains(text, "\u8d70\u52bf\u56fe", false)) {
                CharSequence original = textView.getText();
                String title = Texts.substringAfter(original.toString(), " - ", original.toString());
                textView.setText(showPrefix && prefix != null && !Texts.isBlank(prefix) ? StringJoin.concat(prefix, " - ", title) : title);
                restores.add(new UiActionTask(view, 0, original));
                // A matching TextView ends the search on that branch; other branches are still
                // visited by the parent's loop.
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                View childAt = group.getChildAt(index);
                Checks.checkValue(childAt, "getChildAt(...)");
                d0(childAt, prefix, showPrefix, restores);
            }
        }
    }

    /**
     * True only when a non-blank TOKEN is stored and the map's "account" is missing, blank, or
     * equal to the stored ACCOUNT.
     */
    public static boolean e(Map map) {
        LoginState loginKey = LoginState.ISLOGIN;
        if (!Texts.isBlank(PrefsStore.getString("TOKEN"))) {
            CharSequence account = (CharSequence) map.get("account");
            if (account == null || Texts.isBlank(account) || Checks.areEqual(map.get("account"), PrefsStore.getString("ACCOUNT"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets color on every TextView in the subtree, the root included. It appends a ViewUpdateTask
     * holding each view's previous current text color, so the caller can restore them.
     */
    public static void e0(View view, int color, List restores) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            int currentTextColor = textView.getCurrentTextColor();
            textView.setTextColor(color);
            restores.add(new ViewUpdateTask(view, currentTextColor, 1));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = group.getChildAt(index);
                Checks.checkValue(childAt, "getChildAt(...)");
                e0(childAt, color, restores);
            }
        }
    }

    /**
     * Decides whether first is a better focus candidate than second from source. That holds only
     * when first overlaps source's beam and second does not. Left and right then always favor
     * first. Up and down favor it unless first is farther away than second's far edge. When second
     * is not actually in the direction (the edge tests below), first wins at once.
     */
    public static boolean f(int direction, Rect source, Rect first, Rect second) {
        boolean firstOverlaps = g(direction, source, first);
        if (!g(direction, source, second) && firstOverlaps) {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        if (source.bottom > second.top) {
                            return true;
                        }
                    } else if (source.right > second.left) {
                        return true;
                    }
                } else if (source.top < second.bottom) {
                    return true;
                }
            } else if (source.left < second.right) {
                return true;
            }
            // For left and right the beam-overlap win is final; only up and down compare
            // distances.
            if (direction != 17 && direction != 66) {
                int distance = K(direction, source, first);
                int farEdge;
                int sourceEdge;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            farEdge = second.bottom;
                            sourceEdge = source.bottom;
                        } else {
                            farEdge = second.right;
                            sourceEdge = source.right;
                        }
                    } else {
                        farEdge = source.top;
                        sourceEdge = second.top;
                    }
                } else {
                    farEdge = source.left;
                    sourceEdge = second.left;
                }
                // Example for down: source.bottom 100, first.top 300 (distance 200), second.bottom
                // 250 gives far edge 150, so first loses; with first.top 200 (distance 100) it
                // wins.
                if (distance >= Math.max(1, farEdge - sourceEdge)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Subscribes through a BlockingObserver and delivers its queued notifications to receiver on
     * the calling thread. It blocks until a terminal notification is delivered, the TERMINATED
     * sentinel appears, or the subscription is disposed.
     */
    public static void f0(ObservableSource source, Observer receiver) {
        LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
        BlockingObserver observer = new BlockingObserver(queue);
        // The receiver gets the BlockingObserver as its Disposable before any event, so disposing
        // it from the receiver stops the loop.
        receiver.onSubscribe(observer);
        source.subscribe(observer);
        Object value;
        do {
            Object state = observer.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (state == disposed) {
                return;
            }
            // poll first avoids blocking when items are already queued; take then waits for the
            // next one.
            value = queue.poll();
            if (value == null) {
                try {
                    value = queue.take();
                } catch (InterruptedException e) {
                    // An interrupt disposes the upstream and reports InterruptedException to the
                    // receiver as onError.
                    observer.dispose();
                    receiver.onError(e);
                    return;
                }
            }
            // Checked again after waiting, because the receiver may have disposed while this
            // thread was blocked.
            if (observer.get() == disposed) {
                return;
            }
        } while (value != BlockingObserver.TERMINATED && !NotificationLite.acceptFull(value, receiver));
    }

    /**
     * Whether dest overlaps source's beam: for left and right (17, 66) their vertical ranges touch
     * or overlap, and for up and down (33, 130) their horizontal ranges do. Shared edges count as
     * overlapping.
     */
    public static boolean g(int direction, Rect source, Rect dest) {
        vertical: {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction == 66) {
                        break vertical;
                    }
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                }
                return dest.right >= source.left && dest.left <= source.right;
            }
        }
        return dest.bottom >= source.top && dest.top <= source.bottom;
    }

    /**
     * Null checks the three callbacks, then runs the blocking loop of f0 with a LambdaObserver
     * whose onSubscribe step does nothing.
     */
    public static void g0(ObservableSource source, Consumer onNext, Consumer onError, Action onComplete) {
        Requires.requireNonNull(onNext, "onNext is null");
        Requires.requireNonNull(onError, "onError is null");
        Requires.requireNonNull(onComplete, "onComplete is null");
        f0(source, new LambdaObserver(onNext, onError, onComplete, Requires.EMPTY_CONSUMER));
    }

    // Converts ARGB pixels to a planar YUV 4:2:0 buffer (Y plane, then U, then V).
    public static byte[] h(Bitmap bitmap) {
        // Luma uses the integer BT.601 formula; for example, white (255,255,255) gives Y 235 and U
        // and V 128.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int uIndex = width * height;
        int[] pixels = new int[uIndex];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int chromaSize = uIndex / 4;
        // Layout is width*height Y bytes, then U, then V. A 4×2 image gives 8 + 2 + 2 = 12 bytes.
        byte[] yuv = new byte[chromaSize * 2 + uIndex];
        int vIndex = chromaSize + uIndex;
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        int[] uDimensions = new int[2];
        uDimensions[1] = halfWidth;
        uDimensions[0] = halfHeight;
        Class intType = int.class;
        int[][] uPlane = (int[][]) Array.newInstance(intType, uDimensions);
        int[] vDimensions = new int[2];
        vDimensions[1] = halfWidth;
        vDimensions[0] = halfHeight;
        int[][] vPlane = (int[][]) Array.newInstance(intType, vDimensions);
        int yIndex = 0;
        for (int row = 0; row < height; row++) {
            int col = 0;
            while (col < width) {
                int pixel = pixels[row * width + col];
                int red = pixel >> 16 & 0xff;
                int green = pixel >> 8 & 0xff;
                int blue = pixel & 0xff;
                int v = (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128;
                int nextYIndex = yIndex + 1;
                int u = (blue * 112 + (red * -38 - green * 74) + 128 >> 8) + 128;
                yuv[yIndex] = (byte) Math.max(0, Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
                // Chroma is taken from the top-left pixel of each 2×2 block rather than averaged;
                // the row/2 and col/2 bounds drop the extra row or column of odd sizes.
                if (row % 2 == 0 && col % 2 == 0 && row / 2 < halfHeight && col / 2 < halfWidth) {
                    int halfRow = row / 2;
                    int[] uRow = uPlane[halfRow];
                    int halfCol = col / 2;
                    uRow[halfCol] = u;
                    vPlane[halfRow][halfCol] = v;
                }
                col++;
                yIndex = nextYIndex;
            }
        }
        for (int row = 0; row < halfHeight; row++) {
            int col = 0;
            while (col < halfWidth) {
                // Each chroma value is clamped to 0..255 before narrowing to a byte, so the cast
                // cannot wrap.
                yuv[uIndex] = (byte) Math.max(0, Math.min(255, uPlane[row][col]));
                yuv[vIndex] = (byte) Math.max(0, Math.min(255, vPlane[row][col]));
                col++;
                uIndex++;
                vIndex++;
            }
        }
        return yuv;
    }

    /**
     * Turns layout suppression on or off for the group. From API 29 the public method is called
     * directly. Below that the call is attempted until it once fails with NoSuchMethodError, after
     * which the request is silently ignored.
     */
    public static void h0(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
            return;
        }
        if (a) {
            try {
                group.suppressLayout(suppress);
                return;
            } catch (NoSuchMethodError e) {
                a = false;
                return;
            }
        }
    }

    /**
     * Finalizes the builder; the ListBuilder from P is not added to after this call.
     */
    public static List i(ListBuilder builder) {
        return builder.build();
    }

    /**
     * Always throws, wrapping the reflection failure with the class that could not be built.
     */
    public static void i0(Class moduleClass, ReflectiveOperationException cause) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, cause);
    }

    /**
     * Builds a camera quirk configuration from a metadata bundle. The default-enabled flag is true
     * when absent. The force-enabled and force-disabled lists are read via J and turned into quirk
     * classes via U, so invalid entries drop out.
     */
    public static QuirkConfig j(Context context, Bundle bundle) {
        boolean defaultEnabled = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
        String[] forceEnabled = J(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED");
        String[] forceDisabled = J(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED");
        Logs.log(3, "QuirkSettingsLoader");
        Logs.log(3, "QuirkSettingsLoader");
        Arrays.toString(forceEnabled);
        Logs.log(3, "QuirkSettingsLoader");
        Arrays.toString(forceDisabled);
        Logs.log(3, "QuirkSettingsLoader");
        HashSet enabledQuirks = U(forceEnabled);
        // The config gets its own HashSet copies of the two sets.
        HashSet enabledCopy = new HashSet<>(enabledQuirks);
        HashSet disabledQuirks = U(forceDisabled);
        HashSet disabledCopy = new HashSet<>(disabledQuirks);
        return new QuirkConfig(defaultEnabled, enabledCopy, disabledCopy);
    }

    /**
     * Closes quietly: null is ignored and checked exceptions from close are swallowed, but
     * RuntimeExceptions still propagate.
     */
    public static void k(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Normalizes a serialized array to long[]: an int[] is widened element by element into a new
     * array, a long[] is returned as the same instance, and anything else gives null.
     */
    public static long[] l(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Collapses camera state callbacks: none gives a no-op, exactly one is returned as is, and
     * more are wrapped so each receives every event.
     */
    public static CameraDevice.StateCallback m(ArrayList callbacks) {
        if (callbacks.isEmpty()) {
            return new NoOpStateCallback();
        }
        if (callbacks.size() == 1) {
            return (CameraDevice.StateCallback) callbacks.get(0);
        }
        return new CombinedStateCallback(callbacks);
    }

    /**
     * Deletes the file only if N accepts it as an avatar in the media directory, so other paths
     * are left untouched.
     */
    public static void n(File file) {
        Checks.checkParameter(file, "file");
        String path = file.getPath();
        Checks.checkValue(path, "getPath(...)");
        File avatar = N(path);
        if (avatar != null) {
            avatar.delete();
        }
    }

    /**
     * Subdirectory "store-profile-media" of the app cache directory, created on every call if
     * missing; the mkdirs result is not checked.
     */
    public static File o() {
        File cacheDir = AppContext.get().getCacheDir();
        File directory = new File(cacheDir, "store-profile-media");
        directory.mkdirs();
        return directory;
    }

    /**
     * Encrypts plain with AES-GCM under the keystore key from x(). The output is
     * "enc:v1:<IV>:<ciphertext>", where both parts are Base64 with flag 2 (NO_WRAP), and the
     * ciphertext includes the GCM tag. It returns null if encryption still fails after one retry.
     */
    public static String p(String plain, boolean retried) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE; the key requires randomized encryption, so the provider
            // picks the IV and it is read back with getIV().
            cipher.init(1, x());
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return "enc:v1:" + Base64.encodeToString(cipher.getIV(), 2) + ":" + Base64.encodeToString(encrypted, 2);
        } catch (Exception e) {
            // On the first failure drop the stored key and try once more with a fresh one.
            if (!retried) {
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    if (keyStore.containsAlias("com.nortaza.caizhantong.account_token")) {
                        // Deleting the alias makes x() generate a new key on the retry. Values
                        // encrypted under the deleted key cannot be decrypted with the new one.
                        keyStore.deleteEntry("com.nortaza.caizhantong.account_token");
                    }
                } catch (Exception ignored) {}
                return p(plain, true);
            }
            return null;
        }
    }

    /**
     * Searches only the children's subtrees, in child order, for the id; the view itself is never
     * matched, and a non-group gives null.
     */
    public static View q(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a Paint field by name via reflection, starting at the view's class and moving up the
     * superclasses until the field is declared. It returns null when no class declares it, when
     * its value is not a Paint, or when access fails.
     */
    public static Paint r(View view, String fieldName) {
        Class type = view.getClass();
        while (true) {
            Paint paint = null;
            if (type == null) {
                return null;
            }
            try {
                Field declaredField = type.getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                Object value = declaredField.get(view);
                return value instanceof Paint ? (Paint) value : paint;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Formats a duration in nanoseconds, rounded half away from zero into s, ms or µs and
     * right-aligned to width 6. The 999500 thresholds switch units before rounding would print
     * 1000. For example, 999600 ns becomes "  1 ms" and -1500000 ns becomes " -2 ms".
     */
    public static final String s(long nanos) {
        return String.format("%6s",
                Arrays.copyOf(new Object[]{nanos <= -999500000L ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500L ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500L ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000L ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s "}, 1));
    }

    /**
     * Parses a JSON array into entities, skipping elements that are not objects; an unparsable
     * string gives an empty list.
     */
    public static final ArrayList t(String json) {
        ArrayList items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    items.add(u(object));
                }
            }
        } catch (Exception ignored) {}
        return items;
    }

    /**
     * Missing fields take JSONObject's opt defaults; for "show" that is false.
     */
    public static final LocalListItemEntity u(JSONObject object) {
        String name = object.optString("name");
        boolean optBoolean = object.optBoolean("show");
        String type = object.optString("type");
        Checks.checkNotNull(name);
        Checks.checkNotNull(type);
        return new LocalListItemEntity(name, optBoolean, type);
    }

    /**
     * Same parsing as t, but only entries with show set to true are kept.
     */
    public static final ArrayList v(String json) {
        ArrayList items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    LocalListItemEntity entity = u(object);
                    if (entity.getShow()) {
                        items.add(entity);
                    }
                }
            }
        } catch (Exception ignored) {}
        return items;
    }

    /**
     * Draws five distinct numbers from 1..35 and two distinct numbers from 1..12 by shuffling each
     * range and taking its head. Each group is sorted ascending before being passed to the entity.
     */
    public static final RandomDLTEntity w() {
        List front = ListOps.sorted(ListOps.take(a0(ListOps.toList(new IntSpan(1, 35, 1))), 5));
        List back = ListOps.sorted(ListOps.take(a0(ListOps.toList(new IntSpan(1, 12, 1))), 2));
        return new RandomDLTEntity(((Number) front.get(0)).intValue(), ((Number) front.get(1)).intValue(),
                ((Number) front.get(2)).intValue(), ((Number) front.get(3)).intValue(), ((Number) front.get(4)).intValue(),
                ((Number) back.get(0)).intValue(), ((Number) back.get(1)).intValue());
    }

    /**
     * Returns the AES key stored under the fixed alias, creating it on first use. Purposes 3
     * allows both encrypt and decrypt, with GCM and no padding, as p requires.
     */
    public static SecretKey x() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias("com.nortaza.caizhantong.account_token")) {
            return (SecretKey) keyStore.getKey("com.nortaza.caizhantong.account_token", null);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("com.nortaza.caizhantong.account_token", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(true).build());
        return generator.generateKey();
    }

    /**
     * Asks each parser in order for the EXIF-style orientation and returns the first value other
     * than -1. With a null stream or no answer it returns -1. Marking and resetting follow the
     * same rules as C.
     */
    public static int y(ArrayList parsers, InputStream stream, ArrayPool pool) throws IOException {
        if (stream != null) {
            if (!stream.markSupported()) {
                stream = new RecyclableBufferedInputStream(stream, pool);
            }
            stream.mark(5242880);
            int size = parsers.size();
            for (int index = 0; index < size; index++) {
                ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
                int orientation;
                try {
                    orientation = parser.getOrientation(stream, pool);
                } finally {
                    stream.reset();
                }
                if (orientation != -1) {
                    return orientation;
                }
            }
        }
        return -1;
    }

    // Last element reached by stepping from start towards end with the given step.
    public static final int z(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (difference < 0 ? difference + step : difference);
            }
        } else {
            if (step >= 0) {
                // Only step 0 reaches this point, since positive steps took the other branch.
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int positiveStep = -step;
                int startMod = start % positiveStep;
                int startRemainder = startMod < 0 ? startMod + positiveStep : startMod;
                int endMod = end % positiveStep;
                int difference = (startRemainder - (endMod < 0 ? endMod + positiveStep : endMod)) % positiveStep;
                return (difference < 0 ? difference + positiveStep : difference) + end;
            }
        }
        return end;
    }

    public abstract int B(View view, ViewGroup.MarginLayoutParams params);

    public abstract int E();

    public abstract ViewPropertyAnimator F(View view, int offset);

    /**
     * Throws any Throwable without wrapping it. Because T is inferred as an unchecked type,
     * checked exceptions pass without a throws clause. The return type lets callers write "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
