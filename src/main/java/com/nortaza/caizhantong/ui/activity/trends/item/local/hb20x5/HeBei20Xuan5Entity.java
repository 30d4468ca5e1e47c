/*
 * Holds one draw of a five-number game, its issue number and its time, and derives trend
 * statistics from the five numbers as display strings. Each statistic is recomputed from the
 * current fields on every call by comparing the numbers one by one or pair by pair, so values set
 * through the setters show up immediately. The ten pairs among five numbers are written out by
 * hand rather than looped over.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5;

import app.account.ViewUtil;
import app.check.NullChecks;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class HeBei20Xuan5Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    /**
     * Not set by the constructor; it stays null until setLightList is called.
     */
    private List<Integer> lightList;
    private int no;

    private String time;

    public HeBei20Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        NullChecks.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    // AC value of the five drawn numbers
    public final String getAC() {
        int[] balls = {this.b1, this.b2, this.b3, this.b4, this.b5};
        // The five fields are boxed into an Integer array and then converted to a primitive array
        // before being passed on.
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{Integer.valueOf(balls[0]), Integer.valueOf(balls[1]), Integer.valueOf(balls[2]), Integer.valueOf(balls[3]), Integer.valueOf(balls[4])})));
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

    // Number of pairs of equal numbers
    public final String getChongHao() {
        int first = this.b1;
        int second = this.b2;
        // Every one of the ten pairs is checked, so three equal numbers count as three pairs:
        // 3,3,3,5,7 gives 3 from pairs (1,2), (1,3) and (2,3).
        int count = (first == second ? 1 : 0) + 0;
        int third = this.b3;
        if (first == third) {
            count++;
        }
        int fourth = this.b4;
        if (first == fourth) {
            count++;
        }
        int fifth = this.b5;
        if (first == fifth) {
            count++;
        }
        if (second == third) {
            count++;
        }
        if (second == fourth) {
            count++;
        }
        if (second == fifth) {
            count++;
        }
        if (third == fourth) {
            count++;
        }
        if (third == fifth) {
            count++;
        }
        if (fourth == fifth) {
            count++;
        }
        return String.valueOf(count);
    }

    // Ratio "big:small", numbers below 12 count as small
    public final String getDaXiaoBi() {
        int first = this.b1;
        // A number of exactly 12 counts as big. For 1,5,12,15,20 the big count is 3 and the small
        // count is 2; the two counts always add up to 5.
        int big = first >= 12 ? 1 : 0;
        int small = first < 12 ? 1 : 0;
        int second = this.b2;
        if (second < 12) {
            small++;
        } else {
            big++;
        }
        int third = this.b3;
        if (third < 12) {
            small++;
        } else {
            big++;
        }
        int fourth = this.b4;
        if (fourth < 12) {
            small++;
        } else {
            big++;
        }
        int fifth = this.b5;
        if (fifth < 12) {
            small++;
        } else {
            big++;
        }
        // Big comes first and small second in the formatted pair.
        return ViewUtil.formatIntPair(big, small, ":");
    }

    // Sum of the five numbers
    public final String getHeZhi() {
        // For example, 1,5,12,15,20 gives 53.
        return String.valueOf(this.b1 + this.b2 + this.b3 + this.b4 + this.b5);
    }

    // Ratio "odd:even"
    public final String getJuOuBi() {
        int first = this.b1;
        // Any nonzero remainder counts as odd, so a negative odd value, whose remainder is -1, is
        // still counted odd.
        int odd = first % 2 == 0 ? 0 : 1;
        int even = first % 2 == 0 ? 1 : 0;
        int second = this.b2;
        if (second % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        int third = this.b3;
        if (third % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        int fourth = this.b4;
        if (fourth % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        int fifth = this.b5;
        if (fifth % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        // Odd comes first and even second; for 1,5,12,15,20 the counts are 3 and 2.
        return ViewUtil.formatIntPair(odd, even, ":");
    }

    // Largest difference between any two numbers
    public final String getKuaDu() {
        int first = this.b1;
        // Keeps a running maximum of the absolute differences over all ten pairs, so the result
        // equals the largest number minus the smallest. For 1,5,12,15,20 it is 20 - 1 = 19; if all
        // five numbers are equal it is 0.
        int span12 = Math.abs(first - this.b2);
        int span = 0;
        if (span12 <= 0) {
            span12 = 0;
        }
        int span13 = Math.abs(first - this.b3);
        if (span13 <= span12) {
            span13 = span12;
        }
        int span14 = Math.abs(first - this.b4);
        if (span14 <= span13) {
            span14 = span13;
        }
        int span15 = Math.abs(first - this.b5);
        if (span15 <= span14) {
            span15 = span14;
        }
        int span23 = Math.abs(this.b2 - this.b3);
        if (span23 <= span15) {
            span23 = span15;
        }
        int span24 = Math.abs(this.b2 - this.b4);
        if (span24 <= span23) {
            span24 = span23;
        }
        int span25 = Math.abs(this.b2 - this.b5);
        if (span25 <= span24) {
            span25 = span24;
        }
        int span34 = Math.abs(this.b3 - this.b4);
        if (span34 <= span25) {
            span34 = span25;
        }
        int span35 = Math.abs(this.b3 - this.b5);
        if (span35 <= span34) {
            span35 = span34;
        }
        int span45 = Math.abs(this.b4 - this.b5);
        if (span45 > span35) {
            span = span45;
        } else {
            span = span35;
        }
        return String.valueOf(span);
    }

    // Number of pairs of consecutive numbers
    public final String getLianHao() {
        int count;
        // Counts the pairs among all ten whose values differ by exactly 1, not only neighbouring
        // fields. For 3,4,5,9,10 the result is 3, from 3-4, 4-5 and 9-10; 3-5 differs by 2 and is
        // not counted. Repeated values count once per pair: 3,3,4 gives two.
        int firstDiff = Math.abs(this.b1 - this.b2);
        int lastPair = 1;
        if (firstDiff == 1) {
            count = 1;
        } else {
            count = 0;
        }
        if (Math.abs(this.b1 - this.b3) == 1) {
            count++;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b3) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            count++;
        }
        if (Math.abs(this.b3 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            count++;
        }
        // The last pair, b4 and b5, is kept in lastPair and added to the count at the end.
        if (Math.abs(this.b4 - this.b5) != 1) {
            lastPair = 0;
        }
        return String.valueOf(lastPair + count);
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

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        // Unlike the other setters, this one runs the null check that the constructor also applies
        // to time.
        NullChecks.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
