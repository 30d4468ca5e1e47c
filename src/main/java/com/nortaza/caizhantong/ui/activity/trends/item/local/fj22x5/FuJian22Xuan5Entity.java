/*
 * Holds one draw of five numbers, with its issue number and time, and derives the summary values a
 * trend row shows from those five numbers alone. Each derived getter recomputes from the current
 * b1 to b5 fields on every call and caches nothing, so the setters change later results directly.
 * The pairwise getters walk all ten unordered pairs of the five values. Time is passed through a
 * non-null check in both the constructor and its setter, while lightList stays null until it is
 * set.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import app.check.NullChecks;

import app.account.ViewUtil;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import app.collections.ArrayUtils;

public final class FuJian22Xuan5Entity extends TrendBaseEntity {
    /**
     * The five drawn numbers. Every derived getter reads them, and no range is checked here.
     */
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int no;
    private String time;
    /**
     * Numbers to highlight. This is null until setLightList is called, and the setter stores the
     * reference it is given.
     */
    private List<Integer> lightList;

    public FuJian22Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        NullChecks.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    /**
     * Boxes the five values in b1 to b5 order and converts them through
     * ArrayUtils.toPrimitiveArray. It passes the result to d_2.countDistinctDifferences and
     * returns that call's result as a decimal string.
     */
    public final String getAC() {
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

    /**
     * Counts equal pairs among the ten pairs, so a value repeated k times adds k(k-1)/2. For
     * 5,5,5,9,9 that is 3 + 1 = 4, and five distinct values give 0.
     */
    public final String getChongHao() {
        int c = 0;
        if (this.b1 == this.b2) {
            c = 0 + 1;
        }
        if (this.b1 == this.b3) {
            c++;
        }
        if (this.b1 == this.b4) {
            c++;
        }
        if (this.b1 == this.b5) {
            c++;
        }
        if (this.b2 == this.b3) {
            c++;
        }
        if (this.b2 == this.b4) {
            c++;
        }
        if (this.b2 == this.b5) {
            c++;
        }
        if (this.b3 == this.b4) {
            c++;
        }
        if (this.b3 == this.b5) {
            c++;
        }
        if (this.b4 == this.b5) {
            c++;
        }
        return String.valueOf(c);
    }

    /**
     * Values below 12 count toward xiao and values of 12 or more toward da, so 12 itself lands in
     * da. For 3,11,12,15,22 this passes da 3 and xiao 2, in that order, to ViewUtil.formatIntPair
     * with a colon.
     */
    public final String getDaXiaoBi() {
        int xiao = 0;
        int da = 0;
        if (this.b1 < 12) {
            xiao = 0 + 1;
        } else {
            da = 0 + 1;
        }
        if (this.b2 < 12) {
            xiao++;
        } else {
            da++;
        }
        if (this.b3 < 12) {
            xiao++;
        } else {
            da++;
        }
        if (this.b4 < 12) {
            xiao++;
        } else {
            da++;
        }
        if (this.b5 < 12) {
            xiao++;
        } else {
            da++;
        }
        return ViewUtil.formatIntPair(da, xiao, ":");
    }

    /**
     * Plain int sum of the five values; for example, 1,5,9,13,20 gives 48.
     */
    public final int getHeZhi() {
        return this.b1 + this.b2 + this.b3 + this.b4 + this.b5;
    }

    /**
     * A remainder of 0 counts toward ou and anything else toward ji, so a negative odd value
     * (remainder -1) counts as ji. For 1,2,3,4,5, ji 3 and ou 2 are passed in that order to
     * ViewUtil.formatIntPair.
     */
    public final String getJuOuBi() {
        int ou = 0;
        int ji = 0;
        if (this.b1 % 2 == 0) {
            ou = 0 + 1;
        } else {
            ji = 0 + 1;
        }
        if (this.b2 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.b3 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.b4 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        if (this.b5 % 2 == 0) {
            ou++;
        } else {
            ji++;
        }
        return ViewUtil.formatIntPair(ji, ou, ":");
    }

    /**
     * Keeps the largest absolute difference over all ten pairs, which equals the maximum minus the
     * minimum. For example, 3,7,7,15,20 gives 17, and five equal values leave the starting 0.
     */
    public final String getKuaDu() {
        int max = 0;
        if (Math.abs(this.b1 - this.b2) > 0) {
            max = Math.abs(this.b1 - this.b2);
        }
        if (Math.abs(this.b1 - this.b3) > max) {
            max = Math.abs(this.b1 - this.b3);
        }
        if (Math.abs(this.b1 - this.b4) > max) {
            max = Math.abs(this.b1 - this.b4);
        }
        if (Math.abs(this.b1 - this.b5) > max) {
            max = Math.abs(this.b1 - this.b5);
        }
        if (Math.abs(this.b2 - this.b3) > max) {
            max = Math.abs(this.b2 - this.b3);
        }
        if (Math.abs(this.b2 - this.b4) > max) {
            max = Math.abs(this.b2 - this.b4);
        }
        if (Math.abs(this.b2 - this.b5) > max) {
            max = Math.abs(this.b2 - this.b5);
        }
        if (Math.abs(this.b3 - this.b4) > max) {
            max = Math.abs(this.b3 - this.b4);
        }
        if (Math.abs(this.b3 - this.b5) > max) {
            max = Math.abs(this.b3 - this.b5);
        }
        if (Math.abs(this.b4 - this.b5) > max) {
            max = Math.abs(this.b4 - this.b5);
        }
        return String.valueOf(max);
    }

    /**
     * Counts pairs whose values differ by exactly 1, whatever their positions, and each duplicate
     * forms its own pair. So 4,5,6,10,20 gives 2, and 4,5,5,10,20 also gives 2 because both 5s
     * pair with the 4.
     */
    public final String getLianHao() {
        int c = 0;
        if (Math.abs(this.b1 - this.b2) == 1) {
            c = 0 + 1;
        }
        if (Math.abs(this.b1 - this.b3) == 1) {
            c++;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            c++;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            c++;
        }
        if (Math.abs(this.b2 - this.b3) == 1) {
            c++;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            c++;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            c++;
        }
        if (Math.abs(this.b3 - this.b4) == 1) {
            c++;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            c++;
        }
        if (Math.abs(this.b4 - this.b5) == 1) {
            c++;
        }
        return String.valueOf(c);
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

    /**
     * Applies the same NullChecks parameter check the constructor uses before replacing time.
     */
    public final void setTime(String time) {
        NullChecks.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
