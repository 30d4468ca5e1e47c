package disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * In mode 0 the reference holds the pending action, and null means disposed.
 */
public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final int mode;
    public RunnableDisposable() {
        super();
        mode = 1;
    }

    public RunnableDisposable(Object value) {
        super(value);
        mode = 0;
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0: {
                if (get() != null) {
                    // getAndSet(null) lets only one caller take the runnable, so it runs at most
                    // once even under concurrent dispose calls.
                    Runnable r = (Runnable) getAndSet(null);
                    if (r != null) {
                        r.run();
                    }
                }
                break;
            }
            default: {
                V4.b_2.a(this);
            }
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
            }
            default: {
                return super.toString();
            }
        }
    }
}
