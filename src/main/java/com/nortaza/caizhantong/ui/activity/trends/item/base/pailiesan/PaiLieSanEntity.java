/*
 * Holds one trend row: three ints n1 to n3, the values he, kua and weihe, the index no, a time
 * string and an optional lightList, with a getter and setter for each field.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class PaiLieSanEntity extends TrendBaseEntity {
    private int n1;
    private int n2;
    private int n3;
    private int he;
    private int kua;
    private int weihe;
    private int no;
    private String time;
    private List<Integer> lightList;

    /**
     * Sets every field except lightList, which stays null until setLightList is called, so callers
     * of getLightList must handle null.
     */
    public PaiLieSanEntity(int  n1, int  n2, int  n3, int  he, int  kua, int  weihe, int  no, String time) {
        // Runs the no-argument TrendBaseEntity constructor before any field of this class is
        // assigned.
        super();
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.he = he;
        this.kua = kua;
        this.weihe = weihe;
        this.no = no;
        this.time = time;
    }

    public final int getHe() {
        return this.he;
    }

    public final int getKua() {
        return this.kua;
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

    public final void setHe(int  he) {
        this.he = he;
    }

    public final void setKua(int  kua) {
        this.kua = kua;
    }

    /**
     * Keeps the list reference as given, without copying it, so later changes to the caller's list
     * show through getLightList.
     */
    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setN1(int  n1) {
        this.n1 = n1;
    }

    public final void setN2(int  n2) {
        this.n2 = n2;
    }

    public final void setN3(int  n3) {
        this.n3 = n3;
    }

    public final void setNo(int  no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setWeihe(int  weihe) {
        this.weihe = weihe;
    }
}
