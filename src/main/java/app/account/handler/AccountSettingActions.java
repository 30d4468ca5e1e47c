/*
 * Runs one account-settings action for the settings screen, chosen by a kind code fixed at
 * construction. Kinds 0 to 4 open other account screens, kind 5 shows a logout confirmation
 * dialog, and any other kind performs the logout. The dialog's logout button is wired to a second
 * instance of this class with kind 6, so the logout branch only runs after the user confirms.
 */
package app.account.handler;

import android.app.Activity;
import android.content.Intent;

import app.dialog.CustomDialog;
import app.provider.DependencyFactory;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance binds one action: kind picks the branch in a() and activity is the screen it opens
 * from.
 */
public final class AccountSettingActions implements C5.a_2 {
    public final int kind;
    public final AccountSettingActivity activity;

    public AccountSettingActions(AccountSettingActivity appCompatActivity, int i3) {
        this.kind = i3;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        AccountSettingActivity accountSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                accountSettingActivity.openActivity(PhoneLoginActivity.class);
                return unit;
            // Kinds 1 and 3 both open the merchant password screen.
            case 1:
                accountSettingActivity.openActivity(MerchantPasswordActivity.class);
                return unit;
            case 2:
                accountSettingActivity.openActivity(AccountSessionsActivity.class);
                return unit;
            case 3:
                accountSettingActivity.openActivity(MerchantPasswordActivity.class);
                return unit;
            case 4:
                accountSettingActivity.openActivity(LogOffActivity.class);
                return unit;
            case 5:
                CustomDialog customDialog = new CustomDialog();
                customDialog.build(accountSettingActivity);
                customDialog.setTitle("退出登录");
                customDialog.setMessage("确认退出当前店主账号？本机保存的选号记录不会删除。");
                customDialog.setPrimaryButton("取消", new DependencyFactory(26));
                // Passing kind 6 routes the confirm button into the default branch below.
                customDialog.setSecondaryButton("退出", new AccountSettingActions(accountSettingActivity, 6));
                customDialog.show();
                return unit;
            default:
                AccountEntity.Companion.getClass();
                // Session clearing comes first, so credentials are gone before any screen closes
                // or the login screen starts.
                LoginStateKt.clearSession();
                BaseApplication.Companion.getClass();
                // Finishes each activity in the application's tracked list, reading the list
                // through its delegate on every pass.
                int size = ((ArrayList) BaseApplication.activityList$delegate.getValue()).size();
                for (int i15 = 0; i15 < size; i15++) {
                    ((Activity) ((ArrayList) BaseApplication.activityList$delegate.getValue()).get(i15)).finish();
                }
                Intrinsics.checkNotNullParameter(accountSettingActivity, "context");
                Intent putExtra = new Intent(accountSettingActivity, PhoneLoginActivity.class).putExtra("merchant_login", true);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so
                // the login screen starts in a fresh task with an empty back stack.
                accountSettingActivity.startActivity(putExtra.addFlags(268468224));
                // This branch returns Boolean.TRUE while every other branch returns Unit.
                return Boolean.TRUE;
        }
    }
}
