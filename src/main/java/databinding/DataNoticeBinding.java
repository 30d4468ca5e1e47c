package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding of layout activity_data_notice (2131427369); ViewBindingProvider inflates it and hands
 * the views over in this order.
 */
public final class DataNoticeBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final View statusBarSpace;

    public DataNoticeBinding(LinearLayout root, ImageView backButton, View statusBarSpace) {
        this.root = root;
        this.backButton = backButton;
        this.statusBarSpace = statusBarSpace;
    }
}
