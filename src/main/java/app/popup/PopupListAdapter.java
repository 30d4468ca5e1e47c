package app.popup;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TransformFunction;

import java.util.ArrayList;

/**
 * Rows of the bottom list popup: one line of text each; a tap hands the row's index to
 * onItemClick.
 */
public final class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.RowHolder> {
    public final ArrayList<String> labels = new ArrayList<>();
    public TransformFunction onItemClick;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#1F2937"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText(this.labels.get(position));
        holder.text.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION && this.onItemClick != null) {
                this.onItemClick.invoke(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.labels.size();
    }
}
