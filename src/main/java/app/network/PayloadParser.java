package app.network;

import app.callbacks.TransformFunction;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns a server response into an HttpPayload with the trace of its call. A status outside 2xx
 * fails as an HttpException. With a store, an answer with code 0 is kept on disk under the key.
 */
public final class PayloadParser implements TransformFunction {

  public final MerchantCache store;
  public final String key;

  public PayloadParser(MerchantCache store, String key) {
    this.store = store;
    this.key = key;
  }

  @Override
  public final Object invoke(Object value) {
    Response response = (Response) value;
    if (!response.isSuccessful()) {
      throw new HttpException(response);
    }
    ResponseBody body = (ResponseBody) response.body();
    String text;
    try {
      text = body == null ? "" : body.string();
    } catch (IOException e) {
      throw rethrowUnchecked(e);
    }
    okhttp3.MediaType type = body == null ? null : body.contentType();
    String traceId = response.raw().request().header(HeaderInterceptor.TRACE_HEADER);
    HashMap traces = TraceRegistry.tracesById;
    TraceId trace;
    synchronized (traces) {
      trace = traceId == null ? null : (TraceId) traces.get(traceId);
    }
    if (store != null && codeOf(text) == 0) {
      store.write(key, text, type == null ? "application/json" : type.toString(), System.currentTimeMillis());
    }
    return new HttpPayload(text, type, trace, false, false);
  }

  /** The answer's code, or -1 when the text is not a JSON object. */
  private static int codeOf(String text) {
    try {
      return new JSONObject(text).optInt("code", -1);
    } catch (JSONException e) {
      return -1;
    }
  }

  /** Throws the I/O error unchanged, so the error handler still sees an IOException. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
