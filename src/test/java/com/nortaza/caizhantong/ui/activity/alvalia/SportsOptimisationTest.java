package com.nortaza.caizhantong.ui.activity.alvalia;

import android.content.Intent;
import android.widget.TextView;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.store.StoreBrandContext;
import app.util.PrefsStore;
import stubs.server.StandInServer;

import static com.nortaza.caizhantong.ui.activity.alvalia.SportsJobsTest.await;
import static com.nortaza.caizhantong.ui.activity.alvalia.SportsJobsTest.fedOptions;
import static com.nortaza.caizhantong.ui.activity.alvalia.SportsJobsTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The optimisation screen, open to a signed-in owner whose shop has its membership. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SportsOptimisationTest {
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
    public void forgetLogin() {
        PrefsStore.prefs.edit().clear().commit();
    }

    @Test
    public void optimisationSpreadsThePlanForAPaidShop() throws Exception {
        testing.SignIn.merchant(server, "13900000066");
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/store/application/submit").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
        http.getOutputStream().write("store_name=优化彩站&slug=opt-shop&phone=13900000066&sports_cert_no=TC01".getBytes(StandardCharsets.UTF_8));
        http.getInputStream().readAllBytes();
        server.state.markPaidForTest("opt-shop");

        Intent homeIntent = new Intent(RuntimeEnvironment.getApplication(), AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", "FOOTBALL");
        new StoreBrandContext("opt-shop", "优化彩站", "优", "", "").writeToIntent(homeIntent);
        AlvaLiaHomeActivity home = Robolectric.buildActivity(AlvaLiaHomeActivity.class, homeIntent).setup().get();
        List<TextView> options = fedOptions(home);
        options.get(0).performClick();
        options.get(1).performClick();
        options.get(7).performClick();
        await(() -> home.getBinding().saveButton.isEnabled());
        home.getBinding().saveButton.performClick();
        AlvaLiaOptimizationActivity opt = Robolectric.buildActivity(AlvaLiaOptimizationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        List<String> texts = new ArrayList<>();
        // Average optimisation keeps the 4 yuan of the two 2串1 bets.
        await(() -> {
            texts.clear();
            texts(opt.getWindow().getDecorView(), texts);
            return texts.stream().anyMatch(t -> t.startsWith("共 2 注  投入 4.00 元  最高奖金 "));
        });
        assertTrue(texts.stream().filter(t -> t.matches("\\d\\.  \\d+倍  投入 \\d+\\.00 元  奖金 .*")).count() == 2);
    }
}
