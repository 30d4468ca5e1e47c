/*
 * When a row is tapped, toggles whether its match id is in the activity's printedLines set. It
 * then refreshes that row's toggle label, the count label and the row background from the updated
 * set.
 */
package app.alvalia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.ViewHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

import java.util.Set;

public final class MatchPickClickListener implements View.OnClickListener {
    public final TraditionalFootballSplitActivity activity;
    public final long matchId;
    public final TextView pickedLabel;
    public final TextView countLabel;
    public final LinearLayout layout;

    public MatchPickClickListener(TraditionalFootballSplitActivity traditionalFootballSplitActivity, long matchId, TextView pickedLabel, TextView countLabel, LinearLayout linearLayout) {
        this.activity = traditionalFootballSplitActivity;
        this.matchId = matchId;
        this.pickedLabel = pickedLabel;
        this.countLabel = countLabel;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TraditionalFootballSplitActivity traditionalFootballSplitActivity = this.activity;
        Set set = traditionalFootballSplitActivity.printedLines;
        long matchId = this.matchId;
        // add returns false when the id is already present, and the id is then removed, so each
        // click flips membership.
        boolean add = set.add(matchId);
        Set printed = traditionalFootballSplitActivity.printedLines;
        if (!add) {
            printed.remove(matchId);
        }
        // The label comes from membership after the toggle, not from add's result, so it always
        // matches the set.
        String label = printed.contains(Long.valueOf(matchId)) ? "已打 · 取消" : "标为已打";
        this.pickedLabel.setText(label);
        // The count is the size of the whole shared set, so marking a third match shows 3 between
        // the two fixed strings, whichever row was tapped.
        String joinWithInt = ViewHelper.joinWithInt(printed.size(), "已打 ", " 单");
        this.countLabel.setText(joinWithInt);
        TraditionalFootballSplitActivity.styleLineBackground(this.layout, traditionalFootballSplitActivity, matchId);
    }
}
