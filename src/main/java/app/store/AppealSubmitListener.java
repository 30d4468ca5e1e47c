package app.store;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.callbacks.ResultSupplier;
import app.network.RequestHelper;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Dialog action, chosen by kind. Kind 0: sends the appeal typed into an EditText for one
 * application of MerchantQualificationActivity (20 to 1000 characters); the result goes to
 * QualificationResultHandler type 3. Kind 10: the users ticked in the publish screen's user list
 * become its visible users. Kind 11: the share sheet's poster option opens the post's share poster.
 */
public final class AppealSubmitListener implements ResultSupplier {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AppealSubmitListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object getResult() {
        switch (this.kind) {
            case 0: {
                EditText input = (EditText) this.first;
                MerchantQualificationActivity activity = (MerchantQualificationActivity) this.second;
                String applicationId = (String) this.third;
                String reason = StringsKt.trim(input.getText().toString()).toString();
                if (reason.length() < 20 || reason.length() > 1000) {
                    ToastUtil.showToast("\u7533\u8bc9\u8bf4\u660e\u9700\u4e3a20-1000\u5b57");
                    return Unit.INSTANCE;
                }
                // One request at a time, like the other requests of the screen.
                if (activity.isSubmitting) {
                    return Unit.INSTANCE;
                }
                activity.isSubmitting = true;
                activity.showLoading();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("application_id", applicationId);
                params.put("reason", reason);
                RequestHelper.postRequest("/api/store/application/appeal", params)
                        .observe(activity, new FunctionObserver(new QualificationResultHandler(activity, 3), 1));
                return Unit.INSTANCE;
            }
            case 10: {
                StorePostPublishConfirmActivity activity = (StorePostPublishConfirmActivity) this.first;
                List users = (List) this.second;
                boolean[] checked = (boolean[]) this.third;
                // checked is indexed like users, the list the dialog showed.
                activity.visibleUsers.clear();
                for (int i = 0; i < users.size(); i++) {
                    if (checked[i]) {
                        activity.visibleUsers.add(((AudienceUserBrief) users.get(i)).key);
                    }
                }
                activity.refreshModeState(3);
                return Boolean.TRUE;
            }
            case 11: {
                PopupWindow popupWindow = (PopupWindow) this.first;
                Activity activity = (Activity) this.second;
                JSONObject post = (JSONObject) this.third;
                popupWindow.dismiss();
                activity.startActivity(new Intent(activity, StorePostShareActivity.class).putExtra("post_id", post.optString("id")));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("AppealSubmitListener kind " + this.kind);
        }
    }
}
