// Stands in for a library internal (CameraX's quirk marker) that the app's screens never reach.
package quirks;

public interface DeviceQuirk {
}
