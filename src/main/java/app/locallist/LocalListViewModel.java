package app.locallist;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.util.ArrayList;
import java.util.Arrays;

import app.account.handler.RowClickListener;
import app.callbacks.TransformFunction;
import app.insets.ListRefreshHandler;
import app.lottery2.DrawSchedule;

/**
 * Rows of the trend list settings: each game's name with a switch for showing it. The national
 * games (DrawSchedule.lotteryNames) are always shown, so their switch stays on and locked. A
 * switch change goes to listener, which keeps the list.
 */
public final class LocalListViewModel extends RecyclerView.Adapter<LocalListViewModel.RowHolder> {
    private final ArrayList items = new ArrayList();
    /** Told after a row's switch changes. */
    public ListRefreshHandler listener;
    /** Told when a row is tapped; null when rows only toggle. */
    public TransformFunction onItemClick;

    public final ArrayList getItems() {
        return items;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /** The items' show flags were changed from outside (all on / all off). */
    public final void onItemsUpdated() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(row, 16);
        row.setPadding(pad, dp(row, 12), pad, dp(row, 12));
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(15f);
        name.setTextColor(Color.parseColor("#1F2937"));
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
        SwitchCompat toggle = new SwitchCompat(parent.getContext());
        row.addView(toggle, new LinearLayout.LayoutParams(-2, -2));
        return new RowHolder(row, name, toggle);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final LocalListItemEntity item = (LocalListItemEntity) items.get(position);
        holder.name.setText(item.getName());
        boolean fixed = Arrays.asList(DrawSchedule.lotteryNames).contains(item.getName());
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(fixed || item.getShow());
        holder.toggle.setEnabled(!fixed);
        holder.toggle.setOnCheckedChangeListener((button, checked) -> {
            item.setShow(checked);
            if (listener != null) {
                listener.refresh();
            }
        });
        holder.itemView.setOnClickListener(new RowClickListener(this, 11, item));
    }

    private static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final SwitchCompat toggle;

        RowHolder(View itemView, TextView name, SwitchCompat toggle) {
            super(itemView);
            this.name = name;
            this.toggle = toggle;
        }
    }
}
