/*
 * Each instance gets a fresh random UUID with its hyphens removed, giving 32 hexadecimal
 * characters.
 */
package app.network;

import java.util.UUID;
import kotlin.text.StringsKt;

public final class TraceId {
    public final String traceId;

    public TraceId(String str) {
        String uuid = UUID.randomUUID().toString();
        this.traceId = StringsKt.replace(uuid, "-", "", false);
        System.nanoTime();
    }
}
