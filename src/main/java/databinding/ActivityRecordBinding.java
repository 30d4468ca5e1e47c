package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * View binding of layout activity_record (the random-video pages). LazyViewFactory passes the views
 * in this order; previewView is the recorded frame itself (the video takes its size), and the
 * header avatar and its text are the avatarView/tipText pair.
 */
public final class ActivityRecordBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final ImageView actionIcon;
    public final ImageView avatarImage;
    public final LinearLayout contentLayout;
    public final LinearLayout hiddenLayout;
    public final LinearLayout watermarkLayout;
    public final LinearLayout tierOneBadge;
    public final LinearLayout tierTwoBadge;
    public final LinearLayout tierThreeBadge;
    public final RecyclerView recyclerView;
    public final FrameLayout captureFrame;
    public final TextView subtitleText;
    public final TextView tierTwoText;
    public final TextView tierThreeText;
    public final TextView topPrizeText;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView hintText;
    public final View statusBarPlaceholder;
    public final FrameLayout previewView;
    public final ImageView avatarView;
    public final TextView headerText;
    public final LinearLayout root;

    public ActivityRecordBinding(LinearLayout rootView, ImageView closeButton, ImageView actionIcon,
            ImageView avatarImage, LinearLayout contentLayout, LinearLayout hiddenLayout,
            LinearLayout watermarkLayout, LinearLayout tierOneBadge, LinearLayout tierTwoBadge,
            LinearLayout tierThreeBadge, RecyclerView recyclerView, FrameLayout captureFrame,
            TextView subtitleText, TextView tierTwoText, TextView tierThreeText, TextView topPrizeText,
            TextView tipText, TextView titleText, TextView hintText, View statusBarPlaceholder) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.hiddenLayout = hiddenLayout;
        this.watermarkLayout = watermarkLayout;
        this.tierOneBadge = tierOneBadge;
        this.tierTwoBadge = tierTwoBadge;
        this.tierThreeBadge = tierThreeBadge;
        this.recyclerView = recyclerView;
        this.captureFrame = captureFrame;
        this.subtitleText = subtitleText;
        this.tierTwoText = tierTwoText;
        this.tierThreeText = tierThreeText;
        this.topPrizeText = topPrizeText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.previewView = captureFrame;
        this.avatarView = avatarImage;
        this.headerText = tipText;
        this.root = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecordBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.iv_record_1;
            ImageView actionIcon = rootView.findViewById(id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.iv_record_2;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.ll_record_1;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.ll_record_2;
            LinearLayout hiddenLayout = rootView.findViewById(id);
            if (hiddenLayout == null) {
                break missingId;
            }
            id = R.id.ll_record_3;
            LinearLayout watermarkLayout = rootView.findViewById(id);
            if (watermarkLayout == null) {
                break missingId;
            }
            id = R.id.ll_record_4;
            LinearLayout tierOneBadge = rootView.findViewById(id);
            if (tierOneBadge == null) {
                break missingId;
            }
            id = R.id.ll_record_5;
            LinearLayout tierTwoBadge = rootView.findViewById(id);
            if (tierTwoBadge == null) {
                break missingId;
            }
            id = R.id.ll_record_6;
            LinearLayout tierThreeBadge = rootView.findViewById(id);
            if (tierThreeBadge == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.fl_record;
            FrameLayout captureFrame = rootView.findViewById(id);
            if (captureFrame == null) {
                break missingId;
            }
            id = R.id.tv_record_1;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_record_2;
            TextView tierTwoText = rootView.findViewById(id);
            if (tierTwoText == null) {
                break missingId;
            }
            id = R.id.tv_record_3;
            TextView tierThreeText = rootView.findViewById(id);
            if (tierThreeText == null) {
                break missingId;
            }
            id = R.id.tv_record_4;
            TextView topPrizeText = rootView.findViewById(id);
            if (topPrizeText == null) {
                break missingId;
            }
            id = R.id.tv_record_5;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_message_status;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBarPlaceholder = rootView.findViewById(id);
            if (statusBarPlaceholder == null) {
                break missingId;
            }
            id = R.id.ll_layout_dual;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.rl_title_bar;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.tv_record_6;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.tv_record_7;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.tv_record_8;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.view_record_1;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.view_record_2;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            return new ActivityRecordBinding((LinearLayout) rootView, closeButton, actionIcon, avatarImage,
                    contentLayout, hiddenLayout, watermarkLayout, tierOneBadge, tierTwoBadge, tierThreeBadge,
                    recyclerView, captureFrame, subtitleText, tierTwoText, tierThreeText, topPrizeText,
                    tipText, titleText, hintText, statusBarPlaceholder);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
