/*
 * Handles the result of one step of the sequence run by MerchantCache.uploadChunks. A bean with
 * code 0 records the current index in triedCodes and starts the next step. A missing or non-zero
 * code ends the sequence by posting the bean to result.
 */
package app.network;

import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import app.store.ResultCallbackHandler;

import androidx.lifecycle.MutableLiveData;

import com.nortaza.caizhantong.http.DataBean;

import java.io.File;
import java.util.LinkedHashSet;

public final class RetryCallback implements TransformFunction {
    public final File cacheFile;
    public final File cacheDir;
    /**
     * A shared holder of the current index. It is read here but never changed; the next index is
     * passed on as element + 1.
     */
    public final Ref.IntRef attempt;
    public final MutableLiveData result;
    public final int retryCount;
    /**
     * Holds the indexes already handled. As a LinkedHashSet it ignores repeats and keeps insertion
     * order.
     */
    public final LinkedHashSet triedCodes;
    public final int maxRetries;
    public final ResultCallbackHandler onFinished;
    public final String url;

    public RetryCallback(
            File file,
            MutableLiveData mutableLiveData,
            LinkedHashSet linkedHashSet,
            Ref.IntRef attempt,
            File file2,
            String str,
            int i,
            int i2,
            ResultCallbackHandler onFinished) {
        this.cacheFile = file;
        this.result = mutableLiveData;
        this.triedCodes = linkedHashSet;
        this.attempt = attempt;
        this.cacheDir = file2;
        this.url = str;
        this.retryCount = i;
        this.maxRetries = i2;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean dataBean = (DataBean) obj;
        Intrinsics.checkNotNullParameter(dataBean, "bean");
        // Deleted before the code is checked, so the file is gone whether the sequence continues
        // or ends. The boolean returned by delete is ignored.
        this.cacheFile.delete();
        Integer code = dataBean.getCode();
        MutableLiveData liveData = this.result;
        if (code == null || code != 0) {
            liveData.postValue(dataBean);
        } else {
            this.triedCodes.add(this.attempt.element);
            MerchantCache merchantCache = MerchantCache.LEGACY_STORE;
            // The next attempt gets attempt.element + 1 and the same result and onFinished, so the
            // final outcome reaches the original LiveData.
            merchantCache.uploadChunks(this.cacheDir, this.url, this.retryCount, this.maxRetries, this.triedCodes, this.attempt.element + 1, this.result, this.onFinished);
        }
        return Unit.INSTANCE;
    }
}
