package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_football_home (2131427371).
 */
public final class FootballHomeBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout leagueList;
    public final LinearLayout leagueContainer;
    public final LinearLayout matchList;
    public final LinearLayout matchContainer;
    public final TextView moreButton;
    public final TextView emptyText;
    public final TextView noticeText;
    public final View statusBar;

    public FootballHomeBinding(LinearLayout root, ImageView backButton, LinearLayout leagueList, LinearLayout matchList, TextView moreButton, TextView emptyText, TextView noticeText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.leagueList = leagueList;
        this.leagueContainer = leagueList;
        this.matchList = matchList;
        this.matchContainer = matchList;
        this.moreButton = moreButton;
        this.emptyText = emptyText;
        this.noticeText = noticeText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FootballHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootballHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_football_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FootballHomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_football_home;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_football_tabs;
            LinearLayout v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_football_home;
            TextView v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_football_header;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            return new FootballHomeBinding((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
