/*
 * Handles the two buttons of the change-account screen. Kind 0 closes the screen. Any other kind
 * checks the typed account and, if it passes, posts the activity's request parameters to the
 * change-account endpoint and observes the reply. InputLengthWatcher kind 0 fills that same map,
 * storing the typed text under new_account on every edit.
 */
package app.info.listeners;

import app.network.RequestHelper;
import app.store.FunctionDelegate;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;

import app.history.HistoryActivityCallback;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeAccountClickListener implements View.OnClickListener {
    public final ChangeAccountActivity activity;
    public final int kind;

    public ChangeAccountClickListener(ChangeAccountActivity changeAccountActivity, int i) {
        this.kind = i;
        this.activity = changeAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChangeAccountActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                String obj = activity.getBinding().etInput.getText().toString();
                Intrinsics.checkNotNullParameter(obj, "input");
                // Accepts 6 to 16 characters drawn from letters, digits, dot, underscore and
                // hyphen, the same rule InputLengthWatcher uses for its status icon. For example,
                // user.name1 (10 characters) passes, while ab_12 (5 characters) or any text
                // containing a space fails.
                if (!Pattern.matches("^[A-Za-z0-9._-]{6,16}$", obj)) {
                    // Invalid account format: the hint is shown from a background thread after a short delay
                    activity.scheduleLoadingHide();
                    new Thread(new ChangeAccountRunnable(activity, 0)).start();
                    return;
                }
                activity.scheduleLoadingHide();
                RequestHelper requestHelper = activity.getViewModel();
                TreeMap params = activity.getRequestParams();
                requestHelper.getClass();
                LiveData postRequest = RequestHelper.postRequest("/api/account/change_account", params);
                HistoryActivityCallback typeAdapter = new HistoryActivityCallback(activity, 2);
                // With the activity as lifecycle owner, LiveData delivers the reply only while the
                // activity is active and removes the observer when it is destroyed.
                postRequest.observe(activity, new FunctionDelegate(typeAdapter, 15));
                return;
        }
    }
}
