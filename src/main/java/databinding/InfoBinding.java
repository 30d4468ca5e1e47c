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
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBinding bind(View rootView) {
        ShapeableImageView imgInfoHeader = require(rootView, R.id.iv_second_icon);
        ImageView imgInfoUpdate = require(rootView, R.id.iv_info);
        LinearLayout flInfoHeader = require(rootView, R.id.ll_info_1);
        LinearLayout lrlInfoUpdate = require(rootView, R.id.ll_info_2);
        LinearLayout viewAbout = require(rootView, R.id.ll_info_3);
        LinearLayout viewFeedback = require(rootView, R.id.ll_info_4);
        LinearLayout viewFeedbackSummary = require(rootView, R.id.ll_info_5);
        LinearLayout viewInfoUpdate = require(rootView, R.id.ll_info_6);
        LinearLayout viewMessageCenter = require(rootView, R.id.ll_info_7);
        LinearLayout viewPrivacy = require(rootView, R.id.ll_info_8);
        LinearLayout viewPush = require(rootView, R.id.ll_info_9);
        LinearLayout viewService = require(rootView, R.id.ll_info_10);
        // The version row is required like the others but is not handed on.
        require(rootView, R.id.view_info);
        LinearLayout viewSetting = require(rootView, R.id.ll_info_11);
        LinearLayout viewStoreContext = require(rootView, R.id.ll_info_12);
        LinearLayout infoRows = require(rootView, R.id.ll_info_13);
        TextView cunTxtInfoUpdate = require(rootView, R.id.tv_scan_info);
        TextView txtInfoAccount = require(rootView, R.id.tv_info_1);
        TextView txtInfoMessageBadge = require(rootView, R.id.tv_profile_name);
        TextView txtInfoName = require(rootView, R.id.tv_info_2);
        TextView txtInfoVersion = require(rootView, R.id.tv_info_3);
        View viewStatusBar = require(rootView, R.id.view_status_bar);
        return new InfoBinding((LinearLayout) rootView, imgInfoHeader, imgInfoUpdate, flInfoHeader, lrlInfoUpdate,
                viewAbout, viewFeedback, viewFeedbackSummary, viewInfoUpdate, viewMessageCenter, viewPrivacy, viewPush,
                viewService, viewSetting, viewStoreContext, infoRows, cunTxtInfoUpdate, txtInfoAccount,
                txtInfoMessageBadge, txtInfoName, txtInfoVersion, viewStatusBar);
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
