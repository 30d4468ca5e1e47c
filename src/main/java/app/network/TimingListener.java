package app.network;

import W5.V_2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Event listener for one call and its trace. A start time of 0 means that phase has not started
 * yet.
 */
public final class TimingListener extends W5.v_2 {

    public final a6.h call;

    public final TraceId trace;
    public long dnsStartNanos = 0;
    public long connectStartNanos = 0;
    public long requestStartNanos = 0;

    public TimingListener(TraceId traceId, a6.h call) {
        this.trace = traceId;
        this.call = call;
    }

    /**
     * Returns 0 when no start was recorded. Otherwise it returns milliseconds, e.g. 2,500,000 ns
     * gives 2.5. Callers here discard the result.
     */
    public static double elapsedMs(long j) {
        if (j == 0) {
            return 0.0d;
        }
        return (System.nanoTime() - j) / 1000000.0d;
    }

    @Override
    public final void a(a6.h call) {
        recordEvent("networkComplete");
    }

    @Override
    public final void b(a6.h call, IOException iOException) {
        // The call's p flag decides whether the failure is recorded as "cancelled" or
        // "networkFailed".
        recordEvent(call.p ? "cancelled" : "networkFailed");
    }

    @Override
    public final void c(W5.l_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        elapsedMs(this.connectStartNanos);
    }

    @Override
    public final void d(W5.l_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        this.connectStartNanos = System.nanoTime();
    }

    @Override
    public final void e(W5.l_2 call, String domainName, List inetAddressList) {
        elapsedMs(this.dnsStartNanos);
    }

    @Override
    public final void f(W5.l_2 call, String str) {
        this.dnsStartNanos = System.nanoTime();
    }

    @Override
    public final void g(W5.l_2 call, long j) {
        elapsedMs(this.requestStartNanos);
    }

    @Override
    public final void h(W5.l_2 call) {
        this.requestStartNanos = System.nanoTime();
    }

    @Override
    public final void i(W5.l_2 call, V_2 response) {
        System.nanoTime();
        // The Server-Timing header is read and sanitized; the result is not kept.
        String d = V_2.d(response, "Server-Timing");
        if (d == null) {
            d = "";
        }
        String serverTiming = L5.i.I0(120, d);
        // Only letters, digits, space and ; = . , _ - survive.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9;=., _-]");
        pattern.matcher(serverTiming).replaceAll("");
    }

    /**
     * Runs when the call ends or fails. The trace is kept by id and the call is removed, so a
     * later traceFor on the same call creates a new trace.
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
