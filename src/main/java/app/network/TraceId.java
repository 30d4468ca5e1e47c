package app.network;

import java.util.UUID;

public final class TraceId {
    public final String traceId;

    /**
     * The argument is ignored, and each trace id comes from a fresh random UUID.
     */
    public TraceId(String str) {
        String uuid = UUID.randomUUID().toString();
        this.traceId = L5.q_2.h0(uuid, "-", "");
        System.nanoTime();
    }
}
