/*
 * Hooks into OkHttp's per-call events to time DNS lookup, connection setup and the span from
 * request headers to the end of the response body, and to read the Server-Timing header. Each
 * start callback stores System.nanoTime() in a field that the matching end callback reads. When
 * the call ends or fails, the trace is filed in TraceRegistry.tracesById and the call's entry in
 * TraceRegistry.calls is removed.
 */
package app.network;

import okhttp3.Protocol;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class TimingListener extends okhttp3.EventListener {

    public final okhttp3.Call call;

    public final TraceId trace;
    public long dnsStartNanos = 0;
    public long connectStartNanos = 0;
    public long requestStartNanos = 0;

    public TimingListener(TraceId traceId, okhttp3.Call call) {
        this.trace = traceId;
        this.call = call;
    }

    /**
     * Returns milliseconds since start j. A start of 0 means the phase never began and yields 0.
     * Example: a start of 5,000,000 ns with the clock now at 7,500,000 ns gives 2.5.
     */
    public static double elapsedMs(long j) {
        if (j == 0) {
            return 0.0d;
        }
        return (System.nanoTime() - j) / 1000000.0d;
    }

    @Override
    public final void callEnd(okhttp3.Call call) {
        recordEvent("networkComplete");
    }

    @Override
    public final void callFailed(okhttp3.Call call, IOException iOException) {
        // Whether the call was cancelled decides whether the failure is recorded as "cancelled"
        // or "networkFailed".
        recordEvent(call.isCanceled() ? "cancelled" : "networkFailed");
    }

    @Override
    public final void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        elapsedMs(this.connectStartNanos);
    }

    @Override
    public final void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        this.connectStartNanos = System.nanoTime();
    }

    @Override
    public final void dnsEnd(okhttp3.Call call, String domainName, List inetAddressList) {
        elapsedMs(this.dnsStartNanos);
    }

    @Override
    public final void dnsStart(okhttp3.Call call, String str) {
        this.dnsStartNanos = System.nanoTime();
    }

    @Override
    public final void responseBodyEnd(okhttp3.Call call, long j) {
        elapsedMs(this.requestStartNanos);
    }

    @Override
    public final void requestHeadersStart(okhttp3.Call call) {
        this.requestStartNanos = System.nanoTime();
    }

    @Override
    public final void responseHeadersEnd(okhttp3.Call call, Response response) {
        System.nanoTime();
        // The Server-Timing header is read and sanitized; the result is not kept.
        String d = response.header("Server-Timing");
        if (d == null) {
            d = "";
        }
        // At most the first 120 characters are kept. Then every character other than letters,
        // digits, semicolon, equals, dot, comma, space, underscore and hyphen is stripped; for
        // example, quotes around a desc value are removed, and a missing header becomes an empty
        // string.
        String serverTiming = StringsKt.take(d, 120);
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9;=., _-]");
        pattern.matcher(serverTiming).replaceAll("");
    }

    /**
     * The map is locked while the trace is stored under its id. Removing the call from
     * TraceRegistry.calls means a later traceFor on the same call would create a new TraceId.
     */
    public final void recordEvent(String eventName) {
        HashMap tracesById = TraceRegistry.tracesById;
        TraceId id = this.trace;
        synchronized (tracesById) {
            tracesById.put(id.traceId, id);
        }
        TraceRegistry.calls.remove(this.call);
        System.nanoTime();
    }
}
