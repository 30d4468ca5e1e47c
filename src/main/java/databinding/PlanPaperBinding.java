package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_alva_lia_image_preview.
 * The shareable picks paper: the image preview screen and the optimisation screen both use it, and
 * PlanPaperContext inflates it for each saved plan. root is the status bar spacer the screens size; paper is the page column inside content.
 */
public final class PlanPaperBinding {
    public final FrameLayout content;

    public final LinearLayout root;
    /** The page column: the paper PlanPaperContext inflates for a saved plan. */
    public final LinearLayout paper;
    public final ImageView backButton;
    public final LinearLayout contentPanel;
    public final LinearLayout previewCard;
    public final LinearLayout headerCard;
    public final LinearLayout shopCard;
    public final ImageView shopAvatar;
    public final ImageView avatarView;
    public final TextView shopAvatarText;
    public final TextView placeholderView;
    public final TextView shopName;
    public final TextView titleView;
    public final TextView shopSubtitle;
    public final TextView brandView;
    public final TextView shopPlaceholder;
    public final ImageView qrCode;
    public final ImageView watermarkView;
    public final TextView titleText;
    public final TextView planTitle;
    public final TextView generatedTime;
    public final TextView generatedView;
    public final TextView parlayText;
    public final TextView multipleText;
    public final LinearLayout selectionContainer;
    public final LinearLayout container;
    public final TextView tipView;
    public final TextView extraView;
    public final LinearLayout resultsContainer;
    public final TextView shareButton;
    public final TextView saveButton;
    public final TextView copyButton;

    public PlanPaperBinding(FrameLayout content, LinearLayout root, ImageView backButton, LinearLayout contentPanel, LinearLayout previewCard, LinearLayout headerCard, LinearLayout shopCard, ImageView shopAvatar, TextView shopAvatarText, TextView shopName, TextView shopSubtitle, TextView shopPlaceholder, ImageView qrCode, TextView titleText, TextView generatedTime, TextView parlayText, TextView multipleText, LinearLayout selectionContainer, TextView tipView, LinearLayout resultsContainer, TextView shareButton, TextView saveButton, TextView copyButton) {
        this.content = content;
        this.paper = root;
        this.root = root.findViewById(R.id.ll_plan_paper_status);
        this.backButton = backButton;
        this.contentPanel = contentPanel;
        this.previewCard = previewCard;
        this.headerCard = headerCard;
        this.shopCard = shopCard;
        this.shopAvatar = shopAvatar;
        this.avatarView = shopAvatar;
        this.shopAvatarText = shopAvatarText;
        this.placeholderView = shopAvatarText;
        this.shopName = shopName;
        this.titleView = shopName;
        this.shopSubtitle = shopSubtitle;
        this.brandView = shopSubtitle;
        this.shopPlaceholder = shopPlaceholder;
        this.qrCode = qrCode;
        this.watermarkView = qrCode;
        this.titleText = titleText;
        this.planTitle = titleText;
        this.generatedTime = generatedTime;
        this.generatedView = generatedTime;
        this.parlayText = parlayText;
        this.multipleText = multipleText;
        this.selectionContainer = selectionContainer;
        this.container = selectionContainer;
        this.tipView = tipView;
        this.extraView = tipView;
        this.resultsContainer = resultsContainer;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.copyButton = copyButton;
    }

    public FrameLayout getRoot() {
        return content;
    }

    public static PlanPaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanPaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alva_lia_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanPaperBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_plan_paper_page;
            LinearLayout v0 = rootView.findViewById(id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_panel;
            LinearLayout v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_card;
            LinearLayout v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_header;
            LinearLayout v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_shop;
            LinearLayout v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.iv_plan_paper_avatar;
            ImageView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_avatar;
            TextView v7 = rootView.findViewById(id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_shop_name;
            TextView v8 = rootView.findViewById(id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_shop_subtitle;
            TextView v9 = rootView.findViewById(id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_shop_placeholder;
            TextView v10 = rootView.findViewById(id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.iv_plan_paper_qr;
            ImageView v11 = rootView.findViewById(id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_title;
            TextView v12 = rootView.findViewById(id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_time;
            TextView v13 = rootView.findViewById(id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_parlay;
            TextView v14 = rootView.findViewById(id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_multiple;
            TextView v15 = rootView.findViewById(id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_selections;
            LinearLayout v16 = rootView.findViewById(id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_tip;
            TextView v17 = rootView.findViewById(id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.ll_plan_paper_results;
            LinearLayout v18 = rootView.findViewById(id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_share;
            TextView v19 = rootView.findViewById(id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_save;
            TextView v20 = rootView.findViewById(id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.tv_plan_paper_copy;
            TextView v21 = rootView.findViewById(id);
            if (v21 == null) {
                break missingId;
            }
            return new PlanPaperBinding((FrameLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
