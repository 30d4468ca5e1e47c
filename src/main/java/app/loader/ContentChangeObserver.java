package app.loader;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Watches the loaded cursor's content: a change starts a fresh load, or is remembered for later. */
public final class ContentChangeObserver extends ContentObserver {
    public final CursorLoader loader;

    public ContentChangeObserver(CursorLoader loader) {
        super(new Handler(Looper.getMainLooper()));
        this.loader = loader;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (loader.observed) {
            loader.cancel();
            loader.loadTask = new LoadTask(loader);
            loader.execute();
        } else {
            loader.contentChanged = true;
        }
    }
}
