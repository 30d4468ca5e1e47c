// Stands in for a library internal (CameraX's main-thread executor holder) that the app's screens never reach.
package mainthread;

import executor.HandlerExecutor;

public final class MainExecutorHolder {
    public static volatile HandlerExecutor instance;
}
