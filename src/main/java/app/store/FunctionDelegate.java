/*
 * Adapts a TransformFunction so it can be registered as an androidx Observer. onChanged passes
 * each emitted value to the wrapped function, and kind only selects which concrete callback type
 * the function is cast to first. equals and hashCode depend only on the wrapped function, not on
 * kind. As a result, two adapters built around the same function are interchangeable, for example
 * when an observer is removed with a fresh adapter.
 */
package app.store;

import androidx.lifecycle.Observer;

import app.callbacks.TransformFunction;
import kotlin.jvm.internal.FunctionAdapter;
import app.history.HistoryActivityCallback;
import app.merchant.trend.SwitchCallback;
import app.numberpick.LotteryResultCallback;
import app.alvalia.ResultLoadCallback;

public final class FunctionDelegate implements Observer, FunctionAdapter {
    /**
     * Must match the runtime type of waiter for the case it selects, or every method throws
     * ClassCastException on first use. Values outside 0 to 18 take the default branch, which
     * expects a HistoryActivityCallback.
     */
    public final int kind;
    /**
     * The wrapped function. It is the only state that takes part in equality and hashing.
     */
    public final TransformFunction waiter;

    public FunctionDelegate(TransformFunction function, int i) {
        this.kind = i;
        this.waiter = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final TransformFunction getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (StoreCheckCallback) this.waiter;
            case 1:
                return (ContextCallback) this.waiter;
            case 2:
                return (ResultLoadCallback) this.waiter;
            case 3:
                return (ExportCallback) this.waiter;
            case 4:
                return (LotteryResultCallback) this.waiter;
            case 5:
                return (SwitchCallback) this.waiter;
            // Kinds 5, 6, 7, 10, 11, 13 and 14 all hold a SwitchCallback. Kinds 9, 16 and 17 hold
            // StoreActionHandler2, and 3 and 8 hold ExportCallback. Within each group the
            // numbers behave identically in every method here.
            case 6:
                return (SwitchCallback) this.waiter;
            case 7:
                return (SwitchCallback) this.waiter;
            case 8:
                return (ExportCallback) this.waiter;
            case 9:
                return (StoreActionHandler2) this.waiter;
            case 10:
                return (SwitchCallback) this.waiter;
            case 11:
                return (SwitchCallback) this.waiter;
            case 12:
                // Kind 12 is the only kind that expects an ActionLambda.
                return (ActionLambda) this.waiter;
            case 13:
                return (SwitchCallback) this.waiter;
            case 14:
                return (SwitchCallback) this.waiter;
            case 15:
                return (HistoryActivityCallback) this.waiter;
            case 16:
                return (StoreActionHandler2) this.waiter;
            case 17:
                return (StoreActionHandler2) this.waiter;
            case 18:
                // Kind 18 is the only kind that expects a ResultCallback. Anything above 18, like
                // any negative kind, reaches the default branch.
                return (ResultCallback) this.waiter;
            default:
                return (HistoryActivityCallback) this.waiter;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((StoreCheckCallback) this.waiter).invoke(obj);
                return;
            case 1:
                ((ContextCallback) this.waiter).invoke(obj);
                return;
            case 2:
                ((ResultLoadCallback) this.waiter).invoke(obj);
                return;
            case 3:
                ((ExportCallback) this.waiter).invoke(obj);
                return;
            case 4:
                ((LotteryResultCallback) this.waiter).invoke(obj);
                return;
            case 5:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 6:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 7:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 8:
                ((ExportCallback) this.waiter).invoke(obj);
                return;
            case 9:
                ((StoreActionHandler2) this.waiter).invoke(obj);
                return;
            case 10:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 11:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 12:
                ((ActionLambda) this.waiter).invoke(obj);
                return;
            case 13:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 14:
                ((SwitchCallback) this.waiter).invoke(obj);
                return;
            case 15:
                ((HistoryActivityCallback) this.waiter).invoke(obj);
                return;
            case 16:
                ((StoreActionHandler2) this.waiter).invoke(obj);
                return;
            case 17:
                ((StoreActionHandler2) this.waiter).invoke(obj);
                return;
            case 18:
                ((ResultCallback) this.waiter).invoke(obj);
                return;
            default:
                ((HistoryActivityCallback) this.waiter).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                // Both instanceof checks fail for null, so equals(null) returns false without
                // calling the waiter.
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    // The comparison reaches the other object only through getFunctionDelegate, so
                    // any FunctionAdapter wrapping an equal function matches, not just a
                    // FunctionDelegate.
                    return ((StoreCheckCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 1: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ContextCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 2: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ResultLoadCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 3: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ExportCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 4: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((LotteryResultCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 5: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 6: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 7: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 8: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ExportCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 9: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((StoreActionHandler2) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 10: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 11: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 12: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ActionLambda) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 13: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 14: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((SwitchCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 15: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((HistoryActivityCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 16: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((StoreActionHandler2) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 17: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((StoreActionHandler2) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            case 18: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    return ((ResultCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            default: {
                boolean isObserver = obj instanceof Observer;
                Object function = this.waiter;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    // The default case serves every kind above 18 and every negative kind,
                    // matching the default branches of the other methods.
                    return ((HistoryActivityCallback) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            case 5:
                return getFunctionDelegate().hashCode();
            case 6:
                return getFunctionDelegate().hashCode();
            case 7:
                return getFunctionDelegate().hashCode();
            case 8:
                return getFunctionDelegate().hashCode();
            case 9:
                return getFunctionDelegate().hashCode();
            case 10:
                return getFunctionDelegate().hashCode();
            case 11:
                return getFunctionDelegate().hashCode();
            case 12:
                return getFunctionDelegate().hashCode();
            case 13:
                return getFunctionDelegate().hashCode();
            case 14:
                return getFunctionDelegate().hashCode();
            case 15:
                return getFunctionDelegate().hashCode();
            case 16:
                return getFunctionDelegate().hashCode();
            case 17:
                return getFunctionDelegate().hashCode();
            case 18:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
