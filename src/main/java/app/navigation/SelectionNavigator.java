package app.navigation;

import android.app.Activity;
import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import app.alvalia.LotteryType;
import app.store.StoreBrandContext;

/** Leaves the selection screen for the sports lottery home on a tab. */
public final class SelectionNavigator {
    private SelectionNavigator() {
    }

    /**
     * Starts the home screen on the tab with the store's brand. With reuse set, a home screen
     * already below in the task is closed with the screens above it and opened again on the tab,
     * so no second one stays behind.
     */
    public static void start(Activity activity, LotteryType tab, StoreBrandContext brand, boolean reuse) {
        Intent intent = new Intent(activity, AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", tab.code);
        if (brand != null) {
            brand.writeToIntent(intent);
        }
        if (reuse) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }
}
