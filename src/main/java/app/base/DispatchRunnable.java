/*
 * Packs many small tasks into one Runnable class. The constructor stores target, kind and
 * argument, and run casts both objects to the types the chosen kind expects, then carries out that
 * task. Kinds 0 to 20 each have their own branch, and every other value, including negatives,
 * falls to the default branch. The casts are unchecked, so each caller must pair a kind with
 * matching target and argument types, or run throws ClassCastException. Kind 0 links to
 * ActivityRunnable by posting its one-time init step.
 */
package app.base;

import F.P0_2;
import F.S0_2;
import F.U_2;
import F.e1_2;
import F.l0_2;
import F.q_2;

import R0.E_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageWriter;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.work.impl.WorkManagerImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import s.x_2;

import t.p_2;

import u1.k_2;

import z.b0_2;
import z.e0_2;
import z.m_2;
import z.o0_2;
import z.o_2;
import z.r_2;

/** Runs one of several small tasks, selected by {@code kind}, on {@code target} with {@code argument}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction, so one instance always performs the
     * same task with the same two objects.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // Defers activity init by 260 ms on the view's message queue. ActivityRunnable kind 0
            // then runs onBeforeInit and onAfterInit at most once, and skips a finishing or
            // destroyed activity.
            case 0:
                ((View) target).postDelayed(new ActivityRunnable((BaseActivity) argument, 0), 260L);
                return;
            case 1:
                EditText editText = (EditText) target;
                // Scrolls only while the field is still attached and focused, because the task may
                // run after focus has moved or the view has been detached.
                if (editText.isAttachedToWindow() && editText.hasFocus()) {
                    Resources resources = ((BaseActivity) argument).getResources();
                    // Asks the ancestors, immediately, to bring into view the field plus 24 dp
                    // below it. At density 2.0 that adds 48 px, so a 100 px tall field requests a
                    // rect 148 px high.
                    editText.requestRectangleOnScreen(new Rect(0, 0, editText.getWidth(), editText.getHeight() + ((int) (resources.getDisplayMetrics().density * 24.0f))), true);
                    return;
                }
                return;
            case 2:
                Runnable task = (Runnable) argument;
                E_2 guard = (E_2) target;
                guard.getClass();
                // The finally runs guard.a() whether the task returns or throws; a throwable from
                // the task still reaches the caller of run.
                try {
                    task.run();
                    return;
                } finally {
                    guard.a();
                }
            case 3:
                String path = (String) target;
                Bitmap bitmap = (Bitmap) argument;
                // Writes the bitmap as PNG to path, creating or truncating the file. Any
                // exception, such as a missing directory, ends the task without a report, and
                // try-with-resources closes the stream either way.
                try (FileOutputStream fileOutputStream = new FileOutputStream(new File(path))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 30, fileOutputStream);
                    fileOutputStream.flush();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                n1.e_2 listenerHub = (n1.e_2) target;
                k_2 payload = (k_2) argument;
                // Iterates j while holding lock k, so code that takes the same lock can't change
                // the list mid-loop. Each listener receives the payload with false.
                synchronized (listenerHub.k) {
                    for (n1.b_2 listener : (ArrayList<n1.b_2>) listenerHub.j) {
                        listener.e(payload, false);
                    }
                }
                return;
            case 5:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 6:
                ((S1.k_2) ((H1.d_2) target).c).L((n1.j_2) argument, 3);
                return;
            case 7:
                X.c_2 registry = ((s.j_2) target).y;
                HashSet set = (HashSet) registry.b;
                q_2 state = (q_2) argument;
                // Removes the state from both the set and the map, so the two stay in step.
                set.remove(state);
                ((ArrayMap) registry.c).remove(state);
                return;
            case 8:
                s.j_2 session = (s.j_2) target;
                long timestamp = session.s();
                s.f_2 task2 = new s.f_2(session, timestamp);
                I.i.e(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(task2), (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) argument);
                return;
            case 9:
                s.h filter = (s.h) target;
                HashSet matched = new HashSet();
                HashSet filters = (HashSet) filter.b;
                // Matches are gathered in a separate set and removed after the loop, because
                // removing from filters while iterating it would throw
                // ConcurrentModificationException. Each callback whose b returns true is therefore
                // dropped after its first match.
                Iterator it = filters.iterator();
                while (it.hasNext()) {
                    s.i callback = (s.i) it.next();
                    TotalCaptureResult totalResult = (TotalCaptureResult) argument;
                    if (callback.b(totalResult)) {
                        matched.add(callback);
                    }
                }
                if (!matched.isEmpty()) {
                    filters.removeAll(matched);
                    return;
                }
                return;
            case 10:
                ((P0_2) target).a((S0_2) argument);
                return;
            case 11:
                Surface surface = (Surface) target;
                surface.release();
                ((SurfaceTexture) argument).release();
                return;
            case 12:
                String useCaseId = (String) argument;
                x_2 camera = (x_2) target;
                camera.w("Use case " + useCaseId + " INACTIVE");
                LinkedHashMap useCaseStates = camera.a_5.a;
                if (useCaseStates.containsKey(useCaseId)) {
                    e1_2 useCaseState = (e1_2) useCaseStates.get(useCaseId);
                    // Clears the active flag. The entry is removed only when its e flag is also
                    // false; otherwise it stays in the map.
                    useCaseState.f = false;
                    if (!useCaseState.e) {
                        useCaseStates.remove(useCaseId);
                    }
                }
                // M runs even when the id was not in the map.
                camera.M();
                return;
            case 13:
                Q0.a_2 loader = (Q0.a_2) target;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer cancellable = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) argument;
                try {
                    String[] cameraIds = ((p_2) loader.g).c();
                    ArrayList arrayList = new ArrayList(cameraIds.length);
                    // Each camera id becomes its own one-element list. An empty id array yields an
                    // empty list, and that list is still delivered to g and the completer.
                    for (String cameraId : cameraIds) {
                        Intrinsics.checkNotNull(cameraId);
                        arrayList.add(new o_2(CollectionsKt.mutableListOf(new String[]{cameraId}), null));
                    }
                    CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
                    loader.g(arrayList, null);
                    cancellable.set(arrayList);
                    return;
                } catch (t.b_2 e) {
                    r_2 paramValue = new r_2(e);
                    loader.g(null, paramValue);
                    cancellable.setException(paramValue);
                    return;
                }
            case 14:
                ((U_2) target).j();
                o0.h writerHolder = (o0.h) argument;
                ((AtomicBoolean) writerHolder.c).set(false);
                ImageWriter imageWriter = (ImageWriter) writerHolder.b;
                if (imageWriter != null) {
                    imageWriter.close();
                    return;
                }
                return;
            case 15:
                Iterator iterator = ((List) target).iterator();
                // Passes the argument's e field to every item, in list order.
                while (iterator.hasNext()) {
                    ((r1.a_2) iterator.next()).a(((s1.e_2) argument).e);
                }
                return;
            case 16:
                WorkManagerImpl cancelTarget = (WorkManagerImpl) target;
                String workIdStr = ((UUID) argument).toString();
                // Hands the work id to v1.h.a as a string, together with the WorkManager instance.
                v1.h.a(cancelTarget, workIdStr);
                return;
            case 17:
                S1.q_2 handle = (S1.q_2) target;
                handle.getClass();
                ((l0_2) argument).d(handle);
                return;
            case 18:
                z.t_2 holder = (z.t_2) target;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer cancellable2 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) argument;
                s.k_2 controller = holder.g;
                x.a_2 streamStore = controller.b;
                // Clears four collections and resets counter g under lock a, so other code holding
                // that lock never sees a partly cleared store.
                synchronized (streamStore.a) {
                    streamStore.c.clear();
                    streamStore.d.clear();
                    streamStore.f.clear();
                    streamStore.e.clear();
                    streamStore.g = 0;
                }
                controller.j.f();
                // Executor shutdown and f.quit happen only when f is set. An executor that is not
                // an m_2 is left running.
                if (holder.f != null) {
                    Executor executor = holder.d;
                    if (executor instanceof m_2) {
                        m_2 managedExecutor = (m_2) executor;
                        synchronized (managedExecutor.a) {
                            // Checking isShutdown under lock a means shutdown is requested at most
                            // once.
                            if (!managedExecutor.b.isShutdown()) {
                                managedExecutor.b.shutdown();
                            }
                        }
                    }
                    holder.f.quit();
                }
                // The completer receives null only after all the cleanup above has finished.
                cancellable2.set(null);
                return;
            case 19:
                ((U_2) target).j();
                U_2 releasable = (U_2) argument;
                // The argument may be null; the target is released first in either case.
                if (releasable != null) {
                    releasable.j();
                    return;
                }
                return;
            case 20:
                b0_2 binder = (b0_2) target;
                binder.getClass();
                ((l0_2) argument).d(binder);
                return;
            // Any kind outside 0 to 20 lands here.
            default:
                ((e0_2) target).w((o0_2) argument);
                return;
        }
    }
}
