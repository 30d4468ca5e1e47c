package D0;

import android.window.OnBackInvokedDispatcher;

import b.m_2;

public abstract class a_2 {
    public static void k(OnBackInvokedDispatcher dispatcher, m_2 callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs before
        // default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
