package com.nortaza.caizhantong.ui.activity.update;

import android.provider.Settings;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.update.UpdateManager;
import app.util.ConsentManager;
import stubs.server.StandInServer;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check against the stand-in, where release 1.1.192 has been published. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path dir = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, dir);
        System.setProperty("caizhantong.api", server.baseUrl());
        // The publisher's release and its package (served under czt/).
        Files.copy(Path.of("stubs/release-1.1.192.json"), dir.resolve("releases.json"));
        Files.copy(Path.of("stubs/xbc-198.apk"), dir.resolve("media/xbc-198.apk"));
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

    /** The phone downloads the package: with a wrong sha256 it is refused and forgotten, the right one goes on to install. */
    @Test
    @Config(shadows = testing.PhonePackages.class)
    public void downloadedPackageIsCheckedBeforeInstall() throws Exception {
        ConsentManager.acceptRequiredAgreements();
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        UpdateManager manager = (UpdateManager) screen.actionView.getValue();
        await(() -> manager.releaseInfo != null);
        JSONObject release = manager.releaseInfo;
        manager.releaseInfo = new JSONObject(release.toString()).put("sha256", "0".repeat(64));
        testing.Run.tapInDialog("立即更新");
        await(() -> download() && manager.updateView.status.getText().toString().equals("安装包校验失败，请重新下载"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(manager.apkStore.getRecord());
        manager.releaseInfo = release;
        testing.Run.tapInDialog("重新下载");
        await(() -> download() && shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(screen).getNextStartedActivity().getAction());
    }

    private static boolean download() {
        testing.Device.download();
        return true;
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
