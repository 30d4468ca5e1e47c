/*
 * Serves as the click handler for the message center's buttons, with kind picking the action:
 * close the screen, reload the list, mark all messages read, or switch the active MessageFilter.
 * Filter changes only set the activity's filter field and then call applyFilter.
 */
package app.message.ui;

import app.account.ViewUtil;
import app.callback.ObserverWrapper;
import app.util.ToastUtil;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.ArrayList;

public final class MessageCenterClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageCenterActivity activity;

    public MessageCenterClickListener(MessageCenterActivity messageCenterActivity, int kind) {
        this.kind = kind;
        this.activity = messageCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        MessageCenterActivity messageCenterActivity = this.activity;
        // Kinds 0 to 5 are listed; every other value selects the unread filter.
        switch (this.kind) {
            case 0:
                messageCenterActivity.finish();
                return;
            case 1:
                messageCenterActivity.loadMessages();
                return;
            case 2:
                ArrayList arrayList = messageCenterActivity.messages;
                // The read-all request is sent only if at least one message has read status 0; the
                // loop returns right after observing the first one, so one request goes out per
                // click.
                if (arrayList != null && !arrayList.isEmpty()) {
                    for (Object item : arrayList) {
                        if (((MessageEntity) item).getReadStatus() == 0) {
                            LiveData liveData = ViewUtil.createViewModel(messageCenterActivity.getViewModel(), "/api/message/read_all");
                            // Its reply goes to MessageCenterActionCallback kind 1, which marks
                            // the loaded messages read on success.
                            liveData.observe(messageCenterActivity, new ObserverWrapper(new MessageCenterActionCallback(messageCenterActivity, 1), 24));
                            return;
                        }
                    }
                }
                // Reached for an empty list or when no message is unread.
                ToastUtil.showToast("当前没有未读消息");
                return;
            case 3:
                messageCenterActivity.filter = MessageFilter.ALL;
                messageCenterActivity.applyFilter();
                return;
            case 4:
                messageCenterActivity.filter = MessageFilter.BROADCAST;
                messageCenterActivity.applyFilter();
                return;
            case 5:
                messageCenterActivity.filter = MessageFilter.PERSONAL;
                messageCenterActivity.applyFilter();
                return;
            default:
                messageCenterActivity.filter = MessageFilter.UNREAD;
                messageCenterActivity.applyFilter();
                return;
        }
    }
}
