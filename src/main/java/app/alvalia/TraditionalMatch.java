/*
 * Immutable value for one match: id, position, league, both team names, match time and result. It
 * has value-based equals, hashCode and toString over all seven fields, in that order.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;
import app.text.TextAppender;

public final class TraditionalMatch {
    public final String id;
    public final int position;
    public final String leagueName;
    public final String homeTeam;
    public final String awayTeam;
    public final String matchTime;
    public final String result;

    public TraditionalMatch(String id, int position, String leagueName, String homeTeam, String awayTeam, String matchTime, String result) {
        this.id = id;
        this.position = position;
        this.leagueName = leagueName;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.matchTime = matchTime;
        this.result = result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraditionalMatch)) {
            return false;
        }
        TraditionalMatch traditionalMatch = (TraditionalMatch) other;
        // position is compared as an int and every other field goes through Intrinsics.a; any
        // mismatch short-circuits to false.
        return Intrinsics.a(this.id, traditionalMatch.id) && this.position == traditionalMatch.position && Intrinsics.a(this.leagueName, traditionalMatch.leagueName) && Intrinsics.a(this.homeTeam, traditionalMatch.homeTeam) && Intrinsics.a(this.awayTeam, traditionalMatch.awayTeam) && Intrinsics.a(this.matchTime, traditionalMatch.matchTime) && Intrinsics.a(this.result, traditionalMatch.result);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id.hashCode() and result.hashCode() are called directly, so hashing needs both to be
        // non-null. Position and the four middle strings are folded in with multiplier 31, and
        // result's hash is added at the end.
        return this.result.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithInt(this.position, this.id.hashCode() * 31, 31), 31, this.leagueName), 31, this.homeTeam), 31, this.awayTeam), 31, this.matchTime);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraditionalMatch(id=");
        sb.append(this.id);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", leagueName=");
        sb.append(this.leagueName);
        sb.append(", homeTeam=");
        sb.append(this.homeTeam);
        sb.append(", awayTeam=");
        sb.append(this.awayTeam);
        sb.append(", matchTime=");
        sb.append(this.matchTime);
        sb.append(", result=");
        // TextAppender.appendTail adds the result and the closing parenthesis and produces the
        // returned string, keeping the same name=value format as the other fields.
        return TextAppender.appendTail(sb, this.result, ")");
    }
}
