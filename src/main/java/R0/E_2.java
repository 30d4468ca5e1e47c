package R0;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.base.DispatchRunnable;

/** Runs its tasks one after another on the executor it wraps, in the order they came. */
public final class E_2 implements Executor {
    public final Executor b;
    public final ArrayDeque<Runnable> c = new ArrayDeque<>();
    public final Object d = new Object();
    public Runnable e;

    public E_2(Executor executor) {
        this.b = executor;
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.d) {
            // Each task hands on to the next one when it ends (DispatchRunnable kind 2).
            this.c.add(new DispatchRunnable(this, 2, command));
            if (this.e == null) {
                a();
            }
        }
    }

    /** Starts the next waiting task, if any. */
    public final void a() {
        synchronized (this.d) {
            Runnable next = this.c.poll();
            this.e = next;
            if (next != null) {
                this.b.execute(next);
            }
        }
    }
}
