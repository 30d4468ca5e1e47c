package s;

import android.hardware.camera2.TotalCaptureResult;

/** Looks at each capture result; true when it is done and can be removed. */
public interface i {
    boolean b(TotalCaptureResult result);
}
