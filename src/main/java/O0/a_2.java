package O0;

import app.loader.CursorLoader;

/**
 * Callbacks of a cursor load (LoaderManager.LoaderCallbacks): a makes the loader, b receives the
 * cursor it loaded, on the main thread.
 */
public interface a_2 {
    CursorLoader a();

    void b(Object result);
}
