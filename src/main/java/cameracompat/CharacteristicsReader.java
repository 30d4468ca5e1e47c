// Stands in for a library internal (CameraX's camera characteristics compat) that the app's screens never reach.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsReader {
    public final String cameraId;
    private final CameraCharacteristics characteristics;

    public CharacteristicsReader(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }

    // Nothing is cached here, so there is nothing to read again.
    public void refresh() {
    }
}
