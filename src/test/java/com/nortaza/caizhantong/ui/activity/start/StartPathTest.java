package com.nortaza.caizhantong.ui.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.tool.RandomVideoTest;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import app.merchant.trend.SwitchCallback;
import app.privacy.PolicyDialogHolder;
import app.util.ConsentManager;
import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: consent, routing, the handoff link, the guide and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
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

    @After
    public void wipe() {
        Run.wipe();
    }

    /** Runs the main looper in real time until the app starts an activity, or ten seconds pass. */
    static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void firstStartAsksConsentThenOpensPhoneLogin() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        PolicyDialogHolder policy = (PolicyDialogHolder) start.loadingDialogHolder.getValue();
        assertTrue(policy.dialog.isShowing());
        assertFalse(ConsentManager.isVersionAccepted());

        assertEquals("同意", policy.binding.cancelView.getText().toString());
        policy.binding.cancelView.performClick();

        assertTrue(ConsentManager.isVersionAccepted());
        Intent next = nextStartedActivity();
        assertNotNull(next);
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("merchant_login", false));
    }

    @Test
    public void handoffTokenIs43LettersDigitsDashesOrUnderscores() {
        String token = "abcdefghijABCDEFGHIJ0123456789abcdefghij_-Z";
        assertEquals(43, token.length());
        assertEquals(token, StartActivity.parseHandoffToken(link("cztmerchant://auth/handoff?token=%20" + token)));
        assertEquals("", StartActivity.parseHandoffToken(link("cztmerchant://auth/handoff?token=" + token.substring(1))));
        assertEquals("", StartActivity.parseHandoffToken(
                link("cztmerchant://auth/handoff?token=" + token.substring(1) + "%21")));
        assertEquals("", StartActivity.parseHandoffToken(link("cztmerchant://auth/other?token=" + token)));
    }

    @Test
    public void handoffTokenSignsItsAccountInOnce() throws Exception {
        SignIn.merchant(server, "13700137000");
        new AccountEntity().logOut();
        String uid = server.uidOf("13700137000");
        Intent handoff = link("cztmerchant://auth/handoff?token=" + server.issueHandoff(uid));
        ConsentManager.acceptRequiredAgreements();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, handoff).setup().get();
        assertNotNull(Run.nextActivity(start));
        assertEquals(uid, PrefsStore.get("uid"));

        StartActivity again = Robolectric.buildActivity(StartActivity.class, handoff).setup().get();
        assertTrue(Run.until(() -> again.errorDialog != null));
        assertTrue(((TextView) again.errorDialog.getViews().messageText).getText().toString().startsWith("登录交接已失效"));
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void guideHasThreePagesAndEntersOnTheLast() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.getBinding().viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        assertEquals(0, guide.getBinding().enterButton.getVisibility());

        guide.getBinding().enterButton.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainScreenTabsFollowThePager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.getBinding().tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, main.getBinding().viewPager.getAdapter().getCount());

        tabs.getTabAt(1).select();
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        main.getBinding().viewPager.setCurrentItem(0, false);
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void footballCellFollowsTheStatusAnswer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        Run.until(() -> RandomVideoTest.find(decor, "赛程·比分·球队资料") != null);
        // The stand-in's answer (enabled) labels the football cell, which opens the football data.
        TextView football = (TextView) RandomVideoTest.find(decor, "赛程·比分·球队资料");
        shadowOf(main).clearNextStartedActivities();
        football.performClick();
        assertEquals(FootballHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The football service answers as switched off: the football cell says so and opens nothing.
        new SwitchCallback(11, (HomeFragment) main.fragments.get(0))
                .invoke(new DataBean(0, "", new JSONObject().put("enabled", false), null));
        assertEquals("足球资料暂未开放", football.getText().toString());
        assertFalse(football.isEnabled());
        football.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        RandomVideoTest.find(decor, "开奖数据").performClick();
        assertEquals(LotteryHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
