/*
 * Shows or hides one of two optional sections of MerchantQualificationActivity as a compound
 * button is toggled. Type 0 controls optionalGroup and any other type controls extraOptionalGroup.
 */
package app.store;

import android.widget.CompoundButton;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

public final class QualificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final MerchantQualificationActivity activity;

    public QualificationCheckListener(MerchantQualificationActivity merchantQualificationActivity, int i) {
        this.type = i;
        this.activity = merchantQualificationActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MerchantQualificationActivity merchantQualificationActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                // 0 is View.VISIBLE and 8 is View.GONE, so an unchecked box removes the group from
                // layout entirely rather than leaving blank space.
                merchantQualificationActivity.getBinding().optionalGroup.setVisibility(isChecked ? 0 : 8);
                return;
            }
            default: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                // Same mapping for the second group. Only type decides which group a listener
                // instance drives.
                merchantQualificationActivity.getBinding().extraOptionalGroup.setVisibility(isChecked ? 0 : 8);
                return;
            }
        }
    }
}
