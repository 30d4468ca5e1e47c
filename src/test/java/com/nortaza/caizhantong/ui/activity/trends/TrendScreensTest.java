package com.nortaza.caizhantong.ui.activity.trends;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8TrendsHorizActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsTypeEntity;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;

import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.locallist.LocalListViewModel;
import app.store.StoreListCallback;
import app.style.DashStyle;
import app.trends.ui.PlsTrendsCallback;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trend charts, opened from the trends home rows, drawn from the stand-in's draws; the local list. */
@RunWith(RobolectricTestRunner.class)
public class TrendScreensTest {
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

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String no(Object entity) throws Exception {
        return String.valueOf(entity.getClass().getMethod("getNo").invoke(entity));
    }

    /** The draws a chart holds: the entity array of the first view that has one. */
    static List<Object> chartRows(View v) throws Exception {
        List<Object> found = new ArrayList<>();
        for (Field f : v.getClass().getFields()) {
            if (!f.getType().isArray() || f.getType().getComponentType().isPrimitive()) continue;
            Object[] rows = (Object[]) f.get(v);
            if (rows != null) for (Object e : rows) if (e != null && !(e instanceof String)) found.add(e);
        }
        if (!found.isEmpty() || !(v instanceof ViewGroup)) return found;
        for (int i = 0; i < ((ViewGroup) v).getChildCount() && found.isEmpty(); i++) found = chartRows(((ViewGroup) v).getChildAt(i));
        return found;
    }

    static List<String> nos(Activity screen) {
        try {
            List<String> nos = new ArrayList<>();
            for (Object e : chartRows(screen.getWindow().getDecorView())) nos.add(no(e));
            return nos;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String newestIssue(String id) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/lottery/latest?ids=" + id).openStream()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.getJSONObject("data").getJSONObject("draws").getJSONArray(id).getJSONObject(0).getString("issue");
        }
    }

