/*
 * Supplies ViewPager pages for a list of MediaEntity rows. Each page shows a full image, or a
 * video thumbnail with a play badge whose tap goes to an ActionClickListener2. Each page's view
 * serves as its own key, so isViewFromObject is an identity check and destroyItem removes that
 * view.
 */
package imageselector.ui;

import app.store.ActionClickListener2;

import android.view.View;
import android.widget.ImageView;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;

public final class MediaPagerAdapter extends PagerAdapter {

    public final ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and built again from items.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup pager, int position) {
        View page = View.inflate(pager.getContext(), 2131427591, null);
        ImageView photo = (ImageView) page.findViewById(2131231166);
        ImageView playBadge = (ImageView) page.findViewById(2131231184);
        String picturePath;
        MediaEntity entry = (MediaEntity) items.get(position);
        // A null entry still adds an empty page, so the number of pages stays equal to the list
        // size.
        if (entry != null) {
            if (entry.getMime_type().startsWith("image/")) {
                picturePath = entry.getData();
                playBadge.setVisibility(View.GONE);
            } else if (entry.getMime_type().startsWith("video/")) {
                picturePath = entry.getThumbnails();
                playBadge.setVisibility(View.VISIBLE);
            } else {
                playBadge.setVisibility(View.GONE);
                picturePath = "";
            }
            File f = new File(picturePath);
            if (f.exists()) {
                // Loaded at full size with no placeholder; a missing file leaves the view empty.
                Picasso.get().load(f).into(photo);
            }
            playBadge.setOnClickListener(new ActionClickListener2(pager, 28, entry));
        }
        pager.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup pager, int position, Object object) {
        pager.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Copies the list, then rebuilds all pages through POSITION_NONE.
     */
    public void setItems(ArrayList list) {
        list.size();
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
