package dashboard;

import android.content.Context;

import app.common.util.IntentExtras;

import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;

import databinding.ActivityFuCaiDashBoardBinding;

/**
 * Lazy values of the FuCai result board: kind 0 the store brand the screen was opened with (null
 * without one), 1 the board's preferences (the chosen poster style), any other kind the inflated
 * layout binding.
 */
public final class AccessHost implements C5.a_2 {
    public final FuCaiDashBoardActivity activity;
    public final int kind;

    public AccessHost(FuCaiDashBoardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        FuCaiDashBoardActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return IntentExtras.fromIntent(activity.getIntent());
            case 1:
                return activity.getSharedPreferences("fucai_dashboard", Context.MODE_PRIVATE);
            default:
                return ActivityFuCaiDashBoardBinding.inflate(activity.getLayoutInflater());
        }
    }
}
