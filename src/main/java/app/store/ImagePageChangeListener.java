package app.store;

import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/**
 * Mode 0 hosts PostImagePreviewActivity and other modes host ImageViewPagerActivity. Only b does
 * work, taking the selected page index; the other callbacks ignore their input.
 */
public final class ImagePageChangeListener implements l1.e_2 {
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
    public void c(int i, float f) {
        int mode = this.mode;
    }

    @Override
    public void a(int i) {
        int mode = this.mode;
    }

    @Override
    public void b(int i) {
        if (this.mode != 0) {
            ImageViewPagerActivity imageViewPagerActivity = (ImageViewPagerActivity) this.host;
            // The counter is 1-based, so page 0 of 5 items reads "1/5".
            imageViewPagerActivity.indexText.setText((i + 1) + "/" + imageViewPagerActivity.pagerAdapter.mediaList.size());
            // A selectIndex of -1 means the item is not selected. The checkbox and the index and
            // action views follow that value.
            imageViewPagerActivity.selectCheckBox.setChecked(((MediaEntity) imageViewPagerActivity.pagerAdapter.mediaList.get(i)).getSelectIndex() != -1);
            imageViewPagerActivity.thumbnailList.scrollToPosition(i);
            int i2 = 0;
            // Only the thumbnail at the current position is marked as showing and all others are
            // cleared. The adapter is then refreshed once.
            while (i2 < imageViewPagerActivity.thumbnailAdapter.thumbnails.size()) {
                ((MediaEntity) imageViewPagerActivity.thumbnailAdapter.thumbnails.get(i2)).setImageShowSelected(i2 == i);
                i2++;
            }
            imageViewPagerActivity.thumbnailAdapter.refresh();
            if (((MediaEntity) imageViewPagerActivity.pagerAdapter.mediaList.get(i)).getSelectIndex() == -1) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                imageViewPagerActivity.selectIndexView.setVisibility(8);
                imageViewPagerActivity.selectActionView.setVisibility(8);
                return;
            } else {
                imageViewPagerActivity.selectIndexView.setVisibility(0);
                imageViewPagerActivity.selectActionView.setVisibility(0);
                return;
            }
        }
        int i3 = PostImagePreviewActivity.DEFAULT_VALUE;
        ((PostImagePreviewActivity) this.host).showPage(i);
    }
}
