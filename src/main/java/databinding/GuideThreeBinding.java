package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nortaza.caizhantong.R;

/** View binding of layout guide_three: a guide page with no views looked up. */
public final class GuideThreeBinding {
    public final RelativeLayout rootView;

    public GuideThreeBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GuideThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guide_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideThreeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GuideThreeBinding((RelativeLayout) rootView);
    }
}
