package app.network;

import com.nortaza.caizhantong.http.DataBean;

/**
 * Hands each response, as a DataBean, to one callback. No login is required and no token is
 * checked, so the callback also sees answers that arrive after a logout.
 */
public final class CallbackObserver extends BeanSubscriber {
    public final C5.l_2 callback;

    public CallbackObserver(C5.l_2 callback) {
        super(false, null);
        this.callback = callback;
    }

    @Override
    public final void deliver(DataBean dataBean) {
        this.callback.invoke(dataBean);
    }
}
