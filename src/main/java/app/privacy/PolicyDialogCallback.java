/*
 * Receives acceptance when the policy dialog's confirm button is tapped.
 */
package app.privacy;

public interface PolicyDialogCallback {
    void accept();
}
