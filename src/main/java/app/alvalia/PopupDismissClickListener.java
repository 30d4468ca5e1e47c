package app.alvalia;

import android.view.View;
import android.widget.PopupWindow;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import L5.h;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click handler that dismisses the PopupWindow stored in popupHolder.element. Modes 0 to 4 skip a null
 * holder silently; mode 5 and above require it.
 */
public final class PopupDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Ref.ObjectRef popupHolder;

    public PopupDismissClickListener(Ref.ObjectRef popupHolder, int i) {
        this.mode = i;
        this.popupHolder = popupHolder;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef popupHolder = this.popupHolder;
        switch (this.mode) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) popupHolder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case 1:
                // Cases 1 and 2 read AlvaLiaHomeActivity.scorePattern before dismissing,
                // which forces that class to initialise. Otherwise they match cases 0, 3 and 4.
                h pattern = AlvaLiaHomeActivity.scorePattern;
                PopupWindow popupWindow2 = (PopupWindow) popupHolder.element;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                break;
            case 2:
                h pattern2 = AlvaLiaHomeActivity.scorePattern;
                PopupWindow popupWindow3 = (PopupWindow) popupHolder.element;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                break;
            case 3:
                PopupWindow popupWindow4 = (PopupWindow) popupHolder.element;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                }
                break;
            case 4:
                PopupWindow popupWindow5 = (PopupWindow) popupHolder.element;
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                }
                break;
            case 5:
                Object popup = popupHolder.element;
                // From mode 5 up, a null popup is a hard failure: Intrinsics.throwUninitializedPropertyAccessException is called with "popup"
                // and the handler then throws. These modes must only be bound after the popup is
                // stored.
                if (popup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popup");
                    throw null;
                }
                ((PopupWindow) popup).dismiss();
                break;
            default:
                Object popup2 = popupHolder.element;
                if (popup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popup");
                    throw null;
                }
                ((PopupWindow) popup2).dismiss();
                break;
        }
    }
}
