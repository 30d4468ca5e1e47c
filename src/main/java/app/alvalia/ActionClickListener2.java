/*
 * Click handler that calls getResult() on the TimeSlotSaveAction given to its constructor. The
 * mode 0 branch and the default branch make the same call, so every mode value behaves alike.
 */
package app.alvalia;

import android.view.View;

import app.store.TimeSlotSaveAction;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TimeSlotSaveAction target;

    public ActionClickListener2(TimeSlotSaveAction timeSlotSaveAction, int i) {
        this.mode = i;
        this.target = timeSlotSaveAction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.target.getResult();
                break;
            default:
                this.target.getResult();
                break;
        }
    }
}
