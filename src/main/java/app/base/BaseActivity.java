/*
 * Base activity that builds an edge-to-edge window with a transparent status bar in onCreate, then
 * runs createContentView, initView, initListeners and finally the onBeforeInit/onAfterInit pair,
 * either at once or on the next animation frame as shouldDeferInit decides. The loading dialog and
 * request view model are built lazily through ActivityComponentFactory, and network results arrive
 * as LiveData observed with this activity as lifecycle owner. It also provides login-gated
 * navigation, store feature authorization, the storage permission flow with request code 1620, and
 * page-stay reporting between onResume and onPause. onDestroy undoes what onCreate registered,
 * including the entry in the application's activity list.
 */
package app.base;

import app.account.handler.LoginStateKt;
import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;
import app.collections.ArrayUtils;
import app.compat.CompatActivity;
import app.dialog.DialogHolder2;
import app.lazy.LazyState;
import app.lazy.LazyValue;
import app.listener.DeniedDialogCallback;
import app.merchant.OwnerContextHandler;
import app.network.ActivityDrawTracker;
import app.network.ActivityWhitelist;
import app.network.RequestHelper;
import androidx.core.app.ActivityCompat;
import app.provider.ActionHandler;
import app.account.ViewUtil;
import app.result.Results;
import app.store.DialogBuilder;
import app.store.FunctionObserver;
import app.store.GlobalFocusListener;
import app.store.ShopActionTask;
import app.store.ShopPreviewCache;
import app.task.StorageDialogCallback;
import app.text.TextMatch;
import app.text.Texts;
import app.update.UpdateLifecycleObserver;
import app.util.ConsentManager;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.ToolbarStyler;
import app.util.UiFactory;
import app.util.UsageReporter;
import app.window.WindowCompatHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.umeng.message.PushAgent;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class BaseActivity extends CompatActivity {
    /**
     * Stored by requestStoragePermission when it shows the explanation dialog; the 1620 permission
     * result clears it whether access was granted or denied.
     */
    public PermissionCallback pendingPermissionCallback;
    /**
     * Wall-clock millis of the last onResume; while it is still 0, onPause measures no stay time.
     */
    public long resumeTime;
    /**
     * Set just before the immediate init path calls onBeforeInit and onAfterInit, so that path
     * runs them at most once.
     */
    public boolean initialized;
    /**
     * Posted on the content view when init is deferred; onDestroy removes it so it cannot run on a
     * destroyed activity.
     */
    public DispatchRunnable deferredInitTask;
    /**
     * Set once enterShop starts navigating, so repeated taps return early instead of starting a
     * second request or activity.
     */
    public boolean navigatingToShop;
    /**
     * The android.R.id.content view captured in onCreate; the same view is needed later to
     * unregister the focus listener.
     */
    public View rootView;
    public DispatchRunnable rootViewTask;
    /**
     * Non-null while a delayed show of the loading dialog is queued on the decor view.
     */
    public ActivityRunnable showLoadingTask;
    public UpdateLifecycleObserver updateObserver;
    /**
     * Kept as a field because removing it from the tree observer needs the same instance that was
     * added.
     */
    public final GlobalFocusListener focusChangeListener = new GlobalFocusListener(this, 1);
    /**
     * Holds a DialogHolder2 once created; until then its storedValue is LazyState.INSTANCE.
     */
    public final LazyValue loadingDialogLazy;
    public final LazyValue requestHelperLazy;

    /**
     * Only the factories are created here; the dialog and the RequestHelper are built on first
     * getValue, after the activity exists.
     */
    public BaseActivity() {
        ActivityComponentFactory dialogFactory = new ActivityComponentFactory(this, 0);
        loadingDialogLazy = new LazyValue(dialogFactory);
        ActivityComponentFactory requestFactory = new ActivityComponentFactory(this, 1);
        requestHelperLazy = new LazyValue(requestFactory);
    }

    /**
     * Passes an empty plan, so authorizeStoreFeature leaves the plan key out of the request.
     */
    public static void authorizeOptimization(AlvaLiaOptimizationActivity activity, String slug,
            TransformFunction onSuccess, TransformFunction onFailure) {
        activity.authorizeStoreFeature(slug, "optimization", "", onSuccess, onFailure);
    }

    /**
     * Cancels any toast still showing so only one is on screen. ToastUtil.appContext is dereferenced
     * without a check, so it must be set first.
     */
    public static void showNoticeToast() {
        Toast current = ToastUtil.lastToast;
        Context context = ToastUtil.appContext;
        if (current != null) {
            current.cancel();
        }
        Toast toast = Toast.makeText(context, context.getResources().getString(2131755310), Toast.LENGTH_LONG);
        // Remembered so the next call can cancel this toast before showing its own.
        ToastUtil.lastToast = toast;
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Removing the queued show task first means a dialog scheduled less than 180 ms ago never
     * appears; after that the dialog is cancelled only if it is showing.
     */
    public final void dismissLoadingDialog() {
        ActivityRunnable task = showLoadingTask;
        if (task != null) {
            getWindow().getDecorView().removeCallbacks(task);
        }
        showLoadingTask = null;
        // Only touch the dialog if it has already been created.
        if (loadingDialogLazy.storedValue != LazyState.INSTANCE) {
            DialogHolder2 holder = (DialogHolder2) loadingDialogLazy.getValue();
            Dialog dialog = holder.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    public void onBeforeInit() {
        runFirstVisibleStep();
    }

    public void initView() {
        runViewStep();
    }

    /**
     * When logged out, this opens the login screen with merchant_login set instead of the target,
     * and the target class is not carried along.
     */
    public final void startLoggedInActivity(Class<?> targetClass) {
        if (LoginStateKt.isLoggedIn()) {
            startActivity(new Intent(this, targetClass));
            return;
        }
        Intent intent = new Intent(this, PhoneLoginActivity.class).putExtra("merchant_login", true);
        startActivity(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to this or any earlier
     * screen.
     */
    public final void redirectToLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class).putExtra("merchant_login", true);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * A TreeMap keeps the parameters sorted by key: feature, then plan, then store_slug. The token
     * is read before the request and passed to ShopActionTask together with both callbacks.
     * Because this activity is the lifecycle owner, the result is no longer delivered once the
     * activity is destroyed.
     */
    public final void authorizeStoreFeature(String slug, String feature, String plan,
            TransformFunction onSuccess, TransformFunction onFailure) {
        String token = PrefsStore.getString("TOKEN");
        TreeMap params = new TreeMap();
        params.put("store_slug", slug);
        params.put("feature", feature);
        if (!Texts.isBlank(plan)) {
            params.put("plan", plan);
        }
        // Makes sure the request view model has been created.
        getRequestHelper();
        LiveData result = RequestHelper.postRequest("/api/store-membership/authorize", params);
        ShopActionTask callback = new ShopActionTask(this, token, onSuccess, onFailure);
        result.observe(this, new FunctionObserver(callback, 22));
    }

    /**
     * Does nothing when navigation has already started or the activity is finishing or destroyed.
     */
    public final void enterShop() {
        if (!navigatingToShop && !isFinishing() && !isDestroyed()) {
            if (!LoginStateKt.isLoggedIn()) {
                redirectToLogin();
                return;
            }
            // Set before both branches, so a second call during the owner-context request is also
            // ignored.
            navigatingToShop = true;
            // With a cached preview, the dashboard opens straight away in a cleared task and no
            // request is made.
            if (ShopPreviewCache.getCachedPreview() != null) {
                Intent intent = new Intent(this, ShopDashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            // The dialog appears only if the owner-context response takes longer than 180 ms;
            // OwnerContextHandler handles the result.
            showLoadingDialog();
            LiveData result = ViewUtil.createViewModel(getRequestHelper(), "/api/store/owner/context");
            OwnerContextHandler handler = new OwnerContextHandler(19, this);
            result.observe(this, new FunctionObserver(handler, 22));
        }
    }

    public void onAfterInit() {
        runVisibleStep();
    }

    public void initListeners() {
        runListenerStep();
    }

    // Shows the loading dialog only if loading takes longer than a short delay.
    public final void showLoadingDialog() {
        // Returns early so repeated calls within 180 ms queue one runnable, not several.
        if (showLoadingTask != null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        ActivityRunnable task = new ActivityRunnable(this, 1);
        showLoadingTask = task;
        decorView.postDelayed(task, 180L);
    }

    /**
     * Unlike startLoggedInActivity, this does no login check.
     */
    public final void startActivityDirect(Class<?> targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Activities whose class name contains ".community." or is CommunityCreatorActivity bounce
        // to MainActivity and finish before any window setup. They also skip being added to the
        // activity list.
        if (Texts.contains(getClass().getName(), ".community.", false)
                || getClass().getSimpleName().equals("CommunityCreatorActivity")) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            return;
        }
        prepareWindow();
        // ADJUST_RESIZE shrinks the layout for the keyboard, and STATE_ALWAYS_HIDDEN keeps the
        // keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P && rootWindowInsets != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null && displayCutout.getBoundingRects().size() > 0) {
                displayCutout.getSafeInsetTop();
            }
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Display cutout modes exist only from API 28; setAttributes is what applies the changed
        // attributes to the window.
        if (sdkInt >= Build.VERSION_CODES.P) {
            WindowCompatHelper.applyCutoutMode(attributes);
        }
        window.setAttributes(attributes);
        // Transparent status bar with content drawn behind it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // ORing keeps the flags already set, while LAYOUT_FULLSCREEN and LAYOUT_STABLE let content
        // draw under the status bar with stable insets.
        int visibility = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(visibility);
        // When this returns null, no content view is set here.
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
        ToolbarStyler.INSTANCE.setupWindowColors(this);
        // Looked up after setContentView, so the focus listener is attached to the final content
        // container.
        View root = findViewById(android.R.id.content);
        if (root != null) {
            rootView = root;
            root.getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
        }
        initView();
        View content = findViewById(android.R.id.content);
        if (content != null) {
            String simpleName = getClass().getSimpleName();
            // Only pages whose simple name is in UiFactory.targetPages get UiFactory.apply.
            if (UiFactory.targetPages.contains(simpleName)) {
                UiFactory.apply(content);
            }
        }
        ToolbarStyler.INSTANCE.setupWindowColors(this);
        View statusBarView = getStatusBarView();
        if (statusBarView != null) {
            // getIdentifier returns 0 when the system dimen is missing; in that case the height
            // falls back to 96 px. If the view has no layout params, its height is left unchanged
            // but it is still styled.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 96;
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                statusBarView.setLayoutParams(layoutParams);
            }
            ToolbarStyler.INSTANCE.applyStatusBarStyle(this, statusBarView);
        }
        initListeners();
        if (!shouldDeferInit()) {
            // Skipped if the activity is already finishing or destroyed, for example after a
            // redirect inside initView.
            if (!initialized && !isFinishing() && !isDestroyed()) {
                initialized = true;
                onBeforeInit();
                onAfterInit();
            }
        } else {
            View deferredRoot = findViewById(android.R.id.content);
            // postOnAnimation runs the task on the next frame, after the first layout pass.
            DispatchRunnable task = new DispatchRunnable(deferredRoot, 0, this);
            deferredInitTask = task;
            deferredRoot.postOnAnimation(task);
        }
        ((ArrayList) BaseApplication.activityList$delegate.getValue()).add(this);
    }

    @Override
    public void onDestroy() {
        // Cancels both the queued show and any open dialog before the window goes away.
        dismissLoadingDialog();
        // The pending entry for this activity, if any, is invoked for its side effect; the
        // returned value is unused.
        ResultSupplier cleanup = (ResultSupplier) ActivityDrawTracker.pendingActivities.get(this);
        if (cleanup != null) {
            cleanup.getResult();
        }
        ActivityDrawTracker.drawnActivities.remove(this);
        DispatchRunnable initTask = deferredInitTask;
        if (initTask != null) {
            View content = findViewById(android.R.id.content);
            if (content != null) {
                content.removeCallbacks(initTask);
            }
        }
        deferredInitTask = null;
        DispatchRunnable focusTask = rootViewTask;
        if (focusTask != null) {
            View root = rootView;
            if (root != null) {
                root.removeCallbacks(focusTask);
            }
        }
        rootViewTask = null;
        View root = rootView;
        if (root != null) {
            ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            // ViewTreeObserver methods throw IllegalStateException once the observer is no longer
            // alive, so the removal is guarded.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener);
            }
        }
        // Drops the reference so the destroyed view tree is not kept through this field.
        rootView = null;
        ((ArrayList) BaseApplication.activityList$delegate.getValue()).remove(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stay time is reported only for stays of 1000 ms or more, in whole seconds rounded down.
        // For example, resume at 10,000 and pause at 12,750 gives 2,750 ms, reported as 2 s.
        dismissLoadingDialog();
        long stayMillis = 0L;
        if (resumeTime > 0L) {
            stayMillis = System.currentTimeMillis() - resumeTime;
        }
        String simpleName = getClass().getSimpleName();
        if (stayMillis >= 1000L) {
            UsageReporter.report(Math.max(1, (int) (stayMillis / 1000L)),
                    UsageReporter.sanitizeKey(simpleName), "page_stay");
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes go only to super.
        if (requestCode == 1620) {
            // An empty result means the request was cancelled.
            boolean allGranted = grantResults.length > 0;
            // Any single DENIED entry fails the whole request; for example, [GRANTED, DENIED]
            // gives false.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                ToastUtil.showToast("权限已授予");
                PermissionCallback callback = pendingPermissionCallback;
                if (callback != null) {
                    callback.onGranted();
                }
                // Cleared after the callback runs, so a later result cannot fire it a second time.
                pendingPermissionCallback = null;
                return;
            }
            // On denial, the stored callback is dropped without being called, and the denied
            // dialog with DeniedDialogCallback is shown instead.
            pendingPermissionCallback = null;
            DialogBuilder builder = new DialogBuilder('\0', 9);
            builder.build(this);
            ActionHandler binding = (ActionHandler) builder.binding;
            if (binding != null) {
                ((TextView) binding.titleView).setText("权限被拒绝");
                ((TextView) binding.messageView).setText("存储权限被拒绝，部分功能将无法使用");
            }
            builder.callback = new DeniedDialogCallback(18, this);
            Dialog dialog = (Dialog) builder.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The update observer is created at most once per instance. It is skipped on StartActivity
        // and AppUpdateActivity, and until the version has been accepted.
        if (!ArrayUtils.toList(new String[]{"StartActivity", "AppUpdateActivity"}).contains(getClass().getSimpleName())
                && ConsentManager.isVersionAccepted() && updateObserver == null) {
            updateObserver = new UpdateLifecycleObserver(this);
        }
        // Runs on every resume; push onAppStart is sent only after the push SDK is up and consent
        // is recorded, and any failure is wrapped and discarded.
        BaseApplication.Companion.initSdks();
        if (BaseApplication.pushSdkInitialized && ConsentManager.isVersionAccepted()) {
            try {
                PushAgent.getInstance(SdkInitializer.getAppContext()).onAppStart();
            } catch (Throwable e) {
                Results.createFailure(e);
            }
        }
        // Set after the SDK work, so time spent there is not counted as stay time.
        resumeTime = System.currentTimeMillis();
        UsageReporter.reportPageView(getClass().getSimpleName());
    }

    // Below Android 10 the storage permission is asked for before running the callback.
    public final void requestStoragePermission(PermissionCallback callback) {
        // On API 29 and above, and below it when the permission is already granted, the callback
        // runs at once. Otherwise it is stored and an explanation dialog is shown, with
        // StorageDialogCallback handling its buttons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissionCallback = callback;
                DialogBuilder builder = new DialogBuilder('\0', 9);
                builder.build(this);
                ActionHandler binding = (ActionHandler) builder.binding;
                if (binding != null) {
                    ((TextView) binding.titleView).setText("需要存储权限");
                    ((TextView) binding.messageView).setText("应用需要访问媒体文件以保存截图");
                }
                builder.callback = new StorageDialogCallback(this, 15, this);
                Dialog dialog = (Dialog) builder.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
        }
        callback.onGranted();
    }

    // Whitelisted and trend pages initialize right away; the rest wait for the next animation frame.
    public boolean shouldDeferInit() {
        String simpleName = getClass().getSimpleName();
        boolean immediate;
        // For example, a page named LottoTrendsActivity that is not whitelisted still matches the
        // TrendsActivity suffix, so this method returns false.
        if (!ActivityWhitelist.activityNames.contains(simpleName)) {
            immediate = TextMatch.endsWith(simpleName, "TrendsActivity", false)
                    || TextMatch.endsWith(simpleName, "TrendsHorizActivity", false);
        } else {
            immediate = true;
        }
        return !immediate;
    }

    /**
     * The first call builds the helper through the lazy factory; later calls return the same
     * instance.
     */
    public final RequestHelper getRequestHelper() {
        return (RequestHelper) requestHelperLazy.getValue();
    }

    public View createContentView() {
        return findContentView();
    }

    public View getStatusBarView() {
        return findStatusBarView();
    }

    /** Extras for creating view models; this lifecycle version takes none, so they are always empty. */
    public M0.c_2 getDefaultViewModelCreationExtras() {
        return M0.c_2.a;
    }
}
