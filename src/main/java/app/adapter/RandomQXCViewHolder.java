/*
 * Holds the views of one item_random_qxc row: the row container and seven TextViews, six for ball
 * numbers and one for the special number. All of them are looked up once in the constructor, so
 * binding never searches the view tree again. Each lookup is null-checked before its cast, so a
 * layout that lacks one of these ids fails as soon as a holder is built.
 */
package app.adapter;

import app.check.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

public final class RandomQXCViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter resets this container's layout width on every bind.
     */
    public final LinearLayout container;
    public final TextView ball1Text;
    public final TextView ball2Text;
    public final TextView ball3Text;
    public final TextView ball4Text;
    public final TextView ball5Text;
    public final TextView ball6Text;
    /**
     * Receives the seventh value, which the adapter formats differently from the six ball texts.
     */
    public final TextView specialBallText;

    public RandomQXCViewHolder(View view) {
        super(view);
        View containerView = view.findViewById(R.id.item_random_save_container);
        // The null check reports a missing id here; a view of the wrong type would instead throw
        // ClassCastException on the cast below.
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        container = (LinearLayout) containerView;
        View ball1View = view.findViewById(R.id.item_random_save_ball1_tv);
        Intrinsics.checkNotNullExpressionValue(ball1View, "findViewById(...)");
        ball1Text = (TextView) ball1View;
        View ball2View = view.findViewById(R.id.item_random_save_ball2_tv);
        Intrinsics.checkNotNullExpressionValue(ball2View, "findViewById(...)");
        ball2Text = (TextView) ball2View;
        View ball3View = view.findViewById(R.id.item_random_save_ball3_tv);
        Intrinsics.checkNotNullExpressionValue(ball3View, "findViewById(...)");
        ball3Text = (TextView) ball3View;
        View ball4View = view.findViewById(R.id.item_random_save_ball4_tv);
        Intrinsics.checkNotNullExpressionValue(ball4View, "findViewById(...)");
        ball4Text = (TextView) ball4View;
        View ball5View = view.findViewById(R.id.item_random_save_ball5_tv);
        Intrinsics.checkNotNullExpressionValue(ball5View, "findViewById(...)");
        ball5Text = (TextView) ball5View;
        View ball6View = view.findViewById(R.id.item_random_save_ball6_tv);
        Intrinsics.checkNotNullExpressionValue(ball6View, "findViewById(...)");
        ball6Text = (TextView) ball6View;
        View specialBallView = view.findViewById(R.id.special_ball_ll_tv);
        Intrinsics.checkNotNullExpressionValue(specialBallView, "findViewById(...)");
        specialBallText = (TextView) specialBallView;
    }
}
