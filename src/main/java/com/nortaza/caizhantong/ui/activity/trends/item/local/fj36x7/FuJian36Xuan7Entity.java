/*
 * Holds one draw of seven ball values, with its issue number, a time string and an optional list
 * of integers, and derives display statistics from the seven values. It extends TrendBaseEntity.
 * Each statistic getter reads the seven fields when called and returns a String, and nothing is
 * cached, so a setter call changes every later result. The pairwise statistics check all 21
 * unordered pairs, so their results do not depend on which field holds which value. The two ratios
 * count the balls on each side of a rule and pass both counts to ViewUtil.formatIntPair with ":"
 * as the separator.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

/**
 * Mutable and unvalidated: any int is accepted for a ball, and it flows straight into every
 * statistic below.
 */
public final class FuJian36Xuan7Entity extends TrendBaseEntity {

    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    private int ball6;
    private int ball7;

    /**
     * The issue number and time are only stored and returned; none of the statistics reads them.
     */
    private int no;
    private String time;

    /**
     * The constructor does not set this list, so it stays null until setLightList is called; no
     * statistic reads it.
     */
    private List<Integer> lightList;

    /**
     * Stores each argument as given, with no range or null checks. The parameter order is ball1 to
     * ball7, then no, then time; swapping two balls leaves every statistic unchanged except none,
     * since all of them are symmetric in the seven values.
     */
    public FuJian36Xuan7Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int ball6, int ball7, int no, String time) {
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

    public final int getB1() {
        return this.ball1;
    }

    public final void setB1(int ball1) {
        this.ball1 = ball1;
    }

    public final int getB2() {
        return this.ball2;
    }

    public final void setB2(int ball2) {
        this.ball2 = ball2;
    }

    public final int getB3() {
        return this.ball3;
    }

    public final void setB3(int ball3) {
        this.ball3 = ball3;
    }

    public final int getB4() {
        return this.ball4;
    }

    public final void setB4(int ball4) {
        this.ball4 = ball4;
    }

    public final int getB5() {
        return this.ball5;
    }

    public final void setB5(int ball5) {
        this.ball5 = ball5;
    }

    public final int getB6() {
        return this.ball6;
    }

    public final void setB6(int ball6) {
        this.ball6 = ball6;
    }

    public final int getB7() {
        return this.ball7;
    }

    public final void setB7(int ball7) {
        this.ball7 = ball7;
    }

    public final int getNo() {
        return this.no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this entity's
     * list too.
     */
    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    // Sum of all seven balls.
    public final String getHeZhi() {
        // For balls 3, 18, 20, 5, 30, 11, 17 the sum is 104, returned as "104".
        return String.valueOf(this.ball1 + this.ball2 + this.ball3 + this.ball4 + this.ball5 + this.ball6 + this.ball7);
    }

    // Ratio of big (>= 18) to small (< 18) balls.
    public final String getDaXiaoBi() {
        // daI counts balls of 18 or more and xiAO counts balls below 18; the two always add up to
        // 7.
        int daI = 0;
        int xiAO = 0;
        // The boundary value 18 falls in the else branch and counts as big. For 3, 18, 20, 5, 30,
        // 11, 17 this gives big 3 (18, 20, 30) and small 4.
        if (this.ball1 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball2 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball3 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball4 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball5 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball6 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        if (this.ball7 < 18) {
            xiAO++;
        } else {
            daI++;
        }
        // The big count is passed first and the small count second, so the ratio reads big before
        // small.
        return ViewUtil.formatIntPair(daI, xiAO, ":");
    }

    // Ratio of odd to even balls.
    public final String getJuOuBi() {
        int ji = 0;
        int ou = 0;
        // A remainder of 0 means even, so 0 counts as even. A negative odd value gives a remainder
        // of -1, which is not 0, so it still counts as odd.
        if (this.ball1 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball2 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball3 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball4 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball5 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball6 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.ball7 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        // The odd count goes first. For 3, 18, 20, 5, 30, 11, 17 that is odd 4 (3, 5, 11, 17) and
        // even 3.
        return ViewUtil.formatIntPair(ji, ou, ":");
    }

    // AC value of the seven balls.
    public final String getAC() {
        // Boxes the seven values into an Integer array, converts it to a primitive array with
        // ArrayUtils, and passes that to d_2.countDistinctDifferences. The number it returns is
        // turned into a String unchanged.
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{Integer.valueOf(this.ball1), Integer.valueOf(this.ball2), Integer.valueOf(this.ball3), Integer.valueOf(this.ball4), Integer.valueOf(this.ball5), Integer.valueOf(this.ball6), Integer.valueOf(this.ball7)})));
    }

    // Span: largest difference between any two balls.
    public final String getKuaDu() {
        // Starts at 0, so seven equal balls give a span of "0". Each of the 21 checks keeps the
        // larger absolute difference, so the result equals the largest ball minus the smallest.
        int juLi = 0;
        // This first test against 0 acts the same as the later tests against juLi, because juLi is
        // still 0 here. For 3, 18, 20, 5, 30, 11, 17 the maximum is 30 − 3 = 27.
        if (Math.abs(this.ball1 - this.ball2) > 0) {
            juLi = Math.abs(this.ball1 - this.ball2);
        }
        if (Math.abs(this.ball1 - this.ball3) > juLi) {
            juLi = Math.abs(this.ball1 - this.ball3);
        }
        if (Math.abs(this.ball1 - this.ball4) > juLi) {
            juLi = Math.abs(this.ball1 - this.ball4);
        }
        if (Math.abs(this.ball1 - this.ball5) > juLi) {
            juLi = Math.abs(this.ball1 - this.ball5);
        }
        if (Math.abs(this.ball1 - this.ball6) > juLi) {
            juLi = Math.abs(this.ball1 - this.ball6);
        }
        if (Math.abs(this.ball1 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball1 - this.ball7);
        }
        if (Math.abs(this.ball2 - this.ball3) > juLi) {
            juLi = Math.abs(this.ball2 - this.ball3);
        }
        if (Math.abs(this.ball2 - this.ball4) > juLi) {
            juLi = Math.abs(this.ball2 - this.ball4);
        }
        if (Math.abs(this.ball2 - this.ball5) > juLi) {
            juLi = Math.abs(this.ball2 - this.ball5);
        }
        if (Math.abs(this.ball2 - this.ball6) > juLi) {
            juLi = Math.abs(this.ball2 - this.ball6);
        }
        if (Math.abs(this.ball2 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball2 - this.ball7);
        }
        if (Math.abs(this.ball3 - this.ball4) > juLi) {
            juLi = Math.abs(this.ball3 - this.ball4);
        }
        if (Math.abs(this.ball3 - this.ball5) > juLi) {
            juLi = Math.abs(this.ball3 - this.ball5);
        }
        if (Math.abs(this.ball3 - this.ball6) > juLi) {
            juLi = Math.abs(this.ball3 - this.ball6);
        }
        if (Math.abs(this.ball3 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball3 - this.ball7);
        }
        if (Math.abs(this.ball4 - this.ball5) > juLi) {
            juLi = Math.abs(this.ball4 - this.ball5);
        }
        if (Math.abs(this.ball4 - this.ball6) > juLi) {
            juLi = Math.abs(this.ball4 - this.ball6);
        }
        if (Math.abs(this.ball4 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball4 - this.ball7);
        }
        if (Math.abs(this.ball5 - this.ball6) > juLi) {
            juLi = Math.abs(this.ball5 - this.ball6);
        }
        if (Math.abs(this.ball5 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball5 - this.ball7);
        }
        if (Math.abs(this.ball6 - this.ball7) > juLi) {
            juLi = Math.abs(this.ball6 - this.ball7);
        }
        return String.valueOf(juLi);
    }

    // Number of ball pairs that differ by exactly one.
    public final String getLianHao() {
        // Counts value pairs, not neighbouring positions, so ball order does not matter. For 4, 5,
        // 6 the pairs 4–5 and 5–6 count and 4–6 does not, giving 2. A repeated value counts once
        // per copy: 5, 6, 6 gives 2.
        int lianHao = 0;
        if (Math.abs(this.ball1 - this.ball2) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball1 - this.ball3) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball1 - this.ball4) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball1 - this.ball5) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball1 - this.ball6) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball1 - this.ball7) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball2 - this.ball3) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball2 - this.ball4) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball2 - this.ball5) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball2 - this.ball6) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball2 - this.ball7) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball3 - this.ball4) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball3 - this.ball5) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball3 - this.ball6) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball3 - this.ball7) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball4 - this.ball5) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball4 - this.ball6) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball4 - this.ball7) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball5 - this.ball6) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball5 - this.ball7) == 1) {
            lianHao++;
        }
        if (Math.abs(this.ball6 - this.ball7) == 1) {
            lianHao++;
        }
        return String.valueOf(lianHao);
    }

    // Number of ball pairs with equal values.
    public final String getChongHao() {
        // Each equal pair adds one. Three balls with the same value give 3 and four give 6, while
        // seven distinct balls give "0".
        int chongHao = 0;
        if (this.ball1 == this.ball2) {
            chongHao++;
        }
        if (this.ball1 == this.ball3) {
            chongHao++;
        }
        if (this.ball1 == this.ball4) {
            chongHao++;
        }
        if (this.ball1 == this.ball5) {
            chongHao++;
        }
        if (this.ball1 == this.ball6) {
            chongHao++;
        }
        if (this.ball1 == this.ball7) {
            chongHao++;
        }
        if (this.ball2 == this.ball3) {
            chongHao++;
        }
        if (this.ball2 == this.ball4) {
            chongHao++;
        }
        if (this.ball2 == this.ball5) {
            chongHao++;
        }
        if (this.ball2 == this.ball6) {
            chongHao++;
        }
        if (this.ball2 == this.ball7) {
            chongHao++;
        }
        if (this.ball3 == this.ball4) {
            chongHao++;
        }
        if (this.ball3 == this.ball5) {
            chongHao++;
        }
        if (this.ball3 == this.ball6) {
            chongHao++;
        }
        if (this.ball3 == this.ball7) {
            chongHao++;
        }
        if (this.ball4 == this.ball5) {
            chongHao++;
        }
        if (this.ball4 == this.ball6) {
            chongHao++;
        }
        if (this.ball4 == this.ball7) {
            chongHao++;
        }
        if (this.ball5 == this.ball6) {
            chongHao++;
        }
        if (this.ball5 == this.ball7) {
            chongHao++;
        }
        if (this.ball6 == this.ball7) {
            chongHao++;
        }
        return String.valueOf(chongHao);
    }
}
