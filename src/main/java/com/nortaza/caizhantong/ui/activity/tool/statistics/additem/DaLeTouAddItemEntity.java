/*
 * Holds one keyed-in entry as two digit strings, one and two, which both start empty. An empty
 * string marks a digit that has not been entered yet.
 */
package com.nortaza.caizhantong.ui.activity.tool.statistics.additem;

public final class DaLeTouAddItemEntity {
    private String one;
    private String two;

    public DaLeTouAddItemEntity() {
        this.one = "";
        this.two = "";
    }

    public final String getOne() {
        return this.one;
    }

    public final String getTwo() {
        return this.two;
    }

    public final void setOne(String one) {
        this.one = one;
    }

    public final void setTwo(String two) {
        this.two = two;
    }
}
