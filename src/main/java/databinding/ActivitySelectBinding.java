package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding of layout activity_select (number pick). SelectFactory passes the views in this
 * order; the ticket list is also the section the page scrolls to (ticketSection, resultSection).
 */
public final class ActivitySelectBinding {
    public final LinearLayout rootView;
    public final GridLayout gridBack;
    public final GridLayout gridFront;
    public final ImageView btnBack;
    public final ImageView ivBrandAvatar;
    public final LinearLayout layoutPickArea;
    public final LinearLayout layoutTickets;
    public final ScrollView scrollView;
    public final TextView tvDlt;
    public final TextView tvSsq;
    public final TextView tvSingle;
    public final TextView tvMultiple;
    public final TextView tvAppend;
    public final TextView tvFold;
    public final TextView btnFoldMinus;
    public final TextView btnFoldPlus;
    public final TextView btnFoldReset;
    public final TextView tvBrandName;
    public final TextView tvBrandDomain;
    public final TextView tvBrandAvatar;
    public final TextView tvFrontTitle;
    public final TextView tvFrontCount;
    public final TextView tvBackTitle;
    public final TextView tvBackCount;
    public final TextView btnClearSelection;
    public final TextView btnRandomOne;
    public final TextView btnRandomFive;
    public final TextView btnRandomTen;
    public final TextView tvToggleArea;
    public final TextView tvPeriodCount;
    public final TextView tvPeriodAmount;
    public final TextView tvPeriodSummary;
    public final TextView tvTotalAmount;
    public final TextView btnPeriodPlan;
    public final TextView tvTicketCount;
    public final TextView btnManageTickets;
    public final TextView layoutEmpty;
    public final TextView btnClearAll;
    public final TextView btnSubmit;
    public final View statusBar;
    public final LinearLayout ticketSection;
    public final LinearLayout resultSection;
    public final LinearLayout root;

