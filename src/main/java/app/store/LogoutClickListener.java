package app.store;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.List;

public final class LogoutClickListener implements View.OnClickListener {
    public final boolean loggedIn;
    public final StoreHomeActivity activity;

    public LogoutClickListener(boolean z, StoreHomeActivity storeHomeActivity) {
        this.loggedIn = z;
        this.activity = storeHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List list = StoreHomeActivity.DEFAULT_ITEMS;
        // A logged-in user must confirm logout in a dialog, whose confirm button is handled by
        // StoreDialogClickListener with kind 2.
        if (this.loggedIn) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
            builder.setTitle("退出当前账号");
            builder.setMessage("退出后，本店对账号、分组或你本人开放的专属动态会立即隐藏。");
            builder.setNegativeButton("取消", null);
            StoreDialogClickListener listener = new StoreDialogClickListener(this.activity, 2);
            builder.setPositiveButton("退出", listener);
            builder.create().show();
            return;
        }
        this.activity.getCurrentSlug();
        StoreHomeActivity storeHomeActivity = this.activity;
        // A logged-out user is sent to phone login with merchant_login set to true.
        Intent putExtra = new Intent(storeHomeActivity, PhoneLoginActivity.class).putExtra("merchant_login", true);
        storeHomeActivity.startActivity(putExtra);
    }
}
