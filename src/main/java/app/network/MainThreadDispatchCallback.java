/*
 * Delivers each DataBean into a MutableLiveData, choosing the call by the current thread.
 */
package app.network;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.check.Intrinsics;

import com.nortaza.caizhantong.http.DataBean;

public final class MainThreadDispatchCallback extends BeanSubscriber {
	public final MutableLiveData liveData;

	@Override
	public final void deliver(DataBean dataBean) {
		// setValue is only allowed on the main thread and updates observers at once. From any
		// other thread, postValue hands the bean to the main thread, and several posts made before
		// dispatch collapse to the last one.
		boolean mostLooper = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
		MutableLiveData mutableLiveData = this.liveData;
		if (mostLooper) {
			mutableLiveData.setValue(dataBean);
		} else {
			mutableLiveData.postValue(dataBean);
		}
	}

	public MainThreadDispatchCallback(final String token, final MutableLiveData liveData) {
		super(true, token);
		this.liveData = liveData;
	}
}
