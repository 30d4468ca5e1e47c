package imageselector.folder;

import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

/** Told which folder the user picked in the folder popup. */
public interface FolderListener {
    void onFolderSelected(FolderEntity folderEntity);
}
