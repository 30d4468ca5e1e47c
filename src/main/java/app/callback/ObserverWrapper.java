/*
 * Adapts a TransformFunction so it can be registered as an androidx lifecycle Observer. Each value
 * the observed source delivers goes to onChanged, which passes it to the stored callback. The
 * action code selects a branch in every method, but every branch of every switch does the same
 * work, so behaviour depends only on callback. getFunctionDelegate exposes the callback, and
 * equals and hashCode are both built on it, so two wrappers around equal callbacks compare equal
 * whatever their action codes. Both fields are final and set once in the constructor, and
 * instances hold no other state.
 */
package app.callback;

import app.callbacks.TransformFunction;

import app.check.FunctionAdapter;

import androidx.lifecycle.Observer;

/**
 * Implements Observer without a type argument, so onChanged receives a plain Object and the
 * wrapper can be attached to a LiveData of any element type.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {

    /**
     * Branch selector read by every switch below. Any int is accepted, because values outside 0 to
     * 26 fall to the default branch, which behaves like the rest.
     */
    public final int action;
    /**
     * The wrapped function receives each observed value and is the basis of equality and hashing.
     * If it is null, any call to onChanged, equals or hashCode throws a NullPointerException.
     */
    public final TransformFunction callback;

    /**
     * Stores both arguments as given, with no checks. TrendsClickListener builds these with action
     * 0 around a TrendsResultHandler.
     */
    public ObserverWrapper(TransformFunction callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    /**
     * Returns the callback this wrapper stands for, so code that sees only the FunctionAdapter
     * side can compare wrappers by function. When the other object is a wrapper, equals calls this
     * method on it.
     */
    @Override
    public final TransformFunction getFunctionDelegate() {
        TransformFunction block;
        // Every case, including default, assigns the same callback. For example, action 7 and
        // action 99 both return the field unchanged.
        switch (action) {
            case 0:
                block = callback;
                break;
            case 1:
                block = callback;
                break;
            case 2:
                block = callback;
                break;
            case 3:
                block = callback;
                break;
            case 4:
                block = callback;
                break;
            case 5:
                block = callback;
                break;
            case 6:
                block = callback;
                break;
            case 7:
                block = callback;
                break;
            case 8:
                block = callback;
                break;
            case 9:
                block = callback;
                break;
            case 10:
                block = callback;
                break;
            case 11:
                block = callback;
                break;
            case 12:
                block = callback;
                break;
            case 13:
                block = callback;
                break;
            case 14:
                block = callback;
                break;
            case 15:
                block = callback;
                break;
            case 16:
                block = callback;
                break;
            case 17:
                block = callback;
                break;
            case 18:
                block = callback;
                break;
            case 19:
                block = callback;
                break;
            case 20:
                block = callback;
                break;
            case 21:
                block = callback;
                break;
            case 22:
                block = callback;
                break;
            case 23:
                block = callback;
                break;
            case 24:
                block = callback;
                break;
            case 25:
                block = callback;
                break;
            case 26:
                block = callback;
                break;
            // Reached for negative codes and any code above 26, with the same result as the
            // numbered cases.
            default:
                block = callback;
                break;
        }
        // This is null only if the constructor was given null; nothing here substitutes a missing
        // callback.
        return block;
    }

    // 将观察到的值交给回调处理。
    @Override
    public final void onChanged(Object obj) {
        // Holds the callback for the chosen branch. The value returned by invoke is dropped, since
        // Observer.onChanged returns nothing.
        TransformFunction transformFunction;
        // Whatever action holds, the observed value reaches the callback exactly once per
        // onChanged call. With LiveData that call happens on the main thread each time a new value
        // is delivered to an active owner.
        switch (action) {
            // Case 0 is the code TrendsClickListener passes in both of its observe calls, so in
            // the shown code this is the branch taken.
            case 0:
                transformFunction = callback;
                // obj is passed through untouched, including null, and an exception from invoke
                // propagates out of onChanged. For example, TrendsResultHandler with its action 0
                // casts obj to DataBean, so it must wrap a LiveData that emits that type.
                transformFunction.invoke(obj);
                break;
            case 1:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 2:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 3:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 4:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 5:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 6:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 7:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 8:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 9:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 10:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 11:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 12:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 13:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 14:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 15:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 16:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 17:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 18:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 19:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 20:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 21:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 22:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 23:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 24:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 25:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            case 26:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
            // Codes outside 0 to 26 land here and still forward the value, so an unexpected action
            // still delivers every update.
            default:
                transformFunction = callback;
                transformFunction.invoke(obj);
                break;
        }
    }

    // 当另一个对象同时是 Observer 和 FunctionAdapter 时，比较 callback 与其委托的函数是否相等。
    @Override
    public final boolean equals(Object other) {
        boolean equalsResult;
        // This wrapper's action code plays no part in the result, and the other object's action
        // code is never read; only its delegate counts.
        switch (action) {
            // Case 0 is the branch reached for wrappers built in TrendsClickListener; the test is
            // the same in every other case.
            case 0:
                // A null other fails both instanceof tests and yields false without touching
                // callback. Comparing wrapper A(f, 0) with wrapper B(f, 5) yields true, because
                // both delegates are the same f.
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 1:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 2:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 3:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 4:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 5:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 6:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 7:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 8:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 9:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 10:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 11:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 12:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 13:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 14:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 15:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 16:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 17:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 18:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 19:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 20:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 21:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 22:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 23:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 24:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 25:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            case 26:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            // Same test as the numbered cases, so equality does not depend on whether action is in
            // range.
            default:
                equalsResult = other instanceof Observer && other instanceof FunctionAdapter
                        ? callback.equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
        }
        // The other side is cast to FunctionAdapter, not to ObserverWrapper. Any class
        // implementing both interfaces therefore compares equal to this wrapper when its delegate
        // equals callback.
        return equalsResult;
    }

    // 使用委托函数的哈希码。
    @Override
    public final int hashCode() {
        // Matches equals: wrappers whose callbacks are equal get the same hash. In a HashSet or as
        // HashMap keys, two wrappers around one function therefore occupy a single entry.
        int hashCode;
        // All branches call getFunctionDelegate, which returns callback, so the hash is simply
        // callback.hashCode() for any action.
        switch (action) {
            case 0:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 1:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 2:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 3:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 4:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 5:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 6:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 7:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 8:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 9:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 10:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 11:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 12:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 13:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 14:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 15:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 16:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 17:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 18:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 19:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 20:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 21:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 22:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 23:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 24:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 25:
                hashCode = getFunctionDelegate().hashCode();
                break;
            case 26:
                hashCode = getFunctionDelegate().hashCode();
                break;
            // Out-of-range codes hash the same way as in-range ones, which keeps hashCode
            // consistent with equals, since equals also ignores action.
            default:
                hashCode = getFunctionDelegate().hashCode();
                break;
        }
        // A null callback makes this method throw before returning, because hashCode is called on
        // the delegate directly.
        return hashCode;
    }
}
