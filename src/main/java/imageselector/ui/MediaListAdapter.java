/*
 * Binds MediaEntity rows from a lazily created list to square thumbnails of thumbSize pixels, each
 * in a ThumbnailHolder. The file loaded depends on the MIME type, and each thumbnail's click goes
 * to an ActionClickListener2 that carries this adapter and the entity. thumbSize is set from
 * outside before binding.
 */
package imageselector.ui;

import app.store.ActionClickListener2;

import app.text.StringReplacer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.lazy.LazyValue;

public final class MediaListAdapter extends Adapter {
    public int thumbSize;
    public loader.ImageLoaderHost listener;
    /**
     * The list is created on the first getValue through the factory, and every access casts the
     * value to ArrayList.
     */
    public final LazyValue items = new LazyValue(new app.provider.DependencyFactory(25));

    @Override
    public int getItemCount() {
        return ((ArrayList)this.items.getValue()).size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
 {
        ThumbnailHolder thumbHolder = (ThumbnailHolder)holder;
        MediaEntity entity = (MediaEntity)((ArrayList)this.items.getValue()).get(position);
        String path;
        // Objects.equals tolerates a null MIME type in this first test. Gifs and other images both
        // load getData, while videos load their thumbnail file.
        if (Objects.equals(entity.getMime_type(), "image/gif")) {
            path = entity.getData();
        } else {
            String mimeType = entity.getMime_type();
            boolean matches = StringReplacer.startsWith(mimeType, "image/", false);
            if (matches) {
                path = entity.getData();
            } else {
                mimeType = entity.getMime_type();
                matches = StringReplacer.startsWith(mimeType, "video/", false);
                if (matches) {
                    path = entity.getThumbnails();
                } else {
                    path = "";
                }
            }
        }

        File file = new File(path);
        ImageView thumbnail = thumbHolder.thumbnail;
        if (file.exists()) {
            Picasso.get().load(file).placeholder(2131165528).resize(this.thumbSize, this.thumbSize).centerCrop().into(thumbnail);
        } else {
            // Cancelling stops an earlier load for this recycled view from replacing the
            // placeholder.
            Picasso.get().cancelRequest(thumbnail);
            thumbnail.setImageResource(2131165528);
        }

        thumbnail.setOnClickListener(new ActionClickListener2(this, 29, entity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied
        // against the RecyclerView.
        View v = View.inflate(parent.getContext(), 2131427485, null);
        return new ThumbnailHolder(v);
    }
}