    /**
     * Opens the trends home, taps each game row's 走势图 link and checks that the chart it opens
     * holds that game's newest draw (the row's issue); returns how many charts were opened.
     */
    static int openEveryChart() throws Exception {
        TrendsHomeActivity home = Robolectric.buildActivity(TrendsHomeActivity.class).setup().get();
        TrendsDataFragment list = (TrendsDataFragment) home.getSupportFragmentManager().getFragments().get(0);
        settle(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView rows = find(home.getWindow().getDecorView(), RecyclerView.class);
        int opened = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object row = list.getAdapter().getTrendEntities().get(i);
            if (row instanceof TrendsTypeEntity) continue;
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tap(text(rows.findViewHolderForAdapterPosition(i).itemView, "走势图"));
            Intent chart = shadowOf(home).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(chart.getComponent().getClassName()).asSubclass(Activity.class), chart).setup().get();
            settle(() -> !nos(screen).isEmpty());
            assertTrue(screen.getClass().getSimpleName() + " " + nos(screen), nos(screen).contains(no(row)));
            // The chart's draw shows the same numbers as the list's row (both read the stand-in's answer).
            Object drawn = chartRows(screen.getWindow().getDecorView()).get(nos(screen).indexOf(no(row)));
            for (java.lang.reflect.Method m : row.getClass().getMethods()) {
                if (m.getName().matches("get[BNR]\\d") && drawn.getClass() == row.getClass()) {
                    assertEquals(screen.getClass().getSimpleName() + " " + m.getName(), m.invoke(row), m.invoke(drawn));
                }
            }
            opened++;
        }
        return opened;
    }

    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void nationalChartsFromTheTrendsHome() throws Exception {
        assertEquals(8, openEveryChart());
        // The list's header shows the icons its clicks are wired to; the game list opens the local list change.
        TrendsHomeActivity home = Robolectric.buildActivity(TrendsHomeActivity.class).setup().get();
        databinding.FragmentTrendsBinding header = ((TrendsDataFragment) home.getSupportFragmentManager().getFragments().get(0)).getBinding();
        assertTrue(header.imgTrendsMenu.isShown() && header.imgTrendsSearch.isShown());
        header.imgTrendsMenu.performClick();
        assertEquals(LocalListChangeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The landscape 快乐8 chart holds the newest draws too.
        KL8TrendsHorizActivity horiz = Robolectric.buildActivity(KL8TrendsHorizActivity.class).setup().get();
        settle(() -> !nos(horiz).isEmpty());
        assertTrue(nos(horiz).contains(newestIssue("kl8")));

        // The option views: reload, back. (Saving the image needs java.io opened to Robolectric.)
        DLTTrendsActivity dlt = Robolectric.buildActivity(DLTTrendsActivity.class).setup().get();
        settle(() -> !nos(dlt).isEmpty());
        dlt.getBinding().trendView.entities[0] = null;
        dlt.getBinding().secondOptionView.performClick();
        settle(() -> dlt.getBinding().trendView.entities[0] != null);
        assertTrue(nos(dlt).contains(newestIssue("dlt")));
        dlt.getBinding().firstOptionView.performClick();
        assertTrue(dlt.isFinishing());
    }

    @Test
    public void localListOpensAllAndTheLocalChartsDraw() throws Exception {
        LocalListChangeActivity change = Robolectric.buildActivity(LocalListChangeActivity.class).setup().get();
        settle(() -> ((LocalListViewModel) change.adapter$delegate.getValue()).getItems().size() > 0);
        change.getToolbar().toggle.setChecked(true);
        assertEquals("全部关闭", change.getToolbar().toggle.getText().toString());
        change.getToolbar().button.performClick();
        assertTrue(change.isFinishing());

        // Kept: a new screen reads every game as shown.
        LocalListChangeActivity again = Robolectric.buildActivity(LocalListChangeActivity.class).setup().get();
        settle(() -> ((LocalListViewModel) again.adapter$delegate.getValue()).getItems().size() > 0);
        List<?> items = ((LocalListViewModel) again.adapter$delegate.getValue()).getItems();
        assertEquals(26, items.size());
        for (Object item : items) assertTrue(((LocalListItemEntity) item).getShow());
        assertEquals(26, openEveryChart());

        // 广东36选7 and 广东好彩1 are in no list the app writes: their screens, opened directly.
        for (Class<? extends Activity> c : List.of(GD36X7TrendsActivity.class, GDHC1TrendsActivity.class)) {
            Activity screen = Robolectric.buildActivity(c).setup().get();
            settle(() -> !nos(screen).isEmpty());
            assertTrue(nos(screen).contains(newestIssue(c == GDHC1TrendsActivity.class ? "gdhc1" : "gd36x7")));
        }
    }

    @Test
    public void heNan22x5ChartReloadsAndSavesItsImage() throws Exception {
        HN22X5TrendsActivity chart = Robolectric.buildActivity(HN22X5TrendsActivity.class).setup().get();
        settle(() -> !nos(chart).isEmpty());
        // Reload: the chart asks for the draws again.
        chart.getBinding().trendView.entities[0] = null;
        chart.getBinding().secondButton.performClick();
        settle(() -> chart.getBinding().trendView.entities[0] != null);
        assertTrue(nos(chart).contains(newestIssue("hn22x5")));
        // Save image: the capture's result comes back to the screen as a toast.
        ShadowToast.reset();
        chart.getBinding().thirdButton.performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNotEquals("保存错误，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boardsAndImageStyleKeepTheirSettings() throws Exception {
        // The trends home loads the draws the boards show (the boards ask for them first).
        TrendsHomeActivity home = Robolectric.buildActivity(TrendsHomeActivity.class).setup().get();
        TrendsDataFragment list = (TrendsDataFragment) home.getSupportFragmentManager().getFragments().get(0);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("体彩", ((TrendsTypeEntity) list.getAdapter().getTrendEntities().get(0)).getType());
        assertEquals(newestIssue("dlt"), no(list.getAdapter().getTrendEntities().get(1)));

        // The welfare board lists the stand-in's newest 双色球 draw; the picked poster style is kept.
        FuCaiDashBoardActivity board = Robolectric.buildActivity(FuCaiDashBoardActivity.class).setup().get();
        String ssq = newestIssue("ssq");
        settle(() -> text(board.getWindow().getDecorView(), ssq + "期") != null);
        assertNotNull(text(board.getWindow().getDecorView(), ssq + "期"));
        board.getBinding().btnStyle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, DashStyle.PAPER.ordinal(), 0);
        assertEquals(DashStyle.PAPER, board.currentStyle);
        FuCaiDashBoardActivity reopened = Robolectric.buildActivity(FuCaiDashBoardActivity.class).setup().get();
        assertEquals(DashStyle.PAPER, reopened.currentStyle);

        // The sports board leads on to the trends home, whose rows hold the newest draws.
        TiCaiDashBoardActivity tiCai = Robolectric.buildActivity(TiCaiDashBoardActivity.class).setup().get();
        tiCai.getBinding().chartButton.performClick();
        Intent trends = shadowOf(tiCai).getNextStartedActivity();
        assertEquals(TrendsHomeActivity.class.getName(), trends.getComponent().getClassName());

        // The image style: numbers set to regular weight, saved, and drawn so by a chart opened later.
        TrendImageStyleActivity style = Robolectric.buildActivity(TrendImageStyleActivity.class).setup().get();
        tap(text(style.getWindow().getDecorView(), "常规"));
        tap(text(style.getWindow().getDecorView(), "保存设置"));
        SSQTrendsActivity chart = Robolectric.buildActivity(SSQTrendsActivity.class).setup().get();
        assertFalse(chart.getBinding().trendView.boldText);
        // The title band (avatar, user title, draw days) takes the style's title colour, as on the other charts.
        assertEquals(app.merchant.trend.TrendStyles.buildStyle().titleBarColor,
                ((android.graphics.drawable.ColorDrawable) chart.getBinding().contentLayout.getBackground()).getColor());
    }

    static JSONObject ssqRow(long no, int... balls) throws Exception {
        JSONObject row = new JSONObject().put("no", no).put("time", "2026-01-0" + (no % 10) + " 21:15").put("r1", balls[6]);
        for (int i = 0; i < 6; i++) row.put("b" + (i + 1), balls[i]);
        return row;
    }

    @Test
    public void chartHighlightsAndShortHistories() throws Exception {
        SSQTrendsActivity chart = Robolectric.buildActivity(SSQTrendsActivity.class).setup().get();
        SSQTrendView view = chart.getBinding().trendView;
        settle(() -> view.entities[0] != null);
        // Three draws, newest first as the server sends them: 05 in all three, 20 in two, 11 in one.
        JSONArray rows = new JSONArray().put(ssqRow(2026003, 5, 11, 20, 30, 31, 33, 1))
                .put(ssqRow(2026002, 5, 7, 9, 20, 25, 28, 2)).put(ssqRow(2026001, 3, 5, 14, 16, 18, 22, 3));
        new StoreListCallback(chart.requestSeq, 1, chart).invoke(new DataBean(0, "", null, rows));
        settle(() -> view.entities[0] != null && view.entities[0].getNo() == 2026001 && view.visibleRows == 3);
        assertEquals(3, view.visibleRows);
        assertEquals("001", view.periodLabels[0]);
        for (int i = 0; i < 3; i++) {
            assertTrue(view.entities[i].getLightList().contains(5));
            assertFalse(view.entities[i].getLightList().contains(20));
        }
        assertFalse(view.entities[2].getLightList().contains(11));
        assertNull(view.entities[3]);
        // Numbers one apart in a draw are drawn highlighted; equal ones are not.
        assertTrue(SSQTrendView.isAdjacent(30, 31));
        assertFalse(SSQTrendView.isAdjacent(31, 31));
        assertFalse(SSQTrendView.isAdjacent(31, 33));

        // A game with no draws yet still gives one (blank) row.
        new StoreListCallback(chart.requestSeq, 1, chart).invoke(new DataBean(0, "", null, new JSONArray()));
        settle(() -> view.entities[0] == null);
        assertEquals(1, view.visibleRows);
    }

    @Test
    public void aShorterReplyLeavesNoRowsOfTheLongerOne() throws Exception {
        PLSTrendsActivity chart = Robolectric.buildActivity(PLSTrendsActivity.class).setup().get();
        settle(() -> chart.getBinding().trendView.entities[3] != null);
        // Three draws, newest first as the server sends them, after the stand-in's longer list.
        JSONArray rows = new JSONArray();
        for (int no = 2026003; no > 2026000; no--) {
            rows.put(new JSONObject().put("no", no).put("time", "2026-01-0" + (no % 10) + " 20:30").put("n1", 1).put("n2", 2).put("n3", 3));
        }
        new PlsTrendsCallback(chart, 1).invoke(new DataBean(0, "", null, rows));
        assertEquals(List.of("2026001", "2026002", "2026003"), nos(chart));
    }
}
