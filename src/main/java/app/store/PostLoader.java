/*
 * Coroutine body that reads the post_id extra from the activity's intent and returns
 * ShareHelper.fetchPost's result for it; a missing extra is passed as an empty string. create
 * builds a fresh copy bound to the same activity, and d runs that copy's invokeSuspend directly
 * with Unit.
 */
package app.store;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

public final class PostLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements C5.p_2 {
    public final StorePostShareActivity activity;

    public PostLoader(StorePostShareActivity activity, Continuation continuation) {
        // Arity 2 matches the scope and continuation that d receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new PostLoader(activity, continuation);
    }

    @Override
    public final Object d(Object o, Object o1) {
        return ((PostLoader) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        z.c_2.M(o);
        okhttp3.OkHttpClient client = ShareHelper.httpClient;
        String stringExtra = activity.getIntent().getStringExtra("post_id");
        return ShareHelper.fetchPost(stringExtra == null ? "" : stringExtra);
    }
}
