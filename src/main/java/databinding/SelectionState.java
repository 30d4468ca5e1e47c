package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_football_league_detail (2131427372).
 * Binding of the league detail screen; h is the name the league result handler uses for the notice.
 */
public final class SelectionState {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout matchList;
    public final TextView titleText;
    public final TextView tagsText;
    public final TextView teamCountText;
    public final TextView venueText;
    public final TextView h;
    public final TextView matchCountText;
    public final TextView emptyText;
    public final View statusBar;

    public SelectionState(LinearLayout root, ImageView backButton, LinearLayout matchList, TextView titleText, TextView tagsText, TextView teamCountText, TextView venueText, TextView h, TextView matchCountText, TextView emptyText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.matchList = matchList;
        this.titleText = titleText;
        this.tagsText = tagsText;
        this.teamCountText = teamCountText;
        this.venueText = venueText;
        this.h = h;
        this.matchCountText = matchCountText;
        this.emptyText = emptyText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectionState inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectionState inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_football_league_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectionState bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_football_tabs;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_football_league_detail_1;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_football_league_detail_2;
            TextView v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_football_league_detail_3;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_football_header;
            TextView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.view_football_league_detail_1;
            TextView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.view_football_league_detail_2;
            TextView v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v9 = rootView.findViewById(id);
            if (v9 == null) {
                break missingId;
            }
            return new SelectionState((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
