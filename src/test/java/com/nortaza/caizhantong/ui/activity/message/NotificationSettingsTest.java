package com.nortaza.caizhantong.ui.activity.message;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.message.ui.MerchantPushNotifier;
import stubs.server.StandInServer;
import testing.SignIn;

import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quiet hours across midnight, picked on the settings screen, reach the stand-in's device record. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private static StandInServer server;
    private static Path stateDir;

    @BeforeClass
    public static void startServer() throws Exception {
        stateDir = Files.createTempDirectory("stand-in");
        server = StandInServer.start(0, stateDir);
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @org.junit.After
    public void reinstall() {
        testing.Device.reinstall();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void pick(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void quietHoursAcrossMidnightAreRegisteredWithTheDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        testing.Run.phone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SignIn.merchant(server, "13800000017");
        MerchantPushNotifier.initPush(app); // push registration hands out a token; the device is registered
        Path devices = stateDir.resolve("devices.json");
        await(() -> Files.exists(devices));

        MerchantNotificationSettingsActivity settings = Robolectric.buildActivity(MerchantNotificationSettingsActivity.class).setup().get();
        settings.quietSwitch.performClick();
        settings.showTimePicker(true);
        pick(23, 0);
        settings.showTimePicker(false);
        pick(6, 30);
        assertEquals("免打扰时段：23:00 — 06:30", settings.timesText.getText().toString());
        await(() -> {
            try {
                String d = Files.readString(devices);
                return d.contains("\"quiet_enabled\":\"1\"") && d.contains("\"quiet_start_minute\":\"1380\"")
                        && d.contains("\"quiet_end_minute\":\"390\"");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        assertTrue(settings.quietSwitch.isChecked());
    }
}
