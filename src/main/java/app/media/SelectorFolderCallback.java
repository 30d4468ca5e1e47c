/*
 * When a folder is picked, replaces the selector grid's items with that folder's medias and shows
 * the folder's bucket display name as the album title.
 */
package app.media;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

import imageselector.folder.FolderListener;

/** Shows the medias of the chosen folder in {@link ImageSelectorActivity}. */
public final class SelectorFolderCallback implements FolderListener {
  public final ImageSelectorActivity activity;

  public SelectorFolderCallback(ImageSelectorActivity activity) {
    this.activity = activity;
  }

  /**
   * Both updates read from the same folder, so the grid and the title describe one folder.
   */
  @Override
  public void onFolderSelected(FolderEntity folderEntity) {
    activity.gridAdapter.setItems(folderEntity.getMedias());
    activity.albumNameText.setText(folderEntity.getBucket_display_name());
  }
}
