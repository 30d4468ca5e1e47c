package app.dialog;

import android.app.Dialog;

import databinding.DialogEmailRegisterBinding;

/** A dialog and the binding of its content, both set by the code that builds it. */
public final class DialogHolder {
    public Dialog dialog;
    public DialogEmailRegisterBinding binding;
}
