// Stands in for a library internal (DeferredTaskRunner kind 20) that the app's screens never reach.
package t;

import android.hardware.camera2.CameraManager;

public final class o_2 {
    public CameraManager.AvailabilityCallback b;
}
