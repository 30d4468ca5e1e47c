package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_alva_lia_home (2131427404).
 * Several views go by two names in the callers (tabs by sport, the switch, the preview and optimise buttons).
 */
public final class AlvaLiaHomeBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final LinearLayout toolbar;
    public final RelativeLayout actionButton;
    public final LinearLayout bottomBar;
    public final LinearLayout foldBar;
    public final LinearLayout selectionBar;
    public final TextView leagueFilter;
    public final LinearLayout headerBar;
    public final ImageView filterIcon;
    public final TextView primaryTab;
    public final TextView footballTab;
    public final TextView secondaryTab;
    public final TextView basketballTab;
    public final TextView titleText;
    public final SwitchCompat modeSwitch;
    public final SwitchCompat filterSwitch;
    public final SwitchCompat optionSwitch;
    public final EditText multipleInput;
    public final TextView decreaseButton;
    public final TextView increaseButton;
    public final TextView tertiaryTab;
    public final TextView northSingleTab;
    public final TextView styleButton;
    public final TextView helpButton;
    public final TextView actionText;
    public final TextView passTypeText;
    public final TextView selectedCountText;
    public final TextView amountText;
    public final TextView prizeText;
    public final TextView bonusEstimateText;
    public final TextView clearButton;
    public final TextView detailButton;
    public final TextView confirmButton;
    public final TextView previewButton;
    public final TextView saveButton;
    public final TextView optimizeButton;
    public final TextView extraActionButton;
    public final TextView hintText;
    public final View statusBar;
    /** Not among the constructor's views: looked up in the root. */
    public final LinearLayout matchContainer;
    /** Not among the constructor's views: looked up in the root. */
    public final TextView listFooter;

    public AlvaLiaHomeBinding(LinearLayout root, ImageView backButton, LinearLayout toolbar, RelativeLayout actionButton, LinearLayout bottomBar, LinearLayout selectionBar, TextView leagueFilter, LinearLayout headerBar, ImageView filterIcon, TextView primaryTab, TextView secondaryTab, TextView titleText, SwitchCompat modeSwitch, EditText multipleInput, TextView decreaseButton, TextView increaseButton, TextView tertiaryTab, TextView styleButton, TextView helpButton, TextView actionText, TextView passTypeText, TextView selectedCountText, TextView amountText, TextView prizeText, TextView clearButton, TextView detailButton, TextView confirmButton, TextView saveButton, TextView extraActionButton, TextView hintText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.foldBar = bottomBar;
        this.selectionBar = selectionBar;
        this.leagueFilter = leagueFilter;
        this.headerBar = headerBar;
        this.filterIcon = filterIcon;
        this.primaryTab = primaryTab;
        this.footballTab = primaryTab;
        this.secondaryTab = secondaryTab;
        this.basketballTab = secondaryTab;
        this.titleText = titleText;
        this.modeSwitch = modeSwitch;
        this.filterSwitch = modeSwitch;
        this.optionSwitch = modeSwitch;
        this.multipleInput = multipleInput;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.tertiaryTab = tertiaryTab;
        this.northSingleTab = tertiaryTab;
        this.styleButton = styleButton;
        this.helpButton = helpButton;
        this.actionText = actionText;
        this.passTypeText = passTypeText;
        this.selectedCountText = selectedCountText;
        this.amountText = amountText;
        this.prizeText = prizeText;
        this.bonusEstimateText = prizeText;
        this.clearButton = clearButton;
        this.detailButton = detailButton;
        this.confirmButton = confirmButton;
        this.previewButton = confirmButton;
        this.saveButton = saveButton;
        this.optimizeButton = saveButton;
        this.extraActionButton = extraActionButton;
        this.hintText = hintText;
        this.statusBar = statusBar;
        this.matchContainer = (LinearLayout) root.findViewById(R.id.alva_match_container);
        this.listFooter = (TextView) root.findViewById(R.id.alva_list_footer);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlvaLiaHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlvaLiaHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alva_lia_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlvaLiaHomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_alva_lia_home_1;
            LinearLayout v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rl_amount_bar;
            RelativeLayout v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.ll_alva_lia_home_3;
            LinearLayout v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.ll_alva_lia_home_5;
            LinearLayout v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_1;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.ll_alva_lia_home_6;
            LinearLayout v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.iv_alva_lia_home;
            ImageView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_2;
            TextView v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_3;
            TextView v9 = rootView.findViewById(id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView v10 = rootView.findViewById(id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.sw_mode;
            SwitchCompat v11 = rootView.findViewById(id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.et_amount;
            EditText v12 = rootView.findViewById(id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.tv_minus;
            TextView v13 = rootView.findViewById(id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.tv_plus;
            TextView v14 = rootView.findViewById(id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_4;
            TextView v15 = rootView.findViewById(id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_5;
            TextView v16 = rootView.findViewById(id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_6;
            TextView v17 = rootView.findViewById(id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_7;
            TextView v18 = rootView.findViewById(id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.tv_fold_subtitle;
            TextView v19 = rootView.findViewById(id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_8;
            TextView v20 = rootView.findViewById(id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.tv_fold_title;
            TextView v21 = rootView.findViewById(id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_9;
            TextView v22 = rootView.findViewById(id);
            if (v22 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_10;
            TextView v23 = rootView.findViewById(id);
            if (v23 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_11;
            TextView v24 = rootView.findViewById(id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_12;
            TextView v25 = rootView.findViewById(id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_13;
            TextView v26 = rootView.findViewById(id);
            if (v26 == null) {
                break missingId;
            }
            id = R.id.tv_alva_lia_home_14;
            TextView v27 = rootView.findViewById(id);
            if (v27 == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView v28 = rootView.findViewById(id);
            if (v28 == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View v29 = rootView.findViewById(id);
            if (v29 == null) {
                break missingId;
            }
            return new AlvaLiaHomeBinding((LinearLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
