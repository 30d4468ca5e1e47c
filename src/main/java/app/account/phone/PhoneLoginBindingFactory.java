/*
 * Supplies one of three objects for the phone-login screen, picked by the kind fixed at
 * construction: 0 builds a PolicyDialog, 1 a CaptchaDialog, and any other kind inflates the screen
 * and wraps its child views in a PhoneLoginBinding. Each getResult call builds a new object. The
 * binding path checks each required child in turn and throws with the first missing view's
 * resource name rather than return a partial binding.
 */
package app.account.phone;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import captcha.CaptchaDialog;
import databinding.PhoneLoginBinding;
import app.privacy.PolicyDialog;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

public final class PhoneLoginBindingFactory implements ResultSupplier {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PhoneLoginBindingFactory(PhoneLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {

        Activity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int i = PhoneLoginActivity.NONE;
                PolicyDialog policyDialog = new PolicyDialog();
                // buildDialog runs with the activity before the dialog is returned, once per call.
                policyDialog.buildDialog(activity);
                return policyDialog;
            }

            case 1: {
                CaptchaDialog captchaDialog = new CaptchaDialog();
                // create(activity) runs once per call before the dialog is returned.
                captchaDialog.create(activity);
                return captchaDialog;
            }

            default: {
                int i = PhoneLoginActivity.NONE;
                // A null parent and attachToRoot false leave the root detached. The cast to
                // LinearLayout at the return needs the inflated root to be one.
                View inflate = activity.getLayoutInflater().inflate(2131427395, null, false);


                // i2 is reassigned before each lookup, so at the throw it holds the id that came
                // back null. For example, if the second ImageView is missing, i2 is 2131231188.
                int i2 = 2131231069;
                EditText editText = (EditText) e_2.q(inflate, 2131231069);
                if (editText != null) {
                    i2 = 2131231081;
                    EditText editText2 = (EditText) e_2.q(inflate, 2131231081);
                    if (editText2 != null) {
                        i2 = 2131231168;
                        ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                        if (imageView != null) {
                            i2 = 2131231188;
                            ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231188);
                            if (imageView2 != null) {
                                i2 = 2131231243;
                                // The two LinearLayouts and the RelativeLayout are only checked
                                // for presence and are not stored in the binding.
                                if ((LinearLayout) e_2.q(inflate, 2131231243) != null) {
                                    i2 = 2131231287;
                                    if ((LinearLayout) e_2.q(inflate, 2131231287) != null) {
                                        i2 = 2131231537;
                                        if ((RelativeLayout) e_2.q(inflate, 2131231537) != null) {
                                            i2 = 2131231780;
                                            TextView textView = (TextView) e_2.q(inflate, 2131231780);
                                            if (textView != null) {
                                                i2 = 2131231798;
                                                TextView textView2 = (TextView) e_2.q(inflate, 2131231798);
                                                if (textView2 != null) {
                                                    i2 = 2131231864;
                                                    TextView textView3 = (TextView) e_2.q(inflate, 2131231864);
                                                    if (textView3 != null) {
                                                        i2 = 2131231961;
                                                        TextView textView4 = (TextView) e_2.q(inflate, 2131231961);
                                                        if (textView4 != null) {
                                                            i2 = 2131232024;
                                                            View view = e_2.q(inflate, 2131232024);
                                                            if (view != null) {
                                                                // Arguments follow lookup order: two EditTexts, two
                                                                // ImageViews, four TextViews, then the last View.
                                                                return new PhoneLoginBinding((LinearLayout) inflate, editText, editText2, imageView, imageView2, textView, textView2, textView3, textView4, view);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup. getResourceName gives the id's name for the
                // message.
                String resName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
        }


    }
}
