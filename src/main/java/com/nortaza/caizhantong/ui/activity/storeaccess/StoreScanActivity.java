package com.nortaza.caizhantong.ui.activity.storeaccess;

import I.i;

import W.b_2;
import W.g_2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.base.BaseActivity;
import app.dispatch.TypedDelegate;
import databinding.StoreScanBinding;
import app.animation.dispatch.CallbackAdapter;
import app.animation.dispatch.TaskDispatcher;
import function.ResultMapper;
import scan.QrCodeHandler;
import app.store.ComponentFactory;
import store.FutureCallbackTask;
import store.FutureListener;
import app.store.StoreActionHandler;
import app.storeaccess.ui.ScanPageClickListener;
import app.storeaccess.ui.ScanPermissionRunnable;
import task.InitTask;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import z.t_2;

/**
 * Scans a store login QR code. It needs a signed-in account and camera permission, and it passes
 * RESULT_OK back when the follow-up screen succeeds.
 */
public final class StoreScanActivity extends BaseActivity {
    /**
     * A single worker thread, shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final QrCodeHandler qrCodeHandler = new QrCodeHandler(new StoreActionHandler(1, this,
            StoreScanActivity.class,
            "handleQrCode",
            "handleQrCode(Ljava/lang/String;)V",
            0,
            7));
    // ================== Lazy ==================

    public final Lazy binding = LazyKt.lazy(new ComponentFactory(16, this));

    public g_2 scanController;
    public boolean isPaused;
    /**
     * Set before camera setup begins, so repeat calls from permission results or view callbacks do
     * nothing.
     */
    public boolean isCameraStarted;
    public b_2 observerEntry;

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onViewReady() {
        if (isFinishing()) {
            return;
        }

        // Posted to the preview view, so the permission step runs later on the view's message
        // queue rather than inside onViewReady.
        getBinding().previewView.post(new ScanPermissionRunnable(this, 0));
    }

    @Override
    public final void setupViews() {
        // Without a signed-in account, the scan page closes and phone login opens with the
        // merchant flag.
        if (!AccountEntity.Companion.syncLoginFlag()) {
            ToastUtil.showToast("请先登录账号");
            startActivity(new Intent(this, PhoneLoginActivity.class)
                    .putExtra("merchant_login", true));
            finish();
            return;
        }

        // Confirm starts disabled; nothing in setupViews enables it.
        getBinding().confirmButton.setEnabled(false);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ScanPageClickListener(this, 0));

        getBinding().permissionButton.setOnClickListener(new ScanPageClickListener(this, 1));

        getBinding().confirmButton.setOnClickListener(new ScanPageClickListener(this, 2));
    }

    public final StoreScanBinding getBinding() {
        return (StoreScanBinding) binding.getValue();
    }

    public final void startCamera() {
        // Also refuses to start once the activity is finishing or destroyed.
        if (isCameraStarted || isFinishing() || isDestroyed()) {
            return;
        }

        isCameraStarted = true;
        W.d_2 providerState = g_2.b.a;
        D2.a_2 sessionFuture;
        // The shared initialisation future is created only once, under the provider's lock.
        synchronized (providerState.a) {
            sessionFuture = providerState.b;
            // Only the first caller builds the shared future. Later callers reuse the stored one.
            if (sessionFuture == null) {
                t_2 cameraInstance = new t_2(this, null);
                providerState.i = cameraInstance.r;
                I.d_2 shutdownChain = I.d_2.a(providerState.c);
                InitTask initTask = new InitTask(18, cameraInstance);
                TaskDispatcher initFunction = new TaskDispatcher(14, initTask);
                H.a_2 directExecutor = com.bumptech.glide.d_2.i();
                I.d_2 initFuture = i.g(shutdownChain, initFunction, directExecutor);
                providerState.b = initFuture;
                FutureCallbackTask completion = new FutureCallbackTask(providerState, cameraInstance, this, 20);
                H.a_2 callbackExecutor = com.bumptech.glide.d_2.i();
                initFuture.f(new I.h(initFuture, 0, completion), callbackExecutor);
                sessionFuture = i.d(initFuture);
            }
        }
        ResultMapper resultMapper = new ResultMapper(3);
        CallbackAdapter providerFunction = new CallbackAdapter(7, resultMapper);
        H.a_2 directExecutor = com.bumptech.glide.d_2.i();
        I.d_2 bitmapFuture = i.g(sessionFuture, new TypedDelegate(21, providerFunction), directExecutor);
        bitmapFuture.f(new FutureListener(bitmapFuture, 17, this), androidx.core.app.ActivityCompat.getMainExecutor(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != 1826) {
            return;
        }

        // Success is passed up to the caller and the scan screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        // On any other result, the hint is reset and processing is cleared so the next code can be
        // scanned.
        getBinding().hintText.setText("将店铺电脑上的登录二维码放入框内");
        qrCodeHandler.processing = false;
    }

    @Override
    public final void onDestroy() {
        if (scanController != null) {
            scanController.a.f();
        }
        // shutdown lets queued work finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 1825) {
            return;
        }

        // An empty grantResults, as from a cancelled request, counts as a denial and shows the
        // permission view.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            getBinding().permissionView.setVisibility(View.VISIBLE);
            getBinding().hintText.setText("授予相机权限后才能扫码");
            ToastUtil.showToast("相机权限被拒绝");
            return;
        }

        getBinding().permissionView.setVisibility(View.GONE);
        startCamera();
    }

    @Override
    public final View createContentView() {
        return getBinding().getRoot();
    }

}
