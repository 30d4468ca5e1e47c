package app.window;

import android.view.WindowManager;

/** Window settings that exist only on newer Android versions; callers check the version. */
public final class WindowCompatHelper {
    private WindowCompatHelper() {
    }

    /** Lets the content extend into the display cutout on the short edges (API 28+). */
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
