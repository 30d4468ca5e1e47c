package functions;

import app.coroutine.context.CombinedContext;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Merged lambdas; kind picks the body. Kinds 7, 8, 11 and 14 give a year's sort key, 12 and 13 a
 * history record's (its issue); 17 and 18 are folds.
 */
public final class FoldAccumulator implements Function1<Object, Object>, Function2<Object, Object, Object> {
    private final int kind;

    public FoldAccumulator(int kind) {
        this.kind = kind;
    }

    /** The sort key of a year ("2025") or of a history record (its issue, one width per game). */
    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
            case 13:
                return ((HistoryRecord) value).getIssue();
            default:
                return (String) value;
        }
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
