/*
 * Sends a checkbox or switch change to one of three behaviors chosen by kind, casting target and
 * handler to the types that branch needs. Kind 0 passes the new state to a callback and then
 * re-applies a settings panel. Kind 1 adds or removes a user's audience key in a store tool's
 * selection and redraws the audience page. Any other kind passes the state to a callback, unless
 * the notification settings screen has updating set.
 */
package app.merchant.trend;

import android.widget.CompoundButton;

import app.callbacks.TransformFunction;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import app.store.AudienceUserDetail;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object handler;

    public CheckChangeListener(Object handler, int kind, Object target) {
        this.kind = kind;
        this.handler = handler;
        this.target = target;
    }

    /**
     * Sets kind to 2, which lands in the default branch; the activity goes into target and the
     * callback into handler, the reverse of the kind 1 layout.
     */
    public CheckChangeListener(MerchantNotificationSettingsActivity merchantNotificationSettingsActivity, TransformFunction transformFunction) {
        this.kind = 2;
        this.target = merchantNotificationSettingsActivity;
        this.handler = transformFunction;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.valueOf(isChecked);
                TransformFunction onToggle = (TransformFunction) this.handler;
                SettingsPanel host = (SettingsPanel) this.target;
                onToggle.invoke(value);
                // Runs after the callback, so the panel re-applies whatever the callback just
                // stored.
                host.applySettings();
                return;
            case 1:
                StoreOwnerToolActivity host2 = (StoreOwnerToolActivity) this.handler;
                AudienceUserDetail user = (AudienceUserDetail) this.target;
                if (isChecked) {
                    host2.selectedUserKeys.add(user.audienceKey);
                } else {
                    host2.selectedUserKeys.remove(user.audienceKey);
                }
                host2.showAudiencePage();
                return;
            default:
                MerchantNotificationSettingsActivity host3 = (MerchantNotificationSettingsActivity) this.target;
                TransformFunction onChanged = (TransformFunction) this.handler;
                // While updating is true the change is dropped, so only changes made outside that
                // window reach the callback.
                if (!host3.updating) {
                    onChanged.invoke(Boolean.valueOf(isChecked));
                    return;
                }
                return;
        }
    }
}
