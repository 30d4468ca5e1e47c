/*
 * Handles clicks on the image picker screen by kind: 0 closes it, 1 returns the chosen photos to
 * the caller, and other kinds open the system picker while below the selection limit. The
 * selection and the limit are read from the activity on each click.
 */
package app.store;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final StorePostImagePickerActivity activity;

    public PickerClickListener(StorePostImagePickerActivity storePostImagePickerActivity, int n) {
        this.kind = n;
        this.activity = storePostImagePickerActivity;

    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: {
                int requestCode = StorePostImagePickerActivity.ZERO_VALUE;
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                this.activity.finish();
                break;
            }
            case 1: {

                // With nothing selected the click does nothing.
                if (!this.activity.selectedPhotos.isEmpty()) {
                    // Sends at most selectionLimit photos, which must be at least 1 here since
                    // first() throws on an empty list; 5 photos with a limit of 3 send photos 1–3,
                    // with photo 1 also as the intent data.
                    List selectedUris = CollectionsKt.take((Iterable) this.activity.selectedPhotos, this.activity.selectionLimit);
                    ClipData clipData = ClipData.newRawUri("images", (Uri) CollectionsKt.first((List) selectedUris));
                    Iterator clipItemIterator = ((Iterable) CollectionsKt.drop((List) selectedUris, 1)).iterator();

                    while (clipItemIterator.hasNext()) {
                        Object item = clipItemIterator.next();
                        clipData.addItem(new ClipData.Item((Uri) item));
                    }
                    StorePostImagePickerActivity storePostImagePickerActivity = this.activity;
                    Intent resultIntent = new Intent();
                    resultIntent.setData((Uri) CollectionsKt.first((List) selectedUris));
                    resultIntent.setClipData(clipData);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the caller can read the content
                    // URIs; -1 below is RESULT_OK.
                    resultIntent.addFlags(1);
                    storePostImagePickerActivity.setResult(-1, resultIntent);
                    this.activity.finish();

                }
                break;
            }
            default: {
                // At the limit, e.g. 9 of 9 chosen, a short toast naming the limit appears instead
                // of the picker.
                if (this.activity.selectedPhotos.size() >= this.activity.selectionLimit) {
                    Toast.makeText(this.activity, "最多选择" + this.activity.selectionLimit + "张图片", 0).show();
                } else {

                    this.activity.openSystemPicker();
                }

            }
        }
    }
}
