/*
 * Runs actions for the store post editor screen, chosen by mode, and hands the result back to a
 * ResultSupplier caller. Modes 0 and 1 close the screen, mode 2 builds the image upload
 * controller, and mode 3 refreshes the upload state. Any other mode inflates the editor layout and
 * builds its view binding. Mode 2 makes a mode-3 supplier of its own, so when the controller calls
 * it, the upload state on the same activity is refreshed.
 */
package app.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;
import databinding.StorePostEditorBinding;
import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorScrollView;

public final class StorePostEditorSupplier implements ResultSupplier {
    /**
     * 0 saves and closes, 1 only closes, 2 builds the controller, 3 refreshes, and any other value
     * builds the binding.
     */
    public final int mode;
    public final StorePostEditorActivity activity;

    public StorePostEditorSupplier(StorePostEditorActivity storePostEditorActivity, int mode) {
        this.mode = mode;
        this.activity = storePostEditorActivity;
    }

    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        StorePostEditorActivity storePostEditorActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultValue = StorePostEditorActivity.$stable;
                // Returns TRUE rather than Unit, so a caller can treat the event as handled.
                storePostEditorActivity.saveDraftAndFinish();
                return Boolean.TRUE;
            }
            case 1: {
                int defaultValue = StorePostEditorActivity.$stable;
                // Closes without the save step that mode 0 runs.
                storePostEditorActivity.finish();
                return unit;
            }
            case 2: {
                int defaultValue = StorePostEditorActivity.$stable;
                // Wraps the activity's createCompressedImage method by name and JVM signature, so
                // the controller can turn a picked image Uri into a compressed file.
                StoreActionHandler compressImageHandler = new StoreActionHandler(1, storePostEditorActivity, StorePostEditorActivity.class, "createCompressedImage", "createCompressedImage(Landroid/net/Uri;)Ljava/io/File;", 0, 5);
                UploadCallback uploadCallback = new UploadCallback(1, storePostEditorActivity);
                // Wraps imageUploadChanged the same way, so the controller can report each
                // upload's change back to the activity.
                StoreActionHandler uploadChangedHandler = new StoreActionHandler(1, storePostEditorActivity, StorePostEditorActivity.class, "imageUploadChanged", "imageUploadChanged(Lcom/nortaza/caizhantong/ui/activity/shop/StorePostImageUpload;)V", 0, 6);
                // A mode-3 supplier, so each time the controller invokes it the activity runs
                // refreshUploadState.
                StorePostEditorSupplier supplier = new StorePostEditorSupplier(storePostEditorActivity, 3);
                // Each call makes a new controller with new handlers, so callers should keep the
                // one they get instead of calling mode 2 again.
                return new ImageUploadController(storePostEditorActivity, compressImageHandler, uploadCallback, uploadChangedHandler, supplier);
            }
            case 3: {
                int defaultValue = StorePostEditorActivity.$stable;
                storePostEditorActivity.refreshUploadState();
                return unit;
            }
            default: {
                int defaultValue = StorePostEditorActivity.$stable;
                // Inflated without a parent and not attached, so the binding owns a detached root
                // that the caller must attach, for example with setContentView.
                View rootView = storePostEditorActivity.getLayoutInflater().inflate(2131427410, null, false);
                // Holds the id of the view being looked up, for the error message.
                int missingId = 2131230917;
                // Each lookup runs only when all earlier ones succeeded, and missingId is updated
                // just before each lookup. The first null therefore stops the chain with missingId
                // naming that view.
                ImageView imageView1 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230917);
                if (imageView1 != null) {
                    // Example: if this second lookup fails, missingId already holds its id, and
                    // the exception names this view, not the first.
                    missingId = 2131230920;
                    ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230920);
                    if (imageView2 != null) {
                        missingId = 2131230921;
                        ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230921);
                        if (imageView3 != null) {
                            missingId = 2131230922;
                            ImageView imageView4 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230922);
                            if (imageView4 != null) {
                                missingId = 2131230923;
                                ImageView imageView5 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230923);
                                if (imageView5 != null) {
                                    missingId = 2131230928;
                                    TextView textView1 = (TextView) com.bumptech.glide.e_2.q(rootView, 2131230928);
                                    if (textView1 != null) {
                                        missingId = 2131230931;
                                        ImageView imageView6 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230931);
                                        if (imageView6 != null) {
                                            missingId = 2131230933;
                                            TextView textView2 = (TextView) com.bumptech.glide.e_2.q(rootView, 2131230933);
                                            if (textView2 != null) {
                                                missingId = 2131230939;
                                                ImageView imageView7 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131230939);
                                                if (imageView7 != null) {
                                                    missingId = 2131230987;
                                                    LinearLayout linearLayout1 = (LinearLayout) com.bumptech.glide.e_2.q(rootView, 2131230987);
                                                    if (linearLayout1 != null) {
                                                        missingId = 2131231049;
                                                        RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.e_2.q(rootView, 2131231049);
                                                        if (relativeLayout != null) {
                                                            missingId = 2131231050;
                                                            StorePostEditorScrollView scrollView = (StorePostEditorScrollView) com.bumptech.glide.e_2.q(rootView, 2131231050);
                                                            if (scrollView != null) {
                                                                missingId = 2131231051;
                                                                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.q(rootView, 2131231051);
                                                                if (linearLayout2 != null) {
                                                                    missingId = 2131231092;
                                                                    EditText editText = (EditText) com.bumptech.glide.e_2.q(rootView, 2131231092);
                                                                    if (editText != null) {
                                                                        missingId = 2131231168;
                                                                        ImageView imageView8 = (ImageView) com.bumptech.glide.e_2.q(rootView, 2131231168);
                                                                        if (imageView8 != null) {
                                                                            missingId = 2131231665;
                                                                            LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.e_2.q(rootView, 2131231665);
                                                                            if (linearLayout3 != null) {
                                                                                missingId = 2131232024;
                                                                                // The last child is kept as a plain View, so the
                                                                                // binding puts no type on it.
                                                                                View childView = com.bumptech.glide.e_2.q(rootView, 2131232024);
                                                                                if (childView != null) {
                                                                                    // The layout's root must be a LinearLayout, or this
                                                                                    // cast throws ClassCastException.
                                                                                    LinearLayout root = (LinearLayout) rootView;
                                                                                    // Arguments follow the lookup order after the root,
                                                                                    // so adding or reordering a view means changing this
                                                                                    // constructor call and the chain above together.
                                                                                    StorePostEditorBinding storePostEditorBinding = new StorePostEditorBinding(root, imageView1, imageView2, imageView3, imageView4, imageView5, textView1, imageView6, textView2, imageView7, linearLayout1, relativeLayout, scrollView, linearLayout2, editText, imageView8, linearLayout3, childView);
                                                                                    return storePostEditorBinding;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the saved id
                // into its resource name for the message.
                String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }
}
