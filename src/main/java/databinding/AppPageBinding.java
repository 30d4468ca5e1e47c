package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_app_page: the static information pages of AppPageActivity (title,
 * subtitle, a container the sections or cards are drawn into, and the notice line).
 */
public final class AppPageBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout sectionContainer;
    public final TextView noticeView;
    public final View statusBarView;

    public AppPageBinding(LinearLayout root, ImageView backButton, TextView titleView, TextView subtitleView, LinearLayout sectionContainer, TextView noticeView, View statusBarView) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.sectionContainer = sectionContainer;
        this.noticeView = noticeView;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AppPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppPageBinding bind(View rootView) {
        int[] ids = {R.id.iv_back, R.id.tv_app_page_title, R.id.tv_app_page_subtitle, R.id.ll_app_page_sections, R.id.tv_app_page_notice, R.id.view_status_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new AppPageBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (LinearLayout) views[3], (TextView) views[4], views[5]);
    }
}
