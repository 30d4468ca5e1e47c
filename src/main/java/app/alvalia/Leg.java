/*
 * Immutable triple tying a MatchSelectionGroup to one SelectedOption and an int index, compared
 * and hashed on all three.
 */
package app.alvalia;

import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/** A pairing of a selection group with one of its options, plus its index. */
public final class Leg {
   public final MatchSelectionGroup group;
   public final SelectedOption option;
   public final int index;

   public Leg(MatchSelectionGroup group, SelectedOption option, int index) {
      // A null group or option throws here through Kotlin's parameter checks, which is why equals
      // and hashCode can call methods on them with no null handling.
      Intrinsics.checkNotNullParameter(group, "group");
      Intrinsics.checkNotNullParameter(option, "option");
      this.group = group;
      this.option = option;
      this.index = index;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Leg)) {
         return false;
      }
      Leg other = (Leg) o;
      if (!Intrinsics.areEqual(this.group, other.group)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.option, other.option)) {
         return false;
      }
      return this.index == other.index;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier chain: for group hash g, option hash o and index 2 the result is
      // (g*31+o)*31+2, with int overflow simply wrapping.
      return (this.group.hashCode() * 31 + this.option.hashCode()) * 31 + Integer.hashCode(this.index);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Leg(group=");
      builder.append(this.group);
      builder.append(", option=");
      builder.append(this.option);
      builder.append(", index=");
      return StringFormatter.appendAndBuild(builder, this.index, ")");
   }
}
