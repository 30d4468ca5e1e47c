package com.nortaza.caizhantong.ui.activity.message;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

/** The message centre against the stand-in: the list, its tabs, read one, read all. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @org.junit.After
    public void reinstall() {
        testing.Device.reinstall();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listTabsReadOneAndReadAll() throws Exception {
        SignIn.merchant(server, "13800000012");
        server.broadcast("系统维护通知", "今晚维护");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Registering and logging in each left a login notice.
        await(() -> center.messages.size() == 3);
        assertEquals("全部 3", center.getBinding().tabAll.getText().toString());
        assertEquals("平台广播 1", center.getBinding().tabBroadcast.getText().toString());
        assertEquals("未读 3", center.getBinding().tabUnread.getText().toString());

        center.openMessage((MessageEntity) center.messages.get(0));
        await(() -> center.getBinding().tabUnread.getText().toString().equals("未读 2"));

        center.getBinding().tabUnread.performClick();
        assertEquals("消息列表 · 2条", center.getBinding().titleText.getText().toString());
        center.getBinding().markAllButton.performClick();
        await(() -> center.getBinding().emptyText.getText().toString().equals("暂无未读消息"));
        assertEquals("全部 3", center.getBinding().tabAll.getText().toString());
    }

    @Test
    public void dashboardMineTabShowsTheUnreadCountAndOpensNotificationSettings() throws Exception {
        SignIn.merchant(server, "13800000013");
        post("api/store/application/submit", "slug=msg-shop&store_name=shop&phone=13800000013&city=hz&address=1&sports_cert_no=33010001");
        ActivityController<ShopDashboardActivity> c = Robolectric.buildActivity(ShopDashboardActivity.class).setup();
        ShopDashboardActivity dash = c.get();
        await(() -> dash.ownerVerified);
        dash.getBinding().navMine.performClick();
        // register, login and the store's approval: three unread
        assertTrue(texts(dash.getBinding().mineTabContent).contains("|消息中心|3条未读|"));

        post("api/message/read_all", "");
        dash.lastContextLoadTime = 0; // back after more than ten seconds away
        c.pause().resume();
        await(() -> texts(dash.getBinding().mineTabContent).contains("|消息中心||通知设置|"));
        find(dash.getBinding().mineTabContent, "通知设置").performClick();
        assertEquals(MerchantNotificationSettingsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String texts(View v) {
        if (v instanceof TextView) return "|" + ((TextView) v).getText();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The clickable row holding the text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        http.getInputStream().readAllBytes();
    }
}
