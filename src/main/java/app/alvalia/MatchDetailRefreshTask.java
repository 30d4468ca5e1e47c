/*
 * Runnable that re-renders the match detail screen by calling renderMatchDetail() on the activity
 * it was built with. Modes 0 to 3 and any other value all reach that same call, so the mode does
 * not change what happens.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

import kotlin.text.Regex;

public final class MatchDetailRefreshTask implements Runnable {
    public final int mode;
    public final AlvaLiaMatchDetailActivity activity;

    public MatchDetailRefreshTask(AlvaLiaMatchDetailActivity alvaLiaMatchDetailActivity, int i) {
        this.mode = i;
        this.activity = alvaLiaMatchDetailActivity;
    }

    @Override
    public final void run() {
        // The call takes no arguments, so what gets drawn comes from the activity's state when
        // run() executes, not from when the task was created.
        AlvaLiaMatchDetailActivity alvaLiaMatchDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                Regex pattern = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                alvaLiaMatchDetailActivity.renderMatchDetail();
                break;
            case 1:
                Regex pattern2 = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                alvaLiaMatchDetailActivity.renderMatchDetail();
                break;
            case 2:
                Regex pattern3 = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                alvaLiaMatchDetailActivity.renderMatchDetail();
                break;
            case 3:
                Regex pattern4 = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                alvaLiaMatchDetailActivity.renderMatchDetail();
                break;
            default:
                Regex pattern5 = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                alvaLiaMatchDetailActivity.renderMatchDetail();
                break;
        }
    }
}
