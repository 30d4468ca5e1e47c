/*
 * Builds the registration screen's UI pieces on demand, with the type choosing which one: 0 gives
 * the policy dialog, 1 the captcha dialog, and any other value inflates the screen layout and
 * binds it. The binding path looks views up one at a time in a fixed order. It keeps the current
 * id in a local, so a single throw at the end can name whichever view was absent. On success it
 * returns a PhoneRegisterBinding holding the inputs, icons, text views and per-field error labels.
 */
package app.account.phone;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import databinding.PhoneRegisterBinding;
import app.privacy.PolicyDialog;
import captcha.CaptchaDialog;
import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

public final class PhoneRegisterViewFactory implements ResultSupplier {
    public final int type;
    public final PhoneRegisterActivity activity;

    public PhoneRegisterViewFactory(final PhoneRegisterActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        Activity phoneRegisterActivity = this.activity;
        PolicyDialog policyDialog = null;

        switch (this.type) {
            case 0:
                int i = PhoneRegisterActivity.NONE;
                policyDialog = new PolicyDialog();
                // buildDialog receives the activity before the dialog is returned, so a caller
                // only ever gets the instance after that call.
                policyDialog.buildDialog(phoneRegisterActivity);
                return policyDialog;
            case 1:
                CaptchaDialog captchaDialog =  new CaptchaDialog();
                // create is given the activity before the captcha dialog is returned, the same
                // order as the policy branch.
                captchaDialog.create(phoneRegisterActivity);
                return captchaDialog;

            default:
                LayoutInflater layoutInflater = phoneRegisterActivity.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the root is not added to
                // any hierarchy here and gets no parent layout params; the caller decides where it
                // goes.
                View view = layoutInflater.inflate(2131427396, null, false);
                // id of the view being looked up, reported if it is missing
                int id = 2131231063;
                // Each lookup result is null-checked before the next one runs, and the first
                // absent view drops out of every if to the throw below. For example, if the first
                // three inputs are found but the fourth is not, id was last set to 2131231080, and
                // the message names that resource.
                EditText editText = (EditText) e_2.q(view, 2131231063);
                if (editText != null) {
                    id = 2131231069;
                    EditText editText2 = (EditText) e_2.q(view, 2131231069);
                    if (editText2 != null) {
                        id = 2131231075;
                        EditText editText3 = (EditText) e_2.q(view, 2131231075);
                        if (editText3 != null) {
                            id = 2131231080;
                            EditText editText4 = (EditText) e_2.q(view, 2131231080);
                            if (editText4 != null) {
                                id = 2131231081;
                                EditText editText5 = (EditText) e_2.q(view, 2131231081);
                                if (editText5 != null) {
                                    id = 2131231168;
                                    ImageView imageView = (ImageView) e_2.q(view, 2131231168);
                                    if (imageView != null) {
                                        id = 2131231188;
                                        ImageView imageView2 = (ImageView) e_2.q(view, 2131231188);
                                        if (imageView2 != null) {
                                            id = 2131231232;
                                            // These five LinearLayouts and the RelativeLayout
                                            // after them are only tested for presence and are not
                                            // passed to the binding. Removing any of them from the
                                            // layout still makes binding throw.
                                            if ((LinearLayout) e_2.q(view, 2131231232) != null) {
                                                id = 2131231243;
                                                if ((LinearLayout) e_2.q(view, 2131231243) != null) {
                                                    id = 2131231256;
                                                    if ((LinearLayout) e_2.q(view, 2131231256) != null) {
                                                        id = 2131231268;
                                                        if ((LinearLayout) e_2.q(view, 2131231268) != null) {
                                                            id = 2131231285;
                                                            if ((LinearLayout) e_2.q(view, 2131231285) != null) {
                                                                id = 2131231537;
                                                                if ((RelativeLayout) e_2.q(view, 2131231537) != null) {
                                                                    id = 2131231780;
                                                                    TextView sendCodeText = (TextView) e_2.q(view, 2131231780);
                                                                    if (sendCodeText != null) {
                                                                        id = 2131231864;
                                                                        TextView textView2 = (TextView) e_2.q(view, 2131231864);
                                                                        if (textView2 != null) {
                                                                            id = 2131231884;
                                                                            TextView textView3 = (TextView) e_2.q(view, 2131231884);
                                                                            if (textView3 != null) {
                                                                                id = 2131231954;
                                                                                TextView usernameError = (TextView) e_2.q(view, 2131231954);
                                                                                if (usernameError != null) {
                                                                                    id = 2131231955;
                                                                                    TextView codeError = (TextView) e_2.q(view, 2131231955);
                                                                                    if (codeError != null) {
                                                                                        id = 2131231957;
                                                                                        TextView inviteCodeError = (TextView) e_2.q(view, 2131231957);
                                                                                        if (inviteCodeError != null) {
                                                                                            id = 2131231958;
                                                                                            TextView passwordError = (TextView) e_2.q(view, 2131231958);
                                                                                            if (passwordError != null) {
                                                                                                id = 2131231959;
                                                                                                TextView phoneError = (TextView) e_2.q(view, 2131231959);
                                                                                                if (phoneError != null) {
                                                                                                    id = 2131232024;
                                                                                                    // The last required view is taken as a plain View,
                                                                                                    // so a view of any type with this id passes the
                                                                                                    // check.
                                                                                                    View dialogTitle = e_2.q(view, 2131232024);
                                                                                                    if (dialogTitle != null) {
                                                                                                        // Reached only when all twenty-two lookups
                                                                                                        // succeeded; the binding gets the root plus sixteen
                                                                                                        // of those views. The root cast needs the inflated
                                                                                                        // layout's top element to be a LinearLayout, or it
                                                                                                        // fails with ClassCastException.
                                                                                                        return new PhoneRegisterBinding((LinearLayout) view, editText, editText2,
                                                                                                                editText3, editText4, editText5, imageView, imageView2,
                                                                                                                sendCodeText, textView2, textView3, usernameError, codeError,
                                                                                                                inviteCodeError, passwordError, phoneError, dialogTitle);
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
                                    }
                                }
                            }
                        }
                    }
                }

                // Format the error message
                String missingId = view.getResources().getResourceName(id);
                // getResourceName turns the numeric id into its package:type/name text for the
                // message. A layout lacking a required view therefore fails here at bind time, not
                // at a later field access.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
