package testing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.view.CaptchaView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.startup.InitializationProvider;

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

    /**
     * What a phone does before the app runs and Robolectric's runner does not: creates the manifest's
     * androidx.startup provider, which initialises WorkManager (a login schedules the notification work).
     */
    public static void phone() {
        // WorkManager and androidx.startup keep their instances in statics that outlive the test's
        // application: a new application starts without them, as on a phone.
        androidx.work.impl.WorkManagerImpl old = androidx.work.impl.WorkManagerImpl.getInstance();
        if (old != null && old.getApplicationContext() != RuntimeEnvironment.getApplication()) {
            try {
                for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                    java.lang.reflect.Field f = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                    f.setAccessible(true);
                    f.set(null, null);
                }
                java.lang.reflect.Field f = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Logs out and forgets what the app stored (Device.reinstall: PrefsStore and ConsentManager keep static
     * preferences that outlive a test): call it after each test, so the next one starts as a fresh install.
     */
    public static void wipe() {
        new AccountEntity().logOut();
        Device.reinstall();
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

    /** The next activity that activity started (waiting for it), or null. */
    public static String nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0] == null ? null : registered(next[0]).getComponent().getClassName();
    }

    /** The screen the app started with intent, ready to set up; refused as a phone refuses a screen the manifest lacks. */
    public static <T extends Activity> ActivityController<T> started(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, registered(intent));
    }

    /** The explicit intent, or ActivityNotFoundException where the manifest does not register its screen. */
    public static Intent registered(Intent intent) {
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("not registered in the manifest: " + intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Taps the view showing text on the activity (or its nearest clickable parent), as a finger would. */
    public static void tap(Activity activity, String text) {
        View v = byText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " on the screen");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the view showing text in the dialog on top (a CustomDialog's buttons). */
    public static void tapInDialog(String text) {
        View v = byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        v.performClick();
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in on a new LoginActivity (agreement ticked) and returns it; its reply may still be on the way. */
    public static LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.getBinding().accountInput.setText(account);
        a.getBinding().passwordInput.setText(password);
        a.getBinding().agreementCheck.performClick();
        a.getBinding().loginButton.performClick();
        return a;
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
