package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_store_scan_confirm: the store computer's QR login confirmation. A view
 * used under two names by different callers has a field for each.
 */
public final class StoreScanConfirmBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView statusText;
    public final TextView noticeText;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final TextView accountText;
    public final TextView expiresText;
    public final TextView idleText;
    public final TextView storeNameText;
    public final TextView storeHostText;
    public final TextView domainText;
    public final View statusBarView;

    public StoreScanConfirmBinding(LinearLayout root, ImageView backButton, TextView statusText,
            TextView confirmButton, TextView cancelButton, TextView accountText, TextView expiresText,
            TextView idleText, TextView storeNameText, TextView storeHostText, View statusBarView) {
        this.root = root;
        this.backButton = backButton;
        this.statusText = statusText;
        this.noticeText = statusText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.accountText = accountText;
        this.expiresText = expiresText;
        this.idleText = idleText;
        this.storeNameText = storeNameText;
        this.storeHostText = storeHostText;
        this.domainText = storeHostText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StoreScanConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreScanConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_scan_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreScanConfirmBinding bind(View rootView) {
        return new StoreScanConfirmBinding((LinearLayout) rootView, require(rootView, R.id.iv_back),
            require(rootView, R.id.tv_scan_info), require(rootView, R.id.tv_primary), require(rootView,
            R.id.tv_secondary), require(rootView, R.id.tv_store_scan_confirm_1), require(rootView,
            R.id.tv_store_scan_confirm_2), require(rootView, R.id.tv_store_scan_confirm_3), require(rootView,
            R.id.tv_store_name), require(rootView, R.id.tv_store_address), require(rootView,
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
