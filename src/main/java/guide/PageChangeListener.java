package guide;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;

/**
 * Kind 0 shows the guide's enter button on the last page only; kind 1 keeps MainActivity's tab bar
 * on the page the pager shows.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                GuideActivity activity = (GuideActivity) target;
                boolean last = position == activity.pages.size() - 1;
                activity.getBinding().enterButton.setVisibility(last ? 0 : 8);
                return;
            }
            default: {
                TabLayout tabLayout = ((MainActivity) target).getBinding().tabLayout;
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // Selecting the tab runs the tab listener, which restyles the tab items.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
