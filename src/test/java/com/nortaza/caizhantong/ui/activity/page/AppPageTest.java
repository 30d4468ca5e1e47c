package com.nortaza.caizhantong.ui.activity.page;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.nortaza.caizhantong.ui.activity.feedback.FeedbackTest.texts;
import static com.nortaza.caizhantong.ui.activity.message.MessageCenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Info pages by key: a card page opens its text pages, back returns, rule and privacy links open. */
@RunWith(RobolectricTestRunner.class)
public class AppPageTest {
    static View find(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), prefix);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void cardPageOpensTextPageAndLinks() throws Exception {
        AppPageActivity page = Robolectric.buildActivity(AppPageActivity.class,
                new Intent().putExtra("page", "help")).setup().get();
        await(() -> "help".equals(page.currentPage));
        View root = page.getWindow().getDecorView();
        tap(find(root, "数字彩选号怎么用"));
        assertTrue(texts(root).contains("选号内容只保存在当前设备，不会提交给店主后台。"));
        page.getBinding().backButton.performClick();
        assertTrue(texts(root).contains("竞彩/北单怎么用"));
        page.getBinding().backButton.performClick();
        assertTrue(page.isFinishing());

        AppPageActivity guide = Robolectric.buildActivity(AppPageActivity.class,
                new Intent().putExtra("page", "guide_digital")).setup().get();
        await(() -> "guide_digital".equals(guide.currentPage));
        tap(findRule(guide.getWindow().getDecorView()));
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());

        AppPageActivity privacy = Robolectric.buildActivity(AppPageActivity.class,
                new Intent().putExtra("page", "user_privacy")).setup().get();
        await(() -> "user_privacy".equals(privacy.currentPage));
        tap(find(privacy.getWindow().getDecorView(), "完整隐私政策"));
        assertEquals(PrivacyItemActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataUrlThatCannotBeSavedSaysSo() {
        PrivacyItemActivity privacy = Robolectric.buildActivity(PrivacyItemActivity.class).setup().get();
        WebView web = privacy.getBinding().webView;
        // A plain-text data URL: its payload is not Base64.
        shadowOf(web).getDownloadListener().onDownloadStart("data:text/plain,hello", "Mozilla/5.0", "", "text/plain", 5);
        assertEquals("下载失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    static View findRule(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains("查看官方规则")) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findRule(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
