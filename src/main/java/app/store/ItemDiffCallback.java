/*
 * Gives DiffUtil the sizes of an old and a new list and the two comparisons it calls for each pair
 * of positions. From these it works out moves, inserts, removals and changes. Both size methods
 * return the same result for every kind.
 */
package app.store;

import androidx.recyclerview.widget.DiffUtil;

import app.alvalia.DayHeader;
import app.alvalia.EmptyItem;
import app.alvalia.ListItem;
import app.alvalia.LotteryCalc;
import app.alvalia.MatchItem;
import app.alvalia.MatchListItem;
import app.alvalia.TopHeaderState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares an old and a new item list by position. With kind 0, method a always returns true and b
 * passes both items to Intrinsics.areEqual. Any other kind compares ListItem entries by type.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
   /**
    * With any kind other than 0, every element of both lists is cast to ListItem. A list that
    * holds anything else throws ClassCastException during the diff.
    */
   public final int kind;
   public final List oldItems;
   public final ArrayList newItems;

   public ItemDiffCallback(List oldItems, ArrayList newItems, int kind) {
      this.kind = kind;
      this.oldItems = oldItems;
      this.newItems = newItems;
   }

   /**
    * Two MatchItems match only when their match objects are equal, their playName values pass
    * Intrinsics.areEqual and their selectedOptionKeys are equal. Any other pair of items is passed whole to
    * Intrinsics.areEqual.
    */
   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      switch (this.kind) {
         default:
            ListItem old = (ListItem)this.oldItems.get(oldItemPosition);
            ListItem n = (ListItem)this.newItems.get(newItemPosition);
            boolean same;
            if (old instanceof MatchItem && n instanceof MatchItem) {
               boolean sameMatch = ((MatchItem)old).item.match.equals(((MatchItem)n).item.match);
               boolean result;
               if (sameMatch) {
                  MatchListItem oldEntry = ((MatchItem)old).item;
                  MatchListItem newEntry = ((MatchItem)n).item;
                  // For example, the same match with a different playName or a different
                  // selectedOptionKeys set counts as changed, so DiffUtil reports that row as
                  // changed.
                  if (Intrinsics.areEqual(oldEntry.playName, newEntry.playName) && oldEntry.selectedOptionKeys.equals(newEntry.selectedOptionKeys)) {
                     result = true;
                     return result;
                  }
               }

               result = false;
               return result;
            } else {
               same = Intrinsics.areEqual(old, n);
            }

            return same;
         // Kind 0 never reports a content change, so a pair that areItemsTheSame accepts is
         // treated as unchanged.
         case 0:
            return true;
      }
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      switch (this.kind) {
         case 0:
            return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
         default: {
            ListItem oldListItem = (ListItem)this.oldItems.get(oldItemPosition);
            ListItem newListItem = (ListItem)this.newItems.get(newItemPosition);
            boolean same;
            // For non-zero kinds, any two TopHeaderState items are the same row. DayHeaders match
            // by dayKey, MatchItems by LotteryCalc.matchKey of their match, and any two EmptyItems
            // match. Mixed or other pairs differ.
            if (oldListItem instanceof TopHeaderState && newListItem instanceof TopHeaderState) {
               same = true;
               return same;
            }

            if (oldListItem instanceof DayHeader && newListItem instanceof DayHeader) {
               same = ((DayHeader)oldListItem).dayKey.equals(((DayHeader)newListItem).dayKey);
               return same;
            }

            if (oldListItem instanceof MatchItem && newListItem instanceof MatchItem) {
               LotteryCalc calc = LotteryCalc.INSTANCE;
               // Keying on matchKey keeps a MatchItem with changed options as the same row.
               // areContentsTheSame then decides whether it is reported as changed, rather than
               // removed and inserted again.
               same = Intrinsics.areEqual(calc.matchKey(((MatchItem)oldListItem).item.match), calc.matchKey(((MatchItem)newListItem).item.match));
               return same;
            }

            if (!(oldListItem instanceof EmptyItem) || !(newListItem instanceof EmptyItem)) {
               same = false;
               return same;
            }

            return true;
         }
      }
   }

   @Override
   public int getOldListSize() {
      switch (this.kind) {
         default:
            return this.oldItems.size();
         case 0:
            return this.oldItems.size();
      }
   }

   @Override
   public int getNewListSize() {
      switch (this.kind) {
         default:
            return this.newItems.size();
         case 0:
            return this.newItems.size();
      }
   }
}
