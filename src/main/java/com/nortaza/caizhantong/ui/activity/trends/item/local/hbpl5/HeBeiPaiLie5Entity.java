/*
 * Holds one row of trend data: five ball values, an integer no, a time string and an optional list
 * of integers. Every field can be changed later through its setter, and the constructor sets all
 * of them except lightList.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import app.check.NullChecks;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeBeiPaiLie5Entity extends TrendBaseEntity {
   private int ball1;
   private int ball2;
   private int ball3;
   private int ball4;
   private int ball5;
   private int no;
   @NotNull
   private String time;
   /**
    * The constructor never assigns lightList, so it stays null until setLightList is called, and
    * callers of getLightList must handle null.
    */
   @Nullable
   private List<Integer> lightList;

   public final int getNo() {
      return this.no;
   }

   public final void setNo(int no) {
      this.no = no;
   }

   @NotNull
   public final String getTime() {
      return this.time;
   }

   public final void setTime(@NotNull String time) {
      NullChecks.checkParameterNotNull(time, "<set-?>");
      this.time = time;
   }

   /**
    * getB1 through getB5 return ball1 through ball5 in that order, so the accessor names differ
    * from the field names.
    */
   public final int getB1() {
      return this.ball1;
   }

   public final void setB1(int ball1) {
      this.ball1 = ball1;
   }

   public final int getB2() {
      return this.ball2;
   }

   public final void setB2(int ball2) {
      this.ball2 = ball2;
   }

   public final int getB3() {
      return this.ball3;
   }

   public final void setB3(int ball3) {
      this.ball3 = ball3;
   }

   public final int getB4() {
      return this.ball4;
   }

   public final void setB4(int ball4) {
      this.ball4 = ball4;
   }

   public final int getB5() {
      return this.ball5;
   }

   public final void setB5(int ball5) {
      this.ball5 = ball5;
   }

   @Nullable
   public final List<Integer> getLightList() {
      return this.lightList;
   }

   /**
    * Stores the given reference as it is, and passing null clears the list.
    */
   public final void setLightList(@Nullable List<Integer> lightList) {
      this.lightList = lightList;
   }

   /**
    * The arguments map to the fields in order: five balls, then no, then time.
    */
   public HeBeiPaiLie5Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int no, @NotNull String time) {
      super();
      NullChecks.checkParameterNotNull(time, "time");
      this.ball1 = ball1;
      this.ball2 = ball2;
      this.ball3 = ball3;
      this.ball4 = ball4;
      this.ball5 = ball5;
      this.no = no;
      this.time = time;
   }
}
