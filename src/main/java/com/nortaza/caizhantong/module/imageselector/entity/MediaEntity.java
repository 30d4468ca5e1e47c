package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;

/**
 * One image or video row of the media store. selectIndex is its 1-based place in the selection and
 * listPosition its grid position while selected (-1 for both when not selected); showMask greys it
 * out when the selection is full; imageShowSelected marks the thumbnail shown in the preview.
 */
public final class MediaEntity implements Serializable {
    private String id;
    private String bucket_id;
    private String bucket_display_name;
    private String mime_type;
    private String display_name;
    private String duration;
    private String data;
    private String date_added;
    private String size;
    private String width;
    private String height;
    private String default_sort_order;
    private String thumbnails;
    private int selectIndex;
    private int listPosition;
    private boolean showMask;
    private boolean imageShowSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDefault_sort_order() {
        return default_sort_order;
    }

    public void setDefault_sort_order(String default_sort_order) {
        this.default_sort_order = default_sort_order;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public boolean isImageShowSelected() {
        return imageShowSelected;
    }

    public void setImageShowSelected(boolean imageShowSelected) {
        this.imageShowSelected = imageShowSelected;
    }
}
