/*
 * Moves keyboard focus and a text selection into one field of a StorePostEditorActivity. The field
 * is found in the activity's textViews map by key. If the key is absent, the last entry in
 * iteration order is used, and if the map is empty nothing happens. The requested selection is
 * clamped to the field's text, the activity's suppressTextWatch flag is raised around the focus
 * change, and the selection is recorded through rememberSelection. When scroll is set,
 * beginPullLock is called and two runnables are posted to the field.
 */
package app.store;

import android.widget.EditText;

import app.check.Intrinsics;
import app.math.LotteryHelpers;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FocusFieldRunnable implements Runnable {
    public final StorePostEditorActivity activity;
    public final boolean animate;
    /**
     * Requested end offset, clamped at run time to lie between the clamped start and the text
     * length.
     */
    public final int selectionEnd;
    /**
     * Requested start offset, clamped at run time to the range 0 to the text length.
     */
    public final int selectionStart;
    /**
     * When false, run() stops after focusing and does not touch beginPullLock or post any
     * runnables.
     */
    public final boolean scroll;
    public final String fieldKey;

    public FocusFieldRunnable(StorePostEditorActivity storePostEditorActivity, int selectionStart, int selectionEnd, boolean scroll, String fieldKey, boolean animate) {
        this.activity = storePostEditorActivity;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.scroll = scroll;
        this.fieldKey = fieldKey;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object match;
        Object last;
        StorePostEditorActivity storePostEditorActivity = this.activity;
        // Linear scan over the entries, where the first key equal to fieldKey wins.
        Set entrySet = storePostEditorActivity.textViews.entrySet();
        Iterator iterator = entrySet.iterator();
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (Intrinsics.areEqual(((Map.Entry) match).getKey(), this.fieldKey)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        // Fall back to the last field when the key is not found
        if (entry == null) {
            Iterable iterable = entrySet;
            // The List branch only helps when the entry set really is a List. Otherwise the
            // iterator is walked to its final element.
            if (iterable instanceof List) {
                List list = (List) iterable;
                entry = list.isEmpty() ? null : (Map.Entry) list.get(list.size() - 1);
            } else {
                Iterator fallbackIterator = iterable.iterator();
                if (fallbackIterator.hasNext()) {
                    last = fallbackIterator.next();
                    while (fallbackIterator.hasNext()) {
                        last = fallbackIterator.next();
                    }
                } else {
                    last = null;
                }
                entry = (Map.Entry) last;
            }
            // Reached only when the map has no entries at all.
            if (entry == null) {
                return;
            }
        }
        EditText editText = (EditText) entry.getValue();
        // Example: with text of length 10, a start of 15 becomes 10. An end of 3 is then coerced
        // into 10..10 and also becomes 10, so the selection is never reversed.
        int selectionStart = LotteryHelpers.coerceInIntRange(this.selectionStart, 0, editText.getText().length());
        int selectionEnd = LotteryHelpers.coerceInIntRange(this.selectionEnd, selectionStart, editText.getText().length());
        // The flag is true only around requestFocus and setSelection, so the activity's focus
        // handling can tell this change apart. The selection is then remembered explicitly.
        storePostEditorActivity.suppressTextWatch = true;
        editText.requestFocus();
        editText.setSelection(selectionStart, selectionEnd);
        editText.setCursorVisible(true);
        storePostEditorActivity.suppressTextWatch = false;
        // Recorded after the flag is lowered, using the key of the entry actually focused, which
        // may be the fallback rather than fieldKey.
        storePostEditorActivity.rememberSelection(editText, (String) entry.getKey());
        if (this.scroll) {
            storePostEditorActivity.beginPullLock();
            // Both runnables go into the view's message queue in posting order, after the current
            // pass. The animate flag reaches only DelayedEditorFocusRunnable.
            editText.post(new DelayedEditorFocusRunnable(storePostEditorActivity, this.animate, editText));
            editText.post(new TaskRunnable(storePostEditorActivity, 2, editText));
        }
    }
}
