package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Tags each request of the shared client with the trace id of its call. */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String traceId = TraceRegistry.traceFor(chain.call()).traceId;
        return chain.proceed(chain.request().newBuilder().header("X-XBC-Trace-Id", traceId).build());
    }
}
