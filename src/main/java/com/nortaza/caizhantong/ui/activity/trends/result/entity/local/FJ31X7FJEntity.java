/*
 * Holds one record of seven Integer values b1 to b7, an Integer r1, a sequence number no and a
 * time string, set and read through plain accessors. toResult renders b1 to b7 joined by commas,
 * then '-' and r1, and leaves no and time out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity.local;

import app.text.TextAppender;

public final class FJ31X7FJEntity {

    private Integer b1;

    private Integer b2;

    private Integer b3;

    private Integer b4;

    private Integer b5;

    private Integer b6;

    private Integer b7;

    private Integer no;

    /**
     * An Integer, written after the '-' that closes the b1 to b7 run in toResult.
     */
    private Integer r1;

    private String time;

    public final Integer getB1() {
        return b1;
    }

    public final Integer getB2() {
        return b2;
    }

    public final Integer getB3() {
        return b3;
    }

    public final Integer getB4() {
        return b4;
    }

    public final Integer getB5() {
        return b5;
    }

    public final Integer getB6() {
        return b6;
    }

    public final Integer getB7() {
        return b7;
    }

    public final Integer getNo() {
        return no;
    }

    public final Integer getR1() {
        return r1;
    }

    public final String getTime() {
        return time;
    }

    public final void setB1(Integer b1) {
        this.b1 = b1;
    }

    public final void setB2(Integer b2) {
        this.b2 = b2;
    }

    public final void setB3(Integer b3) {
        this.b3 = b3;
    }

    public final void setB4(Integer b4) {
        this.b4 = b4;
    }

    public final void setB5(Integer b5) {
        this.b5 = b5;
    }

    public final void setB6(Integer b6) {
        this.b6 = b6;
    }

    public final void setB7(Integer b7) {
        this.b7 = b7;
    }

    public final void setNo(Integer no) {
        this.no = no;
    }

    public final void setR1(Integer r1) {
        this.r1 = r1;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * buildTriple opens one StringBuilder with b1 to b3, and appendPair then extends it twice,
     * first with b4 and b5 and then with b6 and b7. Swapping these calls would swap the groups in
     * the output. If the helpers join in order, 2,5,9,14,20,27,30 with r1 = 4 give
     * "2,5,9,14,20,27,30-4".
     */
    public final String toResult() {
        Integer b1 = this.b1;
        Integer b2 = this.b2;
        Integer b3 = this.b3;
        Integer b4 = this.b4;
        Integer b5 = this.b5;
        Integer b6 = this.b6;
        Integer b7 = this.b7;
        Integer r1 = this.r1;

        StringBuilder sb = TextAppender.buildTriple(b1, ",", b2, ",", b3);
        TextAppender.appendPair(sb, ",", b4, ",", b5);
        TextAppender.appendPair(sb, ",", b6, ",", b7);
        // Appended directly, so a null r1 appears as the text "null".
        return sb.append("-").append(r1).toString();
    }
}
