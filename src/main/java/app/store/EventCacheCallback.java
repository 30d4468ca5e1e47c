/*
 * Handles two kinds of callback on one JSON object, chosen by mode. Mode 0 maps a key to that
 * key's value in the object, as text. Any other mode treats its argument as a server response. On
 * success code 0 it removes the event with this object's event_id from the reliability monitor's
 * stored pending list, then asks the monitor to upload what remains.
 */
package app.store;

import android.content.Context;

import app.util.ReliabilityMonitor;

import com.nortaza.caizhantong.http.DataBean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventCacheCallback implements C5.l_2 {
    public final int mode;
    public final JSONObject json;

    public EventCacheCallback(int mode, JSONObject json) {
        this.mode = mode;
        this.json = json;
    }

    @Override
    public final Object invoke(Object p0) {
        String str;
        switch (this.mode) {
            case 0:
                String it = (String) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                Object value = this.json.opt(it);
                // A missing key gives the empty string. A key holding JSON null gives "null",
                // because opt returns JSONObject.NULL for it.
                return (value == null || (str = value.toString()) == null) ? "" : str;
            default:
                DataBean bean = (DataBean) p0;
                Intrinsics.checkNotNullParameter(bean, "bean");
                Integer code = bean.getCode();
                // A null or non-zero code leaves the stored list untouched, so the event stays in
                // it.
                if (code != null && code.intValue() == 0) {
                    ReliabilityMonitor monitor = ReliabilityMonitor.instance;
                    String eventId = this.json.optString("event_id");
                    Intrinsics.checkNotNullExpressionValue(eventId, "optString(...)");
                    // Reading, filtering and writing run under one lock on the monitor, so no
                    // other block synchronized on it can change the list in between.
                    synchronized (monitor) {
                        JSONArray oldList = ReliabilityMonitor.loadPendingEvents();
                        JSONArray newList = new JSONArray();
                        int length = oldList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject event = oldList.optJSONObject(i);
                            // Every entry with a matching event_id is dropped, duplicates
                            // included. Any entry that isn't a JSON object is dropped too.
                            if (event != null && !Intrinsics.areEqual(event.optString("event_id"), eventId)) {
                                newList.put(event);
                            }
                        }
                        Context context = ReliabilityMonitor.appContext;
                        if (context != null) {
                            context.getSharedPreferences("app_reliability_monitor", 0).edit().putString("pending_events", newList.toString()).apply();
                        } else {
                            // appContext must be set before a success response arrives; otherwise
                            // this throws instead of saving.
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    }
                    // The upload starts after the lock is released, with the event already gone
                    // from the saved list.
                    ReliabilityMonitor.instance.uploadPendingEvents();
                }
                return Unit.INSTANCE;
        }
    }
}
