package com.nortaza.caizhantong.ui.activity.alvalia;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.BetSummary;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryOption;
import app.alvalia.LotteryResult;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.OptimizeCalculator;
import app.alvalia.ParlayBreakdown;
import app.alvalia.SelectedOption;
import app.store.StoreBrandContext;
import stubs.server.StandInServer;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Football data and the sports-lottery calculators. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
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
    public void footballHomeLeadsToLeagueMatchAndModelInfo() throws Exception {
        FootballHomeActivity home = Robolectric.buildActivity(FootballHomeActivity.class).setup().get();
        await(() -> home.hasLeagues && home.hasMatches);
        assertEquals(6, home.getBinding().leagueContainer.getChildCount());
        assertEquals(10, home.getBinding().matchContainer.getChildCount());
        assertEquals(8, home.getBinding().emptyText.getVisibility());
        // The newest finished fixture comes first, with its score.
        LinearLayout newest = (LinearLayout) home.getBinding().matchContainer.getChildAt(0);
        assertEquals("上海申花 vs 上海海港", text(newest, 0));

        newest.performClick();
        FootballMatchAnalysisActivity analysis = Robolectric.buildActivity(FootballMatchAnalysisActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> analysis.getBinding().j.getText().length() > 0);
        assertEquals("状态：完场  比分：4-1", analysis.getBinding().j.getText().toString());

        home.getBinding().leagueContainer.getChildAt(0).performClick();
        FootballLeagueDetailActivity league = Robolectric.buildActivity(FootballLeagueDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> league.getBinding().matchCountText.getText().toString().endsWith("场"));
        assertEquals("16场", league.getBinding().matchCountText.getText().toString());

        home.getBinding().moreButton.performClick();
        assertEquals(FootballModelInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(LinearLayout card, int i) {
        return ((TextView) card.getChildAt(i)).getText().toString();
    }

    static void options(View v, List<TextView> out) {
        if (v.getTag() instanceof LotteryOption) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) options(((ViewGroup) v).getChildAt(i), out);
    }

    /** The option views once the stand-in's fixtures replaced the app's samples. */
    static List<TextView> fedOptions(AlvaLiaHomeActivity home) throws InterruptedException {
        // The app's samples carry "本地示例" where fed fixtures carry their update time.
        await(() -> !((app.alvalia.AlvaLiaMatch) LotteryCalc.INSTANCE.matchesForTab(app.alvalia.LotteryType.FOOTBALL).get(0)).updatedAt.equals("本地示例"));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        List<TextView> options = new ArrayList<>();
        await(() -> {
            options.clear();
            options(home.getWindow().getDecorView(), options);
            return options.size() > 12;
        });
        return options;
    }

    static double odds(TextView option) {
        return Double.parseDouble(option.getText().toString().split(" ")[1]);
    }

    @Test
    public void sportsHubPicksPriceAndPreview() throws Exception {
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), MerchantSportsHubActivity.class);
        // A shop of its own: the calculator keeps each shop's picks apart.
        new StoreBrandContext("sports-job-shop", "示例彩站", "示", "", "").writeToIntent(hubIntent);
        MerchantSportsHubActivity hub = Robolectric.buildActivity(MerchantSportsHubActivity.class, hubIntent).setup().get();
        hub.getWindow().getDecorView().findViewWithTag("merchant-sports-FOOTBALL").performClick();
        AlvaLiaHomeActivity home = Run.started(AlvaLiaHomeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        List<TextView> options = fedOptions(home);
        // No selection: nothing to preview.
        home.getBinding().confirmButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        List<String> texts = new ArrayList<>();

        // First match: 胜 and 平; second match: 平. 2串1 gives two bets, the best one pays the higher odds.
        options.get(0).performClick();
        options.get(1).performClick();
        options.get(7).performClick();
        await(() -> home.getBinding().bonusEstimateText.getText().toString().contains("最高"));
        assertEquals("已选 2 场", home.getBinding().selectedCountText.getText().toString());
        assertEquals("方案金额 ¥4.00", home.getBinding().amountText.getText().toString());
        String best = new java.math.BigDecimal(Math.max(odds(options.get(0)), odds(options.get(1))) * odds(options.get(7)) * 2)
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        assertEquals("预计奖金 最高 ￥" + best, home.getBinding().bonusEstimateText.getText().toString());
        // The bar the page sizes to 108dp holds the buttons whole.
        assertTrue(home.getBinding().confirmButton.getHeight() >= home.getBinding().confirmButton.getLineHeight());

        // A match's detail (the card's own opener) lists its plays with the stand-in's odds.
        MatchSelectionGroup picked = (MatchSelectionGroup) LotteryCalc.selectionsForTab(app.alvalia.LotteryType.FOOTBALL).get(0);
        app.crypto.Crypto.openMatchDetail(home, app.alvalia.LotteryType.FOOTBALL, picked.matchId, home.getUserInfo());
        AlvaLiaMatchDetailActivity detail = Robolectric.buildActivity(AlvaLiaMatchDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> {
            texts.clear();
            texts(detail.getWindow().getDecorView(), texts);
            return texts.contains("比分");
        });
        assertTrue(!picked.updatedAt.equals("本地示例"));
        assertTrue(texts.contains(picked.matchNo + "  " + picked.homeTeam + "  VS  " + picked.awayTeam));

        home.getBinding().confirmButton.performClick();
        AlvaLiaImagePreviewActivity preview = Robolectric.buildActivity(AlvaLiaImagePreviewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        texts.clear();
        texts(preview.getWindow().getDecorView(), texts);
        assertTrue(texts.containsAll(List.of("注数：2注", "合计：￥4", "奖金：￥" + best)));
        // The status bar spacer takes the status bar's height, not the page.
        assertTrue(((View) preview.getBinding().contentPanel.getParent()).getHeight() > 0);

        // The calculator and its split mode take the same picks.
        preview.getBinding().saveButton.performClick();
        preview.getBinding().copyButton.performClick();
        for (Intent next : List.of(shadowOf(preview).getNextStartedActivity(), shadowOf(preview).getNextStartedActivity())) {
            AlvaLiaSelectionActivity calc = Run.started(AlvaLiaSelectionActivity.class, next).setup().get();
            await(() -> {
                texts.clear();
                texts(calc.getWindow().getDecorView(), texts);
                return texts.containsAll(List.of("已选内容（2场）", "2串1", "2注 · 方案金额 4.00元", "整单理论最高奖金 " + best + "元"));
            });
        }
    }

    @Test
    public void matchDetailOffersItsOddsForPicking() throws Exception {
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), MerchantSportsHubActivity.class);
        new StoreBrandContext("sports-detail-shop", "示例彩站", "示", "", "").writeToIntent(hubIntent);
        MerchantSportsHubActivity hub = Robolectric.buildActivity(MerchantSportsHubActivity.class, hubIntent).setup().get();
        hub.getWindow().getDecorView().findViewWithTag("merchant-sports-FOOTBALL").performClick();
        AlvaLiaHomeActivity home = Run.started(AlvaLiaHomeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        fedOptions(home);
        app.alvalia.AlvaLiaMatch match = (app.alvalia.AlvaLiaMatch) LotteryCalc.INSTANCE.matchesForTab(app.alvalia.LotteryType.FOOTBALL).get(0);
        app.crypto.Crypto.openMatchDetail(home, app.alvalia.LotteryType.FOOTBALL, match.matchId, home.getUserInfo());
        AlvaLiaMatchDetailActivity detail = Robolectric.buildActivity(AlvaLiaMatchDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        List<TextView> options = new ArrayList<>();
        await(() -> {
            options.clear();
            options(detail.getWindow().getDecorView(), options);
            return !options.isEmpty();
        });
        // A match with odds: its options can be picked on the detail, and a pick shows selected.
        assertTrue(options.get(0).isEnabled());
        options.get(0).performClick();
        await(() -> {
            options.clear();
            options(detail.getWindow().getDecorView(), options);
            return !options.isEmpty() && options.get(0).isSelected();
        });
    }

    static List<TextView> labelled(View v, String text, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labelled(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }

    @Test
    public void traditionalPicksCountStakesAndSplit() throws Exception {
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), MerchantSportsHubActivity.class);
        new StoreBrandContext("sports-job-shop", "示例彩站", "示", "", "").writeToIntent(hubIntent);
        MerchantSportsHubActivity hub = Robolectric.buildActivity(MerchantSportsHubActivity.class, hubIntent).setup().get();
        hub.getWindow().getDecorView().findViewWithTag("merchant-sports-sfc").performClick();
        TraditionalFootballActivity sfc = Run.started(TraditionalFootballActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        View root = sfc.getWindow().getDecorView();
        await(() -> labelled(root, "3 主胜", new ArrayList<>()).size() == 14);
        assertTrue(sfc.getBinding().scrollView.getHeight() > 0);
        // The open issue: fourteen coming fixtures; home wins everywhere and a draw too in the first.
        for (TextView home : labelled(root, "3 主胜", new ArrayList<>())) home.performClick();
        labelled(root, "1 平", new ArrayList<>()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        assertTrue(texts.containsAll(List.of("已选 14 场 · 2 注", "¥4")));
        labelled(root, "拆单", new ArrayList<>()).get(0).performClick();
        TraditionalFootballSplitActivity split = Robolectric.buildActivity(TraditionalFootballSplitActivity.class,
                shadowOf(sfc).getNextStartedActivity()).setup().get();
        // The split counts its tickets; listing them waits on the store's membership, which this shop lacks.
        assertEquals(2, split.ticketCount);
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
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
