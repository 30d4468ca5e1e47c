package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendView;

/**
 * View binding for layout activity_ssq_trends.
 */
public final class SsqTrendsBinding {
    public final LinearLayout root;
    public final ScrollView contentView;
    public final ScrollView bannerView;
    public final ImageView backButton;
    public final ImageView avatarView;
    public final ImageView saveButton;
    public final ImageView shareButton;
    public final LinearLayout contentLayout;
    public final SSQTrendView trendView;
    public final TextView snapshotLabel;
    public final TextView lotteryNameText;
    public final TextView drawDaysText;
    public final TextView titleText;
    public final View statusBar;
    public final ImageView styleButton;
    public final LinearLayout titleBar;
    public final TextView tipText;

    public SsqTrendsBinding(LinearLayout root, ScrollView contentView, ImageView backButton, ImageView avatarView, ImageView saveButton, ImageView shareButton, LinearLayout contentLayout, SSQTrendView trendView, TextView snapshotLabel, TextView lotteryNameText, TextView drawDaysText, TextView titleText, View statusBar, ImageView styleButton, LinearLayout titleBar, TextView tipText) {
        this.root = root;
        this.contentView = contentView;
        this.bannerView = contentView;
        this.backButton = backButton;
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryNameText = lotteryNameText;
        this.drawDaysText = drawDaysText;
        this.titleText = titleText;
        this.statusBar = statusBar;
        this.styleButton = styleButton;
        this.titleBar = titleBar;
        this.tipText = tipText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SsqTrendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SsqTrendsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ssq_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SsqTrendsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            SSQTrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView snapshotLabel = rootView.findViewById(id);
            if (snapshotLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView lotteryNameText = rootView.findViewById(id);
            if (lotteryNameText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_1;
            TextView drawDaysText = rootView.findViewById(id);
            if (drawDaysText == null) {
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
            id = R.id.iv_help;
            ImageView styleButton = rootView.findViewById(id);
            if (styleButton == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_ssq_tip;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            return new SsqTrendsBinding((LinearLayout) rootView, contentView, backButton, avatarView, saveButton, shareButton, contentLayout, trendView, snapshotLabel, lotteryNameText, drawDaysText, titleText, statusBar, styleButton, titleBar, tipText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
