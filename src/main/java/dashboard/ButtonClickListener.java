package dashboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.store.StoreBrandContext;
import app.style.DashStyle;

import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.TrendsHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;

/**
 * Title-bar buttons of the TiCai result board: kind 0 back, 1 the trend charts, 2 the draw
 * history, 3 choose the poster style.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final TiCaiDashBoardActivity activity;
    public final int kind;

    public ButtonClickListener(TiCaiDashBoardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TiCaiDashBoardActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                open(activity, TrendsHomeActivity.class);
                return;
            case 2:
                open(activity, HistoryHomeActivity.class);
                return;
            default:
                chooseStyle(activity, activity.style, (SharedPreferences) activity.prefs.getValue());
        }
    }

    /** Opens the screen with the store brand the board was opened with, if any. */
    static void open(TiCaiDashBoardActivity activity, Class target) {
        Intent intent = new Intent(activity, target);
        StoreBrandContext storeInfo = (StoreBrandContext) activity.userInfo.getValue();
        if (storeInfo != null) {
            storeInfo.writeToIntent(intent);
        }
        activity.startActivity(intent);
    }

    /** The style list; the picked style is saved under "selected_style" and applied at once. */
    static void chooseStyle(Activity activity, DashStyle current, SharedPreferences prefs) {
        DashStyle[] styles = DashStyle.values();
        String[] labels = new String[styles.length];
        for (int i = 0; i < styles.length; i++) {
            labels[i] = styles[i].label;
        }
        new AlertDialog.Builder(activity).setTitle("海报风格").setSingleChoiceItems(labels, current.ordinal(), (dialog, which) -> {
            DashStyle style = styles[which];
            prefs.edit().putInt("selected_style", style.id).apply();
            if (activity instanceof FuCaiDashBoardActivity) {
                ((FuCaiDashBoardActivity) activity).currentStyle = style;
                ((FuCaiDashBoardActivity) activity).applyStyle();
            } else {
                ((TiCaiDashBoardActivity) activity).style = style;
                ((TiCaiDashBoardActivity) activity).applyStyle();
            }
            dialog.dismiss();
        }).show();
    }
}
