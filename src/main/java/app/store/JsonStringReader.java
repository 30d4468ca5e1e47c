/*
 * Maps an Integer index to the string at that position of the captured JSONArray. Both modes
 * return the same value for the same index.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class JsonStringReader implements C5.l_2 {
    public final int mode;
    public final JSONArray array;

    public JsonStringReader(JSONArray jSONArray, int i) {
        this.mode = i;
        this.array = jSONArray;
    }

    @Override // C5.l_2
    public final Object invoke(Object obj) {
        JSONArray jSONArray = this.array;
        switch (this.mode) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                int autoDrawValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                // Only mode 0 checks the array for null, and it throws here at once if the array
                // is missing.
                Intrinsics.checkNotNull(jSONArray);
                // optString never returns null, so the check below always passes, and an index
                // past the end does not throw.
                String optString = jSONArray.optString(intValue);
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                return optString;
            default:
                int intValue2 = ((Integer) obj).intValue();
                int membershipValue = StoreMembershipActivity.DEFAULT_STATE;
                String optString2 = jSONArray.optString(intValue2);
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                return optString2;
        }
    }
}
