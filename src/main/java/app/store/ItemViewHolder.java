/*
 * RecyclerView view holder for one list row that keeps references to the row's title, checkbox,
 * phone, group and time views, so binding code can set them without searching the layout.
 */
package app.store;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView groupView;
    public final TextView phoneView;
    public final TextView timeView;
    public final TextView titleView;

    /**
     * Every view is supplied by the caller; none is looked up here.
     */
    public ItemViewHolder(LinearLayout root, TextView title, CheckBox check, TextView phone, TextView group, TextView time) {
        super(root);
        this.titleView = title;
        this.checkBox = check;
        this.phoneView = phone;
        this.groupView = group;
        this.timeView = time;
    }
}
