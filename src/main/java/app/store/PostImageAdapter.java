/*
 * Shows the host activity's photo URIs as cells whose height is a third of the screen width, each
 * with a numbered selection badge. The adapter keeps no list of its own: the count, the URIs, the
 * selected set and the limit are read from the activity on every call, so the activity must notify
 * the adapter after changing them. A full bind loads the image with Glide and then refreshes the
 * badge, while a bind whose payloads are all "selection" refreshes only the badge. Recycling
 * clears any pending Glide load.
 */
package app.store;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostImageAdapter extends RecyclerView.Adapter {
   /**
    * Owns the photo and selection state that every method here reads.
    */
   public final StorePostImagePickerActivity activity;

   public PostImageAdapter(StorePostImagePickerActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final int getItemCount() {
      // The item count follows the activity's photos list directly.
      return this.activity.photos.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Full bind, used when no payloads are passed.
      this.bindImage((StoreToolItemHolder)holder, position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      StoreToolItemHolder itemHolder = (StoreToolItemHolder)holder;
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // Only the selection badge is refreshed when every payload is a selection change.
      boolean selectionOnly;
      label114: {
         // Empty payloads mean a full rebind.
         if (!payloads.isEmpty()) {
            if (!payloads.isEmpty()) {
               Iterator payloadIterator = payloads.iterator();

               // Any payload other than the string "selection" forces a full rebind.
               while(payloadIterator.hasNext()) {
                  if (!Intrinsics.areEqual(payloadIterator.next(), "selection")) {
                     selectionOnly = false;
                     break label114;
                  }
               }
            }

            selectionOnly = true;
         } else {
            selectionOnly = false;
         }
      }

      if (selectionOnly) {
         this.updateSelection(itemHolder, position);
      } else {
         this.bindImage(itemHolder, position);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      StorePostImagePickerActivity host = this.activity;
      // Cell height is (widthPixels - dp(4)) / 3 with integer division; for example, a width of
      // 1080 and a dp(4) of 12 give 356.
      int itemSize = (host.getResources().getDisplayMetrics().widthPixels - host.dp(4)) / 3;
      FrameLayout layout = new FrameLayout(host);
      // A width of -1 is MATCH_PARENT.
      RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, itemSize);
      layoutParams.setMargins(host.dp(1), host.dp(1), host.dp(1), host.dp(1));
      layout.setLayoutParams(layoutParams);
      ImageView image = new ImageView(host);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      image.setBackgroundColor(-3355444);
      // Children are added in the order image, overlay, badge, so each later one draws above the
      // earlier ones.
      layout.addView(image, new FrameLayout.LayoutParams(-1, -1));
      View overlay = new View(host);
      overlay.setBackgroundColor(-1996488705);
      layout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
      TextView badge = host.createTextView("", 13.0F, -1);
      badge.setGravity(17);
      // 8388661 is Gravity.TOP | Gravity.END, which pins the badge to the top end corner.
      FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(host.dp(26), host.dp(26), 8388661);
      badgeParams.topMargin = host.dp(8);
      badgeParams.setMarginEnd(host.dp(8));
      layout.addView(badge, badgeParams);
      // The holder takes the frame, image, badge and overlay in that order.
      return new StoreToolItemHolder(layout, image, badge, overlay);
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      StoreToolItemHolder itemHolder = (StoreToolItemHolder)holder;
      Intrinsics.checkNotNullParameter(itemHolder, "holder");
      StorePostImagePickerActivity host = this.activity;
      com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(host);
      ImageView icon = itemHolder.icon;
      // Clearing cancels any in-flight load for this view, so an image for the old position cannot
      // land in the cell after it is reused.
      requests.clear(icon);
   }

   public final void updateSelection(StoreToolItemHolder holder, int position) {
      StorePostImagePickerActivity host = this.activity;
      AbstractCollection selected = host.selectedPhotos;
      // indexOf returns -1 for an unselected photo, so number is 0 when the photo is unselected
      // and otherwise its 1-based selection order; the third selected photo shows 3.
      int number = CollectionsKt.indexOf(selected, host.photos.get(position)) + 1;
      TextView badge = holder.title;
      String text;
      if (number > 0) {
         text = String.valueOf(number);
      } else {
         text = "";
      }

      badge.setText(text);
      GradientDrawable background = new GradientDrawable();
      // Shape 1 is GradientDrawable.OVAL.
      background.setShape(1);
      background.setColor(number > 0 ? host.getThemeColor() : 1140850688);
      background.setStroke(host.dp(1), -1);
      badge.setBackground(background);
      int visibility;
      // The divider is VISIBLE (0) only for an unselected photo once the selection has reached
      // selectionLimit, and GONE (8) otherwise.
      if (number == 0 && selected.size() >= host.selectionLimit) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      holder.divider.setVisibility(visibility);
      View itemView = holder.itemView;
      // The tag and content description use the adapter position; the first cell gets post-photo-0
      // and 照片1.
      itemView.setTag("post-photo-" + position);
      itemView.setSelected(number > 0);
      itemView.setContentDescription("照片" + (position + 1) + (number > 0 ? ViewHelper.joinWithInt(number, "，已选第", "张") : "，未选择"));
   }

   public final void bindImage(StoreToolItemHolder holder, int position) {
      StorePostImagePickerActivity host = this.activity;
      Uri uri = (Uri)host.photos.get(position);
      // load(Uri) gives android.resource URIs the theme and a cache signature (app version and
      // night mode); content and file URIs load as-is.
      com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(host).as(Drawable.class).load(uri);
      ((com.bumptech.glide.RequestBuilder)request.centerCrop().dontAnimate()).into(holder.icon);
      // The badge is refreshed after the load request, so a full bind also covers selection
      // changes.
      this.updateSelection(holder, position);
      ActionClickListener2 clickListener = new ActionClickListener2(host, 10, uri);
      // A new listener carrying this cell's URI is set on every bind and replaces the one from the
      // view's previous position.
      holder.itemView.setOnClickListener(clickListener);
   }
}
