/*
 * Binds a list of MediaEntity rows to small tiles, each held in a MediaItemHolder showing a
 * thumbnail, a type badge and a check view. The file loaded depends on the MIME type. A tap on a
 * thumbnail creates a MediaClickListener in mode 1, which moves the pager of listener's target to
 * that position. inflater, items and listener are assigned from outside this class before the
 * adapter is used.
 */
package imageselector.ui;

import app.animation.dispatch.TaskDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;

public final class ImageSelectAdapter extends Adapter {

    public LayoutInflater inflater;
    public ArrayList items;
    public TaskDispatcher listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MediaItemHolder tile = (MediaItemHolder) holder;
        MediaEntity m = (MediaEntity) items.get(position);
        if (m.isImageShowSelected()) {
            tile.checkView.setVisibility(View.VISIBLE);
        } else {
            tile.checkView.setVisibility(View.GONE);
        }

        final String path;
        // The gif test comes before the generic image/ test, so gifs get a badge while other
        // images get none. Videos load their thumbnail file instead of the media file.
        if (m.getMime_type().equals("image/gif")) {
            path = m.getData();
            tile.typeIcon.setVisibility(View.VISIBLE);
            tile.typeIcon.setImageResource(2131165544);
        } else if (m.getMime_type().startsWith("image/")) {
            path = m.getData();
            tile.typeIcon.setVisibility(View.GONE);
        } else if (m.getMime_type().startsWith("video/")) {
            path = m.getThumbnails();
            tile.typeIcon.setVisibility(View.VISIBLE);
            tile.typeIcon.setImageResource(2131165592);
        } else {
            tile.typeIcon.setVisibility(View.GONE);
            path = "";
        }

        File f = new File(path);
        if (f.exists()) {
            // The decode size is the thumbnail's width and height from the inflated layout's
            // params, and centerCrop fills that box.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tile.thumbnail.getLayoutParams();
            Picasso.get()
                    .load(f)
                    .placeholder(2131165528)
                    .tag("ImageSelector")
                    .resize(lp.width, lp.height)
                    .centerCrop()
                    .into(tile.thumbnail);
        } else {
            // A recycled holder may still have a load pending from an earlier binding. Cancelling
            // it keeps that image from replacing the placeholder.
            Picasso.get().cancelRequest(tile.thumbnail);
            tile.thumbnail.setImageResource(2131165528);
        }

        tile.thumbnail.setOnClickListener(new MediaClickListener(this, position, 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(2131427484, parent, false);
        MediaItemHolder holder = new MediaItemHolder(root);
        holder.thumbnail = (ImageView) root.findViewById(2131231166);
        holder.typeIcon = (ImageView) root.findViewById(2131231148);
        holder.checkView = root.findViewById(2131232013);
        return holder;
    }
}
