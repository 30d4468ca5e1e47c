/*
 * Runs one of several actions for the auto-draw post screen, picked by mode, and returns the
 * result to a ResultSupplier caller. Mode 0 inflates the screen's view binding, modes 1 and 2
 * reload the configuration, and any other mode starts a retry request. A retry changes the
 * activity's requestId, loading flag and content state.
 */
package app.store;

import app.account.ViewUtil;
import kotlin.Unit;
import databinding.StoreAutoDrawPostBinding;
import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;

public final class StoreAutoDrawPostSupplier implements ResultSupplier {
    /**
     * Selects the branch in getResult; values 3 and above all take the retry branch.
     */
    public final int mode;
    public final StoreAutoDrawPostActivity activity;

    public StoreAutoDrawPostSupplier(StoreAutoDrawPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every mode except 0 returns Unit, so callers that expect the binding must use mode 0.
     */
    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        StoreAutoDrawPostActivity storeAutoDrawPostActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                return StoreAutoDrawPostBinding.inflate(storeAutoDrawPostActivity.getLayoutInflater());
            }
            case 1: {
                int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                storeAutoDrawPostActivity.loadConfig();
                return unit;
            }
            case 2: {
                int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                storeAutoDrawPostActivity.loadConfig();
                return unit;
            }
            default: {
                // Retry only once settings are verified and no request is running.
                if (storeAutoDrawPostActivity.settingsVerified && !storeAutoDrawPostActivity.loading) {
                    String key = StoreAutoDrawPostActivity.sessionKey();
                    // A new id is taken for each retry and handed to the callback with the session
                    // key. Example: requestId 4 becomes 5, and the callback is built with 5.
                    int next = storeAutoDrawPostActivity.requestId + 1;
                    storeAutoDrawPostActivity.requestId = next;
                    // Setting loading before the request starts makes a second call a no-op until
                    // loading is reset.
                    storeAutoDrawPostActivity.loading = true;
                    storeAutoDrawPostActivity.setContentEnabled(false);
                    androidx.lifecycle.LiveData liveData = ViewUtil.createViewModel(storeAutoDrawPostActivity.getApiClient(), "/api/store/post/auto-draw/retry");
                    RetryCallback retryCallback = new RetryCallback(storeAutoDrawPostActivity, key, next, 0);
                    // The activity is the lifecycle owner, so LiveData stops delivering to this
                    // observer once the activity is destroyed.
                    liveData.observe(storeAutoDrawPostActivity, new FunctionObserver(retryCallback, 4));
                }
                return unit;
            }
        }
    }
}
