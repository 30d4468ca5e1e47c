/*
 * Handles the two buttons of a holder-backed policy dialog for the start screen. Mode 0 closes the
 * dialog and, if a controller is set, saves the consent record in the ConsentManager preferences,
 * uploads pending ReliabilityMonitor events, runs the application's SDK init, applies consent and
 * tells StartActivity that privacy was accepted. Any other mode closes the dialog and finishes
 * every activity in the start screen's task, so declining exits the app.
 */
package app.privacy;

import app.dispatch.TypedDelegate;

import app.util.ConsentManager;
import app.util.ReliabilityMonitor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.base.SdkInitializer;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;

public final class PolicyClickListener implements View.OnClickListener {
  public final int mode;
  public final PolicyDialogHolder holder;

  public PolicyClickListener(PolicyDialogHolder policyDialogHolder, int mode) {
    this.mode = mode;
    this.holder = policyDialogHolder;
  }

  @Override
  public final void onClick(View view) {
    PolicyDialogHolder dialog = this.holder;
    switch (this.mode) {
      case 0:
        {
          Dialog shownDialog = dialog.dialog;
          // The dialog is cancelled before anything else, so it is gone even when no controller is
          // attached.
          if (shownDialog != null && shownDialog.isShowing()) {
            Dialog cancelDialog = dialog.dialog;
            if (cancelDialog != null) {
              cancelDialog.cancel();
            }
          }
          TypedDelegate controller = dialog.controller;
          // The controller's delegate is cast to StartActivity, so it must hold one.
          if (controller != null) {
            // Record the consent, then start the services and continue
            ((SharedPreferences) ConsentManager.preferences.getValue()).edit()
                .putString("required_version", "2026-11-06-push-only-v6")
                .putLong("accepted_at", System.currentTimeMillis())
                .putBoolean("analytics_enabled", false).apply();
            // Pending events go up only after the consent record has been written with
            // analytics_enabled false.
            ReliabilityMonitor.instance.uploadPendingEvents();
            SdkInitializer companion = BaseApplication.Companion;
            companion.init();
            companion.init();
            // Consent is applied after the SDK init calls, and the activity is told last.
            ConsentManager.applyConsent();
            ((StartActivity) controller.delegate).onPrivacyAccepted();
          }
          return;
        }
      default:
        {
          Dialog shownDialog = dialog.dialog;
          if (shownDialog != null && shownDialog.isShowing()) {
            Dialog cancelDialog = dialog.dialog;
            if (cancelDialog != null) {
              cancelDialog.cancel();
            }
          }
          TypedDelegate controller = dialog.controller;
          // finishAffinity closes this activity and the ones beneath it in the same task.
          if (controller != null) {
            ((StartActivity) controller.delegate).finishAffinity();
          }
          return;
        }
    }
  }
}
