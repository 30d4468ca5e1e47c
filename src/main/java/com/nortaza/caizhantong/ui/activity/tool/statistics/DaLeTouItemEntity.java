package com.nortaza.caizhantong.ui.activity.tool.statistics;

import java.util.ArrayList;

/** One entered Da Le Tou line: its blue and its red numbers. */
public final class DaLeTouItemEntity {
    public final ArrayList<Integer> blue;
    public final ArrayList<Integer> red;

    public DaLeTouItemEntity(ArrayList<Integer> blue, ArrayList<Integer> red) {
        this.blue = blue;
        this.red = red;
    }
}
