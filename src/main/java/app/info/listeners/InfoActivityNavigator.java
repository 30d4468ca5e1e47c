/*
 * Maps a kind to one action on the info screen when a() is called. Kind 0 opens the nickname
 * editor, kind 1 reloads the account info, kind 2 opens the account editor, and any other kind
 * opens the update list.
 */
package app.info.listeners;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

import kotlin.Unit;

public final class InfoActivityNavigator implements C5.a_2 {
    public final InfoActivity activity;
    public final int kind;

    public InfoActivityNavigator(InfoActivity infoActivity, int i) {
        this.kind = i;
        this.activity = infoActivity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        InfoActivity activity = this.activity;
        switch (i) {
            case 0:
                // Screens are opened through the activity's startActivityWithLogin rather than a
                // plain start, and a() returns Unit whichever branch runs.
                activity.startActivityWithLogin(ChangeNickNameActivity.class);
                return unit;
            case 1:
                activity.loadAccountInfo(false);
                return unit;
            case 2:
                activity.startActivityWithLogin(ChangeAccountActivity.class);
                return unit;
            default:
                activity.startActivityWithLogin(AccountInfoUpdateListActivity.class);
                return unit;
        }
    }
}
