package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the trace id of each call as a request header, so that the answer can be matched with
 * the trace that the call's TimingListener records.
 */
public final class HeaderInterceptor implements Interceptor {

  public static final String TRACE_HEADER = "X-Trace-Id";

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    TraceId trace = TraceRegistry.traceFor(chain.call());
    return chain.proceed(chain.request().newBuilder().header(TRACE_HEADER, trace.traceId).build());
  }
}
