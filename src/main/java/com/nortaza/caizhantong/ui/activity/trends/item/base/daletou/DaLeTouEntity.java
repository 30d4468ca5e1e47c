/*
 * Holds one draw row for the trend chart: five front-area numbers b1 to b5, two back-area numbers
 * r1 and r2, the issue number, a time string and an optional list of front numbers to highlight.
 * Every field has a plain getter and setter, and DLTTrendView reads the numbers when it draws each
 * row.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class DaLeTouEntity extends TrendBaseEntity {
   /**
    * The constructor does not set this list, so it stays null until setLightList is called;
    * DLTTrendView checks for null before using it.
    */
   private List<Integer> lightList;
   private int b1;
   private int b2;
   private int b3;
   private int b4;
   private int b5;
   private int r1;
   private int r2;
   /**
    * DLTTrendView shows only no % 1000, padded to three digits, and highlights values ending in 0
    * or 001.
    */
   private int no;
   private String time;

   public DaLeTouEntity(int b1, int b2, int b3, int b4, int b5, int r1, int r2, int no, String time) {

      this.b1 = b1;
      this.b2 = b2;
      this.b3 = b3;
      this.b4 = b4;
      this.b5 = b5;
      this.r1 = r1;
      this.r2 = r2;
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

   public final List<Integer> getLightList() {
      return this.lightList;
   }

   public final int getNo() {
      return this.no;
   }

   public final int getR1() {
      return this.r1;
   }

   public final int getR2() {
      return this.r2;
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

   public final void setR1(int r1) {
      this.r1 = r1;
   }

   public final void setR2(int r2) {
      this.r2 = r2;
   }

   public final void setTime(String time) {

      this.time = time;

   }
}
