package L5;

import app.callbacks.BinaryFunction;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

/**
 * The end of a draw-history update (success, message): the loading dialog closes, the message is
 * shown, and the screen re-reads the stored draws: kind 3 the history list, 4 the number search.
 */
public final class r_2 implements C5.p_2, BinaryFunction {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object d(Object ok, Object message) {
        return apply2(ok, message);
    }

    @Override
    public final Object apply2(Object ok, Object message) {
        String text = (String) message;
        if (this.kind == 3) {
            HistoryListActivity activity = (HistoryListActivity) this.target;
            activity.dismissLoadingDialog();
            activity.loadYears();
        } else {
            HistorySearchActivity activity = (HistorySearchActivity) this.target;
            activity.dismissLoadingDialog();
            activity.onVisible();
        }
        ToastUtil.showToast(text);
        return kotlin.Unit.INSTANCE;
    }
}
