// Stands in for a library internal (OkHttp 4's task runner task) that the app's screens never reach.
package tasks;

public class Task {
    public final String name;

    public Task(String name) {
        this.name = name;
    }
}
