/*
 * Tests items against one held value; the int constructor holds a newly created Object.
 */
package app.util.rx;

import io.reactivex.functions.Predicate;

import android.os.Handler;
import android.os.Looper;

import callbacks.HandlerCallback;

public final class ObjectHolder implements Predicate {
    public static ObjectHolder instance;
    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    /**
     * Every kind stores a new Object; kind 3 also builds a main-looper Handler with
     * HandlerCallback(1, this) but does not store it.
     */
    public ObjectHolder(int kind) {
        switch (kind) {
            case 3:
                value = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                return;
            default:
                value = new Object();
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // Uses objectsEqual, so a null value matches a null item, and otherwise the item's equals
        // decides.
        return RxUtils.objectsEqual(obj, this.value);
    }
}
