package com.nortaza.caizhantong.ui.activity.lottery;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lottery home: the card list and the tabbed results (store material mode) from the stand-in's draws. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHomeTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    static List<TextView> texts(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static TextView first(View root, String text) {
        for (TextView t : texts(root, new ArrayList<>())) if (t.getText().toString().equals(text)) return t;
        return null;
    }

    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static String newestIssue(String id) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/lottery/latest?ids=" + id).openStream()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.getJSONObject("data").getJSONObject("draws").getJSONArray(id).getJSONObject(0).getString("issue");
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The newest draw's numbers, two digits each: "[07, 18, 27, 29, 32, 01, 11]". */
    static String newestBalls(String id) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/lottery/latest?ids=" + id).openStream()) {
            JSONObject draw = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONObject("draws").getJSONArray(id).getJSONObject(0);
            List<String> balls = new ArrayList<>();
            for (String zone : new String[]{"frontNumbers", "backNumbers"}) {
                for (int i = 0; i < draw.getJSONArray(zone).length(); i++) balls.add(String.format("%02d", draw.getJSONArray(zone).getInt(i)));
            }
            return balls.toString();
        }
    }

    @Test
    public void cardsAndTabsShowTheStandInsDrawsAndLeadOn() throws Exception {
        LotteryHomeActivity home = Robolectric.buildActivity(LotteryHomeActivity.class).setup().get();
        String meta = "第" + newestIssue("dlt").substring(4) + "期";
        settle(() -> first(home.getBinding().lotteryCardContainer, "大乐透") != null && !home.loadingChart);
        View cards = home.getBinding().lotteryCardContainer;
        StringBuilder all = new StringBuilder();
        for (TextView t : texts(cards, new ArrayList<>())) all.append(t.getText()).append('|');
        assertTrue(all.toString(), all.toString().contains("|大乐透|号码查询|走势图|开奖文案|" + meta));

        tap(first(cards, "走势图"));
        assertEquals(DLTTrendsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(first(cards, "号码查询"));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(HistorySearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("dlt", search.getStringExtra("type"));
        tap(first(cards, "体彩开奖海报"));
        assertEquals(TiCaiDashBoardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Sharing a result: its copy texts; the one picked goes to the clipboard.
        texts(cards, new ArrayList<>()).stream().filter(t -> t.getText().toString().equals("开奖文案")).skip(1).findFirst().ifPresent(LotteryHomeTest::tap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(first(dialog.getWindow().getDecorView(), "结果直发"));
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("大乐透" + meta));

        // The store material (StoreMaterialSupplier, a signed-in merchant's) opens it in the tabbed mode.
        Intent material = new Intent(RuntimeEnvironment.getApplication(), LotteryHomeActivity.class).putExtra("lottery_material_mode", true);
        LotteryHomeActivity tabs = Robolectric.buildActivity(LotteryHomeActivity.class, material).setup().get();
        settle(() -> !tabs.loadingChart && tabs.chartJson != null);
        // The tab's summary chart previews its first games with the stand-in's newest draws.
        app.lottery3.LotteryTrendChartView chart = find(tabs.getResultContainer(), app.lottery3.LotteryTrendChartView.class);
        Pair dlt = (Pair) ((List<?>) chart.rows).get(0);
        assertEquals("大乐透", dlt.getFirst());
        assertEquals(newestBalls("dlt"), dlt.getSecond().toString());
        tap(first(tabs.getResultContainer(), "走势图片"));
        assertEquals(DLTTrendsActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        tap(first(tabs.getWindow().getDecorView(), "福彩"));
        assertEquals("福彩", tabs.selectedCategory);
        assertNotNull(first(tabs.getResultContainer(), "双色球"));
    }
}
