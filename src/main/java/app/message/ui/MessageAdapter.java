/*
 * A RecyclerView adapter that shows MessageEntity rows from its own backing list.
 * onCreateViewHolder inflates one row and wraps it in a MessageItemBinding held by a
 * MessageViewHolder. onBindViewHolder fills the title, body, type, relative time and read state
 * from the entity at that position and attaches a click listener carrying that entity. Stable IDs
 * come from each entity's id, so getItemId and the backing list must stay in step.
 */
package app.message.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.account.handler.RowClickListener;
import app.check.Intrinsics;
import databinding.MessageItemBinding;
import app.store2.AppUtils;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class MessageAdapter extends Adapter {
    public final MessageCenterActionCallback host;
    /**
     * Backing list read by position in getItemCount, getItemId and onBindViewHolder; every element
     * must be a MessageEntity or those casts fail.
     */
    public final ArrayList messages;
    public Object placeholder;

    public MessageAdapter(MessageCenterActionCallback messageCenterActionCallback) {
        this.host = messageCenterActionCallback;
        ArrayList mutableListOf = new ArrayList();
        this.messages = mutableListOf;
        this.placeholder = EmptyList.INSTANCE;
        // With stable IDs on, getItemId returns each entity's id, so two messages sharing an id
        // would be treated by RecyclerView as the same item.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int i) {
        return ((MessageEntity) this.messages.get(i)).getId();
    }

    @Override
    public final void onBindViewHolder(ViewHolder u02, int i) {
        int browseStatus;
        MessageViewHolder messageViewHolder = (MessageViewHolder) u02;
        Object obj = this.messages.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        MessageEntity messageEntity = (MessageEntity) obj;
        // 1 while the message is still unread
        if (messageEntity.getReadStatus() == 0) {
            browseStatus = 1;
        } else {
            browseStatus = 0;
        }
        MessageItemBinding binding = messageViewHolder.binding;
        TextView textView = binding.titleText;
        String title = messageEntity.getTitle();
        // A blank title falls back to the type name, so a message titled "   " shows the same text
        // as the type column.
        textView.setText((StringsKt.isBlank(title) ? messageEntity.typeName() : title));
        String content = messageEntity.getContent();
        TextView textView2 = binding.contentText;
        textView2.setText(content);
        binding.typeText.setText(messageEntity.typeName());
        // A creation time of 0 or less leaves the time column empty instead of formatting a bogus
        // date.
        String str = messageEntity.getCreateTime() > 0 ? AppUtils.formatRelativeDate(messageEntity.getCreateTime()) : "";
        TextView textView3 = binding.timeText;
        textView3.setText(str);
        String str2 = browseStatus != 0 ? "\u672a\u8bfb" : "\u5df2\u8bfb";
        TextView textView4 = binding.statusText;
        textView4.setText(str2);
        View view = binding.root;
        // Read and unread rows differ in status colour, and read rows are also dimmed to 74%
        // opacity below.
        textView4.setTextColor(view.getContext().getColor(browseStatus != 0 ? 2131035079 : 2131035081));
        view.setAlpha((browseStatus != 0 ? 1.0f : 0.74f));
        // A new listener is made on every bind so a recycled row always carries the entity it now
        // shows, not the one from its earlier position.
        view.setOnClickListener(new RowClickListener(messageViewHolder.adapter, 8, messageEntity));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427486, viewGroup, false);
        // i2 is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that missing ID.
        int i2 = 2131231733;
        TextView textView = (TextView) e_2.q(inflate, 2131231733);
        if (textView != null) {
            i2 = 2131231916;
            TextView textView2 = (TextView) e_2.q(inflate, 2131231916);
            if (textView2 != null) {
                i2 = 2131231952;
                TextView textView3 = (TextView) e_2.q(inflate, 2131231952);
                if (textView3 != null) {
                    i2 = 2131231960;
                    TextView textView4 = (TextView) e_2.q(inflate, 2131231960);
                    if (textView4 != null) {
                        i2 = 2131231972;
                        TextView textView5 = (TextView) e_2.q(inflate, 2131231972);
                        if (textView5 != null) {
                            MessageItemBinding binding = new MessageItemBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, textView5);
                            return new MessageViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent, which means the layout and this binding
        // code disagree.
        String str = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(str);
    }
}
