package app.store;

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
      int result = this.text.hashCode();
      result = result * 31 + this.background.hashCode();
      return result * 31 + this.color.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof BadgeTone)) return false;
      BadgeTone tone = (BadgeTone) other;
      if (!D5.k_2.a(this.text, tone.text)) return false;
      if (!D5.k_2.a(this.background, tone.background)) return false;
      return D5.k_2.a(this.color, tone.color);
   }
}
