package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * State of one sync run. started is stamped at construction. The volatile flags and the
 * synchronized maps let other threads read progress and cancel while the job runs.
 */
public final class SyncJob {
    public final String scope;
    public final JSONObject brand;
    public final String signature;
    public final List keys;
    public final long end;
    public final long started;
    public volatile boolean cancelled;
    public volatile boolean running;
    /** When the job last made progress; set at the start and after each poster. */
    public volatile long updatedAt;
    public final Map saved;
    public final Map failed;

    public SyncJob(String scope, JSONObject brand, String signature, List keys, long end) {
        long currentTimeMillis = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order. synchronizedMap makes single calls thread-safe, but
        // iterating still requires holding the map's lock.
        Map saved = Collections.synchronizedMap(new LinkedHashMap());
        Map failed = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(saved, "saved");
        Intrinsics.checkNotNullParameter(failed, "failed");
        this.scope = scope;
        this.brand = brand;
        this.signature = signature;
        this.keys = keys;
        this.end = end;
        this.started = currentTimeMillis;
        this.updatedAt = currentTimeMillis;
        this.cancelled = false;
        // A new job starts as running and not cancelled.
        this.running = true;
        this.saved = saved;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncJob)) {
            return false;
        }
        SyncJob syncJob = (SyncJob) obj;
        // Includes started, both flags and the live maps. Two jobs built in different milliseconds
        // are unequal, and a job's equality and hash change while it runs.
        return Intrinsics.areEqual(this.scope, syncJob.scope) && Intrinsics.areEqual(this.brand, syncJob.brand) && Intrinsics.areEqual(this.signature, syncJob.signature) && Intrinsics.areEqual(this.keys, syncJob.keys) && this.end == syncJob.end && this.started == syncJob.started && this.cancelled == syncJob.cancelled && this.running == syncJob.running && Intrinsics.areEqual(this.saved, syncJob.saved) && Intrinsics.areEqual(this.failed, syncJob.failed);
    }

    @Override
    public final int hashCode() {
        return this.failed.hashCode() + ((this.saved.hashCode() + ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(TextAppender.hashWithLong(this.started, TextAppender.hashWithLong(this.end, ViewUtil.hashWithList(this.keys, ViewUtil.hashWithString((this.brand.hashCode() + (this.scope.hashCode() * 31)) * 31, 31, this.signature), 31), 31), 31), 31, this.cancelled), 31, this.running)) * 31);
    }

    @Override
    public final String toString() {
        String scope = this.scope;
        JSONObject brand = this.brand;
        String signature = this.signature;
        List keys = this.keys;
        long end = this.end;
        long started = this.started;
        boolean cancelled = this.cancelled;
        boolean running = this.running;
        Map saved = this.saved;
        Map failed = this.failed;
        return "Job(scope=" + scope + ", brand=" + brand + ", signature=" + signature + ", keys=" + keys + ", end=" + end + ", started=" + started
                + ", cancelled=" + cancelled + ", running=" + running + ", saved=" + saved + ", failed=" + failed + ")";
    }
}
