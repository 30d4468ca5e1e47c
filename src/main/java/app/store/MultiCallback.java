package app.store;

import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import app.network.FallbackTask;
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

/**
 * One object serves several callback roles. kind picks the branch in each method, and target and
 * helper must have the types that branch casts them to, or the call throws ClassCastException.
 * Each method handles only its own kinds; every other kind falls to its default branch.
 */
public final class MultiCallback implements androidx.core.view.OnApplyWindowInsetsListener, F.l0_2<F.m0_2>, z.n0_2, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, I.a_2 {
    public final int kind;
    public final Object target;
    public final Object helper;

    /**
     * kind is taken as given; nothing checks it against the types of target and helper.
     */
    public MultiCallback(Object target, int kind, Object helper) {
        this.kind = kind;
        this.target = target;
        this.helper = helper;
    }

    /**
     * Kind 4 pairs with the kind 4 branch of j.
     */
    public MultiCallback(N.d_2 renderer, z.x_2 renderParams) {
        this.kind = 4;
        Map EMPTY_MAP = Collections.EMPTY_MAP;
        this.target = renderer;
        this.helper = renderParams;
    }

    /**
     * Kind 5 pairs with the kind 5 branch of j.
     */
    public MultiCallback(O.e_2 surfaceRenderer, z.x_2 renderParams) {
        this.kind = 5;
        Map EMPTY_MAP = Collections.EMPTY_MAP;
        this.target = surfaceRenderer;
        this.helper = renderParams;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        Object target = this.target;
        Object obj = this.helper;
        switch (this.kind) {
            case 0: {
                LinkedHashMap toolCache = StoreGrowthToolsActivity.TOOL_LABELS;
                int bottomInset = windowInsetsCompat.getInsets(2).bottom;
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) obj;
                activity.getClass();
                int left = AppHelpers.dpToPx(activity, 20);
                int top = AppHelpers.dpToPx(activity, 18);
                int right = AppHelpers.dpToPx(activity, 20);
                // Only the bottom edge grows by the inset; the sides and top keep fixed dp
                // padding. If 18 dp converts to 54 px and the inset is 48 px, the bottom padding
                // is 102 px.
                int bottom = AppHelpers.dpToPx(activity, 18) + bottomInset;
                ((LinearLayout) target).setPadding(left, top, right, bottom);
                // The insets are returned as received, so views further down still get them.
                return windowInsetsCompat;
            }
            default: {
                int shareRequestCode = StorePostShareActivity.DEFAULT_MODE;
                StorePostShareActivity storePostShareActivity = (StorePostShareActivity) obj;
                int left = storePostShareActivity.dpToPx(16);
                int top = storePostShareActivity.dpToPx(12);
                int right = storePostShareActivity.dpToPx(16);
                // Same rule as kind 0, with 16 and 12 dp and a different inset type argument.
                int bottom = storePostShareActivity.dpToPx(12) + windowInsetsCompat.getInsets(130).bottom;
                ((LinearLayout) target).setPadding(left, top, right, bottom);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public void a(z.j_2 frameInfo) {
        N.d_2 glRenderer = (N.d_2) this.target;
        glRenderer.getClass();
        P.f_2 yuvConverter = P.f_2.DEFAULT;
        if (((z.o0_2) this.helper).c.a() && frameInfo.d) {
            yuvConverter = P.f_2.YUV;
        }
        N.f_2 rendererConfig = glRenderer.a_5;
        P.i.d(rendererConfig.a, true);
        P.i.c(rendererConfig.c);
        // The stored converter is replaced, and rendererConfig.k called, only when the selection
        // changed, so repeated frames with the same choice skip it.
        if (rendererConfig.l != yuvConverter) {
            rendererConfig.l = yuvConverter;
            rendererConfig.k(rendererConfig.m);
        }
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 4: {
                N.d_2 glRenderer = (N.d_2) this.target;
                glRenderer.getClass();
                Map map = Collections.EMPTY_MAP;
                z.x_2 renderParams = (z.x_2) this.helper;
                glRenderer.b(new ReportTask(glRenderer, renderParams, completer), new FallbackTask(3));
                return "Init GlRenderer";
            }
            case 5: {
                O.e_2 surfaceRenderer = (O.e_2) this.target;
                surfaceRenderer.getClass();
                Map map = Collections.EMPTY_MAP;
                z.x_2 renderParams2 = (z.x_2) this.helper;
                surfaceRenderer.b(new ReportTask(surfaceRenderer, renderParams2, completer), new FallbackTask(3));
                return "Init GlRenderer";
            }
            case 6: {
                X.s_2 textureViewImpl = (X.s_2) this.target;
                textureViewImpl.getClass();
                f6.l_2.G(3, "TextureViewImpl");
                z.o0_2 request = textureViewImpl.h;
                H.a_2 executor = com.bumptech.glide.d_2.getDefaultScheduler();
                E.d_2 callback = new E.d_2(3, completer);
                Surface surface = (Surface) this.helper;
                request.a(surface, executor, callback);
                StringBuilder sb3 = new StringBuilder("provideSurface[request=");
                sb3.append(textureViewImpl.h);
                sb3.append(" surface=");
                sb3.append(surface);
                sb3.append("]");
                return sb3.toString();
            }
            case 7: {
                // One flag, starting false, is shared by the listener registered on completer and
                // the task run on the executor.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancellationListener(new m1.m_2(atomicBoolean, 0), m1.i.INSTANCE);
                StoreSectionAction action = (StoreSectionAction) this.helper;
                ReportTask task = new ReportTask(atomicBoolean, completer, action, 15);
                ((Executor) this.target).execute(task);
                return "setForegroundAsync";
            }
            case 8: {
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                completer.addCancellationListener(new m1.m_2(atomicBoolean2, 1), m1.i.INSTANCE);
                C5.a_2 resultSupplier = (C5.a_2) this.helper;
                ReportTask task2 = new ReportTask(atomicBoolean2, completer, resultSupplier, 16);
                ((ExecutorService) this.target).execute(task2);
                return n5.m_2.a;
            }
            case 12: {
                z.t_2 cameraX = (z.t_2) this.target;
                cameraX.getClass();
                // The time is read before dispatch, so the task receives the moment initialization
                // was requested on the monotonic boot clock, not the moment it starts running.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                StoreScanActivity scanActivity = (StoreScanActivity) this.helper;
                Executor executor = cameraX.d;
                executor.execute(new z.s_2(cameraX, scanActivity, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            default: {
                z.o0_2 surfaceRequest = (z.o0_2) this.target;
                surfaceRequest.getClass();
                AtomicReference atomicReference = (AtomicReference) this.helper;
                // The completer is only stored here; whoever holds this reference completes it
                // later.
                atomicReference.set(completer);
                StringBuilder sb4 = new StringBuilder("SurfaceRequest-surface-recreation(");
                // The request's hash code lets labels of different requests be told apart.
                sb4.append(surfaceRequest.hashCode());
                sb4.append(")");
                return sb4.toString();
            }
        }
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 9: {
                Void unused = (Void) obj;
                s.P_2 session = (s.P_2) this.target;
                session.b();
                ((F.n0_2) this.helper).a();
                return session.n();
            }
            default: {
                List list = (List) obj;
                ((s.i0_2) this.target).getClass();
                Objects.toString(list);
                f6.l_2.G(3, "SyncCaptureSessionBase");
                I.k_2 applyResult;
                // An empty list fails at once instead of opening a session.
                if (list.isEmpty()) {
                    IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
                    applyResult = new I.k_2(1, e);
                } else if (list.contains(null)) {
                    // helper must hold entries in the same order as the list, because the index of
                    // the first null picks the entry named in the failure. Later nulls are not
                    // reported.
                    int indexOf = list.indexOf(null);
                    F.b0_2 deferrableSurface = (F.b0_2) ((ArrayList) this.helper).get(indexOf);
                    F.a0_2 closedException = new F.a0_2(deferrableSurface, "Surface closed");
                    applyResult = new I.k_2(1, closedException);
                } else {
                    applyResult = I.i.c(list);
                }
                return applyResult;
            }
        }
    }

    @Override
    public void d(F.m0_2 resultEvent) {
        switch (this.kind) {
            case 2: {
                app.dispatch.TypedDelegate delegate = (app.dispatch.TypedDelegate) this.target;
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
