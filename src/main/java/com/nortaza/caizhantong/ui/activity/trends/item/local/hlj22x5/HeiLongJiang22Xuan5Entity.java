/*
 * Holds one draw of five numbers with an issue number and a time string, and derives the
 * statistics a trend table shows for it. Each statistic is recomputed from the current b1 to b5 on
 * every call, so a setter takes effect at once and nothing is cached. The pair-based statistics
 * compare all ten unordered pairs of the five numbers, so their results do not depend on which
 * slot holds which number. All statistics except the sum are returned as strings, while the sum,
 * the numbers and the issue number are ints.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

import app.check.NullChecks;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class HeiLongJiang22Xuan5Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int no;
    private String time;
    /**
     * The constructor does not set this list, so getLightList returns null until setLightList is
     * called.
     */
    private List<Integer> lightList;

    public  HeiLongJiang22Xuan5Entity(int  b1, int  b2, int  b3, int  b4, int  b5, int  no, String time) {
        // The numbers and the issue number are stored as given, with no range check.
        NullChecks.checkParameterNotNull(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    /** AC value of the five drawn numbers. */
    public final String getAC() {
        // The five numbers are boxed into an Integer array, turned back into an int array, and the
        // int result of the counting call is converted to a string.
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{Integer.valueOf(this.b1), Integer.valueOf(this.b2), Integer.valueOf(this.b3), Integer.valueOf(this.b4), Integer.valueOf(this.b5)})));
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

    /** Number of pairs of equal numbers. */
    public final String getChongHao() {
        int b1 = this.b1;
        int b2 = this.b2;
        // Each equal pair adds one, so three equal values count three times. For 3,3,3,5,7 the
        // matching pairs are (b1,b2), (b1,b3) and (b2,b3), which returns 3. Five distinct numbers
        // return 0.
        int count = b1 == b2 ? 1 : 0;
        int b3 = this.b3;
        if (b1 == b3) {
            count++;
        }
        int b4 = this.b4;
        if (b1 == b4) {
            count++;
        }
        int b5 = this.b5;
        if (b1 == b5) {
            count++;
        }
        if (b2 == b3) {
            count++;
        }
        if (b2 == b4) {
            count++;
        }
        if (b2 == b5) {
            count++;
        }
        if (b3 == b4) {
            count++;
        }
        if (b3 == b5) {
            count++;
        }
        // The tenth pair, b4 and b5, is added in the return expression rather than in a separate
        // if.
        return String.valueOf(b4 == b5 ? count + 1 : count);
    }

    /** Ratio of big (12 and above) to small numbers. */
    public final String getDaXiaoBi() {
        int bigCount = 0;
        int smallCount = 0;
        // 12 is the split point: values below it are small, and 12 or more are big. For example,
        // 1,5,12,18,22 gives three big and two small.
        if (this.b1 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b2 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b3 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b4 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b5 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        // The big count is passed first and the small count second, with a colon as separator.
        return ViewUtil.formatIntPair(bigCount, smallCount, ":");
    }

    public final int getHeZhi() {
        // Plain sum of the five numbers, for example 1+5+12+18+22 = 50.
        return this.b1 + this.b2 + this.b3 + this.b4 + this.b5;
    }

    /** Ratio of odd to even numbers. */
    public final String getJuOuBi() {
        int oddCount = 0;
        int evenCount = 0;
        // A value is even only when its remainder by 2 is zero. Any other remainder, including -1
        // for negative odd values, counts as odd.
        if (this.b1 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b2 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b3 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b4 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b5 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        // The odd count is passed first and the even count second.
        return ViewUtil.formatIntPair(oddCount, evenCount, ":");
    }

    /** Largest difference between any two numbers. */
    public final String getKuaDu() {
        // The scan starts from the b1 to b2 gap and keeps the largest gap across the other nine
        // pairs, which is the maximum minus the minimum. For 2,9,15,4,21 that is 21 - 2 = 19.
        int span = Math.abs(this.b1 - this.b2) > 0 ? Math.abs(this.b1 - this.b2) : 0;
        if (Math.abs(this.b1 - this.b3) > span) {
            span = Math.abs(this.b1 - this.b3);
        }
        if (Math.abs(this.b1 - this.b4) > span) {
            span = Math.abs(this.b1 - this.b4);
        }
        if (Math.abs(this.b1 - this.b5) > span) {
            span = Math.abs(this.b1 - this.b5);
        }
        if (Math.abs(this.b2 - this.b3) > span) {
            span = Math.abs(this.b2 - this.b3);
        }
        if (Math.abs(this.b2 - this.b4) > span) {
            span = Math.abs(this.b2 - this.b4);
        }
        if (Math.abs(this.b2 - this.b5) > span) {
            span = Math.abs(this.b2 - this.b5);
        }
        if (Math.abs(this.b3 - this.b4) > span) {
            span = Math.abs(this.b3 - this.b4);
        }
        if (Math.abs(this.b3 - this.b5) > span) {
            span = Math.abs(this.b3 - this.b5);
        }
        if (Math.abs(this.b4 - this.b5) > span) {
            span = Math.abs(this.b4 - this.b5);
        }
        return String.valueOf(span);
    }

    /** Number of pairs of consecutive numbers. */
    public final String getLianHao() {
        // Counts pairs whose difference is exactly one, in either order and at any positions. For
        // 3,4,5,10,20 the pairs (3,4) and (4,5) give 2. A repeated value counts once per partner,
        // so 3,3,4 adds two.
        int count = Math.abs(this.b1 - this.b2) == 1 ? 1 : 0;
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
        return String.valueOf(Math.abs(this.b4 - this.b5) == 1 ? count + 1 : count);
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
        // Rejects a null time, just as the constructor does.
        NullChecks.checkParameterNotNull(time, "<set-?>");
        this.time = time;
    }
}
