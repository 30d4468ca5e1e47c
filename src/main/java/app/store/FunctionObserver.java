package app.store;

// Observer that forwards each value to a function; equal to any adapter wrapping an equal function
public final class FunctionObserver implements androidx.lifecycle.Observer, D5.g_2 {
    public final int kind;
    public final C5.l_2 function;

    public FunctionObserver(C5.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final C5.l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both G_2 and D5.g_2 can be equal, compared only by the function it
        // returns.
        if (other instanceof androidx.lifecycle.Observer && other instanceof D5.g_2) {
            return this.function.equals(((D5.g_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
