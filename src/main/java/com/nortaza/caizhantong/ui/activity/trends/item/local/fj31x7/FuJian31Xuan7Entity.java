/*
 * Holds one draw of seven int numbers b1 to b7, with an int no, a String time and a lightList, and
 * derives display strings from the numbers. Each statistic reads the current fields on every call,
 * so setters take effect at once and nothing is cached. The pair-based statistics compare each of
 * the 21 unordered pairs exactly once. The ratio statistics classify each number by a threshold or
 * by parity and format the two counts with ViewUtil.formatIntPair. The examples below use a sample
 * draw of 3, 9, 14, 15, 20, 28, 31.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class FuJian31Xuan7Entity extends TrendBaseEntity {
    /**
     * Kept in constructor order. No method here sorts them or checks their range, so every
     * statistic works on whatever ints are stored.
     */
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int b7;
    /**
     * Not set by the constructor, so it stays null until setLightList is called.
     */
    private List<Integer> lightList;
    private int no;
    private String time;

    public FuJian31Xuan7Entity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int no, String time) {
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

    // AC value of the seven drawn numbers
    public final String getAC() {
        // Boxes the seven numbers into an Integer array in b1 to b7 order and unboxes it through
        // ArrayUtils.toPrimitiveArray for the d_2 helper. The helper's result is returned as a
        // decimal string.
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{this.b1, this.b2, this.b3, this.b4, this.b5, this.b6, this.b7})));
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

    // Number of pairs with equal numbers
    public final String getChongHao() {
        // Starts at 1 when b1 equals b2, then adds one for each equal pair among the other 20, so
        // the result runs from 0 to 21. Every pair counts separately: three equal numbers give 3
        // (pairs 1-2, 1-3, 2-3), all seven equal give 21, and the sample draw gives 0.
        int repeatCount = 0;
        if (this.b1 == this.b2) {
            repeatCount = 1;
        }
        if (this.b1 == this.b3) {
            ++repeatCount;
        }
        if (this.b1 == this.b4) {
            ++repeatCount;
        }
        if (this.b1 == this.b5) {
            ++repeatCount;
        }
        if (this.b1 == this.b6) {
            ++repeatCount;
        }
        if (this.b1 == this.b7) {
            ++repeatCount;
        }
        if (this.b2 == this.b3) {
            ++repeatCount;
        }
        if (this.b2 == this.b4) {
            ++repeatCount;
        }
        if (this.b2 == this.b5) {
            ++repeatCount;
        }
        if (this.b2 == this.b6) {
            ++repeatCount;
        }
        if (this.b2 == this.b7) {
            ++repeatCount;
        }
        if (this.b3 == this.b4) {
            ++repeatCount;
        }
        if (this.b3 == this.b5) {
            ++repeatCount;
        }
        if (this.b3 == this.b6) {
            ++repeatCount;
        }
        if (this.b3 == this.b7) {
            ++repeatCount;
        }
        if (this.b4 == this.b5) {
            ++repeatCount;
        }
        if (this.b4 == this.b6) {
            ++repeatCount;
        }
        if (this.b4 == this.b7) {
            ++repeatCount;
        }
        if (this.b5 == this.b6) {
            ++repeatCount;
        }
        if (this.b5 == this.b7) {
            ++repeatCount;
        }
        if (this.b6 == this.b7) {
            ++repeatCount;
        }
        return String.valueOf(repeatCount);
    }

    // Ratio of big (>= 15) to small numbers, as "big:small"
    public final String getDaXiaoBi() {
        // b1 seeds both counters, so the two counts always add up to 7, and 15 itself counts as
        // big. The sample draw has 3, 9 and 14 below 15 and four numbers at or above it, so
        // formatIntPair receives (4, 3, ":"), big first.
        int bigCount = this.b1 < 15 ? 0 : 1;
        int smallCount = this.b1 < 15 ? 1 : 0;
        if (this.b2 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        if (this.b3 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        if (this.b4 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        if (this.b5 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        if (this.b6 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        if (this.b7 < 15) {
            ++smallCount;
        } else {
            ++bigCount;
        }
        return ViewUtil.formatIntPair(bigCount, smallCount, ":");
    }

    public final String getHeZhi() {
        // Plain int sum; the sample draw gives 3+9+14+15+20+28+31 = 120.
        return String.valueOf(this.b1 + this.b2 + this.b3 + this.b4 + this.b5 + this.b6 + this.b7);
    }

    // Ratio of odd to even numbers, as "odd:even"
    public final String getJuOuBi() {
        // Parity uses % 2 == 0; a negative odd number yields -1, not 0, so it still counts as odd.
        // The counts add up to 7: the sample draw has odd 3, 9, 15, 31 and even 14, 20, 28, so
        // formatIntPair receives (4, 3, ":"), odd first.
        int oddCount = this.b1 % 2 == 0 ? 0 : 1;
        int evenCount = this.b1 % 2 == 0 ? 1 : 0;
        if (this.b2 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        if (this.b3 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        if (this.b4 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        if (this.b5 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        if (this.b6 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        if (this.b7 % 2 == 0) {
            ++evenCount;
        } else {
            ++oddCount;
        }
        return ViewUtil.formatIntPair(oddCount, evenCount, ":");
    }

    // Largest difference between any two numbers
    public final String getKuaDu() {
        // Keeps a running maximum of |bi - bj| over all 21 pairs, handing it between maxSpan,
        // nextSpan and tempSpan. Each step keeps the held value unless the next pair's difference
        // is strictly larger. The greatest pairwise gap equals largest minus smallest, so the
        // sample draw gives 31 - 3 = 28 and seven equal numbers give 0.
        int maxSpan = Math.abs(this.b1 - this.b2) > 0 ? Math.abs(this.b1 - this.b2) : 0;
        int nextSpan = maxSpan;
        if (Math.abs(this.b1 - this.b3) > maxSpan) {
            nextSpan = Math.abs(this.b1 - this.b3);
        }
        int tempSpan = nextSpan;
        if (Math.abs(this.b1 - this.b4) > nextSpan) {
            tempSpan = Math.abs(this.b1 - this.b4);
        }
        nextSpan = tempSpan;
        if (Math.abs(this.b1 - this.b5) > tempSpan) {
            nextSpan = Math.abs(this.b1 - this.b5);
        }
        maxSpan = nextSpan;
        if (Math.abs(this.b1 - this.b6) > nextSpan) {
            maxSpan = Math.abs(this.b1 - this.b6);
        }
        nextSpan = maxSpan;
        if (Math.abs(this.b1 - this.b7) > maxSpan) {
            nextSpan = Math.abs(this.b1 - this.b7);
        }
        maxSpan = nextSpan;
        // Each comparison must read the variable written by the step before it. Comparing against
        // a stale holder would drop a larger difference already found.
        if (Math.abs(this.b2 - this.b3) > nextSpan) {
            maxSpan = Math.abs(this.b2 - this.b3);
        }
        nextSpan = maxSpan;
        if (Math.abs(this.b2 - this.b4) > maxSpan) {
            nextSpan = Math.abs(this.b2 - this.b4);
        }
        tempSpan = nextSpan;
        if (Math.abs(this.b2 - this.b5) > nextSpan) {
            tempSpan = Math.abs(this.b2 - this.b5);
        }
        maxSpan = tempSpan;
        if (Math.abs(this.b2 - this.b6) > tempSpan) {
            maxSpan = Math.abs(this.b2 - this.b6);
        }
        nextSpan = maxSpan;
        if (Math.abs(this.b2 - this.b7) > maxSpan) {
            nextSpan = Math.abs(this.b2 - this.b7);
        }
        maxSpan = nextSpan;
        if (Math.abs(this.b3 - this.b4) > nextSpan) {
            maxSpan = Math.abs(this.b3 - this.b4);
        }
        tempSpan = maxSpan;
        if (Math.abs(this.b3 - this.b5) > maxSpan) {
            tempSpan = Math.abs(this.b3 - this.b5);
        }
        nextSpan = tempSpan;
        if (Math.abs(this.b3 - this.b6) > tempSpan) {
            nextSpan = Math.abs(this.b3 - this.b6);
        }
        maxSpan = nextSpan;
        if (Math.abs(this.b3 - this.b7) > nextSpan) {
            maxSpan = Math.abs(this.b3 - this.b7);
        }
        nextSpan = maxSpan;
        if (Math.abs(this.b4 - this.b5) > maxSpan) {
            nextSpan = Math.abs(this.b4 - this.b5);
        }
        tempSpan = nextSpan;
        if (Math.abs(this.b4 - this.b6) > nextSpan) {
            tempSpan = Math.abs(this.b4 - this.b6);
        }
        maxSpan = tempSpan;
        if (Math.abs(this.b4 - this.b7) > tempSpan) {
            maxSpan = Math.abs(this.b4 - this.b7);
        }
        tempSpan = maxSpan;
        if (Math.abs(this.b5 - this.b6) > maxSpan) {
            tempSpan = Math.abs(this.b5 - this.b6);
        }
        nextSpan = tempSpan;
        if (Math.abs(this.b5 - this.b7) > tempSpan) {
            nextSpan = Math.abs(this.b5 - this.b7);
        }
        tempSpan = nextSpan;
        if (Math.abs(this.b6 - this.b7) > nextSpan) {
            tempSpan = Math.abs(this.b6 - this.b7);
        }
        // tempSpan ends the chain after the b6-b7 pair, so it holds the maximum of all 21
        // differences.
        return String.valueOf(tempSpan);
    }

    // Number of pairs whose numbers differ by one
    public final String getLianHao() {
        // Counts pairs whose absolute difference is exactly 1, regardless of their positions in
        // the draw. For 5, 6, 7 it gives 2 (5-6 and 6-7, not 5-7). Duplicates count per pair, so
        // 5, 5, 6 also gives 2, and the sample draw gives 1 for 14 and 15.
        int consecutiveCount = Math.abs(this.b1 - this.b2) == 1 ? 1 : 0;
        if (Math.abs(this.b1 - this.b3) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b1 - this.b6) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b1 - this.b7) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b2 - this.b3) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b2 - this.b6) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b2 - this.b7) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b3 - this.b4) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b3 - this.b6) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b3 - this.b7) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b4 - this.b5) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b4 - this.b6) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b4 - this.b7) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b5 - this.b6) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b5 - this.b7) == 1) {
            ++consecutiveCount;
        }
        if (Math.abs(this.b6 - this.b7) == 1) {
            ++consecutiveCount;
        }
        return String.valueOf(consecutiveCount);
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

    /**
     * Setters only store the value; the next call to any statistic recomputes from it.
     */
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

    /**
     * Stores the given list reference as is, and getLightList returns that same reference.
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
