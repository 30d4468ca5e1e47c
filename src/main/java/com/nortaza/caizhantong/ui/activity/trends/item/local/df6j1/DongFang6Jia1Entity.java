/*
 * Plain data holder for one record of this trend: six integer values b1 to b6, a string r1, an
 * integer no and a time string, all set by the constructor, plus a list of integers that only
 * setLightList fills. Every field has a getter and a setter, and no method checks or derives any
 * value.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class DongFang6Jia1Entity extends TrendBaseEntity {
    private int b1, b2, b3, b4, b5, b6;
    private String r1;
    private int no;
    private String time;
    /**
     * Left out of the constructor, so it stays null until setLightList is called; any reader must
     * allow for null.
     */
    private List<Integer> lightList;

    /**
     * Each argument goes to the field of the same name; lightList is not touched here.
     */
    public DongFang6Jia1Entity(int b1, int b2, int b3, int b4, int b5, int b6, String r1, int no, String time) {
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
        return b1;
    }

    public final void setB1(int b1) {
        this.b1 = b1;
    }

    public final int getB2() {
        return b2;
    }

    public final void setB2(int b2) {
        this.b2 = b2;
    }

    public final int getB3() {
        return b3;
    }

    public final void setB3(int b3) {
        this.b3 = b3;
    }

    public final int getB4() {
        return b4;
    }

    public final void setB4(int b4) {
        this.b4 = b4;
    }

    public final int getB5() {
        return b5;
    }

    public final void setB5(int b5) {
        this.b5 = b5;
    }

    public final int getB6() {
        return b6;
    }

    public final void setB6(int b6) {
        this.b6 = b6;
    }

    public final String getR1() {
        return r1;
    }

    public final void setR1(String r1) {
        this.r1 = r1;
    }

    public final int getNo() {
        return no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String str) {
        this.time = str;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }
}
