/*
 * Handles clicks on the image preview screen: tag 0 closes the activity, and any other tag calls
 * requestStoragePermission, passing a freshly built TypedDelegate(25, activity) run callback.
 */
package app.numberpick;

import android.view.View;

import app.dispatch.TypedDelegate;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

/**
 * The tag fixed at construction picks the action, so one class serves both click behaviours.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
    public final NumberPickImagePreviewActivity numberPickImagePreviewActivity;
    public final int tag;

    public ImagePreviewClickListener(NumberPickImagePreviewActivity numberPickImagePreviewActivity, int tag) {
        this.tag = tag;
        this.numberPickImagePreviewActivity = numberPickImagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0: {
                int initialValue = NumberPickImagePreviewActivity.INITIAL_VALUE;
                NumberPickImagePreviewActivity activity = this.numberPickImagePreviewActivity;
                // finish() ends the preview activity; nothing else is done on this path.
                activity.finish();
                return;
            }
            default: {
                int initialValue = NumberPickImagePreviewActivity.INITIAL_VALUE;
                NumberPickImagePreviewActivity activity = this.numberPickImagePreviewActivity;
                // Routed through the storage permission request rather than invoked directly. A new delegate is built
                // on each click.
                activity.requestStoragePermission(new TypedDelegate(25, activity)::run);
                return;
            }
        }
    }
}
