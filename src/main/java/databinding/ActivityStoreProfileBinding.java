package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_store_profile: the store profile form (name, city, address, intro, avatar)
 * submitted for review. A view used under two names by different callers has a field for each.
 */
public final class ActivityStoreProfileBinding {
    public final LinearLayout root;
    public final TextView submitButton;
    public final EditText nameInput;
    public final EditText cityInput;
    public final EditText regionInput;
    public final EditText addressInput;
    public final EditText introInput;
    public final EditText avatarTextInput;
    public final ImageView backButton;
    public final ImageView avatarImage;
    public final FrameLayout avatarContainer;
    public final ScrollView scrollView;
    public final ScrollView scrollContainer;
    public final TextView refreshButton;
    public final TextView avatarActionText;
    public final TextView retryUploadButton;
    public final TextView secondaryActionButton;
    public final TextView avatarHintText;
    public final TextView avatarLetterText;
    public final TextView introCounterText;
    public final TextView statusText;
    public final TextView slugText;
    public final TextView slugInput;
    public final TextView avatarFrame;
    public final View statusBarView;

    public ActivityStoreProfileBinding(LinearLayout root, TextView submitButton, EditText nameInput,
            EditText cityInput, EditText addressInput, EditText introInput, EditText avatarTextInput,
            ImageView backButton, ImageView avatarImage, FrameLayout avatarContainer, ScrollView scrollView,
            TextView refreshButton, TextView avatarActionText, TextView retryUploadButton,
            TextView secondaryActionButton, TextView avatarHintText, TextView avatarLetterText,
            TextView introCounterText, TextView statusText, TextView slugText, TextView avatarFrame,
            View statusBarView) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.cityInput = cityInput;
        this.regionInput = cityInput;
        this.addressInput = addressInput;
        this.introInput = introInput;
        this.avatarTextInput = avatarTextInput;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.scrollView = scrollView;
        this.scrollContainer = scrollView;
        this.refreshButton = refreshButton;
        this.avatarActionText = avatarActionText;
        this.retryUploadButton = retryUploadButton;
        this.secondaryActionButton = secondaryActionButton;
        this.avatarHintText = avatarHintText;
        this.avatarLetterText = avatarLetterText;
        this.introCounterText = introCounterText;
        this.statusText = statusText;
        this.slugText = slugText;
        this.slugInput = slugText;
        this.avatarFrame = avatarFrame;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityStoreProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStoreProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStoreProfileBinding bind(View rootView) {
        require(rootView, R.id.tv_store_profile_11);
        require(rootView, R.id.tv_title_text);
        return new ActivityStoreProfileBinding((LinearLayout) rootView, require(rootView,
            R.id.tv_store_profile_1), require(rootView, R.id.et_store_profile_1), require(rootView,
            R.id.et_store_profile_2), require(rootView, R.id.et_store_profile_3), require(rootView,
            R.id.et_store_profile_4), require(rootView, R.id.et_store_profile_5), require(rootView,
            R.id.iv_back), require(rootView, R.id.iv_store_profile), require(rootView,
            R.id.fl_store_profile), require(rootView, R.id.sv_store_profile), require(rootView,
            R.id.tv_store_profile_2), require(rootView, R.id.tv_store_profile_3), require(rootView,
            R.id.tv_store_profile_4), require(rootView, R.id.tv_store_profile_5), require(rootView,
            R.id.tv_store_profile_6), require(rootView, R.id.tv_store_profile_7), require(rootView,
            R.id.tv_store_profile_8), require(rootView, R.id.tv_list_empty), require(rootView,
            R.id.tv_store_profile_9), require(rootView, R.id.tv_store_profile_10), require(rootView,
            R.id.view_status_bar));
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
