/*
 * Holds one draw of the four-digit game: the digits in b1 to b4, the issue number in no, the draw
 * time, and lightList, a list of values to mark. The constructor sets everything but lightList,
 * which stays null until setLightList is called, so readers must check it for null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class ShangHaiTianTianCaiXuan4Entity extends TrendBaseEntity {

    private int b1;
    private int b2;
    private int b3;
    private int b4;

    private int no;

    /**
     * 时间
     */
    private String time;

    /**
     * The list is neither copied on set nor on get: the caller's list is stored and handed back as
     * is, so later changes to it show through.
     */
    private List<Integer> lightList;

    public final int getB1() {
        return b1;
    }

    public final int getB2() {
        return b2;
    }

    public final int getB3() {
        return b3;
    }

    public final int getB4() {
        return b4;
    }

    public final int getNo() {
        return no;
    }

    public final String getTime() {
        return time;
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

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public ShangHaiTianTianCaiXuan4Entity(int b1, int b2, int b3, int b4, int no, String time) {
        super();

        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.no = no;
        this.time = time;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }
}
