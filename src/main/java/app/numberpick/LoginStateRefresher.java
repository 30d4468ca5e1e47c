/*
 * Clears one of the history activity's loading flags and redraws, but only if the request it
 * belongs to is still current. Tag 0 clears numberLoading, and any other tag clears sportsLoading.
 * The generation and TOKEN checks match those in HistoryLoadCallback, though without the owner
 * check, so an outcome from an older load or another session leaves the screen untouched.
 */
package app.numberpick;

import app.callbacks.ResultSupplier;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateRefresher implements ResultSupplier {
    public final String token;
    public final NumberPickHistoryActivity numberPickHistoryActivity;
    public final int tag;
    public final int generation;

    public LoginStateRefresher(int generation, NumberPickHistoryActivity numberPickHistoryActivity, String token, int tag) {
        this.tag = tag;
        this.generation = generation;
        this.numberPickHistoryActivity = numberPickHistoryActivity;
        this.token = token;
    }

    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0:
                // Compared with the generation captured at construction; any newer load turns this
                // call into a no-op.
                if (this.generation == this.numberPickHistoryActivity.loadGeneration) {
                    LoginState loginState = LoginState.ISLOGIN;
                    // areEqual accepts null on either side, and two nulls count as equal.
                    if (Intrinsics.areEqual(this.token, PrefsStore.getString("TOKEN"))) {
                        this.numberPickHistoryActivity.numberLoading = false;
                        this.numberPickHistoryActivity.renderContent();
                    }
                }
                return unit;
            default:
                if (this.generation == this.numberPickHistoryActivity.loadGeneration) {
                    LoginState loginState = LoginState.ISLOGIN;
                    if (Intrinsics.areEqual(this.token, PrefsStore.getString("TOKEN"))) {
                        this.numberPickHistoryActivity.sportsLoading = false;
                        this.numberPickHistoryActivity.renderContent();
                    }
                }
                return unit;
        }
    }
}
