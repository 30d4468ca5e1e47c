/*
 * Two hooks a dialog invokes on cancel and on confirm.
 */
package app.dialog2;

public interface DialogCallback {
    void cancel();
    void confirm();
}
