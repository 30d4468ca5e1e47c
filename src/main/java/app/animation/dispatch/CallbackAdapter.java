package app.animation.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import core.SelectionListener;
import core.SurfaceOrder;

import function.Mapper;

import androidx.core.graphics.Insets;

import immediate.ImmediateValues;

import surfacecleanup.SurfaceReleaser;

import view.compat.Phase;
import view.compat.PhaseListener;
import view.compat.PhaseNotifier;

/**
 * Routes several single-method callbacks by {@link #type}.
 */
public final class CallbackAdapter implements
        MerchantActionListener,
        OnApplyWindowInsetsListener,
        Mapper,
        SelectionListener,
        PhaseNotifier,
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
                Insets f = insets.impl.getInsets(519);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 2: {
                view.setPadding(0, 0, 0, insets.impl.getInsets(519).bottom);
                return insets;
            }
            default: {
                Insets f = insets.impl.getInsets(519);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
        }
    }

    @Override
    public void dispatch(PhaseListener options, Phase state) {
        // Types 11 to 14 map to start, end, cancel and pause. Any other type calls onResumed.
        switch (type) {
            case 11:
                options.onStarted(state);
                break;
            case 12:
                options.onEnded(state);
                break;
            case 13:
                options.onCancelled(state);
                break;
            case 14:
                options.onPaused();
                break;
            default:
                options.onResumed();
                break;
        }
    }

    @Override
    public void onRequest(SurfaceOrder request) {
        // The texture is detached right after creation so it is not tied to the current thread's
        // GL context. Its buffer size matches the requested resolution.
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);
        // The surface and its texture are handed to SurfaceReleaser together.
        request.provideSurface(surface, com.bumptech.glide.d_2.getDefaultScheduler(), new SurfaceReleaser(surface, 0, texture));
    }

    /** Type 10 (TraceRegistry.pool): each call gets a timing listener on its trace. */
    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return new app.network.TimingListener(app.network.TraceRegistry.traceFor(call), call);
    }

    @Override
    public Object map(Object value) {
        // Type 4 is the identity, type 7 maps every value to NULL_VALUE, and any other type maps
        // to null.
        switch (type) {
            case 4:
                return value;
            case 7:
                value = ImmediateValues.NULL_VALUE;
                break;
            default:
                return null;
        }
        return value;
    }
}
