/*
 * Sends three kinds of callback to one downstream U4.f_2. a() wraps a value in a new k_2, or with
 * kind 1 first wraps a Throwable in h5.i. run() sends the shared k_2.b. y() passes its second
 * argument downstream and returns its first unchanged.
 */
package app.util.rx;

import Q4.k_2;

public final class NotificationEmitter implements U4.a_2, U4.f_2, U4.c_2 {
    public final int kind;
    public final U4.f_2 downstream;

    public NotificationEmitter(U4.f_2 downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override // U4.c_2
    public final Object y(Object obj, Object obj2) {
        Q4.e_2 subscription = (Q4.e_2) obj2;
        this.downstream.a(subscription);
        return obj;
    }

    @Override // U4.a_2
    public final void a(Object obj) {
        switch (this.kind) {
            // Kind 1 treats its argument as an error, and every other kind treats it as a plain
            // value.
            case 1: {
                Throwable th = (Throwable) obj;
                // A null input throws NullPointerException before anything reaches downstream, so
                // downstream never receives a k_2 that wraps null.
                RxUtils.requireNonNull(th, "error is null");
                k_2 notification = new k_2(new h5.i(th));
                this.downstream.a(notification);
                return;
            }
            default: {
                RxUtils.requireNonNull(obj, "value is null");
                k_2 notification = new k_2(obj);
                this.downstream.a(notification);
                return;
            }
        }
    }

    @Override // U4.f_2
    public final void run() {
        // Every call sends the same static k_2.b and does not create a new object.
        k_2 completion = k_2.b;
        this.downstream.a(completion);
    }
}
