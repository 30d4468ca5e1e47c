/*
 * Each instance binds one about screen to one fixed action code, and a click dispatches on it: 0
 * closes the screen, while 1 and 2 open the two document screens through the activity's
 * startActivityDirect helper.
 */
package app.sports.base;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关于页面的点击事件，按 action 区分：返回、隐私政策、用户协议、检查更新
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final int action;
    public final AboutUsActivity target;

    public AboutUsClickListener(AboutUsActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        AboutUsActivity mt = this.target;
        switch (this.action) {
            case 0:
                mt.finish();
                return;
            case 1:
                mt.startActivityDirect(PrivacyItemActivity.class);
                return;
            case 2:
                mt.startActivityDirect(UserAgreementItemActivity.class);
                return;
            // Every other code, negatives included, opens the update screen with a plain explicit
            // Intent instead of the helper.
            default:
                Intrinsics.checkNotNullParameter(mt, "context");
                mt.startActivity(new Intent(mt, AppUpdateActivity.class));
        }
    }
}
