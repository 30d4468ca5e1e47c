/*
 * Writes a compound button's checked state into one slot of a boolean array shared with its owner,
 * so the owner can read every selection from that array later.
 */
package app.store;

import android.widget.CompoundButton;

public final class BooleanCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final boolean[] checkedStates;
    public final int index;

    public BooleanCheckListener(boolean[] checkedStates, int index, int type) {
        this.type = type;
        this.checkedStates = checkedStates;
        this.index = index;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches store the same value. The index must lie inside checkedStates, or the
        // write throws ArrayIndexOutOfBoundsException.
        switch (this.type) {
            case 0:
                this.checkedStates[this.index] = isChecked;
                return;
            default:
                this.checkedStates[this.index] = isChecked;
                return;
        }
    }
}
