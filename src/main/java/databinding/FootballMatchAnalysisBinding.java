package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_football_match_analysis (2131427373).
 * The one-letter fields are the names the match-analysis result handler uses.
 */
public final class FootballMatchAnalysisBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final View statusBar;

    public FootballMatchAnalysisBinding(LinearLayout root, ImageView backButton, LinearLayout c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FootballMatchAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootballMatchAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_football_match_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FootballMatchAnalysisBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_football_match_analysis;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_football_match_analysis_1;
            TextView v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_football_match_analysis_2;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_match_info;
            TextView v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_football_match_analysis_3;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_football_match_analysis_4;
            TextView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_football_header;
            TextView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_football_match_analysis_5;
            TextView v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v9 = rootView.findViewById(id);
            if (v9 == null) {
                break missingId;
            }
            return new FootballMatchAnalysisBinding((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
