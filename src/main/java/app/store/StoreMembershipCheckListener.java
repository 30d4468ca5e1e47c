/*
 * Syncs a terms checkbox with a submit label on the membership screen: each check change records
 * the agreement on the activity and enables or dims the label.
 */
package app.store;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

public final class StoreMembershipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StoreMembershipActivity activity;
    public final TextView label;
    public final boolean enableWhenChecked;

    public StoreMembershipCheckListener(StoreMembershipActivity storeMembershipActivity, TextView textView, boolean enableWhenChecked) {
        this.activity = storeMembershipActivity;
        this.label = textView;
        this.enableWhenChecked = enableWhenChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        StoreMembershipActivity storeMembershipActivity = this.activity;
        storeMembershipActivity.agreedToTerms = isChecked;
        TextView textView = this.label;
        boolean enable = this.enableWhenChecked;
        // Enabled only when this listener allows it, the box is checked, and the activity is not
        // loading; for example, checked while loading stays disabled.
        textView.setEnabled(enable && isChecked && !storeMembershipActivity.loading);
        // Disabled labels are drawn at 45% opacity instead of fully opaque.
        textView.setAlpha(textView.isEnabled() ? 1.0f : 0.45f);
    }
}
