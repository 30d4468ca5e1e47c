/*
 * Holds the single ImageView that MediaListAdapter binds, looked up by resource id once when the
 * holder is created.
 */
package imageselector.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ThumbnailHolder extends ViewHolder {
    public final ImageView thumbnail;

    public ThumbnailHolder(View v) {
        super(v);
        View image = v.findViewById(2131231166);
        this.thumbnail = (ImageView)image;
    }
}
