package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding of layout activity_number_pick_image_preview. ImagePreviewFactory passes the views in
 * this order; the card is what gets saved as the image (previewContainer, contentLayout).
 */
public final class ActivityBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView previewImage;
    public final ImageView avatarImage;
    public final LinearLayout contentCard;
    public final LinearLayout ticketContainer;
    public final TextView domainText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView brandNameText;
    public final TextView avatarText;
    public final TextView shareButton;
    public final View statusBar;
    public final LinearLayout contentLayout;
    public final LinearLayout previewContainer;
    public final LinearLayout root;

    public ActivityBinding(LinearLayout rootView, ImageView backButton, ImageView previewImage,
            ImageView avatarImage, LinearLayout contentCard, LinearLayout ticketContainer,
            TextView domainText, TextView timeText, TextView titleText, TextView summaryText,
            TextView brandNameText, TextView avatarText, TextView shareButton, View statusBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.avatarImage = avatarImage;
        this.contentCard = contentCard;
        this.ticketContainer = ticketContainer;
        this.domainText = domainText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.brandNameText = brandNameText;
        this.avatarText = avatarText;
        this.shareButton = shareButton;
        this.statusBar = statusBar;
        this.contentLayout = contentCard;
        this.previewContainer = contentCard;
        this.root = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_number_pick_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_brand_name;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.ll_brand_domain;
            LinearLayout contentCard = rootView.findViewById(id);
            if (contentCard == null) {
                break missingId;
            }
            id = R.id.ll_period_title;
            LinearLayout ticketContainer = rootView.findViewById(id);
            if (ticketContainer == null) {
                break missingId;
            }
            id = R.id.tv_signal_domain;
            TextView domainText = rootView.findViewById(id);
            if (domainText == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.tv_preview_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_numbers;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.tv_number_pick_image_preview_1;
            TextView brandNameText = rootView.findViewById(id);
            if (brandNameText == null) {
                break missingId;
            }
            id = R.id.tv_number_pick_image_preview_2;
            TextView avatarText = rootView.findViewById(id);
            if (avatarText == null) {
                break missingId;
            }
            id = R.id.tv_signal_numbers;
            TextView shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivityBinding((LinearLayout) rootView, backButton, previewImage, avatarImage,
                    contentCard, ticketContainer, domainText, timeText, titleText, summaryText, brandNameText,
                    avatarText, shareButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
