package app.base;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ResultSupplier;
import app.dialog.DialogHolder2;
import app.network.RequestHelper;

// Creates an activity's loading dialog holder (kind 0) or its request view model (kind 1).
public final class ActivityComponentFactory implements ResultSupplier {
    public final int kind;
    public final BaseActivity activity;

    public ActivityComponentFactory(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        switch (this.kind) {
            case 0: {
                DialogHolder2 dialogHolder = new DialogHolder2();
                dialogHolder.attach(this.activity);
                return dialogHolder;
            }
            default:
                // The activity's view model store keeps one RequestHelper for its lifetime.
                return new ViewModelProvider(this.activity).get(RequestHelper.class);
        }
    }
}
