/*
 * Click handler on the owner tool screen. Mode 0 opens StorePostEditorActivity for a result with
 * request code 1858+1, that is 1859. Any other mode opens the image picker with request code 1858,
 * but first refuses when 20 or more images are attached and saves the editor selection as the
 * insertion range. The image count comes from the editor's image spans when postBody exists, and
 * from postImages otherwise.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import java.util.List;

import app.store2.AppUtils;
import app.util.ToastUtil;
import kotlin.ranges.RangesKt;

public final class OwnerToolClickListener implements View.OnClickListener {
    public final int mode;
    public final StoreOwnerToolActivity owner;

    public OwnerToolClickListener(int i, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.mode = i;
        this.owner = storeOwnerToolActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.mode != 0) {
            PostEditorForm current = this.owner.postBody;
            if ((current != null ? current.imageSpans().size() : this.owner.postImages.size()) >= 20) {
                ToastUtil.showToast("每条动态最多上传9张图片");
                return;
            }
            PostEditorForm postBodyBuilder = this.owner.postBody;
            if (postBodyBuilder != null) {
                // Remember the selection so picked images are inserted at the cursor
                postBodyBuilder.spanStart = RangesKt.coerceIn(postBodyBuilder.editor.getSelectionStart(), 0, postBodyBuilder.editor.length());
                postBodyBuilder.spanEnd = RangesKt.coerceIn(postBodyBuilder.editor.getSelectionEnd(), 0, postBodyBuilder.editor.length());
                int i = postBodyBuilder.spanStart;
                // Keeps spanStart <= spanEnd. For example, a backward selection with start 8 and
                // end 3 is stored as 3..8.
                if (postBodyBuilder.spanEnd < i) {
                    postBodyBuilder.spanStart = postBodyBuilder.spanEnd;
                    postBodyBuilder.spanEnd = i;
                }
            }
            PostEditorForm postBodyBuilder2 = this.owner.postBody;
            // The picker limit is the room that is left: with 6 images, 20 - 6 = 14 more may be
            // picked.
            AppUtils.startImagePicker(this.owner, 1858, 20 - (postBodyBuilder2 != null ? postBodyBuilder2.imageSpans().size() : this.owner.postImages.size()));
        } else {
            List list = StoreOwnerToolActivity.DEFAULT_ITEMS;
            this.owner.startActivityForResult(new Intent(this.owner, StorePostEditorActivity.class), 1859);
        }
    }
}
