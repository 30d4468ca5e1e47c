/*
 * Routes one callback value into MessageCenterActivity, with kind choosing what the value means:
 * kind 0 treats it as a tapped MessageEntity and opens it, and any other kind treats it as the
 * DataBean reply to the read-all request, which on success marks every loaded message read and
 * refilters the list.
 */
package app.message.ui;

import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCenterActionCallback implements C5.l_2 {
    public final int kind;
    public final MessageCenterActivity activity;

    public MessageCenterActionCallback(MessageCenterActivity messageCenterActivity, int kind) {
        this.kind = kind;
        this.activity = messageCenterActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MessageCenterActivity messageCenterActivity = this.activity;
        // kind is fixed at construction; the list adapter is given kind 0 and the read-all
        // observer kind 1, and every value other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                MessageEntity messageEntity = (MessageEntity) value;
                Intrinsics.checkNotNullParameter(messageEntity, "item");
                messageCenterActivity.openMessage(messageEntity);
                break;
            default:
                DataBean dataBean = (DataBean) value;
                Integer code = dataBean.getCode();
                // A null code counts as failure, so the server message is shown and no local read
                // state changes.
                if (code != null && code.intValue() == 0) {
                    Iterator it = messageCenterActivity.messages.iterator();
                    while (it.hasNext()) {
                        ((MessageEntity) it.next()).setReadStatus(1);
                    }
                    messageCenterActivity.applyFilter();
                    ToastUtil.showToast("已全部标记为已读");
                } else {
                    ToastUtil.showToast(dataBean.getMsg());
                }
                break;
        }
        return unit;
    }
}
