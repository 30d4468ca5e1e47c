package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_store_scan: the camera page that scans the store computer's login QR code.
 * A view used under two names by different callers has a field for each.
 */
public final class StoreScanBinding {
    public final FrameLayout root;
    public final ImageView backButton;
    public final LinearLayout permissionView;
    public final PreviewView previewView;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView permissionButton;
    public final TextView confirmButton;
    public final TextView torchText;
    public final View statusBarView;

    public StoreScanBinding(FrameLayout root, ImageView backButton, LinearLayout permissionView,
            PreviewView previewView, TextView hintText, TextView permissionButton, TextView confirmButton,
            View statusBarView) {
        this.root = root;
        this.backButton = backButton;
        this.permissionView = permissionView;
        this.previewView = previewView;
        this.hintText = hintText;
        this.tipText = hintText;
        this.permissionButton = permissionButton;
        this.confirmButton = confirmButton;
        this.torchText = confirmButton;
        this.statusBarView = statusBarView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static StoreScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreScanBinding bind(View rootView) {
        return new StoreScanBinding((FrameLayout) rootView, require(rootView, R.id.iv_back),
            require(rootView, R.id.ll_store_scan), require(rootView, R.id.preview_view), require(rootView,
            R.id.tv_store_scan_1), require(rootView, R.id.tv_store_scan_2), require(rootView,
            R.id.tv_store_scan_3), require(rootView, R.id.view_status_bar));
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
