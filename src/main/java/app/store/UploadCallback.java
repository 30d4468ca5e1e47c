/*
 * Bridges a chosen file from one of two post screens to the network layer. Given a file, a
 * progress callback and a done callback, it starts an upload through RequestHelper and forwards
 * the LiveData result to done. Observation is bound to the calling activity's lifecycle.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import app.base.BaseActivity;
import app.network.RequestHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument callback whose branch is picked by kind. Kinds 0 and 1 upload an image file;
 * kinds 2 and up (coroutine handlers) throw: no screen builds them.
 */
public final class UploadCallback implements C5.q_2 {
    /**
     * Picks the branch in c and is fixed at construction.
     */
    public final int kind;
    public final Object target;

    public UploadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c(Object p0, Object p1, Object p2) {
        // target must be the activity that matches kind, StoreOwnerToolActivity for 0 and
        // StorePostEditorActivity for 1; a mismatch throws ClassCastException.
        Object obj = this.target;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                File file = (File) p0;
                C5.l_2 progress = (C5.l_2) p1;
                C5.l_2 done = (C5.l_2) p2;
                List list = StoreOwnerToolActivity.featureLabels;
                // Null arguments throw here, before any request is built.
                Intrinsics.checkNotNullParameter(file, "file");
                Intrinsics.checkNotNullParameter(progress, "progress");
                Intrinsics.checkNotNullParameter(done, "done");
                StoreOwnerToolActivity storeOwnerToolActivity = (StoreOwnerToolActivity) obj;
                RequestHelper requestHelper = storeOwnerToolActivity.getViewModel();
                // A TreeMap keeps the upload parameters sorted by key.
                TreeMap params = new TreeMap<>();
                params.put("kind", "post");
                // Only the owner-tool branch adds store_slug; the editor branch sends kind alone.
                params.put("store_slug", storeOwnerToolActivity.getSlug());
                // getClass() throws NullPointerException if the screen has no view model, even
                // though uploadImage is then called statically.
                requestHelper.getClass();
                androidx.lifecycle.LiveData upload = RequestHelper.uploadImage(file, params, progress);
                // LiveData delivers to this observer only while the activity is started and
                // removes it when the activity is destroyed. done is wrapped in
                // ResultCallbackHandler with tag 0 here and tag 1 in the editor branch.
                upload.observe(storeOwnerToolActivity, new FunctionObserver(new ResultCallbackHandler(done, 0), 6));
                return unit;
            }
            case 1: {
                File file2 = (File) p0;
                C5.l_2 progress2 = (C5.l_2) p1;
                C5.l_2 done2 = (C5.l_2) p2;
                int editorRequestCode = StorePostEditorActivity.$stable;
                Intrinsics.checkNotNullParameter(file2, "file");
                Intrinsics.checkNotNullParameter(progress2, "progress");
                Intrinsics.checkNotNullParameter(done2, "done");
                BaseActivity baseActivity = (StorePostEditorActivity) obj;
                RequestHelper requestHelper2 = baseActivity.getViewModel();
                TreeMap params2 = new TreeMap<>();
                params2.put("kind", "post");
                requestHelper2.getClass();
                androidx.lifecycle.LiveData upload2 = RequestHelper.uploadImage(file2, params2, progress2);
                upload2.observe(baseActivity, new FunctionObserver(new ResultCallbackHandler(done2, 1), 7));
                return unit;
            }
            default:
                // Kinds 2 and up are coroutine cancellation handlers; no screen builds them.
                throw new UnsupportedOperationException("coroutine cancellation handler is a library internal");
        }
    }
}
