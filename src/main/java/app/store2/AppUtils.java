/*
 * Static Android helpers that format dates, map and copy files, save bitmaps, build small views,
 * parse JSON into app entities and serialise RxJava emissions, plus an abstract contract for
 * subclasses. The only shared state is mainHandler, which getMainHandler creates lazily and then
 * reuses. resolveProfile supplies the shop profile that both bindAvatar and getNickname2 use for
 * the display name, and bindAvatar also uses it for the avatar. Failures are handled in two ways:
 * the bitmap savers return a message string instead of throwing, while mapReadOnlyFile, sha256Key
 * and closeSuppressed pass checked throwables through rethrowUnchecked without declaring them.
 */
package app.store2;


import app.base.BaseActivity;

import app.store.StoreBrandContext;
import app.store.ViewHelper;
import app.store.ValueMapper;
import app.store.ShopPreviewCache;
import app.store.ProxyClickListener;

import C5.l_2;



import app.util.UiFactory;
import app.util.LoginState;
import app.util.PrefsStore;

import io.reactivex.Observer;
import io.reactivex.internal.util.ExceptionHelper;

import app.image.LotteryUtils;

import app.account.ViewUtil;

import app.common.util.IntentExtras;


import io.reactivex.plugins.RxJavaPlugins;

import n5.h;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils {

    /**
     * Starts null and is filled once by getMainHandler. It is volatile so that a handler published
     * inside the synchronized block is seen by threads reading it without the lock.
     */
    public static volatile Handler mainHandler;

    /**
     * Cases are checked in order: yesterday gives a fixed word, today gives "HH:mm", the current
     * year gives "MM-dd HH:mm", and anything else gives "yyyy-MM-dd HH:mm". For example, a
     * timestamp from today at 09:05 gives "09:05", and one from last March 3 gives "yyyy-MM-dd
     * HH:mm". All fields use the default time zone.
     */
    public static String formatRelativeDate(long timestamp) {
        int yearT1 = Integer.parseInt(new SimpleDateFormat("yyyy").format(Long.valueOf(timestamp)));
        int monthT1 = Integer.parseInt(new SimpleDateFormat("MM").format(Long.valueOf(timestamp)));
        int dayT1 = Integer.parseInt(new SimpleDateFormat("dd").format(Long.valueOf(timestamp)));

        // Subtracting a day through Calendar handles month and year rollover, so on January 1 the
        // yesterday check compares against December 31 of the previous year.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH is zero-based, so 1 is added to match the "MM" value parsed from the
        // timestamp.
        if (yearT1 == yesterday.get(Calendar.YEAR) && monthT1 == yesterday.get(Calendar.MONTH) + 1 && dayT1 == yesterday.get(Calendar.DAY_OF_MONTH)) {
            return "昨天";
        }

        if (yearT1 == currentYear() && monthT1 == Integer.parseInt(new SimpleDateFormat("MM").format(Long.valueOf(System.currentTimeMillis()))) && dayT1 - Integer.parseInt(new SimpleDateFormat("dd").format(Long.valueOf(System.currentTimeMillis()))) == 0) {
            return new SimpleDateFormat("HH:mm").format(Long.valueOf(timestamp));
        }

        // Timestamps later than today in the current year also reach this branch and show month
        // and day.
        if (yearT1 == currentYear()) {
            return new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(timestamp));
        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp));
    }

    /**
     * Maps the whole content read-only into memory and closes the stream and descriptor before
     * returning. The mapping stays usable after its channel is closed. An IOException while
     * opening or mapping gives null; any other throwable propagates unchecked.
     */
    public static MappedByteBuffer mapReadOnlyFile(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            try {
                ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null);
                try {
                    if (fd == null) {
                        if (fd != null) {
                            fd.close();
                            return null;
                        }
                        return null;
                    }

                    FileInputStream fis = new FileInputStream(fd.getFileDescriptor());
                    try {
                        FileChannel channel = fis.getChannel();
                        // Mapping runs from offset 0 for channel.size() bytes, so the buffer
                        // covers the entire file as it is at this moment.
                        MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                        fis.close();
                        if (fd != null) {
                            fd.close();
                        }
                        return mappedByteBuffer;
                    } catch (Throwable th) {
                        try {
                            fis.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                } catch (Throwable th3) {
                    if (fd != null) {
                        try {
                            fd.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
            } catch (IOException unused) {
                return null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Parses the current year from a fresh formatter on each call, so the result follows the
     * device clock and default time zone.
     */
    public static int currentYear() {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(Long.valueOf(System.currentTimeMillis())));
    }

    /**
     * Emits the terminal signal only if no emission is in progress. getAndIncrement moves wip off
     * zero, which stops drainNext from delivering further values. If no emission is active, any
     * error already stored in state wins over completion.
     */
    public static void drainComplete(Observer actual, AtomicInteger wip, io.reactivex.internal.util.AtomicThrowable state) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(state);
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    /**
     * When an onNext is in progress, wip is already nonzero, so the error is only stored here. The
     * drainNext caller later finds the counter raised and emits it.
     */
    public static void drainError(Observer actual, Throwable ex, AtomicInteger wip, io.reactivex.internal.util.AtomicThrowable state) {
        // Only when state accepts the error does it compete for emission. Otherwise it goes to
        // RxJavaPlugins.onError and the subscriber is not called.
        if (ExceptionHelper.addThrowable(state, ex)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(ExceptionHelper.terminate(state));
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Delivers a value only when it can move wip from 0 to 1. A value arriving while another
     * emission holds the counter is dropped. After onNext, a nonzero decrement result means a
     * terminal call arrived during delivery, so that terminal signal is emitted here, in sequence
     * after the value.
     */
    public static void drainNext(Observer actual, Object value, AtomicInteger wip, io.reactivex.internal.util.AtomicThrowable state) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(state);
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    /**
     * On API 31 and above, the platform returns the distance the effect actually consumed. Older
     * versions have no such result, so the full pullDistance is reported as consumed.
     */
    public static float pullEdge(EdgeEffect edgeEffect, float pullDistance, float horizontalPosition) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(pullDistance, horizontalPosition);
        }
        edgeEffect.onPull(pullDistance, horizontalPosition);
        return pullDistance;
    }

    /**
     * The limit is clamped to 1..20 first, so 0 becomes 1 and 50 becomes 20 for both picker paths.
     */
    public static void startImagePicker(Activity activity, int requestCode, int selectionLimit) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int limit = RangesKt.coerceIn(selectionLimit, 1, 20);
        Intent intent;
        // Without the system photo picker (API 33), the app's own picker is used.
        if (Build.VERSION.SDK_INT < 33) {
            intent = new Intent(activity, StorePostImagePickerActivity.class).putExtra("post_image_selection_limit", limit);
            Intrinsics.checkNotNull(intent);
        } else {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
            // The maximum extra is set only for multi-selection. With a limit of 1, the system
            // picker is launched without it.
            if (limit > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limit);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Any method other than exactly "GET" or "HEAD" counts as having a body. The comparison is
     * case-sensitive, so "get" returns true.
     */
    public static final boolean requiresBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * Builds a per-account preferences name from a fixed prefix plus the SHA-256 of the UTF-8
     * account string. Each hash byte is mapped by ValueMapper(19) and joined with no separator. A
     * limit of -1 means no truncation. The same account always yields the same name.
     */
    public static String sha256Key(String account) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] input = account.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(input, "getBytes(...)");
            byte[] hash = digest.digest(input);
            Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
            return ViewUtil.concatStrings("sports_result_reminders.", ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1) new ValueMapper(19)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * A null token means the query runs with no cancellation signal.
     */
    public static Cursor queryCancellable(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, androidx.core.os.CancellationSignal token) {
        CancellationSignal signal = null;
        if (token != null) {
            // The token creates its platform signal once, cancelled already when the token was,
            // so the query aborts at once.
            signal = (CancellationSignal) token.getCancellationSignalObject();
        }
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder, signal);
        } catch (Exception ex) {
            // Cancellation is reported as androidx.core's OperationCanceledException. Every other
            // exception is rethrown unchanged.
            if (ex instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw ex;
        }
    }

    /**
     * Always throws, whatever buffer is passed.
     */
    public static Object parseFontTable(MappedByteBuffer mappedByteBuffer) {
        // emoji2's metadata list (EmojiCompat.MetadataRepo) is not served; no screen loads it.
        throw new UnsupportedOperationException("emoji font metadata is a library internal");
    }

    /**
     * Chooses the preferences store by the "uid" value, then "ACCOUNT", then "guest" when both are
     * blank. It reads the "items" string from that store. A missing or empty value makes new
     * JSONArray("") fail, so the parse-failure path is taken.
     */
    public static JSONArray loadItemsArray(Context context) {
        Context applicationContext = context.getApplicationContext();
        LoginState loginState = LoginState.ISLOGIN;
        String account = PrefsStore.getString("uid");
        if (StringsKt.isBlank(account)) {
            account = PrefsStore.getString("ACCOUNT");
        }
        String stored = applicationContext.getSharedPreferences(sha256Key(StringsKt.isBlank(account) ? "guest" : account), 0).getString("items", "");
        String json = stored != null ? stored : "";
        Object result;
        try {
            result = new JSONArray(json);
        } catch (Throwable th) {
            // The throwable is wrapped rather than thrown, so a malformed stored value never
            // escapes this method.
            result = z.c_2.d(th);
        }
        // When h.a finds something in the wrapped result, an empty array is returned in place of
        // the parsed one.
        return (JSONArray) (h.a(result) != null ? new JSONArray() : result);
    }

    /**
     * 保存Bitmap图片到公共Documents目录下的子目录
     *
     * @param context  上下文
     * @param bitmap   要保存的Bitmap
     * @param filename 图片名称（带后缀）
     * @param subDir   Documents下的子目录
     * @return 提示文本：成功时包含图片路径，失败时为失败提示
     */
    public static String saveBitmapToDocuments(Context context,
                                               Bitmap bitmap,
                                               String filename,
                                               String subDir) {
        // Only context, bitmap and filename are checked. subDir is passed straight to the File
        // constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(filename, "filename");
        // 1. 获取Documents目录
        File documentsDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                subDir
        );

        // 2. 自动创建目录（如果不存在）
        if (!documentsDir.exists()) {
            if (!documentsDir.mkdirs()) return "保存失败，请重试！";
        }

        // 3. 创建文件
        File imageFile = new File(documentsDir, filename);

        // 4. 保存图片
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                Bitmap.CompressFormat format;
                // The format follows the filename suffix, ignoring case, so "A.PNG" is stored as
                // PNG and every other name as JPEG. Quality 100 is passed for PNG, which is
                // lossless, and 95 for JPEG.
                if (StringsKt.endsWith(filename, ".png", true)) {
                    format = Bitmap.CompressFormat.PNG;
                } else {
                    format = Bitmap.CompressFormat.JPEG;
                }
                int quality = 95;
                if (StringsKt.endsWith(filename, ".png", true)) {
                    quality = 100;
                }

                bitmap.compress(format, quality, out);
            } catch (Throwable th) {
                // On a compress failure the stream is closed, any close error is attached as
                // suppressed, and the original throwable reaches the outer catch, which returns
                // the failure message.
                closeSuppressed(out, th);
                throw th;
            }
            // The stream is closed before scanning so that the media scanner reads a complete
            // file.
            out.close();

            // 5. 通知系统媒体扫描器更新图库
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{imageFile.getAbsolutePath()},
                    new String[]{StringsKt.endsWith(filename, ".png", true) ? "image/png" : "image/jpeg"},
                    null
            );

            return "图片  " + imageFile.getPath() + "  已经保存！";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "保存失败，请重试！";
        }
    }

    /**
     * 保存Bitmap图片到系统相册
     *
     * @param context  上下文
     * @param bitmap   要保存的Bitmap
     * @param filename 图片名称（带后缀）
     * @param subDir   未使用
     * @return 提示文本：成功时包含图片Uri路径，失败时为失败提示
     */
    public static String saveBitmapToGallery(Context context,
                                             Bitmap bitmap,
                                             String filename,
                                             String subDir) {
        // subDir is accepted but never read. The image always goes under the shared Pictures
        // directory.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Bitmap.CompressFormat format;
        if (StringsKt.endsWith(filename, ".png", true)) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }

        String mimeType;
        if (StringsKt.endsWith(filename, ".png", true)) {
            mimeType = "image/png";
        } else {
            mimeType = "image/jpeg";
        }

        int quality = 95;
        if (StringsKt.endsWith(filename, ".png", true)) {
            quality = 100;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // While IS_PENDING is 1, the new MediaStore row is hidden from other apps until the bytes
        // are written. The later update to 0 publishes it.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return "保存失败，请重试！";
            }

            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                return "保存失败，请重试！";
            }
            try {
                // A false result from compress removes the half-created row, so no empty entry is
                // left behind.
                if (!bitmap.compress(format, quality, out)) {
                    resolver.delete(uri, null, null);
                    out.close();
                    return "保存失败，请重试！";
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                // Only IS_PENDING is sent in this update, because values was cleared, so the name,
                // type and path set at insert stay unchanged.
                resolver.update(uri, values, null, null);
                String message = "图片  " + uri.getPath() + "  已经保存！";

                out.close();

                return message;
            } catch (Throwable th) {
                try {
                    out.close();
                } catch (Throwable th2) {
                    kotlin.ExceptionsKt.addSuppressed(th, th2);
                }
                throw th;
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
            return "保存失败，请重试！";
        }
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 44 dp
     * at density 3 gives 132.5, which becomes 132, and 8 dp at density 2.75 gives 22.5, which
     * becomes 22.
     */
    public static final int dpToPx(BaseActivity activity, int dp) {
        return (int) ((((float) dp) * activity.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Builds a horizontal row with a label and a spinner and adds it to container. Both children
     * have width 0 and weight 1, so each gets half the row. The spinner is returned so callers can
     * read its selection. selectedIndex must be a valid position in items.
     */
    public static final Spinner createLabeledSpinner(BaseActivity activity, LinearLayout container,
                                                     String labelText, ArrayList items, int selectedIndex) {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setSelection(selectedIndex);
        spinner.setBackground(createRoundedBox(activity, "#F8FAFC", "#CBD5E1"));

        LinearLayout row = new LinearLayout(activity);
        // 16 is Gravity.CENTER_VERTICAL, which keeps the 56 dp label and the 44 dp spinner aligned
        // on their centers.
        row.setGravity(16);

        TextView label = new TextView(activity);
        label.setText(labelText);
        label.setTextSize(14.0f);
        label.setTextColor(Color.parseColor("#334155"));

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, dpToPx(activity, 56), 1.0f);
        labelParams.gravity = 16;

        row.addView(label, labelParams);
        row.addView(spinner, new LinearLayout.LayoutParams(0, dpToPx(activity, 44), 1.0f));
        container.addView(row);
        return spinner;
    }

    /**
     * The fill and corner radius of 8 dp are always applied. A 1 dp border is drawn only when
     * strokeColor is non-null. Both colour strings must be in a form Color.parseColor accepts, or
     * it throws.
     */
    public static final GradientDrawable createRoundedBox(BaseActivity activity, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(dpToPx(activity, 8));
        if (strokeColor != null) {
            drawable.setStroke(dpToPx(activity, 1), Color.parseColor(strokeColor));
        }
        return drawable;
    }

    /**
     * A non-null transform takes precedence over every type check. Without one, a null value is
     * appended by StringBuilder as the text "null", and a Character is appended as a single char.
     */
    public static void appendTo(StringBuilder sb, Object value, l_2 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(value));
        } else if (value == null || (value instanceof CharSequence)) {
            sb.append((CharSequence) value);
        } else if (value instanceof Character) {
            sb.append(((Character) value).charValue());
        } else {
            sb.append((CharSequence) value.toString());
        }
    }

    /**
     * The title is shown as the profile name, or the logged-in display name when that is blank,
     * followed by " - " and suffix. The avatar comes from the profile URL, or a drawn letter
     * avatar for a profile without a URL, or the stored "AVATAR" value when there is no profile.
     */
    public static void bindAvatar(Context context, ImageView avatar, TextView title, String suffix) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(title, "title");
        StoreBrandContext profile = resolveProfile(context);

        String current = profile != null ? profile.name : null;

        String displayName = current == null ? "" : current;

        String shownName;
        if (StringsKt.isBlank(displayName)) {
            shownName = LotteryUtils.getDisplayName();
        } else {
            shownName = displayName;
        }

        title.setText(shownName + " - " + suffix);

        String avatarUrl = profile != null ? profile.avatarUrl : null;

        String finalAvatarUrl = avatarUrl != null ? avatarUrl : "";

        if (!StringsKt.isBlank(finalAvatarUrl)) {
            LotteryUtils.openArrayPromotionDialog(avatar, finalAvatarUrl, 2131558401);
            return;
        }

        if (profile != null) {
            String avatarText = profile.avatarText;
            if (StringsKt.isBlank(avatarText)) {
                // With no avatar text, the first character of the shown name is used.
                avatarText = StringsKt.take(shownName, 1);
            }

            int size = 144;

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // f is the bitmap's center and the circle's radius, so the filled circle touches all
            // four edges of the 144-pixel square.
            float f = size / 2.0f;

            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle edge and the glyphs.
            Paint avatarPaint = new Paint(1);
            int fillColor = Color.parseColor("#2563EB");
            avatarPaint.setColor(fillColor);
            canvas.drawCircle(f, f, f, avatarPaint);

            Paint paint = new Paint(1);
            int white = Color.WHITE;
            paint.setColor(white);

            float textSize = 58.0f;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The text is trimmed and cut to two characters. If nothing visible remains, a fixed
            // single character is drawn instead.
            String normalizedText = StringsKt.take(StringsKt.trim(avatarText).toString(), 2);
            String text = StringsKt.isBlank(normalizedText) ? "店" : normalizedText;
            // Subtracting half of ascent plus descent centres the glyphs vertically around f. For
            // example, with ascent -55 and descent 15, the baseline is 72 - (-40 / 2) = 92.
            canvas.drawText(text, f, f - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), paint);
            avatar.setImageBitmap(bitmap);
            return;
        }

        LoginState loginState = LoginState.ISLOGIN;
        LotteryUtils.openArrayPromotionDialog(avatar, LotteryUtils.analyze(PrefsStore.getString("AVATAR")), 2131558401);
    }


    /**
     * Writes the class name, an opening brace, and the identity hash in hex. getSimpleName is
     * empty for anonymous classes, so the binary name is used with its package stripped. For
     * example, "com.x.Foo$1" becomes "Foo$1".
     */
    public static void appendIdentity(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
            return;
        }
        String className = value.getClass().getSimpleName();
        if (className.length() <= 0) {
            className = value.getClass().getName();
            int index = className.lastIndexOf(46);
            if (index > 0) {
                className = className.substring(index + 1);
            }
        }
        sb.append(className);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(value)));
    }

    /**
     * Expects min to be at most max. For example, clamp(25, 1, 20) returns 20 and clamp(-3, 1, 20)
     * returns 1.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static final void closeSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no primary throwable, a close failure propagates unchecked. With one, the
                // close failure is added to it as suppressed and is not rethrown.
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        kotlin.ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Only IOException is swallowed. Runtime exceptions thrown by close still propagate.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ignored) {
            }
        }
    }

    /**
     * Copies a raw resource into file in 1 KB chunks, replacing any previous content. StrictMode
     * is relaxed for disk writes during the copy and restored in finally, even on failure. An
     * IOException while copying gives false. Failures before the loop, such as an unknown
     * resourceId, propagate.
     */
    public static boolean copyRawResource(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
            boolean success = false;

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file, false);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }

                success = true;
            } catch (IOException ex) {
                ex.getMessage();
            } finally {
                closeQuietly(out);
                StrictMode.setThreadPolicy(allowThreadDiskWrites);
            }


            return success;
        } finally {
            closeQuietly(inputStream);
        }
    }


    /**
     * Resolves the shop profile to show. The launching Activity's intent extras are tried first,
     * then the cached preview JSON.
     */
    public static StoreBrandContext resolveProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached. An
        // application context therefore ends with no activity and a null intent.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        Intent intent = null;
        if (activity != null) {
            intent = activity.getIntent();
        }

        StoreBrandContext info = IntentExtras.fromIntent(intent);

        if (info != null) {
            return info;
        }

        JSONObject profile = ShopPreviewCache.getCachedPreview();
        if (profile == null) {
            return null;
        }

        String slug = profile.optString("slug");
        String displayName = profile.optString("name");
        // optString returns "" for a missing key, so a cached preview without both a slug and a
        // name yields no profile.
        if (StringsKt.isBlank(slug) || StringsKt.isBlank(displayName)) {
            return null;
        }

        String avatarText = profile.optString("avatarText");
        // The avatar label falls back to the first character of the name. The host falls back to
        // the slug with a fixed suffix, so slug "abc" gives "abc.shop.example".
        String avatarLabel = defaultIfBlank(avatarText, StringsKt.take(displayName, 1));
        String avatarUrl = profile.optString("avatarUrl");
        String domain = profile.optString("domain");
        String host = defaultIfBlank(domain, slug + ".shop.example");
        return new StoreBrandContext(slug, displayName, avatarLabel, avatarUrl, host);


    }

    /**
     * Appends one equal-width vertical icon-and-label button to container. Every child after the
     * first gets an 8 dp start margin, so the buttons are spaced apart and the first sits flush
     * with the edge.
     */
    public static final void addActionItem(LinearLayout container, Context context, String text, int iconRes,
                                           String textColor, String backgroundColor, String rippleColor, C5.a_2 onClick) {
        int marginStart = 0;

        if (container.getChildCount() > 0) {
            marginStart = UiFactory.dp(context, 8);
        }

        LinearLayout item = new LinearLayout(context);
        // The tag is chosen by comparing iconRes with two resource ids. Any other id gets the
        // delete tag.
        item.setTag(iconRes == 2131165560 ? "post-detail-pin"
                : iconRes == 2131165566 ? "post-detail-withdraw"
                : "post-detail-delete");
        item.setOrientation(LinearLayout.VERTICAL);
        // 17 is Gravity.CENTER, which centres the icon and label in the button.
        item.setGravity(17);
        item.setMinimumHeight(UiFactory.dp(context, 68));
        item.setPadding(UiFactory.dp(context, 6), UiFactory.dp(context, 12), UiFactory.dp(context, 6), UiFactory.dp(context, 12));
        RippleDrawable background = new RippleDrawable(ColorStateList.valueOf(337994731), UiFactory.createRoundedBackground(context, 10, backgroundColor, rippleColor), null);
        item.setBackground(background);
        item.setClickable(true);
        item.setFocusable(true);
        item.setContentDescription(text);
        // Clicks are forwarded through ProxyClickListener to onClick.
        item.setOnClickListener(new ProxyClickListener(0, onClick));

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(textColor)));
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. The icon and label are skipped by screen
        // readers, so the item's content description is read once.
        icon.setImportantForAccessibility(2);
        item.addView(icon, new LinearLayout.LayoutParams(UiFactory.dp(context, 18), UiFactory.dp(context, 18)));

        TextView label = UiFactory.createTextViewWithDefaults(UiFactory.instance, context, text, 12.0f, textColor, 16);
        label.setGravity(17);
        label.setMaxLines(2);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setLineSpacing(0.0f, 1.0f);
        label.setPadding(0, UiFactory.dp(context, 6), 0, 0);
        label.setImportantForAccessibility(2);

        item.addView(label, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
        params.setMarginStart(marginStart);
        container.addView(item, params);
    }

    /**
     * Uses the same name fallback as bindAvatar: the profile name when it is not blank, otherwise
     * the logged-in display name.
     */
    public static String getNickname2(Context context) {
        StoreBrandContext profile = resolveProfile(context);

        String current = null;

        if (profile != null) {
            current = profile.name;
        }

        String displayName = "";
        if (current != null) {
            displayName = current;
        }

        if (StringsKt.isBlank(displayName)) {
            String nickname = LotteryUtils.getDisplayName();
            Intrinsics.checkNotNullExpressionValue(nickname, "getNickname(...)");
            return nickname;
        }

        return displayName;
    }

    /**
     * value must be non-null. fallback is returned unchecked and may be null.
     */
    public static final String defaultIfBlank(String value, String fallback) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (StringsKt.isBlank(value)) {
            return fallback;
        }
        return value;
    }

    /**
     * Missing fields take JSON defaults: an empty string for the text fields and 0 for status,
     * type and time.
     */
    public static final AccountInfoUpdateEntity parseAccountUpdate(JSONObject json) {
        try {
            AccountInfoUpdateEntity entity = new AccountInfoUpdateEntity();
            entity.setNnickname(json.optString("nnickname"));
            entity.setNavatar(json.optString("navatar"));
            entity.setStatus(json.optInt("status"));
            entity.setType(json.optInt("type"));
            entity.setTime(json.optLong("time"));
            return entity;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The try covers the whole loop, so a non-object element stops parsing and the entries
     * collected so far are returned. For example, [obj, 5, obj] yields only the first entity.
     */
    public static final ArrayList parseAccountUpdates(JSONArray array) {
        ArrayList list = new ArrayList();

        try {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);

                if (item != null) {
                    AccountInfoUpdateEntity entity = parseAccountUpdate(item);
                    if (entity != null) {
                        list.add(entity);
                    }
                }
            }
        } catch (Exception ex) {
        }

        return list;
    }

    /**
     * span is the largest pairwise absolute difference and sumTail is the last digit of the sum.
     * For example, 3, 8, 5 gives a sum of 16, a span of 5 and a tail of 6. Missing numbers read as
     * 0.
     */
    public static final FuCai3DEntity parseFuCai3D(JSONObject json) {
        int n1 = json.optInt("n1");
        int n2 = json.optInt("n2");
        int n3 = json.optInt("n3");
        int sum = n1 + n2 + n3;
        int span = Math.abs(n1 - n2);
        int diff13 = Math.abs(n1 - n3);
        int diff23 = Math.abs(n2 - n3);

        if (diff13 > span) {
            span = diff13;
        }

        if (diff23 > span) {
            span = diff23;
        }

        int sumTail = sum % 10;
        int issueNo = json.optInt("no");
        String time = json.optString("time");
        Intrinsics.checkNotNullExpressionValue(time, "optString(...)");
        return new FuCai3DEntity(n1, n2, n3, sum, span, sumTail, issueNo, time);
    }

    /**
     * Missing numbers and the issue number read as 0. A missing time reads as "".
     */
    public static final HeBei20Xuan5Entity parseHeBei20Xuan5(JSONObject json) {
        int n1 = json.optInt("n1");
        int n2 = json.optInt("n2");
        int n3 = json.optInt("n3");
        int n4 = json.optInt("n4");
        int n5 = json.optInt("n5");
        int issueNo = json.optInt("no");
        String time = json.optString("time");
        Intrinsics.checkNotNullExpressionValue(time, "optString(...)");
        return new HeBei20Xuan5Entity(n1, n2, n3, n4, n5, issueNo, time);
    }

    /**
     * Returns the application context, adjusted to the caller's device id on API 34 and above and
     * to its attribution tag on API 30 and above. Each is changed only when it differs, so an
     * already matching application context is returned as is.
     */
    public static Context applyLocaleContext(Context context) {
        int deviceId;
        Context frameworkContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 34 && (deviceId = context.getDeviceId()) != frameworkContext.getDeviceId()) {
            frameworkContext = frameworkContext.createDeviceContext(deviceId);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String tag = context.getAttributionTag();
            if (!Objects.equals(tag, frameworkContext.getAttributionTag())) {
                return frameworkContext.createAttributionContext(tag);
            }
        }
        return frameworkContext;
    }

    /**
     * Builds an entity with -10 in all five number fields, the given issue number and an empty
     * time.
     */
    public static final HeBei20Xuan5Entity emptyHeBei20Xuan5(int issueNo) {
        return new HeBei20Xuan5Entity(-10, -10, -10, -10, -10, issueNo, "");
    }

    /**
     * Below API 31 the platform exposes no distance, so 0 is reported.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? edgeEffect.getDistance() : 0.0f;
    }

    /**
     * Uses double-checked locking, so at most one handler is created even when the first calls
     * race. Later calls return it without taking the lock.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }

        synchronized (AppUtils.class) {
            if (mainHandler == null)
                mainHandler = com.bumptech.glide.d_2.createAsyncHandler(Looper.getMainLooper());

            return mainHandler;
        }
    }

    /**
     * The width comes from the view and the height from the caller, so content beyond height is
     * cut off. A backgroundColor of 0 leaves the bitmap transparent behind the view.
     */
    public static Bitmap captureView(ViewGroup view, int height, int backgroundColor) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }

        // The view is drawn from scroll offset 0 so that the capture starts at its top. The user's
        // scroll position is restored afterwards.
        int scrollY = view.getScrollY();
        view.scrollTo(0, 0);
        view.draw(canvas);
        view.scrollTo(0, scrollY);
        return bitmap;
    }


    /**
     * Returns the nested bundle under key. An absent or wrongly typed entry throws
     * IllegalArgumentException instead of returning null.
     */
    public static final Bundle requireBundle(Bundle bundle, String key) {
        Bundle result = bundle.getBundle(key);
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException(ViewHelper.join3Builder("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * The process and thread ids in the prefix keep names from different threads apart. Up to 100
     * numbered names are tried with createNewFile, and the first newly created one is returned.
     * Null is returned when there is no cache dir or every attempt fails.
     */
    public static File createFontTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ex) {
            }
        }
        return null;
    }

    /**
     * Returns the dispatcher-intercepted form of the continuation when it has one.
     */
    public static kotlin.coroutines.Continuation interceptedContinuation(kotlin.coroutines.Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            kotlin.coroutines.Continuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }

        // Falls back to the original continuation when it is not a kotlin.coroutines.jvm.internal.ContinuationImpl or has no intercepted
        // form.
        return continuation;
    }

    /**
     * The result is as wide as the wider input and as tall as both together. For example, 100x50
     * over 80x30 gives 100x80, with the narrower bitmap leaving a transparent strip on its right.
     */
    public static Bitmap stackBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
        Intrinsics.checkNotNullParameter(topBitmap, "topBitmap");
        Intrinsics.checkNotNullParameter(bottomBitmap, "bottomBitmap");
        Bitmap result = Bitmap.createBitmap((int) Math.max((double) topBitmap.getWidth(), (double) bottomBitmap.getWidth()), topBitmap.getHeight() + bottomBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(topBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(bottomBitmap, 0.0f, (float) topBitmap.getHeight(), null);
        return result;
    }

    /**
     * The abstract methods below are the contract each subclass must fill in. The static helpers
     * above do not call them.
     */
    public abstract Object handleResult(Intent intent, int resultCode);

    public abstract void setBusy(boolean busy);

    public abstract void setActive(boolean active);

    public abstract void onReset();

    public abstract Intent buildIntent(androidx.appcompat.app.AppCompatActivity activity, String input);

    /**
     * Returns null unless a subclass overrides it.
     */
    public androidx.activity.result.contract.ActivityResultContract.SynchronousResult loadImageTarget(androidx.appcompat.app.AppCompatActivity activity, String url) {
        return null;
    }

    /**
     * The cast to the type variable T is erased, so any throwable, including a checked one, leaves
     * without being declared. It never returns. Callers write "throw rethrowUnchecked(th)" only so
     * that the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
