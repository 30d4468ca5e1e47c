package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_football_model_info (2131427374).
 */
public final class FootballModelInfoBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout infoList;
    public final TextView tvNotice;
    public final TextView descriptionText;
    public final View statusBar;

    public FootballModelInfoBinding(LinearLayout root, ImageView backButton, LinearLayout infoList, TextView tvNotice, TextView descriptionText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.infoList = infoList;
        this.tvNotice = tvNotice;
        this.descriptionText = descriptionText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FootballModelInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootballModelInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_football_model_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FootballModelInfoBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_football_model_info;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_football_header;
            TextView v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_match_label;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            return new FootballModelInfoBinding((LinearLayout) rootView, v0, v1, v2, v3, v4);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
