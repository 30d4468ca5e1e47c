/*
 * Tells DiffUtil how an old and a new message list relate: list sizes and item identity come from
 * the MessageEntity lists, while content equality compares the matching entries of parallel
 * display-item lists.
 */
package app.message.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List oldMessages;
    public final ArrayList newMessages;
    public final Object oldDisplayItems;
    public final ArrayList newDisplayItems;

    public MessageDiffCallback(List oldMessages, ArrayList newMessages, List oldDisplayItems, ArrayList newDisplayItems) {
        this.oldMessages = oldMessages;
        this.newMessages = newMessages;
        this.oldDisplayItems = oldDisplayItems;
        this.newDisplayItems = newDisplayItems;
    }

    // Same contents when the rendered items at both positions are equal
    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // getOrNull lets an old position past the end of oldDisplayItems yield null, which differs
        // from any non-null new item; newDisplayItems uses get, so it needs an entry for every new
        // position.
        return Intrinsics.areEqual(CollectionsKt.getOrNull((List) this.oldDisplayItems, oldPosition), this.newDisplayItems.get(newPosition));
    }

    // Same item when both messages share an id
    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        List list = this.oldMessages;
        return ((MessageEntity) list.get(oldPosition)).getId() == ((MessageEntity) this.newMessages.get(newPosition)).getId();
    }

    @Override
    public final int getNewListSize() {
        return this.newMessages.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldMessages.size();
    }
}
