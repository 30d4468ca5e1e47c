/*
 * Holds one match of a lottery listing and its betting options as an immutable value with
 * field-wise equals, hashCode and toString. The short constructor fills in defaults and hands off
 * to the full one. copy builds a new instance from an existing one, replaces options and sell
 * status as its mask dictates, and always sets stale. LotteryPlays reads lotteryTab, lotteryType
 * and matchId to pick a market list, sellStatus to close markets, and options to fill each market.
 */
package app.alvalia;

import app.check.Intrinsics;
import app.account.ViewUtil;

import java.util.List;

public final class AlvaLiaMatch {
    public final String awayTeam;
    public final String homeTeam;
    public final String leagueName;
    public final String lotteryTab;
    public final String lotteryType;
    public final String matchId;
    public final String matchNo;
    public final String matchTime;
    public final boolean single;
    /**
     * Comma-separated entries that LotteryPlays matches by position to the market order of
     * plansFor. An entry of "0" at a position marks that market as closed, so "1,0,1" closes the
     * second market.
     */
    public final String sellStatus;
    public final String source;
    public final String status;
    public final String stopTime;
    public final boolean oddsChanged;
    /**
     * Every instance that copy returns has this set to true; the short constructor sets it to
     * false.
     */
    public final boolean stale;
    public final String updatedAt;
    /**
     * LotteryPlays casts the elements to LotteryOption and keeps, for each market, only those
     * whose playName matches that market's play.
     */
    public final List options;

    /**
     * Defaults source to "local", sellStatus to "", and both oddsChanged and stale to false. This
     * constructor takes options before single while the full one takes single before options, so
     * the two swap places when forwarded.
     */
    public AlvaLiaMatch(String matchId, String lotteryType, String lotteryTab, String matchNo, String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam, String status, String updatedAt, List options, boolean single) {
        this(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime, homeTeam, awayTeam, status, updatedAt, single, options, "local", "", false, false);
    }

