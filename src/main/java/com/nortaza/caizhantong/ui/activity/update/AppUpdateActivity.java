/*
 * Hosts the update-check screen. When it first becomes visible, it either sends the user back to
 * the start screen or runs an update check through the object held in actionView. Its content and
 * status-bar views come from the other two lazy values.
 */
package com.nortaza.caizhantong.ui.activity.update;

import app.update.UpdatePageFactory;
import app.update.UpdateManager;

import app.util.ConsentManager;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.nortaza.caizhantong.ui.activity.start.StartActivity;

import app.lazy.LazyValue;

/**
 * 1. 检查 版本更新
 */
public final class AppUpdateActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public final LazyValue actionView;
    public final LazyValue bodyView;
    public final LazyValue rootLayout;

    public AppUpdateActivity() {
        actionView = new LazyValue(new UpdatePageFactory(this, 0));
        bodyView = new LazyValue(new UpdatePageFactory(this, 1));
        rootLayout = new LazyValue(new UpdatePageFactory(this, 2));
    }

    /**
     * 1. 检查版本
     */
    @Override
    public final void onFirstVisible() {
        // Without the accepted version flag, the start screen is opened and this activity
        // finishes, so it does not stay in the back stack.
        if (!ConsentManager.isVersionAccepted()) {
            // 跳转到 启动页
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);

            finish();
            return;
        }

        // 1. 执行
        UpdateManager manager = (UpdateManager) actionView.getValue();
        UpdateManager.checkForUpdate(manager, 3);
    }

    public final int dpToPx(int dp) {
        // The result is truncated toward zero: at density 2.75, 10 dp gives 27.5 and returns 27.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(float sizeInSp, String text, String colorHex, boolean bold) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(sizeInSp);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading #.
        tv.setTextColor(Color.parseColor(colorHex));
        if (bold) tv.setTypeface(null, android.graphics.Typeface.BOLD);
        return tv;
    }

    @Override
    public final View createContentView() {
        return (LinearLayout) rootLayout.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) bodyView.getValue();
    }
}
