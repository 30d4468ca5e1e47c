/*
 * Immutable value holding a title, a text and a selected flag, with equals, hashCode and toString
 * all built from these three fields.
 */
package app.lottery2;

import app.account.ViewUtil;
import app.check.Intrinsics;

public final class Item {
   public final String title;
   public final String text;
   public final boolean selected;

   public Item(String title, String text, boolean selected) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");
      this.title = title;
      this.text = text;
      this.selected = selected;
   }

   @Override
   public final boolean equals(Object o) {
      // The same reference counts as equal without looking at fields; otherwise the other object
      // must be an Item whose title, text and flag all match.
      if (this != o) {
         if (!(o instanceof Item)) {
            return false;
         }

         Item other = (Item)o;
         if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
         }

         if (this.selected != other.selected) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes the title hash times 31 with the text and the flag, the same fields equals compares.
      return ViewUtil.hashWithString(this.title.hashCode() * 31, 31, this.text) + Boolean.hashCode(this.selected);
   }

   @Override
   public final String toString() {
      String title = this.title;
      String text = this.text;
      boolean selected = this.selected;
      return "Item(title=" + title + ", text=" + text + ", selected=" + selected + ")";
   }
}
