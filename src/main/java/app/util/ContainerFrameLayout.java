package app.util;

import android.content.Context;
import android.widget.FrameLayout;

import app.store.MultiActionTask;

/**
 * The dimmed full-screen container of ReliabilityMonitor.showBottomSheet. It holds the sheet's
 * resize task, which updateSheetContent runs again after the content is swapped.
 */
public final class ContainerFrameLayout extends FrameLayout {
    public MultiActionTask panel;

    public ContainerFrameLayout(Context context) {
        super(context);
    }
}
