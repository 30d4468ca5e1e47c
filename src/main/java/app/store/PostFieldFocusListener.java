/*
 * Keeps a post editor's text field in step with the editor's focus state. It shows the cursor only
 * while the field is focused, records the field's selection under its tag, and starts the pull
 * lock on gaining focus. Selection and lock work is skipped while the editor is restoring history
 * or suppressing text watching.
 */
package app.store;

import android.view.View;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostFieldFocusListener implements View.OnFocusChangeListener {
    public final EditText field;
    public final StorePostEditorActivity activity;

    public PostFieldFocusListener(EditText field, StorePostEditorActivity activity) {
        this.field = field;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = StorePostEditorActivity.$stable;
        // Cursor visibility is updated even while restoring or suppressing.
        this.field.setCursorVisible(hasFocus);
        if (!this.activity.restoringHistory && !this.activity.suppressTextWatch) {
            if (!hasFocus) {
                // On focus loss the selection is stored only if this field's block is still the
                // focused one. The field's tag must be non-null here and below, or toString
                // throws.
                if (Intrinsics.areEqual(this.activity.focusedBlockKey, this.field.getTag().toString())) {
                    this.activity.rememberSelection(this.field, this.field.getTag().toString());
                }
            } else {
                this.activity.rememberSelection(this.field, this.field.getTag().toString());
                // The pull lock starts once, on the first gain of focus.
                if (!this.activity.pullLockActive) {
                    this.activity.beginPullLock();
                }
            }
        }
    }
}
