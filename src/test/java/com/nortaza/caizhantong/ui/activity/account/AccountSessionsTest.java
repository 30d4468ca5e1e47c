package com.nortaza.caizhantong.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Login sessions: the list, revoking another device, refreshing; a revoked token is refused; the dashboard way in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionsTest extends StandInTest {
    private static boolean summary(AccountSessionsActivity a, int n) {
        return Run.until(() -> ("当前登录 · " + n + "个会话").contentEquals(a.getBinding().tvSummary.getText()));
    }

    /** The "退出" button of the list's first other-device row. */
    private static View revokeButton(AccountSessionsActivity a) {
        RecyclerView list = a.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = find(list.getChildAt(i));
            if (found != null) return found;
        }
        throw new AssertionError("no other device in the list");
    }

    private static View find(View v) {
        if (v instanceof TextView && "退出".contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void revokingAnotherDeviceReloadsTheList() {
        SignIn.merchant(server, "13400134000"); // two sessions: the registration's and the login's
        AccountSessionsActivity a = Robolectric.buildActivity(AccountSessionsActivity.class).setup().get();
        assertTrue(summary(a, 2));
        revokeButton(a).performClick();
        Run.tapInDialog("确认退出");
        assertTrue(summary(a, 1));
        SignIn.merchant(server, "13400134000"); // a login elsewhere: 刷新 shows it
        a.getBinding().tvRefresh.performClick();
        assertTrue(summary(a, 2));
    }

    @Test
    public void aRevokedTokenSignsTheAppOut() {
        SignIn.merchant(server, "13400134001");
        String first = PrefsStore.getString("TOKEN");
        SignIn.merchant(server, "13400134001");
        AccountSessionsActivity a = Robolectric.buildActivity(AccountSessionsActivity.class).setup().get();
        assertTrue(summary(a, 3));
        while (a.getBinding().recyclerView.getAdapter().getItemCount() > 1) {
            revokeButton(a).performClick();
            Run.tapInDialog("确认退出");
            int left = a.getBinding().recyclerView.getAdapter().getItemCount() - 1;
            assertTrue(summary(a, left));
        }

        LoginState.TOKEN.setString(first); // the revoked device's own state
        a.requestSessions();
        assertTrue(Run.until(() -> "登录已失效，请重新登录".contentEquals(a.getBinding().tvEmpty.getText())));
        assertFalse(PrefsStore.getBoolean("islogin"));
    }

    @Test
    public void theDashboardsAccountRowOpensAccountSettings() {
        SignIn.merchant(server, "13400134002");
        ShopDashboardActivity dash = Robolectric.buildActivity(ShopDashboardActivity.class).setup().get();
        dash.refreshMinePanel();
        Run.tap(dash, "账号与安全");
        String next;
        do {
            next = Run.nextActivity(dash);
        } while (next != null && !next.equals(AccountSettingActivity.class.getName()));
        assertEquals(AccountSettingActivity.class.getName(), next);
    }
}
