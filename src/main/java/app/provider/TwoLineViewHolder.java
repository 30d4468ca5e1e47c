/*
 * Holds a RecyclerView row and looks up its two text views once, in the constructor; it also looks
 * up and checks a third child.
 */
package app.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TwoLineViewHolder extends ViewHolder {

    public final TextView title;

    public final TextView subtitle;

    public TwoLineViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131231838);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.title = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131231885);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.subtitle = (TextView) viewFindViewById2;
        // This view is checked and cast to ImageView but not kept, so the row layout must contain
        // it as an ImageView or construction fails.
        View viewFindViewById3 = view.findViewById(2131231174);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        ImageView imageView = (ImageView) viewFindViewById3;
    }
}
