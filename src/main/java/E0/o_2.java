package E0;

import android.content.Context;

/** Built from a context and one flag. */
public final class o_2 {
    public final Context a;
    public final boolean b;

    public o_2(Context context, boolean flag) {
        this.a = context;
        this.b = flag;
    }
}
