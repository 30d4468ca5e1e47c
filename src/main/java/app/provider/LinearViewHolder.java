/*
 * Holds a RecyclerView row and looks up its LinearLayout container once, in the constructor.
 */
package app.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LinearViewHolder extends ViewHolder {

    public final LinearLayout container;

    public LinearViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131231245);
        // Throws if the row lacks this id, so a wrong layout fails when the holder is built.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.container = (LinearLayout) viewFindViewById;
    }

    public final LinearLayout getContainer() {
        return this.container;
    }
}
