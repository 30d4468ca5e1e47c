/*
 * Holds one record of six ints stored as red balls, one int stored as the blue ball, an int no, a
 * time string and an optional list of integers. The constructor fills every field except
 * lightList, which stays null until setLightList is called. Accessors named B1 to B6 read and
 * write redBall1 to redBall6, and R1 reads and writes blueBall. No range or ordering of the ball
 * values is checked, and only time is guarded against null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShuangSeQiuEntity extends TrendBaseEntity {
    private int redBall1;
    private int redBall2;
    private int redBall3;
    private int redBall4;
    private int redBall5;
    private int redBall6;
    /**
     * Not set by the constructor, so it is null until setLightList runs, and toString then prints
     * null for it.
     */
    private List<Integer> lightList;
    
    private int no;
    private int blueBall;
    private String time; // 时间
    
    public final int getB1() {
        return this.redBall1;
    }
    
    public final int getB2() {
        return this.redBall2;
    }
    
    public final int getB3() {
        return this.redBall3;
    }
    
    public final int getB4() {
        return this.redBall4;
    }
    
    public final int getB5() {
        return this.redBall5;
    }
    
    public final int getB6() {
        return this.redBall6;
    }
    
    public final List<Integer> getLightList() {
        return this.lightList;
    }
    
    public final int getNo() {
        return this.no;
    }
    
    /**
     * Returns the value stored in blueBall, so R1 is the blue ball rather than a red one.
     */
    public final int getR1() {
        return this.blueBall;
    }
    
    public final String getTime() {
        return this.time;
    }
    
    public final void setB1(int b1) {
        this.redBall1 = b1;
    }
    
    public final void setB2(int b2) {
        this.redBall2 = b2;
    }
    
    public final void setB3(int b3) {
        this.redBall3 = b3;
    }
    
    public final void setB4(int b4) {
        this.redBall4 = b4;
    }
    
    public final void setB5(int b5) {
        this.redBall5 = b5;
    }
    
    public final void setB6(int b6) {
        this.redBall6 = b6;
    }
    
    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }
    
    public final void setNo(int no) {
        this.no = no;
    }
    
    public final void setR1(int r1) {
        this.blueBall = r1;
    }
    
    public final void setTime(String time) {
        // Kotlin's parameter check throws on null, so time stays non-null after construction.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
    
    public ShuangSeQiuEntity(int b1, int b2, int b3, int b4, int b5, int b6, int r1, int no, String time) {
        super();
        // Same null check as setTime, while the ball values and no are stored as given with no
        // range check.
        Intrinsics.checkNotNullParameter(time, "time");
        this.redBall1 = b1;
        this.redBall2 = b2;
        this.redBall3 = b3;
        this.redBall4 = b4;
        this.redBall5 = b5;
        this.redBall6 = b6;
        this.blueBall = r1;
        this.no = no;
        this.time = time;
    }
    
    @Override
    public String toString() {
        // Prints fields under their accessor names, so blueBall appears as r1, and wraps time in
        // single quotes.
        return "ShuangSeQiuEntity(b1=" + this.redBall1 + ", b2=" + this.redBall2 + ", b3=" + this.redBall3 + ", b4=" + this.redBall4 + ", b5=" + this.redBall5 + ", b6=" + this.redBall6 + ", r1=" + this.blueBall + ", no=" + this.no + ", time='" + this.time + "', lightList=" + this.lightList + ')';
    }
}
