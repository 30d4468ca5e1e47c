package app.animation.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;


import function.Mapper;

import androidx.core.graphics.Insets;




/**
 * Routes several single-method callbacks by {@link #type}.
 */
public final class CallbackAdapter implements
        OnApplyWindowInsetsListener,
        Mapper,
        okhttp3.EventListener.Factory {
    public final int type;

    public CallbackAdapter(int type) {
        this.type = type;
    }

    /**
     * The second argument is not stored; type is the only state.
     */
    public CallbackAdapter(int type, Object ignored) {
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (type) {
            case 1: {
                // Every branch queries the same inset mask 519. Types 1 and default pad all four
                // sides; type 2 pads only the bottom. Insets are always returned unconsumed.
                Insets f = insets.getInsets(519);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 2: {
                view.setPadding(0, 0, 0, insets.getInsets(519).bottom);
                return insets;
            }
            default: {
                Insets f = insets.getInsets(519);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
        }
    }

    /** Transition notifications (types 11 to 14 and others): a library internal. */
    public void dispatch(Object options, Object state) {
        throw new UnsupportedOperationException("Transition notification is a library internal");
    }

    /** CameraX surface request: a library internal. */
    public void onRequest(Object request) {
        throw new UnsupportedOperationException("CameraX surface request is a library internal");
    }

    /** Type 10 (TraceRegistry.pool): each call gets a timing listener on its trace. */
    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return new app.network.TimingListener(app.network.TraceRegistry.traceFor(call), call);
    }

    @Override
    public Object map(Object value) {
        // Type 4 is the identity, type 7 (a CameraX internal) throws, and any other type maps
        // to null.
        switch (type) {
            case 4:
                return value;
            case 7:
                throw new UnsupportedOperationException("CameraX null future value is a library internal");
            default:
                return null;
        }
    }
}
