/*
 * Passes adapter data-change events to one target, chosen by kind at construction: 0 for a
 * ViewPager, 1 for a PopupDialog and any other value for a TabLayout. The target must be the type
 * its kind expects, or the cast in each callback fails.
 */
package pager.adapter;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import popup.PopupDialog;

public final class AdapterDataObserver extends DataSetObserver {

    public final int kind;
    public final Object target;

    public AdapterDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0 -> ((ViewPager) target).dataSetChanged();
            case 1 -> {
                PopupDialog dialog = (PopupDialog) target;
                // The popup is refreshed only while showing; a hidden popup ignores changes.
                if (dialog.popupWindow.isShowing()) {
                    dialog.refresh();
                }
            }
            default -> ((TabLayout) target).populateFromPagerAdapter();
        }
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0 -> ((ViewPager) target).dataSetChanged();
            // Invalidation dismisses the popup instead of refreshing it, while the other two
            // targets handle both events the same way.
            case 1 -> ((PopupDialog) target).dismiss();
            default -> ((TabLayout) target).populateFromPagerAdapter();
        }
    }
}
