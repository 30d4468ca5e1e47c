package app.compat;

import android.view.WindowManager;

/** Window attribute helpers of API 28 and later. */
public final class AccessHost {
    private AccessHost() {
    }

    /** Lets the window's content extend into the display cutout on the short edges. */
    public static void applyCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
