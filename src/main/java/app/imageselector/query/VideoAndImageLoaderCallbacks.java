/*
 * Loads both images and videos from the external MediaStore files table, groups them into folders
 * and hands the result to the picker activity. a() builds the CursorLoader. b() turns each cursor
 * row whose file exists into a MediaEntity. For videos it also fetches a micro thumbnail bitmap
 * and derives a .png path, and if that file is missing it starts a thread with both. The folder
 * list starts with a combined all-media entry followed by one folder per display name. When
 * listener is set, that list replaces the folder adapter's contents and the grid adapter's items.
 */
package app.imageselector.query;

import loader.ImageLoaderHost;

import app.base.DispatchRunnable;

import imageselector.folder.FolderListAdapter;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// 查询全部图片和视频
public final class VideoAndImageLoaderCallbacks implements O0.a_2 {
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
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATA
    };
    /**
     * Matched in order to the two '?' in the selection: the first to the image condition, the
     * second to the video condition.
     */
    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };
    public ImageSelectorActivity activity;
    public ImageLoaderHost listener;
    @Override
    public app.loader.CursorLoader a() {
        Uri queryUri = MediaStore.Files.getContentUri("external");
        String[] projections = PROJECTION_COLUMNS;
        String selection = "(" +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " +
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
        Cursor cursor=(Cursor) result;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ArrayList<MediaEntity> allImageList=new ArrayList<>();
            HashMap<String, FolderEntity> folderMap=new HashMap<>();
            do {
                int index=0;
                String id=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String bucketId=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String bucketDisplayName=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String mimeType=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String displayName=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String duration=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String data=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String date_added=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String size=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String width=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                String height=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                // The twelfth read is the TITLE column of the projection, so default_sort_order
                // receives the media title.
                String default_sort_order=cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION_COLUMNS[index++]));
                // There is no MIME check here: every returned row is kept when its file exists, so
                // images and videos both pass.
                if (new File(data).exists()){
                    MediaEntity entity=new MediaEntity();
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
                    entity.setDefault_sort_order(default_sort_order);
                    //判断视频添加视频缩略图
                    if (mimeType.startsWith("video/")){
                        // Long.parseLong expects the _ID string to be numeric; the resulting
                        // bitmap is handed to the thread started below.
                        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(), Long.parseLong(id), MediaStore.Video.Thumbnails.MICRO_KIND,null);
                        // Cuts the path at its last '.', e.g. "/dcim/clip.mp4" gives
                        // "/dcim/clip.png". A path with no '.' gets ".png" appended to
                        // the whole path.
                        int dotIndex=data.lastIndexOf(".");
                        String thumbnails=(dotIndex<0?data:data.substring(0,dotIndex))+".png";
                        // The thread starts only when the .png is missing, and setThumbnails below
                        // records the path either way without waiting for that thread to finish.
                        if (!new File(thumbnails).exists()){
                            //开启线程
                            Thread imageThread = new Thread(new DispatchRunnable(thumbnails, 3, bitmap));
                            imageThread.start();
                        }
                        entity.setThumbnails(thumbnails);
                    }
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
            }while (cursor.moveToNext());
            ArrayList<FolderEntity> folderEntityList = new ArrayList<>();
            FolderEntity allMediaItem = new FolderEntity();
            allMediaItem.setBucket_id("0");
            // The all-media folder uses id "0", starts checked and sits at index 0, which the
            // setItems call below relies on.
            allMediaItem.setBucket_display_name("图片和视频");
            if (!allImageList.isEmpty()) {
                allMediaItem.setCover(allImageList.get(0));
            }
            allMediaItem.setMedias(allImageList);
            allMediaItem.setChecked(true);
            folderEntityList.add(allMediaItem);
            // Each kept entity is appended to the folder created for its display name, so images
            // and videos stay mixed in cursor order within each folder.
            for (int i = 0; i < allImageList.size(); ++i) {
                MediaEntity baseMedia = allImageList.get(i);
                String bucket_display_name = baseMedia.getBucket_display_name();
                if (folderMap.containsKey(bucket_display_name)) {
                    folderMap.get(bucket_display_name).getMedias().add(baseMedia);
                }
            }
            // HashMap iteration order is unspecified, so the per-name folders after the all-media
            // entry come in no fixed order.
            for (Map.Entry<String, FolderEntity> stringT : folderMap.entrySet()) {
                FolderEntity folder = stringT.getValue();
                folderEntityList.add(folder);
            }

            if (this.listener != null) {
                // The listener's owner must be an ImageSelectorActivity and its popup target a
                // FolderListAdapter; otherwise these casts throw ClassCastException.
                ImageSelectorActivity selectorActivity = (ImageSelectorActivity) this.listener.owner;
                // 刷新文件夹
                FolderListAdapter folderAdapter = (FolderListAdapter) selectorActivity.mediaPopup.target;
                ArrayList folders = folderAdapter.folders;
                folders.clear();
                folders.addAll(folderEntityList);
                folderAdapter.notifyDataSetChanged();
                selectorActivity.gridAdapter.setItems(folderEntityList.get(0).getMedias());
            }
        }
    }
}
