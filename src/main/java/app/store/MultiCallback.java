/*
 * Bundles several unrelated callbacks in one class: the int kind picked at construction chooses
 * which branch each method runs, and target and helper hold the objects that branch casts. As a
 * window-insets listener it pads a LinearLayout by fixed dp margins plus a bottom inset. As a
 * result listener it hands target on to the listener held in helper. The renderer, future and
 * capture-session entry points throw UnsupportedOperationException whatever the kind.
 */
package app.store;

import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.AppHelpers;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback implements androidx.core.view.OnApplyWindowInsetsListener, F.l0_2<F.m0_2>, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, I.a_2 {
    /**
     * Set once by the constructor. The two renderer constructors fix it at 4 and 5; the general
     * constructor takes any value.
     */
    public final int kind;
    public final Object target;
    /**
     * The branch's partner for target: in the insets branches it is the activity used for dp
     * conversion, and in d it is the listener that receives target.
     */
    public final Object helper;

    public MultiCallback(Object target, int kind, Object helper) {
        this.kind = kind;
        this.target = target;
        this.helper = helper;
    }

    public MultiCallback(N.d_2 renderer, Object renderParams) {
        this.kind = 4;
        Map EMPTY_MAP = Collections.EMPTY_MAP;
        this.target = renderer;
        this.helper = renderParams;
    }

    public MultiCallback(O.e_2 surfaceRenderer, Object renderParams) {
        this.kind = 5;
        Map EMPTY_MAP = Collections.EMPTY_MAP;
        this.target = surfaceRenderer;
        this.helper = renderParams;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        Object target = this.target;
        Object obj = this.helper;
        // Kind 0 pads for the growth-tools screen. Every other kind, 4 and 5 included, falls
        // through to the share-screen branch.
        switch (this.kind) {
            case 0: {
                LinkedHashMap toolCache = StoreGrowthToolsActivity.TOOL_LABELS;
                // Only the bottom edge of the insets for type mask 2 is used, so the side and top
                // padding stay fixed.
                int bottomInset = windowInsetsCompat.getInsets(2).bottom;
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) obj;
                activity.getClass();
                int left = AppHelpers.dpToPx(activity, 20);
                int top = AppHelpers.dpToPx(activity, 18);
                int right = AppHelpers.dpToPx(activity, 20);
                // If dpToPx gives 36 for 18 dp and the bottom inset is 48, the bottom padding is
                // 84 while the top stays 36.
                int bottom = AppHelpers.dpToPx(activity, 18) + bottomInset;
                ((LinearLayout) target).setPadding(left, top, right, bottom);
                // Returning the insets unchanged leaves them unconsumed, so child views still
                // receive them.
                return windowInsetsCompat;
            }
            default: {
                int shareRequestCode = StorePostShareActivity.DEFAULT_MODE;
                StorePostShareActivity storePostShareActivity = (StorePostShareActivity) obj;
                int left = storePostShareActivity.dpToPx(16);
                int top = storePostShareActivity.dpToPx(12);
                int right = storePostShareActivity.dpToPx(16);
                // Reads type mask 130 instead of 2, with margins of 16 and 12 dp instead of 20 and
                // 18.
                int bottom = storePostShareActivity.dpToPx(12) + windowInsetsCompat.getInsets(130).bottom;
                ((LinearLayout) target).setPadding(left, top, right, bottom);
                return windowInsetsCompat;
            }
        }
    }

    // The GL renderer's frame callback (kinds 4 and 5).
    public void a(Object frameInfo) {
        throw new UnsupportedOperationException("The CameraX GL renderer is a library internal");
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Kinds 4 to 8, 12 and the default start CameraX renderers, surfaces and WorkManager
        // foreground work.
        throw new UnsupportedOperationException("CameraX and WorkManager futures are library internals");
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        // Kinds 9 and the default open CameraX capture sessions.
        throw new UnsupportedOperationException("CameraX capture sessions are a library internal");
    }

    @Override
    public void d(F.m0_2 resultEvent) {
        // Kind 2 forwards target cast as a TypedDelegate, and any other kind forwards it as F.U_2.
        // Both pass it to the listener held in helper.
        switch (this.kind) {
            case 2: {
                app.dispatch.TypedDelegate delegate = (app.dispatch.TypedDelegate) this.target;
                // getClass() throws NullPointerException on a null target before the listener is
                // reached.
                delegate.getClass();
                ((F.l0_2) this.helper).d(delegate);
                return;
            }
            default: {
                F.U_2 source = (F.U_2) this.target;
                source.getClass();
                ((F.l0_2) this.helper).d(source);
                return;
            }
        }
    }
}
