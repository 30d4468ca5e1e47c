package widget;

import android.view.View;

/** Holds one view. */
public class ViewContainer {
    public View view;
}
