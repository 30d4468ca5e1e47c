// Stands in for a library internal (core's ContentInfoCompat contents) that the app's screens never reach.
package app.insets;

import android.content.ClipData;
import android.view.ContentInfo;

public interface MenuCompatListener {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo toContentInfo();
}
