package com.nortaza.caizhantong.ui.activity.tool.video.qilecai;

/**
 * One random ticket of the video page. QiLeCai: seven basic numbers (1..30) and the special number
 * (1..30, not among them).
 */
public final class RandomQLCEntity {
    private final int b1;
    private final int b2;
    private final int b3;
    private final int b4;
    private final int b5;
    private final int b6;
    private final int b7;
    private final int r1;

    public RandomQLCEntity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int r1) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
        this.r1 = r1;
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

    public final int getB6() {
        return b6;
    }

    public final int getB7() {
        return b7;
    }

    public final int getR1() {
        return r1;
    }
}
