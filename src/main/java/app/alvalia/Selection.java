/*
 * Value type for one stored selection on a match. It holds its key, match id, lottery type and
 * tab, match number, league, match time, both teams, play, option, odds, update and selection
 * times, and a selection key. The constructor passes fourteen of the fifteen fields through
 * Intrinsics.checkParam; selectedAt is the one left unchecked. equals, hashCode and toString each
 * cover all fifteen fields in declaration order.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;

public final class Selection {

   /**
    * key and selectionKey are separate fields. Both take part in equals and hashCode, so two
    * selections that differ in only one of them are unequal.
    */
   public final String key;
   public final String matchId;
   public final String lotteryType;
   public final String lotteryTab;
   public final String matchNo;
   public final String leagueName;
   public final String matchTime;
   public final String homeTeam;
   public final String awayTeam;
   public final String playName;
   public final String optionName;
   public final String odds;
   /**
    * updatedAt is checked in the constructor, while selectedAt on the next line is not.
    */
   public final String updatedAt;
   public final String selectedAt;
   public final String selectionKey;

   public Selection(
      String key,
      String matchId,
      String lotteryType,
      String lotteryTab,
      String matchNo,
      String leagueName,
      String matchTime,
      String homeTeam,
      String awayTeam,
      String playName,
      String optionName,
      String odds,
      String updatedAt,
      String selectedAt,
      String selectionKey
   ) {
      // All checks run before any field is assigned. If a check throws, it does so before the
      // object holds any state.
      Intrinsics.checkParam(key, "key");
      Intrinsics.checkParam(matchId, "matchId");
      Intrinsics.checkParam(lotteryType, "lotteryType");
      Intrinsics.checkParam(lotteryTab, "lotteryTab");
      Intrinsics.checkParam(matchNo, "matchNo");
      Intrinsics.checkParam(leagueName, "leagueName");
      Intrinsics.checkParam(matchTime, "matchTime");
      Intrinsics.checkParam(homeTeam, "homeTeam");
      Intrinsics.checkParam(awayTeam, "awayTeam");
      Intrinsics.checkParam(playName, "playName");
      Intrinsics.checkParam(optionName, "optionName");
      Intrinsics.checkParam(odds, "odds");
      Intrinsics.checkParam(updatedAt, "updatedAt");
      Intrinsics.checkParam(selectionKey, "selectionKey");
      this.key = key;
      this.matchId = matchId;
      this.lotteryType = lotteryType;
      this.lotteryTab = lotteryTab;
      this.matchNo = matchNo;
      this.leagueName = leagueName;
      this.matchTime = matchTime;
      this.homeTeam = homeTeam;
      this.awayTeam = awayTeam;
      this.playName = playName;
      this.optionName = optionName;
      this.odds = odds;
      this.updatedAt = updatedAt;
      this.selectedAt = selectedAt;
      this.selectionKey = selectionKey;
   }

   @Override
   public boolean equals(Object other) {
      if (this ==  other) {
         return true;
      } else if (!(other instanceof Selection)) {
         return false;
      } else {
         Selection selection = (Selection) other;
         if (!Intrinsics.isEqual(this.key, selection.key)) {
            return false;
         } else if (!Intrinsics.isEqual(this.matchId, selection.matchId)) {
            return false;
         } else if (!Intrinsics.isEqual(this.lotteryType, selection.lotteryType)) {
            return false;
         } else if (!Intrinsics.isEqual(this.lotteryTab, selection.lotteryTab)) {
            return false;
         } else if (!Intrinsics.isEqual(this.matchNo, selection.matchNo)) {
            return false;
         } else if (!Intrinsics.isEqual(this.leagueName, selection.leagueName)) {
            return false;
         } else if (!Intrinsics.isEqual(this.matchTime, selection.matchTime)) {
            return false;
         } else if (!Intrinsics.isEqual(this.homeTeam, selection.homeTeam)) {
            return false;
         } else if (!Intrinsics.isEqual(this.awayTeam, selection.awayTeam)) {
            return false;
         } else if (!Intrinsics.isEqual(this.playName, selection.playName)) {
            return false;
         } else if (!Intrinsics.isEqual(this.optionName, selection.optionName)) {
            return false;
         } else if (!Intrinsics.isEqual(this.odds, selection.odds)) {
            return false;
         } else if (!Intrinsics.isEqual(this.updatedAt, selection.updatedAt)) {
            return false;
         } else if (!Intrinsics.isEqual(this.selectedAt, selection.selectedAt)) {
            return false;
         } else {
            return Intrinsics.isEqual(this.selectionKey, selection.selectionKey);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash starts from key's hash times 31. matchId through selectedAt are folded in with
      // ViewUtil.hashWithString and the multiplier 31, in declaration order. selectionKey's hash
      // is added last without a further multiply. Because the fields match those in equals, equal
      // selections hash from identical inputs.
      int result = ViewUtil.hashWithString(
         ViewUtil.hashWithString(
            ViewUtil.hashWithString(
               ViewUtil.hashWithString(
                  ViewUtil.hashWithString(
                     ViewUtil.hashWithString(
                        ViewUtil.hashWithString(
                           ViewUtil.hashWithString(
                              ViewUtil.hashWithString(
                                 ViewUtil.hashWithString(
                                    ViewUtil.hashWithString(
                                       ViewUtil.hashWithString(
                                          ViewUtil.hashWithString(this.key.hashCode() * 31, 31, this.matchId),
                                          31, this.lotteryType),
                                       31, this.lotteryTab),
                                    31, this.matchNo),
                                 31, this.leagueName),
                              31, this.matchTime),
                           31, this.homeTeam),
                        31, this.awayTeam),
                     31, this.playName),
                  31, this.optionName),
               31, this.odds),
            31, this.updatedAt),
         31, this.selectedAt);
      return this.selectionKey.hashCode() + result;
   }

   @Override
   public String toString() {
      // Builds one line listing every field as name=value in declaration order. Null values, such
      // as a missing selectedAt, print as "null".
      StringBuilder builder = new StringBuilder();
      // The printed label differs from the class name, so log output shows AlvaLiaSelection.
      builder.append("AlvaLiaSelection(key=");
      builder.append(this.key);
      builder.append(", matchId=");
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
      builder.append(", homeTeam=");
      builder.append(this.homeTeam);
      builder.append(", awayTeam=");
      builder.append(this.awayTeam);
      builder.append(", playName=");
      builder.append(this.playName);
      builder.append(", optionName=");
      builder.append(this.optionName);
      builder.append(", odds=");
      builder.append(this.odds);
      builder.append(", updatedAt=");
      builder.append(this.updatedAt);
      builder.append(", selectedAt=");
      builder.append(this.selectedAt);
      builder.append(", selectionKey=");
      builder.append(this.selectionKey);
      builder.append(')');
      return builder.toString();
   }
}
