/*
 * Lets the user reorder the store owner's tool list by dragging rows in a RecyclerView through
 * ItemTouchHelper. onMove swaps two entries in the shared items list, tells the adapter about the
 * move and then calls the supplied callback. clearView restores the dragged row's look and tells
 * the adapter the drag is over.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import androidx.core.view.ViewCompat;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ToolItemTouchCallback extends ItemTouchHelper.Callback {
    public final StoreOwnerToolActivity activity;
    public final ResultSupplier callback;
    public final StoreOwnerToolAdapter adapter;
    /**
     * Reordered in place by onMove, so it must be the list the adapter displays, or positions
     * drift apart.
     */
    public final ArrayList items;

    public ToolItemTouchCallback(ArrayList arrayList, StoreOwnerToolAdapter storeOwnerToolAdapter, ResultSupplier resultSupplier, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.items = arrayList;
        this.adapter = storeOwnerToolAdapter;
        this.callback = resultSupplier;
        this.activity = storeOwnerToolActivity;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterNotNull(viewHolder, "viewHolder");
        // The tag key under which ItemTouchHelper keeps a view's elevation from before the drag.
        int elevationTag = R.id.item_touch_helper_previous_elevation;
        View view = viewHolder.itemView;
        Object tag = view.getTag(elevationTag);
        // restore the elevation saved while the item was dragged
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(view, elevation);
        }
        // The tag and translations are reset so a recycled view shows no leftover drag offset.
        view.setTag(elevationTag, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Elevation then ends at 0 regardless of the value restored above.
        view.setElevation(0.0f);
        List tools = StoreOwnerToolActivity.ITEMS;
        // The rounded background is rebuilt for the row once the drag ends.
        view.setBackground(this.activity.buildRoundedBackground(9, "#FFFFFF", "#E2E8F0"));
        // Called last, after the row's view is fully reset.
        this.adapter.onDragFinished();
    }

    /** Items move up and down by drag; there is no swipe. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Moves the dragged item in the list, shows the move and reports the new order. */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A negative position means the holder has no adapter position at the moment, so the move
        // is refused.
        if (from < 0 || to < 0) {
            return false;
        }
        // Swaps exactly the two positions; a move from 2 to 3 exchanges those two entries.
        java.util.Collections.swap(this.items, from, to);
        this.adapter.notifyItemMoved(from, to);
        // Runs after the list already holds the new order; its return value is ignored.
        this.callback.getResult();
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
