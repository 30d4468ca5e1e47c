/*
 * Holds one draw: digits n1 to n3, the values he, kua and weihe, the period number no, the draw
 * time and an optional lightList. he, kua and weihe are stored exactly as passed, and each setter
 * changes only its own field, so nothing here keeps them consistent with the digits.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FuCai3DEntity extends TrendBaseEntity {
    private List<Integer> lightList;
    private int n1;
    private int n2;
    private int n3;
    private int he;
    private int kua;
    private int weihe;
    private int no;
    private String time;

    public final int getHe() {
        return this.he;
    }

    public final int getKua() {
        return this.kua;
    }

    /**
     * Rejects a null time. lightList is not a parameter and stays null until setLightList is
     * called.
     */
    public FuCai3DEntity(final int n1, final int n2, final int n3, final int he, final int kua, final int weihe, final int no, final String time) {
        super();
        Intrinsics.checkNotNullParameter(time, "time");
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.he = he;
        this.kua = kua;
        this.weihe = weihe;
        this.no = no;
        this.time = time;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getN1() {
        return this.n1;
    }

    public final int getN2() {
        return this.n2;
    }

    public final int getN3() {
        return this.n3;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getWeihe() {
        return this.weihe;
    }

    public final void setHe(final int he) {
        this.he = he;
    }

    public final void setKua(final int kua) {
        this.kua = kua;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are visible through
     * getLightList.
     */
    public final void setLightList(final List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setN1(final int n1) {
        this.n1 = n1;
    }

    public final void setN2(final int n2) {
        this.n2 = n2;
    }

    public final void setN3(final int n3) {
        this.n3 = n3;
    }

    public final void setNo(final int no) {
        this.no = no;
    }

    /**
     * time can never become null, because both this setter and the constructor reject null.
     */
    public final void setTime(final String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setWeihe(final int weihe) {
        this.weihe = weihe;
    }
}
