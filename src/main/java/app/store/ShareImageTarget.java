/*
 * Loads the store avatar through Glide at a requested size of 256 by 256. Once it arrives, the
 * share image is rendered again in the activity's current mode, shown in the preview, and the
 * image it replaces is recycled. A failed load only clears the loading flag. Clearing the load
 * drops the reference to the avatar.
 */
package app.store;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

public final class ShareImageTarget extends CustomTarget<Bitmap> {

   public final StoreShareActivity shareActivity;

   public ShareImageTarget(StoreShareActivity shareActivity) {
      super(256, 256);
      this.shareActivity = shareActivity;
   }

   @Override
   public void onLoadFailed(Drawable drawable) {
      // On failure the existing share image is left unchanged.
      this.shareActivity.avatarLoading = false;
   }

   @Override
   public void onLoadCleared(Drawable drawable) {
      this.shareActivity.avatarBitmap = null;
   }

   @Override
   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap bitmap = resource;
      StoreShareActivity activity = this.shareActivity;
      // A finishing or destroyed activity ignores the result, and avatarLoading is not reset.
      if (activity.isFinishing() || activity.isDestroyed()) return;
      activity.avatarBitmap = bitmap;
      activity.avatarLoading = false;
      Bitmap previous = activity.shareBitmap;
      Bitmap rendered;
      // QR mode is checked first, then promotion mode, and the home poster is the fallback.
      if (activity.isQrMode()) {
         rendered = activity.renderQrImage();
      } else if (activity.isPromotionMode()) {
         rendered = activity.renderPromotionImage();
      } else {
         rendered = activity.renderHomePosterImage();
      }
      activity.shareBitmap = rendered;
      ImageView previewView = activity.previewView;
      if (previewView != null) {
         previewView.setImageBitmap(rendered);
      }
      // Free the previously rendered image
      if (previous == null) return;
      // The old bitmap is recycled only after the preview shows the new one, and only if it was
      // not already recycled. Recycling it twice, or while it is still displayed, would fail.
      previous = previous.isRecycled() ? null : previous;
      if (previous == null) return;
      previous.recycle();
   }
}
