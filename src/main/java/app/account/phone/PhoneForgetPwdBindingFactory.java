/*
 * Supplies, on demand, one of two objects for the forgot-password screen, picked by the kind fixed
 * at construction. Kind 0 builds a CaptchaDialog tied to the activity. Any other kind inflates the
 * screen layout and wraps its child views in a PhoneForgetPwdBinding. Each getResult call builds a
 * fresh object, and nothing is cached here. The binding path checks every required child in turn
 * and throws if one is absent, so it never returns a partly filled binding.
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
import databinding.PhoneForgetPwdBinding;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

public final class PhoneForgetPwdBindingFactory implements ResultSupplier {
    public final PhoneForgetPwdActivity activity;
    /**
     * Selects the branch in getResult: 0 for the captcha dialog, any other value for the view
     * binding.
     */
    public final int kind;

    public PhoneForgetPwdBindingFactory(PhoneForgetPwdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {

        // Widened to Activity, since both branches use it only for create and getLayoutInflater.
        Activity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int i = PhoneForgetPwdActivity.NONE;
                CaptchaDialog captchaDialog = new CaptchaDialog();
                // create(activity) runs here, once per getResult call, before the dialog is handed
                // back.
                captchaDialog.create(activity);
                return captchaDialog;
            }
            default: {
                int i = PhoneForgetPwdActivity.NONE;
                // A null parent and attachToRoot false leave the root detached. The root becomes
                // the binding's root, so it must be a LinearLayout or the cast at the return
                // fails.
                View inflate = activity.getLayoutInflater().inflate(2131427375, null, false);

                // i2 is set to each id just before that id is looked up, so a null result falls
                // through to the throw with the id of the first missing view. For example, if the
                // first EditText is found but the second is null, i2 is still 2131231080 at the
                // throw.
                int i2 = 2131231069;
                EditText editText = (EditText) e_2.q(inflate, 2131231069);
                if (editText != null) {
                    i2 = 2131231080;
                    EditText editText2 = (EditText) e_2.q(inflate, 2131231080);
                    if (editText2 != null) {
                        i2 = 2131231081;
                        EditText editText3 = (EditText) e_2.q(inflate, 2131231081);
                        if (editText3 != null) {
                            i2 = 2131231084;
                            EditText editText4 = (EditText) e_2.q(inflate, 2131231084);
                            if (editText4 != null) {
                                i2 = 2131231168;
                                ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                                if (imageView != null) {
                                    i2 = 2131231243;
                                    // These four LinearLayouts and the RelativeLayout below are
                                    // only checked for presence; they are not passed to the
                                    // binding.
                                    if ((LinearLayout) e_2.q(inflate, 2131231243) != null) {
                                        i2 = 2131231256;
                                        if ((LinearLayout) e_2.q(inflate, 2131231256) != null) {
                                            i2 = 2131231285;
                                            if ((LinearLayout) e_2.q(inflate, 2131231285) != null) {
                                                i2 = 2131231297;
                                                if ((LinearLayout) e_2.q(inflate, 2131231297) != null) {
                                                    i2 = 2131231537;
                                                    if ((RelativeLayout) e_2.q(inflate, 2131231537) != null) {
                                                        i2 = 2131231780;
                                                        TextView textView = (TextView) e_2.q(inflate, 2131231780);
                                                        if (textView != null) {
                                                            i2 = 2131231930;
                                                            TextView textView2 = (TextView) e_2.q(inflate, 2131231930);
                                                            if (textView2 != null) {
                                                                i2 = 2131231955;
                                                                TextView textView3 = (TextView) e_2.q(inflate, 2131231955);
                                                                if (textView3 != null) {
                                                                    i2 = 2131231958;
                                                                    TextView textView4 = (TextView) e_2.q(inflate, 2131231958);
                                                                    if (textView4 != null) {
                                                                        i2 = 2131231959;
                                                                        TextView textView5 = (TextView) e_2.q(inflate, 2131231959);
                                                                        if (textView5 != null) {
                                                                            i2 = 2131232024;
                                                                            // The last required child is kept as a plain View,
                                                                            // with no cast.
                                                                            View view = e_2.q(inflate, 2131232024);
                                                                            if (view != null) {
                                                                                // Arguments follow lookup order: four EditTexts, the
                                                                                // ImageView, five TextViews, then the last View.
                                                                                return new PhoneForgetPwdBinding((LinearLayout) inflate, editText, editText2, editText3, editText4, imageView, textView, textView2, textView3, textView4, textView5, view);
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
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric id
                // into its resource name for the message.
                String resName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
        }


    }
}
