/*
 * Holds one seven-value record for the trend screen: ints b1 to b7, an int no, a non-null time
 * string and an optional lightList of integers, each with a getter and a setter. The constructor
 * fills everything except lightList, which stays null until setLightList is called.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeBeiPaiLie7Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int b7;
    /**
     * Null until setLightList is called; readers must allow for a null list.
     */
    private List<Integer> lightList;
    private int no;
    private String time;

    public HeBeiPaiLie7Entity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int no, String time) {
        // Kotlin's check throws a NullPointerException naming the parameter when time is null, so
        // time is never null after construction; setTime keeps the same rule.
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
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

    public final int getB7() {
        return this.b7;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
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

    public final void setB7(int b7) {
        this.b7 = b7;
    }

    public final void setLightList(List<Integer> lightList) {
        // The caller's list is stored as given, and null is accepted, so later changes to that
        // list show through getLightList.
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
