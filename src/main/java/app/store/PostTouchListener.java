/*
 * Touch listener whose behaviour is picked by mode: mode 0 forwards a press to the adapter's
 * switch callback, and any other mode records where a press began. The casts run only on
 * ACTION_DOWN, so a wrong pairing of mode and objects fails with ClassCastException at the first
 * press, not at construction.
 */
package app.store;

import android.view.MotionEvent;
import android.view.View;

import app.merchant.trend.SwitchCallback;

/**
 * One listener type serves two uses. Mode 0 expects a StoreOwnerToolAdapter target and an
 * ItemViewHolder extra. Any other mode expects two kotlin.jvm.internal.Ref.FloatRef holders.
 */
public final class PostTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public PostTouchListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwitchCallback switchCallback;
        Object extra = this.extra;
        Object target = this.target;
        // Mode 0 returns true for every action and so consumes the whole gesture; other modes
        // return false, so the view's own click handling still runs after raw X and Y are stored.
        switch (this.mode) {
            case 0:
                // 0 is ACTION_DOWN
                if (motionEvent.getActionMasked() == 0 && (switchCallback = ((StoreOwnerToolAdapter) target).switchCallback) != null) {
                    switchCallback.invoke((ItemViewHolder) extra);
                }
                return true;
            default:
                if (motionEvent.getActionMasked() == 0) {
                    ((kotlin.jvm.internal.Ref.FloatRef) target).element = motionEvent.getRawX();
                    ((kotlin.jvm.internal.Ref.FloatRef) extra).element = motionEvent.getRawY();
                }
                return false;
        }
    }
}
