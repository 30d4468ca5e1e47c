package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/**
 * Closes the preview activity. Both branches call finish(), so mode does not change behaviour.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final PostImagePreviewActivity activity;
    public final int mode;

    public FinishClickListener(PostImagePreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostImagePreviewActivity activity = this.activity;
        switch (mode) {
            case 0:
                int previewCode = PostImagePreviewActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
