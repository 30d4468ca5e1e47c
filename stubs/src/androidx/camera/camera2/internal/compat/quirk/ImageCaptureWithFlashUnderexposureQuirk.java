// Stand-in for CameraX (androidx.camera is not served here): a camera2 quirk only d_2's library quirk loader names; the app's screens never reach it.
package androidx.camera.camera2.internal.compat.quirk;

import java.util.Collections;
import java.util.List;

public class ImageCaptureWithFlashUnderexposureQuirk {
    // The device list is left empty: no device data is written here.
    public static final List<String> a = Collections.emptyList();
}
