/*
 * Mutable holder pairing a title with its content text; both start as the constructor arguments
 * and can be replaced through the setters, and neither is checked for null.
 */
package com.nortaza.caizhantong.ui.popup.info;

public final class InfoEntity {
    private String content;
    private String title;

    public InfoEntity(String t, String c) {
        this.title = t;
        this.content = c;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
