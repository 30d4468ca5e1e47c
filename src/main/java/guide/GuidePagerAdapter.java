package guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages of the guide, in the order of the list the activity sets. */
public final class GuidePagerAdapter extends FragmentPagerAdapter {
    public ArrayList pages = new ArrayList();

    public GuidePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }
}
