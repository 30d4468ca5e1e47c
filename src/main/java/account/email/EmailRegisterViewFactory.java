/*
 * Builds on demand what the e-mail registration screen needs, with kind choosing what getResult
 * returns: 0 a DialogHolder whose non-cancelable dialog shows an inflated layout, 1 a PolicyDialog
 * built for the activity, any other value the screen's ActivityEmailRegisterBinding. Both layout
 * branches inflate a layout, look up the required children in a fixed order, and either wrap them
 * in a binding or throw a NullPointerException naming the first child whose lookup returned null.
 */
package account.email;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.animation.dispatch.DispatchClickListener;
import app.callbacks.ResultSupplier;
import databinding.ActivityEmailRegisterBinding;
import databinding.DialogEmailRegisterBinding;
import app.dialog.DialogHolder;
import app.privacy.PolicyDialog;
import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;

/**
 * Lazily builds what the e-mail registration screen needs; {@code kind} selects the
 * dialog (0), the policy dialog (1) or the screen's view binding (any other value).
 */
public final class EmailRegisterViewFactory implements ResultSupplier {

    public final int kind;
    public final EmailRegisterActivity activity;

    public EmailRegisterViewFactory(EmailRegisterActivity emailRegisterActivity, int i) {
        this.kind = i;
        this.activity = emailRegisterActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        LinearLayout linearLayout;
        Dialog dialog;
        Activity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = EmailRegisterActivity.NONE;
                // The holder is filled step by step: the dialog right below, the binding once all
                // three text views are found, and the same holder is then handed to the confirm
                // listener.
                DialogHolder dialogHolder = new DialogHolder();
                (dialogHolder.dialog = new Dialog(activity, 2131821811)).requestWindowFeature(1);
                Dialog dialog2 = dialogHolder.dialog;
                if (dialog2 != null) {
                    // With cancelable off, the back key does not dismiss the dialog, so it closes
                    // only when code dismisses it.
                    dialog2.setCancelable(false);
                }
                // Inflated with no parent and not attached, so the layout's own root is what later
                // becomes the dialog's content view.
                View view = LayoutInflater.from(activity).inflate(2131427579, null, false);
                // Holds the id of the view that is looked up next, for the error message.
                int missingId = 2131231733;
                TextView messageText = (TextView) e_2.q(view, 2131231733);
                if (messageText != null) {
                    missingId = 2131231930;
                    TextView confirmText = (TextView) e_2.q(view, 2131231930);
                    if (confirmText != null) {
                        missingId = 2131231960;
                        TextView titleText = (TextView) e_2.q(view, 2131231960);
                        if (titleText != null) {
                            // The inflated root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            dialogHolder.binding = new DialogEmailRegisterBinding((LinearLayout) view, messageText, confirmText, titleText, 0);
                            // Wired after the binding is stored, so the listener receives a holder
                            // whose binding is already set.
                            confirmText.setOnClickListener(new DispatchClickListener(16, dialogHolder));
                            DialogEmailRegisterBinding dialogEmailRegisterBinding = dialogHolder.binding;
                            if (dialogEmailRegisterBinding != null && (linearLayout = dialogEmailRegisterBinding.root) != null && (dialog = dialogHolder.dialog) != null) {
                                dialog.setContentView(linearLayout);
                            }
                            return dialogHolder;
                        }
                    }
                }
                // Reached when any of the three lookups returns null; missingId then holds that
                // view's id, and getResourceName turns it into a readable name of the form
                // package:type/entry for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                PolicyDialog policyDialog = new PolicyDialog();
                policyDialog.buildDialog(activity);
                return policyDialog;
            }
            default: {
                // Uses the activity's own inflater, again with no parent and not attached.
                View view = activity.getLayoutInflater().inflate(2131427398, null, false);
                // Holds the id of the view that is looked up next, for the error message.
                int missingId = 2131231063;
                // Twenty-two lookups follow in a fixed order, each guarded by a null check; the
                // first one that returns null ends the chain and falls through to the exception
                // below.
                EditText firstInput = (EditText) e_2.q(view, 2131231063);
                if (firstInput != null) {
                    missingId = 2131231069;
                    EditText secondInput = (EditText) e_2.q(view, 2131231069);
                    if (secondInput != null) {
                        missingId = 2131231073;
                        EditText thirdInput = (EditText) e_2.q(view, 2131231073);
                        if (thirdInput != null) {
                            missingId = 2131231075;
                            EditText fourthInput = (EditText) e_2.q(view, 2131231075);
                            if (fourthInput != null) {
                                missingId = 2131231080;
                                EditText fifthInput = (EditText) e_2.q(view, 2131231080);
                                if (fifthInput != null) {
                                    missingId = 2131231168;
                                    ImageView firstIcon = (ImageView) e_2.q(view, 2131231168);
                                    if (firstIcon != null) {
                                        missingId = 2131231188;
                                        ImageView secondIcon = (ImageView) e_2.q(view, 2131231188);
                                        if (secondIcon != null) {
                                            missingId = 2131231232;
                                            // Five LinearLayouts and one RelativeLayout are only
                                            // checked for presence: a layout without them fails
                                            // here, but they are not kept and are not part of the
                                            // binding.
                                            if ((LinearLayout) e_2.q(view, 2131231232) != null) {
                                                missingId = 2131231243;
                                                if ((LinearLayout) e_2.q(view, 2131231243) != null) {
                                                    missingId = 2131231256;
                                                    if ((LinearLayout) e_2.q(view, 2131231256) != null) {
                                                        missingId = 2131231268;
                                                        if ((LinearLayout) e_2.q(view, 2131231268) != null) {
                                                            missingId = 2131231285;
                                                            if ((LinearLayout) e_2.q(view, 2131231285) != null) {
                                                                missingId = 2131231537;
                                                                if ((RelativeLayout) e_2.q(view, 2131231537) != null) {
                                                                    missingId = 2131231780;
                                                                    TextView sendCodeText = (TextView) e_2.q(view, 2131231780);
                                                                    if (sendCodeText != null) {
                                                                        missingId = 2131231864;
                                                                        TextView firstLabel = (TextView) e_2.q(view, 2131231864);
                                                                        if (firstLabel != null) {
                                                                            missingId = 2131231884;
                                                                            TextView secondLabel = (TextView) e_2.q(view, 2131231884);
                                                                            if (secondLabel != null) {
                                                                                missingId = 2131231954;
                                                                                TextView accountHint = (TextView) e_2.q(view, 2131231954);
                                                                                if (accountHint != null) {
                                                                                    missingId = 2131231955;
                                                                                    TextView captchaHint = (TextView) e_2.q(view, 2131231955);
                                                                                    if (captchaHint != null) {
                                                                                        missingId = 2131231956;
                                                                                        TextView emailHint = (TextView) e_2.q(view, 2131231956);
                                                                                        if (emailHint != null) {
                                                                                            missingId = 2131231957;
                                                                                            TextView verifyCodeHint = (TextView) e_2.q(view, 2131231957);
                                                                                            if (verifyCodeHint != null) {
                                                                                                missingId = 2131231958;
                                                                                                TextView passwordHint = (TextView) e_2.q(view, 2131231958);
                                                                                                if (passwordHint != null) {
                                                                                                    missingId = 2131232024;
                                                                                                    // The last lookup is taken as a plain View, so any
                                                                                                    // view class with this id is accepted.
                                                                                                    View spacerView = e_2.q(view, 2131232024);
                                                                                                    if (spacerView != null) {
                                                                                                        // The binding receives the root cast to LinearLayout
                                                                                                        // plus sixteen children: five EditTexts, two
                                                                                                        // ImageViews, eight TextViews and the plain view, in
                                                                                                        // the order its constructor expects.
                                                                                                        return new ActivityEmailRegisterBinding((LinearLayout) view, firstInput, secondInput,
                                                                                                                thirdInput, fourthInput, fifthInput, firstIcon, secondIcon,
                                                                                                                sendCodeText, firstLabel, secondLabel, accountHint, captchaHint,
                                                                                                                emailHint, verifyCodeHint, passwordHint, spacerView);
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
                // Example: if the account hint lookup returns null, missingId was set to that
                // hint's id just before it, so the message names that view and no later lookup
                // runs.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
