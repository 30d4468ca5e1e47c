// Stands in for a library internal (CameraX's direct executor) that the app's screens never reach.
package executor;

import java.util.concurrent.Executor;

public final class Scheduler implements Executor {
    public static volatile Scheduler instance;

    public Scheduler(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
