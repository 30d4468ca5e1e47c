/*
 * Renders a title view, a chart view and a tip view into bitmaps after restyling them with the
 * style from TrendStyles.buildStyle. Each direct change saves the old value in an entry of one
 * undo list, and the helper calls get that same list. The finally block runs the undo list from
 * last to first and invalidates the views, so the views are restored whether or not drawing
 * succeeds. The result holds three bitmaps in the order title, chart, tip.
 */
package app.lottery2;

import app.AppUtils;
import app.callbacks.ResultSupplier;
import app.check.InsetsHolder;
import app.check.Intrinsics;
import app.merchant.trend.TrendImageStyle;
import app.merchant.trend.TrendStyles;
import app.merchant.trend.UiActionTask;
import app.merchant.trend.ViewUpdateTask;
import app.store.StoreBrandContext;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Callable;

import app.collections.CollectionUtils;
import collections.ReversedList;
import collections.ReversedListIterator;

public final class ViewSnapshotTask implements Callable<List<Bitmap>> {
   public final View titleView;
   public final View chartView;
   public final View tipView;
   public final InsetsHolder palette;
   public final StoreBrandContext style;

   public ViewSnapshotTask(View titleView, View chartView, View tipView, InsetsHolder palette, StoreBrandContext style) {
      this.titleView = titleView;
      this.chartView = chartView;
      this.tipView = tipView;
      this.palette = palette;
      this.style = style;
   }

   @Override
   public List<Bitmap> call() {
      // Every bitmap is drawn at this one scale factor.
      float scale = this.palette.value;
      StoreBrandContext style = this.style;
      String name;
      // Without a style context the name passed to the title helper is null.
      if (style != null) {
         name = style.name;
      } else {
         name = null;
      }

      TrendImageStyle trendStyle = TrendStyles.buildStyle();
      Intrinsics.checkNotNullParameter(this.titleView, "titleView");
      Intrinsics.checkNotNullParameter(this.chartView, "chartView");
      Intrinsics.checkNotNullParameter(this.tipView, "tipView");
      int backgroundColor = trendStyle.backgroundColor;
      // Undo actions for every temporary view change, run in reverse order afterwards
      ArrayList undoActions = new ArrayList();

      List bitmaps;
      try {
         int titleBarColor = trendStyle.titleBarColor;
         View titleView = this.titleView;
         Drawable titleBackground = titleView.getBackground();
         // The previous background is captured first and stored in the undo entry, so the finally
         // block can put it back.
         titleView.setBackground((Drawable)(new ColorDrawable(titleBarColor)));
         undoActions.add(new UiActionTask(titleView, 1, titleBackground));
         e_2.e0(this.titleView, trendStyle.titleTextColor, undoActions);
         // The lookup may return null, in which case the visibility step and its undo entry are
         // skipped.
         View avatarView = this.titleView.findViewById(2131231178);
         final boolean showAvatar = trendStyle.showTitleAvatar;
         if (avatarView != null) {
            int visibility = avatarView.getVisibility();
            byte newVisibility;
            // 0 and 8 are View.VISIBLE and View.GONE; the prior visibility goes into the undo
            // entry.
            if (showAvatar) {
               newVisibility = 0;
            } else {
               newVisibility = 8;
            }

            avatarView.setVisibility(newVisibility);
            undoActions.add(new ViewUpdateTask(avatarView, visibility, 0));
         }

         e_2.d0(this.titleView, name, trendStyle.showTitleName, undoActions);
         View tipView = this.tipView;
         Drawable tipBackground = tipView.getBackground();
         tipView.setBackground((Drawable)(new ColorDrawable(backgroundColor)));
         undoActions.add(new UiActionTask(tipView, 1, tipBackground));
         e_2.e0(this.tipView, d_2.contrastTextColor(backgroundColor), undoActions);
         e_2.c0(this.chartView, trendStyle, undoActions);
         // Views are drawn only after every style change above, so the bitmaps show the restyled
         // look.
         Bitmap[] images = new Bitmap[]{AppUtils.drawViewToBitmap(this.titleView, scale), AppUtils.drawViewToBitmap(this.chartView, scale), AppUtils.drawViewToBitmap(this.tipView, scale)};
         bitmaps = CollectionUtils.toList(images);
      } finally {
         // The reversed list's backing ListIterator is walked with hasPrevious/previous, from the
         // last undo entry to the first. Later changes are thus undone before earlier ones, so
         // when one property was changed twice its oldest value is the one left in place.
         Iterator iterator = new ReversedList(undoActions).iterator();
         while (true) {
            ListIterator listIterator = ((ReversedListIterator)iterator).listIterator;
            if (!listIterator.hasPrevious()) {
               break;
            }

            ((ResultSupplier)listIterator.previous()).getResult();
         }

         // Invalidation asks each view to redraw with its restored state.
         this.titleView.invalidate();
         this.chartView.invalidate();
         this.tipView.invalidate();
      }

      return bitmaps;
   }
}
