package app.store;

// Observer that forwards each value to a function; equal to any adapter wrapping an equal function
public final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final int kind;
    public final app.callbacks.TransformFunction function;

    public FunctionObserver(app.callbacks.TransformFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final app.callbacks.TransformFunction getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can be equal, compared only by the function it
        // returns.
        if (other instanceof androidx.lifecycle.Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            return this.function.equals(((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
