/*
 * Holds one draw record: six numbers b1 to b6, a further number r1, a draw number no and a time
 * string, all exposed through plain getters and setters that do no validation.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class QiXingCaiEntity extends TrendBaseEntity {

    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    /**
     * The constructor does not set this list, so it stays null until setLightList is called;
     * readers of getLightList must allow for null.
     */
    private List<Integer> lightList;
    private int r1;
    private int no;
    private String time;

    /**
     * Stores every value exactly as given, with no range checks, so out-of-range or repeated
     * numbers pass through unchanged.
     */
    public QiXingCaiEntity(int b1, int b2, int b3, int b4, int b5, int b6,
                           int r1, int no, String time) {
        super();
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

    public final int getB1() { return b1; }
    public final int getB2() { return b2; }
    public final int getB3() { return b3; }
    public final int getB4() { return b4; }
    public final int getB5() { return b5; }
    public final int getB6() { return b6; }
    public final List<Integer> getLightList() { return lightList; }
    public final int getNo() { return no; }
    public final int getR1() { return r1; }
    public final String getTime() { return time; }

    public final void setB1(int b1) { this.b1 = b1; }
    public final void setB2(int b2) { this.b2 = b2; }
    public final void setB3(int b3) { this.b3 = b3; }
    public final void setB4(int b4) { this.b4 = b4; }
    public final void setB5(int b5) { this.b5 = b5; }
    public final void setB6(int b6) { this.b6 = b6; }
    public final void setLightList(List<Integer> lightList) { this.lightList = lightList; }
    public final void setNo(int no) { this.no = no; }
    public final void setR1(int r1) { this.r1 = r1; }
    public final void setTime(String time) { this.time = time; }
}
