// Stands in for a library internal (WorkManager's executor thread factory) that the app's screens never reach.
package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names threads "WM.task-N" for the task executor, else "androidx.work-N". */
public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean taskExecutor;
    public final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(boolean taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, (taskExecutor ? "WM.task-" : "androidx.work-") + count.incrementAndGet());
    }
}
