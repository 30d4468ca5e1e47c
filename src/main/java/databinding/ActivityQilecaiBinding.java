package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendView;

/**
 * View binding for layout activity_qilecai.
 */
public final class ActivityQilecaiBinding {
    public final LinearLayout root;
    public final ScrollView hiddenView;
    public final ImageView firstButton;
    public final ImageView avatarView;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout contentLayout;
    public final QLCTrendView trendView;
    public final TextView snapshotLabel;
    public final TextView nameText;
    public final TextView scheduleText;
    public final TextView titleText;
    public final View statusBar;

    public ActivityQilecaiBinding(LinearLayout root, ScrollView hiddenView, ImageView firstButton, ImageView avatarView, ImageView secondButton, ImageView thirdButton, LinearLayout contentLayout, QLCTrendView trendView, TextView snapshotLabel, TextView nameText, TextView scheduleText, TextView titleText, View statusBar) {
        this.root = root;
        this.hiddenView = hiddenView;
        this.firstButton = firstButton;
        this.avatarView = avatarView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.nameText = nameText;
        this.scheduleText = scheduleText;
        this.titleText = titleText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityQilecaiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQilecaiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qilecai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQilecaiBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView hiddenView = rootView.findViewById(id);
            if (hiddenView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView thirdButton = rootView.findViewById(id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            QLCTrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView snapshotLabel = rootView.findViewById(id);
            if (snapshotLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_1;
            TextView scheduleText = rootView.findViewById(id);
            if (scheduleText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivityQilecaiBinding((LinearLayout) rootView, hiddenView, firstButton, avatarView, secondButton, thirdButton, contentLayout, trendView, snapshotLabel, nameText, scheduleText, titleText, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
