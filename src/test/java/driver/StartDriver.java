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
 * | photo:FILE (puts a photo, or an .mp4 video, in the phone's gallery) | grant (the user allows the permissions the screen asks for,
 * or, on the settings screen that the app opened, installs from the app, and comes back)
 * | notification:TEXT (taps the posted notification with that title or text). tap:TEXT also taps a link inside a text.
 * | console:SLUG (the store's web console shows its QR login code to the phone's camera) | elsewhere:ACCOUNT=PASSWORD
 * (the account logs in on another phone) | handoff:ACCOUNT (the customer app gets a handoff token for that account, name or phone,
 * and opens its cztmerchant://auth/handoff link; handoff: with no account opens the last such link again).
 * pick: and photo: go through the phone's media store, so the app gets content:// addresses as on a phone.
 * TEXT matches a view's text, hint or content description; TEXT#N names the Nth view showing TEXT; open:CLASS --es KEY VALUE passes string extras, as am start does.
 * Views of a showing dialog or popup window come first.
 * The app's DownloadManager requests are carried out as the phone's download service does (testing.Device.download),
 * and its package manager reads a package's signers (testing.PhonePackages).
 * After each step it writes target/screens/NN.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = testing.PhonePackages.class)
public class StartDriver {
    private static StandInServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Activity asker;
    private Intent asked;
    private int shot;
    private String handoff;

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
        // The phone is online: its network validated, as on a phone with internet (WorkManager waits for it).
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // A phone starts the manifest's content providers with the app; androidx.startup starts WorkManager.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.nortaza.caizhantong.androidx-startup");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Robolectric.setupContentProvider(testing.PhoneMedia.class, "media");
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
                if (v == null && tapLink(arg)) break;
                if (v == null) throw new AssertionError("nothing to tap: " + arg);
                while (!v.isClickable() && v.getParent() instanceof View) {
                    if (v.getParent() instanceof android.widget.AbsListView) { // a list row: the list clicks it
                        android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
                        int at = list.getPositionForView(v);
                        list.performItemClick(v, at, list.getItemIdAtPosition(at));
                        v = null;
                        break;
                    }
                    v = (View) v.getParent();
                }
                if (v != null) v.performClick();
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
                Intent answer = new Intent().setData(photo(arg));
                shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, answer);
                asked = null;
                break;
            }
            case "notification": {
                // The user pulls down the shade and taps the app's notification that shows TEXT.
                for (android.app.Notification n : shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    if (String.valueOf(n.extras.get(android.app.Notification.EXTRA_TITLE)).equals(arg)
                            || String.valueOf(n.extras.get(android.app.Notification.EXTRA_TEXT)).equals(arg)) {
                        try {
                            n.contentIntent.send();
                        } catch (android.app.PendingIntent.CanceledException e) {
                            throw new AssertionError(e);
                        }
                        return;
                    }
                }
                throw new AssertionError("no notification: " + arg);
            }
            case "console": {
                // The store's web console shows its QR login code; the phone's camera looks at it.
                String text = "https://store-host.example/#/store-scan?token=" + server.issueStoreAccess(arg) + "&store=" + arg;
                try {
                    com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                            .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                    File f = new File("target/console-qr.png").getAbsoluteFile();
                    javax.imageio.ImageIO.write(img, "png", f);
                    System.setProperty("caizhantong.camera", f.getPath());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                break;
            }
            case "elsewhere": {
                // The same account logs in on another phone (its own password login against the back end).
                int eq = arg.indexOf('=');
                String form = "account=" + java.net.URLEncoder.encode(arg.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8)
                        + "&password=" + java.net.URLEncoder.encode(app.crypto.Crypto.encrypt(arg.substring(eq + 1),
                        "PASSWORD_SALT_PLACEHOLDER"), java.nio.charset.StandardCharsets.UTF_8);
                try {
                    java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/account/login").openConnection();
                    http.setRequestMethod("POST");
                    http.setDoOutput(true);
                    http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    System.out.println("[driver] another phone logs in: " + new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                break;
            }
            case "handoff": {
                // The customer app asks the back end for a handoff token and opens the merchant app's link.
                if (!arg.isEmpty()) {
                    String uid = server.uidOf(arg);
                    if (uid == null) throw new AssertionError("no account: " + arg);
                    handoff = "cztmerchant://auth/handoff?token=" + server.issueHandoff(uid);
                }
                if (handoff == null) throw new AssertionError("no handoff link yet");
                step("link:" + handoff);
                break;
            }
            case "photo":
                photo(arg);
                break;
            case "grant": {
                if (asked != null && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(asked.getAction())) {
                    // the settings screen: the user allows installs from the app and comes back to it
                    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
                    asked = null;
                    stack.peek().pause().stop().restart().resume();
                    break;
                }
                org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
                if (r == null) throw new AssertionError("no permission asked for");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
                int[] granted = new int[r.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
                top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
                break;
            }
            case "back": {
                Dialog d = dialog();
                if (popup() != null) popup().dismiss();
                else if (d != null) d.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "wait":
                settle(Double.parseDouble(arg));
                break;
            case "open": {
                // As `adb shell am start -n` does: an activity that no screen of the app opens.
                String[] words = arg.split(" --es ");
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[0].trim());
                for (int k = 1; k < words.length; k++) {
                    String[] kv = words[k].trim().split(" ", 2);
                    i.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                start(i);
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
        testing.Device.download();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (stack.isEmpty()) continue;
            try { // started for a result: the caller gets what the finished screen set
                shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            } catch (RuntimeException e) {
                if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; // else not for a result
            }
            stack.peek().restart().resume();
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
        } else {
            testing.Run.registered(intent); // a phone refuses a screen that the manifest lacks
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

    private static Uri photo(String path) {
        return testing.PhoneMedia.add(new File(path).getAbsoluteFile(), "Camera", System.currentTimeMillis() / 1000);
    }

    private Activity top() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private View find(String what) {
        int nth = 1; // TEXT#N: the Nth view showing TEXT
        int hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            nth = Integer.parseInt(what.substring(hash + 1));
            what = what.substring(0, hash);
        }
        Dialog d = dialog();
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView());
        if (d != null) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v;
            if (what.startsWith("id/")) {
                int id = root.getResources().getIdentifier(what.substring(3), "id", top().getPackageName());
                v = id == 0 ? null : root.findViewById(id);
            } else {
                List<View> hits = new ArrayList<>();
                byText(root, what, hits);
                v = hits.size() >= nth ? hits.get(nth - 1) : null;
                nth -= Math.min(nth - 1, hits.size());
            }
            if (v != null) return v;
        }
        return null;
    }

    /** Taps a link (a clickable span) that shows TEXT inside a longer text. */
    private boolean tapLink(String text) {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            List<View> all = new ArrayList<>();
            views(root, all);
            for (View v : all) {
                if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) continue;
                android.text.Spanned t = (android.text.Spanned) ((TextView) v).getText();
                for (android.text.style.ClickableSpan span : t.getSpans(0, t.length(), android.text.style.ClickableSpan.class)) {
                    if (t.subSequence(t.getSpanStart(span), t.getSpanEnd(span)).toString().equals(text)) {
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void views(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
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

    private static void byText(View v, String text, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()))
                || text.equals(String.valueOf(((TextView) v).getHint()))) || text.equals(String.valueOf(v.getContentDescription()))) hits.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) byText(g.getChildAt(i), text, hits);
        }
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
        if (popup() != null) {
            View pv = popup().getContentView();
            canvas.save();
            canvas.translate((bmp.getWidth() - pv.getWidth()) / 2f, bmp.getHeight() - pv.getHeight());
            pv.draw(canvas);
            canvas.restore();
            texts.add("| popup:");
            texts(pv, texts);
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
