/*
 * Holds one draw of up to seven ball values plus an issue number and time text, and derives text
 * statistics for a trend row from the first five balls. Each statistic method recomputes from the
 * current fields on every call, so the setters need no follow-up step. Balls six and seven are
 * only stored and returned. The highlight list starts null and is filled only by setLightList, so
 * readers must handle null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import app.account.ViewUtil;

import app.collections.ArrayUtils;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class GuangXiKuaiLeShuangCaiEntity extends TrendBaseEntity {
    /**
     * No statistic method reads ball6 or ball7; only balls one to five feed the derived values.
     */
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
     * The constructor does not set this, so it stays null until setLightList is called.
     */
    private List<Integer> lightList;

    public GuangXiKuaiLeShuangCaiEntity(int ball1, int ball2, int ball3, int ball4, int ball5, int ball6, int ball7, int no, String time) {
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

    /**
     * Boxes the first five balls and converts them to an int array with ArrayUtils. It returns, as
     * text, the count that d_2.countDistinctDifferences gives for that array.
     */
    public final String getAC() {
        return String.valueOf(d_2.countDistinctDifferences(ArrayUtils.toPrimitiveArray(new Integer[]{this.ball1, this.ball2, this.ball3, this.ball4, this.ball5})));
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
     * Counts equal pairs among the ten pairs of the first five balls, so the result runs from 0 to
     * 10. For 3,3,3,5,7 the pairs 1-2, 1-3 and 2-3 match, so it returns "3".
     */
    public final String getChongHao() {
        int sum = this.ball1 == this.ball2 ? 1 : 0;
        if (this.ball1 == this.ball3) {
            sum++;
        }
        if (this.ball1 == this.ball4) {
            sum++;
        }
        if (this.ball1 == this.ball5) {
            sum++;
        }
        if (this.ball2 == this.ball3) {
            sum++;
        }
        if (this.ball2 == this.ball4) {
            sum++;
        }
        if (this.ball2 == this.ball5) {
            sum++;
        }
        if (this.ball3 == this.ball4) {
            sum++;
        }
        if (this.ball3 == this.ball5) {
            sum++;
        }
        if (this.ball4 == this.ball5) {
            sum++;
        }
        return String.valueOf(sum);
    }

    /**
     * Values below 12 count as small, including zero and negatives; 12 and above count as big. For
     * 3,11,12,15,20 it passes big 3, then small 2, to ViewUtil.formatIntPair with a colon
     * separator.
     */
    public final String getDaXiaoBi() {
        int bigSum = 0;
        int smallSum = 0;
        if (this.ball1 < 12) {
            smallSum++;
        } else {
            bigSum++;
        }
        if (this.ball2 < 12) {
            smallSum++;
        } else {
            bigSum++;
        }
        if (this.ball3 < 12) {
            smallSum++;
        } else {
            bigSum++;
        }
        if (this.ball4 < 12) {
            smallSum++;
        } else {
            bigSum++;
        }
        if (this.ball5 < 12) {
            smallSum++;
        } else {
            bigSum++;
        }
        return ViewUtil.formatIntPair(bigSum, smallSum, ":");
    }

    /**
     * Plain sum of the first five balls, leaving out ball6 and ball7; 1,2,3,4,5 gives "15".
     */
    public final String getHeZhi() {
        return String.valueOf(this.ball1 + this.ball2 + this.ball3 + this.ball4 + this.ball5);
    }

    /**
     * A value is even when value % 2 is 0; a negative odd value gives -1 and still counts as odd.
     * The odd count goes first, so 1,2,3,4,5 passes odd 3 and even 2.
     */
    public final String getJuOuBi() {
        int oddSum = 0;
        int evenSum = 0;
        if (this.ball1 % 2 == 0) {
            evenSum++;
        } else {
            oddSum++;
        }
        if (this.ball2 % 2 == 0) {
            evenSum++;
        } else {
            oddSum++;
        }
        if (this.ball3 % 2 == 0) {
            evenSum++;
        } else {
            oddSum++;
        }
        if (this.ball4 % 2 == 0) {
            evenSum++;
        } else {
            oddSum++;
        }
        if (this.ball5 % 2 == 0) {
            evenSum++;
        } else {
            oddSum++;
        }
        return ViewUtil.formatIntPair(oddSum, evenSum, ":");
    }

    /**
     * Keeps the largest absolute difference over all ten pairs, which equals the maximum minus the
     * minimum. For 4,9,1,17,6 the widest pair is 1 and 17, so it returns "16".
     */
    public final String getKuaDu() {
        int maxCount;
        int count = Math.abs(this.ball1 - this.ball2) > 0 ? Math.abs(this.ball1 - this.ball2) : 0;
        if (Math.abs(this.ball1 - this.ball3) > count) {
            count = Math.abs(this.ball1 - this.ball3);
        }
        if (Math.abs(this.ball1 - this.ball4) > count) {
            count = Math.abs(this.ball1 - this.ball4);
        }
        if (Math.abs(this.ball1 - this.ball5) > count) {
            count = Math.abs(this.ball1 - this.ball5);
        }
        if (Math.abs(this.ball2 - this.ball3) > count) {
            count = Math.abs(this.ball2 - this.ball3);
        }
        if (Math.abs(this.ball2 - this.ball4) > count) {
            count = Math.abs(this.ball2 - this.ball4);
        }
        if (Math.abs(this.ball2 - this.ball5) > count) {
            count = Math.abs(this.ball2 - this.ball5);
        }
        if (Math.abs(this.ball3 - this.ball4) > count) {
            count = Math.abs(this.ball3 - this.ball4);
        }
        if (Math.abs(this.ball3 - this.ball5) > count) {
            count = Math.abs(this.ball3 - this.ball5);
        }
        if (Math.abs(this.ball4 - this.ball5) > count) {
            maxCount = Math.abs(this.ball4 - this.ball5);
        } else {
            maxCount = count;
        }
        return String.valueOf(maxCount);
    }

    /**
     * Counts every pair of the first five whose values differ by exactly one, whatever their
     * positions. For 2,3,4,10,11 the pairs are 2-3, 3-4 and 10-11, giving "3". A repeated value
     * counts once per copy, so 2,2,3 gives two pairs.
     */
    public final String getLianHao() {
        int sum = Math.abs(this.ball1 - this.ball2) == 1 ? 1 : 0;
        if (Math.abs(this.ball1 - this.ball3) == 1) {
            sum++;
        }
        if (Math.abs(this.ball1 - this.ball4) == 1) {
            sum++;
        }
        if (Math.abs(this.ball1 - this.ball5) == 1) {
            sum++;
        }
        if (Math.abs(this.ball2 - this.ball3) == 1) {
            sum++;
        }
        if (Math.abs(this.ball2 - this.ball4) == 1) {
            sum++;
        }
        if (Math.abs(this.ball2 - this.ball5) == 1) {
            sum++;
        }
        if (Math.abs(this.ball3 - this.ball4) == 1) {
            sum++;
        }
        if (Math.abs(this.ball3 - this.ball5) == 1) {
            sum++;
        }
        if (Math.abs(this.ball4 - this.ball5) == 1) {
            sum++;
        }
        return String.valueOf(sum);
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
     * Setters only replace the stored value; statistics are computed on demand, so no cached
     * result needs refreshing.
     */
    public final void setB1(int i) {
        this.ball1 = i;
    }

    public final void setB2(int i) {
        this.ball2 = i;
    }

    public final void setB3(int i) {
        this.ball3 = i;
    }

    public final void setB4(int i) {
        this.ball4 = i;
    }

    public final void setB5(int i) {
        this.ball5 = i;
    }

    public final void setB6(int i) {
        this.ball6 = i;
    }

    public final void setB7(int i) {
        this.ball7 = i;
    }

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int i) {
        this.no = i;
    }

    public final void setTime(String str) {
        this.time = str;
    }
}
