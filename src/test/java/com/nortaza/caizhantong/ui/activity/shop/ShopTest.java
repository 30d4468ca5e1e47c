package com.nortaza.caizhantong.ui.activity.shop;

import android.content.Intent;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;



import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.store.StoreBrandContext;
import com.nortaza.caizhantong.ui.view.CropImageView;
import app.store.StoreHelper;
import app.store.StoreOwnerViewModel;
import app.util.PrefsStore;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import stubs.server.StandInServer;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in merchant's dashboard, store profile and share screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    /** What the libraries' content providers do on a device (Robolectric creates none): Picasso's and WorkManager's. */
    @Before
    public void startProviders() {
        testing.Run.phone();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper in real time until done holds, or ten seconds pass. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** A merchant whose store application the stand-in has approved (certified elsewhere). */
    static void merchantWithStore(String phone, String slug, String name) throws Exception {
        SignIn.merchant(server, phone);
        post("api/store/application/submit", "slug=" + slug + "&store_name=" + name + "&phone=" + phone
                + "&city=%E6%9D%AD%E5%B7%9E&address=1&sports_cert_no=33010001");
    }

    static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void dashboardShowsTheStoreAndOpensItsTools() throws Exception {
        merchantWithStore("13900001111", "star-shop", "%E6%98%9F%E5%85%89%E5%BD%A9%E7%AB%99");
        // the launcher's routing: consent given at an earlier start, a signed-in merchant goes to the dashboard
        app.util.ConsentManager.acceptRequiredAgreements();
        Robolectric.buildActivity(com.nortaza.caizhantong.ui.activity.start.StartActivity.class).setup();
        Intent[] open = {null};
        until(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ShopDashboardActivity dash = Run.started(ShopDashboardActivity.class, open[0]).setup().get();
        until(() -> dash.ownerVerified && "星光彩站".equals(dash.getBinding().storeName.getText().toString()));
        assertTrue(dash.ownerVerified);
        assertEquals("star-shop", dash.storeInfo.slug);
        assertEquals("星光彩站", dash.getBinding().storeName.getText().toString());
        assertEquals("0", dash.getBinding().merchantViewsValue.getText().toString());

        // the 7-day figures are a membership feature; the stand-in's stores stay unpaid
        dash.getBinding().recentSevenDaysTab.performClick();
        assertEquals("多日访问数据为店铺会员功能", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dash.selectedDays);

        dash.getBinding().entryContent.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("StoreOwnerToolActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("content", next.getStringExtra("page"));

        // the mine tab: the profile card, 账号与安全 and 分享店主版 open their own screens
        dash.getBinding().navMine.performClick();
        android.view.ViewGroup panel = dash.getBinding().mineTabContent.findViewWithTag("merchant-mine-panel");
        ((android.view.ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("InfoActivity", nextStarted());
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        panel.findViewsWithText(rows, "账号与安全", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        panel.findViewsWithText(rows, "分享店主版", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        rows.get(0).performClick();
        assertEquals("AccountSettingActivity", nextStarted());
        rows.get(1).performClick();
        assertEquals("ShareAppActivity", nextStarted());
    }

    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName().substring(next.getComponent().getClassName().lastIndexOf('.') + 1);
    }

    @Test
    public void profileChecksTheFormThenSubmitsForReview() throws Exception {
        merchantWithStore("13900003333", "sun-shop", "%E5%A4%AA%E9%98%B3%E5%BD%A9%E7%AB%99");
        StoreProfileActivity profile = Robolectric.buildActivity(StoreProfileActivity.class).setup().get();
        StoreOwnerViewModel form = profile.getViewModel2();
        until(() -> form.contextLoaded);
        assertEquals("太阳彩站", profile.getBinding().nameInput.getText().toString());

        profile.getBinding().nameInput.setText("  ");
        profile.getBinding().submitButton.performClick();
        assertEquals("请输入店铺名称", form.errorMessage);
        profile.getBinding().nameInput.setText("太阳彩站二店");
        profile.getBinding().addressInput.setText(new String(new char[256]).replace('\0', '路'));
        profile.getBinding().submitButton.performClick();
        assertEquals("填写内容超出长度限制", form.errorMessage);
        assertFalse(form.saving);

        profile.getBinding().addressInput.setText("西湖区文三路1号");
        profile.getBinding().introInput.setText("体彩福彩兼营");
        profile.getBinding().submitButton.performClick();
        until(() -> !form.saving);
        String store = post("api/stores/resolve", "slug=sun-shop");
        assertTrue(store, store.contains("\"name\":\"太阳彩站二店\"") && store.contains("西湖区文三路1号"));
        StoreProfileHistoryActivity history = Robolectric.buildActivity(StoreProfileHistoryActivity.class).setup().get();
        until(() -> byText(history.getWindow().getDecorView(), "太阳彩站二店") != null);
        assertTrue(byText(history.getWindow().getDecorView(), "最近一次店铺资料更新") != null);
    }

    @Test
    public void shareQrDecodesToTheStoreLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreShareActivity.class).putExtra("store_share_qr_entry", true);
        new StoreBrandContext("sun-shop", "太阳彩站", "太", "", "杭州").writeToIntent(intent);
        StoreShareActivity share = Robolectric.buildActivity(StoreShareActivity.class, intent).setup().get();
        assertEquals("https://storehub.example/download/user.html?store=sun-shop", decode(share.qrBitmap));

        // saved to the gallery: the next MediaStore row gets the PNG (Robolectric's resolver keeps no files)
        Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        long last = ContentUris.parseId(share.getContentResolver().insert(images, new ContentValues()));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(share.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(images, last + 1), png);
        byText(share.getWindow().getDecorView(), "保存二维码").performClick();
        ContentValues saved = shadowOf(share.getContentResolver()).getInsertStatements().get(1).getContentValues();
        assertTrue(saved.getAsString("_display_name").startsWith("czt_store_qr_sun-shop_"));
        assertEquals("https://storehub.example/download/user.html?store=sun-shop",
                decode(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())));
        // no link, no code: reserved and malformed store codes
        assertNull(StoreHelper.createQrBitmap(new StoreBrandContext("admin", "", "", "", ""), 100));
        assertNull(StoreHelper.createQrBitmap(new StoreBrandContext("-x", "", "", "", ""), 100));
    }

    @Test
    public void avatarUploadRefusedKeepsTheImageThenUploadsInChunks() throws Exception {
        merchantWithStore("13900004444", "rain-shop", "%E9%9B%A8%E5%BD%A9%E7%AB%99");
        StoreProfileActivity profile = Robolectric.buildActivity(StoreProfileActivity.class).setup().get();
        StoreOwnerViewModel form = profile.getViewModel2();
        until(() -> form.contextLoaded);

        java.io.File big = new java.io.File(profile.getCacheDir(), "big.jpg");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(big, "rw")) {
            f.setLength(11 * 1024 * 1024);
        }
        form.avatarFile = big;
        profile.getBinding().retryUploadButton.performClick();
        until(() -> !form.avatarUploading);
        assertEquals("图片大小需在10MB以内", form.uploadMessage);
        assertEquals(big, form.avatarFile);

        java.io.File small = new java.io.File(profile.getCacheDir(), "avatar.png");
        Bitmap img = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        img.eraseColor(0xFF2563EB);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(small)) {
            img.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.avatarFile = small;
        form.uploadMessage = "";
        profile.getBinding().retryUploadButton.performClick();
        until(() -> !form.avatarUploading);
        assertNull(form.avatarFile);
        assertTrue(Long.parseLong(form.currentForm.avatarMediaId) > 0);
        assertTrue(form.currentForm.avatarUrl, form.currentForm.avatarUrl.startsWith("czt/store-media/"));
    }

    static android.view.View byText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = byText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String decode(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    @Test
    public void avatarCropGivesBackASquareImageFile() throws Exception {
        // the picker copies the image to store-profile-media/avatar-*.jpg; the crop screen takes only those
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "store-profile-media/avatar-1.jpg");
        picked.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFF59E0B);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreAvatarCropActivity.class).putExtra("path", picked.getPath());
        StoreAvatarCropActivity crop = Robolectric.buildActivity(StoreAvatarCropActivity.class, intent).setup().get();
        CropImageView view = (CropImageView) crop.cropView.getValue();
        until(() -> view.getDrawable() != null);
        byText(crop.getWindow().getDecorView(), "使用").performClick();
        until(crop::isFinishing);
        String path = shadowOf(crop).getResultIntent().getStringExtra("path");
        byte[] jpeg = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        Bitmap cropped = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(cropped.getWidth(), cropped.getHeight());

        Intent gone = new Intent(RuntimeEnvironment.getApplication(), StoreAvatarCropActivity.class).putExtra("path", picked.getParent() + "/photo.png");
        StoreAvatarCropActivity refused = Robolectric.buildActivity(StoreAvatarCropActivity.class, gone).setup().get();
        until(refused::isFinishing);
        assertEquals("图片已失效，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void materialCentreMakesTheStoreShareMaterial() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreMaterialCenterActivity.class);
        new StoreBrandContext("sun-shop", "太阳彩站", "太", "", "杭州").writeToIntent(intent);
        StoreMaterialCenterActivity centre = Robolectric.buildActivity(StoreMaterialCenterActivity.class, intent).setup().get();
        android.view.View row = byText(centre.getWindow().getDecorView(), "店铺分享素材");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(StoreShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("store_share_material_entry", false));

        StoreShareActivity share = Run.started(StoreShareActivity.class, next).setup().get();
        until(() -> share.shareBitmap != null);
        assertTrue(byText(share.getWindow().getDecorView(), "店铺分享素材") != null);
        assertTrue(share.shareBitmap.getWidth() > 0);
    }

    @Test
    public void settingsLeadToTheTemplateWithTheStoreIdentity() throws Exception {
        merchantWithStore("13900005555", "wind-shop", "%E9%A3%8E%E5%BD%A9%E7%AB%99");
        StoreOwnerToolActivity tools = Robolectric.buildActivity(StoreOwnerToolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOwnerToolActivity.class).putExtra("page", "settings")).setup().get();
        until(() -> byText(tools.getWindow().getDecorView(), "图片模板") != null);
        android.view.View row = byText(tools.getWindow().getDecorView(), "图片模板");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals(com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity template = Run.started(com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity.class, next).setup().get();
        until(() -> byText(template.getWindow().getDecorView(), "风彩站") != null);
        assertTrue(byText(template.getWindow().getDecorView(), "wind-shop.store.example") != null);

        // the settings redirect opens the dashboard on its mine tab
        Activity settings = Robolectric.buildActivity(com.nortaza.caizhantong.ui.activity.setting.SettingActivity.class).setup().get();
        Intent dash = shadowOf(settings).getNextStartedActivity();
        assertTrue(settings.isFinishing());
        assertEquals(1, Run.started(ShopDashboardActivity.class, dash).setup().get().currentTab);
    }
}
