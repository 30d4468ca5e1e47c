package driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: plays the phone's part for the app. It starts the stand-in back end,
 * launches the launcher activity (Robolectric makes the Application from the manifest first), follows
 * the activities the app starts, and runs the steps of -Dsteps, separated by ';':
 * tap:TEXT | tap:id/NAME | type:id/NAME=TEXT | sms:id/NAME=PHONE (types the code the stand-in sent to PHONE)
 * | captcha:id/NAME (types the picture captcha shown, as the user reads it) | back | wait:SECONDS | link:URI (a deep link to the launcher) | open:CLASS (starts that activity)
 * | pick:FILE (answers the last request to an outside app, such as the system photo picker, with that file).
 * After each step it writes target/screens/NN.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartDriver {
    private static StandInServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Activity asker;
    private Intent asked;
    private int shot;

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
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone starts the manifest's content providers with the app; androidx.startup starts WorkManager.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.nortaza.caizhantong.androidx-startup");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        settle(1);
        screen("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            step(step);
            settle(1);
            screen(step);
        }
    }

    private void step(String step) throws InterruptedException {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap": {
                View v = find(arg);
                if (v == null) throw new AssertionError("nothing to tap: " + arg);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + arg);
                ((EditText) v).setText(arg.substring(eq + 1));
                break;
            }
            case "sms": {
                // The phone receives the code the stand-in sent to that number or address.
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + arg);
                ((EditText) v).setText(server.lastCode(arg.substring(eq + 1)));
                break;
            }
            case "captcha": {
                // The user reads the picture captcha off the screen and types it.
                View v = find(arg);
                View pic = byClass(dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView(),
                        com.nortaza.caizhantong.ui.view.CaptchaView.class);
                if (!(v instanceof EditText) || pic == null) throw new AssertionError("no captcha: " + arg);
                ((EditText) v).setText(((com.nortaza.caizhantong.ui.view.CaptchaView) pic).getCaptchaCode());
                break;
            }
            case "pick": {
                // The outside app (photo picker, file chooser) hands back the file the user chose.
                if (asked == null) throw new AssertionError("nothing asks for a file");
                Intent answer = new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile()));
                shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, answer);
                asked = null;
                break;
            }
            case "back": {
                Dialog d = dialog();
                if (d != null) d.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "wait":
                settle(Double.parseDouble(arg));
                break;
            case "open": {
                // As `adb shell am start -n` does: an activity that no screen of the app opens.
                start(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg));
                break;
            }
            case "link": {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(arg));
                i.setPackage(RuntimeEnvironment.getApplication().getPackageName());
                start(i);
                break;
            }
            default:
                throw new AssertionError("unknown step: " + step);
        }
    }

    /** Runs the main looper for the given seconds of real time, following started and finished activities. */
    private void settle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            // The looper's clock moves only when told: let it keep pace with real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (r == null) { // an outside app: not on this phone; pick: answers it
                System.out.println("[driver] outside app: " + intent);
                asker = stack.isEmpty() ? null : top();
                asked = intent;
                return;
            }
            c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            for (ActivityController<? extends Activity> ac : stack) {
                if (ac.get().getClass() == cls && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0
                        && ac == stack.peek() && intent.getData() != null) {
                    ac.newIntent(intent);
                    return;
                }
            }
            if (!stack.isEmpty()) stack.peek().pause();
            System.out.println("[driver] start " + cls.getSimpleName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("[driver] not in the app: " + c.getClassName());
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View find(String what) {
        Dialog d = dialog();
        List<View> roots = new ArrayList<>();
        if (d != null) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v;
            if (what.startsWith("id/")) {
                int id = root.getResources().getIdentifier(what.substring(3), "id", top().getPackageName());
                v = id == 0 ? null : root.findViewById(id);
            } else {
                v = byText(root, what);
            }
            if (v != null) return v;
        }
        return null;
    }

    private static View byClass(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byClass(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()))
                || text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void screen(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[driver] " + step + ": no activity left");
            return;
        }
        View decor = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
            texts.add("| dialog:");
            texts(dv, texts);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[driver] " + step + " -> " + top().getClass().getSimpleName() + ", " + png);
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("[driver]   toast: " + toast);
        org.robolectric.shadows.ShadowToast.reset();
        System.out.println("[driver]   " + String.join(" | ", texts));
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString().replace('\n', ' '));
            else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("[" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
