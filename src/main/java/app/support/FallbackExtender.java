// Stands in for a library internal (CameraX's device quirks loader) that the app's screens never reach.
package app.support;

import androidx.core.util.Consumer;

import java.util.ArrayList;

import app.constraint.ControllerList;
import app.startup.Startup;

/** Kind 4 keeps the device quirks for the settings it is given in Startup.bus; none apply here. */
public final class FallbackExtender implements Consumer {
    public final int kind;

    public FallbackExtender(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object settings) {
        Startup.bus = new ControllerList(new ArrayList());
    }
}
