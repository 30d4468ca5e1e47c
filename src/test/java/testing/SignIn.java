package testing;

import android.os.Looper;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.crypto.Crypto;
import app.util.PrefsStore;
import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Signs a merchant in for tests, through the app's own password login (LoginActivity). */
public final class SignIn {
    /** The password every merchant made here gets; the account name is "m" + phone. */
    public static final String PASSWORD = "Merchant.2026";

    private SignIn() {
    }

    /**
     * Registers phone at the stand-in (code by "SMS", as a merchant registered elsewhere) unless it is
     * registered already, then logs in with phone and password on LoginActivity, leaving the app's stored
     * login state (token, uid, account ...) as a real login does. Needs System property caizhantong.api set.
     * The stored state outlives the test (PrefsStore's static field): call Run.wipe() in an @After.
     */
    public static void merchant(StandInServer server, String phone) {
        Run.phone();
        String base = server.baseUrl();
        post(base + "api/account/get_phone_code", "phone=" + phone);
        post(base + "api/account/phone_register", "phone=" + phone + "&code=" + server.lastCode(phone)
                + "&account=m" + phone + "&password=" + enc(Crypto.encrypt(PASSWORD, "PASSWORD_KEY_PLACEHOLDER")));

        String before = PrefsStore.getString("TOKEN");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        login.getBinding().accountInput.setText(phone);
        login.getBinding().passwordInput.setText(PASSWORD);
        login.getBinding().agreementCheck.performClick(); // the policy check box
        login.getBinding().loginButton.performClick();
        for (int i = 0; i < 200 && !signedIn(before); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!signedIn(before)) throw new IllegalStateException("login of " + phone + " failed");
        c.pause().stop().destroy();
        // Where the login went on to (MerchantQualificationActivity for a new merchant) is not the caller's.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // dropped
        }
    }

    private static boolean signedIn(String tokenBefore) {
        String token = PrefsStore.getString("TOKEN");
        return PrefsStore.getBoolean("islogin") && !token.isEmpty() && !token.equals(tokenBefore);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void post(String url, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
