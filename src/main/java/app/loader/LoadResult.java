package app.loader;

/** A finished load's message to the main thread: the task and its result in args[0]. */
public final class LoadResult {
    public final LoadTask task;
    public final Object[] args;

    public LoadResult(LoadTask task, Object... args) {
        this.task = task;
        this.args = args;
    }
}
