/*
 * Carries one draw record as plain mutable fields, each with a getter and a setter. The
 * constructor takes the twenty numbers in numeric order n1 to n20, then no and time. toList copies
 * the twenty numbers into a new list in that same order, and toString prints every field,
 * lightList included. Nothing checks that numbers are distinct or in range; KL8TrendView simply
 * skips values outside 1 to 80.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen;

import app.account.ViewUtil;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One BraneFen draw holds the 20 drawn numbers n1..n20, the period number no and its time.
 * lightList is optional: KL8TrendView prints its members in red and treats null as no highlights.
 */
public final class KuaiLe8Entity extends TrendBaseEntity {
    /**
     * Not a constructor argument, so it stays null until setLightList is called.
     */
    private List<Integer> lightList;
    /**
     * Declared in name-sorted order (n1, n10, n11 … n9), not numeric order. The constructor,
     * toList and toString all use numeric order n1 to n20.
     */
    private int n1;
    private int n10;
    private int n11;
    private int n12;
    private int n13;
    private int n14;
    private int n15;
    private int n16;
    private int n17;
    private int n18;
    private int n19;
    private int n2;
    private int n20;
    private int n3;
    private int n4;
    private int n5;
    private int n6;
    private int n7;
    private int n8;
    private int n9;
    /**
     * Full period number. KL8TrendView shows no % 1000 and treats multiples of 10 and values
     * ending in 001 specially.
     */
    private int no;
    /**
     * Never null: the constructor and setTime both reject null.
     */
    private String time;

