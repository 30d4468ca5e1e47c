package app.store;

import android.view.View;
import android.widget.AdapterView;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Writes the picked value into json under key and marks the activity as loading.
 */
public final class JsonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final kotlin.jvm.internal.Ref.BooleanRef guard;
    public final JSONObject json;
    public final String key;
    public final List values;
    public final StoreGrowthToolsActivity activity;

    public JsonSpinnerListener(kotlin.jvm.internal.Ref.BooleanRef guard, JSONObject json, String key, List values, StoreGrowthToolsActivity activity) {
        this.guard = guard;
        this.json = json;
        this.key = key;
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long id) {
        try {
            kotlin.jvm.internal.Ref.BooleanRef guard = this.guard;
            // The first event after guard.element is set is swallowed and the flag is cleared, so only
            // later selections write to json.
            if (guard.element) {
                guard.element = false;
            } else {
                // values is indexed by the spinner position and must line up with the adapter's
                // items.
                this.json.put(this.key, this.values.get(i));
                StoreGrowthToolsActivity activity = this.activity;
                activity.isLoading = true;
                // Only the "theme" key also rebuilds the content.
                if (this.key.equals("theme")) {
                    activity.rebuildContent();
                }
            }
        } catch (Throwable th) {
            // JSONObject.put declares JSONException, and rethrow passes it on unchanged.
            throw rethrow(th);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
