/*
 * Writes a checkbox or switch change back into store tool settings, with type choosing how. Types
 * 0 and 1 toggle one string in the items or posters JSON array of the settings object, and type 2
 * stores the boolean under a key. These three also set the growth-tools activity's isLoading flag.
 * Any other type updates a HomeFeatureSetting and its row label instead, and JSON exceptions
 * escape unchecked through sneakyThrow.
 */
package app.store;

import android.widget.CompoundButton;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.collections.ListUtils;

// Applies a toggle to a store tool setting; the meaning of the three arguments depends on type.
public final class ToolCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The (settings, key, activity) constructor always sets 2. The general constructor lets
     * callers pick 0, 1, or any other value for the home-feature branch.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public ToolCheckListener(JSONObject settings, String key, StoreGrowthToolsActivity storeGrowthToolsActivity) {
        this.type = 2;
        this.second = settings;
        this.third = key;
        this.first = storeGrowthToolsActivity;
    }

    public ToolCheckListener(Object first, Object second, Object third, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (this.type) {
                case 0:
                    LinkedHashMap labels = StoreGrowthToolsActivity.TOOL_LABELS;
                    JSONObject settings = (JSONObject) second;
                    JSONArray items = settings.optJSONArray("items");
                    StoreGrowthToolsActivity storeGrowthToolsActivity = (StoreGrowthToolsActivity) first;
                    storeGrowthToolsActivity.getClass();
                    // The array is rebuilt from a set. Checking a value that is already present,
                    // or unchecking one that is absent, leaves the contents unchanged, and
                    // duplicate entries in the old array collapse to one.
                    Set<String> set = ListUtils.toMutableSet(StoreGrowthToolsActivity.toStringList(items));
                    String str = (String) third;
                    if (isChecked) {
                        set.add(str);
                    } else {
                        set.remove(str);
                    }
                    settings.put("items", new JSONArray(ListUtils.toList(set)));
                    storeGrowthToolsActivity.isLoading = true;
                    break;
                case 1:
                    LinkedHashMap labels2 = StoreGrowthToolsActivity.TOOL_LABELS;
                    JSONObject settings2 = (JSONObject) second;
                    JSONArray posters = settings2.optJSONArray("posters");
                    StoreGrowthToolsActivity storeGrowthToolsActivity2 = (StoreGrowthToolsActivity) first;
                    storeGrowthToolsActivity2.getClass();
                    Set<String> set2 = ListUtils.toMutableSet(StoreGrowthToolsActivity.toStringList(posters));
                    String str2 = (String) third;
                    if (isChecked) {
                        set2.add(str2);
                    } else {
                        set2.remove(str2);
                    }
                    settings2.put("posters", new JSONArray(ListUtils.toList(set2)));
                    storeGrowthToolsActivity2.isLoading = true;
                    break;
                case 2:
                    LinkedHashMap labels3 = StoreGrowthToolsActivity.TOOL_LABELS;
                    ((JSONObject) second).put((String) third, isChecked);
                    ((StoreGrowthToolsActivity) first).isLoading = true;
                    break;
                default:
                    HomeFeatureSetting homeFeatureSetting = (HomeFeatureSetting) first;
                    // When the platform disables the feature, the toggle is ignored: enabled and
                    // the label keep their old values even though the button itself has changed.
                    if (homeFeatureSetting.platformEnabled) {
                        homeFeatureSetting.enabled = isChecked;
                        ((ItemViewHolder) second).groupView.setText(isChecked ? "店铺主页展示" : "店铺主页隐藏");
                        ((StoreOwnerToolAdapter) third).itemListener.getClass();
                        List list3 = StoreOwnerToolActivity.featureLabels;
                    }
                    break;
            }
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException, which this handler's signature
            // cannot throw, so every Throwable is rethrown as it is.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked after
        // erasure, so the original object is thrown. No value is ever returned; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
