// Stands in for a library internal (OkHttp 4's task runner) that the app's screens never reach.
package tasks;

import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
}
