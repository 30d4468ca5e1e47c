package s;

import X.c_2;

/** Control of a camera's capture session: its capture callbacks (y). */
public abstract class j_2 {
    public final c_2 y = new c_2();

    /** Sends the current session configuration and returns the id of that update. */
    public abstract long s();

    /** Executor the session's configuration work runs on. */
    public java.util.concurrent.Executor executor;
}
