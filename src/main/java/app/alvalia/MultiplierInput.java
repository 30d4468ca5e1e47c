/*
 * Holds the text and the last valid integer of a multiplier being typed, accepting values from 1
 * to 50000. appendDigit and adjustBy both go through setText, which refreshes value only when the
 * text parses into range. So value keeps the last good number while text may hold a transient 0.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;


public final class MultiplierInput {
    public boolean freshInput;
    public Object text;
    public int value;

    /**
     * Only digits 0–9 are accepted. When freshInput is set or the text is "0", the digit replaces
     * the text; otherwise it is appended. Example: "12" plus 3 gives "123", while "50000" plus 1
     * gives six characters and returns false.
     */
    public final boolean appendDigit(int i) {
        String candidate;
        if (0 <= i && i < 10) {
            if (!this.freshInput && !Intrinsics.areEqual((String) this.text, "0")) {
                candidate = ((String) this.text) + i;
            } else {
                candidate = String.valueOf(i);
            }
            if (candidate.length() <= 5) {
                Integer parsed = StringsKt.toIntOrNull(candidate);
                if ((parsed != null ? parsed.intValue() : 0) <= 50000) {
                    this.freshInput = false;
                    setText(candidate);
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final void adjustBy(int i) {
        Integer current = parseValue();
        // Falls back to the last good value when the text does not parse, then clamps to 1–50000.
        // Example: value 1 with text "abc" and i = -5 yields 1.
        int clamped = RangesKt.coerceIn((current != null ? current.intValue() : this.value) + i, 1, 50000);
        if (1 <= clamped && clamped < 50001) {
            // Setting freshInput means the next typed digit starts a new number instead of
            // extending the adjusted one.
            this.freshInput = true;
            setText(String.valueOf(clamped));
        }
    }

    public final Integer parseValue() {
        Integer parsed = StringsKt.toIntOrNull((String) this.text);
        if (parsed != null) {
            int intValue = parsed.intValue();
            if (1 <= intValue && intValue < 50001) {
                return parsed;
            }
        }
        return null;
    }

    public final void setText(String str) {
        this.text = str;
        Integer parsed = parseValue();
        if (parsed != null) {
            this.value = parsed.intValue();
        }
    }

    // c, b and g are AppCompat's action bar fade listener (a library internal) merged into this
    // class; no screen uses a MultiplierInput as that listener.
    public final void c() {
        this.freshInput = true;
    }

    public final void b() {
        throw new UnsupportedOperationException("ActionBarContextView's fade listener is a library internal");
    }

    public final void g() {
        throw new UnsupportedOperationException("ActionBarContextView's fade listener is a library internal");
    }
}
