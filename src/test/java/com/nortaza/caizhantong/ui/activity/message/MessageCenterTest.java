package com.nortaza.caizhantong.ui.activity.message;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
}
