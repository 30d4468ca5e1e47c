// Stands in for a library internal (CameraX's API 33 dynamic-range profiles holder) that the app's screens never reach.
package app.dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class DynamicRangeProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
