package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_store_post_publish_confirm: the confirm step before a store post is
 * published. A view used under two names by different callers has a field for each.
 */
public final class StorePostPublishBinding {
    public final LinearLayout root;
    public final TextView audienceButton;
    public final Button confirmButton;
    public final Button publishButton;
    public final Button submitButton;
    public final CheckBox pinnedCheckBox;
    public final CheckBox pinnedCheck;
    public final ImageView closeButton;
    public final LinearLayout contentContainer;
    public final Spinner categorySpinner;
    public final Spinner visibilitySpinner;
    public final TextView titleView;
    public final TextView visibilityHint;
    public final View topBar;

    public StorePostPublishBinding(LinearLayout root, TextView audienceButton, Button confirmButton,
            CheckBox pinnedCheckBox, ImageView closeButton, LinearLayout contentContainer,
            Spinner categorySpinner, Spinner visibilitySpinner, TextView titleView, TextView visibilityHint,
            View topBar) {
        this.root = root;
        this.audienceButton = audienceButton;
        this.confirmButton = confirmButton;
        this.publishButton = confirmButton;
        this.submitButton = confirmButton;
        this.pinnedCheckBox = pinnedCheckBox;
        this.pinnedCheck = pinnedCheckBox;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.categorySpinner = categorySpinner;
        this.visibilitySpinner = visibilitySpinner;
        this.titleView = titleView;
        this.visibilityHint = visibilityHint;
        this.topBar = topBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StorePostPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StorePostPublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_post_publish_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorePostPublishBinding bind(View rootView) {
        return new StorePostPublishBinding((LinearLayout) rootView, require(rootView,
            R.id.tv_store_post_publish_confirm_1), require(rootView, R.id.tv_submit), require(rootView,
            R.id.cb_store_post_publish_confirm), require(rootView, R.id.iv_back), require(rootView,
            R.id.ll_store_post_publish_confirm), require(rootView,
            R.id.spinner_store_post_publish_confirm_1), require(rootView,
            R.id.spinner_store_post_publish_confirm_2), require(rootView,
            R.id.tv_store_post_publish_confirm_2), require(rootView, R.id.tv_store_post_publish_confirm_3),
            require(rootView, R.id.view_status_bar));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }
}
