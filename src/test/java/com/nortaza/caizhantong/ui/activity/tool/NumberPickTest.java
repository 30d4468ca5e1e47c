package com.nortaza.caizhantong.ui.activity.tool;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;


import app.util.PrefsStore;
import databinding.ActivitySelectBinding;
import stubs.server.StandInServer;
import testing.SignIn;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Number pick: choosing numbers, the ticket count and cost, the saved pick, its image and its history. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickTest {
    private static StandInServer server;
    private static Path state;

    @BeforeClass
    public static void startServer() throws Exception {
        state = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, state);
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** PrefsStore keeps its preferences in a static field, which outlives Robolectric's reset: sign out. */
    @After
    public void forgetLogin() {
        PrefsStore.prefs.edit().clear().commit();
    }

    /** Runs the main looper for about ms milliseconds of real and looper time. */
    static void run(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static void tapBalls(ViewGroup grid, int... numbers) {
        for (int n : numbers) grid.getChildAt(n - 1).performClick();
    }

    @Test
    public void pickedTicketIsPricedSavedShownAsImageAndInTheHistory() throws Exception {
        SignIn.merchant(server, "13800000071");
        // The home page's 自选号码 entry opens the number pick for the platform.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(600);
        View entry = RandomVideoTest.find(main.getWindow().getDecorView(), "自选号码");
        entry.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("platform", open.getStringExtra("extra_scene"));
        SelectActivity select = Run.started(SelectActivity.class, open).setup().get();
        run(600);
        ActivitySelectBinding b = select.getBinding();
        tapBalls(b.gridFront, 3, 11, 12, 20, 33);
        tapBalls(b.gridBack, 6, 9);
        b.btnRandomOne.performClick(); // "添加号码"
        assertEquals("1组", b.tvTicketCount.getText().toString());
        assertEquals("每期 ￥2", b.tvPeriodAmount.getText().toString());
        b.btnRandomTen.performClick(); // multiplier +1
        b.tvAppend.performClick();
        assertEquals("每期 ￥6", b.tvPeriodAmount.getText().toString());

        b.btnSubmit.performClick();
        Intent preview = shadowOf(select).getNextStartedActivity();
        assertEquals(NumberPickImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        NumberPickImagePreviewActivity image = Run.started(NumberPickImagePreviewActivity.class, preview).setup().get();
        run(1500);
        String shown = texts(image.getWindow().getDecorView());
        assertTrue(shown, shown.contains("03") && shown.contains("33"));

        // The server's reminder for this pick on the latest draw; a push opens it by its id.
        String latest = new String(new URL(server.baseUrl() + "api/lottery/latest?ids=dlt").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        String issue = new JSONObject(latest).getJSONObject("data").getJSONObject("draws").getJSONArray("dlt")
                .getJSONObject(0).getString("issue");
        JSONObject reminder = new JSONObject().put("id", 1).put("uid", PrefsStore.getString("uid"))
                .put("clientRecordId", preview.getStringExtra("extra_number_pick_record_id")).put("lotteryType", "dlt")
                .put("issue", issue).put("numbers", "03 11 12 20 33 + 06 09").put("periodIndex", 1).put("periodCount", 1)
                .put("fold", 2).put("subscribed", true).put("createdAt", System.currentTimeMillis()).put("title", "大乐透开奖提醒");
        Files.writeString(state.resolve("number-picks.json"), new JSONArray().put(reminder).toString());
        NumberPickHistoryActivity history = Robolectric.buildActivity(NumberPickHistoryActivity.class).setup().get();
        run(1500);
        String listed = texts(history.getWindow().getDecorView());
        assertTrue(listed, listed.contains("33") && listed.contains("09"));

        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), NumberPickHistoryActivity.class).putExtra("reminder_id", 1L);
        NumberPickHistoryActivity detail = Robolectric.buildActivity(NumberPickHistoryActivity.class, pushed).setup().get();
        run(1500);
        String compared = texts(detail.getWindow().getDecorView());
        assertTrue(compared, compared.contains("开奖号码 · 第" + issue + "期") && compared.contains("2 倍。✓"));
    }

    @Test
    public void anEmptyPickAddsAndSavesNothing() throws Exception {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        run(600);
        ActivitySelectBinding b = select.getBinding();
        b.btnRandomOne.performClick();
        assertEquals("0组", b.tvTicketCount.getText().toString());
        b.btnSubmit.performClick();
        assertEquals("请先添加号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickCountsFollowTheGameAndPlayMode() throws Exception {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        run(600);
        ActivitySelectBinding b = select.getBinding();
        assertEquals(35, b.gridFront.getChildCount());
        assertEquals(12, b.gridBack.getChildCount());
        // Single: exactly five front and two back numbers.
        tapBalls(b.gridFront, 1, 2, 3, 4, 5, 6);
        assertEquals("最多选择5个号码", ShadowToast.getTextOfLatestToast());
        tapBalls(b.gridFront, 5);
        tapBalls(b.gridBack, 1, 2);
        b.btnRandomOne.performClick();
        assertEquals("0组", b.tvTicketCount.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择5个"));
        // Multiple: six front and three back numbers make C(6,5) x C(3,2) = 18 bets.
        b.tvMultiple.performClick();
        tapBalls(b.gridFront, 1, 2, 3, 4, 5, 6);
        tapBalls(b.gridBack, 1, 2, 3);
        b.btnRandomOne.performClick();
        assertEquals("1组", b.tvTicketCount.getText().toString());
        assertEquals("每期18注", b.tvPeriodCount.getText().toString());

        b.tvSsq.performClick();
        assertEquals(33, b.gridFront.getChildCount());
        assertEquals(16, b.gridBack.getChildCount());
        assertEquals("0组", b.tvTicketCount.getText().toString());
    }
}
