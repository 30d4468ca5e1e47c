package com.nortaza.caizhantong.module.imageselector.entity;

import java.util.ArrayList;

/** One folder (bucket) of the media store: its name, cover, medias and whether the popup has it checked. */
public final class FolderEntity {
    private String bucket_id;
    private String bucket_display_name;
    private MediaEntity cover;
    private ArrayList<MediaEntity> medias;
    private boolean checked;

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

    public MediaEntity getCover() {
        return cover;
    }

    public void setCover(MediaEntity cover) {
        this.cover = cover;
    }

    public ArrayList<MediaEntity> getMedias() {
        return medias;
    }

    public void setMedias(ArrayList<MediaEntity> medias) {
        this.medias = medias;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
