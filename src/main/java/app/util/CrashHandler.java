/*
 * Records an uncaught throwable as a "crash" event through ReliabilityMonitor.report. It then
 * passes the same thread and throwable to ReliabilityMonitor.previousHandler, when one is set.
 */
package app.util;

import app.common.util.AppHelpers;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        ReliabilityMonitor.report("crash", throwable.getClass().getSimpleName(), AppHelpers.stackTraceToString(throwable));
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = ReliabilityMonitor.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
