/*
 * Holds one draw of five ball values with its issue number and time, plus an optional lightList,
 * and turns the balls into the text statistics shown in a trend row. Each derived getter reads the
 * current b1–b5 fields and returns a String, so a setter call changes what later getters report.
 * The counting getters check all ten unordered pairs of balls, not only neighbouring positions.
 * The ratio getters pass two counts to ViewUtil.formatIntPair with ":" as the separator.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class ZheJiang20Xuan5Entity extends TrendBaseEntity {
   /**
    * Not set by the constructor; stays null until setLightList is called.
    */
   private List<Integer> lightList;
   private int b1;
   private int b2;
   private int b3;
   private int b4;
   private int b5;
   private int no;
   private String time;

   public ZheJiang20Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
      super();
      this.b1 = b1;
      this.b2 = b2;
      this.b3 = b3;
      this.b4 = b4;
      this.b5 = b5;
      this.no = no;
      this.time = time;
   }

   public final int getB1() {
      return this.b1;
   }

   public final int getB2() {
      return this.b2;
   }

   public final int getB3() {
      return this.b3;
   }

   public final int getB4() {
      return this.b4;
   }

   public final int getB5() {
      return this.b5;
   }

   // Number of equal pairs among the five balls
   public final String getChongHao() {
      // Each of the ten pairs adds one, so three equal balls count as three pairs. For example,
      // 5,5,5,9,11 gives "3", and five equal balls give "10".
      int count = 0;
      int b1 = this.b1;
      int b2 = this.b2;
      if (b1 == b2) {
         ++count;
      }

      int b3 = this.b3;
      if (b1 == b3) {
         ++count;
      }

      int b4 = this.b4;
      if (b1 == b4) {
         ++count;
      }

      int b5 = this.b5;
      if (b1 == b5) {
         ++count;
      }

      if (b2 == b3) {
         ++count;
      }

      if (b2 == b4) {
         ++count;
      }

      if (b2 == b5) {
         ++count;
      }

      if (b3 == b4) {
         ++count;
      }

      if (b3 == b5) {
         ++count;
      }

      if (b4 == b5) {
         ++count;
      }

      return String.valueOf(count);
   }

   /**
    * Balls below 12 count as small and 12 or more as big, and the big count is passed first. For
    * example, 3,7,12,15,20 gives big 3 and small 2.
    */
   public final String getDaXiaoBi() {
      int b1 = this.b1;
      int big = 0;
      int small = 0;
      if (b1 < 12) {
         ++small;
      } else {
         ++big;
      }

      int b2 = this.b2;
      if (b2 < 12) {
         ++small;
      } else {
         ++big;
      }

      int b3 = this.b3;
      if (b3 < 12) {
         ++small;
      } else {
         ++big;
      }

      int b4 = this.b4;
      if (b4 < 12) {
         ++small;
      } else {
         ++big;
      }

      int b5 = this.b5;
      if (b5 < 12) {
         ++small;
      } else {
         ++big;
      }

      return ViewUtil.formatIntPair(big, small, ":");
   }

   /**
    * Plain int sum with no range check; 3,7,12,15,20 gives "57".
    */
   public final String getHeZhi() {
      return String.valueOf(this.b1 + this.b2 + this.b3 + this.b4 + this.b5);
   }

   /**
    * ji counts balls with a nonzero remainder mod 2 and ou those with zero, and ji is passed
    * first. A negative odd value has remainder -1, so it still lands in ji. For example,
    * 3,7,12,15,20 gives 3 and 2.
    */
   public final String getJuOuBi() {
      int ji = 0;
      int ou = 0;
      if (this.b1 % 2 == 0) {
         ++ou;
      } else {
         ++ji;
      }

      if (this.b2 % 2 == 0) {
         ++ou;
      } else {
         ++ji;
      }

      if (this.b3 % 2 == 0) {
         ++ou;
      } else {
         ++ji;
      }

      if (this.b4 % 2 == 0) {
         ++ou;
      } else {
         ++ji;
      }

      if (this.b5 % 2 == 0) {
         ++ou;
      } else {
         ++ji;
      }

      return ViewUtil.formatIntPair(ji, ou, ":");
   }

   // Largest absolute difference between any two balls
   public final String getKuaDu() {
      // The running maximum starts at 0, so the first "> 0" test works the same as "> index".
      // After all ten pairs it equals the largest ball minus the smallest: 3,7,12,15,20 gives
      // "17", and five equal balls give "0".
      int index = 0;
      if (Math.abs(this.b1 - this.b2) > 0) {
         index = Math.abs(this.b1 - this.b2);
      }

      if (Math.abs(this.b1 - this.b3) > index) {
         index = Math.abs(this.b1 - this.b3);
      }

      if (Math.abs(this.b1 - this.b4) > index) {
         index = Math.abs(this.b1 - this.b4);
      }

      if (Math.abs(this.b1 - this.b5) > index) {
         index = Math.abs(this.b1 - this.b5);
      }

      if (Math.abs(this.b2 - this.b3) > index) {
         index = Math.abs(this.b2 - this.b3);
      }

      if (Math.abs(this.b2 - this.b4) > index) {
         index = Math.abs(this.b2 - this.b4);
      }

      if (Math.abs(this.b2 - this.b5) > index) {
         index = Math.abs(this.b2 - this.b5);
      }

      if (Math.abs(this.b3 - this.b4) > index) {
         index = Math.abs(this.b3 - this.b4);
      }

      if (Math.abs(this.b3 - this.b5) > index) {
         index = Math.abs(this.b3 - this.b5);
      }

      if (Math.abs(this.b4 - this.b5) > index) {
         index = Math.abs(this.b4 - this.b5);
      }

      return String.valueOf(index);
   }

   // Number of pairs of consecutive numbers
   public final String getLianHao() {
      // Any two balls differing by exactly 1 count, whatever their positions. For example,
      // 4,9,5,3,20 gives "2" (4–5 and 4–3). A repeated value is counted once per pair, so 4,5,5
      // among the balls adds two.
      int count = 0;
      if (Math.abs(this.b1 - this.b2) == 1) {
         ++count;
      }

      if (Math.abs(this.b1 - this.b3) == 1) {
         ++count;
      }

      if (Math.abs(this.b1 - this.b4) == 1) {
         ++count;
      }

      if (Math.abs(this.b1 - this.b5) == 1) {
         ++count;
      }

      if (Math.abs(this.b2 - this.b3) == 1) {
         ++count;
      }

      if (Math.abs(this.b2 - this.b4) == 1) {
         ++count;
      }

      if (Math.abs(this.b2 - this.b5) == 1) {
         ++count;
      }

      if (Math.abs(this.b3 - this.b4) == 1) {
         ++count;
      }

      if (Math.abs(this.b3 - this.b5) == 1) {
         ++count;
      }

      if (Math.abs(this.b4 - this.b5) == 1) {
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

   public final void setB1(int b1) {
      this.b1 = b1;
   }

   public final void setB2(int b2) {
      this.b2 = b2;
   }

   public final void setB3(int b3) {
      this.b3 = b3;
   }

   public final void setB4(int b4) {
      this.b4 = b4;
   }

   public final void setB5(int b5) {
      this.b5 = b5;
   }

   public final void setLightList(List<Integer> lightList) {
      this.lightList = lightList;
   }

   public final void setNo(int no) {
      this.no = no;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   /**
    * Boxes the five balls into an Integer array, turns it into a primitive array with
    * ArrayUtils.toPrimitiveArray, and returns the helper's int result as text.
    */
   public final String getAC() {
      return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{this.b1, this.b2, this.b3, this.b4, this.b5})));
   }
}
