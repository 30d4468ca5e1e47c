/*
 * Applies the watermark for the stored url to each RecyclerView child and its descendants when
 * that child is attached to the window; detaching does nothing.
 */
package app.screenrecord;

import app.util.WatermarkHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UrlAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final String url;

    public UrlAttachListener(String str) {
        this.url = str;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        WatermarkHelper.INSTANCE.applyWatermarkRecursive(view, this.url);
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
