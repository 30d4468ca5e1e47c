/*
 * Holds an immutable start and end pair with value equality: two selections are equal when both
 * offsets match.
 */
package app.store;

import app.text.StringFormatter;

public final class TextSelection {
    public final int end;
    public final int start;

    public TextSelection(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection textSelection = (TextSelection) obj;
        return this.start == textSelection.start && this.end == textSelection.end;
    }

    @Override
    public final int hashCode() {
        // This equals 31 * start + end, because Integer.hashCode returns the value itself. For
        // example, start 2 and end 5 give 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Selection(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringFormatter.appendAndBuild(sb, this.end, ")");
    }
}
