package testing;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.view.CaptchaView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import captcha.CaptchaDialog;
import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in, the main looper in real time, the captcha a user reads off the screen. */
public final class Run {
    private Run() {
    }

    /** Starts a stand-in with a fresh state folder and points the app at it. */
    public static StandInServer server() throws Exception {
        StandInServer server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
        return server;
    }

    /** Runs the main looper in real time until done holds (or ten seconds pass); returns done. */
    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for about a second of app time (replies that should change nothing). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the latest toast to read text. */
    public static boolean toast(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started (waiting for it), or null. */
    public static String nextActivity() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** Types the captcha shown in the dialog (as a user reads it) and confirms. */
    public static void passCaptcha(CaptchaDialog dialog) {
        typeCaptcha(dialog, ((CaptchaView) dialog.viewHolder.captcha).getCaptchaCode());
    }

    public static void typeCaptcha(CaptchaDialog dialog, String text) {
        ((EditText) dialog.viewHolder.input).setText(text);
        ((TextView) dialog.viewHolder.label).performClick();
    }
}
