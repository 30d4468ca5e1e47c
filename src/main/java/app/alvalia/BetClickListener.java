package app.alvalia;

import android.view.View;

/**
 * A click opens the play popup for the bound match. Both mode values take the same path.
 */
public final class BetClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayPopup owner;
    public final AlvaLiaMatch item;

    public BetClickListener(PlayPopup playPopup, AlvaLiaMatch alvaLiaMatch, int i) {
        this.mode = i;
        this.owner = playPopup;
        this.item = alvaLiaMatch;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.showPopup(this.item);
                break;
            default:
                this.owner.showPopup(this.item);
                break;
        }
    }
}
