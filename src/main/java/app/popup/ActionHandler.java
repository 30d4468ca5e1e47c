package app.popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.alvalia.DismissListener;

import imageselector.folder.FolderItemClickListener;
import imageselector.folder.FolderListAdapter;
import imageselector.folder.FolderListener;

import java.util.ArrayList;

/**
 * The folder popup of the image selectors: a list of the media folders beside the anchor bar.
 * A picked row goes to listener; the arrow turns while the popup is open.
 */
public final class ActionHandler {
    public FolderListAdapter target;
    public FolderListAdapter adapter;
    public FolderListener listener;
    public PopupWindow popup;
    public View anchor;
    public ImageView arrow;

    public final void init(Activity activity, View anchor, ImageView arrow) {
        this.anchor = anchor;
        this.arrow = arrow;
        FolderListAdapter folderAdapter = new FolderListAdapter();
        folderAdapter.folders = new ArrayList<>();
        this.target = folderAdapter;
        this.adapter = folderAdapter;
        ListView list = new ListView(activity);
        list.setAdapter(folderAdapter);
        list.setOnItemClickListener(new FolderItemClickListener(this));
        int height = activity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new DismissListener(6, this)); // any kind above 5: the arrow turns back
        this.popup = window;
    }

    /** Opens the list above a bar in the lower half of the screen, else under it. */
    public final void show() {
        int[] location = new int[2];
        this.anchor.getLocationOnScreen(location);
        int screenHeight = this.anchor.getResources().getDisplayMetrics().heightPixels;
        if (location[1] > screenHeight / 2) {
            this.popup.showAtLocation(this.anchor, Gravity.BOTTOM, 0, screenHeight - location[1]);
        } else {
            this.popup.showAsDropDown(this.anchor);
        }
        ObjectAnimator.ofFloat(this.arrow, "rotation", 0.0F, 180.0F).setDuration(300L).start();
    }
}
