/*
 * Registers a back-invoked callback on the dispatcher, passing 1000000 as its priority.
 */
package D0;

import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

public abstract class a_2 {
    public static void k(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
