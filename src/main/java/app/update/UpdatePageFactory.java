/*
 * Builds lazily supplied parts of AppUpdateActivity when a() is called. Kind 0 creates an
 * UpdateManager and kind 1 a full-width, zero-height spacer. Any other kind builds the whole page:
 * bodyView, then a 48dp toolbar, then a centered content column. The back arrow gets
 * UpdateClickListener kind 0 and the check button kind 1, so they finish the activity and start a
 * check.
 */
package app.update;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;
import kotlin.text.StringsKt;

public final class UpdatePageFactory implements C5.a_2 {
    public final int kind;
    public final AppUpdateActivity activity;

    public UpdatePageFactory(AppUpdateActivity appUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = appUpdateActivity;
    }

    @Override
    public final Object a() {
        AppUpdateActivity appUpdateActivity = this.activity;
        switch (this.kind) {
            case 0:
                int requestCode = AppUpdateActivity.REQUEST_CODE;
                return new UpdateManager(appUpdateActivity);
            case 1:
                int spacerRequestCode = AppUpdateActivity.REQUEST_CODE;
                View view = new View(appUpdateActivity);
                // -1 is MATCH_PARENT, so the spacer spans the width while taking no height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
                return view;
            default:
                int pageRequestCode = AppUpdateActivity.REQUEST_CODE;
                LinearLayout rootLayout = new LinearLayout(appUpdateActivity);
                // Orientation 1 is VERTICAL, so children stack top to bottom.
                rootLayout.setOrientation(1);
                // bodyView is added first, so it sits above the toolbar.
                rootLayout.addView((View) appUpdateActivity.bodyView.getValue());
                LinearLayout toolbarLayout = new LinearLayout(appUpdateActivity);
                // Gravity 16 is CENTER_VERTICAL, aligning arrow and title inside the 48dp bar.
                toolbarLayout.setGravity(16);
                TextView backView = appUpdateActivity.createTextView(32.0f, "‹", "#FFFFFF", false);
                backView.setGravity(17);
                backView.setContentDescription("返回");
                backView.setOnClickListener(new UpdateClickListener(appUpdateActivity, 0));
                // Width is 48dp and height -1 (MATCH_PARENT), giving a square tap target.
                toolbarLayout.addView(backView, new LinearLayout.LayoutParams(appUpdateActivity.dpToPx(48), -1));
                // Width 0 with weight 1.0 lets the title take all space left after the back arrow.
                toolbarLayout.addView(appUpdateActivity.createTextView(20.0f, "版本更新", "#FFFFFF", true), new LinearLayout.LayoutParams(0, -2, 1.0f));
                rootLayout.addView(toolbarLayout, new LinearLayout.LayoutParams(-1, appUpdateActivity.dpToPx(48)));
                LinearLayout contentLayout = new LinearLayout(appUpdateActivity);
                contentLayout.setOrientation(1);
                // Gravity 1 is CENTER_HORIZONTAL for the column's children.
                contentLayout.setGravity(1);
                contentLayout.setPadding(appUpdateActivity.dpToPx(24), appUpdateActivity.dpToPx(32), appUpdateActivity.dpToPx(24), appUpdateActivity.dpToPx(24));
                String packageName = appUpdateActivity.getPackageName();
                // The name is chosen by the same ".merchant" package-suffix rule that
                // FetchUpdateTask uses for app_kind.
                contentLayout.addView(appUpdateActivity.createTextView(22.0f, ((StringsKt.endsWith(packageName, ".merchant", false) ? "merchant" : "user").equals("merchant") ? "寻宝蟾商家版" : "寻宝蟾"), "#111827", true));
                // Version 197 in this text matches the current_version sent by FetchUpdateTask.
                TextView versionView = appUpdateActivity.createTextView(14.0f, "当前版本 1.1.191\n版本号 197", "#64748B", false);
                versionView.setGravity(17);
                versionView.setPadding(0, appUpdateActivity.dpToPx(12), 0, appUpdateActivity.dpToPx(28));
                contentLayout.addView(versionView);
                TextView checkButton = appUpdateActivity.createTextView(16.0f, "检查更新", "#FFFFFF", true);
                // Gravity 17 is CENTER, placing the label in the middle of the button.
                checkButton.setGravity(17);
                // Marking it focusable lets the button be reached without touch input.
                checkButton.setFocusable(true);
                GradientDrawable buttonBackground = new GradientDrawable();
                buttonBackground.setColor(Color.parseColor("#2563EB"));
                // The radius is converted from 10dp so the rounded corners scale with screen
                // density.
                buttonBackground.setCornerRadius(appUpdateActivity.dpToPx(10));
                checkButton.setBackground(buttonBackground);
                checkButton.setOnClickListener(new UpdateClickListener(appUpdateActivity, 1));
                contentLayout.addView(checkButton, new LinearLayout.LayoutParams(-1, appUpdateActivity.dpToPx(48)));
                TextView hintView = appUpdateActivity.createTextView(13.0f, "启动时会自动检查更新。\n下载安装需由你确认，不会更改店铺绑定和登录账号。", "#64748B", false);
                hintView.setGravity(17);
                hintView.setPadding(0, appUpdateActivity.dpToPx(20), 0, 0);
                contentLayout.addView(hintView);
                rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(-1, -2));
                return rootLayout;
        }
    }
}
