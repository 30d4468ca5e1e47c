/*
 * Callbacks for MerchantQualificationCenterActivity, with type choosing which result arrives. Type
 * 0 receives the store info as a JSONObject and draws the center page from it. Any other type
 * receives the DataBean of a qualification submit, re-enables the submit button and reports the
 * outcome.
 */
package app.store;

import android.widget.TextView;

import app.util.ToastUtil;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;

import kotlin.Unit;

import org.json.JSONObject;

public final class ResultCallback2 implements C5.l_2 {
    public final int type;
    public final MerchantQualificationCenterActivity activity;

    public ResultCallback2(MerchantQualificationCenterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                MerchantQualificationCenterActivity merchantQualificationCenterActivity = this.activity;
                // Only the first non-null info is applied. Once storeContext is set, later
                // results are ignored, and null leaves the screen unchanged.
                if (merchantQualificationCenterActivity.storeContext == null && jSONObject != null) {
                    merchantQualificationCenterActivity.storeContext = jSONObject;
                    merchantQualificationCenterActivity.renderCenterPage();
                }
                return Unit.INSTANCE;
            default:
                DataBean dataBean = (DataBean) obj;
                MerchantQualificationCenterActivity merchantQualificationCenterActivity2 = this.activity;
                TextView textView = merchantQualificationCenterActivity2.submitButton;
                // The button is re-enabled before the code is checked, so the user can submit
                // again after either outcome. A null button is skipped.
                if (textView != null) {
                    textView.setEnabled(true);
                }
                Integer code = dataBean.getCode();
                // A null code counts as a failure. The server's msg is shown when present, and the
                // fixed retry text otherwise.
                if (code == null || code.intValue() != 0) {
                    String msg = dataBean.getMsg();
                    ToastUtil.showToast(msg != null ? msg : "提交失败，请重试");
                } else {
                    ToastUtil.showToast("认证资料已提交");
                    // After a successful submit the page switches back to "center" and is reloaded and redrawn.
                    merchantQualificationCenterActivity2.page = "center";
                    // viewCache.entries is emptied before loadStoreContext is called.
                    merchantQualificationCenterActivity2.viewCache.entries.clear();
                    merchantQualificationCenterActivity2.loadStoreContext();
                }
                return Unit.INSTANCE;
        }
    }
}
