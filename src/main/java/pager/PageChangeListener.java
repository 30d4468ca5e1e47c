package pager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

/**
 * Page listener of the guide pager (kind 0: its enter button stays on every page, so a swipe
 * changes nothing) and of MainActivity's pager (kind 1: selects the tab of the page swiped to;
 * the tab listener then restyles the tabs).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object host;
    public final int kind;

    public PageChangeListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 1) {
            TabLayout tabs = ((MainActivity) host).getBinding().tabLayout;
            TabLayout.Tab tab = tabs.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
