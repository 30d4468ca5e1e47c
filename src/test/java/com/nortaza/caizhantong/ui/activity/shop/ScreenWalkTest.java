package com.nortaza.caizhantong.ui.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import testing.Run;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first screens on a phone of 360 by 740 dp, from the launcher by touch: consent, sign-in, the dashboard's
 * notice, tabs and tools, a list and its dialog, a filter tab. Each screen's controls have a size and lie on the screen (or in a scroller), and
 * each tapped control gets the finger's touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @BeforeClass
    public static void startServer() throws Exception {
        ShopTest.server = Run.server();
    }

    @AfterClass
    public static void stopServer() {
        ShopTest.server.stop();
    }

    @After
    public void wipe() {
        Run.wipe();
    }

    @Test
    public void firstScreensWorkByTouch() throws Exception {
        ShopTest.merchantWithStore("13900002222", "walk-shop", "%E8%B5%B0%E8%B5%B0%E5%BD%A9%E7%AB%99");
        Run.wipe(); // a fresh install: the account and its store are at the back end only
        Run.phone();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        next(launch);
        touch("同意");
        assertScreen("PhoneLoginActivity");
        touch("账号密码登录");
        assertScreen("LoginActivity");
        type("请输入账号/手机号", "13900002222");
        type("请输入密码（8-16位）", testing.SignIn.PASSWORD);
        touch(((LoginActivity) top()).getBinding().agreementCheck);
        touch("登录");
        assertScreen("ShopDashboardActivity");
        touch("查看站内消息"); // the dashboard's notice, shown once notifications are found off
        assertScreen("MessageCenterActivity");
        touch("未读 4");
        touch("门店资料审核通过");
        assertTrue(dialog() != null);
        touch("知道了");
        top().onBackPressed();
        assertScreen("ShopDashboardActivity");
        touch("用户");
        assertScreen("StoreOwnerToolActivity");
        top().onBackPressed();
        assertScreen("ShopDashboardActivity");
        touch("内容管理");
        assertScreen("StoreOwnerToolActivity");
        touch("已发布 0"); // a filter tab: the list loads again under its key
        top().onBackPressed();
        assertScreen("ShopDashboardActivity");
        touch("我的");
        touch("首页");
    }

    private void assertScreen(String name) {
        assertTrue("not on " + name, Run.until(() -> {
            follow();
            return top().getClass().getSimpleName().equals(name);
        }));
        check(top().getWindow().getDecorView());
    }

    /** Starts what the app started and closes what it finished, as the phone does. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) next(next);
        while (stack.size() > 1 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void next(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause();
            stack.push(Run.started(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void type(String hint, String text) {
        View field = find(hint);
        if (field == null) throw new AssertionError("no " + hint + " on " + texts(root()));
        touch(field);
        ((EditText) field).setText(text);
    }

    private void touch(String text) {
        Run.until(() -> {
            follow();
            return find(text) != null;
        });
        View v = find(text);
        if (v == null) throw new AssertionError("no " + text + " on " + top().getClass().getSimpleName() + ": " + texts(root()));
        touch(v);
    }

    /** A finger's tap at the control's centre, scrolled into view as the user would; it must reach the control. */
    private void touch(View v) {
        while (!v.isClickable() && !(v instanceof EditText) && v.getParent() instanceof View) v = (View) v.getParent();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Run.settle();
        View root = v.getRootView();
        check(root);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean[] reached = {false};
        View.OnTouchListener old = shadowOf(v).getOnTouchListener();
        v.setOnTouchListener((view, e) -> {
            reached[0] = true;
            return old != null && old.onTouch(view, e);
        });
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        v.setOnTouchListener(old);
        assertTrue("the touch at the centre of " + describe(v) + " did not reach it", reached[0]);
        Run.settle();
        follow();
    }

    /** Every visible control on the screen has a size and lies on the screen, or in a scroller that reaches it. */
    private static void check(View root) {
        List<View> all = new ArrayList<>();
        Set<View> scrolled = new HashSet<>();
        views(root, all, false, scrolled);
        for (View v : all) {
            if (!v.isClickable() && !(v instanceof EditText)) continue;
            assertTrue(describe(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth()
                    && at[1] + v.getHeight() <= root.getHeight();
            assertTrue(describe(v) + " is off the screen", onScreen || scrolled.contains(v));
        }
    }

    private static void views(View v, List<View> out, boolean inScroller, Set<View> scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (inScroller) scrolled.add(v);
        out.add(v);
        boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1)
                || v.canScrollHorizontally(-1);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out, inScroller || scrolls, scrolled);
        }
    }

    private View find(String text) {
        List<View> all = new ArrayList<>();
        views(root(), all, false, new HashSet<>());
        for (View v : all) {
            if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                    || text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        }
        return null;
    }

    private static String texts(View v) {
        List<View> all = new ArrayList<>();
        views(v, all, false, new HashSet<>());
        StringBuilder b = new StringBuilder();
        for (View x : all) if (x instanceof TextView) b.append(((TextView) x).getText()).append(" | ");
        return b.toString();
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
