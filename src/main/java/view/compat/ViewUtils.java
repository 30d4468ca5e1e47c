/*
 * Forwards view bound changes to impl, which is chosen once when the class loads:
 * TabSelectListener on API 29 and above, FallbackExtender below. The static block also creates two
 * AccessHost properties and keeps the translationAlpha one.
 */
package view.compat;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static FallbackExtender impl;
    public static final AccessHost translationAlphaProperty;

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static void setTop(View v, int top) {
        impl.setTop(v, top);
    }

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TabSelectListener();
        } else {
            impl = new FallbackExtender();
        }

        translationAlphaProperty = new AccessHost(5, Float.class, "translationAlpha");
        new AccessHost(6, Rect.class, "clipBounds");
    }
}
