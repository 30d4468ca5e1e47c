package com.nortaza.caizhantong.ui.activity.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;


import app.util.PrefsStore;
import stubs.server.StandInServer;
import testing.SignIn;
import testing.Run;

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

    /** Signs in a merchant of its own (phone 139000011NN) whose store application the stand-in approved. */
    private static void merchantWithStore(int n) {
        SignIn.merchant(server, "139000011" + n);
        api("api/store/application/submit", "store_name=%E5%BD%A9%E8%99%B9%E5%BD%A9%E7%A5%A8%E5%BA%97"
                + "&slug=rainbow-" + n + "&phone=139000011" + n + "&sports_cert_no=TC-0" + n);
    }

    /** PrefsStore keeps the login in a static field: the next test starts as a fresh install. */
    @After
    public void forgetLogin() {
        PrefsStore.prefs.edit().clear().commit();
    }

    @Test
    public void writePublishListAndWithdraw() throws Exception {
        merchantWithStore(10);
        StorePostEditorActivity editor = Robolectric.buildActivity(StorePostEditorActivity.class).setup().get();
        editor.getBinding().titleInput.setText("周末开奖直播");
        EditText body = editor.textViews.values().iterator().next();
        body.setText("本周六晚八点店内直播开奖，欢迎到店。");
        editor.getBinding().btnPublish.performClick();
        Intent confirmIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        StorePostPublishConfirmActivity confirm = Run.started(StorePostPublishConfirmActivity.class, confirmIntent).setup().get();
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
        assertTrue(texts(page).contains(" · 所有人\n"));
        tap(page, "周末开奖直播");
        tap(page, "修改记录");
        waitFor(() -> find(tools.filterPopup.getContentView(), "第1版 · 首次提交") != null);
        tools.filterPopup.dismiss();
        // edit and resubmit on the owner tools' editor (PostEditorForm holds the body)
        tap(page, "编辑并重新提交");
        ((EditText) find(page, "周末开奖直播")).setText("周末开奖直播（更新）");
        tap(page, "保存并重新提交");
        waitFor(() -> myPosts().getJSONObject(0).getString("title").equals("周末开奖直播（更新）"));
        assertEquals(2, myPosts().getJSONObject(0).getInt("revision"));
        waitFor(() -> find(page, "周末开奖直播（更新）") != null && find(page, "保存并重新提交") == null);
        if (find(page, "撤回动态") == null) tap(page, "周末开奖直播（更新）");
        tap(page, "撤回动态");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回");
        waitFor(() -> myPosts().getJSONObject(0).getString("status").equals("withdrawn"));
        waitFor(() -> find(page, "删除动态") != null);
        tap(page, "删除动态");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> myPosts().length() == 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagePickedUploadedPublishedAndPreviewed() throws Exception {
        merchantWithStore(50);
        StorePostEditorActivity editor = Robolectric.buildActivity(StorePostEditorActivity.class).setup().get();
        editor.getBinding().titleInput.setText("店内新到彩票");
        editor.getBinding().btnInsertImage.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6201, picker.requestCode);
        // the phone's gallery answers the picker with one photo
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(200, 40, 40));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/77");
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(picker.intent, -1, new Intent().setData(uri));
        assertEquals(1, editor.countImages());
        waitFor(() -> !editor.uploadsPending);
        editor.getBinding().btnPublish.performClick();
        Intent confirmIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        StorePostPublishConfirmActivity confirm = Run.started(StorePostPublishConfirmActivity.class, confirmIntent).setup().get();
        confirm.getBinding().confirmButton.performClick();
        waitFor(confirm::isFinishing);
        JSONObject post = myPosts().getJSONObject(0);
        assertEquals(1, post.getJSONArray("images").length());

        // the post's detail shows the image; a tap previews it
        StoreOwnerToolActivity tools = Robolectric.buildActivity(StoreOwnerToolActivity.class,
                new Intent().putExtra("page", "content")).setup().get();
        View page = tools.getWindow().getDecorView();
        waitFor(() -> find(page, "店内新到彩票") != null);
        tap(page, "店内新到彩票");
        page.findViewWithTag("post-article-image").performClick();
        Intent preview = shadowOf(tools).getNextStartedActivity();
        assertEquals(PostImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("post-images").get(0).endsWith(post.getJSONArray("images").getString(0)));
        PostImagePreviewActivity viewer = Run.started(PostImagePreviewActivity.class, preview).setup().get();
        assertTrue(!viewer.isFinishing());
        assertEquals("1 / 1", viewer.counterView.getText().toString());
        // its share poster is made with the image
        StorePostShareActivity share = Robolectric.buildActivity(StorePostShareActivity.class,
                new Intent().putExtra("post_id", post.getString("id"))).setup().get();
        waitFor(() -> share.posterBitmap != null);
    }

    /** The app's own picker (what app.store2.AppUtils starts below API 33), up to its limit. */
    @Test
    public void pickerTakesPhotosUpToItsLimit() {
        StorePostImagePickerActivity picker = Robolectric.buildActivity(StorePostImagePickerActivity.class,
                new Intent().putExtra("post_image_selection_limit", 2)).setup().get();
        View page = picker.getWindow().getDecorView();
        tap(page, "从系统相册添加");
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("android.intent.action.OPEN_DOCUMENT", album.intent.getAction());
        android.content.ClipData three = android.content.ClipData.newRawUri("", android.net.Uri.parse("content://media/external/images/media/1"));
        three.addItem(new android.content.ClipData.Item(android.net.Uri.parse("content://media/external/images/media/2")));
        three.addItem(new android.content.ClipData.Item(android.net.Uri.parse("content://media/external/images/media/3")));
        Intent picked = new Intent();
        picked.setClipData(three);
        shadowOf(picker).receiveResult(album.intent, -1, picked);
        assertEquals("完成(2/2)", picker.confirmButton.getText().toString());
        tap(page, "从系统相册添加");
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        tap(page, "完成(2/2)");
        assertTrue(picker.isFinishing());
        android.content.ClipData back = shadowOf(picker).getResultIntent().getClipData();
        assertEquals(2, back.getItemCount());
        assertEquals("content://media/external/images/media/2", back.getItemAt(1).getUri().toString());
    }

    /** A photo of the grid, left out and then picked again from the album, shows its new place. */
    @Test
    public void photoPickedAgainFromTheAlbumShowsItsPlace() {
        StorePostImagePickerActivity picker = Robolectric.buildActivity(StorePostImagePickerActivity.class,
                new Intent().putExtra("post_image_selection_limit", 3)).setup().get();
        View page = picker.getWindow().getDecorView();
        android.net.Uri one = android.net.Uri.parse("content://media/external/images/media/1");
        android.net.Uri two = android.net.Uri.parse("content://media/external/images/media/2");
        fromAlbum(picker, one, two);
        page.findViewWithTag("post-photo-" + picker.photos.indexOf(one)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fromAlbum(picker, one);
        assertEquals("照片2，已选第2张", page.findViewWithTag("post-photo-" + picker.photos.indexOf(one)).getContentDescription().toString());
    }

    /** Answers the picker's system album with these photos. */
    private static void fromAlbum(StorePostImagePickerActivity picker, android.net.Uri... photos) {
        tap(picker.getWindow().getDecorView(), "从系统相册添加");
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        android.content.ClipData picked = android.content.ClipData.newRawUri("", photos[0]);
        for (int i = 1; i < photos.length; i++) picked.addItem(new android.content.ClipData.Item(photos[i]));
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(picker).receiveResult(album, -1, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoDrawPostTurnedOnAndRetried() throws Exception {
        merchantWithStore(20);
        StoreAutoDrawPostActivity autoDraw = Robolectric.buildActivity(StoreAutoDrawPostActivity.class).setup().get();
        View page = autoDraw.getWindow().getDecorView();
        waitFor(() -> find(page, "开奖后自动发布本店开奖动态") != null && !autoDraw.loading);
        assertTrue(texts(page).contains("发布彩种：大乐透、双色球"));
        tap(page, "开奖后自动发布本店开奖动态");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认开启");
        waitFor(() -> find(page, "重试今日发布") != null);
        tap(page, "重试今日发布");
        waitFor(() -> myPosts().length() == 1);
        JSONObject post = myPosts().getJSONObject(0);
        assertEquals("approved", post.getString("status"));
        assertTrue(post.getString("content"), post.getString("content").startsWith("大乐透 第"));
        waitFor(() -> texts(page).contains("最近一次：已发布（" + LocalDate.now()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePosterMadeAndSaved() throws Exception {
        merchantWithStore(30);
        String id = new JSONObject(api("api/store/post/submit", "title=%E4%BB%8A%E6%99%9A%E5%BC%80%E5%A5%96"
                + "&content=%E4%BB%8A%E6%99%9A%E4%B9%9D%E7%82%B9%E5%BC%80%E5%A5%96%EF%BC%8C%E6%AC%A2%E8%BF%8E%E5%88%B0%E5%BA%97%E3%80%82"
                + "&category=%E5%BA%97%E9%93%BA%E5%85%AC%E5%91%8A&visibility_type=public")).getJSONObject("data").getString("id");
        StorePostShareActivity share = Robolectric.buildActivity(StorePostShareActivity.class,
                new Intent().putExtra("post_id", id)).setup().get();
        waitFor(() -> share.posterBitmap != null);
        assertEquals("保存海报", share.saveButton.getText().toString());
        assertEquals(id, share.draftJson.getString("id"));
        int toasts = ShadowToast.shownToastCount();
        java.io.File png = new java.io.File("target/screens/post-poster.png");
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            share.posterBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // the phone's media store: the first image inserted gets row 1
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        shadowOf(share.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        share.saveButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 1000);
    }

    @Test
    public void draftRules() throws Exception {
        merchantWithStore(40);
        // an empty post is not sent to the publish screen
        StorePostEditorActivity empty = Robolectric.buildActivity(StorePostEditorActivity.class).setup().get();
        empty.getBinding().btnPublish.performClick();
        assertEquals("请填写正文或添加至少一张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!asked(empty, 6202));

        // too many images: the store's limit (5) is full, so no picker opens
        StringBuilder images = new StringBuilder();
        for (int i = 1; i <= 5; i++) images.append(i > 1 ? "," : "").append("{\"type\":\"image\",\"mediaId\":\"m").append(i).append("\",\"url\":\"/czt/m.png\"}");
        StorePostEditorActivity full = Robolectric.buildActivity(StorePostEditorActivity.class,
                new Intent().putExtra("template_draft", "{\"title\":\"五张图\",\"blocks\":[" + images + "]}")).setup().get();
        assertEquals(5, full.countImages());
        assertTrue(!full.getBinding().btnInsertImage.isEnabled());
        full.getBinding().btnInsertImage.performClick();
        assertEquals("本店每条动态最多5张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!asked(full, 6201));

        // a bad span: styles other than body, subtitle and quote are written as body; blank runs make no block
        android.text.SpannableStringBuilder body = new android.text.SpannableStringBuilder("大字标题\n\n引用一句");
        body.setSpan(new app.store.TagHolder("headline"), 0, 4, 18);
        body.setSpan(new app.store.TagHolder("quote"), 6, 10, 18);
        JSONArray blocks = new JSONArray();
        app.store.PostEditorForm.appendTextBlocks(body, blocks, 0, body.length());
        assertEquals("[{\"type\":\"text\",\"text\":\"大字标题\",\"style\":\"body\"},"
                + "{\"type\":\"text\",\"text\":\"引用一句\",\"style\":\"quote\"}]", blocks.toString());

        // the publish screen re-parses the draft: a missing category falls back to the first one
        StorePostPublishConfirmActivity noCategory = confirm("{\"title\":\"周末开奖直播\",\"blocks\":[{\"text\":\"本周六晚八点店内直播开奖。\"}]}");
        assertEquals("店铺公告", noCategory.getBinding().categorySpinner.getSelectedItem());
        // an image alone passes without a title, which then defaults
        StorePostPublishConfirmActivity imageOnly = confirm("{\"category\":\"赛前看点\",\"blocks\":[{\"type\":\"image\",\"mediaId\":\"m1\",\"url\":\"/czt/m.png\"}]}");
        assertEquals("图片动态", imageOnly.getBinding().titleView.getText().toString());
        assertEquals("足彩资讯", imageOnly.getBinding().categorySpinner.getSelectedItem());
        // a body under 10 characters, a one-letter title beside an image, and an unreadable draft close the screen
        assertTrue(confirm("{\"title\":\"周末\",\"blocks\":[{\"text\":\"太短了\"}]}").isFinishing());
        assertTrue(confirm("{\"title\":\"图\",\"blocks\":[{\"type\":\"image\",\"mediaId\":\"m1\",\"url\":\"/czt/m.png\"}]}").isFinishing());
        assertTrue(confirm("not json").isFinishing());
        assertEquals("草稿内容无法读取", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the activity started another for a result with this request code (6201 picker, 6202 publish). */
    private static boolean asked(android.app.Activity a, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        while ((r = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (r.requestCode == requestCode) return true;
        }
        return false;
    }

    private static StorePostPublishConfirmActivity confirm(String draft) {
        return Robolectric.buildActivity(StorePostPublishConfirmActivity.class,
                new Intent().putExtra("store_post_publish_draft", draft)).setup().get();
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

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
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
