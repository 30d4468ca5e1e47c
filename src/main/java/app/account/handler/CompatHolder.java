/*
 * Bundles many unrelated callback and compatibility roles into one class. Behavior is picked by
 * the kind fixed at construction and by an untyped target that each role casts to its own type.
 * Constructors set the pairing: camera session and device wrappers choose an API 28+
 * implementation or a handler-backed executor, kinds 27 and 28 hold a ContentInfo builder or a
 * built ContentInfo, and other kinds hold an activity, menu presenter, menu host, sync queue or
 * listener handle. Most methods assume target has the type their role expects, so calling one
 * meant for another kind fails on the cast. Menu scheduling and cancelling share the presenter's
 * handler and use the menu line as the message token.
 */
package app.account.handler;

import android.content.ClipData;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.ExecutorCompat;
import androidx.lifecycle.LiveData;

import app.account.phone.PhoneForgetPwdCallback;
import app.callback.ObserverWrapper;
import app.camera.CameraDeviceImpl;
import app.camera.CameraDeviceImpl28;
import app.camera.CaptureSessionImpl;
import captcha.CaptchaCallback;
import app.check.Checks;
import app.common.util.AppHelpers;
import app.config.ConfigHolder;
import app.constraint.Callback;
import app.constraint.ControllerList;
import databinding.AccountForm;
import app.dynamicrange.DynamicRangeProfilesWrapper;
import app.dynamicrange.DynamicRanges;
import app.event.Event;
import app.focus.FocusRunnable;
import app.future.CaptureCallback;
import app.growth.StoreGrowthRepository;
import app.insets.Builder2;
import app.insets.ContentBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.insets.MenuCompatListener;
import androidx.core.view.WindowInsetsCompat;
import app.menu.MenuCallback;
import app.menu.MenuItemCallback;
import app.menu.MenuItemHolder;
import app.menu.MenuItemInfo;
import app.menu.MenuPresenter;
import app.menu.PlanLine;
import app.menu.ScheduledRunnable;
import app.menu.TabSelectListener;
import app.menuview.ItemInvoker;
import app.menuview.MenuHost;
import app.menuview.MenuPresenterCallback;
import app.network.RequestHelper;
import app.privacy.PolicyDialogCallback;
import app.quirk.QuirkRegistry;
import app.session.ListenerGroup;
import app.session.ListenerHandle;
import app.session.SessionHandler;
import app.text.StringFormatter;
import app.session.SyncQueue;
import app.text.Texts;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

// 多用途回调实现，行为由 kind 区分
public class CompatHolder implements CaptchaCallback, PolicyDialogCallback, MenuPresenterCallback, OnApplyWindowInsetsListener, MenuCallback, MenuItemCallback, ItemInvoker, CaptureCallback, SessionHandler, ContentBuilder, MenuCompatListener {
    /**
     * Chooses the branch in the switch-based methods; most constructors fix it (17, 18, 20, 24,
     * 25, 27, 28), while the (int, Object) and (int, boolean) forms take it from the caller.
     */
    public final int kind;
    /**
     * Untyped payload that each role casts to its own type; it is public and not final, so it can
     * be replaced after construction, and it stays null after the (int, boolean) constructor.
     */
    public Object target;

    public CompatHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The boolean is ignored and target stays null, so only methods that never touch target work
     * on such a holder.
     */
    public CompatHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The config argument is not read; target becomes a counter starting at 0.
     */
    public CompatHolder(ConfigHolder config) {
        this.kind = 17;
        this.target = new AtomicInteger(0);
    }

