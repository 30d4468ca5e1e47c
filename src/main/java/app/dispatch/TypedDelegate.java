/*
 * Wraps a single delegate object under an integer kind and implements many callback and stream
 * interfaces on top of it. Each interface method casts the delegate to the type that method needs.
 * So a TypedDelegate only works for the methods whose cast matches what was passed to the
 * constructor. The run, onFailure, onResponse, attachCompleter and n methods also switch on kind
 * to choose a behaviour. Network callbacks hand their results back to an activity's UI thread or
 * handler, and the stream methods read from the delegate as an InputStream.
 */
package app.dispatch;

import java.lang.Runnable;
import app.dialog.CustomDialog;
import app.numberpick.ImagePreviewFactory;
import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickRecord;
import app.alvalia.ImagePreviewTask;
import app.alvalia.LotteryCalc;
import app.alvalia.MatchDetailRefreshTask;
import app.alvalia.LotteryType;
import app.alvalia.SelectionTimerTask;
import app.alvalia.AlvaLiaLaunchTask;
import app.alvalia.AlvaLiaParser;
import app.alvalia.TraditionalFootballTask;
import app.store.MultiCallback;
import app.store.TaskRunnable;
import app.animation.dispatch.TaskRunner;
import app.util.ToastUtil;

import B3.q0_2;
import B3.q3_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import F.E_2;
import F.c1_2;
import F.l0_2;
import F.m0_2;

import F1.r_2;
import F1.u_2;

import I0.X_2;

import J1.q_2;

import okhttp3.Response;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.network.B_2;

import kotlin.collections.MapsKt;

import z.S_2;
import z.Y;
import z.f0_2;
import z.i0_2;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.core.util.Preconditions;

