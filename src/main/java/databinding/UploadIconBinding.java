package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout info_choose_image_popwin.
 */
public final class UploadIconBinding {
    public final LinearLayout rootView;

    public final ImageView avatarImage;
    public final ImageView primaryButton;
    public final ImageView iconButton;
    public final TextView secondaryButton;
    public final View statusBarView;

    public UploadIconBinding(LinearLayout rootView, ImageView avatarImage, ImageView primaryButton, ImageView iconButton, TextView secondaryButton, View statusBarView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.iconButton = iconButton;
        this.secondaryButton = secondaryButton;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static UploadIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UploadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_choose_image_popwin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UploadIconBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_album;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.iv_cloces;
            ImageView primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.iv_shot;
            ImageView iconButton = rootView.findViewById(id);
            if (iconButton == null) {
                break missingId;
            }
            id = R.id.rl_container;
            RelativeLayout checkRlContainer = rootView.findViewById(id);
            if (checkRlContainer == null) {
                break missingId;
            }
            id = R.id.tv_bg;
            TextView secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            return new UploadIconBinding((LinearLayout) rootView, avatarImage, primaryButton, iconButton, secondaryButton, statusBarView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
