package popup;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.picker.ImagePicker;

import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

/**
 * Buttons of the avatar popup. Kind 0 cancels, 1 takes a photo, 2 picks one image from the album;
 * the picked image comes back to the screen with its REQUEST_PICK_IMAGE code. The popup closes
 * first in every case.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final Runnable popup;
    public final int kind;

    public PopupClickListener(Runnable popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        if (kind == 0) {
            return;
        }
        UploadIconActivity activity = (UploadIconActivity) popup.activity;
        if (kind == 1) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity.REQUEST_PICK_IMAGE);
            return;
        }
        ImagePicker.open(activity, activity.REQUEST_PICK_IMAGE, 1);
    }
}
