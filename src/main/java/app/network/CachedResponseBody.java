/*
 * Adapts a cached HttpPayload to an OkHttp ResponseBody. The payload text is written once into an
 * in-memory okio Buffer that serves as the source, and its byte size becomes the content length.
 * The payload's flags and trace are copied across. The text is also parsed eagerly into a
 * JSONObject, which stays null when parsing fails.
 */
package app.network;

import kotlin.Result;
import app.crypto.Crypto;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/* Response body backed by the payload's text, which is also parsed as JSON when possible. */
public final class CachedResponseBody extends ResponseBody {

   public final MediaType mediaType;
   public final long length;
   public final Buffer buffer;
   public final TraceId performance;
   public final boolean isStreaming;
   public final boolean isCompressed;
   public final JSONObject json;

   public CachedResponseBody(HttpPayload payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      buffer = new Buffer();
      String text = payload.text;
      this.buffer.writeUtf8(text);
      mediaType = payload.type;
      // The length counts UTF-8 bytes, not characters; for example, {"a":1} gives 7, and each
      // non-ASCII character adds more than one.
      length = buffer.size();
      performance = payload.trace;
      isStreaming = payload.cached;
      isCompressed = payload.refreshFailed;
      System.nanoTime();
      Object parsed;
      try {
         parsed = new JSONObject(text);
      } catch (Throwable e) {
         // Any parse error becomes a Result.Failure, which is then turned into null, so text that
         // is not a JSON object (for example "[1]") gives json == null instead of an exception.
         parsed = Crypto.toFailure(e);
      }

      if (parsed instanceof Result.Failure) {
         parsed = null;
      }

      JSONObject object = (JSONObject) parsed;
      if (this.performance != null) {
         System.nanoTime();
         System.nanoTime();
      }

      json = object;
   }

   @Override
   public final long contentLength() {
      return length;
   }

   @Override
   public final MediaType contentType() {
      return mediaType;
   }

   @Override
   public final BufferedSource source() {
      // The same Buffer is returned on every call, and reading from it consumes its bytes, so the
      // body can be read only once.
      return buffer;
   }
}
