/*
 * Reacts to page changes in two image screens. In ImageViewPagerActivity it brings the "n/total"
 * title, the select checkbox, the thumbnail highlight and scroll position, and the original-size
 * checkbox in line with the newly selected page. In PostImagePreviewActivity it passes the index
 * to updateCounter. host is cast to the activity type that mode implies, so a mismatched pair
 * throws ClassCastException.
 */
package app.store;

import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/**
 * Mode 0 hosts PostImagePreviewActivity and other modes host ImageViewPagerActivity. Only onPageSelected does
 * work, taking the selected page index; the other callbacks ignore their input.
 */
public final class ImagePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ImagePageChangeListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.mode = i;
        this.host = activity;
    }

    private void skipStateChange(int i) {
    }

    private void skipPageSelected(int i) {
    }

    private void skipScroll(int i, float f) {
    }

    private void skipScrollOffset(int i, float f) {
    }

    @Override
    public void onPageScrolled(int i, float f, int offsetPixels) {
        int mode = this.mode;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        int mode = this.mode;
    }

    @Override
    public void onPageSelected(int i) {
        if (this.mode != 0) {
            ImageViewPagerActivity imageViewPagerActivity = (ImageViewPagerActivity) this.host;
            // Page positions start at zero, so page 0 of 5 items shows "1/5".
            imageViewPagerActivity.titleIndexText.setText((i + 1) + "/" + imageViewPagerActivity.pagerAdapter.items.size());
            // A selectIndex of -1 means the item is not selected. The select checkbox and the
            // original-size option follow that value.
            imageViewPagerActivity.selectCheckBox.setChecked(((MediaEntity) imageViewPagerActivity.pagerAdapter.items.get(i)).getSelectIndex() != -1);
            imageViewPagerActivity.thumbList.scrollToPosition(i);
            // Thumbnail i2 is flagged as shown-selected only when i2 equals the page index, so the
            // thumbnail list and the pager list are matched by position.
            int i2 = 0;
            while (i2 < imageViewPagerActivity.thumbAdapter.items.size()) {
                ((MediaEntity) imageViewPagerActivity.thumbAdapter.items.get(i2)).setImageShowSelected(i2 == i);
                i2++;
            }
            // Redraws every thumbnail so that the flag changes above become visible.
            imageViewPagerActivity.thumbAdapter.notifyDataSetChanged();
            if (((MediaEntity) imageViewPagerActivity.pagerAdapter.items.get(i)).getSelectIndex() == -1) {
                imageViewPagerActivity.originalCheckBox.setVisibility(8);
                return;
            } else {
                // An item that is selected shows the original-size checkbox (View.VISIBLE is 0),
                // and an unselected one hides it (View.GONE is 8).
                imageViewPagerActivity.originalCheckBox.setVisibility(0);
                return;
            }
        }
        ((PostImagePreviewActivity) this.host).updateCounter(i);
    }
}
