package support;

import androidx.lifecycle.Observer;

import app.callbacks.TransformFunction;

/**
 * Hands each LiveData value to a TransformFunction and drops its result. Equality follows the
 * function, so LiveData treats two observers around one function as the same observer. Every kind
 * behaves alike.
 */
public final class LambdaObserver implements Observer {
    public final TransformFunction function;
    public final int kind;

    public LambdaObserver(TransformFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LambdaObserver && function.equals(((LambdaObserver) other).function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
