/*
 * Handles the outcome of the avatar crop work for a StoreAvatarCropActivity. Type 0 receives the
 * result File, returns its absolute path under the "path" extra with RESULT_OK (-1), and finishes
 * the activity. Any other type receives a Throwable and shows an error toast. Both paths clear the
 * activity's cropping flag and return Unit.
 */
package app.store;

import android.content.Intent;

import app.callbacks.TransformFunction;
import kotlin.Unit;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.shop.StoreAvatarCropActivity;

import java.io.File;

public final class ImageCropCallback implements TransformFunction {
    public final int type;
    public final StoreAvatarCropActivity activity;

    public ImageCropCallback(StoreAvatarCropActivity storeAvatarCropActivity, int i) {
        this.type = i;
        this.activity = storeAvatarCropActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                File compressed = (File) obj;
                StoreAvatarCropActivity storeAvatarCropActivity = this.activity;
                // Cleared before finishing, the same way the failure branch clears it.
                storeAvatarCropActivity.cropping = false;
                storeAvatarCropActivity.setResult(-1, new Intent().putExtra("path", compressed.getAbsolutePath()));
                storeAvatarCropActivity.finish();
                return Unit.INSTANCE;
            default:
                // The throwable is only cast, not logged. The activity stays open because finish
                // is not called on this path.
                Throwable it = (Throwable) obj;
                this.activity.cropping = false;
                ToastUtil.showToast("图片处理失败，请重新选择");
                return Unit.INSTANCE;
        }
    }
}
