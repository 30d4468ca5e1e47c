package G0;

import android.widget.TextView;

/** Works on one text view. */
public final class h {
    public final TextView a;

    public h(TextView view) {
        this.a = view;
    }
}
