package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.view.CropImageView;

/**
 * View binding of layout activity_clip_image (2131427364); ViewBindingProvider inflates it and
 * hands the views over in this order.
 */
public final class ClipImageBinding {
    public final RelativeLayout root;
    public final CropImageView cropView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ClipImageBinding(RelativeLayout root, CropImageView cropView, TextView confirmButton, TextView cancelButton) {
        this.root = root;
        this.cropView = cropView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
