/*
 * Row holder for the sessions list that keeps the inflated row binding and the owning adapter.
 */
package app.account.handler;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MessageItemBinding;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used when binding to give the row listener the adapter's revoke callback.
     */
    public final SessionsAdapter adapter;
    public final MessageItemBinding binding;

    public SessionViewHolder(SessionsAdapter sessionsAdapter, MessageItemBinding messageItemBinding) {
        super(messageItemBinding.root);
        this.adapter = sessionsAdapter;
        this.binding = messageItemBinding;
    }
}
