package app.common.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryType;
import app.base.BaseActivity;
import app.crypto.Crypto;
import app.store.StoreBrandContext;
import app.util.ToastUtil;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.http.DataBean;

import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsTypeEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared app helpers: the merchant notification settings, agreement text, downloads, logging,
 * small number and layout helpers, trend rows and the trend list, request results, the growth
 * tools and JSON lists.
 */
public final class AppHelpers {
    private static final String NOTIFY_PREFS = "xbc_merchant_notification_preferences";

    private AppHelpers() {
    }

    // ---- merchant notification settings (defaults as the settings screen shows them) ----

    public static boolean isMasterNotifyEnabled(Context context) {
        return context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE).getBoolean("master", true);
    }

    public static boolean isSystemNotifyEnabled(Context context) {
        return context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE).getBoolean("system", true);
    }

    public static boolean isQuietMode(Context context) {
        return context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE).getBoolean("quiet", false);
    }

    /** Start of the quiet period in minutes from midnight; 1350 (22:30) when unset. */
    public static int getNotifyStartHour(Context context) {
        return context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE).getInt("start", 1350);
    }

    /** End of the quiet period in minutes from midnight; 480 (08:00) when unset. */
    public static int getNotifyEndHour(Context context) {
        return context.getSharedPreferences(NOTIFY_PREFS, Context.MODE_PRIVATE).getInt("end", 480);
    }

    // ---- agreement text of the login and register screens ----

    /** "我已阅读并同意《用户协议》和《隐私政策》", each title opening its page. */
    public static void setAgreementText(TextView textView, Activity activity) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        appendLink(text, "《用户协议》", activity, UserAgreementItemActivity.class);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, PrivacyItemActivity.class);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void appendLink(SpannableStringBuilder text, String title, final Activity activity, final Class page) {
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, page));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(Color.parseColor("#1677FF"));
                paint.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // ---- downloads ----

    /** The file name from a Content-Disposition header, else one made from the time and MIME type. */
    public static String getFileNameFromDisposition(String contentDisposition, String mimeType) {
        if (contentDisposition != null) {
            Matcher m = Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(contentDisposition);
            if (m.find()) {
                String name = Uri.decode(m.group(1)).trim();
                int slash = name.lastIndexOf('/');
                if (slash >= 0) {
                    name = name.substring(slash + 1);
                }
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        String ext = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return "download_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext);
    }

    /** Writes data to the public Downloads folder and tells the user how it went. */
    public static void saveToDownloads(Activity activity, byte[] data, String fileName, String mimeType) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IllegalStateException("insert failed");
                }
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    out.write(data);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    out.write(data);
                }
            }
            ToastUtil.showToast("已保存到下载目录：" + fileName);
        } catch (Exception e) {
            ToastUtil.showToast("下载失败，请重试！");
        }
    }

    // ---- logging ----

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    public static boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }

    // ---- numbers and layout ----

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The AC value of a draw: the number of distinct differences between any two of its numbers,
     * less (count - 1).
     */
    public static int countDistinctDifferences(int[] numbers) {
        Set<Integer> differences = new HashSet<>();
        for (int i = 0; i < numbers.length; i++) {
            for (int j = i + 1; j < numbers.length; j++) {
                int d = Math.abs(numbers[i] - numbers[j]);
                if (d != 0) {
                    differences.add(d);
                }
            }
        }
        return differences.size() - (numbers.length - 1);
    }

    public static int countDistinctDifferences(List numbers) {
        int[] values = new int[numbers.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Number) numbers.get(i)).intValue();
        }
        return countDistinctDifferences(values);
    }

    public static <T> Set<T> singletonSet(T value) {
        return java.util.Collections.singleton(value);
    }

    // ---- trend rows (local lotteries) ----

    public static FuJian36Xuan7Entity parseFuJian36x7(JSONObject json) {
        return new FuJian36Xuan7Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("n6"), json.optInt("n7"), json.optInt("no"), json.optString("time"));
    }

    /** A row for a draw not yet held: -10 in every number slot, as the other trend rows. */
    public static FuJian36Xuan7Entity emptyFuJian36x7(int no) {
        return new FuJian36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }

    public static HeiLongJiang36Xuan7Entity parseHeiLongJiang36x7(JSONObject json) {
        return new HeiLongJiang36Xuan7Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("n6"), json.optInt("n7"), json.optInt("no"), json.optString("time"));
    }

    public static HeiLongJiang36Xuan7Entity emptyHeiLongJiang36x7(int no) {
        return new HeiLongJiang36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }

    // ---- request results ----

    /**
     * Observes a request's results for the owner's lifetime: each result goes to onResult; after
     * the last one (a fresh result, or a cached one whose refresh failed) the observer is removed
     * and onDone runs.
     */
    public static void observeResult(LiveData result, LifecycleOwner owner, ResultSupplier onDone, TransformFunction onResult) {
        result.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                onResult.invoke(value);
                if (isLastResult(value)) {
                    result.removeObserver(this);
                    onDone.getResult();
                }
            }
        });
    }

    public static void subscribe(LiveData result, LifecycleOwner owner, ResultSupplier onDone, TransformFunction onResult) {
        observeResult(result, owner, onDone, onResult);
    }

    /** As observeResult, for the Kotlin function types. */
    public static void observeWithLifecycle(LiveData result, LifecycleOwner owner, C5.a_2 onDone, C5.l_2 onResult) {
        result.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                onResult.invoke(value);
                if (isLastResult(value)) {
                    result.removeObserver(this);
                    onDone.a();
                }
            }
        });
    }

    /** A cached result is followed by the fresh one unless its refresh already failed. */
    private static boolean isLastResult(Object value) {
        if (value instanceof DataBean) {
            DataBean bean = (DataBean) value;
            return !bean.getFromCache() || bean.getRefreshFailed();
        }
        return true;
    }

    // ---- store growth tools ----

    /** Opens the growth tools on the page kind ("daily" when blank), for the store's brand. */
    public static void openGrowthTool(Activity activity, StoreBrandContext brand, String kind) {
        Intent intent = new Intent(activity, StoreGrowthToolsActivity.class).putExtra("growth_kind", kind);
        if (brand != null) {
            brand.writeToIntent(intent);
        }
        activity.startActivity(intent);
    }

    /** The growth tools' share material page ("templates" or "weekly"). */
    public static void openShareMaterial(Activity activity, StoreBrandContext brand, String kind) {
        openGrowthTool(activity, brand, kind);
    }

    // ---- JSON ----

    /** mapper applied to each object of the array (other items skipped); empty for null. */
    public static ArrayList mapJsonArray(JSONArray array, C5.l_2 mapper) {
        ArrayList out = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    out.add(mapper.invoke(item));
                }
            }
        }
        return out;
    }

    // ---- the trend list (latest draw of each game) ----

    /** Game codes of the two groups, in list order: sports lottery (体彩), then welfare (福彩). */
    private static final String[] SPORTS_TYPES = {"dlt", "qxc", "pls", "plw", "fj22x5", "fj31x7", "fj36x7", "hlj6j1", "hn4j1", "js7ws", "zj20x5"};
    private static final String[] WELFARE_TYPES = {"ssq", "qlc", "fc3d", "kl8", "df6j1", "gxklsc", "hb20x5", "hbpl5", "hbpl7", "hd15x5", "hlj22x5", "hlj36x7", "hljp62", "hn22x5", "shttcx4", "gd36x7", "gdhc1"};

    /**
     * The trend list rows from the list reply: data.ticai and data.fucai hold each requested game's
     * latest draw, the eight national games under camel-case keys (daLeTou ... braneFen, as
     * LotteryHomeActivity.buildDraw reads them) and the local games under their codes. Each group
     * with a draw starts with its header row (体彩, 福彩).
     */
    public static ArrayList parseTrendsWithTypes(JSONObject data) {
        ArrayList out = new ArrayList();
        addGroup(out, data.optJSONObject("ticai"), "体彩", SPORTS_TYPES);
        addGroup(out, data.optJSONObject("fucai"), "福彩", WELFARE_TYPES);
        return out;
    }

    /** The draws of parseTrendsWithTypes without the header rows. */
    public static ArrayList parseTrendEntities(JSONObject data) {
        ArrayList out = new ArrayList();
        addGroup(out, data.optJSONObject("ticai"), null, SPORTS_TYPES);
        addGroup(out, data.optJSONObject("fucai"), null, WELFARE_TYPES);
        return out;
    }

    /** The draws of the reply, or null when it holds none. */
    public static ArrayList parseTrends(JSONObject data) {
        ArrayList entities = parseTrendEntities(data);
        return entities.isEmpty() ? null : entities;
    }

    private static void addGroup(ArrayList out, JSONObject data, String header, String[] types) {
        if (data == null) {
            return;
        }
        ArrayList group = new ArrayList();
        for (String type : types) {
            JSONObject draw = data.optJSONObject(chartKey(type));
            if (draw != null) {
                group.add(parseDraw(type, draw));
            }
        }
        if (!group.isEmpty() && header != null) {
            out.add(new TrendsTypeEntity(header));
        }
        out.addAll(group);
    }

    /** The key of a game's draw in its group of the list reply. */
    private static String chartKey(String type) {
        switch (type) {
            case "dlt":
                return "daLeTou";
            case "kl8":
                return "braneFen";
            case "pls":
                return "paiLieSan";
            case "plw":
                return "paiLieWu";
            case "qlc":
                return "qiLeCai";
            case "qxc":
                return "qiXingCai";
            case "ssq":
                return "shuangSeQiu";
            case "fc3d":
                return "fuCai3D";
            default:
                return type;
        }
    }

    /**
     * One game's draw. Draws of plain numbers read n1..nK; draws with a back or special zone read
     * b1..bK and r1..rM (as the games' own trend replies); every draw has no and time.
     */
    private static Object parseDraw(String type, JSONObject o) {
        int no = o.optInt("no");
        String time = o.optString("time");
        switch (type) {
            case "dlt":
                return Crypto.parseDaLeTouEntity(o);
            case "ssq":
                return Crypto.parseEntity(o);
            case "qxc":
                return new QiXingCaiEntity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optInt("r1"), no, time);
            case "qlc":
                return new QiLeCaiEntity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optInt("b7"), o.optInt("r1"), no, time);
            case "pls":
            case "fc3d": {
                int n1 = o.optInt("n1"), n2 = o.optInt("n2"), n3 = o.optInt("n3");
                int sum = n1 + n2 + n3;
                int span = Math.max(n1, Math.max(n2, n3)) - Math.min(n1, Math.min(n2, n3));
                return "pls".equals(type) ? new PaiLieSanEntity(n1, n2, n3, sum, span, sum % 10, no, time)
                        : new FuCai3DEntity(n1, n2, n3, sum, span, sum % 10, no, time);
            }
            case "plw":
                return new PaiLieWuEntity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "kl8": {
                int[] n = new int[20];
                for (int i = 0; i < 20; i++) {
                    n[i] = o.optInt("n" + (i + 1));
                }
                return new KuaiLe8Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12], n[13], n[14], n[15], n[16], n[17], n[18], n[19], no, time);
            }
            case "fj22x5":
                return new FuJian22Xuan5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "fj31x7":
                return new FuJian31Xuan7Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), no, time);
            case "fj36x7":
                return parseFuJian36x7(o);
            case "hlj6j1":
                return new HeiLongJiang6Jia1Entity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optInt("r1"), no, time);
            case "hn4j1":
                return new HaiNan4Jia1Entity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("r1"), no, time);
            case "js7ws":
                return new JiangSu7WeiShuEntity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), no, time);
            case "zj20x5":
                return new ZheJiang20Xuan5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "df6j1":
                return new DongFang6Jia1Entity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optString("r1"), no, time);
            case "gxklsc":
                return new GuangXiKuaiLeShuangCaiEntity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), no, time);
            case "hb20x5":
                return new HeBei20Xuan5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "hbpl5":
                return new HeBeiPaiLie5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "hbpl7":
                return new HeBeiPaiLie7Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), no, time);
            case "hd15x5":
                return new HuaDong15Xuan5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "hlj22x5":
                return new HeiLongJiang22Xuan5Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), no, time);
            case "hlj36x7":
                return parseHeiLongJiang36x7(o);
            case "hljp62":
                return new HeiLongJiangP62Entity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optInt("r1"), no, time);
            case "hn22x5":
                return Crypto.parseHeNan22Xuan5Entity(o);
            case "shttcx4":
                return new ShangHaiTianTianCaiXuan4Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), no, time);
            case "gd36x7":
                return new GuangDong36Xuan7Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), no, time);
            default:
                return app.AppUtils.parseGuangDongEntity(o);
        }
    }

    // ---- sports lottery sheets ----

    /** The selections the sheet works on: the tab's, or every tab's when tab is null. */
    public static List getSelectionList(LotteryType tab) {
        return tab == null ? LotteryCalc.allOptions() : LotteryCalc.optionsForTab(tab);
    }

    /**
     * Applies a typed multiple (1 to 50000) to the tab and runs onApplied; false, with a message,
     * when the text is not such a number.
     */
    public static boolean applyMultiplier(BaseActivity activity, LotteryType tab, ResultSupplier onApplied, String value) {
        int multiple;
        try {
            multiple = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            multiple = 0;
        }
        if (multiple < 1 || multiple > 50000) {
            ToastUtil.showToast("请输入1-50000之间的倍数");
            return false;
        }
        LotteryCalc.saveMultiple(multiple, tab);
        onApplied.getResult();
        return true;
    }

    /** A sheet's title bar: the title centred, a close button at the end running onClose. */
    public static View createCloseHeader(Activity activity, String title, C5.a_2 onClose) {
        FrameLayout header = new FrameLayout(activity);
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(activity, 48)));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(16f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#111827"));
        header.addView(titleView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("✕");
        close.setTextSize(16f);
        close.setTextColor(Color.parseColor("#6B7280"));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> onClose.a());
        int size = dpToPx(activity, 48);
        header.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        return header;
    }

    /** A one-pixel grey rule across a sheet. */
    public static View createDivider(Activity activity) {
        View divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E5E7EB"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        return divider;
    }

    /** A section's title with a grey hint at the end (in LinearLayout params). */
    public static LinearLayout createSectionHeader(Activity activity, String title, String hint) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(14f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#111827"));
        row.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView hintView = new TextView(activity);
        hintView.setText(hint);
        hintView.setTextSize(12f);
        hintView.setTextColor(Color.parseColor("#9CA3AF"));
        row.addView(hintView, new LinearLayout.LayoutParams(-2, -2));
        return row;
    }

    /** Options four to a row; the selected ones stand out; a tap hands the option's label to onPick. */
    public static View buildOptionGrid(Activity activity, List<String> labels, Set<String> selected, TransformFunction onPick) {
        LinearLayout grid = new LinearLayout(activity);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < labels.size(); i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                rowParams.topMargin = dpToPx(activity, 8);
                grid.addView(row, rowParams);
            }
            String label = labels.get(i);
            boolean on = selected.contains(label);
            TextView option = new TextView(activity);
            option.setText(label);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(14f);
            option.setTextColor(on ? Color.WHITE : Color.parseColor("#111827"));
            option.setBackgroundResource(on ? R.drawable.btn_orange : R.drawable.option_bg_normal);
            option.setOnClickListener(v -> onPick.invoke(label));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dpToPx(activity, 40), 1f);
            if (i % 4 != 0) {
                params.leftMargin = dpToPx(activity, 8);
            }
            row.addView(option, params);
        }
        // Fill the last row so its options keep the width of the others.
        int rest = labels.size() % 4 == 0 ? 0 : 4 - labels.size() % 4;
        for (int i = 0; i < rest; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dpToPx(activity, 40), 1f);
            params.leftMargin = dpToPx(activity, 8);
            row.addView(new View(activity), params);
        }
        return grid;
    }

    /** Shows content as a sheet at the bottom of the screen, dimming the screen while it is up. */
    public static PopupWindow showPopup(Activity activity, View content) {
        PopupWindow popup = new PopupWindow(content, -1, -2);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setSoftInputMode(16);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.35f;
        window.setAttributes(attributes);
        popup.setOnDismissListener(() -> {
            WindowManager.LayoutParams restored = window.getAttributes();
            restored.alpha = 1f;
            window.setAttributes(restored);
        });
        popup.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    /**
     * Ten random ShuangSeQiu tickets: six distinct front numbers of 1..33 in ascending order and
     * one back number of 1..16.
     */
    public static ArrayList randomShuangSeQiuList() {
        ArrayList list = new ArrayList();
        java.util.Random random = new java.util.Random();
        for (int n = 0; n < 10; n++) {
            ArrayList<Integer> pool = new ArrayList<>();
            for (int i = 1; i <= 33; i++) {
                pool.add(i);
            }
            java.util.Collections.shuffle(pool, random);
            List<Integer> front = new ArrayList<>(pool.subList(0, 6));
            java.util.Collections.sort(front);
            list.add(new com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity(front.get(0), front.get(1),
                    front.get(2), front.get(3), front.get(4), front.get(5), 1 + random.nextInt(16)));
        }
        return list;
    }

    /**
     * One random QiLeCai ticket: seven distinct numbers of 1..30 in ascending order, and the special
     * number drawn from the remaining ones.
     */
    public static com.nortaza.caizhantong.ui.activity.tool.video.qilecai.RandomQLCEntity randomQiLeCai() {
        ArrayList<Integer> pool = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            pool.add(i);
        }
        java.util.Collections.shuffle(pool);
        List<Integer> basic = new ArrayList<>(pool.subList(0, 7));
        java.util.Collections.sort(basic);
        return new com.nortaza.caizhantong.ui.activity.tool.video.qilecai.RandomQLCEntity(basic.get(0), basic.get(1), basic.get(2),
                basic.get(3), basic.get(4), basic.get(5), basic.get(6), pool.get(7));
    }

    // ---- pass type and dan sheet ----

    /**
     * The sheet for the pass types and dans of a tab (every tab when null): two switch buttons over
     * one list, opened on the dan list when showDan is set. onDone runs after every change.
     */
    public static void showPassDialog(BaseActivity activity, LotteryType tab, boolean showDan, ResultSupplier onDone) {
        kotlin.jvm.internal.Ref.BooleanRef danShown = new kotlin.jvm.internal.Ref.BooleanRef();
        danShown.element = showDan;
        Ref.ObjectRef popupHolder = new Ref.ObjectRef();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.lottery_sheet_bg);
        root.addView(createCloseHeader(activity, "过关方式", new app.alvalia.PopupDismissAction(popupHolder, 0)));
        root.addView(createDivider(activity));
        LinearLayout switchRow = new LinearLayout(activity);
        switchRow.setOrientation(LinearLayout.HORIZONTAL);
        switchRow.setPadding(dpToPx(activity, 14), dpToPx(activity, 12), dpToPx(activity, 14), 0);
        TextView passButton = new TextView(activity);
        TextView danButton = new TextView(activity);
        for (TextView button : new TextView[]{passButton, danButton}) {
            button.setGravity(Gravity.CENTER);
            button.setTextSize(14f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dpToPx(activity, 40), 1f);
            if (button == danButton) {
                params.leftMargin = dpToPx(activity, 8);
            }
            switchRow.addView(button, params);
        }
        root.addView(switchRow);
        FrameLayout list = new FrameLayout(activity);
        list.setPadding(dpToPx(activity, 14), 0, dpToPx(activity, 14), dpToPx(activity, 18));
        root.addView(list, new LinearLayout.LayoutParams(-1, -2));
        passButton.setOnClickListener(new app.alvalia.DialogClickListener(danShown, tab, passButton, danButton, list, activity, onDone, 0));
        danButton.setOnClickListener(new app.alvalia.DialogClickListener(danShown, tab, passButton, danButton, list, activity, onDone, 1));
        updateButtons(tab, passButton, danShown, danButton);
        if (danShown.element) {
            renderDanList(tab, list, activity, onDone, passButton, danShown, danButton);
        } else {
            renderPassList(tab, list, activity, onDone, passButton, danShown, danButton);
        }
        popupHolder.element = showPopup(activity, root);
    }

    /** The most dans the tab's pass type allows: one leg fewer than it needs, one match fewer than chosen. */
    private static int maxDanCount(LotteryType tab) {
        List options = getSelectionList(tab);
        int legs = LotteryCalc.requiredLegs(LotteryCalc.buildConfig(options, tab).parlayType);
        int matches = LotteryCalc.summarizeOptions(new java.util.ArrayList(options)).size();
        return legs <= 1 ? 0 : Math.max(0, Math.min(legs - 1, matches - 1));
    }

    /**
     * Shows the current pass type and dan count on the two switch buttons and marks the shown
     * list's button; the dan list is left for the pass list when the pass type allows no dans.
     */
    public static void updateButtons(LotteryType tab, TextView passButton, kotlin.jvm.internal.Ref.BooleanRef danShown, TextView danButton) {
        app.alvalia.AlvaLiaBetConfig config = LotteryCalc.buildConfig(getSelectionList(tab), tab);
        if (maxDanCount(tab) == 0) {
            danShown.element = false;
        }
        passButton.setText("过关 " + config.parlayType);
        danButton.setText("设胆 " + config.danMatchIds.size());
        passButton.setTextColor(danShown.element ? Color.parseColor("#111827") : Color.WHITE);
        passButton.setBackgroundResource(danShown.element ? R.drawable.option_bg_normal : R.drawable.btn_orange);
        danButton.setTextColor(danShown.element ? Color.WHITE : Color.parseColor("#111827"));
        danButton.setBackgroundResource(danShown.element ? R.drawable.btn_orange : R.drawable.option_bg_normal);
    }

    /**
     * Fills the list with the pass types on offer: single and N串1 types may be picked together,
     * a combined type (M串N) only alone.
     */
    public static void renderPassList(LotteryType tab, FrameLayout list, BaseActivity activity, ResultSupplier onDone, TextView passButton, kotlin.jvm.internal.Ref.BooleanRef danShown, TextView danButton) {
        list.removeAllViews();
        List selections = tab != null ? LotteryCalc.selectionsForTab(tab) : LotteryCalc.allSelections();
        java.util.ArrayList<String> offered = new java.util.ArrayList<>(app.alvalia.OptimizeCalculator.availablePassTypes(selections));
        if (offered.isEmpty()) {
            list.addView(createHint(activity, "请先选择比赛"));
            return;
        }
        java.util.ArrayList<String> free = new java.util.ArrayList<>();
        java.util.ArrayList<String> combined = new java.util.ArrayList<>();
        for (String type : offered) {
            if (type.equals("单关") || type.endsWith("串1")) {
                free.add(type);
            } else {
                combined.add(type);
            }
        }
        Set<String> selected = new java.util.LinkedHashSet<>();
        for (String part : LotteryCalc.buildConfig(getSelectionList(tab), tab).parlayType.split(",")) {
            if (offered.contains(part.trim())) {
                selected.add(part.trim());
            }
        }
        int legs = selections.size();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout freeHeader = createSectionHeader(activity, "自由过关", "可多选");
        ((LinearLayout.LayoutParams) freeHeader.getLayoutParams()).topMargin = dpToPx(activity, 12);
        content.addView(freeHeader);
        // Picking a free type drops a combined one.
        content.addView(buildOptionGrid(activity, free, selected, new app.alvalia.SelectionToggleHandler(selected, combined, offered, legs, tab, onDone, passButton, danShown, danButton, list, activity)));
        if (!combined.isEmpty()) {
            LinearLayout combinedHeader = createSectionHeader(activity, "组合过关", "单选");
            ((LinearLayout.LayoutParams) combinedHeader.getLayoutParams()).topMargin = dpToPx(activity, 16);
            content.addView(combinedHeader);
            content.addView(buildOptionGrid(activity, combined, selected, new app.alvalia.SelectionListener(legs, tab, onDone, danShown, list, passButton, danButton, activity, offered, selected)));
        }
        list.addView(content);
    }

    /** Fills the list with the chosen matches; a tap sets or clears a match as a dan. */
    public static void renderDanList(LotteryType tab, FrameLayout list, BaseActivity activity, ResultSupplier onDone, TextView passButton, kotlin.jvm.internal.Ref.BooleanRef danShown, TextView danButton) {
        list.removeAllViews();
        int maxDans = maxDanCount(tab);
        Set danIds = LotteryCalc.buildConfig(getSelectionList(tab), tab).danMatchIds;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = createSectionHeader(activity, "设胆", "最多可设 " + maxDans + " 个胆");
        ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin = dpToPx(activity, 12);
        content.addView(header);
        for (Object item : LotteryCalc.summarizeOptions(new java.util.ArrayList(getSelectionList(tab)))) {
            app.alvalia.MatchSelectionSummary summary = (app.alvalia.MatchSelectionSummary) item;
            boolean on = danIds.contains(summary.matchKey);
            TextView row = new TextView(activity);
            row.setText((on ? "【胆】" : "") + summary.matchNo + " " + summary.leagueName + "  " + summary.homeTeam + " VS " + summary.awayTeam);
            row.setTextSize(14f);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(activity, 12), 0, dpToPx(activity, 12), 0);
            row.setTextColor(on ? Color.WHITE : Color.parseColor("#111827"));
            row.setBackgroundResource(on ? R.drawable.btn_orange : R.drawable.option_bg_normal);
            app.store.TimeSlotSaveAction toggle = new app.store.TimeSlotSaveAction(tab, summary, maxDans, activity, onDone, passButton, danShown, danButton, list);
            row.setOnClickListener(v -> toggle.getResult());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dpToPx(activity, 44));
            params.topMargin = dpToPx(activity, 8);
            content.addView(row, params);
        }
        list.addView(content);
    }

    /**
     * Stores the chosen pass types (in offered order, those the chosen matches can fill), trims the
     * dans to them, runs onChange and redraws the sheet. An empty choice keeps the stored type.
     */
    public static void applyParlayFilter(int legs, LotteryType tab, ResultSupplier onChange, kotlin.jvm.internal.Ref.BooleanRef danShown, FrameLayout list, TextView passButton, TextView danButton, BaseActivity activity, java.util.ArrayList offered, Set selected) {
        StringBuilder chosen = new StringBuilder();
        for (Object type : offered) {
            if (selected.contains(type) && LotteryCalc.requiredLegs((String) type) <= legs) {
                chosen.append(chosen.length() == 0 ? "" : ",").append((String) type);
            }
        }
        if (chosen.length() == 0) {
            ToastUtil.showToast("请至少选择一种过关方式");
        } else {
            LotteryCalc.storage.put(LotteryCalc.scopedKey(tab, "sports_lottery_parlay_type:calculator:" + LotteryCalc.userScope), chosen.toString());
            LotteryCalc.saveDanMatchIds(LotteryCalc.loadDanMatchIds(tab), tab);
            onChange.getResult();
        }
        updateButtons(tab, passButton, danShown, danButton);
        if (danShown.element) {
            renderDanList(tab, list, activity, onChange, passButton, danShown, danButton);
        } else {
            renderPassList(tab, list, activity, onChange, passButton, danShown, danButton);
        }
    }

    private static TextView createHint(Activity activity, String text) {
        TextView hint = new TextView(activity);
        hint.setText(text);
        hint.setTextSize(14f);
        hint.setTextColor(Color.parseColor("#9CA3AF"));
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, dpToPx(activity, 24), 0, dpToPx(activity, 24));
        return hint;
    }
}
