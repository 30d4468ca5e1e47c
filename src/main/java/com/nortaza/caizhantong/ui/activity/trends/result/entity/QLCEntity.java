/*
 * Mutable holder for seven b values, one r value, an issue number and a time, all null until their
 * setters run. toResult writes the seven b values separated by commas, then "-" and r1; no and
 * time are left out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

import app.text.TextAppender;

public final class QLCEntity {
   private Integer b1;
   private Integer b2;
   private Integer b3;
   private Integer b4;
   private Integer b5;
   private Integer b6;
   private Integer b7;
   private Integer no;
   private Integer r1;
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

   public final Integer getB6() {
      return this.b6;
   }

   public final Integer getB7() {
      return this.b7;
   }

   public final Integer getNo() {
      return this.no;
   }

   public final Integer getR1() {
      return this.r1;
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

   public final void setB6(Integer b6) {
      this.b6 = b6;
   }

   public final void setB7(Integer b7) {
      this.b7 = b7;
   }

   public final void setNo(Integer no) {
      this.no = no;
   }

   public final void setR1(Integer r1) {
      this.r1 = r1;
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
      Integer b6 = this.b6;
      Integer b7 = this.b7;
      Integer r1 = this.r1;
      // newBuilder takes b1–b3, and the two append calls add b4–b7, so 3 + 2 + 2 = 7 values come
      // before the dash. For example, 1–7 and 8 give 1,2,3,4,5,6,7-8 if the helpers write their
      // arguments in order.
      StringBuilder builder = TextAppender.newBuilder(b1, ",", b2, ",", b3);
      TextAppender.append(builder, ",", b4, ",", b5);
      TextAppender.append(builder, ",", b6, ",", b7);
      // No comma goes before the dash, since the last append call ended on b7. r1 goes through
      // StringBuilder.append, so an unset r1 is written as "null".
      builder.append("-");
      builder.append(r1);
      return builder.toString();
   }
}
