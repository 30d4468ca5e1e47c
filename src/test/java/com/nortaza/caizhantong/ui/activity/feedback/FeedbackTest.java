package com.nortaza.caizhantong.ui.activity.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.StandInServer;
import testing.SignIn;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback: an empty form is refused; a sent one reaches the stand-in and the history lists it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static StandInServer server;
    private static Path stateDir;

    @BeforeClass
    public static void startServer() throws Exception {
        stateDir = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, stateDir);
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

    @Test
    public void feedbackIsSentAndListedEmptyIsRefused() throws Exception {
        SignIn.merchant(server, "13800000016");
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.getBinding().contentInput.setText("   ");
        form.getBinding().submitButton.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        form.getBinding().contentInput.setText("开奖提醒晚了 5 分钟");
        form.getBinding().contactInput.setText("13800000016");
        form.getBinding().submitButton.performClick();
        await(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(Files.readString(stateDir.resolve("feedback.json")).contains("开奖提醒晚了 5 分钟"));

        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        assertTrue(texts(history.getWindow().getDecorView()).contains("开奖提醒晚了 5 分钟"));
        assertFalse(texts(history.getWindow().getDecorView()).contains("暂无反馈记录"));
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
