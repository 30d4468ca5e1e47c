package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** The medias handed to the preview screen (extra "image_select_result_str"). */
public final class SelectEntity implements Serializable {
    private final ArrayList<MediaEntity> list;

    public SelectEntity(ArrayList<MediaEntity> list) {
        this.list = list;
    }

    public ArrayList<MediaEntity> getList() {
        return list;
    }
}
