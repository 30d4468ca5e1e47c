package I0;

import androidx.lifecycle.Observer;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

/** Redraws the number-pick history when the login state it observes is delivered or changes. */
public final class StateObserver implements Observer {
    public final NumberPickHistoryActivity activity;

    public StateObserver(NumberPickHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object loggedIn) {
        activity.renderContent();
    }
}
