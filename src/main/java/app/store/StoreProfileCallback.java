/*
 * Callbacks for StoreProfileActivity, chosen by type; each takes one value and returns Unit. Type
 * 0 handles an image-processing error, and type 1 re-renders on a count. Type 2 reloads the owner
 * context on a tick when the view model is idle. The default takes a processed image file: it
 * starts the avatar crop screen when the form can submit, and otherwise hands the file to a
 * helper.
 */
package app.store;

import android.content.Intent;

import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import kotlin.Unit;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreAvatarCropActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

import java.io.File;

public final class StoreProfileCallback implements TransformFunction {
    public final int type;
    public final StoreProfileActivity activity;

    public StoreProfileCallback(StoreProfileActivity storeProfileActivity, int type) {
        this.type = type;
        this.activity = storeProfileActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int defaultFlags;
        StoreProfileActivity storeProfileActivity = this.activity;
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) value;
                // The flag is cleared before renderState so the render sees that processing has
                // ended; the error value itself is not used, only a toast is shown.
                storeProfileActivity.isProcessingImage = false;
                storeProfileActivity.renderState();
                ToastUtil.showToast("无法处理这张图片，请重新选择");
                return unit;
            case 1:
                Integer count = (Integer) value;
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                // The count value is ignored; any emission just re-renders.
                storeProfileActivity.renderState();
                return unit;
            case 2:
                Long tick = (Long) value;
                defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                // Reloads only when store info is present and neither a save nor a context load is
                // in progress, so ticks arriving mid-load do not start another one.
                if (storeProfileActivity.getViewModel2().storeInfo != null && !storeProfileActivity.getViewModel2().saving && !storeProfileActivity.getViewModel2().loadingContext) {
                    storeProfileActivity.getViewModel2().loadOwnerContext(true);
                }
                return unit;
            default:
                File file = (File) value;
                // As in the error case, the flag is cleared before rendering.
                storeProfileActivity.isProcessingImage = false;
                storeProfileActivity.renderState();
                if (!storeProfileActivity.getViewModel2().canSubmit()) {
                    Intrinsics.checkNotNull(file);
                    com.bumptech.glide.e_2.n(file);
                } else {
                    // The path is kept on the activity as cropSource and is also sent as the path
                    // extra.
                    storeProfileActivity.cropSource = file.getAbsolutePath();
                    // 702 is the request code the crop screen's result comes back with.
                    storeProfileActivity.startActivityForResult(new Intent(storeProfileActivity, (Class<?>) StoreAvatarCropActivity.class).putExtra("path", storeProfileActivity.cropSource), 702);
                }
                return unit;
        }
    }
}
