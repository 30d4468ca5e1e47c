/*
 * Adapts a TaskRunner to a Choreographer frame callback: on every frame it runs the task and
 * ignores the frame time.
 */
package D0;

import android.view.Choreographer;

public final class c_2 implements Choreographer.FrameCallback {
    public final app.animation.dispatch.TaskRunner a;

    public c_2(app.animation.dispatch.TaskRunner runnable) {
        this.a = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.a.run();
    }
}
