/*
 * Refills the single selector's media list from a chosen folder and puts the folder's bucket name
 * in the title bar. The adapter is fetched lazily from the activity, its backing list is cleared
 * and refilled in place, and only then is the adapter told that its data changed.
 */
package app.media;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.util.ArrayList;

import app.lazy.LazyValue;
import imageselector.folder.FolderListener;
import imageselector.ui.MediaListAdapter;

/** Shows the medias of the chosen folder in {@link ImageSelectorSingleActivity}. */
public final class SingleSelectorFolderCallback implements FolderListener {
  public final ImageSelectorSingleActivity activity;

  public SingleSelectorFolderCallback(ImageSelectorSingleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFolderSelected(FolderEntity folderEntity) {
    final int i = ImageSelectorSingleActivity.DEFAULT_FLAG;
    ImageSelectorSingleActivity activity = this.activity;
    // With a null folder or a null media list the current items are kept, but the title below is
    // still updated, to null when the folder itself is null.
    if (folderEntity != null) {
      ArrayList<MediaEntity> medias = folderEntity.getMedias();
      if (medias != null) {
        MediaListAdapter adapter = (MediaListAdapter) activity.adapterLazy.getValue();
        LazyValue items = adapter.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(medias);
        adapter.notifyDataSetChanged();
      }
    }
    activity.getBinding().titleText.setText(folderEntity != null ? folderEntity.getBucket_display_name() : null);
  }
}
