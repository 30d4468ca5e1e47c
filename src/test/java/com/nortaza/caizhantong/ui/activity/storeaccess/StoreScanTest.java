package com.nortaza.caizhantong.ui.activity.storeaccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.SignIn;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store login by QR scan: the camera's frame decoded, the session confirmed at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreScanTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("caizhantong.camera");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The camera sees a PNG of a QR code holding text (a white image when text is null). */
    static void cameraSees(String text) throws Exception {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("frame", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("caizhantong.camera", f.getPath());
    }

    /** The store's owner sets up the store through the stand-in, as the store application would. */
    static void openStore(String slug) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/store/application/submit").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
        try (OutputStream out = http.getOutputStream()) {
            out.write(("store_name=%E6%B5%8B%E8%AF%95%E5%BD%A9%E7%AB%99&slug=" + slug + "&phone=13800000013&city=%E6%9D%AD%E5%B7%9E&address=1&sports_cert_no=TC1")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        }
    }

    @After
    public void reinstall() {
        testing.Device.reinstall();
    }

    @Test
    public void scannedStoreLinkIsConfirmedAndOkComesBack() throws Exception {
        SignIn.merchant(server, "13800000013");
        openStore("scan-shop");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String token = server.issueStoreAccess("scan-shop");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        cameraSees(null);
        ActivityController<StoreScanActivity> c = Robolectric.buildActivity(StoreScanActivity.class).setup();
        StoreScanActivity scan = c.get();
        ShadowActivity shadow = shadowOf(scan);
        cameraSees("https://store-host.example/#/store-scan?token=" + token + "&store=scan-shop");
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        assertEquals("scan-shop", sent.intent.getStringExtra("store_scan_store"));

        ActivityController<StoreScanConfirmActivity> cc = Run.started(StoreScanConfirmActivity.class, sent.intent).setup();
        StoreScanConfirmActivity confirm = cc.get();
        await(() -> confirm.getBinding().confirmButton.getText().toString().equals("确认登录"));
        assertEquals("测试彩站", confirm.getBinding().storeNameText.getText().toString());
        confirm.getBinding().confirmButton.performClick();
        await(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        scan.onActivityResult(1826, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void otherCodesAndBlankTokensAreRefused() throws Exception {
        SignIn.merchant(server, "13800000014");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        cameraSees("https://example.com/#/store-scan?token=abcdefghijklmnopqr&store=scan-shop");
        StoreScanActivity scan = Robolectric.buildActivity(StoreScanActivity.class).setup().get();
        await(() -> scan.getBinding().hintText.getText().toString().equals("这不是有效的店铺登录二维码"));
        assertFalse(scan.isFinishing());

        Intent blank = new Intent().putExtra("store_scan_token", " ").putExtra("store_scan_store", "scan-shop");
        assertTrue(Robolectric.buildActivity(StoreScanConfirmActivity.class, blank).setup().get().isFinishing());
        // a store link whose token no console issued is refused for good, not offered a retry
        Intent unknown = new Intent().putExtra("store_scan_token", "abcdefghijklmnopqr").putExtra("store_scan_store", "scan-shop");
        StoreScanConfirmActivity confirm = Robolectric.buildActivity(StoreScanConfirmActivity.class, unknown).setup().get();
        await(() -> confirm.getBinding().confirmButton.getText().toString().equals("二维码不可用"));
        assertEquals("二维码已失效，请在店铺电脑重新生成", confirm.getBinding().statusText.getText().toString());
    }
}