public final class TypedDelegate implements okhttp3.Callback, Runnable, m0_2,
        a2.a_2, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, I.a_2, t0.a_2, com.bumptech.glide.load.Encoder, M1.l_2 {

    /**
     * Set once in a constructor and never reassigned. Its runtime type must match whichever method
     * is called; a mismatch shows up as a ClassCastException at that call, not at construction.
     */
    public final Object delegate;

    /**
     * Chooses the branch in the switching methods. A kind not named in a switch falls to that
     * switch's default branch, which assumes its own delegate type.
     */
    public final int kind;

    /**
     * Nothing checks that kind and delegate agree, so callers must pair them as the switch
     * branches expect.
     */
    public TypedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * These three constructors fix the kind (17, 15 and 14) and build the matching wrapper from
     * their argument.
     */
    public TypedDelegate(Context context) {
        kind = 17;
        delegate = new E0.o_2(context, false);
    }

    public TypedDelegate(TextView view) {
        kind = 15;
        delegate = new G0.h(view);
    }

    public TypedDelegate(EditText text) {
        kind = 14;
        delegate = new q0_2(text);
    }

    /**
     * Kind 26 gets a q_2 built with 500L, and every other kind gets a fresh B_2.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                delegate = new q_2(500L);
                return;
            default:
                delegate = new B_2();
                return;
        }
    }

    @Override
    public long a(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0 without touching the stream.
        if (byteCount < 0) {
            return 0;
        }
        long remaining = byteCount;
        // skip may return 0 before the end of the stream, so a single read() decides between
        // progress and end of stream. Example: byteCount 10 on a stream with 4 bytes left: skip
        // returns 4, the next skip returns 0, read returns -1, the loop stops and the method
        // returns 10 - 6 = 4.
        while (remaining > 0) {
            long skipped = ((InputStream) delegate).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else {
                int readByte = ((InputStream) delegate).read();
                if (readByte == -1) {
                    break;
                } else {
                    remaining--;
                }
            }
        }
        return byteCount - remaining;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        // Applies the wrapped Function synchronously and hands its result to I.i.c, so any
        // exception from apply propagates to the caller.
        return I.i.c(((androidx.arch.core.util.Function) delegate).apply(obj));
    }

    /**
     * close, e, g, h, l, o and s all forward straight to the delegate cast as S1.q_2.
     */
    @Override
    public void close() {
        ((S1.q_2) delegate).close();
    }

    @Override
    public void run() {
        Object obj = delegate;
        switch (kind) {
            // The checks run in order, and the first one that fails shows its toast and stops: a
            // non-blank plan text, a forecast still loading, no selections for the tab, then
            // missing store info. Only when all pass does the save task get queued.
            case 4: {
                AlvaLiaImagePreviewActivity activity = (AlvaLiaImagePreviewActivity) obj;
                String blockReason = activity.buildPlanText();
                if (!StringsKt.isBlank(blockReason)) {
                    ToastUtil.showToast(blockReason);
                } else if (activity.forecastLoading) {
                    ToastUtil.showToast("\u5956\u91d1\u6b63\u5728\u4f30\u7b97\uff0c\u8bf7\u7a0d\u5019\u518d\u4fdd\u5b58");
                } else {
                    LotteryType selection = activity.tab;
                    // A null tab is treated the same as an empty selection list.
                    if ((selection != null ? LotteryCalc.selectionsForTab(selection) : java.util.Collections.emptyList()).isEmpty()) {
                        ToastUtil.showToast("\u6682\u65e0\u53ef\u4fdd\u5b58\u7684\u5df2\u9009\u5185\u5bb9");
                    } else if (activity.getStoreInfo() == null) {
                        ToastUtil.showToast("\u5e97\u94fa\u8d44\u6599\u6b63\u5728\u540c\u6b65\uff0c\u8bf7\u4ece\u5e97\u4e3b\u5de5\u4f5c\u53f0\u91cd\u65b0\u8fdb\u5165\u540e\u4fdd\u5b58");
                    } else {
                        // View.post queues the task on the UI thread message queue instead of
                        // running it inside this call.
                        activity.getBinding().previewCard.post(new ImagePreviewTask(activity, 1));
                    }
                }
                return;
            }
            case 16:
                // A new image quality was stored: the settings list shows it.
                ((TemplateSettingsActivity) obj).renderStoreCard();
                return;
            case 19: {
                RandomTenActivity activity = (RandomTenActivity) obj;
                View view = activity.captureArea;
                // The capture task is posted onto the capture area view, so it runs later on the
                // UI thread.
                view.post(new TaskRunner(18, activity));
                return;
            }
            default: {
                // The default branch serves every kind other than 4, 16 and 19. With no record
                // loaded it does nothing.
                NumberPickImagePreviewActivity activity = (NumberPickImagePreviewActivity) obj;
                NumberPickRecord record = activity.record;
                if (record == null) {
                    return;
                }
                String validationError = activity.getNoteText(record);
                // When StringsKt.isBlank accepts the note text, saving goes ahead at once. Otherwise a
                // dialog shows the text with the period summary and issues, and its second button
                // saves anyway.
                if (StringsKt.isBlank(validationError)) {
                    View view = activity.getBinding().previewContainer;
                    view.post(new TaskRunner(21, activity));
                } else {
                    CustomDialog helper = new CustomDialog();
                    helper.build(activity);
                    helper.setTitle("请先核对期次");
                    NumberPickPeriods periods = record.periods;
                    StringBuilder sb = new StringBuilder();
                    sb.append(validationError);
                    sb.append("\n\n");
                    sb.append(periods.summarize());
                    sb.append("\n");
                    sb.append(periods.previewIssues());
                    helper.setMessage(sb.toString());
                    // The primary button gets a null listener, so choosing it only dismisses the
                    // dialog without saving.
                    helper.setPrimaryButton("返回检查", null);
                    helper.setSecondaryButton("已核对，保存图片", new ImagePreviewFactory(activity, 2));
                    helper.show();
                }
            }
        }
    }

    @Override
    public int e() {
        return ((S1.q_2) delegate).e();
    }

    /**
     * Returns the next byte as 0 to 255. End of stream throws M1.k_2 instead of returning -1, so
     * callers never see a sentinel.
     */
    @Override
    public short f() throws IOException {
        int v = ((InputStream) delegate).read();
        if (v != -1) {
            return (short) v;
        } else {
            throw new M1.k_2();
        }
    }

    @Override
    public int g() {
        return ((S1.q_2) delegate).g();
    }

    @Override
    public Surface h() {
        return ((S1.q_2) delegate).h();
    }

    /**
     * i and t pass the delegate's image through wrapImage, so a null image stays null.
     */
    @Override
    public Y i() {
        return wrapImage(((S1.q_2) delegate).i());
    }

    /**
     * The completer is stored only once; Preconditions.checkState gets false when one is already set. The returned
     * string only labels the chain or future.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Kind 20 stores the completer in I.d_2 field b, and every other kind stores it in I.m_2
        // field f. The kind-20 label uses the chain's toString, while the default label uses this
        // wrapper's toString.
        switch (kind) {
            case 20: {
                I.d_2 chain = (I.d_2) delegate;
                Preconditions.checkState(chain.b == null, "The result can only set once!");
                chain.b = completer;
                return "FutureChain[" + chain + "]";
            }
            default: {
                I.m_2 future = (I.m_2) delegate;
                Preconditions.checkState(future.f == null, "The result can only set once!");
                future.f = completer;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public boolean encode(Object object, File file, com.bumptech.glide.load.Options options) {
        // Copies the stream into the file and returns false if opening, reading, writing or
        // closing throws IOException.
        InputStream data = (InputStream) object;
        boolean success = true;
        ArrayPool byteArrayPool = (ArrayPool) delegate;
        // Borrows a buffer of 65536 bytes from the pool. The finally block returns it whether the
        // copy succeeds or fails, so it must not be used after put.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                int len;
                while ((len = data.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                // Closing inside the try means a failure while closing also makes the result
                // false. The finally close then only handles the case where an exception skipped
                // this line.
                os.close();
            } catch (IOException e) {
                success = false;
                Log.isLoggable("StreamEncoder", Log.DEBUG);
            }
            return success;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
            byteArrayPool.put(buffer);
        }
    }

    @Override
    public int l() {
        return ((S1.q_2) delegate).l();
    }

    /**
     * Calls a() on the delegate cast as X_2.
     */
    @Override
    public void m() {
        ((X_2) delegate).a();
    }

    @Override
    public void o() {
        ((S1.q_2) delegate).o();
    }

    @Override
    public Object n() {
        switch (kind) {
            case 12: {
                // Kind 12 builds F1.m_2 from the pending object's c and d fields.
                F1.p_2 pending = (F1.p_2) delegate;
                F1.q_2 first = (F1.q_2) pending.c;
                q3_2 second = (q3_2) pending.d;
                return new F1.m_2(first, second);
            }
            default: {
                F.n_2 holder = (F.n_2) delegate;
                I1.e_2 a = (I1.e_2) holder.a;
                r_2 e = (r_2) holder.e;
                r_2 f = (r_2) holder.f;
                I1.e_2 b = (I1.e_2) holder.b;
                I1.e_2 c = (I1.e_2) holder.c;
                I1.e_2 d = (I1.e_2) holder.d;
                q3_2 g = (q3_2) holder.g;
                // The constructor order is a, b, c, d, then the two r_2 values e and f, then g.
                // This differs from the order in which the fields are read above.
                return new u_2(a, b, c, d, e, f, g);
            }
        }
    }

    /**
     * Kinds 3 and 6 ignore failures. Kind 5 still refreshes the match detail screen. The default
     * notifies the activity only when the call was not cancelled.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        switch (kind) {
            case 3:
                return;
            case 5:
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) delegate;
                // OkHttp delivers callbacks on a background thread, so the screen refresh is moved
                // to the UI thread with runOnUiThread.
                activity.runOnUiThread(new MatchDetailRefreshTask(activity, 4));
                return;
            case 6:
                return;
            default:
                // A cancelled call sends no failure notice to the activity.
                if (!call.isCanceled()) {
                    TraditionalFootballActivity owner = (TraditionalFootballActivity) delegate;
                    owner.handler.post(new TraditionalFootballTask(owner, 1));
                }
        }
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        Object obj3 = delegate;
        switch (kind) {
            case 3: {
                // An unsuccessful response is only closed. The body string() call consumes the
                // body, and a null body is read as an empty string.
                if (!response.isSuccessful()) {
                    response.close();
                } else {
                    okhttp3.ResponseBody body3 = response.body();
                    String body = body3 != null ? body3.string() : null;
                    if (body == null) {
                        body = "";
                    }
                    response.close();
                    // The home screen runs its launch task only when updateFromJson returns true.
                    if (LotteryCalc.updateFromJson(body)) {
                        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) obj3;
                        activity.runOnUiThread(new AlvaLiaLaunchTask(activity, 2));
                    }
                }
                return;
            }
            case 5: {
                okhttp3.ResponseBody body4 = response.body();
                String body2 = body4 != null ? body4.string() : null;
                if (body2 == null) {
                    body2 = "";
                }
                response.close();
                // Unlike kinds 3 and 6, this parses the body without checking response.isSuccessful(), and
                // the screen refreshes whatever updateFromJson returns.
                LotteryCalc.updateFromJson(body2);
                AlvaLiaMatchDetailActivity activity2 = (AlvaLiaMatchDetailActivity) obj3;
                activity2.runOnUiThread(new MatchDetailRefreshTask(activity2, 3));
                return;
            }
            case 6: {
                // Same handling as kind 3, except that the selection timer task runs whatever
                // updateFromJson returns.
                if (!response.isSuccessful()) {
                    response.close();
                } else {
                    okhttp3.ResponseBody body5 = response.body();
                    String body = body5 != null ? body5.string() : null;
                    if (body == null) {
                        body = "";
                    }
                    response.close();
                    LotteryCalc.updateFromJson(body);
                    AlvaLiaSelectionActivity activity3 = (AlvaLiaSelectionActivity) obj3;
                    activity3.runOnUiThread(new SelectionTimerTask(activity3, 2));
                }
                return;
            }
            default: {
                // Either the parsed tabs or a failure wrapping the thrown error.
                Object result;
                try {
                    try {
                        // A non-success status and an empty tab list are both thrown so that they
                        // end up in the outer catch. Both become a failure result instead of an
                        // exception leaving onResponse.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unavailable");
                        }
                        okhttp3.ResponseBody body = response.body();
                        String text = body != null ? body.string() : null;
                        List tabs = AlvaLiaParser.parseTabs(text != null ? text : "");
                        if (tabs.isEmpty()) {
                            throw new IllegalArgumentException("Missing traditional tabs");
                        }
                        result = tabs;
                    } catch (Throwable th) {
                        // On error the response goes to closeFinally and the error is rethrown, so the
                        // close below runs only on success and the outer catch wraps the error.
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                } catch (Throwable th) {
                    // The activity receives either the tab list or the wrapped failure in the same
                    // TaskRunnable of kind 7. The Serializable cast requires the parsed list to be
                    // serializable.
                    result = z.c_2.d(th);
                }
                TraditionalFootballActivity activity5 = (TraditionalFootballActivity) obj3;
                activity5.handler.post(new TaskRunnable(activity5, 7, (Serializable) result));
                return;
            }
        }
    }

    @Override
    public int p() throws IOException {
        // Combines two bytes big-endian, and Java evaluates the left f() first. Example: bytes
        // 0x12 then 0x34 give 0x1234 = 4660. End of stream on either read throws.
        return f() << 8 | f();
    }

    @Override
    public int q(int byteCount, byte[] buffer) throws IOException {
        // Fills buffer from index 0 until byteCount bytes are read or the stream ends, and returns
        // the count. Example: asking for 8 bytes with 5 left returns 5. A byteCount of 0 returns 0
        // without reading.
        int total = 0;
        int read = 0;
        for (; total < byteCount; total += read) {
            read = ((InputStream) delegate).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
        }
        // Throws only when the stream ended before any byte was read. A partial read is returned
        // normally.
        if (total == 0 && read == -1) {
            throw new M1.k_2();
        }
        return total;
    }

    @Override
    public void r(l0_2 listener, Executor executor) {
        // Wraps the listener in a MultiCallback of kind 2 that also holds this object, then
        // registers it on the delegate with the given executor.
        MultiCallback callback = new MultiCallback(this, 2, listener);
        ((S1.q_2) delegate).r(callback, executor);
    }

    @Override
    public int s() {
        return ((S1.q_2) delegate).s();
    }

    @Override
    public Y t() {
        return wrapImage(((S1.q_2) delegate).t());
    }

    /**
     * Null input gives null. Otherwise g() and e() go into Size as width and height, in that
     * order.
     */
    public static i0_2 wrapImage(Y image) {
        if (image == null) {
            return null;
        }
        c1_2 option = c1_2.b;
        return new i0_2(image, new Size(image.g(), image.e()), new J.c_2(new R.i(null, option, image.s().d())));
    }

    // 纠正码译码
    public int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        // Corrects received in place and returns the number of corrected symbols, 0 when every
        // syndrome is zero. Empty input throws IllegalArgumentException; input that cannot be
        // corrected throws ReedSolomonException. This is zxing's decoder over the field held in
        // delegate.
        return new ReedSolomonDecoder((GenericGF) delegate).decodeWithECCount(received, twoS);
    }

    /**
     * Searches subsets of useCases from index onward, trying each use case first included and then
     * left out. It returns the first subset whose merged set passes f6.l_2.b0. Example: with [u0,
     * u1] the order tried is {u0,u1}, {u0}, {u1}, {}, so larger and earlier inclusions win. The
     * worst case is 2^n checks at the base.
     */
    public D.e_2 resolveFeatureGroup(
            Q0.a_2 state,
            ArrayList useCases,
            int index,
            List targets) {
        D.e_2 result;

        if (index >= useCases.size()) {
            Set currentSet = (Set) state.d;
            int newSize = targets.size();
            // The set is sized for both inputs. The LinkedHashSet keeps the items of state.d
            // first, then targets in index order, and collapses duplicates.
            int capacity = MapsKt.mapCapacity(currentSet.size() + newSize);
            LinkedHashSet mergedSet = new LinkedHashSet<>(capacity);
            mergedSet.addAll(currentSet);
            CollectionsKt.addAll(mergedSet, targets);
            mergedSet.toString();
            Objects.toString((List) state.f);
            f6.l_2.G(3, "DefaultFeatureGroupResolver");
            B.c_2 featureSet = new B.c_2(mergedSet);
            E_2 cameraInfo = (E_2) delegate;

            try {
                f6.l_2.b0(cameraInfo, state, featureSet);
            } catch (
                    IllegalArgumentException | J.e_2 e) {
                f6.l_2.G(3, "CameraInfoInternal");
                // A rejected combination returns D.b_2.a. That is not a D.a_2, so the caller goes
                // on to its next option.
                return D.b_2.a;
            }
            return new D.a_2(new B.c_2(mergedSet));
        }

        // 递归调用
        D.e_2 resolutionResult = resolveFeatureGroup(
                state,
                useCases,
                index + 1,
                CollectionsKt.plus(targets, useCases.get(index)));

        // Only a D.a_2 counts as success. Anything else triggers the retry that leaves out
        // useCases[index].
        if (resolutionResult instanceof D.a_2) {
            result = resolutionResult;
        } else {
            result = resolveFeatureGroup(state, useCases, index + 1, targets);
        }

        return result;
    }

    /**
     * Returns null when the captures meet the spec's requirement. Otherwise it returns a D.d_2
     * naming the capture type that is missing.
     */
    public static D.d_2 checkCaptureSupport(
            A.a_2 spec,
            List captures) {
        String error = null;

        boolean hasImageCapture = false;
        boolean hasVideoOrPreview = false;

        if (!captures.isEmpty()) {
            // hasImageCapture becomes true as soon as any element is an S_2.
            for (Object capture : captures) {
                if (capture instanceof S_2) {
                    hasImageCapture = true;
                    break;
                }
            }
        }

        if (!captures.isEmpty()) {
            // The cast to List<z.q0_2> is unchecked, so an element of another type throws
            // ClassCastException during this loop.
            for (z.q0_2 capture : (List<z.q0_2>) captures) {
                if (capture instanceof f0_2 || J.g_2.B(capture)) {
                    hasVideoOrPreview = true;
                    break;
                }
            }
        }

        // Name the capture type the use case still lacks, if any.
        switch (spec.a().ordinal()) {
            // Ordinals 0 to 2 need a preview or video capture, ordinal 3 needs an image capture,
            // and any other ordinal throws G.d_2(7). Example: ordinal 3 with a list holding an S_2
            // returns null.
            case 0:
            case 1:
            case 2:
                error = B.d_2.PREVIEW + " or " + B.d_2.VIDEO_CAPTURE;
                if (hasVideoOrPreview) {
                    error = null;
                }
                break;
            case 3:
                error = B.d_2.IMAGE_CAPTURE.toString();
                if (hasImageCapture) {
                    error = null;
                }
                break;
            default:
                throw new G.d_2(7);
        }

        if (error != null) {
            return new D.d_2(error, spec);
        } else {
            return null;
        }
    }

    /**
     * Calls L() on field f of the delegate cast as I0.v_2.
     */
    public void dispose() {
        ((I0.v_2) delegate).f.L();
    }

}
