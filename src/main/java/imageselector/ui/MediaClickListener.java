/*
 * Handles taps from two adapters, chosen by mode. In mode 0 it toggles the tapped item in the host
 * ImageSelectorActivity's selectedList, keeps the selection numbered 1 to n, masks or unmasks the
 * grid at the limit of nine and updates the two action buttons. Any other mode casts the adapter
 * to ImageSelectAdapter and moves the viewer pager to the tapped position. Adapter, position and
 * mode are fixed when the listener is created during binding.
 */
package imageselector.ui;

import app.animation.dispatch.TaskDispatcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.util.ArrayList;

public final class MediaClickListener implements View.OnClickListener {

    // 0 = toggle selection in the grid, 1 = jump the viewer to the tapped page
    public final int mode;
    public final Adapter adapter;
    public final int position;

    public MediaClickListener(Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The activity is reached through the grid's activityRef; while that is null, the
                // tap does nothing.
                MediaGridAdapter grid = (MediaGridAdapter) adapter;
                app.media.SelectorFolderCallback componentRef = grid.activityRef;
                if (componentRef != null) {
                    ImageSelectorActivity activity = componentRef.activity;

                    // The entity is read from the activity's gridAdapter list at the position
                    // captured at bind time, so that list must still match what was bound.
                    ArrayList items = activity.gridAdapter.items;
                    int idx = position;
                    MediaEntity entity = (MediaEntity) items.get(idx);
                    ArrayList chosen = activity.selectedList;

                    if (chosen.contains(entity)) {
                        // Removal clears the entity's numbers, then the loop renumbers the rest in
                        // selection order. Example: A, B and C are numbered 1, 2, 3; tapping B
                        // leaves A as 1 and C as 2, and each is redrawn at its stored list
                        // position.
                        entity.setListPosition(-1);
                        entity.setSelectIndex(-1);
                        chosen.remove(entity);
                        activity.gridAdapter.notifyItemChanged(idx);

                        for (int i = 0; i < chosen.size(); i++) {
                            MediaEntity e = (MediaEntity) chosen.get(i);
                            e.setSelectIndex(i + 1);
                            activity.gridAdapter.notifyItemChanged(e.getListPosition());
                        }

                        // dropped below the limit of nine: unmask every item
                        if (chosen.size() == 8) {
                            for (int i = 0; i < items.size(); i++) {
                                MediaEntity e = (MediaEntity) items.get(i);
                                e.setShowMask(false);
                                activity.gridAdapter.notifyItemChanged(i);
                            }
                        }
                    } else if (chosen.size() < 9) {
                        entity.setListPosition(idx);
                        // The list position is saved so the renumbering loop can redraw this cell
                        // after a later removal.
                        entity.setSelectIndex(chosen.size() + 1);
                        chosen.add(entity);
                        activity.gridAdapter.notifyItemChanged(idx);

                        // limit of nine reached: mask every unselected item
                        if (chosen.size() == 9) {
                            for (int i = 0; i < items.size(); i++) {
                                MediaEntity e = (MediaEntity) items.get(i);
                                e.setShowMask(e.getSelectIndex() == -1);
                                activity.gridAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    // When at least one item is chosen, both buttons are enabled, relabelled with
                    // the count and restyled; at zero they are disabled and show their plain
                    // labels. Example: three chosen shows 发送(3/9) and 预览(3).
                    int count = chosen.size();
                    if (count > 0) {
                        activity.previewButton.setText("发送(" + count + "/9)");
                        activity.previewButton.setBackground(activity.getResources().getDrawable(2131165420));
                        activity.previewButton.setClickable(true);
                        activity.confirmButton.setText("预览(" + count + ")");
                        activity.confirmButton.setClickable(true);
                        activity.confirmButton.setTextColor(activity.getResources().getColor(2131035101));
                    } else {
                        activity.previewButton.setText("发送");
                        activity.previewButton.setBackground(activity.getResources().getDrawable(2131165421));
                        activity.previewButton.setClickable(false);
                        activity.confirmButton.setText("预览");
                        activity.confirmButton.setClickable(false);
                        activity.confirmButton.setTextColor(activity.getResources().getColor(2131034215));
                    }
                }
            }
                break;
            default: {
                ImageSelectAdapter gallery = (ImageSelectAdapter) adapter;
                TaskDispatcher dispatcher = gallery.listener;
                if (dispatcher != null) {
                    ImageViewPagerActivity host = (ImageViewPagerActivity) dispatcher.target;
                    ViewPager pager = host.viewPager;
                    // Passing false jumps straight to the page without a smooth scroll.
                    pager.setCurrentItem(position, false);
                }
            }
        }
    }
}
