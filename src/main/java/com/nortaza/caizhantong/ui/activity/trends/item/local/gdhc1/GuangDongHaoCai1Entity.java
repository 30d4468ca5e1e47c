/*
 * Holds one period for the trend view. b1 is the number placed in the 1–36 grid, b2 to b4 are the
 * texts shown in the three label columns after it, and no is the period number whose last three
 * digits are printed.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class GuangDongHaoCai1Entity extends TrendBaseEntity {
    /**
     * The trend view draws this only when it is positive, and places it in the grid only when it
     * is between 1 and 36.
     */
    private int b1;
    private String b2;
    private String b3;
    private String b4;
    private int no;
    private String time;
    private List<Integer> lightList;

    /**
     * lightList is not set here and stays null until setLightList is called.
     */
    public GuangDongHaoCai1Entity(int b1, String b2, String b3, String b4, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.no = no;
        this.time = time;
    }

    public int getB1() {
        return b1;
    }

    public void setB1(int b1) {
        this.b1 = b1;
    }

    public String getB2() {
        return b2;
    }

    public void setB2(String b2) {
        this.b2 = b2;
    }

    public String getB3() {
        return b3;
    }

    public void setB3(String b3) {
        this.b3 = b3;
    }

    public String getB4() {
        return b4;
    }

    public void setB4(String b4) {
        this.b4 = b4;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getLightList() {
        return lightList;
    }

    public void setLightList(List<Integer> integers) {
        this.lightList = integers;
    }
}
