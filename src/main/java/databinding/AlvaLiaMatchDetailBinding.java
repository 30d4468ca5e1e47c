package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_alva_lia_match_detail (2131427406).
 */
public final class AlvaLiaMatchDetailBinding {
    public final LinearLayout rootView;

    public final ImageView backButton;
    public final LinearLayout container;
    public final TextView actionButton;
    public final TextView tabText;
    public final TextView timeText;
    public final TextView teamsText;
    public final TextView emptyView;
    public final TextView titleText;
    public final View statusBarView;

    public AlvaLiaMatchDetailBinding(LinearLayout rootView, ImageView backButton, LinearLayout container, TextView actionButton, TextView tabText, TextView timeText, TextView teamsText, TextView emptyView, TextView titleText, View statusBarView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.actionButton = actionButton;
        this.tabText = tabText;
        this.timeText = timeText;
        this.teamsText = teamsText;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlvaLiaMatchDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlvaLiaMatchDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alva_lia_match_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlvaLiaMatchDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_alva_lia_match_detail;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_secondary;
            TextView v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_match_info;
            TextView v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_match_detail_1;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_match_detail_2;
            TextView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            return new AlvaLiaMatchDetailBinding((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
