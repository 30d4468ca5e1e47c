/*
 * Runs paging and selection actions for the audience list held by an activity: mode 0 loads the
 * previous page, mode 1 the next page, and the two-argument constructor's mode 2, or any value
 * other than 0 and 1, selects every user on the current page. Both page changes clear the
 * selection before loading.
 */
package app.store;

import app.callbacks.ResultSupplier;
import kotlin.Unit;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

/** Audience page actions: previous page, next page, or select every user on the current page. */
public final class StoreOwnerToolTask4 implements ResultSupplier {
    public final int mode;
    public final StoreOwnerToolActivity activity;
    public final AudienceData state;

    public StoreOwnerToolTask4(StoreOwnerToolActivity activity, AudienceData state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
    }

    public StoreOwnerToolTask4(AudienceData state, StoreOwnerToolActivity activity) {
        this.mode = 2;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        StoreOwnerToolActivity activity = this.activity;
        AudienceData state = this.state;
        switch (this.mode) {
            case 0:
                activity.selectedUserKeys.clear();
                // The page never drops below 1: with userPage 1 the computed 0 is raised to 1, so
                // the first page is reloaded rather than page 0 being requested.
                int prevPage = state.userPage - 1;
                if (prevPage < 1) {
                    prevPage = 1;
                }
                activity.loadAudiencePage(prevPage);
                return unit;
            case 1:
                activity.selectedUserKeys.clear();
                activity.loadAudiencePage(state.userPage + 1);
                return unit;
            default:
                // Keys are added to the existing selection set rather than replacing it, then the
                // page is redrawn to show the ticks.
                for (AudienceUserDetail user : (java.util.List<AudienceUserDetail>) state.users) {
                    activity.selectedUserKeys.add(user.audienceKey);
                }
                activity.showAudiencePage();
                return unit;
        }
    }
}
