package app.store;

import android.widget.Spinner;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Adds (mode 0) or removes (any other mode) the selected user keys for the group picked in the
 * spinner.
 */
public final class AudienceMemberAction implements C5.a_2 {
    public final StoreOwnerToolActivity activity;
    public final AudienceData selection;
    public final Spinner spinner;
    public final int mode;

    public AudienceMemberAction(StoreOwnerToolActivity activity, AudienceData selection, Spinner spinner, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.selection = selection;
        this.spinner = spinner;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        StoreOwnerToolActivity activity = this.activity;
        AudienceData data = this.selection;
        Spinner spinner = this.spinner;
        switch (this.mode) {
            case 0: {
                List labels = StoreOwnerToolActivity.featureLabels;
                // The spinner position indexes data.groups directly. Spinner items must be in the
                // same order as groups, and an item must be selected.
                activity.updateAudienceMember(((AudienceGroup2) data.groups.get(spinner.getSelectedItemPosition())).id, "add", CollectionsKt.toList(activity.selectedUserKeys), true, null);
                break;
            }
            default: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.updateAudienceMember(((AudienceGroup2) data.groups.get(spinner.getSelectedItemPosition())).id, "remove", CollectionsKt.toList(activity.selectedUserKeys), true, null);
                break;
            }
        }
        return unit;
    }
}
