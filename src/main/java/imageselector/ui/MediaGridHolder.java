/*
 * Holds the views of one grid cell. The constructor only passes the root on, and
 * MediaGridAdapter.onCreateViewHolder fills every field right after.
 */
package imageselector.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.nortaza.caizhantong.ui.view.ImageCheckView;

public final class MediaGridHolder extends ViewHolder {
    public TextView durationText;
    public ImageCheckView checkView;
    public ImageView typeIcon;
    public ImageView thumbnail;
    public View maskView;
    public View clickTarget;

    public MediaGridHolder(View root) {
        super(root);
    }
}
