package app.merchant;

import android.content.Intent;

import app.base.BaseActivity;
import app.store.ShopPreviewCache;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Takes the owner context fetched by BaseActivity.enterShop (kind 19): a certified owner goes to
 * the shop dashboard, an owner without a certified shop to the qualification flow, an expired
 * session to login; any other failure shows the server's message and allows another try.
 */
public final class OwnerContextHandler implements C5.l_2 {
    public final int kind;
    public final BaseActivity activity;

    public OwnerContextHandler(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        DataBean it = (DataBean) obj;
        BaseActivity activity = this.activity;
        activity.dismissLoadingDialog();
        activity.navigatingToShop = false;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        Integer code = it.getCode();
        JSONObject data = it.getData();
        if (code != null && code == 0 && data != null && data.optBoolean("certified")) {
            JSONObject store = data.optJSONObject("store");
            if (store != null) {
                ShopPreviewCache.savePreview(store);
            }
            Intent intent = new Intent(activity, ShopDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (code != null && code == 0) {
            activity.startActivity(new Intent(activity, MerchantQualificationActivity.class)
                    .putExtra("merchant_qualification_root", true)
                    .putExtra("merchant_qualification_initial_route", ""));
        } else if (code != null && code == 7) {
            ToastUtil.showToast("登录状态已过期，请重新登录");
            activity.redirectToLogin();
        } else {
            String msg = it.getMsg();
            ToastUtil.showToast(msg == null ? "店铺数据加载失败，请稍后重试" : msg);
        }
        return Unit.INSTANCE;
    }
}
