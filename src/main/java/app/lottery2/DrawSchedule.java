/*
 * Computes lottery draw dates as yyyy-MM-dd strings between a given date and today. getDrawDates
 * picks a schedule by lottery name: daily lotteries get every day in the range, and weekday-based
 * ones go through collectMatchingDates with their draw weekdays. In both cases the list starts at
 * the given date and runs toward today, and reverse is used when the given date lies in the
 * future. hasDrawToday asks getDrawDates for the one-day range of today and checks whether it
 * returned anything.
 */
package app.lottery2;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public abstract class DrawSchedule {
   /**
    * Eight lottery names; each of them is also a case label in getDrawDates.
    */
   public static final String[] lotteryNames;
   public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

   static {
      lotteryNames = new String[]{"大乐透", "双色球", "七星彩", "七乐彩", "排列三", "排列五", "福彩3D", "快乐8"};
   }

   // Adds every date between the two dates (inclusive) that falls on one of the given weekdays;
   // the list runs backwards when the first date is later than the second.
   public static void collectMatchingDates(LocalDate date, LocalDate otherDate, ArrayList<String> list, DayOfWeek... weekDays) {
      LocalDate day;
      // The walk always runs forward from the earlier of the two dates to the later one; direction
      // is restored at the end.
      if (date.isBefore(otherDate)) {
         day = date;
      } else {
         day = otherDate;
      }

      LocalDate last;
      if (date.isBefore(otherDate)) {
         last = otherDate;
      } else {
         last = date;
      }

      // Both ends are inclusive, so equal dates check exactly one day.
      while (!day.isAfter(last)) {
         int i = 0;

         for (int count = weekDays.length; i < count; i++) {
            DayOfWeek weekDay = weekDays[i];
            if (day.getDayOfWeek() == weekDay) {
               String formatted = day.format(DATE_FORMAT);
               // The duplicate check scans the whole list, including entries the caller added
               // before, so a date already present is never added again.
               if (!list.contains(formatted)) {
                  list.add(formatted);
               }
               // Once the day matches one weekday, scanning stops, so a weekday passed twice still
               // adds the day only once.
               break;
            }
         }

         day = day.plusDays(1L);
      }

      // This reverses the whole list, entries the caller added included. For example, with
      // Monday/Wednesday/Saturday, a first date on a Saturday and a second date on the Monday
      // before it collect Monday, Wednesday, Saturday, which this turns into Saturday, Wednesday,
      // Monday.
      if (date.isAfter(otherDate)) {
         reverse(list);
      }
   }

   public static ArrayList<String> getDrawDates(String dateText, String lotteryName) {
      DateTimeFormatter format = DATE_FORMAT;
      // Text not in yyyy-MM-dd form makes LocalDate.parse throw DateTimeParseException.
      LocalDate date = LocalDate.parse(dateText, format);
      // Today comes from the system clock in the default time zone.
      LocalDate today = LocalDate.now();
      ArrayList<String> list = new ArrayList<>();
      // A null name makes this string switch throw NullPointerException; a name with no case label
      // reaches default and yields an empty list.
      switch (lotteryName) {
         // Lotteries drawn every day
         case "广东36选7":
         case "浙江20选5":
         case "黑龙江22选5":
         case "福建22选5":
         case "福建31选7":
         case "黑龙江P62":
         case "广西快乐双彩":
         case "快乐8":
         case "排列三":
         case "排列五":
         case "河北20选5":
         case "河南22选5":
         case "上海天天彩选4":
         case "福彩3D":
         case "广东好彩1":
         case "华东15选5": {
            LocalDate day;
            // This is the same inclusive forward walk as collectMatchingDates, with no weekday
            // filter, so every day between the two dates is listed.
            if (date.isBefore(today)) {
               day = date;
            } else {
               day = today;
            }

            LocalDate last;
            if (date.isBefore(today)) {
               last = today;
            } else {
               last = date;
            }

            while (!day.isAfter(last)) {
               list.add(day.format(format));
               day = day.plusDays(1L);
            }

            // A future date gives today..date ascending, which is reversed so the list starts at
            // the given date like the other branch.
            if (date.isAfter(today)) {
               reverse(list);
            }
            break;
         }
         case "黑龙江36选7":
         case "大乐透":
         case "东方6+1":
            collectMatchingDates(date, today, list, DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY);
            return list;
         case "福建36选7":
            collectMatchingDates(date, today, list, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SATURDAY);
            return list;
         case "黑龙江6+1":
            collectMatchingDates(date, today, list, DayOfWeek.TUESDAY, DayOfWeek.FRIDAY);
            return list;
         case "七乐彩":
         case "河北排列七":
            collectMatchingDates(date, today, list, DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY);
            return list;
         case "七星彩":
         case "海南4+1":
            collectMatchingDates(date, today, list, DayOfWeek.TUESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
            return list;
         case "双色球":
            collectMatchingDates(date, today, list, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SUNDAY);
            return list;
         case "河北排列五":
            collectMatchingDates(date, today, list, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
            return list;
         case "江苏7位数":
            collectMatchingDates(date, today, list, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY);
            return list;
         default:
            break;
      }

      return list;
   }

   /**
    * Builds a reversed copy and then refills the same list object, so callers holding a reference
    * see the new order.
    */
   public static void reverse(ArrayList<String> list) {
      ArrayList<String> reversed = new ArrayList<>();
      for (int i = list.size() - 1; i >= 0; i--) {
         reversed.add(list.get(i));
      }
      list.clear();
      list.addAll(reversed);
   }

   public static boolean hasDrawToday(String lotteryName) {
      DateTimeFormatter format = DATE_FORMAT;
      String today = LocalDate.now().format(format);
      // With today as the date the range is a single day, so the list is non-empty only when today
      // is a draw day for this name; XOR with true negates isEmpty.
      return getDrawDates(today, lotteryName).isEmpty() ^ true;
   }
}
