/*
 * Immutable record of one bet line, with value equality and hashing over its id, legs, multiplier,
 * amount and nullable bonus.
 */
package app.alvalia;

import app.text.TextAppender;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** A bet line: its legs, multiplier, amount and optional bonus in fen. */
public final class Line {
   public final String id;
   /**
    * Declared as Object though the constructor takes a List; equals and hashCode call methods on
    * it without a null guard, so legs must be non-null for them to work.
    */
   public final Object legs;
   public final int multiplier;
   public final long amountFen;
   /**
    * Null means no bonus; equals compares it through Intrinsics.areEqual and hashCode counts a
    * null bonus as 0.
    */
   public final Long bonusFen;

   public Line(String id, List legs, int multiplier, long amountFen, Long bonusFen) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.legs = legs;
      this.multiplier = multiplier;
      this.amountFen = amountFen;
      this.bonusFen = bonusFen;
   }

   @Override
   public boolean equals(Object object) {
      // The same instance is equal at once; otherwise all five fields must match, with id and
      // bonusFen compared null-safely so two lines with no bonus still compare equal.
      if (this != object) {
         if (object instanceof Line) {
            String id = ((Line) object).id;
            if (Intrinsics.areEqual(this.id, id) && legs.equals(((Line) object).legs) && this.multiplier == ((Line) object).multiplier && this.amountFen == ((Line) object).amountFen && Intrinsics.areEqual(this.bonusFen, ((Line) object).bonusFen)) {
               return true;
            }
         }
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int hash = this.id.hashCode() * 31;
      hash = (this.legs.hashCode() + hash) * 31;
      hash = TextAppender.hashInt(this.multiplier, hash, 31);
      hash = TextAppender.hashLong(this.amountFen, hash, 31);
      Long bonusFen = this.bonusFen;
      return hash + (bonusFen == null ? 0 : bonusFen.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Line(id=");
      sb.append(this.id);
      sb.append(", legs=");
      sb.append(this.legs);
      sb.append(", multiplier=");
      sb.append(this.multiplier);
      sb.append(", amountFen=");
      sb.append(this.amountFen);
      sb.append(", bonusFen=");
      return sb.append(this.bonusFen).append(")").toString();
   }

}
