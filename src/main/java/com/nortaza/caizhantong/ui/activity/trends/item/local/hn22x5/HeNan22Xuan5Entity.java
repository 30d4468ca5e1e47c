/*
 * Holds one draw's five numbers, its draw number and a time string, and derives trend statistics
 * from the five numbers on demand. Each statistic getter recomputes from the current fields, so a
 * setter call changes every later result and nothing is cached. Most statistics come back as
 * display strings, while the sum is an int.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5;

import app.check.Intrinsics;

import app.account.ViewUtil;

import app.common.util.AppHelpers;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class HeNan22Xuan5Entity extends TrendBaseEntity {

    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;

    /**
     * Not set by the constructor, so it stays null until setLightList is called, and no method
     * here derives it.
     */
    private List<Integer> lightList;

    private int no;

    private String time;


    public HeNan22Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        super();
        // Both the constructor and setTime pass time through this non-null check before storing
        // it.
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    public final String getAC() {
        // Boxes the five values into a list in order b1 to b5, hands it to
        // AppHelpers.countDistinctDifferences and returns that count as a decimal string.
        return String.valueOf(AppHelpers.countDistinctDifferences(ArrayUtils.toList(new Integer[]{
                b1, b2, b3, b4, b5
        })));
    }

    public final int getB1() {
        return b1;
    }

    public final int getB2() {
        return b2;
    }

    public final int getB3() {
        return b3;
    }

    public final int getB4() {
        return b4;
    }

    public final int getB5() {
        return b5;
    }

    // Number of pairs of equal numbers.
    public final String getChongHao() {
        // Checks all ten unordered pairs, so one value repeated three times counts three pairs;
        // for 3,3,3,5,7 the pairs b1=b2, b1=b3 and b2=b3 give "3".
        int ret = 0;
        if (b1 == b2) ret++;
        if (b1 == b3) ret++;
        if (b1 == b4) ret++;
        if (b1 == b5) ret++;
        if (b2 == b3) ret++;
        if (b2 == b4) ret++;
        if (b2 == b5) ret++;
        if (b3 == b4) ret++;
        if (b3 == b5) ret++;
        if (b4 == b5) ret++;
        return String.valueOf(ret);
    }

    // Count of big numbers (12 and above) to small numbers, as "big:small".
    public final String getDaXiaoBi() {
        int big = 0;
        int small = 0;
        // The cut-off is 12, counted as big; for 1,5,12,20,11 the counts are big 2 and small 3,
        // passed to formatIntPair in big, small order.
        if (b1 < 12) small++; else big++;
        if (b2 < 12) small++; else big++;
        if (b3 < 12) small++; else big++;
        if (b4 < 12) small++; else big++;
        if (b5 < 12) small++; else big++;
        return ViewUtil.formatIntPair(big, small, ":");
    }

    public final int getHeZhi() {
        // Plain int sum with no string conversion; for 1,2,3,4,5 it returns 15.
        return b1 + b2 + b3 + b4 + b5;
    }

    // Count of odd numbers to even numbers, as "odd:even".
    public final String getJuOuBi() {
        int odd = 0;
        int even = 0;
        // Any number not divisible by 2 counts as odd, including a negative one whose remainder is
        // -1; for 1,2,3,4,5 the counts are odd 3 and even 2.
        if (b1 % 2 == 0) even++; else odd++;
        if (b2 % 2 == 0) even++; else odd++;
        if (b3 % 2 == 0) even++; else odd++;
        if (b4 % 2 == 0) even++; else odd++;
        if (b5 % 2 == 0) even++; else odd++;
        return ViewUtil.formatIntPair(odd, even, ":");
    }

    // Largest difference between any two numbers.
    public final String getKuaDu() {
        // Starts from the b1,b2 gap and keeps the largest of all ten pairwise gaps, which equals
        // the largest minus the smallest value; for 2,9,4,15,7 that is 15 - 2, giving "13".
        int max = Math.abs(b1 - b2) > 0 ? Math.abs(b1 - b2) : 0;
        if (Math.abs(b1 - b3) > max) {
            max = Math.abs(b1 - b3);
        }
        if (Math.abs(b1 - b4) > max) {
            max = Math.abs(b1 - b4);
        }
        if (Math.abs(b1 - b5) > max) {
            max = Math.abs(b1 - b5);
        }
        if (Math.abs(b2 - b3) > max) {
            max = Math.abs(b2 - b3);
        }
        if (Math.abs(b2 - b4) > max) {
            max = Math.abs(b2 - b4);
        }
        if (Math.abs(b2 - b5) > max) {
            max = Math.abs(b2 - b5);
        }
        if (Math.abs(b3 - b4) > max) {
            max = Math.abs(b3 - b4);
        }
        if (Math.abs(b3 - b5) > max) {
            max = Math.abs(b3 - b5);
        }
        if (Math.abs(b4 - b5) > max) {
            max = Math.abs(b4 - b5);
        }
        return String.valueOf(max);
    }

    // Number of pairs of consecutive numbers.
    public final String getLianHao() {
        // Position does not matter and only a gap of exactly 1 counts; 3,4,5 gives 2 pairs, and
        // 4,4,5 also gives 2 because each 4 pairs with the 5.
        int step = 0;
        if (Math.abs(b1 - b2) == 1) step++;
        if (Math.abs(b1 - b3) == 1) step++;
        if (Math.abs(b1 - b4) == 1) step++;
        if (Math.abs(b1 - b5) == 1) step++;
        if (Math.abs(b2 - b3) == 1) step++;
        if (Math.abs(b2 - b4) == 1) step++;
        if (Math.abs(b2 - b5) == 1) step++;
        if (Math.abs(b3 - b4) == 1) step++;
        if (Math.abs(b3 - b5) == 1) step++;
        if (Math.abs(b4 - b5) == 1) step++;
        return String.valueOf(step);
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final int getNo() {
        return no;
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

    /**
     * Accepts null and keeps the given list reference as it is.
     */
    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

}
