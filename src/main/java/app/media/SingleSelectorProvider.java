/*
 * Supplies the single selector's lazily created values, chosen by the kind code. Kind 0 yields an
 * image loader callbacks object bound to the activity. Any other kind inflates the selector_single
 * layout and wraps its required child views in a binding. Building the binding fails fast with a
 * NullPointerException that names the first required view id that is missing.
 */
package app.media;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity;

import app.callbacks.ResultSupplier;
import databinding.SelectorSingleBinding;
import app.imageselector.query.ImageLoaderCallbacks;

/** Lazy initializers of {@link ImageSelectorSingleActivity}, chosen by {@code kind}. */
public final class SingleSelectorProvider implements ResultSupplier {
  /**
   * Kind code: 0 builds the loader callbacks, and any other value builds the view binding.
   */
  public final int kind;
  public final ImageSelectorSingleActivity activity;

  public SingleSelectorProvider(ImageSelectorSingleActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object getResult() {
    final ImageSelectorSingleActivity activity = this.activity;
    switch (kind) {
      case 0:
        final int i = ImageSelectorSingleActivity.DEFAULT_FLAG;
        ImageLoaderCallbacks callbacks = new ImageLoaderCallbacks();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The callbacks hold the activity reference set here before the caller receives them.
        callbacks.activity = activity;
        return callbacks;
      default:
        final int j = ImageSelectorSingleActivity.DEFAULT_FLAG;
        // Inflated with no parent and not attached, so the root stands alone until the caller
        // places it.
        View view = activity.getLayoutInflater().inflate(R.layout.selector_single, null, false);
        // i1 is set to the id about to be checked, so when a lookup comes back null it names
        // exactly that view.
        int i1 = R.id.back_button;
        ImageView backButton = (ImageView) com.bumptech.glide.e_2.q(view, R.id.back_button);
        if (backButton != null) {
          i1 = R.id.completeButton;
          ImageView completeButton = (ImageView) com.bumptech.glide.e_2.q(view, R.id.completeButton);
          if (completeButton != null) {
            i1 = R.id.image_panel;
            LinearLayout imagePanel = (LinearLayout) com.bumptech.glide.e_2.q(view, R.id.image_panel);
            if (imagePanel != null) {
              i1 = R.id.imageRecycler;
              RecyclerView imageRecycler = (RecyclerView) com.bumptech.glide.e_2.q(view, R.id.imageRecycler);
              if (imageRecycler != null) {
                i1 = R.id.innerBar;
                RelativeLayout innerBar = (RelativeLayout) com.bumptech.glide.e_2.q(view, R.id.innerBar);
                if (innerBar != null) {
                  i1 = R.id.titleText;
                  TextView titleText = (TextView) com.bumptech.glide.e_2.q(view, R.id.titleText);
                  if (titleText != null) {
                    // Reached only when all six views were found; the root is cast to
                    // LinearLayout, so the layout root must be one.
                    return new SelectorSingleBinding(
                        (LinearLayout) view,
                        backButton,
                        completeButton,
                        imagePanel,
                        imageRecycler,
                        innerBar,
                        titleText);
                  }
                }
              }
            }
          }
        }
        // For example, if completeButton is missing, i1 still holds R.id.completeButton and the
        // message ends with that id's resource name.
        String missingId = view.getResources().getResourceName(i1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
