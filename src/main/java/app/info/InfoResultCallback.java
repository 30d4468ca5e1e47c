package app.info;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Replies for the profile tab. Kind 0: the unread message count shows on the badge ("99+" above
 * 99), hidden at 0 or on failure. Kind 1: the store entry shows when the account owns a store.
 */
public final class InfoResultCallback implements C5.l_2 {
    public final InfoFragment fragment;
    public final int kind;

    public InfoResultCallback(InfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean bean = (DataBean) obj;
        Integer code = bean.getCode();
        JSONObject data = bean.getData();
        boolean ok = code != null && code.intValue() == 0 && data != null;
        InfoFragment fragment = this.fragment;
        if (this.kind == 0) {
            int unread = ok ? data.optInt("unreadCount", 0) : 0;
            if (unread > 0) {
                fragment.getBinding().txtInfoMessageBadge.setText(unread > 99 ? "99+" : String.valueOf(unread));
                fragment.getBinding().txtInfoMessageBadge.setVisibility(0);
            } else {
                fragment.getBinding().txtInfoMessageBadge.setVisibility(8);
            }
        } else {
            boolean owner = ok && data.optBoolean("isOwner", false);
            fragment.getBinding().viewStoreContext.setVisibility(owner ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
