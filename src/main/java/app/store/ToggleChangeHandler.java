/*
 * A shared checked-change listener whose mode picks what it drives: the auto-draw post screen, a
 * store owner tool task, two AlvaLia screens, an image pager or a local list editor. target holds
 * that object, and each branch casts it, so mode and target type must match. Several branches act
 * only on a real state change or a user press. This keeps state set from code from repeating their
 * work.
 */
package app.store;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import app.insets.ListRefreshHandler;
import app.locallist.LocalListViewModel;
import app.lottery2.DrawSchedule;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ToggleChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ToggleChangeHandler(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                int autoDrawValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                // isPressed holds only while the button is being touched, so changing the state
                // from code does not set loaded.
                if (compoundButton.isPressed()) {
                    ((StoreAutoDrawPostActivity) obj).loaded = true;
                    break;
                }
                break;
            case 1:
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                ((StoreOwnerToolTask) obj).a();
                break;
            case 2:
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) obj;
                // Comparing with the stored value first skips callbacks that repeat the current
                // state. A real change discards earlier selected keys and schedules a refresh with
                // no delay.
                if (alvaLiaHomeActivity.loadingPending != z) {
                    alvaLiaHomeActivity.loadingPending = z;
                    alvaLiaHomeActivity.selectedKeys.clear();
                    alvaLiaHomeActivity.scheduleRefresh(0L);
                    break;
                }
                break;
            case 3:
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) obj;
                if (alvaLiaSelectionActivity.dynamicOdds != z) {
                    // Turning the option on only starts the updates. Turning it off also resets
                    // lastOddsTime to 0 and refreshes the selection at once.
                    alvaLiaSelectionActivity.dynamicOdds = z;
                    if (z) {
                        alvaLiaSelectionActivity.startDynamicOdds();
                        break;
                    } else {
                        alvaLiaSelectionActivity.stopDynamicOdds();
                        alvaLiaSelectionActivity.lastOddsTime = 0L;
                        alvaLiaSelectionActivity.refreshSelection();
                        break;
                    }
                }
                break;
            case 4:
                ImageViewPagerActivity imageViewPagerActivity = (ImageViewPagerActivity) obj;
                if (z) {
                    int pagerFlag = ImageViewPagerActivity.DEFAULT_FLAG;
                    imageViewPagerActivity.getClass();
                    break;
                } else {
                    ((MediaEntity) imageViewPagerActivity.pagerAdapter.items.get(imageViewPagerActivity.viewPager.getCurrentItem())).getSelectIndex();
                    break;
                }
            case 5:
                // Material Chip's forward to its internal listener; no screen builds this kind.
                throw new UnsupportedOperationException("Chip's internal check listener is a library internal");
            default:
                int localListValue = LocalListChangeActivity.DEFAULT_VALUE;
                LocalListChangeActivity localListChangeActivity = (LocalListChangeActivity) obj;
                if (z) {
                    // The label shows the opposite action: when checked it offers to close all,
                    // and when unchecked it offers to open all.
                    localListChangeActivity.getToolbar().toggle.setText("全部关闭");
                } else {
                    localListChangeActivity.getToolbar().toggle.setText("全部打开");
                }
                LocalListViewModel localListViewModel = (LocalListViewModel) localListChangeActivity.adapter$delegate.getValue();
                int size = localListViewModel.getItems().size();
                for (int i = 0; i < size; i++) {
                    LocalListItemEntity localListItemEntity = (LocalListItemEntity) localListViewModel.getItems().get(i);
                    // Items matched against DrawSchedule.lotteryNames by ArraysKt.contains stay visible
                    // whatever the toggle says; all others take the new state.
                    if (ArraysKt.contains(DrawSchedule.lotteryNames, localListItemEntity.getName())) {
                        localListItemEntity.setShow(true);
                    } else {
                        localListItemEntity.setShow(z);
                    }
                }
                // Once every item's flag is set, the view model is told of the update. Its
                // listener then refreshes the list, but only when one is attached.
                localListViewModel.onItemsUpdated();
                ListRefreshHandler listRefreshHandler = localListViewModel.listener;
                if (listRefreshHandler != null) {
                    listRefreshHandler.refresh();
                    break;
                }
                break;
        }
    }
}
