/*
 * Previews the media of a SelectEntity passed as the serializable extra "image_select_result_str".
 * The same list fills a full-size ViewPager and a horizontal thumbnail strip, and the first item
 * is marked as shown. The title shows current position over total, and the send label shows the
 * count out of 9. An edited image comes back through onActivityResult with result code 52, a path
 * and an index. If that file exists, the item at that index takes the new path and both adapters
 * refresh.
 */
package com.nortaza.caizhantong.module.imageselector;

import app.animation.dispatch.TaskDispatcher;

import app.store.ToggleChangeHandler;
import app.store.ImagePageChangeListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;

import app.base.BaseActivity;

import app.media.ViewPagerClickListener;

import imageselector.ui.MediaPagerAdapter;
import imageselector.ui.ImageSelectAdapter;

import java.io.File;
import java.util.ArrayList;

public class ImageViewPagerActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ViewPager viewPager;
    public RecyclerView thumbList;
    public MediaPagerAdapter pagerAdapter;
    public ImageSelectAdapter thumbAdapter;
    public SelectEntity selectEntity;
    public ImageView backButton;
    public TextView titleIndexText;
    public TextView sendCountText;
    public TextView confirmText;
    public CheckBox originalCheckBox;
    public CheckBox selectCheckBox;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result carrying code 52 is handled.
        if (resultCode == 52) {
            String path = data.getStringExtra("path");
            int index = data.getIntExtra("index", -1);
            // An index of -1 means the extra was missing, so nothing is replaced.
            if (index != -1) {
                File file = new File(path);
                // The item is updated only if the returned file is on disk; otherwise the old
                // entry stays.
                if (file.exists()) {
                    selectEntity.getList().get(index).setData(path);
                    // The thumbnail strip redraws only the changed row, while the pager is handed
                    // the whole list again.
                    thumbAdapter.notifyItemChanged(index);
                    pagerAdapter.setItems(selectEntity.getList());
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        setContentView(R.layout.picture_activity_photo_pager);

        getWindow().setStatusBarColor(getResources().getColor(R.color.Black));

        // This is null when the extra is absent; the check below skips filling the views in that
        // case.
        selectEntity = (SelectEntity) getIntent().getSerializableExtra("image_select_result_str");

        backButton = (ImageView) findViewById(R.id.activity_image_selector_back);
        titleIndexText = (TextView) findViewById(R.id.activity_image_selector_title_index);
        sendCountText = (TextView) findViewById(R.id.activity_image_selector_preview);
        confirmText = (TextView) findViewById(R.id.send);
        originalCheckBox = (CheckBox) findViewById(R.id.original);
        selectCheckBox = (CheckBox) findViewById(R.id.cb_original);
        thumbList = (RecyclerView) findViewById(R.id.picture_recycler);
        viewPager = (ViewPager) findViewById(R.id.photo_viewpager);

        MediaPagerAdapter adapter = new MediaPagerAdapter();
        pagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        // Keeps up to 9 pages on each side of the current one alive, in line with the 9-item limit
        // shown in the send label.
        viewPager.setOffscreenPageLimit(9);

        ImageSelectAdapter selectAdapter = new ImageSelectAdapter();

        // The adapter gets an empty list of its own here; the media items are copied into it
        // later.
        ArrayList thumbItems = new ArrayList();
        selectAdapter.items = thumbItems;

        Object service = this.getSystemService(LAYOUT_INFLATER_SERVICE);
        selectAdapter.inflater = (LayoutInflater) service;
        thumbAdapter = selectAdapter;

        // Orientation 0 is horizontal and not reversed, so thumbnails scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        thumbList.setLayoutManager(layoutManager);

        thumbList.setAdapter(thumbAdapter);

        SelectEntity selectEntity = this.selectEntity;
        if (selectEntity != null && selectEntity.getList() != null) {

            // The list must hold at least one item, because the first entry is read directly and
            // marked as shown.
            MediaEntity mediaEntity = this.selectEntity.getList().get(0);
            mediaEntity.setImageShowSelected(true);
            pagerAdapter.setItems(this.selectEntity.getList());

            ImageSelectAdapter thumbs = thumbAdapter;
            ArrayList<MediaEntity> list = this.selectEntity.getList();
            ArrayList items = thumbs.items;
            // The entries are copied into the adapter's own list rather than sharing the entity's
            // list, and clearing it first avoids duplicates.
            items.clear();
            items.addAll(list);
            thumbs.notifyDataSetChanged();

            TextView titleView = titleIndexText;

            StringBuilder builder = new StringBuilder();

            // Pager positions start at zero, so position 0 with 3 items gives "1/3".
            String position = String.valueOf(viewPager.getCurrentItem() + 1);
            String separator = "/";
            titleView.setText(builder.append(position).append(separator).append(pagerAdapter.items.size()).toString());
            // With 3 items the label shows 3 out of a maximum of 9.
            sendCountText.setText("发送(" + pagerAdapter.items.size() + "/9)");
        }

        // Added after the initial fill, so the first title comes from the code above and not from
        // this listener.
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this, 1));

        originalCheckBox.setOnCheckedChangeListener(new ToggleChangeHandler(4, this));

        thumbAdapter.listener = new TaskDispatcher(25, this);

        // Confirm and back share ViewPagerClickListener, told apart by tags 0 and 1.
        confirmText.setOnClickListener(new ViewPagerClickListener(this, 0));

        backButton.setOnClickListener(new ViewPagerClickListener(this, 1));
    }
}
