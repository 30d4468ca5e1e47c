package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_message_center (2131427393); MessageCenterViewFactory inflates
 * it and hands the views over in this order.
 */
public final class ActivityMessageCenterBinding {
    public final LinearLayout root;

    public final ImageView backView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView markAllButton;
    public final TextView refreshButton;
    public final TextView titleText;
    public final TextView tabAll;
    public final TextView tabBroadcast;
    public final TextView tabPersonal;
    public final TextView tabUnread;
    public final View statusBarView;

    public ActivityMessageCenterBinding(LinearLayout root, ImageView backView, RecyclerView recyclerView, TextView emptyText, TextView markAllButton, TextView refreshButton, TextView titleText, TextView tabAll, TextView tabBroadcast, TextView tabPersonal, TextView tabUnread, View statusBarView) {
        this.root = root;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.markAllButton = markAllButton;
        this.refreshButton = refreshButton;
        this.titleText = titleText;
        this.tabAll = tabAll;
        this.tabBroadcast = tabBroadcast;
        this.tabPersonal = tabPersonal;
        this.tabUnread = tabUnread;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageCenterBinding bind(View rootView) {
        int[] ids = {R.id.iv_back, R.id.ll_message_center, R.id.rv_list, R.id.tv_toolbar_title, R.id.tv_message_center_1,
                R.id.tv_message_center_2, R.id.tv_list_empty, R.id.tv_list_hint, R.id.tv_message_center_3,
                R.id.tv_message_center_4, R.id.tv_message_center_5, R.id.tv_message_center_6, R.id.view_status_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityMessageCenterBinding((LinearLayout) rootView, (ImageView) views[0], (RecyclerView) views[2],
                (TextView) views[3], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8],
                (TextView) views[9], (TextView) views[10], (TextView) views[11], views[12]);
    }
}
