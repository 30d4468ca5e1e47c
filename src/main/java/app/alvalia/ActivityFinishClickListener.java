/*
 * Click handler that closes the AlvaLiaMatchDetailActivity passed to its constructor. The mode 0
 * branch and the default branch both call finish() on it, so every mode ends the screen the same
 * way.
 */
package app.alvalia;

import android.app.Activity;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import kotlin.text.Regex;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final int mode;

    public final AlvaLiaMatchDetailActivity activity;

    public ActivityFinishClickListener(AlvaLiaMatchDetailActivity alvaLiaMatchDetailActivity, int i) {
        this.mode = i;
        this.activity = alvaLiaMatchDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                Regex pattern = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                // finish() returns at once, and Android runs the activity's teardown callbacks
                // later.
                activity.finish();
                break;
            default:
                Regex pattern2 = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                activity.finish();
                break;
        }
    }
}
