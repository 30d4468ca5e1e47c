package dashboard;

import android.content.Context;

import app.common.util.IntentExtras;

import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;

import databinding.ActivityTiCaiDashBoardBinding;

/**
 * Lazy values of the TiCai result board: kind 0 the store brand the screen was opened with (null
 * without one), 1 the board's preferences (the chosen poster style), any other kind the inflated
 * layout binding.
 */
public final class LazyInitializer implements C5.a_2 {
    public final TiCaiDashBoardActivity activity;
    public final int kind;

    public LazyInitializer(TiCaiDashBoardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        TiCaiDashBoardActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return IntentExtras.fromIntent(activity.getIntent());
            case 1:
                return activity.getSharedPreferences("ticai_dashboard", Context.MODE_PRIVATE);
            default:
                return ActivityTiCaiDashBoardBinding.inflate(activity.getLayoutInflater());
        }
    }
}
