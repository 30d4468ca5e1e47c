/*
 * Mutable holder for one draw of twenty values n1–n20 with an issue number and a time, all null
 * until their setters run. The fields are declared in text order (n1, n10, n11, …, n2, n20, n3),
 * but toResult reads them in numeric order from n1 to n20. Keep that numeric order in toResult
 * when adding or renaming fields, or the output will be shuffled. no and time are stored only for
 * callers and are not part of the joined result.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

import app.text.TextAppender;

public final class KL8Entity {
   private Integer n1;
   private Integer n10;
   private Integer n11;
   private Integer n12;
   private Integer n13;
   private Integer n14;
   private Integer n15;
   private Integer n16;
   private Integer n17;
   private Integer n18;
   private Integer n19;
   private Integer n2;
   private Integer n20;
   private Integer n3;
   private Integer n4;
   private Integer n5;
   private Integer n6;
   private Integer n7;
   private Integer n8;
   private Integer n9;
   private Integer no;
   private String time;

   public final Integer getN1() {
      return this.n1;
   }

   public final Integer getN10() {
      return this.n10;
   }

   public final Integer getN11() {
      return this.n11;
   }

   public final Integer getN12() {
      return this.n12;
   }

   public final Integer getN13() {
      return this.n13;
   }

   public final Integer getN14() {
      return this.n14;
   }

   public final Integer getN15() {
      return this.n15;
   }

   public final Integer getN16() {
      return this.n16;
   }

   public final Integer getN17() {
      return this.n17;
   }

   public final Integer getN18() {
      return this.n18;
   }

   public final Integer getN19() {
      return this.n19;
   }

   public final Integer getN2() {
      return this.n2;
   }

   public final Integer getN20() {
      return this.n20;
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

   public final Integer getN6() {
      return this.n6;
   }

   public final Integer getN7() {
      return this.n7;
   }

   public final Integer getN8() {
      return this.n8;
   }

   public final Integer getN9() {
      return this.n9;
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

   public final void setN10(Integer n10) {
      this.n10 = n10;
   }

   public final void setN11(Integer n11) {
      this.n11 = n11;
   }

   public final void setN12(Integer n12) {
      this.n12 = n12;
   }

   public final void setN13(Integer n13) {
      this.n13 = n13;
   }

   public final void setN14(Integer n14) {
      this.n14 = n14;
   }

   public final void setN15(Integer n15) {
      this.n15 = n15;
   }

   public final void setN16(Integer n16) {
      this.n16 = n16;
   }

   public final void setN17(Integer n17) {
      this.n17 = n17;
   }

   public final void setN18(Integer n18) {
      this.n18 = n18;
   }

   public final void setN19(Integer n19) {
      this.n19 = n19;
   }

   public final void setN2(Integer n2) {
      this.n2 = n2;
   }

   public final void setN20(Integer n20) {
      this.n20 = n20;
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

   public final void setN6(Integer n6) {
      this.n6 = n6;
   }

   public final void setN7(Integer n7) {
      this.n7 = n7;
   }

   public final void setN8(Integer n8) {
      this.n8 = n8;
   }

   public final void setN9(Integer n9) {
      this.n9 = n9;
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
      Integer n6 = this.n6;
      Integer n7 = this.n7;
      Integer n8 = this.n8;
      Integer n9 = this.n9;
      Integer n10 = this.n10;
      Integer n11 = this.n11;
      Integer n12 = this.n12;
      Integer n13 = this.n13;
      Integer n14 = this.n14;
      Integer n15 = this.n15;
      Integer n16 = this.n16;
      Integer n17 = this.n17;
      Integer n18 = this.n18;
      Integer n19 = this.n19;
      Integer n20 = this.n20;
      // newBuilder covers n1–n3, and each of the eight append calls adds two more values (n4–n19).
      // That gives 3 + 8 × 2 = 19 values, so n20 needs its own step below to reach twenty. If the
      // helpers write their arguments in order, values 1 through 20 give 1,2,…,19,20 with no
      // trailing comma.
      StringBuilder builder = TextAppender.newBuilder(n1, ",", n2, ",", n3);
      TextAppender.append(builder, ",", n4, ",", n5);
      TextAppender.append(builder, ",", n6, ",", n7);
      TextAppender.append(builder, ",", n8, ",", n9);
      TextAppender.append(builder, ",", n10, ",", n11);
      TextAppender.append(builder, ",", n12, ",", n13);
      TextAppender.append(builder, ",", n14, ",", n15);
      TextAppender.append(builder, ",", n16, ",", n17);
      TextAppender.append(builder, ",", n18, ",", n19);
      // The comma goes before n20 because the last append call ended on n19 without one. n20 goes
      // through StringBuilder.append, which writes "null" when the field was never set.
      builder.append(",");
      builder.append(n20);
      return builder.toString();
   }
}
