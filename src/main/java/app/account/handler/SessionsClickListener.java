/*
 * Click handler for the sessions screen: kind 0 closes the screen and any other kind asks the
 * activity to request the session list again.
 */
package app.account.handler;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

public final class SessionsClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsClickListener(AccountSessionsActivity appCompatActivity, int i3) {
        this.kind = i3;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i3 = this.kind;
        AccountSessionsActivity accountSessionsActivity = this.activity;
        switch (i3) {
            case 0:
                accountSessionsActivity.finish();
                return;
            // Any non-zero kind lands here and reloads the list.
            default:
                accountSessionsActivity.requestSessions();
                return;
        }
    }
}
