/*
 * Holds one draw of the seven-digit lottery: seven ball digits, an issue number and a time string,
 * plus a highlight list. The constructor sets everything except lightList, which stays null until
 * setLightList is called, so callers of getLightList must allow for null. The getter and setter
 * names B1 to B7 map one to one onto the fields ball1 to ball7.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

/**
 * 江苏七位数走势图实体
 */
public final class JiangSu7WeiShuEntity extends TrendBaseEntity {
    // 第一球到第七球的数字
    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    private int ball6;
    private int ball7;

    // 期号
    private int no;
    // 时间
    private String time;

    // 高亮标记列表
    private List<Integer> lightList;

    /**
     * 构造函数
     *
     * @param ball1 第一球
     * @param ball2 第二球
     * @param ball3 第三球
     * @param ball4 第四球
     * @param ball5 第五球
     * @param ball6 第六球
     * @param ball7 第七球
     * @param no    期号
     * @param time  时间
     */
    public JiangSu7WeiShuEntity(int ball1, int ball2, int ball3, int ball4,
                                int ball5, int ball6, int ball7, int no, String time) {
        super();
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ball7 = ball7;
        // The issue number and time are stored as given; nothing here checks the balls for a 0 to
        // 9 range.
        this.no = no;
        this.time = time;
    }

    public final int getB1() {
        return this.ball1;
    }

    public final int getB2() {
        return this.ball2;
    }

    public final int getB3() {
        return this.ball3;
    }

    public final int getB4() {
        return this.ball4;
    }

    public final int getB5() {
        return this.ball5;
    }

    public final int getB6() {
        return this.ball6;
    }

    public final int getB7() {
        return this.ball7;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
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
        this.ball1 = b1;
    }

    public final void setB2(int b2) {
        this.ball2 = b2;
    }

    public final void setB3(int b3) {
        this.ball3 = b3;
    }

    public final void setB4(int b4) {
        this.ball4 = b4;
    }

    public final void setB5(int b5) {
        this.ball5 = b5;
    }

    public final void setB6(int b6) {
        this.ball6 = b6;
    }

    public final void setB7(int b7) {
        this.ball7 = b7;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list are seen through
     * getLightList.
     */
    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
