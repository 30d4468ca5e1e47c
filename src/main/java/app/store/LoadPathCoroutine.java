package app.store;

import app.callbacks.BinaryFunction;

/**
 * Two-argument suspend lambda that loads the post at path through ShareHelper.fetchPost.
 */
public final class LoadPathCoroutine extends u5.h implements BinaryFunction {
    public final String path;

    public LoadPathCoroutine(String path, s5.c_2 completion) {
        super(2, completion);
        this.path = path;
    }

    @Override
    public final s5.c_2 create(Object value, s5.c_2 completion) {
        return new LoadPathCoroutine(path, completion);
    }

    @Override
    public final Object apply2(Object value, Object value1) {
        // Each call builds a fresh instance with the same path before running it.
        return ((LoadPathCoroutine) create((N5.u_2) value, (s5.c_2) value1)).invokeSuspend(n5.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        app.crypto.Crypto.M(value);
        W5.ClipboardNotice httpClient = ShareHelper.httpClient;
        return ShareHelper.fetchPost(path);
    }
}
