/*
 * Immutable value holding a response text, its media type and the time it was saved, with equals,
 * hashCode and toString over all three fields.
 */
package app.network;

import app.account.ViewUtil;

import kotlin.jvm.internal.Intrinsics;

/** Cache entry recording the save time, the response text and its media type. */
public final class CacheEntry {

   public final long savedAt;
   public final String text;
   public final String mediaType;

   public CacheEntry(String text, String mediaType, long savedAt) {
      this.savedAt = savedAt;
      this.text = text;
      this.mediaType = mediaType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CacheEntry)) {
         return false;
      } else {
         CacheEntry entry = (CacheEntry)other;
         // The primitive timestamp is compared first, so entries saved at different times are
         // rejected before any string comparison.
         if (savedAt != entry.savedAt) {
            return false;
         } else if (!Intrinsics.areEqual(text, entry.text)) {
            return false;
         } else {
            return Intrinsics.areEqual(mediaType, entry.mediaType);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The timestamp hash is multiplied by 31 and combined with the text, then mediaType's hash
      // is added; mediaType must be non-null here, because hashCode is called on it directly even
      // though equals accepts nulls.
      int partial = ViewUtil.hashWithString(Long.hashCode(savedAt) * 31, 31, text);
      return mediaType.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return "Entry(savedAt=" + savedAt + ", text=" + text + ", mediaType=" + mediaType + ")";
   }
}
