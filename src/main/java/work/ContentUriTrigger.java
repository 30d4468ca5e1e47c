// Stands in for a library internal (WorkManager's content URI trigger) that the app's screens never reach.
package work;

import android.net.Uri;

/** Equal when the URI and the descendants flag are. */
public final class ContentUriTrigger {
    public final Uri uri;
    public final boolean triggerForDescendants;

    public ContentUriTrigger(Uri uri, boolean triggerForDescendants) {
        this.uri = uri;
        this.triggerForDescendants = triggerForDescendants;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentUriTrigger && uri.equals(((ContentUriTrigger) other).uri)
                && triggerForDescendants == ((ContentUriTrigger) other).triggerForDescendants;
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + (triggerForDescendants ? 1 : 0);
    }
}
