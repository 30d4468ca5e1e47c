package app.additem;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemEntity;

import java.util.ArrayList;

/**
 * Shows the typed entries of one list of the add-item model, one ball per entry, the digits typed
 * so far as its text.
 */
abstract class NumberEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int background;

    NumberEntryAdapter(int background) {
        this.background = background;
    }

    abstract ArrayList entries();

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return entries().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView ball = new TextView(parent.getContext());
        int size = (int) (34 * parent.getResources().getDisplayMetrics().density + 0.5f);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 10, size / 10, size / 10, size / 10);
        ball.setLayoutParams(params);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(0xFFFFFFFF);
        ball.setTextSize(14f);
        ball.setBackgroundResource(background);
        return new RecyclerView.ViewHolder(ball) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DaLeTouAddItemEntity entry = (DaLeTouAddItemEntity) entries().get(position);
        ((TextView) holder.itemView).setText(entry.getOne() + entry.getTwo());
    }
}
