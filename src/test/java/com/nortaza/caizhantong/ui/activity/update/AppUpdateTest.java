package com.nortaza.caizhantong.ui.activity.update;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import app.update.UpdateManager;
import app.util.ConsentManager;
import stubs.server.StandInServer;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update check against the stand-in, where release 1.1.192 has been published. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path dir = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, dir);
        System.setProperty("caizhantong.api", server.baseUrl());
        Files.writeString(dir.resolve("releases.json"), "[{\"appKind\":\"user\",\"vCode\":198,\"vName\":\"1.1.192\",\"status\":1,"
                + "\"forceUpdate\":0,\"fileSize\":4,\"path\":\"" + server.baseUrl() + "czt/app-198.apk\",\"des\":\"修复已知问题\"}]",
                StandardCharsets.UTF_8);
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
    public void newerReleaseIsOffered() throws Exception {
        ConsentManager.acceptRequiredAgreements();
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        UpdateManager manager = (UpdateManager) screen.actionView.getValue();
        assertEquals("1.1.192", manager.releaseInfo.optString("vName"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onlyNewerPublishedReleasesOfThisKindApply() throws Exception {
        ConsentManager.acceptRequiredAgreements();
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        UpdateManager manager = (UpdateManager) screen.actionView.getValue();
        JSONObject release = new JSONObject().put("appKind", "user").put("vCode", 198).put("path", "http://h/a.apk");
        assertTrue(manager.isUpdateApplicable(release));
        assertFalse(manager.isUpdateApplicable(new JSONObject(release.toString()).put("vCode", 197)));
        assertFalse(manager.isUpdateApplicable(new JSONObject(release.toString()).put("status", 0)));
        assertFalse(manager.isUpdateApplicable(new JSONObject(release.toString()).put("appKind", "merchant")));
        assertFalse(manager.isUpdateApplicable(new JSONObject(release.toString()).put("path", " ")));
    }
}
