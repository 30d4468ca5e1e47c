package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** The selection returned to the screen that opened the selector (extra "image_select_result_str"). */
public final class ResultEntity implements Serializable {
    private final ArrayList<MediaEntity> list;

    public ResultEntity(ArrayList<MediaEntity> list) {
        this.list = list;
    }

    public ArrayList<MediaEntity> getList() {
        return list;
    }
}
