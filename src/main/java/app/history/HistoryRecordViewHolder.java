/*
 * Row holder whose item view is the binding's root LinearLayout; the adapter reaches the row's
 * views through binding when it binds a record.
 */
package app.history;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.constraint.HistoryRecordItemBinding;

public final class HistoryRecordViewHolder extends ViewHolder {
    public final HistoryRecordItemBinding binding;

    public HistoryRecordViewHolder(HistoryRecordItemBinding historyRecordItemBinding) {
        super((LinearLayout) historyRecordItemBinding.root);
        this.binding = historyRecordItemBinding;
    }
}
