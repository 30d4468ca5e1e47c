/*
 * Handles a tap on one betting option of a match on the home screen. It toggles the option through
 * LotteryCalc, adds the option's key to the item's selected keys or removes it, restyles the
 * tapped label and refreshes the summary. Every mode takes the same path.
 */
package app.alvalia;

import android.view.View;
import android.widget.TextView;

import app.text.HandicapPattern;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final AlvaLiaMatch first;
    public final LotteryOption second;
    public final MatchListItem selections;
    public final String itemKey;
    public final AlvaLiaHomeActivity hostActivity;
    public final TextView label;

    /**
     * Keeps the match, option, list item, key, activity and label exactly as given, so each tap
     * acts on the same option and label.
     */
    public SelectionClickListener(AlvaLiaMatch first, LotteryOption second, MatchListItem selections, String itemKey, AlvaLiaHomeActivity hostActivity, TextView label, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.selections = selections;
        this.itemKey = itemKey;
        this.hostActivity = hostActivity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        AlvaLiaHomeActivity hostActivity = this.hostActivity;
        TextView label = this.label;
        String itemKey = this.itemKey;
        MatchListItem selections = this.selections;
        LotteryOption second = this.second;
        AlvaLiaMatch first = this.first;
        switch (this.mode) {
            case 0: {
                HandicapPattern pattern = AlvaLiaHomeActivity.scorePattern;
                // The result of toggleOption is taken as the new selected state, and it drives
                // both the key collection and the label style so that the two stay in step.
                boolean selected = LotteryCalc.INSTANCE.toggleOption(first, second);
                if (selected) {
                    // Adding on select and removing on deselect keeps the item's keys matching the
                    // toggle result, using the key fixed at construction.
                    selections.selectedOptionKeys.add(itemKey);
                } else {
                    selections.selectedOptionKeys.remove(itemKey);
                }
                hostActivity.updateSelectionStyle(label, selected, false);
                // The summary refresh runs after the key update and the restyle, so it sees the
                // new selection.
                hostActivity.refreshSummary(null);
                return;
            }
            default: {
                HandicapPattern pattern = AlvaLiaHomeActivity.scorePattern;
                boolean selected = LotteryCalc.INSTANCE.toggleOption(first, second);
                if (selected) {
                    selections.selectedOptionKeys.add(itemKey);
                } else {
                    selections.selectedOptionKeys.remove(itemKey);
                }
                hostActivity.updateSelectionStyle(label, selected, false);
                hostActivity.refreshSummary(null);
                return;
            }
        }
    }
}
