/*
 * Mutable holder for five n values, an issue number and a time, all null until their setters run.
 * toResult joins the five values with commas only, with no "-" part as in the b/r entities; no and
 * time are left out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

import app.text.TextAppender;

public final class PLWEntity {
   private Integer n1;
   private Integer n2;
   private Integer n3;
   private Integer n4;
   private Integer n5;
   private Integer no;
   private String time;

   public final Integer getN1() {
      return this.n1;
   }

   public final Integer getN2() {
      return this.n2;
   }

   public final Integer getN3() {
      return this.n3;
   }

   public final Integer getN4() {
      return this.n4;
   }

   public final Integer getN5() {
      return this.n5;
   }

   public final Integer getNo() {
      return this.no;
   }

   public final String getTime() {
      return this.time;
   }

   public final void setN1(Integer n1) {
      this.n1 = n1;
   }

   public final void setN2(Integer n2) {
      this.n2 = n2;
   }

   public final void setN3(Integer n3) {
      this.n3 = n3;
   }

   public final void setN4(Integer n4) {
      this.n4 = n4;
   }

   public final void setN5(Integer n5) {
      this.n5 = n5;
   }

   public final void setNo(Integer no) {
      this.no = no;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final String toResult() {
      Integer n1 = this.n1;
      Integer n2 = this.n2;
      Integer n3 = this.n3;
      Integer n4 = this.n4;
      Integer n5 = this.n5;
      // newBuilder takes n1–n3 with two commas, then n4 and n5 are appended by hand, each after a
      // comma. So 1–5 gives 1,2,3,4,5 if the helper writes its arguments in order, and an unset n4
      // or n5 appears as "null".
      StringBuilder builder = TextAppender.newBuilder(n1, ",", n2, ",", n3);
      builder.append(",");
      builder.append(n4);
      builder.append(",");
      builder.append(n5);
      return builder.toString();
   }
}
