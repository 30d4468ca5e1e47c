/*
 * Shows a four-column grid of local media with an album picker, preview and confirm. The
 * constructor creates the selection list and a loader-callbacks object tied to this activity.
 * onCreate then links that object to updateAction and links the grid adapter to mediaListener.
 * onStart starts the query through FormState, so results arrive only after onCreate has set these
 * listeners, and the query runs again each time the screen returns to the foreground. The back,
 * folder, preview and confirm controls share SelectorClickListener and are told apart by tags 0 to
 * 3.
 */
package com.nortaza.caizhantong.module.imageselector;

import app.store.FormState;

import loader.ImageLoaderHost;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

import app.base.BaseActivity;

import app.media.SelectorFolderCallback;

import imageselector.ui.MediaGridAdapter;

import app.media.SelectorClickListener;

import java.util.ArrayList;

import app.popup.ActionHandler;

import app.imageselector.query.VideoAndImageLoaderCallbacks;

public class ImageSelectorActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Given to the grid adapter as activityRef; the folder popup gets its own separate
     * SelectorFolderCallback instance.
     */
    public final SelectorFolderCallback mediaListener = new SelectorFolderCallback(this);
    /**
     * Set as the loader callbacks' listener in onCreate, so media query results reach this object.
     */
    public final ImageLoaderHost updateAction = new ImageLoaderHost(27, this);
    public MediaGridAdapter gridAdapter;
    public final VideoAndImageLoaderCallbacks pickerObserver;
    /**
     * Created in the constructor, so it exists before any click handler can run.
     */
    public final ArrayList selectedList;
    public ActionHandler mediaPopup;
    public TextView confirmButton;
    public TextView previewButton;
    public TextView albumNameText;

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so that this exit uses the given pair of animation resources.
        overridePendingTransition(2130771982, 2130771981);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        setContentView(R.layout.picture_image_selctor_main);

        getWindow().setStatusBarColor(getResources().getColor(R.color.Black));

        ((ImageView) findViewById(R.id.activity_image_selector_back))
                .setOnClickListener(new SelectorClickListener(this, 0));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.picture_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        gridAdapter = new MediaGridAdapter(this);
        recyclerView.setAdapter(gridAdapter);

        RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.bottom_toolber);
        LinearLayout folderLayout = (LinearLayout) findViewById(R.id.activity_image_selector_folder);
        albumNameText = (TextView) findViewById(R.id.tv_folder_name);
        previewButton = (TextView) findViewById(R.id.activity_image_selector_preview);
        confirmButton = (TextView) findViewById(R.id.activity_image_selector_comfirm);
        ImageView arrowView = (ImageView) findViewById(R.id.select_import_layout_arrow);

        // The popup is tied to the bottom bar and the arrow icon first; its folder listener is
        // assigned once init has run.
        ActionHandler popup = new ActionHandler();
        popup.init(this, bottomLayout, arrowView);
        mediaPopup = popup;
        mediaPopup.listener = new SelectorFolderCallback(this);
        folderLayout.setOnClickListener(new SelectorClickListener(this, 1));
        previewButton.setOnClickListener(new SelectorClickListener(this, 2));
        confirmButton.setOnClickListener(new SelectorClickListener(this, 3));
        // This has to be in place before onStart starts the load, and onCreate always runs first.
        pickerObserver.listener = updateAction;
        gridAdapter.activityRef = mediaListener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen queries the media again.
        FormState.from(this).load(pickerObserver);
    }

    /**
     * Builds the final fields before onCreate; setting activity lets the loader callbacks reach
     * this screen.
     */
    public ImageSelectorActivity() {
        ArrayList list = new ArrayList();
        this.selectedList = list;
        VideoAndImageLoaderCallbacks picturePickerObserver = new VideoAndImageLoaderCallbacks();
        picturePickerObserver.activity = this;
        this.pickerObserver = picturePickerObserver;

    }
}
