package tasks;

import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a result read on a worker thread back to its screen on the UI thread. Kind 2 (the only one
 * posted): the device photos read for StorePostImagePickerActivity under load generation
 * {@code generation}.
 */
public final class ResultDispatchRunnable implements Runnable {
    public final Object target;
    public final int generation;
    public final Object result;
    public final int kind;

    public ResultDispatchRunnable(Object target, int generation, Object result, int kind) {
        this.target = target;
        this.generation = generation;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        StorePostImagePickerActivity activity = (StorePostImagePickerActivity) target;
        // A load overtaken by a newer one, or finishing after the screen closed, is dropped.
        if (generation != activity.loadGeneration.get() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List loaded = (List) result;
        // Photos already shown but not on the device list (restored or picked from the system
        // album) stay in front; the device photos follow, newest first.
        ArrayList merged = new ArrayList();
        for (Object photo : activity.photos) {
            if (!loaded.contains(photo)) {
                merged.add(photo);
            }
        }
        merged.addAll(loaded);
        activity.setPhotos(merged);
        activity.updateConfirmState();
    }
}
