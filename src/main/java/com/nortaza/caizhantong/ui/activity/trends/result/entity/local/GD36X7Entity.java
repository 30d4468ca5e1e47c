/*
 * Holds one record of seven Integer values n1 to n7 plus a sequence number no and a time string,
 * set and read through plain accessors. toResult starts a builder from n1 to n3 through
 * TextAppender.buildTriple and appends n4 to n7 directly, each after a comma.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity.local;

import app.text.TextAppender;

public final class GD36X7Entity {

    /**
     * In toResult, n1 to n3 go through buildTriple, while n4 to n7 are appended straight to the
     * builder it returns.
     */
    private Integer n1;

    private Integer n2;

    private Integer n3;

    private Integer n4;

    private Integer n5;

    private Integer n6;

    private Integer n7;

    /**
     * Read and written only by getNo and setNo; the rendered line leaves it out.
     */
    private Integer no;

    /**
     * Like no, only reached through its getter and setter.
     */
    private String time;

    public final Integer getN1() {
        return n1;
    }

    public final Integer getN2() {
        return n2;
    }

    public final Integer getN3() {
        return n3;
    }

    public final Integer getN4() {
        return n4;
    }

    public final Integer getN5() {
        return n5;
    }

    public final Integer getN6() {
        return n6;
    }

    public final Integer getN7() {
        return n7;
    }

    public final Integer getNo() {
        return no;
    }

    public final String getTime() {
        return time;
    }

    public final void setN1(Integer n1) {
        this.n1 = n1;
    }

    public final void setN2(Integer n2) {
        this.n2 = n2;
    }

    public final void setN3(Integer n3) {
        this.n3 = n3;
    }

    public final void setN4(Integer n4) {
        this.n4 = n4;
    }

    public final void setN5(Integer n5) {
        this.n5 = n5;
    }

    public final void setN6(Integer n6) {
        this.n6 = n6;
    }

    public final void setN7(Integer n7) {
        this.n7 = n7;
    }

    public final void setNo(Integer no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * All seven numbers, n1 to n7; no and time are stored but not rendered. For example,
     * 4,10,17,23,31,33,35 gives "4,10,17,23,31,33,35".
     */
    public final String toResult() {
        // Each field is read into a local once, so the line is built from a single read of each
        // field.
        Integer n1 = this.n1;
        Integer n2 = this.n2;
        Integer n3 = this.n3;
        Integer n4 = this.n4;
        Integer n5 = this.n5;
        Integer n6 = this.n6;
        Integer n7 = this.n7;

        // StringBuilder.append turns a null n4 to n7 into the text "null".
        return TextAppender.buildTriple(n1, ",", n2, ",", n3).append(",").append(n4).append(",").append(n5).append(",").append(n6).append(",").append(n7).toString();
    }
}
