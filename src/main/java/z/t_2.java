package z;

import android.content.Context;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import s.k_2;

/** The camera system of an app: its executor (d), scheduler thread (f) and camera factory (g), set when the cameras are set up. */
public final class t_2 {
    public final Context a;
    public final Object b;
    public Executor d;
    public HandlerThread f;
    public k_2 g;

    public t_2(Context context, Object configProvider) {
        this.a = context;
        this.b = configProvider;
    }
}
