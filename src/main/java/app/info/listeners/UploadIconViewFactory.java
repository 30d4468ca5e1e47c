/*
 * Builds one of three objects on invoke, picked by kind, for the upload-icon screen. Kind 0
 * inflates the popup layout, wires its three text views to PopupClickListener kinds 0 to 2, wraps
 * the root in a configured PopupWindow and returns the popup.Runnable holder that
 * UploadIconClickListener later shows. Kind 1 returns an UploadIconHandler tied to the activity.
 * Any other kind inflates the image-chooser layout and returns its UploadIconBinding. The two
 * layout kinds check each required child in turn and throw a NullPointerException naming the first
 * one missing.
 */
package app.info.listeners;

import app.account.handler.CompatHolder;
import app.alvalia.DismissListener;


import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

import databinding.DialogEmailRegisterBinding;
import databinding.UploadIconBinding;

import popup.PopupClickListener;
import popup.Runnable;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UploadIconViewFactory implements Function0 {
    public final UploadIconActivity activity;
    public final int kind;

    public UploadIconViewFactory(UploadIconActivity uploadIconActivity, int i) {
        this.kind = i;
        this.activity = uploadIconActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinearLayout linearLayout = null;
        UploadIconActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = UploadIconActivity.DEFAULT_VALUE;
                Runnable runnable = new Runnable();
                // The holder keeps the activity so that UploadIconClickListener can dim its window
                // when the popup opens.
                runnable.activity = activity;
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root, which is cast to LinearLayout below.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_email_register, (ViewGroup) null, false);
                // i2 always holds the id being checked. When a lookup yields null, the nested ifs
                // fall through to the throw, which names that id. Example: if btn_scan is missing,
                // i2 is R.id.btn_scan and the message ends with its resource name.
                int i2 = R.id.btn_change_bg;
                TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.btn_change_bg);
                if (textView != null) {
                    i2 = R.id.btn_scan;
                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.btn_scan);
                    if (textView2 != null) {
                        i2 = R.id.btn_unbind;
                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.btn_unbind);
                        if (textView3 != null) {
                            // The binding is stored on the holder before the listeners below,
                            // since they read runnable.binding to reach cancelButton, messageText
                            // and the root.
                            runnable.binding = new DialogEmailRegisterBinding((LinearLayout) inflate, textView, textView2, textView3, 3);
                            // Each view gets its own PopupClickListener kind, all sharing this
                            // holder: 0 for the third text view, 1 for cancelButton and 2 for
                            // messageText.
                            textView3.setOnClickListener(new PopupClickListener(runnable, 0));
                            DialogEmailRegisterBinding dialogEmailRegisterBinding = runnable.binding;
                            if (dialogEmailRegisterBinding != null) {
                                dialogEmailRegisterBinding.cancelButton.setOnClickListener(new PopupClickListener(runnable, 1));
                            }
                            DialogEmailRegisterBinding dialogEmailRegisterBinding2 = runnable.binding;
                            if (dialogEmailRegisterBinding2 != null) {
                                dialogEmailRegisterBinding2.messageText.setOnClickListener(new PopupClickListener(runnable, 2));
                            }
                            DialogEmailRegisterBinding dialogEmailRegisterBinding3 = runnable.binding;
                            if (dialogEmailRegisterBinding3 != null) {
                                linearLayout = dialogEmailRegisterBinding3.root;
                            }
                            PopupWindow popupWindow = new PopupWindow(linearLayout, -1, -2);
                            // From here on the holder owns the window; each setting below reads it
                            // back from runnable.popupWindow.
                            runnable.popupWindow = popupWindow;
                            // An empty ColorDrawable gives the popup a transparent background.
                            popupWindow.setBackgroundDrawable(new ColorDrawable());
                            PopupWindow popupWindow2 = runnable.popupWindow;
                            if (popupWindow2 != null) {
                                popupWindow2.setOutsideTouchable(true);
                            }
                            PopupWindow popupWindow3 = runnable.popupWindow;
                            if (popupWindow3 != null) {
                                popupWindow3.setAnimationStyle(2131821813);
                            }
                            PopupWindow popupWindow4 = runnable.popupWindow;
                            if (popupWindow4 != null) {
                                popupWindow4.setFocusable(true);
                            }
                            PopupWindow popupWindow5 = runnable.popupWindow;
                            if (popupWindow5 != null) {
                                popupWindow5.setTouchable(true);
                            }
                            PopupWindow popupWindow6 = runnable.popupWindow;
                            if (popupWindow6 != null) {
                                popupWindow6.setSoftInputMode(2);
                            }
                            PopupWindow popupWindow7 = runnable.popupWindow;
                            if (popupWindow7 != null) {
                                popupWindow7.setSoftInputMode(16);
                            }
                            PopupWindow popupWindow8 = runnable.popupWindow;
                            if (popupWindow8 != null) {
                                // The dismiss listener receives the holder, the same object the
                                // click listener uses to show the popup and dim the activity.
                                popupWindow8.setOnDismissListener(new DismissListener(3, runnable));
                            }
                            CompatHolder compatHolder = activity.compatHolder;
                            // compatHolder must be non-null; checkNotNullParameter throws a
                            // NullPointerException otherwise, before the value is stored as the
                            // holder's listener.
                            Intrinsics.checkNotNullParameter(compatHolder, "myListener");
                            runnable.listener = compatHolder;
                            return runnable;
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                UploadIconHandler uploadIconHandler = new UploadIconHandler();
                // The handler reaches the activity only through a WeakReference, so it does not
                // keep a finished activity from being collected, and reading activityRef can yield
                // null.
                uploadIconHandler.activityRef = new WeakReference(activity);
                return uploadIconHandler;
            default:
                // Every kind other than 0 and 1 ends here and gets a fresh binding per call. The
                // layout is inflated with the activity's inflater and no parent.
                View inflate2 = activity.getLayoutInflater().inflate(R.layout.info_choose_image_popwin, (ViewGroup) null, false);
                int i5 = R.id.iv_album;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate2, R.id.iv_album);
                if (imageView != null) {
                    i5 = R.id.iv_cloces;
                    ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(inflate2, R.id.iv_cloces);
                    if (imageView2 != null) {
                        i5 = R.id.iv_shot;
                        ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(inflate2, R.id.iv_shot);
                        if (imageView3 != null) {
                            i5 = R.id.rl_container;
                            // rl_container must exist but is not kept in the binding. The six
                            // values passed on are the root, the three images, tv_bg and view_bg.
                            if (((RelativeLayout) com.bumptech.glide.e_2.q(inflate2, R.id.rl_container)) != null) {
                                i5 = R.id.tv_bg;
                                TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate2, R.id.tv_bg);
                                if (textView4 != null) {
                                    i5 = R.id.view_bg;
                                    View findChildViewById = com.bumptech.glide.e_2.q(inflate2, R.id.view_bg);
                                    if (findChildViewById != null) {
                                        return new UploadIconBinding((LinearLayout) inflate2, imageView, imageView2, imageView3, textView4, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }
}
