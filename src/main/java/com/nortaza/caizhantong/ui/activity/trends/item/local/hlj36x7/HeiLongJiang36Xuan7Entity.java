/*
 * Holds one draw of seven numbers with an issue number and time string, and derives trend
 * statistics from the seven balls each time a getter is called. Nothing is cached, so any setB*
 * call changes the next result of every statistic getter. Most statistics compare all 21 unordered
 * pairs of balls or classify each ball; they return strings, with ratio-style results built by
 * ViewUtil.formatIntPair with ":" as separator. The constructor and setTime check time with
 * NullChecks.checkNotNull, while lightList is only stored and handed back.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;
import app.check.NullChecks;

public final class HeiLongJiang36Xuan7Entity extends TrendBaseEntity {
   private int ball1;
   private int ball2;
   private int ball3;
   private int ball4;
   private int ball5;
   private int ball6;
   private int ball7;
   private int no;
   private String time;
   /**
    * Not assigned by the constructor, so it stays null until setLightList is called; getLightList
    * returns the same reference that was set.
    */
   private List<Integer> lightList;

   /**
    * Ball values are stored as given, with no range or ordering check; the statistic getters do
    * not depend on the balls being sorted.
    */
   public HeiLongJiang36Xuan7Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int ball6, int ball7, int no, String time) {
      super();
      NullChecks.checkNotNull(time, "time");
      this.ball1 = ball1;
      this.ball2 = ball2;
      this.ball3 = ball3;
      this.ball4 = ball4;
      this.ball5 = ball5;
      this.ball6 = ball6;
      this.ball7 = ball7;
      this.no = no;
      this.time = time;
   }

   /**
    * Boxes the seven balls into an Integer array, converts it to a primitive array with
    * ArrayUtils.toPrimitiveArray, and returns the result of d_2.countDistinctDifferences on it as
    * a decimal string.
    */
   public final String getAC() {
      return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{this.ball1, this.ball2, this.ball3, this.ball4, this.ball5, this.ball6, this.ball7})));
   }

   public final int getB1() {
      return this.ball1;
   }

   public final int getB2() {
      return this.ball2;
   }

   public final int getB3() {
      return this.ball3;
   }

   public final int getB4() {
      return this.ball4;
   }

   public final int getB5() {
      return this.ball5;
   }

   public final int getB6() {
      return this.ball6;
   }

   public final int getB7() {
      return this.ball7;
   }

   /**
    * Counts equal pairs among all 21 unordered ball pairs (6+5+4+3+2+1), so a value appearing k
    * times adds k*(k-1)/2; for balls 5,5,5,1,2,3,4 the three 5s give 3 and the result is "3", and
    * seven distinct balls give "0".
    */
   public final String getChongHao() {
      int ball1 = this.ball1;
      int ball2 = this.ball2;
      int count;
      // The first comparison seeds count with 0 or 1, and every later pair only increments it.
      if(ball1 == ball2) {
         count = 1;
      } else {
         count = 0;
      }

      int ball3 = this.ball3;
      if(ball1 == ball3) {
         ++count;
      }

      int ball4 = this.ball4;
      if(ball1 == ball4) {
         ++count;
      }

      int ball5 = this.ball5;
      if(ball1 == ball5) {
         ++count;
      }

      int ball6 = this.ball6;
      if(ball1 == ball6) {
         ++count;
      }

      int ball7 = this.ball7;
      if(ball1 == ball7) {
         ++count;
      }

      if(ball2 == ball3) {
         ++count;
      }

      if(ball2 == ball4) {
         ++count;
      }

      if(ball2 == ball5) {
         ++count;
      }

      if(ball2 == ball6) {
         ++count;
      }

      if(ball2 == ball7) {
         ++count;
      }

      if(ball3 == ball4) {
         ++count;
      }

      if(ball3 == ball5) {
         ++count;
      }

      if(ball3 == ball6) {
         ++count;
      }

      if(ball3 == ball7) {
         ++count;
      }

      if(ball4 == ball5) {
         ++count;
      }

      if(ball4 == ball6) {
         ++count;
      }

      if(ball4 == ball7) {
         ++count;
      }

      if(ball5 == ball6) {
         ++count;
      }

      if(ball5 == ball7) {
         ++count;
      }

      if(ball6 == ball7) {
         ++count;
      }

      return String.valueOf(count);
   }

   /**
    * Splits the balls at 18: a value below 18 counts as small, 18 or above as big, so big + small
    * is always 7.
    */
   public final String getDaXiaoBi() {
      int ball1 = this.ball1;
      // Starts as if ball1 were big and swaps to small when it is below 18, which seeds both
      // counters from ball1 without a separate increment.
      int big = 1;
      int small = 0;
      if(ball1 < 18) {
         small = 1;
         big = 0;
      }

      if(this.ball2 < 18) {
         ++small;
      } else {
         ++big;
      }

      if(this.ball3 < 18) {
         ++small;
      } else {
         ++big;
      }

      if(this.ball4 < 18) {
         ++small;
      } else {
         ++big;
      }

      if(this.ball5 < 18) {
         ++small;
      } else {
         ++big;
      }

      if(this.ball6 < 18) {
         ++small;
      } else {
         ++big;
      }

      if(this.ball7 < 18) {
         ++small;
      } else {
         ++big;
      }

      // Big comes first; for balls 3,10,17,18,20,30,36 the small ones are 3,10,17 and the call
      // receives (4, 3).
      return ViewUtil.formatIntPair(big, small, ":");
   }

   /**
    * Plain int sum of the seven balls; for 1 through 7 this returns "28".
    */
   public final String getHeZhi() {
      return String.valueOf(this.ball4 + this.ball2 + this.ball1 + this.ball3 + this.ball5 + this.ball6 + this.ball7);
   }

   /**
    * Uses % 2 == 0 as the even test, so a negative odd value (remainder -1) still counts as odd;
    * odd + even is always 7.
    */
   public final String getJuOuBi() {
      // Seeded as if ball1 were odd and flipped when ball1 is even, mirroring the seeding in
      // getDaXiaoBi.
      int odd = 1;
      int even = 0;
      if(this.ball1 % 2 == 0) {
         even = 1;
         odd = 0;
      }

      if(this.ball2 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      if(this.ball3 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      if(this.ball4 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      if(this.ball5 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      if(this.ball6 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      if(this.ball7 % 2 == 0) {
         ++even;
      } else {
         ++odd;
      }

      // Odd count comes first; for balls 1,2,3,4,5,6,7 the call receives (4, 3).
      return ViewUtil.formatIntPair(odd, even, ":");
   }

   /**
    * Finds the largest absolute difference over all 21 pairs, which equals the largest ball minus
    * the smallest; for 3,10,17,18,20,30,36 the result is "33", and seven equal balls give "0".
    */
   public final String getKuaDu() {
      int balance1;
      int balance2;
      // Both branches leave balance1 equal to |ball1 - ball2|, which is the starting maximum that
      // each later pair is compared against.
      if(Math.abs(this.ball1 - this.ball2) > 0) {
         balance1 = Math.abs(this.ball1 - this.ball2);
      } else {
         balance1 = 0;
      }

      int balance = Math.abs(this.ball1 - this.ball3);
      // Only a strictly larger difference replaces the current maximum; ties leave it unchanged,
      // which does not affect the returned value.
      if(balance > balance1) {
         balance1 = Math.abs(this.ball1 - this.ball3);
      }

      balance2 = Math.abs(this.ball1 - this.ball4);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball1 - this.ball4);
      }

      balance2 = Math.abs(this.ball1 - this.ball5);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball1 - this.ball5);
      }

      balance2 = Math.abs(this.ball1 - this.ball6);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball1 - this.ball6);
      }

      balance2 = Math.abs(this.ball1 - this.ball7);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball1 - this.ball7);
      }

      balance2 = Math.abs(this.ball2 - this.ball3);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball2 - this.ball3);
      }

      balance2 = Math.abs(this.ball2 - this.ball4);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball2 - this.ball4);
      }

      balance2 = Math.abs(this.ball2 - this.ball5);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball2 - this.ball5);
      }

      balance2 = Math.abs(this.ball2 - this.ball6);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball2 - this.ball6);
      }

      balance2 = Math.abs(this.ball2 - this.ball7);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball2 - this.ball7);
      }

      balance2 = Math.abs(this.ball3 - this.ball4);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball3 - this.ball4);
      }

      balance2 = Math.abs(this.ball3 - this.ball5);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball3 - this.ball5);
      }

      balance2 = Math.abs(this.ball3 - this.ball6);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball3 - this.ball6);
      }

      balance2 = Math.abs(this.ball3 - this.ball7);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball3 - this.ball7);
      }

      balance2 = Math.abs(this.ball4 - this.ball5);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball4 - this.ball5);
      }

      balance2 = Math.abs(this.ball4 - this.ball6);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball4 - this.ball6);
      }

      balance2 = Math.abs(this.ball4 - this.ball7);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball4 - this.ball7);
      }

      balance2 = Math.abs(this.ball5 - this.ball6);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball5 - this.ball6);
      }

      balance2 = Math.abs(this.ball5 - this.ball7);
      if(balance2 > balance1) {
         balance1 = Math.abs(this.ball5 - this.ball7);
      }

      if(Math.abs(this.ball6 - this.ball7) > balance1) {
         balance1 = Math.abs(this.ball6 - this.ball7);
      }

      return String.valueOf(balance1);
   }

   /**
    * Counts pairs whose values differ by exactly 1, checked over all 21 pairs regardless of
    * position; for 4,5,6 among otherwise distant balls the pairs 4-5 and 5-6 give "2", and
    * duplicates count separately, so 4,4,5 also gives "2".
    */
   public final String getLianHao() {
      int count;
      if(Math.abs(this.ball1 - this.ball2) == 1) {
         count = 0 + 1;
      } else {
         count = 0;
      }

      if(Math.abs(this.ball1 - this.ball3) == 1) {
         ++count;
      }

      if(Math.abs(this.ball1 - this.ball4) == 1) {
         ++count;
      }

      if(Math.abs(this.ball1 - this.ball5) == 1) {
         ++count;
      }

      if(Math.abs(this.ball1 - this.ball6) == 1) {
         ++count;
      }

      if(Math.abs(this.ball1 - this.ball7) == 1) {
         ++count;
      }

      if(Math.abs(this.ball2 - this.ball3) == 1) {
         ++count;
      }

      if(Math.abs(this.ball2 - this.ball4) == 1) {
         ++count;
      }

      if(Math.abs(this.ball2 - this.ball5) == 1) {
         ++count;
      }

      if(Math.abs(this.ball2 - this.ball6) == 1) {
         ++count;
      }

      if(Math.abs(this.ball2 - this.ball7) == 1) {
         ++count;
      }

      if(Math.abs(this.ball3 - this.ball4) == 1) {
         ++count;
      }

      if(Math.abs(this.ball3 - this.ball5) == 1) {
         ++count;
      }

      if(Math.abs(this.ball3 - this.ball6) == 1) {
         ++count;
      }

      if(Math.abs(this.ball3 - this.ball7) == 1) {
         ++count;
      }

      if(Math.abs(this.ball4 - this.ball5) == 1) {
         ++count;
      }

      if(Math.abs(this.ball4 - this.ball6) == 1) {
         ++count;
      }

      if(Math.abs(this.ball4 - this.ball7) == 1) {
         ++count;
      }

      if(Math.abs(this.ball5 - this.ball6) == 1) {
         ++count;
      }

      if(Math.abs(this.ball5 - this.ball7) == 1) {
         ++count;
      }

      if(Math.abs(this.ball6 - this.ball7) == 1) {
         ++count;
      }

      return String.valueOf(count);
   }

   public final List<Integer> getLightList() {
      return this.lightList;
   }

   public final int getNo() {
      return this.no;
   }

   public final String getTime() {
      return this.time;
   }

   public final void setB1(int ball1) {
      this.ball1 = ball1;
   }

   public final void setB2(int ball2) {
      this.ball2 = ball2;
   }

   public final void setB3(int ball3) {
      this.ball3 = ball3;
   }

   public final void setB4(int ball4) {
      this.ball4 = ball4;
   }

   public final void setB5(int ball5) {
      this.ball5 = ball5;
   }

   public final void setB6(int ball6) {
      this.ball6 = ball6;
   }

   public final void setB7(int ball7) {
      this.ball7 = ball7;
   }

   /**
    * Stores the caller's list reference; the statistic getters never read it.
    */
   public final void setLightList(List<Integer> lightList) {
      this.lightList = lightList;
   }

   public final void setNo(int no) {
      this.no = no;
   }

   /**
    * Passes the new value through the same NullChecks.checkNotNull call as the constructor, with
    * "<set-?>" as the label, before assigning it.
    */
   public final void setTime(String time) {
      NullChecks.checkNotNull(time, "<set-?>");
      this.time = time;
   }
}
