// Stands in for a library internal (entry map of TaskRunner kinds 26 and 28) that the app's screens never reach.
package processing;

import java.util.HashMap;

public final class EntryMap extends HashMap<Object, ResourceEntry> {
}
