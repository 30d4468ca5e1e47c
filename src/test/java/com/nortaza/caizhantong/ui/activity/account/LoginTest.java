package com.nortaza.caizhantong.ui.activity.account;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Password login (LoginActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    @Test
    public void passwordLoginStoresTheSession() {
        SignIn.merchant(server, "13800138000");
        assertTrue(PrefsStore.getBoolean("islogin"));
        assertEquals("m13800138000", PrefsStore.getString("ACCOUNT"));
        assertEquals("138****8000", PrefsStore.getString("PHONE"));
    }
}
