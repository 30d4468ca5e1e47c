/*
 * Holds one draw of five numbers with an issue number and a time string, plus an optional list of
 * numbers to highlight, and works out each statistic on demand from the five ball fields. Every
 * statistic getter reads the current fields and returns text, and nothing is cached, so a setter
 * call changes the next result right away. The pair-based statistics check all ten unordered pairs
 * of the five numbers one by one.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import app.account.ViewUtil;

import app.common.util.AppHelpers;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class HuaDong15Xuan5Entity extends TrendBaseEntity {
    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    /**
     * Numbers to highlight; the constructor leaves this null, so readers must cope with null until
     * setLightList is called.
     */
    private List<Integer> lightList;
    private int no;
    private String time;


    public HuaDong15Xuan5Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int no, String time) {
        super();
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.no = no;
        this.time = time;
    }

    /**
     * The five balls go in getter order into an Integer array, which ArrayUtils converts to an int
     * array for AppHelpers.countDistinctDifferences; whatever that returns is turned into a string
     * with String.valueOf.
     */
    public final String getAC() {
        return String.valueOf(AppHelpers.countDistinctDifferences(ArrayUtils.toIntArray(new Integer[]{
                this.getB1(),this.getB2(),this.getB3(),this.getB4(),this.getB5()
        })));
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

    // 重号：两两相等的号码对数
    public final String getChongHao() {
        // The ten pairs are tallied in two counters, nine in count and the (ball4, ball5) pair in
        // repeatCount, and the sum is returned; for balls 3,3,3,7,9 the equal pairs are (1,2),
        // (1,3) and (2,3), giving "3".
        int repeatCount = 0;

        int count;
        if (this.ball1 == this.ball2) {
            count = 0 + 1;
        } else {
            count = 0;
        }

        if (this.ball1 == this.ball3) {
            ++count;
        }

        if (this.ball1 == this.ball4) {
            ++count;
        }

        if (this.ball1 == this.ball5) {
            ++count;
        }

        if (this.ball2 == this.ball3) {
            ++count;
        }

        if (this.ball2 == this.ball4) {
            ++count;
        }

        if (this.ball2 == this.ball5) {
            ++count;
        }

        if (this.ball3 == this.ball4) {
            ++count;
        }

        if (this.ball3 == this.ball5) {
            ++count;
        }

        // The last pair goes into the second counter, but it is added back at the end, so the
        // total still covers all ten pairs.
        if (this.ball4 == this.ball5) {
            ++repeatCount;
        }

        return String.valueOf(count+repeatCount);
    }

    // 大小比：小于12为小号，其余为大号
    public final String getDaXiaoBi() {
        // Each ball adds to exactly one counter, so the two counts always sum to 5; balls
        // 2,5,12,14,15 give 3 big and 2 small.
        int smallCount = 0;
        int bigCount = 0;
        if (this.ball1 >= 12) {
            ++bigCount;
        } else {
            ++smallCount;
        }

        if (this.ball2 >= 12) {
            ++bigCount;
        } else {
            ++smallCount;
        }

        if (this.ball3 >= 12) {
            ++bigCount;
        } else {
            ++smallCount;
        }

        if (this.ball4 >= 12) {
            ++bigCount;
        } else {
            ++smallCount;
        }

        if (this.ball5 >= 12) {
            ++bigCount;
        } else {
            ++smallCount;
        }

        // The big count is passed first and the small count second, with ":" as the separator
        // argument.
        return ViewUtil.formatIntPair(bigCount, smallCount, ":");
    }

    /**
     * Plain sum with no range check; balls 1,2,3,4,5 give "15".
     */
    public final String getHeZhi() {
        return String.valueOf((((this.ball1 + this.ball2) + this.ball3) + this.ball4) + this.ball5);
    }

    public final String getJuOuBi() {
        // A negative odd ball gives -1 from % 2, which is still non-zero, so it is counted as odd.
        int evenCount = 0;
        int oddCount = 0;
        if (this.ball1 % 2 != 0) {
            ++oddCount;
        } else {
            ++evenCount;
        }

        if (this.ball2 % 2 != 0) {
            ++oddCount;
        } else {
            ++evenCount;
        }

        if (this.ball3 % 2 != 0) {
            ++oddCount;
        } else {
            ++evenCount;
        }

        if (this.ball4 % 2 != 0) {
            ++oddCount;
        } else {
            ++evenCount;
        }

        if (this.ball5 % 2 != 0) {
            ++oddCount;
        } else {
            ++evenCount;
        }

        // The odd count is passed first and the even count second; balls 1,2,3,4,5 give 3 odd and
        // 2 even.
        return ViewUtil.formatIntPair(oddCount, evenCount, ":");
    }

    // 跨度：两两号码差的最大值
    public final String getKuaDu() {
        // The largest absolute difference over all ten pairs equals max minus min; balls
        // 1,7,3,15,9 give "14", and five equal balls give "0".
        int span = 0;
        // The first test compares against 0, which matches comparing against span, because span is
        // still 0 here.
        if (Math.abs(this.ball1 - this.ball2) > 0) {
            span = Math.abs(this.ball1 - this.ball2);
        }

        if (Math.abs(this.ball1 - this.ball3) > span) {
            span = Math.abs(this.ball1 - this.ball3);
        }

        if (Math.abs(this.ball1 - this.ball4) > span) {
            span = Math.abs(this.ball1 - this.ball4);
        }

        if (Math.abs(this.ball1 - this.ball5) > span) {
            span = Math.abs(this.ball1 - this.ball5);
        }

        if (Math.abs(this.ball2 - this.ball3) > span) {
            span = Math.abs(this.ball2 - this.ball3);
        }

        if (Math.abs(this.ball2 - this.ball4) > span) {
            span = Math.abs(this.ball2 - this.ball4);
        }

        if (Math.abs(this.ball2 - this.ball5) > span) {
            span = Math.abs(this.ball2 - this.ball5);
        }

        if (Math.abs(this.ball3 - this.ball4) > span) {
            span = Math.abs(this.ball3 - this.ball4);
        }

        if (Math.abs(this.ball3 - this.ball5) > span) {
            span = Math.abs(this.ball3 - this.ball5);
        }

        if (Math.abs(this.ball4 - this.ball5) > span) {
            span = Math.abs(this.ball4 - this.ball5);
        }

        return String.valueOf(span);
    }

    // 连号：两两相差为1的号码对数
    public final String getLianHao() {
        // Ten pairs are checked for a difference of exactly 1, with the (ball4, ball5) pair
        // tallied separately and added back; balls 3,4,5,9,10 give "3" from (3,4), (4,5) and
        // (9,10), and a repeated number counts once per copy, so 3,3,4 gives two pairs.
        int consecutiveCount = 0;

        int count;
        if (Math.abs(this.ball1 - this.ball2) == 1) {
            count = 0 + 1;
        } else {
            count = 0;
        }

        if (Math.abs(this.ball1 - this.ball3) == 1) {
            ++count;
        }

        if (Math.abs(this.ball1 - this.ball4) == 1) {
            ++count;
        }

        if (Math.abs(this.ball1 - this.ball5) == 1) {
            ++count;
        }

        if (Math.abs(this.ball2 - this.ball3) == 1) {
            ++count;
        }

        if (Math.abs(this.ball2 - this.ball4) == 1) {
            ++count;
        }

        if (Math.abs(this.ball2 - this.ball5) == 1) {
            ++count;
        }

        if (Math.abs(this.ball3 - this.ball4) == 1) {
            ++count;
        }

        if (Math.abs(this.ball3 - this.ball5) == 1) {
            ++count;
        }

        if (Math.abs(this.ball4 - this.ball5) == 1) {
            ++consecutiveCount;
        }

        return String.valueOf(count+consecutiveCount);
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

    /**
     * The ball setters only store values; the statistic getters read the fields on every call, so
     * nothing else needs refreshing.
     */
    public final void setB1(int ball1) {
        this.ball1 = ball1;
    }

    public final void setB2(int ball2) {
        this.ball2 = ball2;
    }

    public final void setB3(int ball3) {
        this.ball3 = ball3;
    }

    public final void setB4(int ball4) {
        this.ball4 = ball4;
    }

    public final void setB5(int ball5) {
        this.ball5 = ball5;
    }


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
