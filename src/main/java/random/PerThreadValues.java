/*
 * Gives each thread its own lazily built value, chosen by kind: a fresh Random for 0, an executor
 * bound to the calling thread's Looper for 1, and for any other kind a GMT formatter for HTTP date
 * strings. The value is built on a thread's first get() and reused on that thread afterwards.
 */
package random;

import executor.HandlerExecutor;
import app.http.HttpDates;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValues extends ThreadLocal {
    public final int kind;

    public PerThreadValues(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                HandlerExecutor h;
                // The main thread gets the executor from getMainHandlerExecutor(). Another thread
                // with a Looper gets its own Handler-backed executor, and a thread without a
                // Looper gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    h = com.bumptech.glide.d_2.getMainHandlerExecutor();
                } else if (Looper.myLooper() != null) {
                    h = new HandlerExecutor(new Handler(Looper.myLooper()));
                } else {
                    h = null;
                }
                return h;
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
                // rolling them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HttpDates.GMT_ZONE);
                return simpleDateFormat;
        }
    }
}