    public AlvaLiaMatch(String matchId, String lotteryType, String lotteryTab, String matchNo, String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam, String status, String updatedAt, boolean single, List options, String source, String sellStatus, boolean oddsChanged, boolean stale) {
        // Ten of the reference parameters pass through checkNotNullParameter; status, options,
        // source and sellStatus are stored without that check.
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(lotteryType, "lotteryType");
        Intrinsics.checkNotNullParameter(lotteryTab, "lotteryTab");
        Intrinsics.checkNotNullParameter(matchNo, "matchNo");
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        Intrinsics.checkNotNullParameter(matchTime, "matchTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.matchId = matchId;
        this.lotteryType = lotteryType;
        this.lotteryTab = lotteryTab;
        this.matchNo = matchNo;
        this.leagueName = leagueName;
        this.matchTime = matchTime;
        this.stopTime = stopTime;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.status = status;
        this.updatedAt = updatedAt;
        this.single = single;
        this.options = options;
        this.source = source;
        this.sellStatus = sellStatus;
        this.oddsChanged = oddsChanged;
        this.stale = stale;
    }

    /** Copies the match marked as stale; mask bit 0x1000 keeps the current options, bit 0x4000 the current sell status. */
    public static AlvaLiaMatch copy(AlvaLiaMatch match, List newOptions, String newSellStatus, int mask) {
        // Every field except options, sellStatus and stale is carried over unchanged. Mask 0x1000
        // keeps match.options but takes newSellStatus; mask 0x5000 keeps both and ignores the two
        // new arguments; mask 0 takes both new values.
        String matchId = match.matchId;
        String lotteryType = match.lotteryType;
        String lotteryTab = match.lotteryTab;
        String matchNo = match.matchNo;
        String leagueName = match.leagueName;
        String matchTime = match.matchTime;
        String stopTime = match.stopTime;
        String homeTeam = match.homeTeam;
        String awayTeam = match.awayTeam;
        String status = match.status;
        String updatedAt = match.updatedAt;
        boolean single = match.single;
        List options;
        if ((mask & 0x1000) != 0) {
            options = match.options;
        } else {
            options = newOptions;
        }
        String source = match.source;
        String sellStatus;
        if ((mask & 0x4000) != 0) {
            sellStatus = match.sellStatus;
        } else {
            sellStatus = newSellStatus;
        }
        boolean oddsChanged = match.oddsChanged;
        // Unlike the constructor, this also runs status, options, source and sellStatus through
        // checkNotNullParameter, so the values picked by the mask get the same checks as the
        // copied fields.
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(lotteryType, "lotteryType");
        Intrinsics.checkNotNullParameter(lotteryTab, "lotteryTab");
        Intrinsics.checkNotNullParameter(matchNo, "matchNo");
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        Intrinsics.checkNotNullParameter(matchTime, "matchTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(sellStatus, "sellStatus");
        // The last argument fixes stale to true, whatever the source match held.
        return new AlvaLiaMatch(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime, homeTeam, awayTeam, status, updatedAt, single, options, source, sellStatus, oddsChanged, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvaLiaMatch)) {
            return false;
        }
        final AlvaLiaMatch sourceLotteryMatch = (AlvaLiaMatch) obj;
        // Compares all seventeen fields, the same set in the same order that hashCode mixes in, so
        // matches that compare equal also hash alike.
        if (Intrinsics.areEqual(this.matchId, sourceLotteryMatch.matchId)
                && Intrinsics.areEqual(lotteryType, sourceLotteryMatch.lotteryType)
                && Intrinsics.areEqual(lotteryTab, sourceLotteryMatch.lotteryTab)
                && Intrinsics.areEqual(matchNo, sourceLotteryMatch.matchNo)
                && Intrinsics.areEqual(leagueName, sourceLotteryMatch.leagueName)
                && Intrinsics.areEqual(matchTime, sourceLotteryMatch.matchTime)
                && Intrinsics.areEqual(stopTime, sourceLotteryMatch.stopTime)
                && Intrinsics.areEqual(homeTeam, sourceLotteryMatch.homeTeam)
                && Intrinsics.areEqual(awayTeam, sourceLotteryMatch.awayTeam)
                && Intrinsics.areEqual(status, sourceLotteryMatch.status)
                && Intrinsics.areEqual(updatedAt, sourceLotteryMatch.updatedAt)
                && single == sourceLotteryMatch.single
                && Intrinsics.areEqual(options, sourceLotteryMatch.options)
                && Intrinsics.areEqual(source, sourceLotteryMatch.source)
                && Intrinsics.areEqual(sellStatus, sourceLotteryMatch.sellStatus)
                && oddsChanged == sourceLotteryMatch.oddsChanged) {
            return stale == sourceLotteryMatch.stale;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them and passes 31 as the multiplier to each
        // ViewUtil helper. matchId is hashed directly, which relies on the constructor's check
        // that it is non-null.
        int hash = ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(matchId.hashCode()
                * 31, 31, lotteryType), 31, lotteryTab), 31, matchNo), 31, leagueName), 31, matchTime), 31, stopTime), 31, homeTeam), 31, awayTeam), 31, status), 31, updatedAt), 31, single);
        int hash2 = ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithList(options, hash, 31), 31, source), 31, sellStatus), 31, oddsChanged);
        // stale is added last without a further multiplier.
        return Boolean.hashCode(stale) + hash2;
    }

    @Override
    public final String toString() {
        String id = matchId;
        String type = lotteryType;
        String tab = lotteryTab;
        final String matchNo = this.matchNo;
        // Lists all seventeen fields in the full constructor's parameter order; options appears
        // through the list's own toString.
        return "AlvaLiaMatch(matchId=" + id + ", lotteryType=" + type + ", lotteryTab=" + tab + ", matchNo=" + matchNo + ", leagueName=" + leagueName + ", matchTime=" + matchTime + ", stopTime=" + stopTime + ", homeTeam=" + homeTeam + ", awayTeam=" + awayTeam + ", status=" + status + ", updatedAt=" + updatedAt + ", single=" + single + ", options=" + options + ", source=" + source + ", sellStatus=" + sellStatus + ", oddsChanged=" + oddsChanged + ", stale=" + stale + ")";
    }
}
