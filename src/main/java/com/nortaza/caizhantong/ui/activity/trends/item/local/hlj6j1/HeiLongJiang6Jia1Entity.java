/*
 * Holds one draw record for the trend chart: six values b1 to b6, a separate value r1, an issue
 * number no and a time string. The constructor sets all of these and calls TrendBaseEntity's
 * no-argument constructor. lightList is not a constructor argument, so it stays null until
 * setLightList is called. Every field has a plain getter and setter with no validation, so any int
 * or null time is accepted.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class HeiLongJiang6Jia1Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int r1;
    /**
     * Null after construction; readers must handle null until setLightList runs.
     */
    private List<Integer> lightList;
    private int no;
    private String time;

    public HeiLongJiang6Jia1Entity(int b1, int b2, int b3, int b4, int b5, int b6,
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

    /**
     * Returns the stored reference itself, so changes made through it alter this entity's list.
     */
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

    public final void setB1(int _value) {
        this.b1 = _value;
    }

    public final void setB2(int _value) {
        this.b2 = _value;
    }

    public final void setB3(int _value) {
        this.b3 = _value;
    }

    public final void setB4(int _value) {
        this.b4 = _value;
    }

    public final void setB5(int _value) {
        this.b5 = _value;
    }

    public final void setB6(int _value) {
        this.b6 = _value;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted and restores the initial
     * state.
     */
    public final void setLightList(List<Integer> _value) {
        this.lightList = _value;
    }

    public final void setNo(int _value) {
        this.no = _value;
    }

    public final void setR1(int _value) {
        this.r1 = _value;
    }

    public final void setTime(String _value) {
        this.time = _value;
    }
}
