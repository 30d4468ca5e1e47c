/*
 * Shows the media grid of ImageSelectorActivity. Each MediaEntity becomes a square thumbnail a
 * quarter of the screen wide, with a gif badge or a video duration, and either a numbered check
 * view or a mask. Selection state lives on the entities and is changed by the mode-0
 * MediaClickListener that every bound cell gets on its clickTarget. That listener reaches the
 * activity through activityRef, which is set from outside. setItems replaces the rows and redraws
 * everything.
 */
package imageselector.ui;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.view.ImageCheckView;

import java.io.File;
import java.util.ArrayList;

import app.account.ViewUtil;

public final class MediaGridAdapter extends Adapter {

    public app.media.SelectorFolderCallback activityRef;

    public final LayoutInflater inflater;
    public final int thumbSize;
    public final ArrayList items = new ArrayList();

    public MediaGridAdapter(ImageSelectorActivity host) {
        this.inflater = (LayoutInflater) host.getSystemService("layout_inflater");
        WindowManager wm = (WindowManager) host.getSystemService("window");
        Point sz = new Point();
        wm.getDefaultDisplay().getSize(sz);
        // Computed once from the display size at construction. Example: a width of 1080 px gives
        // 270 px thumbnails; a later size change does not update it.
        this.thumbSize = sz.x / 4;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MediaGridHolder grid = (MediaGridHolder) holder;
        MediaEntity m = (MediaEntity) items.get(position);
        final String path;
        if (m.getMime_type().equals("image/gif")) {
            path = m.getData();
            grid.typeIcon.setVisibility(View.VISIBLE);
            grid.durationText.setVisibility(View.GONE);
        } else if (m.getMime_type().startsWith("image/")) {
            path = m.getData();
            grid.typeIcon.setVisibility(View.GONE);
            grid.durationText.setVisibility(View.GONE);
        } else if (m.getMime_type().startsWith("video/")) {
            path = m.getThumbnails();
            TextView d = grid.durationText;
            // getDuration's text is parsed and divided by 1000 to whole seconds, dropping the
            // fraction. Example: "125400" gives 125 s, which is 2 min 5 s and is shown as 02:05.
            // Minutes are not wrapped into hours, so 3700 s shows 61:40.
            int secs = (int) (Float.parseFloat(m.getDuration()) / 1000);
            int mins = secs / 60;
            String mm = String.valueOf(mins);
            if (mins < 10) {
                mm = ViewUtil.concatStrings("0", mm);
            }
            int rem = secs % 60;
            String ss = String.valueOf(rem);
            if (rem < 10) {
                ss = ViewUtil.concatStrings("0", ss);
            }
            d.setText(mm + ":" + ss);
            grid.durationText.setVisibility(View.VISIBLE);
            grid.typeIcon.setVisibility(View.GONE);
        } else {
            grid.durationText.setVisibility(View.GONE);
            grid.typeIcon.setVisibility(View.GONE);
            path = "";
        }

        File f = new File(path);
        if (f.exists()) {
            Picasso.get()
                    .load(f)
                    .placeholder(2131165528)
                    .tag("ImageSelector")
                    .resize(thumbSize, thumbSize)
                    .centerCrop()
                    .into(grid.thumbnail);
        } else {
            Picasso.get().cancelRequest(grid.thumbnail);
            grid.thumbnail.setImageResource(2131165528);
        }

        // A masked item shows no check view at all. Otherwise the check view shows getSelectIndex,
        // which MediaClickListener sets to -1 on deselection.
        if (m.isShowMask()) {
            grid.maskView.setVisibility(View.VISIBLE);
            grid.checkView.setVisibility(View.GONE);
        } else {
            grid.maskView.setVisibility(View.GONE);
            grid.checkView.setVisibility(View.VISIBLE);
            grid.checkView.setNumber(m.getSelectIndex());
        }

        grid.clickTarget.setOnClickListener(new MediaClickListener(this, position, 0));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(2131427483, parent, false);
        MediaGridHolder holder = new MediaGridHolder(root);
        holder.thumbnail = (ImageView) root.findViewById(2131231166);
        holder.typeIcon = (ImageView) root.findViewById(2131231146);
        holder.durationText = (TextView) root.findViewById(2131231977);
        holder.checkView = (ImageCheckView) root.findViewById(2131231153);
        holder.clickTarget = root.findViewById(2131232014);
        holder.maskView = root.findViewById(2131232019);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the rows into the adapter's own list, so later changes to the passed list are not
     * seen until setItems is called again.
     */
    public void setItems(ArrayList rows) {
        for (int i = 0; i < rows.size(); i++) {
            ((MediaEntity) rows.get(i)).toString();
        }
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }
}
