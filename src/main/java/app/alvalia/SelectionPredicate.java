/*
 * A function object whose result depends on kind, with all three kinds tested against the same
 * selected set. Kind 0 filters map entries of matches, kind 1 formats a number label, and any
 * other kind tests whether a string is in the set.
 */
package app.alvalia;

import app.callbacks.TransformFunction;
import app.check.Intrinsics;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SelectionPredicate implements TransformFunction {
    public final int kind;
    public final Set selected;

    public SelectionPredicate(Set selected, int kind) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object item) {
        // Kind 0 keeps an entry only if its key is not in the set and its match has not started
        // now; failing either condition turns keep false.
        boolean keep = true;
        Set set = this.selected;
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) item;
                Intrinsics.e(entry, "it");
                if (!set.contains(entry.getKey())) {
                    LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                    Object value = entry.getValue();
                    Intrinsics.d(value, "<get-value>(...)");
                    if (LotteryCalc.isStartedNow((AlvaLiaMatch) value)) {
                        keep = false;
                    }
                } else {
                    keep = false;
                }
                return Boolean.valueOf(keep);
            case 1:
                int intValue = ((Integer) item).intValue();
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                // Pads to two digits and appends a check mark when selected: 7 in the set gives
                // "07✓", and 12 not in it gives "12".
                return String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1))
                        .concat(set.contains(Integer.valueOf(intValue)) ? "✓" : "");
            default:
                String text = (String) item;
                Intrinsics.e(text, "it");
                // Returns a Boolean rather than a label, so callers can use this kind as a
                // membership filter.
                return Boolean.valueOf(set.contains(text));
        }
    }
}
