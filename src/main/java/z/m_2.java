package z;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** The camera's executor: hands tasks to the pool b; a is the lock for shutting it down. */
public final class m_2 implements Executor {
    public final Object a = new Object();
    public final ExecutorService b;

    public m_2(ExecutorService pool) {
        this.b = pool;
    }

    @Override
    public final void execute(Runnable command) {
        this.b.execute(command);
    }
}
