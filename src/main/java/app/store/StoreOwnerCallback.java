/*
 * Callback whose type chooses one of two jobs for the store owner tool screen. Type 0 handles the
 * response to saving lottery type settings. On success it copies the returned profile and its
 * homeConfig into the activity and reopens the lottery types page; on failure it shows the server
 * message. Any other type fills a given LinearLayout with a statistics dashboard built from the
 * data JSON, then adds two explanatory cards and a refresh button. Copying JSON can throw a
 * checked exception, which invoke rethrows unchanged.
 */
package app.store;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ToastUtil;
import app.util.UiFactory;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class StoreOwnerCallback implements C5.l_2 {
    public final int type;
    public final StoreOwnerToolActivity activity;
    /**
     * Statistics or home config JSON supplied at construction; it may be null. In type 0 it is the
     * fallback kept when the response has no homeConfig.
     */
    public final JSONObject data;

    public StoreOwnerCallback(StoreOwnerToolActivity activity, JSONObject data, int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // The local activity holds the data JSON, not the activity; type 0 may replace it with
            // the response's homeConfig.
            JSONObject activity = this.data;
            StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
            switch (this.type) {
                case 0:
                    DataBean dataBean = (DataBean) obj;
                    List featureLabels = StoreOwnerToolActivity.featureLabels;
                    Integer code = dataBean.getCode();
                    // A null code counts as failure, and only code 0 is success. A null message
                    // falls back to a fixed save-failure text.
                    if (code == null || code.intValue() != 0) {
                        String msg = dataBean.getMsg();
                        if (msg == null) {
                            msg = "彩种管理保存失败";
                        }
                        ToastUtil.showToast(msg);
                    } else {
                        JSONObject data = dataBean.getData();
                        // Reparsing the serialized JSON builds a separate object, so later edits
                        // to ownerProfile do not touch the response bean. A null data keeps the
                        // previous profile.
                        storeOwnerToolActivity.ownerProfile = data != null ? new JSONObject(data.toString()) : storeOwnerToolActivity.ownerProfile;
                        JSONObject data2 = dataBean.getData();
                        if (data2 != null) {
                            JSONObject optJSONObject = data2.optJSONObject("homeConfig");
                            if (optJSONObject != null) {
                                activity = new JSONObject(optJSONObject.toString());
                            }
                        }
                        // Assigned on every success: either the homeConfig copy or, when data or
                        // homeConfig is missing, the JSON passed at construction.
                        storeOwnerToolActivity.ownerData = activity;
                        ToastUtil.showToast("彩种管理已同步到用户端");
                        storeOwnerToolActivity.showLotteryTypesPage();
                    }
                    return unit;
                default:
                    LinearLayout linearLayout = (LinearLayout) obj;
                    List featureLabels2 = StoreOwnerToolActivity.featureLabels;
                    // The loading hint appears only while a load is running and no data exists
                    // yet; once data is present the cards show values directly.
                    if (storeOwnerToolActivity.dataLoading && activity == null) {
                        linearLayout.addView(storeOwnerToolActivity.buildTagView("正在读取经营数据…"));
                    }
                    // Statistic cards, laid out two per row.
                    Iterator it = CollectionsKt.chunked(CollectionsKt.listOf(new Pair[]{new Pair("独立访客", "views"), new Pair("工具使用", "toolActions"), new Pair("图片保存", "saves"), new Pair("内容记录", "contentRecords"), new Pair("登录用户", "customers"), new Pair("页面浏览", "pageViews")}), 2).iterator();
                    while (it.hasNext()) {
                        List list = (List) it.next();
                        LinearLayout linearLayout2 = new LinearLayout(storeOwnerToolActivity);
                        linearLayout2.setOrientation(0);
                        linearLayout2.setLayoutParams(storeOwnerToolActivity.buildMarginParams(10));
                        int i = 0;
                        for (Object next : list) {
                            int i2 = i + 1;
                            // Overflow guard from Kotlin's indexed iteration; within a two-item
                            // chunk i is only 0 or 1.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Pair pair = (Pair) next;
                            String str = (String) pair.getFirst();
                            String str2 = (String) pair.getSecond();
                            UiFactory uiFactory = UiFactory.instance;
                            LinearLayout createCard = UiFactory.createCard(storeOwnerToolActivity, "");
                            // Width 0 with weight 1 splits the row equally between the two cards.
                            // Only the first card (i == 0) gets the 10dp end margin, which forms
                            // the gap between them.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            if (i == 0) {
                                layoutParams.setMarginEnd(storeOwnerToolActivity.dpToPx(10));
                            }
                            createCard.setLayoutParams(layoutParams);
                            createCard.addView(storeOwnerToolActivity.buildStyledText(12.0f, str, "#64748B", false));
                            // A missing key shows 0, while a null data JSON shows the "--"
                            // placeholder on every card.
                            String l = activity != null ? Long.valueOf(activity.optLong(str2, 0L)).toString() : "--";
                            TextView buildStyledText = storeOwnerToolActivity.buildStyledText(27.0f, l, "#1D4ED8", true);
                            buildStyledText.setPadding(0, storeOwnerToolActivity.dpToPx(8), 0, 0);
                            createCard.addView(buildStyledText);
                            linearLayout2.addView(createCard);
                            i = i2;
                        }
                        linearLayout.addView(linearLayout2);
                    }
                    UiFactory uiFactory2 = UiFactory.instance;
                    LinearLayout createCard2 = UiFactory.createCard(storeOwnerToolActivity, "数据口径");
                    TextView buildStyledText2 = storeOwnerToolActivity.buildStyledText(12.0f, "访客按有效访问去重，工具使用和图片保存按实际操作统计。", "#64748B", false);
                    buildStyledText2.setPadding(0, storeOwnerToolActivity.dpToPx(12), 0, 0);
                    createCard2.addView(buildStyledText2);
                    linearLayout.addView(createCard2);
                    LinearLayout createCard3 = UiFactory.createCard(storeOwnerToolActivity, "数据统计边界");
                    TextView buildStyledText3 = storeOwnerToolActivity.buildStyledText(12.0f, "仅展示本店经营汇总，不展示用户具体选号内容。", "#64748B", false);
                    buildStyledText3.setPadding(0, storeOwnerToolActivity.dpToPx(12), 0, 0);
                    createCard3.addView(buildStyledText3);
                    linearLayout.addView(createCard3);
                    linearLayout.addView(storeOwnerToolActivity.buildActionButton("刷新数据", new StoreOwnerToolTask3(23, storeOwnerToolActivity)));
                    return unit;
            }
        } catch (Throwable th) {
            // new JSONObject(String) throws the checked JSONException, which invoke cannot
            // declare, so the exception is rethrown as is rather than wrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown. The
        // RuntimeException return type only lets the call site write throw.
        throw (T) th;
    }
}
