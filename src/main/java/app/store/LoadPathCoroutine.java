/*
 * Coroutine body that posts to a stored path through ShareHelper.fetchPost and returns that
 * result. apply2 receives a CoroutineScope and a Continuation, builds a fresh instance through
 * create with the same path, and runs invokeSuspend on it with Unit.
 */
package app.store;

import app.callbacks.BinaryFunction;
import kotlin.Unit;

public final class LoadPathCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements BinaryFunction {
    public final String path;

    public LoadPathCoroutine(String path, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the scope and continuation that apply2 receives.
        super(2, completion);
        this.path = path;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each start gets its own instance bound to the new continuation; only the path is carried
        // over.
        return new LoadPathCoroutine(path, completion);
    }

    @Override
    public final Object apply2(Object value, Object value1) {
        return ((LoadPathCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        app.crypto.Crypto.M(value);
        okhttp3.OkHttpClient httpClient = ShareHelper.httpClient;
        return ShareHelper.fetchPost(path);
    }
}
