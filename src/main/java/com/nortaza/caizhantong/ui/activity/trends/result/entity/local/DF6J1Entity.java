/*
 * Holds one record of six Integer values b1 to b6, a String r1, a sequence number no and a time
 * string, all set and read through plain accessors. toResult turns b1 to b6 and r1 into one text
 * line and leaves no and time out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity.local;

import app.text.TextAppender;

public final class DF6J1Entity {

    private Integer b1;

    private Integer b2;

    private Integer b3;

    private Integer b4;

    private Integer b5;

    private Integer b6;

    private Integer no;

    /**
     * Unlike the numbered fields, r1 is held as text, and toResult writes it as given after the
     * '-'.
     */
    private String r1;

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

    public final Integer getNo() {
        return no;
    }

    public final String getR1() {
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

    public final void setNo(Integer no) {
        this.no = no;
    }

    public final void setR1(String r1) {
        this.r1 = r1;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds the line on one StringBuilder in three steps: buildTriple starts it with b1 to b3,
     * appendPair adds b4 and b5, and b6 follows after a comma. If the helpers join their arguments
     * in order, 1 to 6 with r1 "08" give "1,2,3,4,5,6-08".
     */
    public final String toResult() {
        Integer b1 = this.b1;
        Integer b2 = this.b2;
        Integer b3 = this.b3;
        Integer b4 = this.b4;
        Integer b5 = this.b5;
        Integer b6 = this.b6;
        String r1 = this.r1;

        StringBuilder sb = TextAppender.buildTriple(b1, ",", b2, ",", b3);
        TextAppender.appendPair(sb, ",", b4, ",", b5);
        // StringBuilder.append writes a null b6 or r1 as "null", so an unset field shows in the
        // line instead of throwing.
        return sb.append(",").append(b6).append("-").append(r1).toString();
    }
}
