/*
 * Feeds the folder popup's list: each row shows a folder's cover thumbnail, name and number of
 * media items, plus a marker when the folder is checked. Rows are recycled through a
 * FolderViewHolder stored as the view's tag, so child views are looked up only when a row is first
 * inflated. The folders list must be assigned before the list asks for rows, because getCount,
 * getItem and getView read it directly.
 */
package imageselector.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;

public final class FolderListAdapter  extends BaseAdapter  {

    /**
     * Assigned from outside after construction; FolderItemClickListener reads this same list and
     * updates its checked flags.
     */
    public ArrayList<FolderEntity> folders;

    public FolderListAdapter() {
    }

    // 返回adapter中的条目数。
    @Override
    public final int getCount() {
        return this.folders.size();
    }

    // 根据位置返回相应的条目。
    @Override
    public final Object getItem(int position) {
        return this.folders.get(position);
    }

    // 返回位置的稳定标识。
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    // Adapter 返回 AdapterView 的给定位置中的数据的视图。
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        FolderViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sh_listitem_folder, parent, false);
            holder = new FolderViewHolder();
            holder.coverImage = (ImageView) view.findViewById(R.id.id_item_folder_iv_cover);
            holder.nameText = (TextView) view.findViewById(R.id.id_item_folder_tv_name);
            holder.countText = (TextView) view.findViewById(R.id.id_item_folder_tv_files_total);
            holder.selectedImage = (ImageView) view.findViewById(R.id.id_pic_selected);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder set in the inflate branch, so this tag
            // cast relies on every row coming from this adapter.
            holder = (FolderViewHolder) convertView.getTag();
            view = convertView;
        }
        FolderEntity folder = this.folders.get(position);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.coverImage.getLayoutParams();
        MediaEntity cover = folder.getCover();
        String tmp = "";
        // Images load from their data path and videos from their thumbnail. Any other or missing
        // MIME type leaves the path empty, and an exception, such as one from a null cover, is
        // swallowed with the same result.
        try {
            if (cover.getMime_type() != null) {
                if (cover.getMime_type().startsWith("image/")) {
                    tmp = cover.getData();
                } else if (cover.getMime_type().startsWith("video/")) {
                    tmp = cover.getThumbnails();
                }
            }
        } catch (Exception e) {
        }

        File imgFile = new  File(tmp);
        // Picasso resizes the image to the cover view's layout width and height and centre-crops
        // it, so the thumbnail fills the view's box.
        if (imgFile.exists()) {
            Picasso.get()
                    .load(imgFile)
                    .resize(layoutParams.width, layoutParams.height)
                    .centerCrop()
                    .into(holder.coverImage);
        } else {
            // Fallback drawable used when the path names no existing file.
            holder.coverImage.setImageResource(2131165528);
        }
        if (folder.isChecked()) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }
        holder.nameText.setText(folder.getBucket_display_name());
        // Shows the media count in parentheses; for example, a folder with 12 items reads (12).
        holder.countText.setText("(" + folder.getMedias().size() + ")");
        return view;
    }
}
