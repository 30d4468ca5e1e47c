/*
 * Immutable snapshot of one match's selection: match identity and lottery tab, league, match and
 * stop times, teams, update and selection stamps, the chosen options and a single flag. copy
 * builds a new instance by taking each field either from its arguments or, where a mask bit is
 * set, from a source instance. equals, hashCode and toString cover all thirteen fields in
 * declaration order.
 */
package app.alvalia;

import app.account.ViewUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchSelectionGroup {
   public final String matchId;
   public final String lotteryType;
   public final String lotteryTab;
   public final String matchNo;
   public final String leagueName;
   public final String matchTime;
   public final String stopTime;
   public final String homeTeam;
   public final String awayTeam;
   public final String updatedAt;
   /**
    * selectedAt is the only string the constructor accepts as null, although copy rejects a null
    * value for it.
    */
   public final String selectedAt;
   /**
    * The list reference is stored as given, not copied, so later changes to it by the caller show
    * through this instance and its hash.
    */
   public final List selectedOptions;
   public final boolean single;

   /**
    * Every string except selectedAt must be non-null; a null among them makes the Kotlin check
    * throw before any field is assigned.
    */
   public MatchSelectionGroup(String matchId, String lotteryType, String lotteryTab, String matchNo, String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam, String updatedAt, String selectedAt, List selectedOptions, boolean single) {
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
      this.updatedAt = updatedAt;
      this.selectedAt = selectedAt;
      this.selectedOptions = selectedOptions;
      this.single = single;
   }

   /** Copies the source; a set bit in mask keeps the source's value instead of the given one. The match id is always kept. */
   public static MatchSelectionGroup copy(MatchSelectionGroup source, String lotteryType, String lotteryTab, String matchNo, String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam, String updatedAt, String selectedAt, List selectedOptions, boolean single, int mask) {
      String matchId = source.matchId;
      // Bits run from 2 for lotteryType to 1024 for selectedAt, one power of two per field in
      // declaration order; for example mask 2|128 = 130 keeps the source's lotteryType and
      // homeTeam and takes the arguments for everything else.
      if ((mask & 2) != 0) {
         lotteryType = source.lotteryType;
      }

      if ((mask & 4) != 0) {
         lotteryTab = source.lotteryTab;
      }

      if ((mask & 8) != 0) {
         matchNo = source.matchNo;
      }

      if ((mask & 16) != 0) {
         leagueName = source.leagueName;
      }

      if ((mask & 32) != 0) {
         matchTime = source.matchTime;
      }

      if ((mask & 64) != 0) {
         stopTime = source.stopTime;
      }

      if ((mask & 128) != 0) {
         homeTeam = source.homeTeam;
      }

      if ((mask & 256) != 0) {
         awayTeam = source.awayTeam;
      }

      if ((mask & 512) != 0) {
         updatedAt = source.updatedAt;
      }

      if ((mask & 1024) != 0) {
         selectedAt = source.selectedAt;
      }

      // No bit selects the list, so selectedOptions is always the argument, never the source's
      // list; bit 4096 is the one that covers single.
      boolean copiedSingle = (mask & 4096) != 0 ? source.single : single;
      // The checks run after masking, so a null argument passes when its bit pulls the value from
      // the source instead, and selectedAt is checked here even though the constructor allows it
      // to be null.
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
      Intrinsics.checkNotNullParameter(selectedAt, "selectedAt");
      return new MatchSelectionGroup(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime, homeTeam, awayTeam, updatedAt, selectedAt, selectedOptions, copiedSingle);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MatchSelectionGroup)) {
         return false;
      }
      MatchSelectionGroup other = (MatchSelectionGroup) o;
      if (!Intrinsics.areEqual(this.matchId, other.matchId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lotteryType, other.lotteryType)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lotteryTab, other.lotteryTab)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.matchNo, other.matchNo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.leagueName, other.leagueName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.matchTime, other.matchTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.stopTime, other.stopTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.homeTeam, other.homeTeam)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.awayTeam, other.awayTeam)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedAt, other.selectedAt)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedOptions, other.selectedOptions)) {
         return false;
      }
      return this.single == other.single;
   }

   @Override
   public int hashCode() {
      // The hash is seeded with matchId's hash times 31, and each ViewUtil.hashWithString call
      // takes the running hash, the multiplier 31 and the next string, in the same order equals
      // compares them; the options list follows through ViewUtil.hashWithList.
      int hash = ViewUtil.hashWithString(this.matchId.hashCode() * 31, 31, this.lotteryType);
      hash = ViewUtil.hashWithString(hash, 31, this.lotteryTab);
      hash = ViewUtil.hashWithString(hash, 31, this.matchNo);
      hash = ViewUtil.hashWithString(hash, 31, this.leagueName);
      hash = ViewUtil.hashWithString(hash, 31, this.matchTime);
      hash = ViewUtil.hashWithString(hash, 31, this.stopTime);
      hash = ViewUtil.hashWithString(hash, 31, this.homeTeam);
      hash = ViewUtil.hashWithString(hash, 31, this.awayTeam);
      hash = ViewUtil.hashWithString(hash, 31, this.updatedAt);
      hash = ViewUtil.hashWithString(hash, 31, this.selectedAt);
      int listHash = ViewUtil.hashWithList(this.selectedOptions, hash, 31);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag still changes the
      // result although it is added last without a further multiply.
      return Boolean.hashCode(this.single) + listHash;
   }

   @Override
   public String toString() {
      // The text starts with AlvaLiaMatchSelection, not the class name.
      StringBuilder builder = new StringBuilder("AlvaLiaMatchSelection(matchId=");
      builder.append(this.matchId);
      builder.append(", lotteryType=");
      builder.append(this.lotteryType);
      builder.append(", lotteryTab=");
      builder.append(this.lotteryTab);
      builder.append(", matchNo=");
      builder.append(this.matchNo);
      builder.append(", leagueName=");
      builder.append(this.leagueName);
      builder.append(", matchTime=");
      builder.append(this.matchTime);
      builder.append(", stopTime=");
      builder.append(this.stopTime);
      builder.append(", homeTeam=");
      builder.append(this.homeTeam);
      builder.append(", awayTeam=");
      builder.append(this.awayTeam);
      builder.append(", updatedAt=");
      builder.append(this.updatedAt);
      builder.append(", selectedAt=");
      builder.append(this.selectedAt);
      builder.append(", selectedOptions=");
      builder.append(this.selectedOptions);
      builder.append(", single=");
      builder.append(this.single);
      builder.append(")");
      return builder.toString();
   }
}
