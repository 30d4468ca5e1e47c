/*
 * Immutable value holding a bet count, a fold and an amount, with field-by-field equality, a
 * matching hash and a readable text form.
 */
package app.alvalia;

import app.text.TextAppender;

public final class BetSummary {
   public final long betCount;
   public final int fold;
   public final long amount;

   /**
    * Arguments arrive as betCount, amount, fold, which is not the order the fields are declared
    * in.
    */
   public BetSummary(long betCount, long amount, int fold) {
      this.betCount = betCount;
      this.fold = fold;
      this.amount = amount;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof BetSummary)) {
         return false;
      }
      BetSummary other = (BetSummary) o;
      if (this.betCount != other.betCount) {
         return false;
      }
      if (this.fold != other.fold) {
         return false;
      }
      return this.amount == other.amount;
   }

   @Override
   public int hashCode() {
      // The hash starts from betCount, passes fold through TextAppender.hashInt with multiplier 31
      // and adds the amount's hash, so the three fields that equals compares are the ones hashed.
      int hash = Long.hashCode(this.betCount) * 31;
      hash = TextAppender.hashInt(this.fold, hash, 31);
      return Long.hashCode(this.amount) + hash;
   }

   @Override
   public String toString() {
      // The text is labelled AlvaLiaBetSummary rather than with the class name.
      StringBuilder builder = new StringBuilder("AlvaLiaBetSummary(betCount=");
      builder.append(this.betCount);
      builder.append(", fold=");
      builder.append(this.fold);
      builder.append(", amount=");
      builder.append(this.amount);
      builder.append(")");
      return builder.toString();
   }
}
