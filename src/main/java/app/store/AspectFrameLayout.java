/*
 * Sets the frame's height from its own measured width, choosing the ratio by how many entries the
 * given list holds.
 */
package app.store;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class AspectFrameLayout extends FrameLayout {
    public final List items;

    public AspectFrameLayout(Context context, List list) {
        super(context);
        this.items = list;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height goes out as an EXACTLY spec (1073741824 is View.MeasureSpec.EXACTLY). A width
        // of 1080 with one item gives 1080 * 9 / 16 = 607 by integer division; any other count, an
        // empty list included, gives 1080.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // a single item is shown at 16:9, several items in a square
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.items.size() == 1 ? (size * 9) / 16 : size, 1073741824));
    }
}
