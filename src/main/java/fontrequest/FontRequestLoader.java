// Stands in for a library internal (emoji2's font request metadata loader) that the app's screens never reach.
package fontrequest;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import callback.EntityFactory;

public final class FontRequestLoader {
    public final Object lock = new Object();
    public Context context;
    public EntityFactory loadCallback;

    public FontInfo retrieveFontInfo() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    /** Drops the callback, so a later load finds nobody waiting. */
    public void cleanUp() {
        synchronized (lock) {
            loadCallback = null;
        }
    }
}
