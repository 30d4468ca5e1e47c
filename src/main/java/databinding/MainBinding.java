package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.R;

/** View binding of layout main: the page pager over the tab bar. */
public final class MainBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        int id = R.id.tab_main_tab;
        TabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout != null) {
            id = R.id.vp_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager != null) {
                return new MainBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
