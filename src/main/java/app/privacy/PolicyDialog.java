/*
 * Builds and shows a non-cancelable, untitled consent dialog whose text links to two policy
 * documents. buildDialog must run first: it creates the Dialog, inflates the layout, checks four
 * views and fills binding, then sets the linked text and hooks the confirm and cancel buttons to
 * DialogButtonListener modes 0 and 1. showDialog then shows it and stretches its window across the
 * screen on a transparent background. The caller supplies callback, which the confirm button
 * invokes.
 */
package app.privacy;

import kotlin.text.StringsKt;

import app.util.PolicyLinkSpan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.DialogEmailRegisterBinding;

import com.bumptech.glide.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyDialog {
  public DialogEmailRegisterBinding binding;
  public PolicyDialogCallback callback;
  public Dialog dialog;

  public final void buildDialog(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.dialog = new Dialog(context, 2131821812);
    if (this.dialog != null) {
      Dialog dialog = this.dialog;
      if (dialog != null) {
        // Feature 1 is Window.FEATURE_NO_TITLE and is requested before any content is set.
        dialog.requestWindowFeature(1);
      }
    }
    if (this.dialog != null) {
      Dialog dialog2 = this.dialog;
      if (dialog2 != null) {
        dialog2.setCancelable(false);
      }
    }
    View view = LayoutInflater.from(context).inflate(2131427588, null, false);
    // Id of the view being looked up, reported when it is missing
    int missingId = 2131231733;
    TextView contentView = (TextView) e_2.q(view, 2131231733);
    if (contentView != null) {
      missingId = 2131231763;
      TextView textView2 = (TextView) e_2.q(view, 2131231763);
      if (textView2 != null) {
        missingId = 2131231937;
        TextView textView3 = (TextView) e_2.q(view, 2131231937);
        if (textView3 != null) {
          missingId = 2131231960;
          // This fourth view is only checked for presence and is not passed to the binding.
          if ((TextView) e_2.q(view, 2131231960) != null) {
            this.binding = new DialogEmailRegisterBinding((LinearLayout) view, contentView, textView2, textView3, (byte) 0);
            contentView.setText("为了更好的保障您的隐私权益，请您仔细阅读《星月湾隐私政策》和《星月湾用户协议》");
            SpannableString spannableString = new SpannableString("为了更好的保障您的隐私权益，请您仔细阅读《星月湾隐私政策》和《星月湾用户协议》");
            String text = "为了更好的保障您的隐私权益，请您仔细阅读《星月湾隐私政策》和《星月湾用户协议》";
            String userAgreement = "《星月湾用户协议》";
            // The link texts are found in the constant text, so both indexes are valid: the
            // privacy policy span covers 20 to 29 and the user agreement 30 to 39, each 9 chars
            // long.
            int firstIndex = StringsKt.indexOf((CharSequence) text, userAgreement, 0, false);
            // PolicyLinkSpan gets type 3 for the user agreement and type 2 for the privacy policy,
            // and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new PolicyLinkSpan(context, 3), firstIndex, firstIndex + userAgreement.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131035092, null)), firstIndex, firstIndex + userAgreement.length(), 33);
            int firstIndex2 = StringsKt.indexOf((CharSequence) text, "《星月湾隐私政策》", 0, false);
            spannableString.setSpan(new PolicyLinkSpan(context, 2), firstIndex2, "《星月湾隐私政策》".length() + firstIndex2, 33);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131035092, null)), firstIndex2, firstIndex2 + "《星月湾隐私政策》".length(), 33);
            contentView.setText(spannableString);
            // Without LinkMovementMethod the link spans would not react to taps, and highlight
            // color 0 removes the tap highlight.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(0);
            DialogEmailRegisterBinding dialogEmailRegisterBinding2 = this.binding;
            if (dialogEmailRegisterBinding2 != null) {
              dialogEmailRegisterBinding2.confirmButton.setOnClickListener(new DialogButtonListener(this, 0));
            }
            DialogEmailRegisterBinding dialogEmailRegisterBinding3 = this.binding;
            if (dialogEmailRegisterBinding3 != null) {
              // Cancel uses mode 1, so it closes the dialog without calling the callback.
              dialogEmailRegisterBinding3.cancelButton.setOnClickListener(new DialogButtonListener(this, 1));
            }
            DialogEmailRegisterBinding dialogEmailRegisterBinding4 = this.binding;
            if (dialogEmailRegisterBinding4 != null) {
              LinearLayout linearLayout = dialogEmailRegisterBinding4.root;
              if (linearLayout != null) {
                Dialog dialog3 = this.dialog;
                if (dialog3 != null) {
                  // The content view is set only when the binding was made, which reaching this
                  // point guarantees.
                  dialog3.setContentView(linearLayout);
                }
              }
            }
            return;
          }
        }
      }
    }
    // Reached only when a lookup returned null; the resource name of missingId goes into the
    // exception.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void showDialog() {
    boolean hasDialog;
    if (this.dialog != null) {
      Dialog dialog = this.dialog;
      if (dialog != null) {
        // Calling this before buildDialog finds no dialog and returns without doing anything.
        dialog.show();
      }
    }
    Window window = null;
    if (this.dialog != null) {
      Dialog dialog2 = this.dialog;
      if (dialog2 != null) {
        window = dialog2.getWindow();
      }
      hasDialog = true;
    } else {
      hasDialog = false;
    }
    if (!hasDialog || window == null) {
      return;
    }
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, applied after show so the window
    // exists.
    attributes.width = -1;
    attributes.height = -2;
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setAttributes(attributes);
  }
}
