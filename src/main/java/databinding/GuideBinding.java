package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.R;

/** View binding of layout guide: the guide pager and its enter button. */
public final class GuideBinding {
    public final RelativeLayout rootView;
    public final TextView enterButton;
    public final ViewPager viewPager;

    public GuideBinding(RelativeLayout rootView, TextView enterButton, ViewPager viewPager) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideBinding bind(View rootView) {
        int id = R.id.tv_guide;
        TextView enterButton = rootView.findViewById(id);
        if (enterButton != null) {
            id = R.id.vp_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager != null) {
                return new GuideBinding((RelativeLayout) rootView, enterButton, viewPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
