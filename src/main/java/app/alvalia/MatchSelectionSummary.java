/*
 * Immutable, value-compared summary of one match's selection: its identifiers, league, teams and
 * how many options are chosen. All seven strings are required non-null at construction, which lets
 * hashCode call matchId.hashCode() directly.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike MatchSelectionGroup it keeps a matchKey next to matchId and carries only a count of
 * selected options, with no option list and no times.
 */
public final class MatchSelectionSummary {
   public final String matchId;
   public final String lotteryTab;
   public final String matchKey;
   public final String matchNo;
   public final String leagueName;
   public final String homeTeam;
   public final String awayTeam;
   /**
    * Taken as given, including zero or negative values, and compared and hashed like the strings.
    */
   public final int selectedCount;

   public MatchSelectionSummary(String matchId, String lotteryTab, String matchKey, String matchNo, String leagueName, String homeTeam, String awayTeam, int selectedCount) {
      Intrinsics.checkNotNullParameter(matchId, "matchId");
      Intrinsics.checkNotNullParameter(lotteryTab, "lotteryTab");
      Intrinsics.checkNotNullParameter(matchKey, "matchKey");
      Intrinsics.checkNotNullParameter(matchNo, "matchNo");
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
      Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
      this.matchId = matchId;
      this.lotteryTab = lotteryTab;
      this.matchKey = matchKey;
      this.matchNo = matchNo;
      this.leagueName = leagueName;
      this.homeTeam = homeTeam;
      this.awayTeam = awayTeam;
      this.selectedCount = selectedCount;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MatchSelectionSummary)) {
         return false;
      }
      MatchSelectionSummary other = (MatchSelectionSummary) o;
      if (!Intrinsics.areEqual(this.matchId, other.matchId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lotteryTab, other.lotteryTab)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.matchKey, other.matchKey)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.matchNo, other.matchNo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.leagueName, other.leagueName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.homeTeam, other.homeTeam)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.awayTeam, other.awayTeam)) {
         return false;
      }
      return this.selectedCount == other.selectedCount;
   }

   @Override
   public int hashCode() {
      // Same chain as MatchSelectionGroup: matchId's hash times 31 seeds ViewUtil.hashWithString
      // for the other six strings in order, and Integer.hashCode of the count, which is the count
      // itself, is added at the end.
      int hash = ViewUtil.hashWithString(this.matchId.hashCode() * 31, 31, this.lotteryTab);
      hash = ViewUtil.hashWithString(hash, 31, this.matchKey);
      hash = ViewUtil.hashWithString(hash, 31, this.matchNo);
      hash = ViewUtil.hashWithString(hash, 31, this.leagueName);
      hash = ViewUtil.hashWithString(hash, 31, this.homeTeam);
      hash = ViewUtil.hashWithString(hash, 31, this.awayTeam);
      return Integer.hashCode(this.selectedCount) + hash;
   }

   @Override
   public String toString() {
      // The text is labelled AlvaLiaMatchSelectionSummary rather than with the class name.
      StringBuilder builder = new StringBuilder("AlvaLiaMatchSelectionSummary(matchId=");
      builder.append(this.matchId);
      builder.append(", lotteryTab=");
      builder.append(this.lotteryTab);
      builder.append(", matchKey=");
      builder.append(this.matchKey);
      builder.append(", matchNo=");
      builder.append(this.matchNo);
      builder.append(", leagueName=");
      builder.append(this.leagueName);
      builder.append(", homeTeam=");
      builder.append(this.homeTeam);
      builder.append(", awayTeam=");
      builder.append(this.awayTeam);
      builder.append(", selectedCount=");
      // The returned string comes from StringFormatter.appendAndBuild, given the builder, the
      // count and the closing parenthesis.
      return StringFormatter.appendAndBuild(builder, this.selectedCount, ")");
   }
}
