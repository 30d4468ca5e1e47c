package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_merchant_qualification: the three-step merchant qualification form, its
 * confirm step and the review status. A view used under two names by different callers has a field for each.
 */
public final class MerchantQualificationBinding {
    public final LinearLayout root;
    public final TextView appealButton;
    public final TextView reviewSecondaryButton;
    public final TextView reviewPrimaryButton;
    public final TextView accountButton;
    public final TextView checkSlugButton;
    public final TextView checkShopCodeButton;
    public final TextView helpButton;
    public final TextView nextButton;
    public final TextView submitButton;
    public final TextView notificationButton;
    public final TextView previousButton;
    public final TextView sportsUploadButton;
    public final TextView storefrontUploadButton;
    public final CheckBox sportsCheck;
    public final CheckBox welfareCheck;
    public final CheckBox submitConfirmCheck;
    public final EditText storeNameInput;
    public final EditText ownerNameInput;
    public final EditText cityInput;
    public final EditText addressInput;
    public final EditText phoneInput;
    public final EditText businessStartInput;
    public final EditText slugInput;
    public final EditText businessEndInput;
    public final EditText sportsCertNoInput;
    public final EditText sportsHolderInput;
    public final EditText sportsExpireInput;
    public final EditText welfareCertNoInput;
    public final EditText welfareHolderInput;
    public final EditText welfareExpireInput;
    public final LinearLayout formContent;
    public final LinearLayout formContainer;
    public final LinearLayout formHeader;
    public final LinearLayout reviewContainer;
    public final LinearLayout stepOnePanel;
    public final LinearLayout stepTwoPanel;
    public final LinearLayout stepThreePanel;
    public final LinearLayout confirmPanel;
    public final LinearLayout notificationPanel;
    public final LinearLayout optionalGroup;
    public final LinearLayout extraOptionalGroup;
    public final ScrollView scrollView;
    public final Spinner relationSpinner;
    public final TextView welfareUploadButton;
    public final TextView headline;
    public final TextView notificationHint;
    public final TextView sportsMediaStatus;
    public final TextView storefrontMediaStatus;
    public final TextView reviewTitle;
    public final TextView reviewDescription;
    public final TextView reviewIcon;
    public final TextView welfareMediaStatus;
    public final TextView reviewOpinion;
    public final TextView reviewSubtitle;
    public final TextView slugStatusText;
    public final TextView shopCodeHint;
    public final TextView stepOneTab;
    public final TextView stepTwoTab;
    public final TextView stepThreeTab;
    public final TextView stepTitle;
    public final TextView subtitle;
    public final TextView summaryText;
    public final TextView backButton;
    public final View statusBarView;

