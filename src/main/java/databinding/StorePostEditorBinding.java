package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorScrollView;

/** View binding of layout activity_store_post_editor: the store post editor: title, text and image blocks,
 * formatting toolbar. A view used under two names by different callers has a field for each.
 */
public final class StorePostEditorBinding {
    public final LinearLayout root;
    public final ImageView btnInsertImage;
    public final ImageView btnInsertLink;
    public final ImageView btnSubtitle;
    public final ImageView btnQuote;
    public final ImageView btnUndo;
    public final TextView btnSaveDraft;
    public final ImageView btnRedo;
    public final TextView btnPublish;
    public final ImageView btnPreview;
    public final LinearLayout bottomToolbar;
    public final LinearLayout bottomBar;
    public final RelativeLayout topBar;
    public final StorePostEditorScrollView scrollView;
    public final LinearLayout scrollContent;
    public final LinearLayout editorContent;
    public final EditText titleInput;
    public final ImageView btnBack;
    public final LinearLayout blockContainer;
    public final LinearLayout blockList;
    public final View statusBarSpace;

    public StorePostEditorBinding(LinearLayout root, ImageView btnInsertImage, ImageView btnInsertLink,
            ImageView btnSubtitle, ImageView btnQuote, ImageView btnUndo, TextView btnSaveDraft,
            ImageView btnRedo, TextView btnPublish, ImageView btnPreview, LinearLayout bottomToolbar,
            RelativeLayout topBar, StorePostEditorScrollView scrollView, LinearLayout scrollContent,
            EditText titleInput, ImageView btnBack, LinearLayout blockContainer, View statusBarSpace) {
        this.root = root;
        this.btnInsertImage = btnInsertImage;
        this.btnInsertLink = btnInsertLink;
        this.btnSubtitle = btnSubtitle;
        this.btnQuote = btnQuote;
        this.btnUndo = btnUndo;
        this.btnSaveDraft = btnSaveDraft;
        this.btnRedo = btnRedo;
        this.btnPublish = btnPublish;
        this.btnPreview = btnPreview;
        this.bottomToolbar = bottomToolbar;
        this.bottomBar = bottomToolbar;
        this.topBar = topBar;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
        this.editorContent = scrollContent;
        this.titleInput = titleInput;
        this.btnBack = btnBack;
        this.blockContainer = blockContainer;
        this.blockList = blockContainer;
        this.statusBarSpace = statusBarSpace;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StorePostEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StorePostEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_post_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorePostEditorBinding bind(View rootView) {
        return new StorePostEditorBinding((LinearLayout) rootView, require(rootView,
            R.id.iv_store_post_editor_1), require(rootView, R.id.iv_store_post_editor_2), require(rootView,
            R.id.iv_store_post_editor_3), require(rootView, R.id.iv_store_post_editor_4), require(rootView,
            R.id.iv_store_post_editor_5), require(rootView, R.id.tv_field_label), require(rootView,
            R.id.iv_store_post_editor_6), require(rootView, R.id.tv_store_post_editor), require(rootView,
            R.id.iv_store_post_editor_7), require(rootView, R.id.ll_store_post_editor_1), require(rootView,
            R.id.rl_store_post_editor), require(rootView, R.id.sv_post_editor), require(rootView,
            R.id.ll_store_post_editor_2), require(rootView, R.id.et_store_post_editor), require(rootView,
            R.id.iv_back), require(rootView, R.id.ll_store_post_editor_3), require(rootView,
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
