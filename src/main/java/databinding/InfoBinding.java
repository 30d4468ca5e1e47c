package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.nortaza.caizhantong.R;

/** View binding of layout info: the account header and setting rows of the "mine" tab. */
public final class InfoBinding {
    public final LinearLayout root;
    public final ShapeableImageView imgInfoHeader;
    public final ImageView imgInfoUpdate;
    public final LinearLayout flInfoHeader;
    public final LinearLayout lrlInfoUpdate;
    public final LinearLayout viewAbout;
    public final LinearLayout viewFeedback;
    public final LinearLayout viewFeedbackSummary;
    public final LinearLayout viewInfoUpdate;
    public final LinearLayout viewMessageCenter;
    public final LinearLayout viewPrivacy;
    public final LinearLayout viewPush;
    public final LinearLayout viewService;
    public final LinearLayout viewSetting;
    public final LinearLayout viewStoreContext;
    public final TextView cunTxtInfoUpdate;
    public final TextView txtInfoAccount;
    public final TextView txtInfoMessageBadge;
    public final TextView txtInfoName;
    public final TextView txtInfoVersion;
    public final View viewStatusBar;

    public InfoBinding(LinearLayout root, ShapeableImageView imgInfoHeader, ImageView imgInfoUpdate,
            LinearLayout flInfoHeader, LinearLayout lrlInfoUpdate, LinearLayout viewAbout, LinearLayout viewFeedback,
            LinearLayout viewFeedbackSummary, LinearLayout viewInfoUpdate, LinearLayout viewMessageCenter,
            LinearLayout viewPrivacy, LinearLayout viewPush, LinearLayout viewService, LinearLayout viewSetting,
            LinearLayout viewStoreContext, LinearLayout infoRows, TextView cunTxtInfoUpdate,
            TextView txtInfoAccount, TextView txtInfoMessageBadge, TextView txtInfoName, TextView txtInfoVersion,
            View viewStatusBar) {
        this.root = root;
        this.imgInfoHeader = imgInfoHeader;
        this.imgInfoUpdate = imgInfoUpdate;
        this.flInfoHeader = flInfoHeader;
        this.lrlInfoUpdate = lrlInfoUpdate;
        this.viewAbout = viewAbout;
        this.viewFeedback = viewFeedback;
        this.viewFeedbackSummary = viewFeedbackSummary;
        this.viewInfoUpdate = viewInfoUpdate;
        this.viewMessageCenter = viewMessageCenter;
        this.viewPrivacy = viewPrivacy;
        this.viewPush = viewPush;
        this.viewService = viewService;
        this.viewSetting = viewSetting;
        this.viewStoreContext = viewStoreContext;
        this.cunTxtInfoUpdate = cunTxtInfoUpdate;
        this.txtInfoAccount = txtInfoAccount;
        this.txtInfoMessageBadge = txtInfoMessageBadge;
        this.txtInfoName = txtInfoName;
        this.txtInfoVersion = txtInfoVersion;
        this.viewStatusBar = viewStatusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBinding bind(View rootView) {
        // The version row is required like the others but is not handed on.
        require(rootView, R.id.view_info_version);
        return new InfoBinding((LinearLayout) rootView,
                require(rootView, R.id.img_header), require(rootView, R.id.img_info_update),
                require(rootView, R.id.fl_info_header), require(rootView, R.id.lrl_info_update),
                require(rootView, R.id.view_about), require(rootView, R.id.view_feedback),
                require(rootView, R.id.view_feedback_summary), require(rootView, R.id.view_info_update),
                require(rootView, R.id.view_message_center), require(rootView, R.id.view_privacy),
                require(rootView, R.id.view_push), require(rootView, R.id.view_service),
                require(rootView, R.id.view_setting), require(rootView, R.id.view_store_context),
                require(rootView, R.id.info_rows),
                require(rootView, R.id.cun_txt_info_update), require(rootView, R.id.txt_info_account),
                require(rootView, R.id.txt_info_message_badge), require(rootView, R.id.txt_info_name),
                require(rootView, R.id.txt_info_version), require(rootView, R.id.view_status_bar));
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
