package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.LinkedHashMap;

/**
 * Keeps no state, so one instance can serve any number of views.
 */
public final class ToolClickListener2 implements View.OnClickListener {
    // Only reads the tool labels; the click has no other effect.
    @Override
    public final void onClick(View view) {
        LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
    }
}
