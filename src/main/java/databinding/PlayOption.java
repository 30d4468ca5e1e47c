package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendView;

/**
 * View binding for layout activity_hljp62_trends.
 */
public final class PlayOption {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView hiddenView;
    public final ImageView firstButton;
    public final ImageView headerView;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout contentLayout;
    public final HLJP62TrendView trendView;
    public final TextView snapshotLabel;
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public PlayOption(LinearLayout root, ScrollView scrollView, ImageView firstButton, ImageView headerView, ImageView secondButton, ImageView thirdButton, LinearLayout contentLayout, HLJP62TrendView trendView, TextView snapshotLabel, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBarView) {
        this.root = root;
        this.scrollView = scrollView;
        this.hiddenView = scrollView;
        this.firstButton = firstButton;
        this.headerView = headerView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PlayOption inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_hljp62_trends, null, false));
    }

    public static PlayOption bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView headerView = rootView.findViewById(id);
            if (headerView == null) {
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
            HLJP62TrendView trendView = rootView.findViewById(id);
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
            TextView drawScheduleText = rootView.findViewById(id);
            if (drawScheduleText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            return new PlayOption((LinearLayout) rootView, scrollView, firstButton, headerView, secondButton, thirdButton, contentLayout, trendView, snapshotLabel, lotteryNameText, drawScheduleText, titleText, statusBarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
