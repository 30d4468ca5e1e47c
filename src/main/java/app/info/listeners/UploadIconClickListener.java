/*
 * Handles three clicks on the upload-icon screen. Kind 0 opens the account update list and kind 1
 * closes the screen. Any other kind shows the popup held by the activity's pickFactoryProvider and
 * dims the screen behind it. The popup holder needs its popupWindow and binding already set, as
 * UploadIconViewFactory kind 0 does; with no popupWindow, nothing is shown or dimmed.
 */
package app.info.listeners;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

import databinding.DialogEmailRegisterBinding;

import kotlin.jvm.internal.Intrinsics;

import popup.Runnable;

public final class UploadIconClickListener implements View.OnClickListener {
    public final UploadIconActivity activity;
    public final int kind;

    public UploadIconClickListener(UploadIconActivity uploadIconActivity, int i) {
        this.kind = i;
        this.activity = uploadIconActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UploadIconActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = UploadIconActivity.DEFAULT_VALUE;
                activity.startActivityWithLogin(AccountInfoUpdateListActivity.class);
                return;
            case 1:
                activity.finish();
                return;
            default:
                Runnable runnable = (Runnable) activity.pickFactoryProvider.getValue();
                PopupWindow popupWindow = runnable.popupWindow;
                if (popupWindow != null) {
                    DialogEmailRegisterBinding dialogEmailRegisterBinding = runnable.binding;
                    // The popup is anchored to its own root view with gravity 80 and no offset; if
                    // the binding is null, the anchor passed is null.
                    popupWindow.showAtLocation(dialogEmailRegisterBinding != null ? dialogEmailRegisterBinding.root : null, 80, 0, 0);
                }
                if (runnable.popupWindow != null) {
                    Activity activity2 = runnable.activity;
                    if (activity2 != null) {
                        // Dim the activity behind the popup
                        WindowManager.LayoutParams attributes = activity2.getWindow().getAttributes();
                        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                        // A window alpha of 0.35 draws the activity's window at 35% opacity.
                        // setAttributes is needed because changing the returned object alone does
                        // not update the window.
                        attributes.alpha = 0.35f;
                        activity2.getWindow().setAttributes(attributes);
                    }
                    return;
                }
                return;
        }
    }
}
