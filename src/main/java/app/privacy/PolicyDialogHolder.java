/*
 * Holds the dialog, its binding and controller that PolicyClickListener reads on each button tap.
 */
package app.privacy;

import app.dispatch.TypedDelegate;

import android.app.Dialog;

import databinding.DialogEmailRegisterBinding;

public final class PolicyDialogHolder {
  public DialogEmailRegisterBinding binding;
  public TypedDelegate controller;
  public Dialog dialog;
}
