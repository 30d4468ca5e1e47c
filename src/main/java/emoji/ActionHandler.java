// Stands in for a library internal (emoji2's metadata repo) that the app's screens never reach.
package emoji;

import android.graphics.Typeface;

public final class ActionHandler {
    public final Typeface typeface;
    public final Object metadataList;

    public ActionHandler(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
