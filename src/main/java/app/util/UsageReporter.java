/*
 * Sends usage events to /api/account/usage/report for logged-in users. reportPageView normalises a
 * page name, allows one report per key every three seconds and passes it to report. report gathers
 * the fields into a sorted map, gives known screen names a Chinese display name, and posts them
 * with the stored token and a timestamp. The response goes to ResponseBodyCloser, and nothing is
 * returned to the caller.
 */
package app.util;

import app.check.Intrinsics;

import app.account.handler.LoginStateKt;
import app.common.util.IntentExtras;
import app.network.ApiClient;
import app.network.HttpClientHolder;
import app.network.ResponseBodyCloser;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import java.util.HashMap;
import java.util.TreeMap;

import text.StringExtensions;

public abstract class UsageReporter {
    /**
     * Maps each sanitised key to the time of its last report; entries are only added or
     * overwritten.
     */
    public static final HashMap<String, Long> lastReported = new HashMap<>();

    /**
     * Trims the name; a name that trims to nothing, such as "  ", becomes "unknown", and any other
     * is passed through StringExtensions.truncate with 128.
     */
    public static String sanitizeKey(String name) {
        String key = StringExtensions.trim(name).toString();
        if (key == null) {
            key = "";
        }
        if (key.length() == 0) {
            return "unknown";
        }
        return StringExtensions.truncate(128, key);
    }

    public static void report(int durationSeconds, String feature, String eventType) {
        AccountEntity.Companion.getClass();
        // Not logged in means nothing is built or sent.
        if (!LoginStateKt.syncLoginFlag()) {
			return;
		}

        // The TreeMap keeps the fields in key order.
        TreeMap treeMap = new TreeMap();
        treeMap.put("feature_key", feature);
        
		String name;
		switch(feature) {
			case "MainActivity":
				name = "首页";
				break;
			case "SettingActivity":
				name = "设置";
				break;
			case "AboutUsActivity":
				name = "关于我们";
				break;
			case "FeedBackActivity":
				name = "反馈建议";
				break;
			case "PhoneLoginActivity":
				name = "手机号登录";
				break;
				
			case "HistoryListActivity":
				name = "历史开奖列表";
				break;
			case "HistoryHomeFragment":
				name = "历史开奖";
				break;
			case "HistoryHomeActivity":
				name = "历史开奖";
				break;
			case "SelectActivity":
				name = "选号工具";
				break;
			case "HistorySearchActivity":
				name = "历史开奖搜索";
				break;
			
			case "NumberPickImagePreviewActivity":
				name = "选号图片";
				break;
			case "TrendsDataFragment":
				name = "开奖走势图";
				break;
			case "InfoFragment":
				name = "个人页面";
				break;
			default:
				// Unlisted names lose a trailing Activity and then a trailing Fragment:
				// ResultActivity gives Result, and ChartFragment gives Chart.
				name = StringExtensions.removeSuffix(StringExtensions.removeSuffix(feature, "Activity"), "Fragment");
				break;
		}
		
        treeMap.put("feature_name", name);
        treeMap.put("event_type", eventType);
        treeMap.put("duration_seconds", String.valueOf(durationSeconds));
        treeMap.put("platform", "android");
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        // The same timestamp string goes into the map as current and is passed separately to
        // postCached.
        treeMap.put("current", currentTimeMillis);
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        String jsonString = IntentExtras.toJsonString(treeMap);
        ApiClient instance = HttpClientHolder.instance;
        Intrinsics.checkNotNull(jsonString);
        instance.postCached("/api/account/usage/report", treeMap, token, currentTimeMillis, jsonString).subscribe(new ResponseBodyCloser());
    }

    /**
     * Only a sent report updates the key's timestamp. Calls every 2000 ms report at 0, 4000 and
     * 8000 ms, since 2000 and 6000 are under 3000 ms after the last report. A key never seen uses
     * 0, so its first call is always reported.
     */
    public static void reportPageView(String pageName) {
        String key = sanitizeKey(pageName);
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, Long> hashMap = lastReported;
        Long value = hashMap.get(key);
        // The same page is reported at most once every three seconds
        if (currentTimeMillis - (value != null ? value.longValue() : 0) < 3000) {
            return;
        }
        hashMap.put(key, Long.valueOf(currentTimeMillis));
        report(0, key, "page_view");
    }
}
