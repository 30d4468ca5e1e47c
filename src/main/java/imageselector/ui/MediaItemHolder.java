/*
 * Holds one ImageSelectAdapter tile; ImageSelectAdapter.onCreateViewHolder assigns its three views
 * after construction.
 */
package imageselector.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MediaItemHolder extends ViewHolder {
    public ImageView typeIcon;
    public ImageView thumbnail;
    public View checkView;

    public MediaItemHolder(View root) {
        super(root);
    }
}
