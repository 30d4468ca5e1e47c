package imageselector.folder;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one folder row, kept in the row's tag by FolderListAdapter. */
public final class FolderViewHolder {
    public ImageView coverImage;
    public TextView nameText;
    public TextView countText;
    public ImageView selectedImage;
}
