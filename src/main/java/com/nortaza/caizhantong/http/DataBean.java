/*
 * Carries one parsed server reply: a numeric code, a message, and an object payload and/or an
 * array payload. It also holds extra state that no constructor sets: a TraceId and three flags for
 * invalidated access, cache origin and failed refresh. Every field is mutable through its setter.
 * The no-argument constructor goes through the mask constructor, which turns selected arguments
 * into null before calling the four-argument constructor.
 */
package com.nortaza.caizhantong.http;

import app.network.TraceId;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataBean {
    private JSONObject data;
    private JSONArray array;
    private Integer code;
    private String msg;

    public final JSONObject getData() {
        return this.data;
    }

    public final void setData(JSONObject data) {
        this.data = data;
    }

    public DataBean(Integer code, String msg, JSONObject data, JSONArray array) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.array = array;
    }

    public DataBean() {
        // Mask 15 is binary 1111, so all four bits are set and every argument becomes null; the
        // nulls passed here are never read.
        this(null, null, null, null, 15, null);
    }

    // Bits set in mask select the default (null) for the matching argument
    public DataBean(Integer code, String msg, JSONObject data, JSONArray array, int mask,
                    DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) keeps code and array as passed and replaces msg and data
        // with null.
        this((mask & 1) != 0 ? null : code,
                (mask & 2) != 0 ? null : msg,
                (mask & 4) != 0 ? null : data,
                (mask & 8) != 0 ? null : array);
    }

    /**
     * These four fields are not touched by any constructor, so performance starts null and the
     * three flags start false until a setter changes them.
     */
    private TraceId performance;
    private boolean accessInvalidated;
    private boolean fromCache;
    private boolean refreshFailed;


    public final JSONArray getArray() {
        return this.array;
    }

    public final void setArray(JSONArray array) {
        this.array = array;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final TraceId getPerformance() {
        return this.performance;
    }

    public final void setPerformance(TraceId performance) {
        this.performance = performance;
    }

    public final boolean getAccessInvalidated() {
        return this.accessInvalidated;
    }

    public final void setAccessInvalidated(boolean accessInvalidated) {
        this.accessInvalidated = accessInvalidated;
    }

    public final boolean getFromCache() {
        return this.fromCache;
    }

    public final void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public final boolean getRefreshFailed() {
        return this.refreshFailed;
    }

    public final void setRefreshFailed(boolean refreshFailed) {
        this.refreshFailed = refreshFailed;
    }

    @Override
    public String toString() {
        // Only the four reply fields are printed; performance and the three flags are left out of
        // the text.
        return "DataBean(data=" + this.data + ", array=" + this.array + ", code=" + this.code + ", msg=" + this.msg + ")";
    }


}
