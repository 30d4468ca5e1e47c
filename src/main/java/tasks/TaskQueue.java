// Stands in for a library internal (OkHttp 4's task runner queue) that the app's screens never reach.
package tasks;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
