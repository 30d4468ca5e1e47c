package app.compat;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.network.RequestHelper;

/**
 * AppCompat parent of BaseActivity. The screens override BaseActivity's set-up steps under several
 * names each (a view step, a listener step, a first-visible step and a visible step, plus the
 * content and status bar views); this class declares those names and runs each group as one step.
 * BaseActivity calls the groups from its own hooks.
 */
public abstract class CompatActivity extends AppCompatActivity {

    // ---- members of BaseActivity that the code also calls under other names ----

    public abstract RequestHelper getRequestHelper();

    public abstract void showLoadingDialog();

    public abstract void enterShop();

    /** The request view model of this screen. */
    public RequestHelper getViewModel() {
        return getRequestHelper();
    }

    /** Shows the loading dialog after its short delay, unless it is dismissed first. */
    public final void scheduleLoadingHide() {
        showLoadingDialog();
    }

    /** A signed-in user goes on to the shop dashboard. */
    public final void openShopDashboard() {
        enterShop();
    }

    public abstract void dismissLoadingDialog();

    public abstract void startLoggedInActivity(Class<?> targetClass);

    /** Shows the loading dialog after its short delay, unless it is dismissed first. */
    public final void showLoading() {
        showLoadingDialog();
    }

    public final void dismissLoading() {
        dismissLoadingDialog();
    }

    public final void hideLoading() {
        dismissLoadingDialog();
    }

    /** Opens the screen, or phone login when no one is signed in. */
    public final void startActivityWithLogin(Class<?> targetClass) {
        startLoggedInActivity(targetClass);
    }

    public final void openActivity(Class<?> targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    /** Runs before the window is set up: the screens draw their own title bars (a later call, once the decor exists, has nothing to do). */
    public void prepareWindow() {
        if (getWindow().peekDecorView() == null) supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dark media screens: a system-drawn status bar with light icons. */
    public final void initWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // ---- the view step ----

    public void setupViews() {}

    public void onContentReady() {}

    public void initViews() {}

    public void initContent() {}

    public void buildUi() {}

    public void onCreateContent() {}

    public void setupTitle() {}

    public void setupRecyclers() {}

    public void loadState() {}

    public final void runViewStep() {
        setupViews();
        onContentReady();
        initViews();
        initContent();
        buildUi();
        onCreateContent();
        setupTitle();
        setupRecyclers();
        loadState();
    }

    // ---- the listener step ----

    public void onPrepareLayout() {}

    public void initListener() {}

    public final void runListenerStep() {
        onPrepareLayout();
        initListener();
    }

    // ---- the first-visible and visible steps (run now or on the next frame) ----

    /** False skips both steps below. */
    public boolean shouldLoadData() {
        return true;
    }

    public void onFirstVisible() {}

    public void onViewReady() {}

    public void onViewsReady() {}

    public void initData() {}

    public void initializeData() {}

    public void onVisible() {}

    public void loadData() {}

    public void refreshBrandHeader() {}

    /**
     * StoreGrowthToolsActivity's visible step; it hands on to its loadData, which the visible
     * step already runs, so it is not called again here.
     */
    public void onRefresh() {}

    public final void runFirstVisibleStep() {
        if (!shouldLoadData()) {
            return;
        }
        onFirstVisible();
        onViewReady();
        onViewsReady();
        initData();
        initializeData();
    }

    public final void runVisibleStep() {
        if (!shouldLoadData()) {
            return;
        }
        onVisible();
        loadData();
        refreshBrandHeader();
    }

    // ---- the content and status bar views ----

    public View getContentView() {
        return null;
    }

    public View getContentRoot() {
        return null;
    }

    public View getBottomView() {
        return null;
    }

    public View getTopView() {
        return null;
    }

    public View getTitleBar() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public final View findContentView() {
        View view = getContentView();
        if (view == null) {
            view = getContentRoot();
        }
        return view != null ? view : getBottomView();
    }

    public final View findStatusBarView() {
        View view = getTopView();
        if (view == null) {
            view = getTitleBar();
        }
        return view != null ? view : getActionView();
    }
}
