/*
 * Immutable value for one issue: its label, start and end timestamps, end time text, completion
 * flag and match list. It has value-based equals, hashCode and toString over all six fields.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.text.TextAppender;

import java.util.List;

public final class TraditionalIssue {
    public final String issue;
    public final long startAt;
    public final long endAt;
    public final String endTime;
    public final boolean complete;
    public final List matches;

    public TraditionalIssue(String issue, long startAt, long endAt, String endTime, boolean complete, List matches) {
        this.issue = issue;
        this.startAt = startAt;
        this.endAt = endAt;
        this.endTime = endTime;
        this.complete = complete;
        this.matches = matches;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Identical references skip every field check and fall through to return true.
        if (this != other) {
            if (!(other instanceof TraditionalIssue)) {
                return false;
            }
            TraditionalIssue traditionalIssue = (TraditionalIssue) other;
            // issue, endTime and matches are compared by calling equals on this object's fields,
            // so those must be non-null on the receiver; the first differing field ends the check.
            if (!this.issue.equals(traditionalIssue.issue) || this.startAt != traditionalIssue.startAt || this.endAt != traditionalIssue.endAt || !this.endTime.equals(traditionalIssue.endTime) || this.complete != traditionalIssue.complete || !this.matches.equals(traditionalIssue.matches)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built from the inside out. issue's hash times 31 comes first, then startAt,
        // endAt, endTime and complete are folded in with multiplier 31, and matches' hash is added
        // last, so equal issues hash equally.
        return this.matches.hashCode() + ViewUtil.hashWithBoolean(ViewUtil.hashWithString(TextAppender.hashWithLong(this.endAt, TextAppender.hashWithLong(this.startAt, this.issue.hashCode() * 31, 31), 31), 31, this.endTime), 31, this.complete);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraditionalIssue(issue=");
        sb.append(this.issue);
        sb.append(", startAt=");
        sb.append(this.startAt);
        sb.append(", endAt=");
        sb.append(this.endAt);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", complete=");
        sb.append(this.complete);
        sb.append(", matches=");
        sb.append(this.matches);
        sb.append(")");
        return sb.toString();
    }
}
