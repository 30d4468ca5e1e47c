package store;

import android.view.View;

/** Takes a click and does nothing, so taps on a sheet stop there and never reach the backdrop. */
public final class Match implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
