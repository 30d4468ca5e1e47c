/*
 * One-shot observer that takes a DataBean from a MutableLiveData and hands it to the callback only
 * while the view model is not disposed and its session is current.
 */
package app.store;

import app.merchant.trend.SwitchCallback;
import com.nortaza.caizhantong.http.DataBean;

/**
 * Runs once per delivered value. observers is updated before the disposed check, so this
 * happens even after the view model is cleared.
 */
public final class LoginStateObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MutableLiveData liveData;
    public final StoreOwnerViewModel viewModel;
    public final app.callbacks.TransformFunction callback;

    public LoginStateObserver(androidx.lifecycle.MutableLiveData liveData, StoreOwnerViewModel viewModel, app.callbacks.TransformFunction callback) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        DataBean bean = (DataBean) value;
        // Removing itself first means later values on the same LiveData never reach this observer.
        this.liveData.removeObserver(this);
        StoreOwnerViewModel viewModel = this.viewModel;
        kotlin.collections.CollectionsKt.removeAll((java.util.List) viewModel.observers, (kotlin.jvm.functions.Function1) new SwitchCallback(5, this));
        if (viewModel.disposed) {
            return;
        }

        // On a changed session the loading, upload, saving and refresh flags are cleared, an error
        // message is set and the callback is skipped, so data from the old login is not applied.
        if (!viewModel.isSessionCurrent()) {
            viewModel.loadingContext = false;
            viewModel.avatarUploading = false;
            viewModel.saving = false;
            viewModel.refreshPending = false;
            viewModel.errorMessage = "登录状态已变化，请返回后重新进入";
            viewModel.bumpRequestCounter();
            return;
        }

        this.callback.invoke(bean);
    }
}
