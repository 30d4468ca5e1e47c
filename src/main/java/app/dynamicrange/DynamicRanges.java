// Stands in for a library internal (CameraX's default dynamic-range set) that the app's screens never reach.
package app.dynamicrange;

import app.account.handler.CompatHolder;

public final class DynamicRanges {
    /** A kind-22 holder with no camera profiles behind it. */
    public static final CompatHolder DEFAULT = new CompatHolder(22, (Object) null);
}