    public ActivitySelectBinding(LinearLayout rootView, GridLayout gridBack, GridLayout gridFront,
            ImageView btnBack, ImageView ivBrandAvatar, LinearLayout layoutPickArea,
            LinearLayout layoutTickets, ScrollView scrollView, TextView tvDlt, TextView tvSsq,
            TextView tvSingle, TextView tvMultiple, TextView tvAppend, TextView tvFold, TextView btnFoldMinus,
            TextView btnFoldPlus, TextView btnFoldReset, TextView tvBrandName, TextView tvBrandDomain,
            TextView tvBrandAvatar, TextView tvFrontTitle, TextView tvFrontCount, TextView tvBackTitle,
            TextView tvBackCount, TextView btnClearSelection, TextView btnRandomOne, TextView btnRandomFive,
            TextView btnRandomTen, TextView tvToggleArea, TextView tvPeriodCount, TextView tvPeriodAmount,
            TextView tvPeriodSummary, TextView tvTotalAmount, TextView btnPeriodPlan, TextView tvTicketCount,
            TextView btnManageTickets, TextView layoutEmpty, TextView btnClearAll, TextView btnSubmit,
            View statusBar) {
        this.rootView = rootView;
        this.gridBack = gridBack;
        this.gridFront = gridFront;
        this.btnBack = btnBack;
        this.ivBrandAvatar = ivBrandAvatar;
        this.layoutPickArea = layoutPickArea;
        this.layoutTickets = layoutTickets;
        this.scrollView = scrollView;
        this.tvDlt = tvDlt;
        this.tvSsq = tvSsq;
        this.tvSingle = tvSingle;
        this.tvMultiple = tvMultiple;
        this.tvAppend = tvAppend;
        this.tvFold = tvFold;
        this.btnFoldMinus = btnFoldMinus;
        this.btnFoldPlus = btnFoldPlus;
        this.btnFoldReset = btnFoldReset;
        this.tvBrandName = tvBrandName;
        this.tvBrandDomain = tvBrandDomain;
        this.tvBrandAvatar = tvBrandAvatar;
        this.tvFrontTitle = tvFrontTitle;
        this.tvFrontCount = tvFrontCount;
        this.tvBackTitle = tvBackTitle;
        this.tvBackCount = tvBackCount;
        this.btnClearSelection = btnClearSelection;
        this.btnRandomOne = btnRandomOne;
        this.btnRandomFive = btnRandomFive;
        this.btnRandomTen = btnRandomTen;
        this.tvToggleArea = tvToggleArea;
        this.tvPeriodCount = tvPeriodCount;
        this.tvPeriodAmount = tvPeriodAmount;
        this.tvPeriodSummary = tvPeriodSummary;
        this.tvTotalAmount = tvTotalAmount;
        this.btnPeriodPlan = btnPeriodPlan;
        this.tvTicketCount = tvTicketCount;
        this.btnManageTickets = btnManageTickets;
        this.layoutEmpty = layoutEmpty;
        this.btnClearAll = btnClearAll;
        this.btnSubmit = btnSubmit;
        this.statusBar = statusBar;
        this.ticketSection = layoutTickets;
        this.resultSection = layoutTickets;
        this.root = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.gridBoth;
            GridLayout gridBack = rootView.findViewById(id);
            if (gridBack == null) {
                break missingId;
            }
            id = R.id.gridRed;
            GridLayout gridFront = rootView.findViewById(id);
            if (gridFront == null) {
                break missingId;
            }
            id = R.id.ivResultClose;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.ivResultFavorite;
            ImageView ivBrandAvatar = rootView.findViewById(id);
            if (ivBrandAvatar == null) {
                break missingId;
            }
            id = R.id.layoutBothBalls;
            LinearLayout layoutPickArea = rootView.findViewById(id);
            if (layoutPickArea == null) {
                break missingId;
            }
            id = R.id.layoutRedBalls;
            LinearLayout layoutTickets = rootView.findViewById(id);
            if (layoutTickets == null) {
                break missingId;
            }
            id = R.id.panelPickerScroll;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tvBlueMax;
            TextView tvDlt = rootView.findViewById(id);
            if (tvDlt == null) {
                break missingId;
            }
            id = R.id.tvBothMax;
            TextView tvSsq = rootView.findViewById(id);
            if (tvSsq == null) {
                break missingId;
            }
            id = R.id.tvBothOmit;
            TextView tvSingle = rootView.findViewById(id);
            if (tvSingle == null) {
                break missingId;
            }
            id = R.id.tvBothRecommend;
            TextView tvMultiple = rootView.findViewById(id);
            if (tvMultiple == null) {
                break missingId;
            }
            id = R.id.tvBothSelected;
            TextView tvAppend = rootView.findViewById(id);
            if (tvAppend == null) {
                break missingId;
            }
            id = R.id.tvBothSum;
            TextView tvFold = rootView.findViewById(id);
            if (tvFold == null) {
                break missingId;
            }
            id = R.id.tvBothZero;
            TextView btnFoldMinus = rootView.findViewById(id);
            if (btnFoldMinus == null) {
                break missingId;
            }
            id = R.id.tvBoxChoose;
            TextView btnFoldPlus = rootView.findViewById(id);
            if (btnFoldPlus == null) {
                break missingId;
            }
            id = R.id.tvBoxMax;
            TextView btnFoldReset = rootView.findViewById(id);
            if (btnFoldReset == null) {
                break missingId;
            }
            id = R.id.tvBoxOmit;
            TextView tvBrandName = rootView.findViewById(id);
            if (tvBrandName == null) {
                break missingId;
            }
            id = R.id.tvBoxOne;
            TextView tvBrandDomain = rootView.findViewById(id);
            if (tvBrandDomain == null) {
                break missingId;
            }
            id = R.id.tvBoxRecommend;
            TextView tvBrandAvatar = rootView.findViewById(id);
            if (tvBrandAvatar == null) {
                break missingId;
            }
            id = R.id.tvBoxSelected;
            TextView tvFrontTitle = rootView.findViewById(id);
            if (tvFrontTitle == null) {
                break missingId;
            }
            id = R.id.tvBoxSum;
            TextView tvFrontCount = rootView.findViewById(id);
            if (tvFrontCount == null) {
                break missingId;
            }
            id = R.id.tvBoxThree;
            TextView tvBackTitle = rootView.findViewById(id);
            if (tvBackTitle == null) {
                break missingId;
            }
            id = R.id.tvBoxTwo;
            TextView tvBackCount = rootView.findViewById(id);
            if (tvBackCount == null) {
                break missingId;
            }
            id = R.id.tvBoxZero;
            TextView btnClearSelection = rootView.findViewById(id);
            if (btnClearSelection == null) {
                break missingId;
            }
            id = R.id.tvPickerAction;
            TextView btnRandomOne = rootView.findViewById(id);
            if (btnRandomOne == null) {
                break missingId;
            }
            id = R.id.tvPickerHint;
            TextView btnRandomFive = rootView.findViewById(id);
            if (btnRandomFive == null) {
                break missingId;
            }
            id = R.id.tvPickerLabel;
            TextView btnRandomTen = rootView.findViewById(id);
            if (btnRandomTen == null) {
                break missingId;
            }
            id = R.id.tvPickerTitle;
            TextView tvToggleArea = rootView.findViewById(id);
            if (tvToggleArea == null) {
                break missingId;
            }
            id = R.id.tvRedClear;
            TextView tvPeriodCount = rootView.findViewById(id);
            if (tvPeriodCount == null) {
                break missingId;
            }
            id = R.id.tvRedMax;
            TextView tvPeriodAmount = rootView.findViewById(id);
            if (tvPeriodAmount == null) {
                break missingId;
            }
            id = R.id.tvRedOmit;
            TextView tvPeriodSummary = rootView.findViewById(id);
            if (tvPeriodSummary == null) {
                break missingId;
            }
            id = R.id.tvRedRecommend;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }
            id = R.id.tvRedSelected;
            TextView btnPeriodPlan = rootView.findViewById(id);
            if (btnPeriodPlan == null) {
                break missingId;
            }
            id = R.id.tvRedSum;
            TextView tvTicketCount = rootView.findViewById(id);
            if (tvTicketCount == null) {
                break missingId;
            }
            id = R.id.tvRedZero;
            TextView btnManageTickets = rootView.findViewById(id);
            if (btnManageTickets == null) {
                break missingId;
            }
            id = R.id.tvResultMeta;
            TextView layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.tvResultText;
            TextView btnClearAll = rootView.findViewById(id);
            if (btnClearAll == null) {
                break missingId;
            }
            id = R.id.tvResultTitle;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.viewResultBand;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivitySelectBinding((LinearLayout) rootView, gridBack, gridFront, btnBack,
                    ivBrandAvatar, layoutPickArea, layoutTickets, scrollView, tvDlt, tvSsq, tvSingle,
                    tvMultiple, tvAppend, tvFold, btnFoldMinus, btnFoldPlus, btnFoldReset, tvBrandName,
                    tvBrandDomain, tvBrandAvatar, tvFrontTitle, tvFrontCount, tvBackTitle, tvBackCount,
                    btnClearSelection, btnRandomOne, btnRandomFive, btnRandomTen, tvToggleArea, tvPeriodCount,
                    tvPeriodAmount, tvPeriodSummary, tvTotalAmount, btnPeriodPlan, tvTicketCount,
                    btnManageTickets, layoutEmpty, btnClearAll, btnSubmit, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