    /**
     * Argument order is n1..n20, no, time. Swapping two numbers changes nothing KL8TrendView
     * draws, since it only tests membership, but it does change the order toList returns.
     */
    public KuaiLe8Entity(final int n1, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8, final int n9, final int n10, final int n11, final int n12, final int n13, final int n14, final int n15, final int n16, final int n17, final int n18, final int n19, final int n20, final int no, final String time) {
        super();
        Intrinsics.checkNotNullParameter(time, "time");
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
        this.n10 = n10;
        this.n11 = n11;
        this.n12 = n12;
        this.n13 = n13;
        this.n14 = n14;
        this.n15 = n15;
        this.n16 = n16;
        this.n17 = n17;
        this.n18 = n18;
        this.n19 = n19;
        this.n20 = n20;
        this.no = no;
        this.time = time;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    /**
     * Each getter returns the stored int unchanged. KL8TrendView tests the twenty getN methods
     * against each of the 80 numbers, so one row makes up to 1,600 such calls.
     */
    public final int getN1() {
        return this.n1;
    }

    public final int getN10() {
        return this.n10;
    }

    public final int getN11() {
        return this.n11;
    }

    public final int getN12() {
        return this.n12;
    }

    public final int getN13() {
        return this.n13;
    }

    public final int getN14() {
        return this.n14;
    }

    public final int getN15() {
        return this.n15;
    }

    public final int getN16() {
        return this.n16;
    }

    public final int getN17() {
        return this.n17;
    }

    public final int getN18() {
        return this.n18;
    }

    public final int getN19() {
        return this.n19;
    }

    public final int getN2() {
        return this.n2;
    }

    public final int getN20() {
        return this.n20;
    }

    public final int getN3() {
        return this.n3;
    }

    public final int getN4() {
        return this.n4;
    }

    public final int getN5() {
        return this.n5;
    }

    public final int getN6() {
        return this.n6;
    }

    public final int getN7() {
        return this.n7;
    }

    public final int getN8() {
        return this.n8;
    }

    public final int getN9() {
        return this.n9;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to that list show up the next time
     * a KL8TrendView draws this entity.
     */
    public final void setLightList(final List<Integer> lightList) {
        this.lightList = lightList;
    }

    /**
     * Setters accept any int, including duplicates of another field and values outside 1 to 80.
     */
    public final void setN1(final int n1) {
        this.n1 = n1;
    }

    public final void setN10(final int n10) {
        this.n10 = n10;
    }

    public final void setN11(final int n11) {
        this.n11 = n11;
    }

    public final void setN12(final int n12) {
        this.n12 = n12;
    }

    public final void setN13(final int n13) {
        this.n13 = n13;
    }

    public final void setN14(final int n14) {
        this.n14 = n14;
    }

    public final void setN15(final int n15) {
        this.n15 = n15;
    }

    public final void setN16(final int n16) {
        this.n16 = n16;
    }

    public final void setN17(final int n17) {
        this.n17 = n17;
    }

    public final void setN18(final int n18) {
        this.n18 = n18;
    }

    public final void setN19(final int n19) {
        this.n19 = n19;
    }

    public final void setN2(final int n2) {
        this.n2 = n2;
    }

    public final void setN20(final int n20) {
        this.n20 = n20;
    }

    public final void setN3(final int n3) {
        this.n3 = n3;
    }

    public final void setN4(final int n4) {
        this.n4 = n4;
    }

    public final void setN5(final int n5) {
        this.n5 = n5;
    }

    public final void setN6(final int n6) {
        this.n6 = n6;
    }

    public final void setN7(final int n7) {
        this.n7 = n7;
    }

    public final void setN8(final int n8) {
        this.n8 = n8;
    }

    public final void setN9(final int n9) {
        this.n9 = n9;
    }

    /**
     * A new no changes the row's three-digit label, its red color and its top separator the next
     * time a KL8TrendView holding this entity draws.
     */
    public final void setNo(final int no) {
        this.no = no;
    }

    public final void setTime(final String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /**
     * Returns a fresh list of exactly 20 boxed values in n1..n20 order, with duplicates kept and
     * no sorting. Changing the list does not affect this entity.
     */
    public final ArrayList<Integer> toList() {
        final ArrayList<Integer> list = new ArrayList<>();
        list.add(this.n1);
        list.add(this.n2);
        list.add(this.n3);
        list.add(this.n4);
        list.add(this.n5);
        list.add(this.n6);
        list.add(this.n7);
        list.add(this.n8);
        list.add(this.n9);
        list.add(this.n10);
        list.add(this.n11);
        list.add(this.n12);
        list.add(this.n13);
        list.add(this.n14);
        list.add(this.n15);
        list.add(this.n16);
        list.add(this.n17);
        list.add(this.n18);
        list.add(this.n19);
        list.add(this.n20);
        return list;
    }

    /**
     * n1 and n2 are appended directly, and the pairs n3 to n20 go through ViewUtil.appendAll with
     * their ", nX=" labels. The tail appends no, the time in single quotes and lightList, which
     * prints as null when unset.
     */
    @Override
    public String toString() {
        final int n1 = this.n1;
        final int n2 = this.n2;
        final int n3 = this.n3;
        final int n4 = this.n4;
        final int n5 = this.n5;
        final int n6 = this.n6;
        final int n7 = this.n7;
        final int n8 = this.n8;
        final int n9 = this.n9;
        final int n10 = this.n10;
        final int n11 = this.n11;
        final int n12 = this.n12;
        final int n13 = this.n13;
        final int n14 = this.n14;
        final int n15 = this.n15;
        final int n16 = this.n16;
        final int n17 = this.n17;
        final int n18 = this.n18;
        final int n19 = this.n19;
        final int n20 = this.n20;
        final int no = this.no;
        final String time = this.time;
        final List<Integer> lightList = this.lightList;
        final StringBuilder sb = new StringBuilder("KuaiLe8Entity(n1=");
        sb.append(n1);
        sb.append(", n2=");
        sb.append(n2);
        sb.append(", n3=");
        ViewUtil.appendAll(sb, n3, ", n4=", n4, ", n5=");
        ViewUtil.appendAll(sb, n5, ", n6=", n6, ", n7=");
        ViewUtil.appendAll(sb, n7, ", n8=", n8, ", n9=");
        ViewUtil.appendAll(sb, n9, ", n10=", n10, ", n11=");
        ViewUtil.appendAll(sb, n11, ", n12=", n12, ", n13=");
        ViewUtil.appendAll(sb, n13, ", n14=", n14, ", n15=");
        ViewUtil.appendAll(sb, n15, ", n16=", n16, ", n17=");
        ViewUtil.appendAll(sb, n17, ", n18=", n18, ", n19=");
        ViewUtil.appendAll(sb, n19, ", n20=", n20, ", no=");
        sb.append(no);
        sb.append(", time='");
        sb.append(time);
        sb.append("', lightList=");
        sb.append(lightList);
        sb.append(")");
        return sb.toString();
    }
}
