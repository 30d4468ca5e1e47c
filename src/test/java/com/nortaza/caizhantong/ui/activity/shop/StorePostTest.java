package com.nortaza.caizhantong.ui.activity.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store posts: the editor, the publish screen, my posts and their history, auto-draw and the share poster. */
@RunWith(RobolectricTestRunner.class)
public class StorePostTest {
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

    /** A signed-in merchant whose store application the stand-in has approved. */
    @Before
    public void merchantWithStore() {
        SignIn.merchant(server, "13900001111");
        api("api/store/application/submit", "store_name=%E5%BD%A9%E8%99%B9%E5%BD%A9%E7%A5%A8%E5%BA%97"
                + "&slug=rainbow-lotto&phone=13900001111&sports_cert_no=TC-001");
    }

    @Test
    public void writePublishListAndWithdraw() throws Exception {
        StorePostEditorActivity editor = Robolectric.buildActivity(StorePostEditorActivity.class).setup().get();
        editor.getBinding().titleInput.setText("周末开奖直播");
        EditText body = editor.textViews.values().iterator().next();
        body.setText("本周六晚八点店内直播开奖，欢迎到店。");
        editor.getBinding().btnPublish.performClick();
        Intent confirmIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        StorePostPublishConfirmActivity confirm = Robolectric.buildActivity(StorePostPublishConfirmActivity.class, confirmIntent).setup().get();
        assertEquals("周末开奖直播", confirm.getBinding().titleView.getText().toString());
        confirm.getBinding().confirmButton.performClick();
        waitFor(confirm::isFinishing);
        assertEquals("机审通过，动态已发布", ShadowToast.getTextOfLatestToast());
        JSONObject post = myPosts().getJSONObject(0);
        assertEquals("approved", post.getString("status"));
        assertEquals("本周六晚八点店内直播开奖，欢迎到店。", post.getString("content"));

        // my posts: the row, its detail and history; withdraw, then delete
        StoreOwnerToolActivity tools = Robolectric.buildActivity(StoreOwnerToolActivity.class,
                new Intent().putExtra("page", "content")).setup().get();
        View page = tools.getWindow().getDecorView();
        waitFor(() -> find(page, "周末开奖直播") != null);
        tap(page, "周末开奖直播");
        tap(page, "修改记录");
        waitFor(() -> find(tools.filterPopup.getContentView(), "第1版 · 首次提交") != null);
        tools.filterPopup.dismiss();
        tap(page, "撤回动态");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回");
        waitFor(() -> myPosts().getJSONObject(0).getString("status").equals("withdrawn"));
        waitFor(() -> find(page, "删除动态") != null);
        tap(page, "删除动态");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> myPosts().length() == 0);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text (or its nearest clickable parent), as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's state: the merchant's posts, newest first. */
    private static JSONArray myPosts() throws Exception {
        return new JSONObject(api("api/store/post/my", "status=all")).getJSONArray("data");
    }

    interface Check {
        boolean done() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(check.done());
    }

    /** A request to the stand-in as the signed-in merchant (for what other screens set up). */
    private static String api(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
