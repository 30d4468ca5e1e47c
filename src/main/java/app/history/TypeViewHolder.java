/*
 * Keeps one row's binding and passes its root LinearLayout to RecyclerView as the item view, so
 * binds reach the row's text views directly.
 */
package app.history;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.constraint.HistoryRecordItemBinding;

public final class TypeViewHolder extends RecyclerView.ViewHolder {
    public final HistoryRecordItemBinding binding;

    public TypeViewHolder(HistoryRecordItemBinding historyRecordItemBinding) {
        super((LinearLayout) historyRecordItemBinding.root);
        this.binding = historyRecordItemBinding;
    }
}
