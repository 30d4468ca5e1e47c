/*
 * Value type for one option chosen within a play. It holds the option id, play and option names,
 * odds, trend, a changed flag, the selection time, a selection key and an optional single-allowed
 * flag. The constructor passes five of the strings through Intrinsics.checkParam; trend,
 * selectedAt and singleAllowed are left unchecked. copy builds an altered instance, with a bitmask
 * picking which arguments to replace by the source's values. equals, hashCode and toString all
 * cover the same nine fields in declaration order.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;

public final class SelectedOption {

   public final String optionId;
   public final String playName;
   public final String optionName;
   public final String odds;
   public final String trend;
   public final boolean changed;
   public final String selectedAt;
   public final String selectionKey;
   public final Boolean singleAllowed;

   public SelectedOption(
      String optionId, String playName, String optionName, String odds, String trend, boolean changed, String selectedAt, String selectionKey, Boolean singleAllowed
   ) {
      Intrinsics.checkParam(optionId, "optionId");
      Intrinsics.checkParam(playName, "playName");
      Intrinsics.checkParam(optionName, "optionName");
      Intrinsics.checkParam(odds, "odds");
      Intrinsics.checkParam(selectionKey, "selectionKey");
      this.optionId = optionId;
      this.playName = playName;
      this.optionName = optionName;
      this.odds = odds;
      this.trend = trend;
      this.changed = changed;
      this.selectedAt = selectedAt;
      this.selectionKey = selectionKey;
      this.singleAllowed = singleAllowed;
   }

   // Copy with defaults: each set bit in mask keeps this option's value for that parameter
   public static SelectedOption copy(
      SelectedOption source,
      String optionId,
      String playName,
      String odds,
      String trend,
      boolean changed,
      String selectionKey,
      Boolean singleAllowed,
      int mask
   ) {
      // Bits map to parameters as 1 optionId, 2 playName, 8 odds, 16 trend, 32 changed and 256
      // singleAllowed. For example, mask 9 (1|8) keeps the source's optionId and odds and takes
      // the passed playName, trend, changed and singleAllowed.
      if ((mask & 1) != 0) {
         optionId = source.optionId;
      }

      String newOptionId = optionId;
      if ((mask & 2) != 0) {
         playName = source.playName;
      }

      String newPlayName = playName;
      if ((mask & 8) != 0) {
         odds = source.odds;
      }

      String newOdds = odds;
      if ((mask & 16) != 0) {
         trend = source.trend;
      }

      String newTrend = trend;
      if ((mask & 32) != 0) {
         changed = source.changed;
      }

      boolean newChanged = changed;
      if ((mask & 256) != 0) {
         singleAllowed = source.singleAllowed;
      }

      Boolean newSingleAllowed = singleAllowed;
      // No parameter exists for optionName or selectedAt, so both always come from source.
      // selectionKey always comes from the argument, since no mask bit covers it.
      String optionName = source.optionName;
      String selectedAt = source.selectedAt;
      Intrinsics.checkParam(newOptionId, "optionId");
      Intrinsics.checkParam(newPlayName, "playName");
      Intrinsics.checkParam(optionName, "optionName");
      Intrinsics.checkParam(newOdds, "odds");
      Intrinsics.checkParam(selectionKey, "selectionKey");
      return new SelectedOption(newOptionId, newPlayName, optionName, newOdds, newTrend, newChanged, selectedAt, selectionKey, newSingleAllowed);
   }

   @Override
   public boolean equals(Object other) {
      if (this ==  other) {
         return true;
      } else if (!(other instanceof SelectedOption)) {
         return false;
      } else {
         SelectedOption selected = (SelectedOption) other;
         if (!Intrinsics.isEqual(this.optionId, selected.optionId)) {
            return false;
         } else if (!Intrinsics.isEqual(this.playName, selected.playName)) {
            return false;
         } else if (!Intrinsics.isEqual(this.optionName, selected.optionName)) {
            return false;
         } else if (!Intrinsics.isEqual(this.odds, selected.odds)) {
            return false;
         } else if (!Intrinsics.isEqual(this.trend, selected.trend)) {
            return false;
         } else if (this.changed != selected.changed) {
            return false;
         } else if (!Intrinsics.isEqual(this.selectedAt, selected.selectedAt)) {
            return false;
         } else if (!Intrinsics.isEqual(this.selectionKey, selected.selectionKey)) {
            return false;
         } else {
            return Intrinsics.isEqual(this.singleAllowed, selected.singleAllowed);
         }
      }
   }

   @Override
   public int hashCode() {
      int result;
      // The hash starts from optionId's hash times 31. Each later field is folded in through
      // ViewUtil with the multiplier 31, in the same order equals uses, so objects that are equal
      // here are hashed from identical inputs.
      result = ViewUtil.hashWithString(
                  ViewUtil.hashWithString(
                     ViewUtil.hashWithBoolean(
                        ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.optionId.hashCode() * 31, 31, this.playName), 31, this.optionName), 31, this.odds), 31, this.trend),
                        31,
                        this.changed
                     ),
                     31,
                     this.selectedAt
                  ),
                  31,
                  this.selectionKey
               );
      Boolean singleAllowed = this.singleAllowed;
      int singleAllowedHash;
      // A null singleAllowed contributes 0, so hashCode is never called on null.
      if (singleAllowed == null) {
         singleAllowedHash = 0;
      } else {
         singleAllowedHash = singleAllowed.hashCode();
      }

      return result + singleAllowedHash;
   }

   @Override
   public String toString() {
      // Output is labeled AlvaLiaSelectedOption and lists every field as name=value in declaration
      // order. Null fields appear as "null" through StringBuilder.append.
      StringBuilder builder = new StringBuilder();
      builder.append("AlvaLiaSelectedOption(optionId=");
      builder.append(this.optionId);
      builder.append(", playName=");
      builder.append(this.playName);
      builder.append(", optionName=");
      builder.append(this.optionName);
      builder.append(", odds=");
      builder.append(this.odds);
      builder.append(", trend=");
      builder.append(this.trend);
      builder.append(", changed=");
      builder.append(this.changed);
      builder.append(", selectedAt=");
      builder.append(this.selectedAt);
      builder.append(", selectionKey=");
      builder.append(this.selectionKey);
      builder.append(", singleAllowed=");
      builder.append(this.singleAllowed);
      builder.append(')');
      return builder.toString();
   }
}
