/*
 * Turns the result of an async call into state on a SelectActivity, in one of two ways fixed by
 * which constructor built it. In mode 0 it takes a successful, non-cached DataBean, reads the
 * first draw listed under key and, if its issue is 5 to 9 digits, records that issue and the
 * current time in activity.latestLotteries under lotteryCode. In mode 1 it takes a
 * NumberPickPeriods plan and stores it in activity.periodPlans, but only if the stored user id
 * still equals key and the activity still shows lotteryCode. Each call returns Unit.
 */
package app.numberpick;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.Map;
import java.util.regex.Pattern;

import app.account.ViewUtil;
import app.util.LoginState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LotteryResultCallback implements C5.l_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke's default branch handles every
     * value other than 0.
     */
    public final int mode;
    /**
     * Mode 0: the API lottery id that the draws are listed under (SelectActivity sends pls as
     * pl3 and plw as pl5). Mode 1: the user the period plan was made for.
     */
    public final String key;
    public final SelectActivity activity;
    /**
     * Map key in both modes: into latestLotteries in mode 0 and periodPlans in mode 1; in mode 1
     * it is also compared to the activity's current lottery code.
     */
    public final String lotteryCode;

    /**
     * The two constructors differ only in argument order; this one (String, activity, String)
     * selects mode 0.
     */
    public LotteryResultCallback(String apiLotteryCode, SelectActivity activity, String lotteryCode) {
        this.mode = 0;
        this.key = apiLotteryCode;
        this.activity = activity;
        this.lotteryCode = lotteryCode;
    }

    /**
     * Selects mode 1; userId must be resolved the same way invoke resolves it, or the plan is
     * never applied.
     */
    public LotteryResultCallback(String userId, String lotteryCode, SelectActivity activity) {
        this.mode = 1;
        this.key = userId;
        this.lotteryCode = lotteryCode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String lotteryCode = this.lotteryCode;
        SelectActivity activity = this.activity;
        String key = this.key;
        switch (this.mode) {
            case 0:
                DataBean result = (DataBean) obj;
                int i = SelectActivity.INITIAL_INDEX;
                Integer code = result.getCode();
                // A null or non-zero code, or a response served from cache, leaves latestLotteries
                // unchanged.
                if (code != null && code.intValue() == 0 && !result.getFromCache()) {
                    JSONObject data = result.getData();
                    JSONObject draws = data != null ? data.optJSONObject("draws") : null;
                    // The draw list is looked up under key, and its first entry is taken as the
                    // latest issue.
                    JSONArray issues = draws != null ? draws.optJSONArray(key) : null;
                    JSONObject latest = issues != null ? issues.optJSONObject(0) : null;
                    String optString = latest != null ? latest.optString("issue") : null;
                    // A missing issue becomes the empty string, which fails the pattern below and
                    // so stores nothing.
                    if (optString == null) {
                        optString = "";
                    }
                    // matches() needs the whole string to be 5 to 9 digits: "12345" is stored,
                    // while "1234" or "12-345" is not.
                    Pattern pattern = Pattern.compile("[0-9]{5,9}");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    if (pattern.matcher(optString).matches()) {
                        Map map = activity.latestLotteries;
                        Long now = System.currentTimeMillis();
                        // Replaces any earlier entry for this lottery; the second value is
                        // wall-clock milliseconds.
                        map.put(lotteryCode, new Pair(optString, now));
                    }
                }
                return unit;
            default:
                NumberPickPeriods plan = (NumberPickPeriods) obj;
                Intrinsics.checkNotNullParameter(plan, "plan");
                LoginState loginState = LoginState.ISLOGIN;
                // Same fallback as the popup that made the plan: uid, then ACCOUNT, then "guest".
                String uid = app.util.PrefsStore.getString("uid");
                if (StringsKt.isBlank(uid)) {
                    uid = app.util.PrefsStore.getString("ACCOUNT");
                }
                if (StringsKt.isBlank(uid)) {
                    uid = "guest";
                }
                // Only apply the plan if the user and lottery are still the ones it was made for
                if (key.equals(uid) && lotteryCode.equals(activity.lottery.code)) {
                    activity.periodPlans.put(lotteryCode, plan);
                    activity.saveDraft();
                    activity.updateSummary();
                }
                return unit;
        }
    }
}
