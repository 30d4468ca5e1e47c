// Stands in for a library internal (CameraX's Handler API 28 helper) that the app's screens never reach.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
