/*
 * Adapts many single-method callback interfaces onto one object. The kind picks the branch inside
 * each method, and target supplies the object that the branch casts and calls. Consumer, mapper
 * and filter calls forward to function objects. Insets, refresh and activity-result calls act
 * directly on a specific activity or fragment. Other methods build an SQLite helper, hand a
 * futures completer to an executor, or drain an image reader. A target whose type does not match
 * the kind's branch fails with ClassCastException on first use.
 */
package app.animation.dispatch;

import android.content.Context;
import android.media.Image;
import android.net.Uri;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import app.base.DispatchRunnable;
import app.check.Checks;
import app.common.util.AppHelpers;
import android.media.ImageReader;
import android.media.ImageReader.OnImageAvailableListener;
import app.image.LotteryUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.merchant.trend.SwitchCallback;
import app.network.ErrorFallback;
import app.network.HttpPayload;
import app.network.PayloadFilter;
import app.network.PayloadParser;
import app.network.PerformanceLifecycleObserver;
import app.network.ResponseEquality;
import app.numberpick.NumberPickTask;
import s.j_2;
import app.store.ImageCropCallback;
import app.store.StoreProfileCallback;
import app.util.ToastUtil;
import app.util.UiFactory;


import androidx.core.util.Consumer;

import app.crypto.Crypto;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import io.reactivex.ObservableSource;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;


import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import outcome.Outcomes;

import com.google.common.util.concurrent.ListenableFuture;


import reactive.Operation;
import reactive.PairFilter;
import reactive.ValueConsumer;
import reactive.ValueFilter;
import reactive.ValueMapper;

import result.ResultCallback;

import app.transform.ResponseMapper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.io.CloseableKt;


import text.TextEncodings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

/**
 * Routes single-method callbacks to {@link #target} by {@link #kind}.
 */
