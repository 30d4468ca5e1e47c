package functions;

import app.coroutine.context.CombinedContext;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Merged fold lambdas; kind picks the body. */
public final class FoldAccumulator implements Function2<Object, Object, Object> {
    private final int kind;

    public FoldAccumulator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object value) {
        switch (kind) {
            case 17: {
                // CombinedContext.toString: "a, b, c"
                String text = (String) acc;
                return text.length() == 0 ? value.toString() : text + ", " + value;
            }
            case 18: {
                // CoroutineContext.plus: each element replaces one of its key; the interceptor stays last.
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    return new CombinedContext(element, removed);
                }
                CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                return left == EmptyCoroutineContext.INSTANCE
                        ? new CombinedContext(interceptor, element)
                        : new CombinedContext(interceptor, new CombinedContext(element, left));
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
