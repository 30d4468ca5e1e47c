// Stands in for a library internal (CameraX's quirk settings) that the app's screens never reach.
package quirks;

import java.util.Set;

public final class QuirkConfig {
    public final boolean defaultEnabled;
    public final Set forceEnabled;
    public final Set forceDisabled;

    public QuirkConfig(boolean defaultEnabled, Set forceEnabled, Set forceDisabled) {
        this.defaultEnabled = defaultEnabled;
        this.forceEnabled = forceEnabled;
        this.forceDisabled = forceDisabled;
    }
}
