/*
 * Callback whose a() redraws the play popup footer for one match and returns Unit.INSTANCE. It
 * passes the owner, the match, and the count and total TextViews to PlayPopup.updateFooter, taking
 * that path whatever mode was given.
 */
package app.alvalia;

import android.widget.TextView;
import kotlin.Unit;

public final class RefreshCountAction implements C5.a_2 {
    public final int mode;
    public final TextView countView;

    public final AlvaLiaMatch item;
    public final PlayPopup owner;
    public final TextView totalView;

    public RefreshCountAction(PlayPopup playPopup, AlvaLiaMatch alvaLiaMatch, TextView textView, TextView textView2, int i) {
        this.mode = i;
        this.owner = playPopup;
        this.item = alvaLiaMatch;
        this.countView = textView;
        this.totalView = textView2;
    }

    @Override
    public final Object a() {
        Object unit = Unit.INSTANCE;
        PlayPopup.updateFooter(this.owner, this.item, this.countView, this.totalView);
        return unit;
    }
}
