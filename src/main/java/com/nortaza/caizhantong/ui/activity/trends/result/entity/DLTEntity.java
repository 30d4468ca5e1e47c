/*
 * Mutable holder for one draw with five b values, two r values, an issue number and a time. With
 * only the default constructor, every field is null until its setter runs. toResult joins only the
 * b and r values into one line; no and time are left out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

import app.text.TextAppender;

public final class DLTEntity {
   private Integer b1;
   private Integer b2;
   private Integer b3;
   private Integer b4;
   private Integer b5;
   private Integer no;
   private Integer r1;
   private Integer r2;
   private String time;

   public final Integer getB1() {
      return this.b1;
   }

   public final Integer getB2() {
      return this.b2;
   }

   public final Integer getB3() {
      return this.b3;
   }

   public final Integer getB4() {
      return this.b4;
   }

   public final Integer getB5() {
      return this.b5;
   }

   public final Integer getNo() {
      return this.no;
   }

   public final Integer getR1() {
      return this.r1;
   }

   public final Integer getR2() {
      return this.r2;
   }

   public final String getTime() {
      return this.time;
   }

   public final void setB1(Integer b1) {
      this.b1 = b1;
   }

   public final void setB2(Integer b2) {
      this.b2 = b2;
   }

   public final void setB3(Integer b3) {
      this.b3 = b3;
   }

   public final void setB4(Integer b4) {
      this.b4 = b4;
   }

   public final void setB5(Integer b5) {
      this.b5 = b5;
   }

   public final void setNo(Integer no) {
      this.no = no;
   }

   public final void setR1(Integer r1) {
      this.r1 = r1;
   }

   public final void setR2(Integer r2) {
      this.r2 = r2;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final String toResult() {
      Integer b1 = this.b1;
      Integer b2 = this.b2;
      Integer b3 = this.b3;
      Integer b4 = this.b4;
      Integer b5 = this.b5;
      Integer r1 = this.r1;
      Integer r2 = this.r2;
      // newBuilder takes b1–b3 with two separators, and the append call adds b4 and b5. The
      // explicit appends then add "-", r1, "," and r2, so 1–5 and 6,7 give 1,2,3,4,5-6,7 if the
      // helpers write their arguments in order. An unset r1 or r2 is written as "null" by
      // StringBuilder.append.
      StringBuilder builder = TextAppender.newBuilder(b1, ",", b2, ",", b3);
      TextAppender.append(builder, ",", b4, ",", b5);
      builder.append("-");
      builder.append(r1);
      builder.append(",");
      builder.append(r2);
      return builder.toString();
   }
}
