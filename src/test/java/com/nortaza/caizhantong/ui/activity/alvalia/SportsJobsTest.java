package com.nortaza.caizhantong.ui.activity.alvalia;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.BetSummary;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryResult;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.OptimizeCalculator;
import app.alvalia.ParlayBreakdown;
import app.alvalia.SelectedOption;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Football data and the sports-lottery calculators. */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {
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

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void footballHomeShowsLeaguesAndNewestFinishedMatches() throws Exception {
        FootballHomeActivity home = Robolectric.buildActivity(FootballHomeActivity.class).setup().get();
        await(() -> home.hasLeagues && home.hasMatches);
        assertEquals(6, home.getBinding().leagueContainer.getChildCount());
        LinearLayout first = (LinearLayout) home.getBinding().matchContainer.getChildAt(0);
        assertEquals(10, home.getBinding().matchContainer.getChildCount());
        assertEquals("英超", ((TextView) ((LinearLayout) home.getBinding().leagueContainer.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(((TextView) first.getChildAt(0)).getText().toString().contains(" vs "));
        assertEquals(8, home.getBinding().emptyText.getVisibility());
    }

    static SelectedOption option(String play, String name, String odds) {
        return new SelectedOption(play + name, play, name, odds, "SAME", false, null, play + name, null);
    }

    static MatchSelectionGroup group(String id, SelectedOption... options) {
        List<SelectedOption> list = new ArrayList<>(List.of(options));
        return new MatchSelectionGroup(id, "FOOTBALL", "FOOTBALL", "周一" + id, "英超", "2026-12-20 20:00",
                "2026-12-20 19:55", "A" + id, "B" + id, "", null, list, false);
    }

    static long[] bets(List<MatchSelectionGroup> groups, String passTypes, int fold, Set<String> dans) {
        List<?> parts = LotteryCalc.computeWinnings(groups, new AlvaLiaBetConfig(passTypes, fold, dans));
        long[] out = new long[parts.size()];
        for (int i = 0; i < out.length; i++) out[i] = ((ParlayBreakdown) parts.get(i)).betCount;
        return out;
    }

    @Test
    public void stakeCountsFollowEachPassTypeAndDans() {
        SelectedOption win = option("胜平负", "主胜", "2.00"), draw = option("胜平负", "平局", "3.00"), lose = option("胜平负", "客胜", "4.00");
        List<MatchSelectionGroup> four = List.of(group("1", win, draw), group("2", win, draw, lose), group("3", win), group("4", lose));
        // 2x3x1x1 options: 4串1 is one pick per match.
        assertEquals(6, bets(four, "4串1", 1, Set.of())[0]);
        // 4串11 = all doubles (2·3+2+2+3+3+1 = 17), trebles (6+6+2+3 = 17) and the four-fold (6).
        assertEquals(List.of(17L, 17L, 6L), box(bets(four, "4串11", 1, Set.of())));
        // A dan on match 1 (2 options) sits in every double: 2 × (3+1+1).
        assertEquals(10, bets(four, "2串1", 1, Set.of("1"))[0]);
        // More dans than legs: no ticket.
        assertEquals(0, bets(four, "2串1", 1, Set.of("1", "2", "3"))[0]);
        // A size above the number of matches is dropped; 2 yuan a bet times the multiple, below 1 taken as 1.
        assertTrue(LotteryCalc.computeWinnings(four, new AlvaLiaBetConfig("5串1", 1, Set.of())).isEmpty());
        BetSummary summary = LotteryCalc.computeSummary(four.subList(0, 3), new AlvaLiaBetConfig("3串4", 0, Set.of()));
        assertEquals(11 + 6, summary.betCount);
        assertEquals(2 * 17, summary.amount);
        // No selection: nothing to price.
        assertTrue(LotteryCalc.computeWinnings(List.of(group("9")), new AlvaLiaBetConfig("单关", 1, Set.of())).isEmpty());
    }

    static List<Long> box(long[] a) {
        List<Long> l = new ArrayList<>();
        for (long x : a) l.add(x);
        return l;
    }

    @Test
    public void bonusRangeAndItsRefusals() {
        SelectedOption win = option("胜平负", "主胜", "2.00"), draw = option("胜平负", "平局", "3.50");
        List<MatchSelectionGroup> two = List.of(group("1", win, draw), group("2", option("胜平负", "客胜", "1.50")));
        LotteryResult r = OptimizeCalculator.calculateBonus(two, new AlvaLiaBetConfig("2串1", 2, Set.of()), java.util.Map.of(), false);
        assertEquals("", r.error);
        assertEquals(2, r.betCount);
        assertEquals(800, r.amountFen);
        // Only one of 主胜/平局 can come in: the best line is 3.50 × 1.50 × 2 yuan × 2.
        assertEquals(Long.valueOf(2100), r.maximumFen);

        assertEquals("请先选择比赛", OptimizeCalculator.calculateBonus(List.of(group("1")), new AlvaLiaBetConfig("单关", 1, Set.of()), java.util.Map.of(), false).error);
        assertEquals("倍数须为1至50000的整数（方案计算倍数）",
                OptimizeCalculator.calculateBonus(two, new AlvaLiaBetConfig("2串1", 50001, Set.of()), java.util.Map.of(), false).error);
        assertEquals("当前过关方式不支持这些设胆，请调整",
                OptimizeCalculator.calculateBonus(two, new AlvaLiaBetConfig("2串1", 1, Set.of("FOOTBALL::1", "FOOTBALL::2")), java.util.Map.of(), false).error);
        // 胜平负 without a single flag on a non-single fixture cannot be played alone.
        assertEquals(List.of("2串1"), OptimizeCalculator.availablePassTypes(two));
    }
}
