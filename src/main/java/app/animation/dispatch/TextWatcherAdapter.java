/*
 * Backs two text watchers with one class, chosen by kind. Kind 0 holds a TextInputLayout and its
 * EditText, and its afterTextChanged throws. Kind 1 holds a post editor activity and a callback:
 * onTextChanged records an offset, and afterTextChanged passes that offset to the callback.
 */
package app.animation.dispatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import app.callbacks.TransformFunction;

public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final Object owner;
    public final KeyEvent.Callback target;
    public int lastLength;

    // kind 0
    public TextWatcherAdapter(TextInputLayout owner, EditText target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
        // Kind 0 starts lastLength at the EditText's line count. Kind 1 leaves it at 0 until the
        // first change.
        this.lastLength = target.getLineCount();
    }

    // kind 1
    public TextWatcherAdapter(StorePostEditorActivity owner, TransformFunction callback) {
        this.kind = 1;
        // In kind 1 the fields are swapped: target holds the activity and owner holds the
        // callback.
        this.target = owner;
        this.owner = callback;
    }

    @Override public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;
            default:
                // Records the end offset of the changed range. For example, inserting 2 characters
                // at start 3 stores 5. This value, not the text length, is what afterTextChanged
                // passes on.
                this.lastLength = (start + count);
                break;
        }
    }

    @Override public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("TextInputLayout's own text watcher is a library internal");
            default:
                StorePostEditorActivity activity = (StorePostEditorActivity) target;
                // The callback is skipped while suppressTextWatch is set, but onTextChanged
                // still updates lastLength.
                if (!activity.suppressTextWatch) {
                    ((TransformFunction) this.owner).invoke(lastLength);
                }
                break;
        }
    }
}
