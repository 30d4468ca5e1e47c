/*
 * Holds seven ball values, an int no and a time string, and derives statistics from the seven
 * values when asked. Each statistic getter reads the ball fields at call time, so a setter change
 * shows up on the next call and nothing is cached. Counts, the span and the sum come back through
 * String.valueOf, the two ratios go through ViewUtil.formatIntPair with a ':' separator, and the
 * AC figure comes from d_2. The light list is kept apart and feeds no statistic.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class GuangDong36Xuan7Entity extends TrendBaseEntity {

    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    private int ball6;
    private int ball7;
    private int no;
    private String time;
    /**
     * The constructor does not set this, so it stays null until setLightList is called; the setter
     * stores the caller's list reference without copying it.
     */
    private List<Integer> lightList;

    public GuangDong36Xuan7Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int ball6, int ball7, int no, String time) {
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ball7 = ball7;
        this.no = no;
        this.time = time;
    }

    public int getB1() {
        return ball1;
    }

    public void setB1(int ball1) {
        this.ball1 = ball1;
    }

    public int getB2() {
        return ball2;
    }

    public void setB2(int ball2) {
        this.ball2 = ball2;
    }

    public int getB3() {
        return ball3;
    }

    public void setB3(int ball3) {
        this.ball3 = ball3;
    }

    public int getB4() {
        return ball4;
    }

    public void setB4(int ball4) {
        this.ball4 = ball4;
    }

    public int getB5() {
        return ball5;
    }

    public void setB5(int ball5) {
        this.ball5 = ball5;
    }

    public int getB6() {
        return ball6;
    }

    public void setB6(int ball6) {
        this.ball6 = ball6;
    }

    public int getB7() {
        return ball7;
    }

    public void setB7(int ball7) {
        this.ball7 = ball7;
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

    public void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    /**
     * Counts values of 18 or more as big (dx) and values below 18 as small (xz), so dx + xz is
     * always 7. For balls 3, 7, 18, 20, 25, 30, 36, 18 counts as big, giving dx = 5 and xz = 2.
     * The big count is passed first to the formatter.
     */
    public String getDaXiaoBi() {
        // 大小比 大18小
        int dx = 0;
        int xz = 0;
        if (ball1 < 18) xz++;
        else dx++;
        if (ball2 < 18) xz++;
        else dx++;
        if (ball3 < 18) xz++;
        else dx++;
        if (ball4 < 18) xz++;
        else dx++;
        if (ball5 < 18) xz++;
        else dx++;
        if (ball6 < 18) xz++;
        else dx++;
        if (ball7 < 18) xz++;
        else dx++;
        return app.account.ViewUtil.formatIntPair(dx, xz, ":");
    }

    /**
     * Counts odd values (juz) and even values (ouz) by remainder mod 2. For balls 3, 7, 18, 20,
     * 25, 30, 36, this gives juz = 3 and ouz = 4, and the odd count is passed first. A negative
     * odd value gives remainder -1, not 0, so it still counts as odd.
     */
    public String getJuOuBi() {
        int juz = 0;
        int ouz = 0;
        if (ball1 % 2 == 0) ouz++;
        else juz++;
        if (ball2 % 2 == 0) ouz++;
        else juz++;
        if (ball3 % 2 == 0) ouz++;
        else juz++;
        if (ball4 % 2 == 0) ouz++;
        else juz++;
        if (ball5 % 2 == 0) ouz++;
        else juz++;
        if (ball6 % 2 == 0) ouz++;
        else juz++;
        if (ball7 % 2 == 0) ouz++;
        else juz++;
        return ViewUtil.formatIntPair(juz, ouz, ":");
    }

    /**
     * Checks all 21 unordered pairs and counts each pair whose values differ by exactly 1,
     * regardless of the order the balls were stored in. For 1, 2, 3, 10, 20, 21, 36, the pairs
     * (1,2), (2,3) and (20,21) give 3. Because repeated values form separate pairs, 5, 5, 6 would
     * add 2.
     */
    public String getLianHao() {
        int lianhao = 0;
        if (Math.abs(ball1 - ball2) == 1) lianhao++;
        if (Math.abs(ball1 - ball3) == 1) lianhao++;
        if (Math.abs(ball1 - ball4) == 1) lianhao++;
        if (Math.abs(ball1 - ball5) == 1) lianhao++;
        if (Math.abs(ball1 - ball6) == 1) lianhao++;
        if (Math.abs(ball1 - ball7) == 1) lianhao++;
        if (Math.abs(ball2 - ball3) == 1) lianhao++;
        if (Math.abs(ball2 - ball4) == 1) lianhao++;
        if (Math.abs(ball2 - ball5) == 1) lianhao++;
        if (Math.abs(ball2 - ball6) == 1) lianhao++;
        if (Math.abs(ball2 - ball7) == 1) lianhao++;
        if (Math.abs(ball3 - ball4) == 1) lianhao++;
        if (Math.abs(ball3 - ball5) == 1) lianhao++;
        if (Math.abs(ball3 - ball6) == 1) lianhao++;
        if (Math.abs(ball3 - ball7) == 1) lianhao++;
        if (Math.abs(ball4 - ball5) == 1) lianhao++;
        if (Math.abs(ball4 - ball6) == 1) lianhao++;
        if (Math.abs(ball4 - ball7) == 1) lianhao++;
        if (Math.abs(ball5 - ball6) == 1) lianhao++;
        if (Math.abs(ball5 - ball7) == 1) lianhao++;
        if (Math.abs(ball6 - ball7) == 1) lianhao++;
        return String.valueOf(lianhao);
    }

    /**
     * Counts equal pairs among the 21 unordered pairs, not repeated values. Two equal balls give
     * 1, three equal balls give 3 and all seven equal give 21. Distinct balls give 0.
     */
    public String getChongHao() {
        int chonghao = 0;
        if (ball1 == ball2) chonghao++;
        if (ball1 == ball3) chonghao++;
        if (ball1 == ball4) chonghao++;
        if (ball1 == ball5) chonghao++;
        if (ball1 == ball6) chonghao++;
        if (ball1 == ball7) chonghao++;
        if (ball2 == ball3) chonghao++;
        if (ball2 == ball4) chonghao++;
        if (ball2 == ball5) chonghao++;
        if (ball2 == ball6) chonghao++;
        if (ball2 == ball7) chonghao++;
        if (ball3 == ball4) chonghao++;
        if (ball3 == ball5) chonghao++;
        if (ball3 == ball6) chonghao++;
        if (ball3 == ball7) chonghao++;
        if (ball4 == ball5) chonghao++;
        if (ball4 == ball6) chonghao++;
        if (ball4 == ball7) chonghao++;
        if (ball5 == ball6) chonghao++;
        if (ball5 == ball7) chonghao++;
        if (ball6 == ball7) chonghao++;
        return String.valueOf(chonghao);
    }

    /**
     * Boxes the seven balls into an Integer array, converts it with ArrayUtils.toPrimitiveArray,
     * passes the result to d_2.countDistinctDifferences and returns that count as a string.
     */
    public String getAC() {
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7})));
    }

    /**
     * Keeps the largest absolute difference over all 21 pairs, which equals the maximum minus the
     * minimum. For 1, 2, 3, 10, 20, 21, 36, this gives 35. Starting from 0 means that seven equal
     * balls return "0".
     */
    public String getKuaDu() {
        int maxKuaDu = 0;
        int kuadu = Math.abs(ball1 - ball2);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball1 - ball3);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball1 - ball4);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball1 - ball5);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball1 - ball6);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball1 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball2 - ball3);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball2 - ball4);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball2 - ball5);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball2 - ball6);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball2 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball3 - ball4);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball3 - ball5);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball3 - ball6);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball3 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball4 - ball5);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball4 - ball6);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball4 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball5 - ball6);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball5 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        kuadu = Math.abs(ball6 - ball7);
        if (kuadu > maxKuaDu) maxKuaDu = kuadu;
        return String.valueOf(maxKuaDu);
    }

    /**
     * Adds the seven ints directly. For 1, 2, 3, 10, 20, 21, 36, the sum is 93.
     */
    public String getHeZhi() {
        return String.valueOf(ball1 + ball2 + ball3 + ball4 + ball5 + ball6 + ball7);
    }
}
