/*
 * Describes one selectable video entry by title, description, icon text, a background resource and
 * a target class, with value equality over all five fields.
 */
package app.randomvideo;

import app.account.ViewUtil;

import u1.g_2;

public final class VideoItem {

    public final String title;
    public final String description;
    public final String icon;
    public final int iconBackground;
    public final Class target;

    public VideoItem(String str, String str2, String str3, int i, Class cls) {
        this.title = str;
        this.description = str2;
        this.icon = str3;
        this.iconBackground = i;
        this.target = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoItem)) {
            return false;
        }
        VideoItem videoItem = (VideoItem) obj;
        // Calls equals on this object's own fields, so a null title, description, icon or target
        // throws instead of being compared.
        return title.equals(videoItem.title) && description.equals(videoItem.description) && icon.equals(videoItem.icon) && iconBackground == videoItem.iconBackground && target.equals(videoItem.target);
    }

    @Override
    public final int hashCode() {
        int iHashCode = title.hashCode();
        // Combines the fields in the same order equals compares them, starting from the title's
        // hash times 31. A null field throws here too.
        return target.hashCode() + g_2.a(iconBackground, ViewUtil.hashWithString(ViewUtil.hashWithString(iHashCode * 31, 31, description), 31, icon), 31);
    }

    @Override
    public final String toString() {
        return "VideoItem(title=" + title + ", desc=" + description + ", icon=" + icon + ", iconBackground=" + iconBackground + ", target=" + target + ")";
    }
}
