package app.entity;

import android.content.Context;
import android.content.Intent;

import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KuaiLe8Horiz2Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;
import app.lazy.LazyMode;
import app.lazy.LazyValue;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Lazy;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Shared helpers the generated code calls: comparisons (Kotlin's compareValues), lazy values,
 * rounding, the RxJava error hook, and the trend rows of the games whose screens name this class.
 */
public final class EntityFactory {
    private EntityFactory() {
    }

    /** Compares two values, null first (Kotlin's compareValues). */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /** A lazy value; every mode is served by LazyValue, which guards its initializer with a lock. */
    public static Lazy lazy(LazyMode mode, ResultSupplier initializer) {
        return new LazyValue(initializer);
    }

    public static Lazy createLazy(LazyMode mode, ResultSupplier initializer) {
        return lazy(mode, initializer);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Opens the store owner's tools on the page named by a dashboard feature key. */
    public static void openStoreTool(Context context, String page) {
        context.startActivity(new Intent(context, StoreOwnerToolActivity.class).putExtra("page", page));
    }

    /** Hands an error no caller can take to RxJava's global error handler. */
    public static void handleError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    // ---- trend rows: plain-number draws read n1..nK, draws with a special zone b1..bK and r1 ----

    private static int[] numbers(JSONObject json, int count) {
        int[] n = new int[count];
        for (int i = 0; i < count; i++) {
            n[i] = json.optInt("n" + (i + 1));
        }
        return n;
    }

    public static HeBeiPaiLie5Entity parseHeBeiPaiLie5(JSONObject json) {
        return new HeBeiPaiLie5Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("no"), json.optString("time"));
    }

    /** A row for a draw not yet held: -10 in every number slot. */
    public static HeBeiPaiLie5Entity emptyHeBeiPaiLie5(int no) {
        return new HeBeiPaiLie5Entity(-10, -10, -10, -10, -10, no, "");
    }

    /** 东方6+1: six digits b1..b6 and the zodiac sign r1 as text. */
    public static DongFang6Jia1Entity parseDongFang6Jia1(JSONObject json) {
        return new DongFang6Jia1Entity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"),
                json.optInt("b5"), json.optInt("b6"), json.optString("r1"), json.optInt("no"), json.optString("time"));
    }

    public static DongFang6Jia1Entity emptyDongFang6Jia1(int no) {
        return new DongFang6Jia1Entity(-10, -10, -10, -10, -10, -10, "", no, "");
    }

    public static JiangSu7WeiShuEntity parseJiangSu7WeiShu(JSONObject json) {
        int[] n = numbers(json, 7);
        return new JiangSu7WeiShuEntity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], json.optInt("no"), json.optString("time"));
    }

    public static JiangSu7WeiShuEntity emptyJiangSu7WeiShu(int no) {
        return new JiangSu7WeiShuEntity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }

    /** 快乐8: twenty numbers n1..n20. */
    public static KuaiLe8Entity parseKuaiLe8(JSONObject json) {
        int[] n = numbers(json, 20);
        return new KuaiLe8Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12], n[13],
                n[14], n[15], n[16], n[17], n[18], n[19], json.optInt("no"), json.optString("time"));
    }

    public static KuaiLe8Horiz2Entity parseKuaiLe8Horiz2(JSONObject json) {
        int[] n = numbers(json, 20);
        return new KuaiLe8Horiz2Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12],
                n[13], n[14], n[15], n[16], n[17], n[18], n[19], json.optInt("no"), json.optString("time"));
    }

    /** A titled card (UiFactory.createSection) holding the given rows in order. */
    public static android.widget.LinearLayout createSection(android.content.Context context, String title,
                                                            java.util.List<? extends android.view.View> rows) {
        android.widget.LinearLayout section = app.util.UiFactory.createSection(context, title);
        for (android.view.View row : rows) {
            section.addView(row);
        }
        return section;
    }

    /** Opens the store owner's tool on the page the dashboard's feature key names, e.g. "profile". */
    public static void openStoreTool(android.app.Activity activity, String page) {
        activity.startActivity(new android.content.Intent(activity,
                com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity.class).putExtra("page", page));
    }

    /** Opens the selection image preview for the tab (its code as "extra_tab") with the store's brand extras. */
    public static void openImagePreview(android.app.Activity activity, app.alvalia.LotteryType tab,
                                        app.store.StoreBrandContext store) {
        android.content.Intent intent = new android.content.Intent(activity,
                com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity.class)
                .putExtra("extra_tab", tab.code);
        if (store != null) {
            store.writeToIntent(intent);
        }
        activity.startActivity(intent);
    }

    /** The sports tab whose code is given, or null (AlvaLiaImagePreviewActivity's tab extra). */
    public static app.alvalia.LotteryType parseTab(String code) {
        return app.lookup.TabLookup.fromCode(code);
    }

    /** Opens the sports selection preview (forecast image) of the tab, with the store's brand. */
    public static void openForecast(android.app.Activity activity, app.alvalia.LotteryType tab, app.store.StoreBrandContext brand) {
        openImagePreview(activity, tab, brand);
    }

    /** Opens the sports lottery home on the tab (the calculator outside the merchant build). */
    public static void openForTab(android.app.Activity activity, app.alvalia.LotteryType tab, app.store.StoreBrandContext brand) {
        app.launcher.AlvaLiaLauncher.start(activity, tab, brand, 0);
    }

    /** One random QiXingCai ticket: six digits of 0..9 (repeats allowed) and a back number of 0..14. */
    public static com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.RandomQXCEntity randomQiXingCai() {
        java.util.Random random = new java.util.Random();
        return new com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.RandomQXCEntity(random.nextInt(10), random.nextInt(10),
                random.nextInt(10), random.nextInt(10), random.nextInt(10), random.nextInt(10), random.nextInt(15));
    }

    /** The store code as it is sent: trimmed, lower case, only letters, digits and dashes. */
    public static String normalizeSlug(String raw) {
        String lower = StringsKt.trim(raw).toString().toLowerCase(java.util.Locale.ROOT);
        return java.util.regex.Pattern.compile("[^a-z0-9-]").matcher(lower).replaceAll("");
    }

    /** Null for a usable store code (3 to 32 characters, not starting with a dash), else the message. */
    public static String validateSlug(String slug) {
        if (StringsKt.isBlank(slug)) {
            return "\u8bf7\u586b\u5199\u5e97\u94fa\u7801";
        }
        if (!slug.matches("^[a-z0-9][a-z0-9-]{2,31}$")) {
            return "\u5e97\u94fa\u7801\u4e3a3-32\u4f4d\u5c0f\u5199\u5b57\u6bcd\u3001\u6570\u5b57\u6216-\uff0c\u4e14\u4e0d\u80fd\u4ee5-\u5f00\u5934";
        }
        return null;
    }
}
