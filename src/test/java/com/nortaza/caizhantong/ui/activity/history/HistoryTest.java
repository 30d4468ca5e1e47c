package com.nortaza.caizhantong.ui.activity.history;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.history.BallNumberFormatter;
import app.history.HistoryRecordAdapter;
import app.history.TypeViewHolder;
import stubs.server.StandInServer;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draw history: the games, one game's draws pulled from the stand-in, the number search and its rules. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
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

    /** The stand-in's newest draw of a game, as api/lottery/latest answers it. */
    static JSONObject newest(String id) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/lottery/latest?ids=" + id).openStream()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.getJSONObject("data").getJSONObject("draws").getJSONArray(id).getJSONObject(0);
        }
    }

    @Test
    public void gamesListPullsDrawsAndSearchesNumbers() throws Exception {
        HistoryHomeActivity home = Robolectric.buildActivity(HistoryHomeActivity.class).setup().get();
        settle(() -> home.getBinding().recyclerView.findViewHolderForAdapterPosition(0) != null);
        TypeViewHolder first = (TypeViewHolder) home.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("大乐透", ((android.widget.TextView) first.binding.nameView).getText().toString());
        ((android.view.View) first.binding.listButton).performClick();
        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryListActivity.class.getName(), listIntent.getComponent().getClassName());

        HistoryListActivity list = Run.started(HistoryListActivity.class, listIntent).setup().get();
        settle(() -> list.getBinding().summaryText.length() > 0);
        assertEquals("本地暂无大乐透历史数据，请点击“拉取/更新”", list.getBinding().summaryText.getText().toString());
        list.getBinding().updateButton.performClick();
        HistoryRecordAdapter records = (HistoryRecordAdapter) list.getBinding().recyclerView.getAdapter();
        settle(() -> records.getItemCount() > 0);
        JSONObject newest = newest("dlt");
        assertEquals(newest.getString("issue"), ((HistoryRecord) records.records.get(0)).getIssue());

        list.getBinding().searchButton.performClick();
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        HistorySearchActivity search = Run.started(HistorySearchActivity.class, searchIntent).setup().get();
        JSONArray front = newest.getJSONArray("frontNumbers");
        String query = String.format("%02d %02d %02d", front.getInt(0), front.getInt(1), front.getInt(2));
        search.getBinding().searchInput.setText(query);
        search.getBinding().searchButton.performClick();
        HistoryRecordAdapter found = (HistoryRecordAdapter) search.getBinding().recyclerView.getAdapter();
        settle(() -> found.getItemCount() > 0);
        // The newest draw holds all three numbers in order: it leads the results.
        assertEquals(newest.getString("issue"), ((HistoryRecord) found.records.get(0)).getIssue());
    }

    @Test
    public void emptySearchAndGameWithoutLocalDraws() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistorySearchActivity.class).putExtra("type", "qxc");
        HistorySearchActivity search = Robolectric.buildActivity(HistorySearchActivity.class, intent).setup().get();
        settle(() -> search.getBinding().summaryText.length() > 0);
        assertEquals("本地暂无数据，请先更新", search.getBinding().summaryText.getText().toString());
        search.getBinding().searchInput.setText("  ");
        search.getBinding().searchButton.performClick();
        assertEquals("请输入要查询的号码", ShadowToast.getTextOfLatestToast());
        search.getBinding().searchInput.setText("01 02 03");
        search.getBinding().searchButton.performClick();
        assertEquals("请先更新七星彩历史数据", search.getBinding().statusText.getText().toString());
    }

    @Test
    public void numbersAreFormattedByTheGamesDigits() {
        assertEquals("07", BallNumberFormatter.formatNumber(7, "ssq"));
        assertEquals("7", BallNumberFormatter.formatNumber(7, "pl3"));
        assertEquals("12 34 5", BallNumberFormatter.groupDigits("12-34 5", "dlt"));
        assertEquals("1 2 3", BallNumberFormatter.groupDigits("1,2x3", "fc3d"));
        assertEquals("", BallNumberFormatter.groupDigits("abc", "dlt"));
        assertEquals(Arrays.asList(1, 0, 12), BallNumberFormatter.parseNumbers(" 01  0 x -3 12 "));
    }
}
