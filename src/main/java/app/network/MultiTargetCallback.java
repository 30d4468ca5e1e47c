/*
 * Routes each delivered DataBean to one of three targets. kind records which constructor ran, and
 * so which cast deliver may apply.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.TransformFunction;
import app.store.HistoryLoader;

import com.nortaza.caizhantong.http.DataBean;

public final class MultiTargetCallback extends BeanSubscriber {

	/**
	 * Its type follows kind: 0 is a HistoryLoader, 1 a TransformFunction, 2 a MutableLiveData.
	 * Only the constructors set the pair, so the cast in deliver always matches.
	 */
	public final Object target;

	public final int kind;

	@Override
	public final void deliver(DataBean dataBean) {
        switch (this.kind) {
            case 0:
                ((HistoryLoader) this.target).invoke(dataBean);
                break;

            case 1:
                ((TransformFunction) this.target).invoke(dataBean);
                break;

            // Kind 2 uses postValue, so delivery may come from any thread.
            default:
                ((MutableLiveData) this.target).postValue(dataBean);
                break;
        }
	}

	public MultiTargetCallback(final TransformFunction adapterCallback) {
		super(null, 2);
        this.kind = 1;
        this.target = adapterCallback;
	}

    public MultiTargetCallback(final String cacheToken, final MutableLiveData mutableLiveData) {
        super(cacheToken, 1);
        this.kind = 2;
        this.target = mutableLiveData;
    }

	public MultiTargetCallback(final HistoryLoader loadSubscriber) {
		super(null, 3);
		this.kind = 0;
		this.target = loadSubscriber;
	}
}
