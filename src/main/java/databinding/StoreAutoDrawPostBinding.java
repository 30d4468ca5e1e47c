package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_store_auto_draw_post: the daily draw-result post settings of the store. */
public final class StoreAutoDrawPostBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout container;
    public final View statusBarView;

    public StoreAutoDrawPostBinding(LinearLayout root, ImageView backButton, TextView titleText,
            LinearLayout container, View statusBarView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.container = container;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StoreAutoDrawPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreAutoDrawPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_auto_draw_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreAutoDrawPostBinding bind(View rootView) {
        return new StoreAutoDrawPostBinding((LinearLayout) rootView, require(rootView, R.id.iv_back),
            require(rootView, R.id.tv_title_text), require(rootView, R.id.ll_store_auto_draw_post),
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
