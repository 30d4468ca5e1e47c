/*
 * Handles replies for two screens, chosen by mode. Mode 0 takes an audience list reply for
 * StoreOwnerToolActivity. It drops replies for a finishing or destroyed activity, or for a request
 * id other than audienceRequestId. It then either builds a new audienceState from the parsed page
 * or records an error text, and redraws when the audience section is shown. Any other mode hands
 * the bean to a UiDispatchRunnable on a new thread for SSQTrendsActivity. invoke always returns
 * Unit.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.merchant.trend.UiDispatchRunnable;

public final class StoreListCallback implements TransformFunction {
    public final int mode;
    public final BaseActivity target;
    /**
     * Ties a reply to the request that made it; in mode 0 it is compared with
     * activity.audienceRequestId.
     */
    public final int requestId;

    public StoreListCallback(int requestId, int mode, BaseActivity target) {
        this.mode = mode;
        this.target = target;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int requestId = this.requestId;
        BaseActivity target = this.target;
        int mode = this.mode;
        DataBean bean = (DataBean) o;
        switch (mode) {
            case 0:
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(bean, "bean");
                StoreOwnerToolActivity activity = (StoreOwnerToolActivity) target;
                // Responses of outdated requests are ignored
                if (!activity.isFinishing() && !activity.isDestroyed() && requestId == activity.audienceRequestId) {
                    Integer code = bean.getCode();
                    // Success needs code 0 and a non-null data object; anything else takes the
                    // error branch.
                    if (code != null && code.intValue() == 0 && bean.getData() != null) {
                        AudienceData existing = activity.audienceState;
                        // The current state, or a new AudienceData when there is none, is the base
                        // passed to withUserPage.
                        AudienceData audience = existing == null ? new AudienceData() : existing;
                        JSONObject data = bean.getData();
                        Intrinsics.checkNotNull(data);
                        ArrayList users = new ArrayList();
                        JSONArray array = data.optJSONArray("items");
                        // A missing items array is treated as an empty page.
                        if (array == null) {
                            array = new JSONArray();
                        }
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject object = array.optJSONObject(index);
                            // Non-object entries are skipped, so users can be shorter than the
                            // array.
                            if (object != null) {
                                users.add(StoreHelper.parseAudience(object));
                            }
                        }
                        // total falls back to the parsed item count. page and pageSize are raised
                        // to at least 1, and totalPages to at least 0. For example, page 0 becomes
                        // 1 and totalPages -3 becomes 0.
                        int total = data.optInt("total", users.size());
                        int rawPage = data.optInt("page", 1);
                        int page = rawPage < 1 ? 1 : rawPage;
                        int rawPageSize = data.optInt("pageSize", 20);
                        int pageSize = rawPageSize < 1 ? 1 : rawPageSize;
                        int rawTotalPages = data.optInt("totalPages", 0);
                        activity.audienceState = AudienceData.withUserPage(audience, users, total, page, pageSize, rawTotalPages < 0 ? 0 : rawTotalPages);
                    } else {
                        // When access was invalidated the cached audience is dropped. The message
                        // goes to audienceCursor, with a fixed connection text if msg is null.
                        if (bean.getAccessInvalidated()) {
                            activity.audienceState = null;
                        }
                        String msg = bean.getMsg();
                        activity.audienceCursor = msg == null ? "暂时无法连接服务器" : msg;
                    }
                    // Only a visible audience section is redrawn; the state above is updated
                    // either way.
                    if (activity.pageType == ShopSection.AUDIENCE) {
                        activity.showAudiencePage();
                    }
                }
                break;
            default:
                int defaultIndex = SSQTrendsActivity.DEFAULT_INDEX;
                // The work runs on a new thread rather than on the thread that delivered the
                // reply.
                new Thread(new UiDispatchRunnable(bean, (SSQTrendsActivity) target, requestId, 13)).start();
                break;
        }
        return unit;
    }
}
