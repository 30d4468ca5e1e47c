/*
 * Saves the store owner's home configuration on the activity when getResult runs, collecting each
 * setting from the activity's getters and ownerData. The mode only decides where the held list
 * goes. In mode 1 it is passed as the section list and the features are rebuilt by
 * buildFeatureList. In every other mode it is merged into the feature order by mergeFeatureOrder,
 * and the sections come from buildSectionList. getResult returns Unit, and any exception from
 * saveHomeConfig propagates to the caller.
 */
package app.store;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import kotlin.Unit;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;

public final class StoreOwnerLoadAction implements ResultSupplier {
    /**
     * 1 treats list as the section list; 0 and every other value treat it as a feature order to
     * merge.
     */
    public final int mode;

    public final StoreOwnerToolActivity activity;

    public final ArrayList list;

    public StoreOwnerLoadAction(StoreOwnerToolActivity storeOwnerToolActivity, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.activity = storeOwnerToolActivity;
        this.list = arrayList;
    }

    /**
     * Each call saves again with the activity's current values, so repeated calls write the latest
     * state rather than a snapshot taken at construction.
     */
    @Override
    public final Object getResult() {
        ArrayList arrayList = this.list;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                List toolLabels = StoreOwnerToolActivity.TOOL_LABELS;
                StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
                String decorTitle = storeOwnerToolActivity.getDecorTitle();
                String welcomeText = storeOwnerToolActivity.getWelcomeText();
                String layoutName = storeOwnerToolActivity.getLayoutName();
                String businessStart = storeOwnerToolActivity.getBusinessStart();
                String businessEnd = storeOwnerToolActivity.getBusinessEnd();
                ArrayList mergeFeatureOrder = storeOwnerToolActivity.mergeFeatureOrder(arrayList);
                String businessMode = storeOwnerToolActivity.getBusinessMode();
                String temporaryClosedUntil = storeOwnerToolActivity.getTemporaryClosedUntil();
                // optString yields an empty string when temporaryClosedReason is missing from
                // ownerData.
                String optString = storeOwnerToolActivity.ownerData.optString("temporaryClosedReason");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                // The four visibility flags default to true when ownerData lacks them; argument
                // order must match saveHomeConfig's parameter list, since most neighbours share
                // the String type and a swap would still compile.
                storeOwnerToolActivity.saveHomeConfig(decorTitle, welcomeText, layoutName, businessStart, businessEnd, mergeFeatureOrder, businessMode, temporaryClosedUntil, optString, storeOwnerToolActivity.buildSpecialDates(), storeOwnerToolActivity.ownerData.optBoolean("showAppDrawReminder", true), storeOwnerToolActivity.ownerData.optBoolean("showIdentity", true), storeOwnerToolActivity.ownerData.optBoolean("showServicePanel", true), storeOwnerToolActivity.ownerData.optBoolean("showTodayBoard", true), storeOwnerToolActivity.buildSectionList());
                return unit;
            case 1:
                List toolLabels2 = StoreOwnerToolActivity.TOOL_LABELS;
                StoreOwnerToolActivity storeOwnerToolActivity2 = this.activity;
                String decorTitle2 = storeOwnerToolActivity2.getDecorTitle();
                String welcomeText2 = storeOwnerToolActivity2.getWelcomeText();
                String layoutName2 = storeOwnerToolActivity2.getLayoutName();
                String businessStart2 = storeOwnerToolActivity2.getBusinessStart();
                String businessEnd2 = storeOwnerToolActivity2.getBusinessEnd();
                ArrayList buildFeatureList = storeOwnerToolActivity2.buildFeatureList();
                String businessMode2 = storeOwnerToolActivity2.getBusinessMode();
                String temporaryClosedUntil2 = storeOwnerToolActivity2.getTemporaryClosedUntil();
                String optString2 = storeOwnerToolActivity2.ownerData.optString("temporaryClosedReason");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                // Same call as mode 0, except that the features come from buildFeatureList and the
                // held list is passed last, as the sections.
                storeOwnerToolActivity2.saveHomeConfig(decorTitle2, welcomeText2, layoutName2, businessStart2, businessEnd2, buildFeatureList, businessMode2, temporaryClosedUntil2, optString2, storeOwnerToolActivity2.buildSpecialDates(), storeOwnerToolActivity2.ownerData.optBoolean("showAppDrawReminder", true), storeOwnerToolActivity2.ownerData.optBoolean("showIdentity", true), storeOwnerToolActivity2.ownerData.optBoolean("showServicePanel", true), storeOwnerToolActivity2.ownerData.optBoolean("showTodayBoard", true), arrayList);
                return unit;
            default:
                List toolLabels3 = StoreOwnerToolActivity.TOOL_LABELS;
                StoreOwnerToolActivity storeOwnerToolActivity3 = this.activity;
                String decorTitle3 = storeOwnerToolActivity3.getDecorTitle();
                String welcomeText3 = storeOwnerToolActivity3.getWelcomeText();
                String layoutName3 = storeOwnerToolActivity3.getLayoutName();
                String businessStart3 = storeOwnerToolActivity3.getBusinessStart();
                String businessEnd3 = storeOwnerToolActivity3.getBusinessEnd();
                ArrayList mergeFeatureOrder2 = storeOwnerToolActivity3.mergeFeatureOrder(arrayList);
                String businessMode3 = storeOwnerToolActivity3.getBusinessMode();
                String temporaryClosedUntil3 = storeOwnerToolActivity3.getTemporaryClosedUntil();
                String optString3 = storeOwnerToolActivity3.ownerData.optString("temporaryClosedReason");
                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                // Identical to mode 0, so any change to one of these branches must be copied to
                // the other to keep them in step.
                storeOwnerToolActivity3.saveHomeConfig(decorTitle3, welcomeText3, layoutName3, businessStart3, businessEnd3, mergeFeatureOrder2, businessMode3, temporaryClosedUntil3, optString3, storeOwnerToolActivity3.buildSpecialDates(), storeOwnerToolActivity3.ownerData.optBoolean("showAppDrawReminder", true), storeOwnerToolActivity3.ownerData.optBoolean("showIdentity", true), storeOwnerToolActivity3.ownerData.optBoolean("showServicePanel", true), storeOwnerToolActivity3.ownerData.optBoolean("showTodayBoard", true), storeOwnerToolActivity3.buildSectionList());
                return unit;
        }
    }
}
