package app.store;

import android.widget.TextView;

import app.account.ViewUtil;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopDashboardCallback implements Function1 {
    public final ShopDashboardActivity activity;
    public final int tabIndex;

    public ShopDashboardCallback(ShopDashboardActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.tabIndex) {
                case 0:
                    if (this.activity.needsReload) {
                        this.activity.fetchOwnerContext(true);
                    }
                    return Unit.INSTANCE;
                case 1:
                    DataBean dataBean = (DataBean) obj;
                    Integer code = dataBean.getCode();
                    // Failed or missing codes leave the displayed value untouched.
                    if (code != null && code.intValue() == 0) {
                        JSONArray array = dataBean.getArray();
                        // A null array is shown as 0.
                        this.activity.getBinding().tvShopDashboard17.setText(String.valueOf(array != null ? array.length() : 0));
                    }
                    return Unit.INSTANCE;
                default:
                    DataBean dataBean2 = (DataBean) obj;
                    Integer code2 = dataBean2.getCode();
                    if (code2 != null && code2.intValue() == 0) {
                        JSONObject data = dataBean2.getData();
                        // Missing data or a missing unread field counts as 0.
                        int iOptInt = data != null ? data.optInt("unread", 0) : 0;
                        String cacheKey = ShopPreviewCache.getCacheKey();
                        // Unread is stored only into an existing, unexpired preview, so it is
                        // never written for logged-out users and never creates a new entry.
                        if (cacheKey != null) {
                            JSONObject cachedPreview = ShopPreviewCache.getCachedPreview();
                            if (cachedPreview != null) {
                                cachedPreview.put("unread", iOptInt);
                                ShopPreviewCache.getPreviewPrefs().edit().putString(cacheKey, cachedPreview.toString()).apply();
                            }
                        }
                        this.activity.unreadCount = iOptInt;
                        // The compact row is found by tag. When that row is absent, only the badge
                        // and summary update.
                        TextView textView = (TextView) this.activity.getBinding().mineTabContent.findViewWithTag("compact-tail-消息中心");
                        if (textView != null) {
                            textView.setText(iOptInt > 0 ? ViewUtil.concatIntString(iOptInt, "条未读") : "");
                            textView.setVisibility(iOptInt > 0 ? 0 : 8);
                        }
                        this.activity.getBinding().tvShopDashboard15.setVisibility(iOptInt > 0 ? 0 : 8);
                        // The badge and summary cap at "99+". For example, 150 unread shows "99+",
                        // and 0 hides the badge.
                        this.activity.getBinding().tvShopDashboard15.setText(iOptInt > 99 ? "99+" : String.valueOf(iOptInt));
                        this.activity.getBinding().tvShopDashboard16.setText("消息通知");
                        this.activity.getBinding().entryMessageBadge.setText((iOptInt > 99 ? "99+" : String.valueOf(iOptInt)) + "条未读");
                        // The hint appears only on the first tab and only when there are unread
                        // messages.
                        this.activity.getBinding().entryMessage.setVisibility(this.activity.currentTab == 0 && iOptInt > 0 ? 0 : 8);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
