package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.privacy.LogOffItemActivity;

/**
 * The tappable 《注销须知》 in the log-off screen's notice (kind 2): opens the log-off notice page.
 * The colour comes from a ForegroundColorSpan set beside it; no underline.
 */
public final class SendCodeCallback extends ClickableSpan {
    public final Context context;
    public final int kind;

    public SendCodeCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, LogOffItemActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