    public CompatHolder(int i) {
        this.kind = i;
        // Kind 24 gets the registered extra-surface-combinations quirk and any other kind gets the
        // small-display-size quirk, so the int decides both the kind and what target holds.
        switch (i) {
            case 24:
                target = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.instance.getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);
                break;
            default:
                target = (SmallDisplaySizeQuirk) QuirkRegistry.instance.getQuirk(SmallDisplaySizeQuirk.class);
                break;
        }
    }

    public CompatHolder(ControllerList controllers) {
        this.kind = 25;
        // Takes the quirk from the given controller list by exact class rather than from the
        // global registry.
        this.target = (CaptureSessionOnClosedNotCalledQuirk) controllers.getExact(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public CompatHolder(CameraCaptureSession session, Handler handler) {
        this.kind = 18;
        // From API 28 the session is wrapped without an executor; older levels get an executor
        // built from the handler, so callbacks are posted to that handler's thread.
        if (Build.VERSION.SDK_INT >= 28) {
            target = new CaptureSessionImpl(session, null);
        } else {
            target = new StoreGrowthRepository(session, ExecutorCompat.create(handler));
        }
    }

    public CompatHolder(CameraDevice cameraDevice, Handler handler) {
        this.kind = 20;
        if (Build.VERSION.SDK_INT >= 28) {
            // requireNonNull makes a null device fail here on API 28 and above, while the older
            // path stores it as given.
            target = new CameraDeviceImpl28(Objects.requireNonNull(cameraDevice), null);
        } else {
            target = new CameraDeviceImpl(cameraDevice, ExecutorCompat.create(handler));
        }
    }

    public CompatHolder(ContentInfo info) {
        this.kind = 28;
        // Calling getClass() on null throws NullPointerException, so a null ContentInfo is
        // rejected before it is stored.
        info.getClass();
        this.target = info;
    }

    public CompatHolder(ClipData data, int i) {
        this.kind = 27;
        // Kind 27 holds a mutable builder; setSource, setExtras, setLinkUri and build2 only work
        // on a holder of this kind.
        target = new ContentInfo.Builder(data, i);
    }

    /**
     * Returns a kind 22 holder wrapping the device's dynamic range profiles on API 33 and above
     * when the characteristics report them; on older levels, or when the profiles are null, it
     * returns DynamicRanges.DEFAULT.
     */
    public static CompatHolder fromCharacteristics(CameraCharacteristics properties) {
        int sdkInt = Build.VERSION.SDK_INT;
        CompatHolder holder = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) properties.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Checks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                holder = new CompatHolder(22, new DynamicRangeProfilesWrapper(profiles));
            }
        }
        if (holder == null) {
            return DynamicRanges.DEFAULT;
        }
        return holder;
    }

    @Override
    public final void setSource(int i) {
        ((ContentInfo.Builder) this.target).setSource(i);
    }

    /**
     * Picks the view to focus. A view in edit mode, or one acting as a text editor, requests focus
     * itself; otherwise the view already focused in its window is used, with the root's content
     * view as fallback. A null target, or a candidate without window focus, means nothing is
     * posted.
     */
    public final void requestFocusIfVisible() {
        View target = (View) this.target;
        if (target != null) {
            View findFocus;
            if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
                findFocus = target.getRootView().findFocus();
            } else {
                findFocus = target;
                target.requestFocus();
            }

            if (findFocus == null) {
                findFocus = target.getRootView().findViewById(android.R.id.content);
            }

            if (findFocus != null && findFocus.hasWindowFocus()) {
                // Posted rather than run here, so it executes on a later pass of the view's
                // message queue instead of inside this call.
                findFocus.post(new FocusRunnable(findFocus, 1));
            }
        }
    }

    @Override
    public final void onResultReceived(Object obj) {
        // Both branches discard the result. The cast means any non-null value that is not a Void
        // throws ClassCastException, so in practice only null is accepted.
        switch (this.kind) {
            case 14:
                {
                    Void unused = (Void) obj;
                    return;
                }
            default:
                {
                    Void unused = (Void) obj;
                    return;
                }
        }
    }

    @Override
    public final void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public void onMenuModeChange(PlanLine item, boolean fromClick) {
        // Tab items have their presenter's controller disabled before the change is forwarded;
        // other items are forwarded unchanged.
        if (item instanceof TabSelectListener) {
            ((TabSelectListener) item).presenter.getController().setEnabled(false);
        }
        MenuCallback callback = ((MenuHost) this.target).parent;

        // A host without a parent callback drops the event after the tab handling above.
        if (callback != null) {
            callback.onMenuModeChange(item, fromClick);
        }
    }

    @Override
    public Builder2 build2() {
        // Builds the ContentInfo and wraps it in a fresh kind 28 holder, so the builder holder and
        // the result holder stay separate objects.
        return new Builder2(new CompatHolder(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * getClip2, getFlags2 and getSource2 read from a built ContentInfo, so they need a kind 28
     * holder.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final void accept() {
        // Kind 1 toggles the agreement on the login screen; every other kind treats target as the
        // email register screen.
        switch (this.kind) {
            case 1:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                ((LoginActivity) this.target).toggleAgreement();
                break;
            default:
                int defaultState = EmailRegisterActivity.NONE;
                ((EmailRegisterActivity) this.target).toggleAgreement();
                break;
        }
    }

    @Override
    public void onEventReceived(Event event) {
    }

    @Override
    public boolean canHandleItem(PlanLine line, MenuItem item) {
        // ActionMenuView keeps its item-click listener in a package-private field with no getter.
        throw new UnsupportedOperationException("library internal: not served");
    }

    @Override
    public final void onSelectionChanged(int i) {
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    /**
     * Drops only messages posted with this line as token, the same token scheduleShowMenu uses. A
     * pending delayed show for this line is cancelled while others stay queued.
     */
    @Override
    public void cancelPending(PlanLine line, MenuItemInfo menuItemInfo) {
        ((MenuPresenter) this.target).handler.removeCallbacksAndMessages(line);
    }

    @Override
    public final float getMaxDigitalZoom() {
        // A missing value or one below 1 yields 1; for example, null gives 1.0, 0.5 gives 1.0 and
        // 4.0 stays 4.0.
        Float f = (Float) ((CameraCharacteristics) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        return f < 1.0f ? 1.0f : f;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Insets equal to the stored ones are returned unchanged, so a repeated dispatch of the
        // same value does nothing; any new value throws.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            // CoordinatorLayout stores new insets and its status-bar flag only in its own
            // package-private setWindowInsets (the listener it installs itself).
            throw new UnsupportedOperationException("library internal: not served");
        }
        return windowInsetsCompat;
    }

    @Override
    public final void onCaptchaDone() {
        // Kind 0 serves the log-off screen and every other kind serves the forgot-password screen;
        // both request a phone code from the same endpoint after validating the number.
        switch (this.kind) {
            case 0:
                int defaultValue = LogOffActivity.DEFAULT_VALUE;
                LogOffActivity activity = (LogOffActivity) this.target;
                String phone = Texts.trim(activity.getBinding().phoneInput.getText().toString()).toString();
                // Requires exactly eleven digits, starting with 1 and then a digit from 3 to 9. An
                // eleven-digit value beginning 13 passes, while one beginning 12, or a ten-digit
                // value, only shows the toast.
                if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                    ToastUtil.showToast("请填写当前账号绑定的完整手机号");
                } else {
                    // The send button is disabled before the request, so repeated taps cannot
                    // start another send through this button.
                    activity.getBinding().sendCodeButton.setEnabled(false);
                    activity.showLoading();
                    RequestHelper requestHelper = activity.getViewModel();
                    TreeMap treeMap = new TreeMap();
                    treeMap.put("phone", phone);
                    requestHelper.getClass();
                    LiveData request = RequestHelper.postRequest("/api/account/get_phone_code", treeMap);
                    LogOffResultHandler handler = new LogOffResultHandler(activity, 0);
                    // Observing with the activity as lifecycle owner ties delivery of the response
                    // to that activity's lifecycle.
                    request.observe(activity, new ObserverWrapper(handler, 2));
                }
                break;
            default:
                PhoneForgetPwdActivity forgetActivity = (PhoneForgetPwdActivity) target;
                AccountForm accountForm = forgetActivity.store;
                if (!accountForm.isPhoneValid()) {
                    ToastUtil.showToast("请填写正确的手机号！");
                } else {
                    TreeMap treeMap = accountForm.buildPhoneParams();
                    // A null parameter map means nothing is sent and, unlike an invalid number, no
                    // toast is shown.
                    if (treeMap != null) {
                        forgetActivity.showLoading();
                        forgetActivity.getViewModel().getClass();
                        LiveData request = RequestHelper.postRequest("/api/account/get_phone_code", treeMap);
                        PhoneForgetPwdCallback callback = new PhoneForgetPwdCallback(forgetActivity, 1);
                        request.observe(forgetActivity, new ObserverWrapper(callback, 8));
                    }
                }
                break;
        }
    }

    @Override
    public final void scheduleShowMenu(PlanLine item, MenuItemInfo menuItemInfo) {
        MenuPresenter menuPresenter = (MenuPresenter) this.target;
        // A null token matches every message, so all earlier scheduled shows on this handler are
        // discarded before a new one is queued.
        menuPresenter.handler.removeCallbacksAndMessages(null);
        List<MenuItemHolder> list = menuPresenter.items;
        int size = list.size();
        int i = 0;
        // Linear search, by identity, for the holder whose line is this item; i becomes -1 when
        // none matches, and then nothing is scheduled.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (item == ((MenuItemHolder) list.get(i)).line) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            i++;
            // Passes the holder after the match, or null when the match is last. With three
            // holders and a match at index 2, i becomes 3, which is not below 3, so null is
            // passed.
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this, i < list.size() ? (MenuItemHolder) list.get(i) : null, menuItemInfo, item);
            // Runs 200 ms from now, with item as token so that cancelPending for the same line can
            // remove it.
            menuPresenter.handler.postAtTime(scheduledRunnable, item, SystemClock.uptimeMillis() + ((long) 200));
        }
    }

    @Override
    public final boolean isItemSelected(PlanLine item) {
        MenuHost menuHost = (MenuHost) this.target;
        // The currently selected item reports false without consulting the parent.
        if (item == menuHost.selected) {
            return false;
        }
        // Any other item must be a tab listener or the cast throws; the getClass call on its tab
        // throws NullPointerException when the tab is null.
        TabSelectListener listener = (TabSelectListener) item;
        listener.tab.getClass();
        menuHost.getClass();
        // Without a parent callback the answer is false.
        MenuCallback callback = menuHost.parent;
        if (callback != null) {
            return callback.isItemSelected(item);
        }
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Kind 14 handles a failed session step on a sync queue; every other kind unwinds a
        // listener handle and the handles listed ahead of it in its group.
        switch (this.kind) {
            case 14:
                synchronized (((SyncQueue) this.target).lock) {
                    ((SyncQueue) this.target).worker.stop();
                    int iCode = StringFormatter.indexOfState(((SyncQueue) this.target).state);
                    // The worker is always stopped, but the queue is finished only in states with
                    // index 4, 5 or 6, and only when the failure is not a CancellationException.
                    if ((iCode == 4 || iCode == 5 || iCode == 6) && !(th instanceof CancellationException)) {
                        int state = ((SyncQueue) this.target).state;
                        AppHelpers.isLoggable(5, "CaptureSession");
                        ((SyncQueue) this.target).finish();
                    }
                }
                break;
            default:
                ListenerHandle listenerHandle = (ListenerHandle) this.target;
                // Callbacks run under the handle's lock and the list is then set to null, so a
                // later failure on the same handle finds nothing left to run.
                synchronized (listenerHandle.lock) {
                    List<Callback> list = listenerHandle.callbacks;
                    if (list != null) {
                        Iterator<Callback> it = list.iterator();
                        while (it.hasNext()) {
                            it.next().run();
                        }
                        listenerHandle.callbacks = null;
                    }
                }
                // The tracker is released outside the lock, after the callbacks have run.
                listenerHandle.tracker.release();
                ListenerGroup listenerGroup = listenerHandle.group;
                // Walks the group's handles in order and unwinds each one the same way until it
                // reaches this handle, which ends the loop; handles after it are left untouched.
                Iterator it2 = ((ArrayList) listenerGroup.getHandles()).iterator();
                while (it2.hasNext()) {
                    ListenerHandle listenerHandle2 = (ListenerHandle) it2.next();
                    if (listenerHandle2 == listenerHandle) {
                        break;
                    }
                    synchronized (listenerHandle2.lock) {
                        List<Callback> list2 = listenerHandle2.callbacks;
                        if (list2 != null) {
                            Iterator<Callback> it3 = list2.iterator();
                            while (it3.hasNext()) {
                                it3.next().run();
                            }
                            listenerHandle2.callbacks = null;
                        }
                    }
                    listenerHandle2.tracker.release();
                }
                // Only this handle is removed from the group; the earlier handles unwound above
                // stay in the set.
                synchronized (listenerGroup.lock) {
                    ((LinkedHashSet) listenerGroup.handles).remove(listenerHandle);
                }
                break;
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void addMenuItem(PlanLine item) {
        // ActionMenuView keeps its menu-builder callback in a package-private field with no getter.
        throw new UnsupportedOperationException("library internal: not served");
    }

    /**
     * Returns target unchanged, so this is only valid when target holds a built ContentInfo, as in
     * kind 28.
     */
    @Override
    public final ContentInfo toContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public String toString() {
        // Only kind 28 has a custom form, wrapping the ContentInfo's own string; other kinds use
        // the default object string.
        switch (this.kind) {
            case 28:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onPageChanged(int i) {
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) target).setLinkUri(linkUri);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Returns a fixed scale of 1 whatever the kind or target.
     */
    @Override
    public final float getScale() {
        return 1.0f;
    }

    @Override
    public void onScrolled(int i, float f) {
    }

    @Override
    public void onReset() {
    }
}
