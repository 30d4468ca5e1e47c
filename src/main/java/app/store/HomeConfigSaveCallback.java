/*
 * Handles the server reply to saving the store's home settings. On success code 0 it refreshes the
 * activity's owner profile and home config from the reply. It then stores the submitted title,
 * welcome text, layout and business hours in preferences, shows a confirmation and returns to the
 * settings page. On failure it shows the server's message or a fixed fallback.
 */
package app.store;

import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class HomeConfigSaveCallback implements C5.l_2 {
    public final String businessEnd;
    public final String businessStart;
    /**
     * Config that was sent; it becomes the new ownerData when the reply carries no homeConfig.
     */
    public final JSONObject settings;
    public final StoreOwnerToolActivity activity;
    public final String layout;
    public final String title;
    public final String welcome;

    public HomeConfigSaveCallback(StoreOwnerToolActivity activity, JSONObject settings, String title, String welcome, String layout, String businessStart, String businessEnd) {
        this.activity = activity;
        this.settings = settings;
        this.title = title;
        this.welcome = welcome;
        this.layout = layout;
        this.businessStart = businessStart;
        this.businessEnd = businessEnd;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            DataBean response = (DataBean) p0;

            List labels = StoreOwnerToolActivity.featureLabels;
            Integer code = response.getCode();
            if (code != null && code.intValue() == 0) {
                JSONObject data = response.getData();
                // Re-parsing from text gives the activity its own copy of the data. A null data
                // keeps the current profile.
                this.activity.ownerProfile = data != null ? new JSONObject(data.toString()) : this.activity.ownerProfile;
                JSONObject nested = response.getData();
                // The reply's homeConfig object is used when present. If data or that key is
                // missing, the locally sent settings are used instead.
                if (nested != null && (nested = nested.optJSONObject("homeConfig")) != null) {
                    nested = new JSONObject(nested.toString());
                } else {
                    nested = this.settings;
                }
                this.activity.ownerData = nested;
                // Preferences are written only after a successful save, so a failed request leaves
                // the earlier stored values in place.
                this.activity.getPrefs().edit().putString("decor_title", this.title).putString("decor_welcome", this.welcome).putString("decor_layout", this.layout).putString("business_start", this.businessStart).putString("business_end", this.businessEnd).apply();
                ToastUtil.showToast("用户页设置已同步");
                this.activity.showSettingsPage();
            } else {
                // A null or non-zero code lands here, and a null message falls back to a fixed
                // retry text.
                String msg = response.getMsg();
                if (msg == null) {
                    msg = "保存失败，请稍后重试";
                }
                this.activity.getClass();
                ToastUtil.showToast(msg);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // A JSONException from re-parsing escapes as-is, even though invoke declares no
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
