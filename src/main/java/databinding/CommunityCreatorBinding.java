package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_community_creator: the community creator application form and its status.
 * A view used under two names by different callers has a field for each.
 */
public final class CommunityCreatorBinding {
    public final LinearLayout root;
    public final LinearLayout applyContainer;
    public final LinearLayout applyForm;
    public final TextView applyButton;
    public final TextView submitButton;
    public final EditText expertiseInput;
    public final EditText bioInput;
    public final EditText proofNoteInput;
    public final ImageView backButton;
    public final TextView descriptionText;
    public final TextView statusDetailView;
    public final TextView statusText;
    public final TextView statusTitleView;
    public final View statusBarSpace;

    public CommunityCreatorBinding(LinearLayout root, LinearLayout applyContainer, TextView applyButton,
            EditText expertiseInput, EditText bioInput, EditText proofNoteInput, ImageView backButton,
            TextView descriptionText, TextView statusText, View statusBarSpace) {
        this.root = root;
        this.applyContainer = applyContainer;
        this.applyForm = applyContainer;
        this.applyButton = applyButton;
        this.submitButton = applyButton;
        this.expertiseInput = expertiseInput;
        this.bioInput = bioInput;
        this.proofNoteInput = proofNoteInput;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.statusDetailView = descriptionText;
        this.statusText = statusText;
        this.statusTitleView = statusText;
        this.statusBarSpace = statusBarSpace;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CommunityCreatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityCreatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_creator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommunityCreatorBinding bind(View rootView) {
        return new CommunityCreatorBinding((LinearLayout) rootView, require(rootView,
            R.id.ll_community_creator), require(rootView, R.id.tv_submit), require(rootView, R.id.et_input1),
            require(rootView, R.id.et_input2), require(rootView, R.id.et_input3), require(rootView,
            R.id.iv_back), require(rootView, R.id.tv_info), require(rootView, R.id.tv_community_creator),
            require(rootView, R.id.view_status_bar));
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
