/*
 * Bundles three unrelated one-argument callbacks in one TransformFunction, chosen by the int type.
 * Type 0, which the five-argument constructor sets, passes the stored activity, id string, JSON,
 * status text and URI to a ShopBackgroundTask on the activity's executor. Type 1 turns a minute
 * count into an HH:MM string in an EditText and refreshes summary views. Any other type reports an
 * update count through a callback and then starts the missing-year check.
 */
package app.store;

import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.BinaryFunction;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.data.StoreGrowthRepository;
import kotlin.Unit;
import app.math.LotteryHelpers;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class StoreGrowthCallback implements TransformFunction {
    public final int type;
    public final Object owner;
    public final Object text;
    public final Object data;
    public final Object label;
    public final Object uri;

    /**
     * Upload form: type is fixed at 0, and the arguments are kept for the ShopBackgroundTask built in
     * invoke.
     */
    public StoreGrowthCallback(StoreGrowthToolsActivity activity, String storeId, JSONObject paymentsJson, String statusText, Uri fileUri) {
        this.type = 0;
        this.owner = activity;
        this.text = storeId;
        this.data = paymentsJson;
        this.label = statusText;
        this.uri = fileUri;
    }

    /**
     * Arguments are not stored in parameter order: the second goes to text, the third to label,
     * the fourth to data and the fifth to uri. invoke casts each field according to this mapping.
     */
    public StoreGrowthCallback(Object obj, Object label, Object btn, Object tv, Object row, int i) {
        this.type = i;
        this.owner = obj;
        this.text = label;
        this.label = btn;
        this.data = tv;
        this.uri = row;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.uri;
        Object obj3 = this.data;
        Object obj4 = this.label;
        Object obj5 = this.text;
        Object obj6 = this.owner;
        switch (this.type) {
            case 0:
                JSONObject clientData = (JSONObject) obj;
                LinkedHashMap entryMap = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(clientData, "it");
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) obj6;
                JSONObject paymentsJson = (JSONObject) obj3;
                Uri currentPhotoUri = (Uri) obj2;
                // The task is handed to the activity's executor, and the branch then returns Unit.
                // Which thread runs the task depends on that executor.
                activity.executor.execute(new ShopBackgroundTask(
                        activity,
                        (String) obj5,
                        paymentsJson,
                        (String) obj4,
                        currentPhotoUri
                ));
                return unit;
            case 1:
                // Minutes wrap at one day and are split into hours and minutes. For example, 1500
                // gives 1500 % 1440 = 60, which is hour 1, and 1500 % 60 = 0, so the field shows
                // 01:00.
                int iIntValue = ((Integer) obj).intValue();
                ((EditText) obj6).setText(String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((iIntValue % 1440) / 60), Integer.valueOf(iIntValue % 60)}, 2)));
                ((EditText) obj6).setTag(null);
                // The summary views are refreshed after the field's text has changed, so they read
                // the new time.
                LotteryHelpers.updateTimeSummaryViews((EditText) obj5, (EditText) obj6, (TextView) obj4, (TextView) obj3, (TextView) obj2);
                return unit;
            default:
                int iIntValue2 = ((Integer) obj).intValue();
                // A positive count selects the message built by joinWithInt around that count.
                // Zero or a negative count selects the fixed up-to-date message.
                String strJoinWithInt = iIntValue2 > 0 ? DataSourceChecks.joinWithInt(iIntValue2, "已增量更新", "条，继续检查缺失年份...") : "本地已是最新数据，继续检查缺失年份...";
                TransformFunction transformFunction = (TransformFunction) obj6;
                // The same callback receives this progress message first and is then handed to
                // checkMissingYears, so this message always reaches it before that check starts.
                transformFunction.invoke(strJoinWithInt);
                ((StoreGrowthRepository) obj5).checkMissingYears((HistoryLotteryType) obj4, (List) obj3, transformFunction, (BinaryFunction) obj2);
                return unit;
        }
    }
}
