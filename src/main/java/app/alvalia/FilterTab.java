/*
 * Parses betting outcome labels for the two handicap plays, 胜平负 and 胜负过关. normalizeHandicap folds
 * label variants into 主胜, 平 or 客胜, and formatHandicapValue pulls out a signed handicap in one
 * canonical form. Both read the label through the shared handicapPattern. pickSingleHandicap
 * reduces a list of labels to the one handicap they share, and describeHandicap builds its display
 * text. For any other play, labels pass through unchanged and no handicap value is produced.
 */
package app.alvalia;

import app.store.DataSourceChecks;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FilterTab {

   // Outcome label followed by an optional signed handicap, optionally wrapped in (full-width) parentheses.
   public static final L5.h handicapPattern = new L5.h("^(主胜|客胜|主负|平局|平|让胜|让平|让负|胜|负)\\s*(?:[（(]\\s*)?([+\\-−]?\\d+(?:\\.\\d+)?)\\s*[）)]?$");

   /**
    * Only 胜负过关 gets the 让球/分 prefix. For example, ("胜平负", "+1") gives "让球 +1", and a null handicap
    * gives "让球 待确认".
    */
   public static String describeHandicap(String play, String handicap) {
      Intrinsics.checkNotNullParameter(play, "play");
      return (play.equals("胜负过关")?"让球/分 ":"让球 ") + (handicap == null?"待确认":handicap);
   }

   /**
    * Labels without a handicap are skipped, and the rest must all agree. ["让胜(+1)", "让平（+1）", "胜"]
    * gives "+1"; a mix of +1 and -1, or no handicap at all, gives null.
    */
   public static String pickSingleHandicap(String play, ArrayList names) {
      Intrinsics.checkNotNullParameter(play, "play");
      ArrayList handicaps = new ArrayList();
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         String handicap = formatHandicapValue(play, (String)iterator.next());
         if(handicap != null) {
            handicaps.add(handicap);
         }
      }

      List distinct = CollectionsKt.distinct(handicaps);
      String result;
      if(distinct.size() == 1) {
         result = (String)distinct.get(0);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Only these two plays go through handicapPattern; every other play is treated as having no
    * handicap.
    */
   public static boolean isHandicapPlay(String play) {
      Intrinsics.checkNotNullParameter(play, "play");
      boolean result;
      if(!play.equals("胜平负") && !play.equals("胜负过关")) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   // Maps an outcome label (with or without handicap) to 主胜, 平 or 客胜; other labels are returned unchanged.
   public static String normalizeHandicap(String play, String name) {
      Intrinsics.checkNotNullParameter(play, "play");
      Intrinsics.checkNotNullParameter(name, "name");
      // For other plays the name is returned untrimmed.
      if(!isHandicapPlay(play)) {
         return name;
      } else {
         CharSequence trimmed = StringsKt.trim(name);
         String text = trimmed.toString();
         L5.f_2 match = handicapPattern.c(text);
         String label;
         if(match != null) {
            label = (String)((L5.e_2)match.a()).get(1);
         } else {
            label = null;
         }

         String outcome;
         // When the pattern does not match, the trimmed name itself goes through the switch. A
         // plain 让胜 therefore still maps to 主胜.
         if(label == null) {
            outcome = StringsKt.trim(name).toString();
         } else {
            outcome = label;
         }

         // Labels for a home loss map to the away win. For example, "让负(-1)" yields label 让负 and
         // returns 客胜.
         switch(outcome) {
         case "平":
         case "平局":
         case "让平":
            return "平";
         case "胜":
         case "主胜":
         case "让胜":
            return "主胜";
         case "负":
         case "主负":
         case "客胜":
         case "让负":
            return "客胜";
         default:
            return outcome;
         }
      }
   }

   // Returns the signed handicap of an outcome label ("+1", "-0.5", "0"), or null if there is none.
   public static String formatHandicapValue(String play, String name) {
      Intrinsics.checkNotNullParameter(play, "play");
      Intrinsics.checkNotNullParameter(name, "name");
      if(!isHandicapPlay(play)) {
         return null;
      } else {
         CharSequence trimmed = StringsKt.trim(name);
         String text = trimmed.toString();
         L5.f_2 match = handicapPattern.c(text);
         if(match == null) {
            return null;
         } else {
            String value = (String)((L5.e_2)match.a()).get(2);
            if(value == null) {
               return null;
            } else {
               // The Unicode minus is swapped for ASCII '-' so the number can be parsed as a
               // BigDecimal.
               BigDecimal parsed = StringsKt.toBigDecimalOrNull(StringsKt.replace(value, '−', '-', false));
               if(parsed == null) {
                  return null;
               } else {
                  BigDecimal normalized;
                  // Every zero, such as "-0" or "0.00", becomes scale-0 zero. It then prints as
                  // "0" with no sign.
                  if(parsed.signum() == 0) {
                     BigInteger zero = BigInteger.ZERO;
                     normalized = new BigDecimal(zero, 0);
                  } else {
                     // "1.50" becomes 1.5, and "10" becomes 1E+1, which toPlainString still prints
                     // as "10".
                     normalized = parsed.stripTrailingZeros();
                  }

                  if(normalized == null) {
                     return null;
                  } else {
                     String sign;
                     // Only positive values get an explicit "+". Negative values already carry "-"
                     // from toPlainString.
                     if(normalized.signum() > 0) {
                        sign = "+";
                     } else {
                        sign = "";
                     }

                     return DataSourceChecks.join2(sign, normalized.toPlainString());
                  }
               }
            }
         }
      }
   }
}
