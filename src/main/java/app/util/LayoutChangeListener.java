package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Resizes the bottom sheet when a view of it changes size: kind 0 watches the container (width or
 * height), kind 1 the scroll area (height).
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ContainerFrameLayout container;
    public final Activity activity;
    public final Function1 dp;
    public final ScrollView scrollView;
    public final Ref.IntRef keyboardOffset;
    public final View bottomFill;
    public final int kind;

    public LayoutChangeListener(ContainerFrameLayout container, Activity activity, Function1 dp, ScrollView scrollView, Ref.IntRef keyboardOffset, View bottomFill, int kind) {
        this.container = container;
        this.activity = activity;
        this.dp = dp;
        this.scrollView = scrollView;
        this.keyboardOffset = keyboardOffset;
        this.bottomFill = bottomFill;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean heightChanged = bottom - top != oldBottom - oldTop;
        boolean widthChanged = right - left != oldRight - oldLeft;
        if (heightChanged || (kind == 0 && widthChanged)) {
            ReliabilityMonitor.resizeSheet(container, activity, dp, scrollView, keyboardOffset, bottomFill);
        }
    }
}