    public MerchantQualificationBinding(LinearLayout root, TextView appealButton,
            TextView reviewSecondaryButton, TextView reviewPrimaryButton, TextView accountButton,
            TextView checkSlugButton, TextView helpButton, TextView nextButton, TextView submitButton,
            TextView notificationButton, TextView previousButton, TextView sportsUploadButton,
            TextView storefrontUploadButton, CheckBox sportsCheck, CheckBox welfareCheck,
            CheckBox submitConfirmCheck, EditText storeNameInput, EditText ownerNameInput,
            EditText cityInput, EditText addressInput, EditText phoneInput, EditText businessStartInput,
            EditText slugInput, EditText businessEndInput, EditText sportsCertNoInput,
            EditText sportsHolderInput, EditText sportsExpireInput, EditText welfareCertNoInput,
            EditText welfareHolderInput, EditText welfareExpireInput, LinearLayout formContent,
            LinearLayout formContainer, LinearLayout formHeader, LinearLayout reviewContainer,
            LinearLayout stepOnePanel, LinearLayout stepTwoPanel, LinearLayout stepThreePanel,
            LinearLayout confirmPanel, LinearLayout notificationPanel, LinearLayout optionalGroup,
            LinearLayout extraOptionalGroup, ScrollView scrollView, Spinner relationSpinner,
            TextView welfareUploadButton, TextView headline, TextView notificationHint,
            TextView sportsMediaStatus, TextView storefrontMediaStatus, TextView reviewTitle,
            TextView reviewDescription, TextView reviewIcon, TextView welfareMediaStatus,
            TextView reviewOpinion, TextView reviewSubtitle, TextView slugStatusText, TextView stepOneTab,
            TextView stepTwoTab, TextView stepThreeTab, TextView stepTitle, TextView subtitle,
            TextView summaryText, TextView backButton, View statusBarView) {
        this.root = root;
        this.appealButton = appealButton;
        this.reviewSecondaryButton = reviewSecondaryButton;
        this.reviewPrimaryButton = reviewPrimaryButton;
        this.accountButton = accountButton;
        this.checkSlugButton = checkSlugButton;
        this.checkShopCodeButton = checkSlugButton;
        this.helpButton = helpButton;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        this.notificationButton = notificationButton;
        this.previousButton = previousButton;
        this.sportsUploadButton = sportsUploadButton;
        this.storefrontUploadButton = storefrontUploadButton;
        this.sportsCheck = sportsCheck;
        this.welfareCheck = welfareCheck;
        this.submitConfirmCheck = submitConfirmCheck;
        this.storeNameInput = storeNameInput;
        this.ownerNameInput = ownerNameInput;
        this.cityInput = cityInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.businessStartInput = businessStartInput;
        this.slugInput = slugInput;
        this.businessEndInput = businessEndInput;
        this.sportsCertNoInput = sportsCertNoInput;
        this.sportsHolderInput = sportsHolderInput;
        this.sportsExpireInput = sportsExpireInput;
        this.welfareCertNoInput = welfareCertNoInput;
        this.welfareHolderInput = welfareHolderInput;
        this.welfareExpireInput = welfareExpireInput;
        this.formContent = formContent;
        this.formContainer = formContainer;
        this.formHeader = formHeader;
        this.reviewContainer = reviewContainer;
        this.stepOnePanel = stepOnePanel;
        this.stepTwoPanel = stepTwoPanel;
        this.stepThreePanel = stepThreePanel;
        this.confirmPanel = confirmPanel;
        this.notificationPanel = notificationPanel;
        this.optionalGroup = optionalGroup;
        this.extraOptionalGroup = extraOptionalGroup;
        this.scrollView = scrollView;
        this.relationSpinner = relationSpinner;
        this.welfareUploadButton = welfareUploadButton;
        this.headline = headline;
        this.notificationHint = notificationHint;
        this.sportsMediaStatus = sportsMediaStatus;
        this.storefrontMediaStatus = storefrontMediaStatus;
        this.reviewTitle = reviewTitle;
        this.reviewDescription = reviewDescription;
        this.reviewIcon = reviewIcon;
        this.welfareMediaStatus = welfareMediaStatus;
        this.reviewOpinion = reviewOpinion;
        this.reviewSubtitle = reviewSubtitle;
        this.slugStatusText = slugStatusText;
        this.shopCodeHint = slugStatusText;
        this.stepOneTab = stepOneTab;
        this.stepTwoTab = stepTwoTab;
        this.stepThreeTab = stepThreeTab;
        this.stepTitle = stepTitle;
        this.subtitle = subtitle;
        this.summaryText = summaryText;
        this.backButton = backButton;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MerchantQualificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MerchantQualificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_merchant_qualification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MerchantQualificationBinding bind(View rootView) {
        require(rootView, R.id.ll_merchant_qualification_7);
        return new MerchantQualificationBinding((LinearLayout) rootView, require(rootView,
            R.id.tv_merchant_qualification_1), require(rootView, R.id.tv_merchant_qualification_2),
            require(rootView, R.id.tv_merchant_qualification_3), require(rootView, R.id.tv_field_label),
            require(rootView, R.id.tv_merchant_qualification_4), require(rootView,
            R.id.tv_merchant_qualification_5), require(rootView, R.id.tv_merchant_qualification_6),
            require(rootView, R.id.tv_submit), require(rootView, R.id.tv_merchant_qualification_7),
            require(rootView, R.id.tv_merchant_qualification_8), require(rootView,
            R.id.tv_merchant_qualification_9), require(rootView, R.id.tv_merchant_qualification_10),
            require(rootView, R.id.cb_merchant_qualification_1), require(rootView,
            R.id.cb_merchant_qualification_2), require(rootView, R.id.cb_merchant_qualification_3),
            require(rootView, R.id.et_merchant_qualification_1), require(rootView,
            R.id.et_merchant_qualification_2), require(rootView, R.id.et_merchant_qualification_3),
            require(rootView, R.id.et_merchant_qualification_4), require(rootView,
            R.id.et_merchant_qualification_5), require(rootView, R.id.et_merchant_qualification_6),
            require(rootView, R.id.et_merchant_qualification_7), require(rootView,
            R.id.et_merchant_qualification_8), require(rootView, R.id.et_merchant_qualification_9),
            require(rootView, R.id.et_merchant_qualification_10), require(rootView,
            R.id.et_merchant_qualification_11), require(rootView, R.id.et_merchant_qualification_12),
            require(rootView, R.id.et_merchant_qualification_13), require(rootView,
            R.id.et_merchant_qualification_14), require(rootView, R.id.ll_merchant_qualification_1),
            require(rootView, R.id.ll_merchant_qualification_2), require(rootView,
            R.id.ll_merchant_qualification_3), require(rootView, R.id.ll_merchant_qualification_4),
            require(rootView, R.id.ll_merchant_qualification_5), require(rootView,
            R.id.ll_merchant_qualification_6), require(rootView, R.id.ll_merchant_qualification_8),
            require(rootView, R.id.ll_merchant_qualification_9), require(rootView,
            R.id.ll_merchant_qualification_10), require(rootView, R.id.ll_merchant_qualification_11),
            require(rootView, R.id.ll_merchant_qualification_12), require(rootView,
            R.id.sv_merchant_qualification), require(rootView, R.id.spinner_merchant_qualification_1),
            require(rootView, R.id.tv_merchant_qualification_11), require(rootView,
            R.id.tv_merchant_qualification_12), require(rootView, R.id.tv_merchant_qualification_13),
            require(rootView, R.id.tv_merchant_qualification_14), require(rootView,
            R.id.tv_merchant_qualification_15), require(rootView, R.id.tv_merchant_qualification_16),
            require(rootView, R.id.tv_merchant_qualification_17), require(rootView,
            R.id.tv_merchant_qualification_18), require(rootView, R.id.tv_merchant_qualification_19),
            require(rootView, R.id.tv_merchant_qualification_20), require(rootView,
            R.id.tv_merchant_qualification_21), require(rootView, R.id.tv_merchant_qualification_22),
            require(rootView, R.id.tv_merchant_qualification_23), require(rootView,
            R.id.tv_merchant_qualification_24), require(rootView, R.id.tv_merchant_qualification_25),
            require(rootView, R.id.tv_merchant_qualification_26), require(rootView,
            R.id.tv_merchant_qualification_27), require(rootView, R.id.tv_merchant_qualification_28),
            require(rootView, R.id.tv_merchant_qualification_29), require(rootView, R.id.view_status_bar));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }
}
