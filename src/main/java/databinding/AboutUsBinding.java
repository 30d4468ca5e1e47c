package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout activity_about_us (2131427356); ViewBindingProvider inflates it and hands
 * the views over in this order.
 */
public final class AboutUsBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout userAgreementItem;
    public final LinearLayout privacyPolicyItem;
    public final TextView versionText;
    public final View statusBarSpace;

    public AboutUsBinding(LinearLayout root, ImageView backButton, LinearLayout userAgreementItem, LinearLayout privacyPolicyItem, TextView versionText, View statusBarSpace) {
        this.root = root;
        this.backButton = backButton;
        this.userAgreementItem = userAgreementItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.versionText = versionText;
        this.statusBarSpace = statusBarSpace;
    }
}
