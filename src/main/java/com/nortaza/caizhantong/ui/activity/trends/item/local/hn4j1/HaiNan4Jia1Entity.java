/*
 * Holds one row of trend data: five integer values, an integer no and a time string, all given to
 * the constructor, plus an integer list that starts null and is filled only through its setter.
 * Each field has a plain getter and setter on top of what TrendBaseEntity supplies.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HaiNan4Jia1Entity extends TrendBaseEntity {

    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int r1;

    private int no;

    private String time;

    /**
     * The constructor never sets this, so getLightList returns null until setLightList is called,
     * and the setter itself also accepts null.
     */
    private List<Integer> lightList;

    public HaiNan4Jia1Entity(int b1, int b2, int b3, int b4, int r1, int no, String time) {
        // Kotlin's null check throws on a null time, so every entity starts with a non-null time.
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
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

    public final int getR1() {
        return r1;
    }

    public final void setR1(int r1) {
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

    public final void setTime(String time) {
        // Same null check as the constructor, so time can never be replaced with null later.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }
}
