/*
 * Immutable value holding a badge's text, background and text colour; equals and hashCode compare
 * all three fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

/** Text, background and text colour of a badge. */
public final class BadgeTone {
   public final String background;
   public final String color;
   public final String text;

   public BadgeTone(String text, String background, String color) {
      this.text = text;
      this.background = background;
      this.color = color;
   }

   @Override
   public final String toString() {
      return "BadgeTone(text="
         + this.text
         + ", bg="
         + this.background
         + ", color="
         + this.color
         + ")";
   }

   @Override
   public final int hashCode() {
      // The fields are combined in text, background, color order with the multiplier 31. Calling
      // hashCode on a null field throws here, while equals accepts nulls through
      // Intrinsics.areEqual.
      int result = this.text.hashCode();
      result = result * 31 + this.background.hashCode();
      return result * 31 + this.color.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof BadgeTone)) return false;
      BadgeTone tone = (BadgeTone) other;
      if (!Intrinsics.areEqual(this.text, tone.text)) return false;
      if (!Intrinsics.areEqual(this.background, tone.background)) return false;
      return Intrinsics.areEqual(this.color, tone.color);
   }
}
