/*
 * Returns a fixed value chosen by kind on each call: kind 0 gives null, kinds 1 to 3 give the
 * static a field of l5.a_2, l5.b_2 or l5.c_2, and any other kind gives l5.d_2.a.
 */
package app.util.rx;

import java.util.concurrent.Callable;

public final class DefaultSingletonSupplier implements Callable {
    public final int kind;

    public DefaultSingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return l5.a_2.a;
            case 2:
                return l5.b_2.a;
            case 3:
                return l5.c_2.a;
            default:
                return l5.d_2.a;
        }
    }
}
