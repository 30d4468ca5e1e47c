package com.nortaza.caizhantong.ui.activity.info;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.util.PrefsStore;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** The account's name, nickname and avatar, and where its update records are shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest extends StandInTest {
    @Test
    public void accountNameChangesUnlessTaken() {
        SignIn.merchant(server, "13300133001");
        SignIn.merchant(server, "13300133000");
        ChangeAccountActivity a = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        assertTrue(Run.until(() -> "m13300133000".contentEquals(a.getBinding().etInput.getText())));
        a.getBinding().etInput.setText("m13300133001");
        a.getBinding().submitButton.performClick();
        assertTrue(Run.toast("该账号已存在"));
        a.getBinding().etInput.setText("new.owner1");
        a.getBinding().submitButton.performClick();
        assertTrue(Run.until(a::isFinishing));
        assertEquals("new.owner1", PrefsStore.getString("ACCOUNT"));
    }

    @Test
    public void nicknameGoesToReviewAndItsRecordsOpenOnTheHistory() {
        SignIn.merchant(server, "13300133002");
        ChangeNickNameActivity a = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        a.getBinding().etInput.setText("   ");
        a.getBinding().submitButton.performClick();
        assertTrue(Run.toast("昵称长度为1-16个字符"));
        assertFalse(a.isFinishing());
        a.getBinding().etInput.setText("彩站老王");
        a.getBinding().submitButton.performClick();
        assertTrue(Run.toast("昵称已提交审核，审核通过后生效"));
        assertTrue(a.isFinishing());

        AccountInfoUpdateListActivity list = Robolectric.buildActivity(AccountInfoUpdateListActivity.class).setup().get();
        assertEquals(StoreProfileHistoryActivity.class.getName(), Run.nextActivity(list));
    }

    @Test
    public void croppedAvatarIsUploadedForReview() throws Exception {
        SignIn.merchant(server, "13300133003");
        UploadIconActivity a = Robolectric.buildActivity(UploadIconActivity.class).setup().get();
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("path", "/no/such/icon.png"));
        assertTrue(Run.toast("文件路径错误，请重新选择图片！"));

        File png = File.createTempFile("icon", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("path", png.getPath())); // the crop's answer
        assertTrue(Run.toast("头像已提交审核，审核通过后生效"));
        assertTrue(a.isFinishing());
    }
}
