/*
 * Loads image entries from the external MediaStore files table and groups them into folders for a
 * single-select picker. a() builds the CursorLoader with a fixed projection and selection. b()
 * then walks the returned cursor and keeps rows whose MIME type begins with "image/" and whose
 * file exists. From those it builds a folder list headed by an all-images entry. When listener is
 * set, b() replaces the folder adapter's contents through the listener's activity, copies the
 * first folder's items into the view model's media list, and calls refresh().
 */
package app.imageselector.query;

import app.popup.ActionHandler;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import app.media.SingleSelectorFolderCallback;

import imageselector.folder.FolderListAdapter;

import imageselector.viewmodel.SingleSelectorViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// 查询图片并按文件夹分组
public final class ImageLoaderCallbacks implements O0.a_2 {
    /**
     * b() reads these columns in exactly this order through a running index, so reordering or
     * inserting an entry shifts every value read after it.
     */
    private static final String[] PROJECTION_COLUMNS = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT
    };
    /**
     * Supplies the value for the single '?' in the selection built by a().
     */
    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    };
    public Activity activity;
    public SingleSelectorFolderCallback listener;

    @Override
    public app.loader.CursorLoader a() {
        Uri queryUri = MediaStore.Files.getContentUri("external");
        String[] projections = PROJECTION_COLUMNS;
        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "!='image/*'" +
                " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                " AND " + String.format(Locale.CHINA, "%d <%s " + MediaStore.Files.FileColumns.DURATION +
                " and " + MediaStore.Files.FileColumns.DURATION + " <= %d", Math.max(0, 0), Math.max(0, 0) == 0 ? "" : "=", Long.MAX_VALUE) +
                ")" + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
        String[] selectionArgs = SELECTION_ARGS;
        return new app.loader.CursorLoader(activity, queryUri, projections, selection, selectionArgs);
    }

    @Override
    public void b(Object result) {
        Cursor cursor = (Cursor) result;
        // A null or empty cursor returns without touching the adapter or the view model.
        if (cursor != null && cursor.getCount() > 0) {
            int count = 0;
            cursor.moveToFirst();
            ArrayList<MediaEntity> allImageList = new ArrayList<>();
            HashMap<String, FolderEntity> folderMap = new HashMap<>();
            do {
                int index = 0;
                String id = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String duration = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String date_added = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String width = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String height = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                // Rows that fail either check are dropped before grouping, so they appear in no
                // folder, including the all-images one.
                if (mimeType.startsWith("image/") && new File(data).exists()) {
                    MediaEntity entity = new MediaEntity();
                    entity.setId(id);
                    entity.setBucket_id(bucketId);
                    entity.setBucket_display_name(bucketDisplayName);
                    entity.setMime_type(mimeType);
                    entity.setDisplay_name(displayName);
                    entity.setDuration(duration);
                    entity.setData(data);
                    entity.setDate_added(date_added);
                    entity.setSize(size);
                    entity.setWidth(width);
                    entity.setHeight(height);
                    entity.setSelectIndex(-1);
                    entity.setListPosition(-1);
                    entity.setShowMask(false);
                    entity.setImageShowSelected(false);
                    allImageList.add(entity);
                    // 图片进行分组
                    if (!folderMap.containsKey(bucketDisplayName)) {
                        FolderEntity folder = new FolderEntity();
                        folder.setBucket_id(bucketId);
                        folder.setBucket_display_name(bucketDisplayName);
                        folder.setCover(entity);
                        folder.setMedias(new ArrayList<>());
                        folder.setChecked(false);
                        folderMap.put(bucketDisplayName, folder);
                    }
                }
            } while (cursor.moveToNext());
            ArrayList<FolderEntity> folderEntityList = new ArrayList<>();
            // The synthetic all-images folder uses id "0", starts checked and always sits at index
            // 0, which the listener code below relies on.
            FolderEntity allMediaItem = new FolderEntity();
            allMediaItem.setBucket_id("0");
            allMediaItem.setBucket_display_name("所有图片");
            if (!allImageList.isEmpty()) {
                allMediaItem.setCover(allImageList.get(0));
            }
            allMediaItem.setMedias(allImageList);
            allMediaItem.setChecked(true);
            folderEntityList.add(allMediaItem);
            // Every kept image created or found its folder above, so each one is appended to
            // exactly one folder list, and cursor order is preserved inside each folder.
            while (count < allImageList.size()) {
                MediaEntity baseMedia = allImageList.get(count++);
                String bucket_display_name = baseMedia.getBucket_display_name();
                if (folderMap.containsKey(bucket_display_name)) {
                    folderMap.get(bucket_display_name).getMedias().add(baseMedia);
                }
            }
            // HashMap iteration order is unspecified, so the folders after the all-images entry
            // come in no fixed order.
            for (Map.Entry<String, FolderEntity> stringT : folderMap.entrySet()) {
                FolderEntity folder = stringT.getValue();
                folderEntityList.add(folder);
            }
            if (this.listener != null) {
                ImageSelectorSingleActivity singleActivity = this.listener.activity;
                // 刷新文件夹
                ActionHandler actionHandler = singleActivity.actionHandler;
                if (actionHandler != null) {
                    // Requires the handler's target to be a FolderListAdapter; its existing list
                    // is cleared and refilled in place before the adapter is notified.
                    FolderListAdapter folderAdapter = (FolderListAdapter) actionHandler.target;
                    ArrayList folders = folderAdapter.folders;
                    folders.clear();
                    folders.addAll(folderEntityList);
                    folderAdapter.notifyDataSetChanged();
                }
                // 手动触发加载第一个文件夹，MediaEntity列表
                SingleSelectorViewModel viewModel = (SingleSelectorViewModel) singleActivity.viewModelDelegate.getValue();
                // Index 0 is the all-images folder, so the view model's list is refilled with
                // every loaded image before refresh().
                ArrayList<MediaEntity> medias = folderEntityList.get(0).getMedias();
                ((ArrayList) viewModel.mediaList.getValue()).clear();
                ((ArrayList) viewModel.mediaList.getValue()).addAll(medias);
                viewModel.refresh();
            }
        }
    }
}
