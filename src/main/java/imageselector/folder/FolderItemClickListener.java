/*
 * Handles a tap on a row of the folder popup. It marks only the tapped folder as checked,
 * refreshes the list, reports the chosen folder to the listener if one is set, and then closes the
 * popup.
 */
package imageselector.folder;

import app.popup.ActionHandler;

import android.view.View;
import android.widget.AdapterView;

import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

import java.util.ArrayList;

import android.widget.PopupWindow;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final ActionHandler popupFolder;

    public FolderItemClickListener(ActionHandler popupFolder) {
        this.popupFolder = popupFolder;
    }

    @Override
    // 处理 OnItemClickListener 的触发逻辑。
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActionHandler popupFolder = this.popupFolder;
        FolderListAdapter adapter = (FolderListAdapter) popupFolder.adapter;
        int index = 0;
        while (true) {
            ArrayList folderDatas = adapter.folders;
            if (index >= folderDatas.size()) {
                break;
            }
            ((FolderEntity) folderDatas.get(index)).setChecked(position == index);
            index += 1;
        }
        // Refreshes the rows so the selection marker drawn in FolderListAdapter.getView follows
        // the new flags.
        adapter.notifyDataSetChanged();
        FolderListener folderCallback = (FolderListener) popupFolder.listener;
        if (folderCallback != null) {
            FolderListAdapter adapter2 = (FolderListAdapter) popupFolder.adapter;
            folderCallback.onFolderSelected((FolderEntity) adapter2.folders.get(position));
        }
        ((PopupWindow) popupFolder.popup).dismiss();
    }
}
