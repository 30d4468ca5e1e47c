package app.history;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.u0_2;

import app.constraint.HistoryRecordItemBinding;

public final class HistoryRecordViewHolder extends u0_2 {
    public final HistoryRecordItemBinding binding;

    public HistoryRecordViewHolder(HistoryRecordItemBinding historyRecordItemBinding) {
        // The item root must be a LinearLayout; the binding is kept so binding code can reach the
        // item views.
        super((LinearLayout) historyRecordItemBinding.root);
        this.binding = historyRecordItemBinding;
    }
}
