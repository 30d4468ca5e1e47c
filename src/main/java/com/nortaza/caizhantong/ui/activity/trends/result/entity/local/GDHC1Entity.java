/*
 * Holds one record of an Integer n1, three String values n2 to n4, a sequence number no and a time
 * string. toResult joins n1 to n4 with commas and leaves no and time out.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity.local;

import app.text.TextAppender;

public final class GDHC1Entity {

    private Integer n1;

    private String n2;

    private String n3;

    private String n4;

    private Integer no;

    private String time;

    public final Integer getN1() {
        return n1;
    }

    public final String getN2() {
        return n2;
    }

    public final String getN3() {
        return n3;
    }

    public final String getN4() {
        return n4;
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

    public final void setN2(String n2) {
        this.n2 = n2;
    }

    public final void setN3(String n3) {
        this.n3 = n3;
    }

    public final void setN4(String n4) {
        this.n4 = n4;
    }

    public final void setNo(Integer no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    /**
     * Unlike the other records, n1 to n3 are appended straight onto a new StringBuilder, n1 as a
     * number and n2 and n3 as text. TextAppender.appendLast then receives ',' and n4 and returns
     * the final String. A null n1, n2 or n3 is written as "null".
     */
    public final String toResult() {
        Integer n1 = this.n1;
        String n2 = this.n2;
        String n3 = this.n3;
        String n4 = this.n4;

        return TextAppender.appendLast(new StringBuilder().append(n1).append(",").append(n2).append(",").append(n3), ",", n4);
    }
}
