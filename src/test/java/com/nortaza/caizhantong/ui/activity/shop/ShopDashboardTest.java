package com.nortaza.caizhantong.ui.activity.shop;

import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in merchant's dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopDashboardTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    /** What the libraries' content providers do on a device (Robolectric creates none): Picasso's and WorkManager's. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException e) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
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
                + "&city=%E6%9D%AD%E5%B7%9E&sports_cert_no=33010001");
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
        ShopDashboardActivity dash = Robolectric.buildActivity(ShopDashboardActivity.class).setup().get();
                until(() -> dash.ownerVerified);
        until(() -> dash.ownerVerified && "星光彩站".equals(dash.getBinding().storeName.getText().toString()));
        assertTrue(dash.ownerVerified);
        assertEquals("star-shop", dash.storeInfo.slug);
        assertEquals("星光彩站", dash.getBinding().storeName.getText().toString());
        assertEquals("0", dash.getBinding().merchantViewsValue.getText().toString());

        dash.getBinding().entryContent.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("StoreOwnerToolActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("content", next.getStringExtra("page"));
    }
}
