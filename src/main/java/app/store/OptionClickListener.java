package app.store;

import app.callbacks.ResultSupplier;
import kotlin.Unit;

/**
 * Dialog button action that only lets the dialog close (continue editing, cancel, "I know").
 * The kind tells which dialog it came from; every kind does the same.
 */
public final class OptionClickListener implements ResultSupplier {
    public final int kind;

    public OptionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getResult() {
        return Unit.INSTANCE;
    }
}
