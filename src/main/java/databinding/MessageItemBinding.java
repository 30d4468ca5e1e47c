package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * One row binding of five TextViews, shared by three row layouts that each name the views their own
 * way: session rows (item_session: badge, device, client, last active, action), message rows
 * (item_message: content, type, time, title, read status) and trend title rows (title, count, date,
 * status, action). The constructor takes the views in that order.
 */
public final class MessageItemBinding {
    public final LinearLayout root;
    public final LinearLayout rootView;

    // Session rows.
    public final TextView tvBadge;
    public final TextView tvDevice;
    public final TextView tvClient;
    public final TextView tvActive;
    public final TextView tvAction;

    // Message rows.
    public final TextView contentText;
    public final TextView typeText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView statusText;

    // Trend title rows.
    public final TextView titleView;
    public final TextView countView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView actionView;

    public MessageItemBinding(LinearLayout root, TextView first, TextView second, TextView third, TextView fourth, TextView fifth) {
        this.root = root;
        this.rootView = root;
        this.tvBadge = first;
        this.tvDevice = second;
        this.tvClient = third;
        this.tvActive = fourth;
        this.tvAction = fifth;
        this.contentText = first;
        this.typeText = second;
        this.timeText = third;
        this.titleText = fourth;
        this.statusText = fifth;
        this.titleView = first;
        this.countView = second;
        this.dateView = third;
        this.statusView = fourth;
        this.actionView = fifth;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates a message row (item_message). */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a message row (item_message). */
    public static MessageItemBinding bind(View rootView) {
        int[] ids = {R.id.tv_content, R.id.tv_info, R.id.tv_date, R.id.tv_title_text, R.id.tv_message_status};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new MessageItemBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4]);
    }
}
