package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout layout_sports_match_football.
 * Traditional football (14-match / any-9) screen.
 */
public final class FootballBinding {
    public final LinearLayout root;

    public final ImageView ivBack;
    public final LinearLayout toolbar;
    public final LinearLayout llTabs;
    public final LinearLayout llIssueBar;
    public final LinearLayout layoutContent;
    public final LinearLayout llMatches;
    public final ScrollView scrollView;
    public final TextView tvAction;
    public final TextView btnClear;
    public final TextView btnGenerate;
    public final TextView tvAmount;
    public final TextView btnMore;
    public final TextView tvMultiple;
    public final TextView tvSelection;
    public final TextView tvTitle;
    public final View headerBackground;

    public FootballBinding(LinearLayout root, ImageView ivBack, LinearLayout toolbar, LinearLayout llTabs, LinearLayout llIssueBar, LinearLayout layoutContent, LinearLayout llMatches, ScrollView scrollView, TextView tvAction, TextView btnClear, TextView btnGenerate, TextView tvAmount, TextView btnMore, TextView tvMultiple, TextView tvSelection, TextView tvTitle, View headerBackground) {
        this.root = root;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.llTabs = llTabs;
        this.llIssueBar = llIssueBar;
        this.layoutContent = layoutContent;
        this.llMatches = llMatches;
        this.scrollView = scrollView;
        this.tvAction = tvAction;
        this.btnClear = btnClear;
        this.btnGenerate = btnGenerate;
        this.tvAmount = tvAmount;
        this.btnMore = btnMore;
        this.tvMultiple = tvMultiple;
        this.tvSelection = tvSelection;
        this.tvTitle = tvTitle;
        this.headerBackground = headerBackground;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FootballBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootballBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sports_match_football, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FootballBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bonus_note;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.bottom_action_bar;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.bottom_sheet;
            LinearLayout v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            LinearLayout v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.empty_container;
            LinearLayout v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.empty_scroll;
            ScrollView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_sports_match_football_1;
            TextView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_sports_match_football_2;
            TextView v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_sports_match_football_3;
            TextView v9 = rootView.findViewById(id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.et_amount;
            TextView v10 = rootView.findViewById(id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_sports_match_football_4;
            TextView v11 = rootView.findViewById(id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_sports_match_football_5;
            TextView v12 = rootView.findViewById(id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.tv_match_label;
            TextView v13 = rootView.findViewById(id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView v14 = rootView.findViewById(id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View v15 = rootView.findViewById(id);
            if (v15 == null) {
                break missingId;
            }
            return new FootballBinding((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
