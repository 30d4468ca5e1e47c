/*
 * A subscriber that passes its cache token and mode to the base class and discards every delivered
 * bean.
 */
package app.network;

import com.nortaza.caizhantong.http.DataBean;

public final class NoOpCallback extends BeanSubscriber {

	@Override
	public final void deliver(DataBean dataBean) {
	}

	public NoOpCallback(final String cacheToken, final int mode) {
		super(cacheToken, mode);
	}
}
