/*
 * Deferred actions bound to an activity and an id, run through ResultSupplier.getResult. Kinds 0
 * and 1 move a TraditionalFootballSplitActivity one page back or forward from id. Any other kind
 * sends an unsubscribe request for id from a SportsResultHistoryActivity and reports the response
 * through StopReminderCallback. The activity must have the type its kind expects, or the cast
 * throws.
 */
package app.alvalia;

import app.base.BaseActivity;
import app.callbacks.ResultSupplier;
import app.network.RequestHelper;
import kotlin.Unit;
import app.store.FunctionObserver;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

import java.util.TreeMap;

public final class SportsTaskAction implements ResultSupplier {
    public final int kind;
    public final BaseActivity activity;
    public final long id;

    public SportsTaskAction(BaseActivity baseActivity, long id, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.id = id;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        long id = this.id;
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0:
                TraditionalFootballSplitActivity.changePage((TraditionalFootballSplitActivity) baseActivity, id, -1);
                return unit;
            case 1:
                TraditionalFootballSplitActivity.changePage((TraditionalFootballSplitActivity) baseActivity, id, 1);
                return unit;
            default:
                int defaultTab = SportsResultHistoryActivity.DEFAULT_TAB;
                SportsResultHistoryActivity sportsResultHistoryActivity = (SportsResultHistoryActivity) baseActivity;
                // The request is sent only for the owner and only when none is pending; the flag
                // is set before sending, so repeated taps do not send duplicates.
                if (sportsResultHistoryActivity.isOwnedByCurrentUser() && !sportsResultHistoryActivity.stopRequestPending) {
                    sportsResultHistoryActivity.stopRequestPending = true;
                    LoginState loginState = LoginState.ISLOGIN;
                    // The token is read now and handed to the callback together with id, so the
                    // callback gets the value from when the request was sent.
                    String token = PrefsStore.getString("TOKEN");
                    RequestHelper requestHelper = sportsResultHistoryActivity.getViewModel();
                    TreeMap map = new TreeMap();
                    map.put("id", String.valueOf(id));
                    requestHelper.getClass();
                    androidx.lifecycle.LiveData liveData = RequestHelper.postRequest("api/sports-result/unsubscribe", map);
                    StopReminderCallback stopReminderCallback = new StopReminderCallback(sportsResultHistoryActivity, token, id);
                    // Using the activity as the LiveData lifecycle owner ties delivery of the
                    // response to the activity's lifecycle.
                    liveData.observe(sportsResultHistoryActivity, new FunctionObserver(stopReminderCallback, 11));
                }
                // Returns true whether or not a request was sent.
                return Boolean.TRUE;
        }
    }
}
