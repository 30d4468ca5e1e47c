package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.alvalia.TraditionalSplitMatch;
import app.alvalia.TraditionalSplitPlan;
import app.alvalia.TraditionalSplitPosition;
import app.store.OwnerPost;
import app.store.StoreHelper;

/**
 * The app's shared helpers beside {@link app.store2.AppUtils} (all of whose members it carries):
 * web page addresses and the web file chooser, trend rows, split-plan counting, history indexes,
 * icon buttons, bitmaps, pending WeChat orders and post rows.
 */
public abstract class AppUtils extends app.store2.AppUtils {
    /** Base of the app's API and of relative image paths ("czt/" holds the app's files). */
    public static final String API_BASE_URL = System.getProperty("caizhantong.api", "https://api.app.example/") + "czt/";
    public static final String PRIVACY_POLICY_URL = API_BASE_URL + "privacy.html";
    public static final String USER_AGREEMENT_URL = API_BASE_URL + "agreement.html";
    public static final String LOG_OFF_URL = API_BASE_URL + "log_off.html";

    private static final String PENDING_ORDER_PREFS = "merchant_pending_wechat_orders";

    /** The web page's file chooser waiting for the picked files, null when none waits. */
    public static ValueCallback fileCallback;

    // ---- web pages ----

    /** Hands the picked files (none when cancelled) to the waiting web chooser and clears it. */
    @SuppressWarnings("unchecked")
    public static void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        ValueCallback callback = fileCallback;
        if (callback == null) {
            return;
        }
        fileCallback = null;
        Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        callback.onReceiveValue(uris);
    }

    // ---- trend rows (local lotteries) ----

    public static GuangDongHaoCai1Entity parseGuangDongEntity(JSONObject json) {
        return new GuangDongHaoCai1Entity(json.optInt("n1"), json.optString("n2"), json.optString("n3"),
                json.optString("n4"), json.optInt("no"), json.optString("time"));
    }

    /** A row for a draw not yet held: -10 marks its empty number, as the other trend rows do. */
    public static GuangDongHaoCai1Entity placeholderGuangDongEntity(int no) {
        return new GuangDongHaoCai1Entity(-10, "", "", "", no, "");
    }

    public static ZheJiang20Xuan5Entity parseZheJiangEntity(JSONObject json) {
        return new ZheJiang20Xuan5Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"),
                json.optInt("n4"), json.optInt("n5"), json.optInt("no"), json.optString("time"));
    }

    public static ZheJiang20Xuan5Entity placeholderZheJiangEntity(int no) {
        return new ZheJiang20Xuan5Entity(-10, -10, -10, -10, -10, no, "");
    }

    // ---- traditional football split plans ----

    /**
     * Number of lines of the plan. For "r9" (any nine matches) it is the sum, over every choice of
     * nine matches, of the product of their first position's value counts; otherwise the product
     * of the value counts of every position of every match. Throws IllegalArgumentException for a
     * plan that makes no line.
     */
    public static long countCombinations(TraditionalSplitPlan plan) {
        List matches = plan.matches;
        if (matches == null || matches.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long total;
        if ("r9".equals(plan.mode)) {
            if (matches.size() < 9) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            total = buildCombinationTable(plan)[0][9];
        } else {
            total = 1;
            for (Object item : matches) {
                for (Object position : ((TraditionalSplitMatch) item).picks) {
                    total = Math.multiplyExact(total, (long) ((TraditionalSplitPosition) position).values.size());
                }
            }
        }
        if (total <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return total;
    }

    /**
     * table[i][k]: the lines that pick exactly k of the matches from index i on (each counted by
     * its first position's value count); rows 0..size, columns 0..9.
     */
    public static long[][] buildCombinationTable(TraditionalSplitPlan plan) {
        List matches = plan.matches;
        int size = matches.size();
        long[][] table = new long[size + 1][10];
        table[size][0] = 1;
        for (int i = size - 1; i >= 0; i--) {
            TraditionalSplitMatch match = (TraditionalSplitMatch) matches.get(i);
            long count = match.picks.isEmpty() ? 0 : ((TraditionalSplitPosition) match.picks.get(0)).values.size();
            table[i][0] = 1;
            for (int k = 1; k < 10; k++) {
                table[i][k] = Math.addExact(table[i + 1][k], Math.multiplyExact(count, table[i + 1][k - 1]));
            }
        }
        return table;
    }

    /** Throws IllegalArgumentException when the plan makes no line. */
    public static void ensureValid(TraditionalSplitPlan plan) {
        countCombinations(plan);
    }

    // ---- draw history ----

    /** Copies of the records with distanceFromLatest set to each one's place (0 = the latest). */
    public static ArrayList<HistoryRecord> reindexHistory(List<HistoryRecord> records) {
        ArrayList<HistoryRecord> out = new ArrayList<>(records.size());
        for (int i = 0; i < records.size(); i++) {
            HistoryRecord r = records.get(i);
            out.add(new HistoryRecord(r.getIssue(), r.getDate(), r.getYear(), r.getFrontNumbers(), r.getBackNumbers(),
                    r.getBackTextNumbers(), r.getTypeId(), i, r.getHighlightFront(), r.getHighlightBack()));
        }
        return out;
    }

    // ---- views and bitmaps ----

    public static Drawable getCompatDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The view drawn at its laid-out size times scale, on a transparent bitmap. */
    public static Bitmap drawViewToBitmap(View view, float scale) {
        int width = Math.max(1, Math.round(view.getWidth() * scale));
        int height = Math.max(1, Math.round(view.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }

    /** As saveBitmapToGallery: the text to show (it holds "图片" on success). */
    public static String saveToGallery(Context context, Bitmap bitmap, String filename, String subDir) {
        return saveBitmapToGallery(context, bitmap, filename, subDir);
    }

    /** Closes the stream after a failure, adding any close failure to it as suppressed. */
    public static void closeAfterFailure(Closeable closeable, Throwable cause) {
        closeSuppressed(closeable, cause);
    }

    /** Sports plans saved on this device (the account's saved items). */
    public static JSONArray loadLocalSports(Context context) {
        return loadItemsArray(context);
    }

    // ---- icon buttons of the text field layouts ----

    /** The button is long-clickable (and focusable when clickable) only with a listener. */
    public static void updateLongClickable(CheckableImageButton button, View.OnLongClickListener listener) {
        boolean clickable = button.hasOnClickListeners();
        boolean longClickable = listener != null;
        boolean focusable = clickable || longClickable;
        button.setFocusable(focusable);
        button.setClickable(clickable);
        button.setPressable(clickable);
        button.setLongClickable(longClickable);
        button.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** The scale type of a layout attribute value (ImageView.ScaleType order), CENTER otherwise. */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /** Tints the button's drawable with the tint list and mode (a mutated copy). */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = button.getDrawable();
        if (icon == null) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        if (tint != null && tint.isStateful()) {
            int color = tint.getColorForState(mergedState(layout, button), tint.getDefaultColor());
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        } else {
            DrawableCompat.setTintList(icon, tint);
        }
        if (mode != null) {
            DrawableCompat.setTintMode(icon, mode);
        }
        if (icon != button.getDrawable()) {
            button.setImageDrawable(icon);
        }
    }

    /** Re-applies a stateful tint for the layout's current state (error, focus ...). */
    public static void refreshIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
        Drawable icon = button.getDrawable();
        if (icon == null || tint == null || !tint.isStateful()) {
            return;
        }
        int color = tint.getColorForState(mergedState(layout, button), tint.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        button.setImageDrawable(icon);
    }

    private static int[] mergedState(TextInputLayout layout, CheckableImageButton button) {
        int[] layoutState = layout.getDrawableState();
        int[] buttonState = button.getDrawableState();
        int[] merged = new int[layoutState.length + buttonState.length];
        System.arraycopy(layoutState, 0, merged, 0, layoutState.length);
        System.arraycopy(buttonState, 0, merged, layoutState.length, buttonState.length);
        return merged;
    }

    // ---- membership payment ----

    /** Keeps the store's order while it is a pending WeChat order, drops it otherwise. */
    public static void savePendingWechatOrder(Context context, String storeId, JSONObject order) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PENDING_ORDER_PREFS, Context.MODE_PRIVATE);
        if (order != null && StoreHelper.isPendingWechatOrder(order)) {
            prefs.edit().putString(storeId, order.toString()).apply();
        } else {
            prefs.edit().remove(storeId).apply();
        }
    }

    /**
     * Opens WeChat to pay the order. Throws IllegalStateException (its message is shown) when the
     * order cannot be paid in WeChat or WeChat is not installed.
     */
    public static void launchWechatPay(Activity activity, String storeId, JSONObject order) {
        if (!StoreHelper.canLaunchWechatPay(order)) {
            throw new IllegalStateException("该订单不支持微信支付，请查询原单后重试");
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            throw new IllegalStateException("未安装微信，请安装后重试");
        }
        savePendingWechatOrder(activity, storeId, order);
        activity.startActivity(intent);
    }

    // ---- store posts ----

    public static OwnerPost parseReviewItem(JSONObject json) {
        String status = json.optString("status");
        return new OwnerPost(json.optString("id"), json.optString("title"), json.optString("kind"),
                json.optString("content"), status, json.optString("statusReason"), json.optString("createdAt"),
                json.optString("visibility"), stringList(json.optJSONArray("images")),
                stringList(json.optJSONArray("mediaIds")),
                json.optJSONArray("contentBlocks") != null ? json.optJSONArray("contentBlocks") : new JSONArray(),
                stringList(json.optJSONArray("visibilityGroups")), stringList(json.optJSONArray("visibilityUsers")),
                json.optString("rawStatus", status), json.optInt("revision"), json.optString("startTime"),
                json.optString("endTime"), json.optBoolean("pinned"), json.optBoolean("canPin"),
                json.optBoolean("canEdit"), json.optBoolean("canWithdraw"), json.optBoolean("canDelete"));
    }

    private static List<String> stringList(JSONArray array) {
        ArrayList<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }
}
