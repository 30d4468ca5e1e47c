// Stands in for a library internal (core's ContentInfoCompat builder) that the app's screens never reach.
package app.insets;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setSource(int source);

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    Builder2 build2();
}
