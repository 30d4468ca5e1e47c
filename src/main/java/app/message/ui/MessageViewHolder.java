/*
 * Holds one message row: the item binding's root becomes the holder's view, and the owning adapter
 * is kept alongside the binding.
 */
package app.message.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import databinding.MessageItemBinding;

public final class MessageViewHolder extends ViewHolder {
    public final MessageAdapter adapter;
    public final MessageItemBinding binding;

    public MessageViewHolder(MessageAdapter adapter, MessageItemBinding messageItemBinding) {
        super(messageItemBinding.root);
        this.adapter = adapter;
        this.binding = messageItemBinding;
    }
}
