/*
 * Closes a popup through a shared Ref.ObjectRef. The PopupWindow can be stored in the holder after
 * this object is built, and a() reads whatever the holder contains at call time.
 */
package app.alvalia;

import android.widget.PopupWindow;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Callback that dismisses the PopupWindow stored in popupHolder.element and returns Unit.INSTANCE. Both modes
 * behave the same.
 */
public final class PopupDismissAction implements C5.a_2 {
    public final int mode;
    public final Ref.ObjectRef popupHolder;

    public PopupDismissAction(Ref.ObjectRef popupHolder, int i) {
        this.mode = i;
        this.popupHolder = popupHolder;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                Object unit = Unit.INSTANCE;
                PopupWindow popupWindow = (PopupWindow) this.popupHolder.element;
                // If nothing has been stored yet, a() does nothing beyond returning Unit, and no
                // exception is thrown.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return unit;
            default:
                Object unit2 = Unit.INSTANCE;
                PopupWindow popupWindow2 = (PopupWindow) this.popupHolder.element;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                return unit2;
        }
    }
}
