package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import app.alvalia.LotteryType;
import app.store.StoreBrandContext;

/** Opens the sports lottery screen on a lottery's tab. */
public final class AlvaLiaLauncher {
    private AlvaLiaLauncher() {
    }

    /** The sports lottery whose code is type, or null. */
    public static LotteryType lotteryTypeOf(String type) {
        for (LotteryType lotteryType : LotteryType.values()) {
            if (lotteryType.code.equals(type)) {
                return lotteryType;
            }
        }
        return null;
    }

    /**
     * Starts the sports lottery screen on type's tab, with the store's brand when given. mask
     * tells which trailing arguments the caller left at their defaults (all of them here).
     */
    public static void start(Context context, LotteryType type, StoreBrandContext brand, int mask) {
        Intent intent = new Intent(context, AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", type.code);
        if (brand != null) {
            brand.writeToIntent(intent);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, LotteryType type, StoreBrandContext brand, int mask) {
        start(context, type, brand, mask);
    }
}
