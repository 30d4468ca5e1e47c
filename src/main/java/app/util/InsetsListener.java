package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the bottom sheet above the keyboard: the keyboard offset becomes the larger of the IME and
 * navigation-bar bottom insets, and the sheet is resized for it. The insets pass on unconsumed.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Ref.IntRef keyboardOffset;
    public final ContainerFrameLayout container;
    public final Activity activity;
    public final Function1 dp;
    public final ScrollView scrollView;
    public final View bottomFill;

    public InsetsListener(Ref.IntRef keyboardOffset, ContainerFrameLayout container, Activity activity, Function1 dp, ScrollView scrollView, View bottomFill) {
        this.keyboardOffset = keyboardOffset;
        this.container = container;
        this.activity = activity;
        this.dp = dp;
        this.scrollView = scrollView;
        this.bottomFill = bottomFill;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        keyboardOffset.element = Math.max(ime, bars);
        ReliabilityMonitor.resizeSheet(container, activity, dp, scrollView, keyboardOffset, bottomFill);
        return insets;
    }
}
