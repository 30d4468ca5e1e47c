/*
 * Holds one KL8 draw for the horizontal trend chart: twenty numbers n1 to n20, the issue number
 * no, a time string and an optional list of numbers to highlight. The trend view checks n1 to n20
 * against each column from 1 to 80, prints the last three digits of no, and paints numbers found
 * in lightList red. The constructor sets everything except lightList, which stays null until
 * setLightList is called.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.ArrayList;
import java.util.List;

public final class KuaiLe8Horiz2Entity extends TrendBaseEntity {
    /**
     * The twenty numbers, kept in the order given. For the view, only values 1 to 80 match a
     * column, and a number's position among n1 to n20 makes no difference.
     */
    private int n1;
    private int n2;
    private int n3;
    private int n4;
    private int n5;
    private int n6;
    private int n7;
    private int n8;
    private int n9;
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
    private int n20;
    /**
     * The full issue number. The view prints no % 1000, reds the label when no ends in 0 or its
     * last three digits are 001, and draws a divider above a 001 row.
     */
    private int no;
    private String time;
    /**
     * Stays null unless setLightList is called; the view then draws all of this row's numbers in
     * black.
     */
    private List<Integer> lightList;

    /**
     * Arguments map one-to-one onto fields in order, with no range or duplicate checks, so a value
     * outside 1–80 is kept but never drawn by the view.
     */
    public KuaiLe8Horiz2Entity(int n1, int n2, int n3, int n4, int n5, int n6, int n7, int n8, int n9, int n10,
                               int n11, int n12, int n13, int n14, int n15, int n16, int n17, int n18, int n19, int n20,
                               int no, String time) {
        super();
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
     * Stores the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setN1(int n1) {
        this.n1 = n1;
    }

    public final void setN10(int n10) {
        this.n10 = n10;
    }

    public final void setN11(int n11) {
        this.n11 = n11;
    }

    public final void setN12(int n12) {
        this.n12 = n12;
    }

    public final void setN13(int n13) {
        this.n13 = n13;
    }

    public final void setN14(int n14) {
        this.n14 = n14;
    }

    public final void setN15(int n15) {
        this.n15 = n15;
    }

    public final void setN16(int n16) {
        this.n16 = n16;
    }

    public final void setN17(int n17) {
        this.n17 = n17;
    }

    public final void setN18(int n18) {
        this.n18 = n18;
    }

    public final void setN19(int n19) {
        this.n19 = n19;
    }

    public final void setN2(int n2) {
        this.n2 = n2;
    }

    public final void setN20(int n20) {
        this.n20 = n20;
    }

    public final void setN3(int n3) {
        this.n3 = n3;
    }

    public final void setN4(int n4) {
        this.n4 = n4;
    }

    public final void setN5(int n5) {
        this.n5 = n5;
    }

    public final void setN6(int n6) {
        this.n6 = n6;
    }

    public final void setN7(int n7) {
        this.n7 = n7;
    }

    public final void setN8(int n8) {
        this.n8 = n8;
    }

    public final void setN9(int n9) {
        this.n9 = n9;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds a new ArrayList on each call, holding n1 to n20 in field order as boxed Integers;
     * changing it doesn't touch this entity.
     */
    public final ArrayList<Integer> toList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(n1);
        list.add(n2);
        list.add(n3);
        list.add(n4);
        list.add(n5);
        list.add(n6);
        list.add(n7);
        list.add(n8);
        list.add(n9);
        list.add(n10);
        list.add(n11);
        list.add(n12);
        list.add(n13);
        list.add(n14);
        list.add(n15);
        list.add(n16);
        list.add(n17);
        list.add(n18);
        list.add(n19);
        list.add(n20);
        return list;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with time wrapped in quotes; a null time or
        // lightList prints as null.
        StringBuilder stringBuilder = (new StringBuilder("KuaiLe8Horiz2Entity(n1=")).append(this.n1).append(", n2=").append(this.n2).append(", n3=").append(this.n3).append(", n4=").append(this.n4).append(", n5=").append(this.n5).append(", n6=").append(this.n6).append(", n7=").append(this.n7).append(", n8=").append(this.n8).append(", n9=").append(this.n9).append(", n10=").append(this.n10).append(", n11=").append(this.n11).append(", n12=").append(this.n12).append(", n13=").append(this.n13).append(", n14=").append(this.n14).append(", n15=").append(this.n15).append(", n16=").append(this.n16).append(", n17=").append(this.n17).append(", n18=").append(this.n18).append(", n19=").append(this.n19).append(", n20=").append(this.n20).append(", no=").append(this.no).append(", time='");
        return stringBuilder.append(this.time).append("', lightList=").append(this.lightList).append(')').toString();
    }
}
