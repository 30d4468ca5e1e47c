/*
 * Camera QR-scan screen for a logged-in merchant. setupViews sends a user without the login flag
 * to phone login and finishes; otherwise it disables the confirm button. onViewReady posts a
 * permission check onto the preview view. When permission result 1825 is granted, startCamera
 * fetches the CameraX provider and binds on the main thread; when it is denied, the permission
 * view is shown. QrCodeAnalyzer passes decoded text to handleQrCode. Its `processing` flag is
 * cleared when result 1826 returns without RESULT_OK, and onDestroy unbinds the camera and shuts
 * the executor down.
 */
package com.nortaza.caizhantong.ui.activity.storeaccess;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import databinding.StoreScanBinding;
import app.scan.QrCodeAnalyzer;
import app.store.ComponentFactory;
import app.store.TaskRunnable;
import app.store.StoreActionHandler;
import app.storeaccess.ui.ScanPageClickListener;
import app.storeaccess.ui.ScanPermissionRunnable;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoreScanActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * A single worker thread, shut down in onDestroy after the camera is unbound.
     */
    public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    public final QrCodeAnalyzer qrAnalyzer = new QrCodeAnalyzer(new StoreActionHandler(1, this,
            StoreScanActivity.class,
            "handleQrCode",
            "handleQrCode(Ljava/lang/String;)V",
            0,
            7));
    // ================== Lazy ==================

    public final Lazy binding = LazyKt.lazy(new ComponentFactory(16, this));

    /**
     * Stays null until the provider is bound, which is why onDestroy checks it before unbinding.
     */
    public ProcessCameraProvider scanController;
    public boolean isPaused;
    /**
     * Set before the asynchronous provider request, so a second startCamera call from the
     * permission path cannot bind twice.
     */
    public boolean cameraStarted;
    public Camera camera;

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onViewReady() {
        // Nothing is posted once the screen is finishing, for example after setupViews has
        // redirected to login.
        if (isFinishing()) {
            return;
        }

        getBinding().previewView.post(new ScanPermissionRunnable(this, 0));
    }

    @Override
    public final void setupViews() {
        if (!AccountEntity.Companion.syncLoginFlag()) {
            ToastUtil.showToast("请先登录账号");
            startActivity(new Intent(this, PhoneLoginActivity.class)
                    .putExtra("merchant_login", true));
            finish();
            return;
        }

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
        // A destroyed or finishing activity never binds the camera, because the lifecycle the
        // binding would use is already ending.
        if (cameraStarted || isFinishing() || isDestroyed()) {
            return;
        }

        cameraStarted = true;
        // The provider comes ready from CameraX; TaskRunnable 17 binds the preview and the
        // analyzer on the main thread.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(new TaskRunnable(providerFuture, 17, this), ContextCompat.getMainExecutor(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through untouched.
        if (requestCode != 1826) {
            return;
        }

        // Success is passed on to this screen's caller, and scanning stops.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        // On cancel or failure the hint is restored and `processing` is cleared, so the analyzer
        // accepts the next code.
        getBinding().hintText.setText("将店铺电脑上的登录二维码放入框内");
        qrAnalyzer.processing = false;
    }

    @Override
    public final void onDestroy() {
        if (scanController != null) {
            scanController.unbindAll();
        }
        analysisExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1825) {
            return;
        }

        // An empty grant array, as happens when the request is interrupted, counts as a denial.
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
