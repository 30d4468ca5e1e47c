/*
 * Holds the views of one RecyclerView row, an icon, a title and a divider, under a FrameLayout
 * root, so an adapter can bind a row through these fields.
 */
package app.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreToolItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final View divider;

    public StoreToolItemHolder(FrameLayout frameLayout, ImageView imageView, TextView textView, View view) {
        super(frameLayout);
        this.icon = imageView;
        this.title = textView;
        this.divider = view;
    }
}
