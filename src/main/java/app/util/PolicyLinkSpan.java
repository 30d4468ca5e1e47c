package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;

/**
 * The tappable policy title in the consent texts: kinds 0 and 2 open the privacy policy, 1 and 3
 * the user agreement. The colour comes from a ForegroundColorSpan set beside it; no underline.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final Context context;
    public final int kind;

    public PolicyLinkSpan(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        Class<?> page = (kind == 0 || kind == 2) ? PrivacyItemActivity.class : UserAgreementItemActivity.class;
        Intent intent = new Intent(context, page);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
