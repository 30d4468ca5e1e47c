/*
 * Holds one draw row for a trend chart: six integers b1 to b6, r1, a draw number no and a time
 * string, plus an optional lightList of integers. Every field except lightList is set by the
 * constructor. lightList stays null until setLightList runs, so callers of getLightList must
 * handle null. Each field has a plain getter and setter, and the class extends TrendBaseEntity.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class HeiLongJiangP62Entity extends TrendBaseEntity {

    private int b1;

    private int b2;

    private int b3;

    private int b4;

    private int b5;

    private int b6;

    private List<Integer> lightList;
    private int no;
    private int r1;

    private String time;

    /**
     * Arguments go in the order b1 to b6, then r1, no and time, unlike the field order. r1 and no
     * are both ints, so swapping them still compiles.
     */
    public HeiLongJiangP62Entity(int b1, int b2, int b3, int b4, int b5, int b6, int r1, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.r1 = r1;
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

    public final int getB6() {
        return this.b6;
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

    public final void setB6(int b6) {
        this.b6 = b6;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that list show up
     * in getLightList.
     */
    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setR1(int r1) {
        this.r1 = r1;
    }

    public final void setTime(String str) {
        this.time = str;
    }
}
