/*
 * Holds shared static registries for call tracing. calls maps each OkHttp call to its TraceId in a
 * weak map, so an entry can vanish once its call is no longer referenced elsewhere.
 */
package app.network;

import app.animation.dispatch.CallbackAdapter;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class TraceRegistry {

    public static final Map calls = Collections.synchronizedMap(new WeakHashMap());

    public static final TraceMap tracesById = new TraceMap(1);

    public static final CallbackAdapter pool = new CallbackAdapter(10);

    // Returns the trace of a call, creating it on first use.
    public static TraceId traceFor(okhttp3.Call call) {
        Map calls2 = calls;
        TraceId traceId;
        // The lookup and insert run under one lock on the synchronized map, so two threads cannot
        // create two traces for the same call.
        synchronized (calls2) {
            Object obj = calls2.get(call);
            if (obj == null) {
                obj = new TraceId(call.request().url().toString());
                calls2.put(call, obj);
            }
            traceId = (TraceId) obj;
        }
        return traceId;
    }
}