public final class TaskDispatcher implements ValueConsumer, OnApplyWindowInsetsListener, ResultCallback, OnImageAvailableListener,
        Resolver, Consumer, ValueMapper, ValueFilter, PairFilter, Operation,
        Factory, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in each callback method. Several methods ignore it and use only target.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Pull to refresh of the trends list (kind 10): the list reloads from the network. */
    @Override
    public void onRefresh() {
        TrendsViewFragment fragment = (TrendsViewFragment) target;
        // The refresh spinner is stopped immediately, before the reload starts, so it does not
        // wait for the network.
        fragment.getBinding().swipeTrends.setRefreshing(false);
        fragment.loadTrendsList();
    }

    @Override
    public void accept(Object response) {
        // Kinds 1 and 2 go to an ImageCropCallback, 5 and 6 to a StoreProfileCallback, and 17 to a
        // NumberPickTask. Any other kind goes to a SwitchCallback.
        switch (kind) {
            case 1: {
                ((ImageCropCallback) target).invoke(response);
                break;
            }
            case 2: {
                ((ImageCropCallback) target).invoke(response);
                break;
            }
            case 5: {
                ((StoreProfileCallback) target).invoke(response);
                break;
            }
            case 6: {
                ((StoreProfileCallback) target).invoke(response);
                break;
            }
            case 17:
                ((NumberPickTask) target).invoke(response);
                break;
            default:
                ((SwitchCallback) target).invoke(response);
                break;
        }
    }

    @Override
    public void run() {
        // Only a target that is a PerformanceLifecycleObserver is acted on: it is marked disposed
        // and its state holder is set to true. Any other LiveData target is left alone.
        androidx.lifecycle.MutableLiveData o = (androidx.lifecycle.MutableLiveData) target;
        PerformanceLifecycleObserver performanceLifecycleObserver = o instanceof PerformanceLifecycleObserver
                ? (PerformanceLifecycleObserver) o
                : null;
        if (performanceLifecycleObserver != null) {
            performanceLifecycleObserver.disposed = true;
            performanceLifecycleObserver.stateHolder.setValue(Boolean.TRUE);
        }
    }

    @Override
    public Object map(Object value) {
        // Kind 18 maps through a ResponseMapper, and kind 19 maps through an ErrorFallback to an
        // ObservableSource. Every other kind parses through a PayloadParser. Each branch first
        // passes the value to Checks.checkParameter under the name p0.
        switch (kind) {
            case 18: {
                Checks.checkParameter(value, "p0");
                return ((ResponseMapper) target).invoke(value);
            }
            case 19: {
                Checks.checkParameter(value, "p0");
                return (ObservableSource) ((ErrorFallback) target).invoke(value);
            }
            default: {
                Checks.checkParameter(value, "p0");
                return (HttpPayload) ((PayloadParser) target).invoke(value);
            }
        }
    }

    @Override
    public boolean test(Object value) {
        // The Boolean result is unboxed, so a null from the invoked function throws
        // NullPointerException.
        switch (kind) {
            case 16: {
                Checks.checkParameter(value, "p0");
                return (Boolean) ((NumberPickTask) target).invoke(value);
            }
            default: {
                Checks.checkParameter(value, "p0");
                return (Boolean) ((PayloadFilter) target).invoke(value);
            }
        }
    }

    @Override
    public boolean test(Object first, Object second) {
        Checks.checkParameter(first, "p0");
        Checks.checkParameter(second, "p1");
        // Compares a pair through ResponseEquality regardless of kind. Both arguments are checked
        // before the call.
        return (Boolean) ((ResponseEquality) target).apply2(first, second);
    }

    @Override
    public SupportSQLiteOpenHelper create(Configuration config) {
        Context context = (Context) target;
        Callback callback = config.callback;
        Checks.checkParameter(callback, "callback");
        String name = config.name;
        // A null or empty name is refused here, before the builder runs.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // Only the name and callback are carried over into a fresh configuration that forces the
        // no-backup directory. Any other setting on the incoming configuration is dropped.
        return new FrameworkSQLiteOpenHelperFactory().create(Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build());
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Kinds 9, 11, 12 and 15 throw. Every other kind queues a DispatchRunnable with code 8 and
        // the completer on the target's executor, so the future completes later on that executor.
        // The returned string serves as the future's debug tag.
        switch (kind) {
            case 9:
            case 15:
            case 12:
            case 11:
                throw new UnsupportedOperationException("CameraX completers are library internals");
            default: {
                j_2 session = (j_2) target;
                DispatchRunnable runnable = new DispatchRunnable(session, 8, completer);
                session.executor.execute(runnable);
                return "updateSessionConfigAsync";
            }
        }
    }

    @Override
    public void onImageAvailable(ImageReader imageProxy) {
        try {
            switch (kind) {
                case 8: {
                    try {
                        // Only kind 8 handles images. It takes the newest image, if any, checks
                        // the thread and closes it. An IllegalStateException from acquiring or
                        // closing is swallowed, so a failed acquire drops the frame without
                        // stopping the reader.
                        AutoCloseable closeable = imageProxy.acquireLatestImage();
                        if (closeable != null) {
                            LotteryUtils.checkMainThread();
                            closeable.toString();
                            AppHelpers.isLoggable(5, "CaptureNode");
                            closeable.close();
                        }
                    } catch (IllegalStateException e) {
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException("CameraX image forwarding is a library internal");
            }
        } catch (Throwable t) {
            // Every Throwable, including the UnsupportedOperationException thrown for other kinds,
            // leaves this method unchanged and undeclared.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 3: {
                WindowInsetsCompat snapshot = insets;
                StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) target;
                // Kind 3 stores the larger of the two inset types' bottom values. For example,
                // bottoms of 48 and 0 give 48. The bottom padding then becomes 48, plus
                // UiFactory.dp(activity, 12) while the footer has children.
                activity.extraBottomPadding = Math.max(
                        snapshot.getInsets(2).bottom,
                        snapshot.getInsets(128).bottom);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        activity.extraBottomPadding
                                + (activity.getFooterLayout().getChildCount() > 0 ? UiFactory.dp(activity, 12) : 0));
                return insets;
            }
            default: {
                WindowInsetsCompat snapshot = insets;
                // Any other kind zeroes the top padding, uses the larger bottom inset as the
                // bottom padding, and lets the activity update its own bottom padding. Both
                // branches return the insets unconsumed, so child views still receive them.
                AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) target;
                activity.bottomOffset = Math.max(
                        snapshot.getInsets(2).bottom,
                        snapshot.getInsets(128).bottom);
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), activity.bottomOffset);
                activity.updateBottomPadding();
                return insets;
            }
        }
    }

    /** CameraX's async function; kept apart from Function.apply, which map() serves. */
    public ListenableFuture applyAsync(Object o) {
        return (ListenableFuture) ((SwitchCallback) target).invoke(o);
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        // The pending pair is cleared before it is checked, so a result is used at most once. A
        // null uri, no pending pair, or a key that does not match the session key does nothing.
        StoreMembershipActivity activity = (StoreMembershipActivity) target;
        Pair pending = activity.pendingPair;
        activity.pendingPair = null;
        if (uri != null && pending != null && Checks.areEqual(pending.getFirst(), StoreMembershipActivity.sessionKey())) {
            Object outcome;
            try {
                // Mode "wt" opens for writing and truncates any existing content. A null stream
                // fails the null check, which the outer catch turns into a failure.
                OutputStream stream = activity.getContentResolver().openOutputStream(uri, "wt");
                Checks.checkNotNull(stream);
                try {
                    // prepend a byte order mark
                    byte[] bytes = ("\ufeff" + pending.getSecond()).getBytes(TextEncodings.DEFAULT);
                    Checks.checkExpression(bytes, "getBytes(...)");
                    stream.write(bytes);
                } catch (Throwable e) {
                    // If writing fails, the stream is closed with the write error kept as primary,
                    // and that error is rethrown into the outer catch.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
                outcome = Unit.INSTANCE;
            } catch (Throwable e) {
                outcome = Crypto.createFailure(e);
            }
            // Exactly one toast is shown: the first when the outcome is not a Result.Failure, the
            // second when it carries an exception.
            if (!(outcome instanceof Result.Failure)) {
                ToastUtil.showToast("\u8bbf\u95ee\u62a5\u8868\u5df2\u5bfc\u51fa");
            }
            if (Outcomes.exceptionOf(outcome) != null) {
                ToastUtil.showToast("\u5bfc\u51fa\u672a\u5b8c\u6210\uff0c\u8bf7\u91cd\u8bd5");
            }
        }
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast is unchecked because T is erased, so no ClassCastException can occur. Callers
        // write "throw rethrowUnchecked(t)" so the compiler treats the call site as ending.
        throw (T) t;
    }
}
