/*
 * Click handler for the football home screen whose action is chosen by the integer id given at
 * construction: id 0 closes the activity, and any other id opens the model info screen through the
 * activity's startActivityDirect helper.
 */
package app.football;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

public final class FootballHomeClickListener implements View.OnClickListener {
    public final int id;
    public final FootballHomeActivity activity;

    public FootballHomeClickListener(FootballHomeActivity footballHomeActivity, int i) {
        this.id = i;
        this.activity = footballHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FootballHomeActivity fthis = this.activity;
        // Only 0 is matched explicitly; every other value, negatives included, takes the default
        // branch.
        switch (id) {
            case 0: {
                int i = FootballHomeActivity.PAGE_CODE;
                fthis.finish();
                break;
            }
            default: {
                int i = FootballHomeActivity.PAGE_CODE;
                fthis.startActivityDirect(FootballModelInfoActivity.class);
                break;
            }
        }
    }
}
