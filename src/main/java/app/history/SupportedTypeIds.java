/*
 * Holds a fixed set of seven lottery type ids.
 */
package app.history;

import app.collections.ArrayUtils;

import java.util.Set;

public abstract class SupportedTypeIds {
    public static final Set ids = ArrayUtils.setOf(new String[]{"pl3", "pl5", "fc3d", "hbpl5", "hbpl7", "js7ws", "shttcx4"});
}
