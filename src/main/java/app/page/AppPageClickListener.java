/*
 * Handles clicks in AppPageActivity by kind: kind 0 opens PrivacyItemActivity, and every other
 * kind steps back through the activity's page stack.
 */
package app.page;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

public final class AppPageClickListener implements View.OnClickListener {
    public final int kind;
    public final AppPageActivity activity;

    public AppPageClickListener(AppPageActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppPageActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = AppPageActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, PrivacyItemActivity.class));
                break;
            default:
                // The tail entry of pageStack is removed and shown with showPage; an empty stack
                // finishes the activity instead. Entries must be Strings or the cast throws.
                ArrayDeque pageStack = activity.pageStack;
                if (pageStack.isEmpty()) {
                    activity.finish();
                } else {
                    Object item = pageStack.removeLast();
                    // ArrayDeque cannot hold null, so this check never fails once removeLast
                    // returns.
                    Intrinsics.checkNotNullExpressionValue(item, "removeLast(...)");
                    activity.showPage((String) item);
                }
                break;
        }
    }
}
