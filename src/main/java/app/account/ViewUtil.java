/*
 * Collects unrelated static helpers used across the app: anchor names, float arithmetic, a pattern
 * test over grid coordinates, hash mixing, string building and trimming, JSON string reads with
 * not-null checks, view styling and a ViewModel provider factory. No helper holds state of its
 * own.
 */
package app.account;

import E.g_2;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.nortaza.caizhantong.http.DataBean;

import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.network.RequestHelper;

import app.util.PrefsStore;

public abstract class ViewUtil {
    /**
     * Maps 1 to 9 to anchor names. Any other value throws a NullPointerException through throw
     * null.
     */
    public static String anchorName(int anchor) {
        switch (anchor) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default: throw null;
        }
    }

    public static float sumFive(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }

    /**
     * Scales value, caps it at upper, then raises it to at least lower, so lower wins when the
     * bounds cross. Example: value 3, scale 2, upper 5 and lower 0 give min(6, 5) = 5, then max(0,
     * 5) = 5.
     */
    public static float clamp(float value, float scale, float upper, float lower) {
        return Math.max(lower, Math.min(value * scale, upper));
    }

    /**
     * Divides before scaling. A zero divisor gives infinity or NaN, as float division does.
     */
    public static float scaleAndOffset(float value, float divisor, float scale, float offset) {
        return value / divisor * scale + offset;
    }

    /**
     * Returns whether cell (x, y) is selected by one of eight rules. Types 1 to 7 each pick their
     * own rule, and any other type uses the last one. Example: type 4 at (1, 2) gives 3 % 3 == 0,
     * so the result is true. The & binds looser than +, so parity is taken of the whole sum.
     */
    public static boolean matchesPattern(int type, int x, int y) {
        switch (type) {
            case 1: return (x + y & 1) == 0;
            case 2: return (x & 1) == 0;
            case 3: return y % 3 == 0;
            case 4: return (x + y) % 3 == 0;
            case 5: return (x / 2 + y / 3 & 1) == 0;
            case 6: return x * y % 6 == 0;
            case 7: return x * y % 6 < 3;
            default: return (x * y % 3 + (x + y) & 1) == 0;
        }
    }

    /**
     * Each hash helper adds one part's hash to seed and multiplies the total, with int overflow
     * wrapping.
     */
    public static int hashWithString(int seed, int multiplier, String add) {
        return (add.hashCode() + seed) * multiplier;
    }

    public static int hashWithList(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static int hashWithBoolean(int seed, int multiplier, boolean add) {
        return (Boolean.hashCode(add) + seed) * multiplier;
    }

    public static g_2 createViewModelProvider(ViewModelStore store, String paramName, ViewModelStore viewModelStore, ViewModelFactory factory, M0.c_2 extras) {
        // Only store is checked, with paramName as the reported name. The provider is built from
        // viewModelStore, which may be a different object.
        Intrinsics.checkNotNullParameter(store, paramName);
        return new g_2(viewModelStore, factory, extras);
    }

    public static MutableLiveData createViewModel(RequestHelper helper, String path) {
        TreeMap params = new TreeMap();

        // Posts to path with an empty parameter map and returns the LiveData from RequestHelper.
        return RequestHelper.postRequest(path, params);
    }

    /**
     * Example: first 3, second 4 and action "x" give "3x4".
     */
    public static String formatIntPair(int first, int second, String action) {
        return first + action +second;
    }

    public static String concatIntString(int a, String b) {
        return a + b;
    }

    public static String getTrimmedText(EditText editText) {
        return StringsKt.trim(editText.getText().toString()).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView's own label: itself, its adapter, layout manager and context.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String getTrimmedPref(String key) {
        return StringsKt.trim(PrefsStore.getString(key)).toString();
    }

    public static String appendInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String buildSpanString(String base, int prefixValue, String separator, int suffixValue) {
        return new StringBuilder(base).append(prefixValue).append(separator).append(suffixValue).toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * value1 is checked first, only so that it throws if null. The returned string is the one read
     * from jsonData, which is checked the same way.
     */
    public static String optStringChecked(String value1, String message1, JSONObject jsonData, String errorCodeKey, String message2) {
        Intrinsics.checkNotNullExpressionValue(value1, message1);

        String optStringChecked = jsonData.optString(errorCodeKey);
        Intrinsics.checkNotNullExpressionValue(optStringChecked, message2);

        return optStringChecked;
    }

    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String optTrimmedString(JSONObject jsonData, String key, String message) {
        String optTrimmedString = jsonData.optString(key);
        Intrinsics.checkNotNullExpressionValue(optTrimmedString, message);

        return StringsKt.trim(optTrimmedString).toString();
    }

    public static StringBuilder newStringBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static ArrayList newEmptyList(DataBean bean) {
        // Only checks that bean is non-null and throws otherwise. The bean is not read or stored,
        // and each call returns a fresh empty list.
        Intrinsics.checkNotNull(bean);

        return new ArrayList();
    }

    public static void addWeightedView(int width, int height, float weight, LinearLayout layout, TextView view) {
        layout.addView(view, new LinearLayout.LayoutParams(width, height, weight));
    }

    public static void logError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        // The message is appended to whatever prefix builder already holds, then logged under tag.
        Log.e(tag, builder.toString());
    }

    public static void styleTextView(String color, TextView view, float size) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string, and it
        // does so before the size is set.
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(size);
    }

    public static void appendAll(StringBuilder builder, int prefixStartLine, String prefixInclusive, int prefixStart, String prefixEndLine) {
        // Appends the four values in argument order: an int, a string, an int, then a string.
        builder.append(prefixStartLine);
        builder.append(prefixInclusive);
        builder.append(prefixStart);
        builder.append(prefixEndLine);
    }
}
