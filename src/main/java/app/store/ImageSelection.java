package app.store;

import app.text.StringFormatter;

import java.util.ArrayList;

/**
 * A URL list with an index into it. The index is not range-checked here.
 */
public final class ImageSelection {
    public final ArrayList urls;
    public final int index;

    public ImageSelection(ArrayList urls, int index) {
        this.urls = urls;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageSelection) {
            ImageSelection selection = (ImageSelection) obj;
            if (this.urls.equals(selection.urls) && this.index == selection.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines urls and then index with the 31 multiplier, matching the two fields that equals
        // compares.
        return Integer.hashCode(this.index) + (this.urls.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Selection(urls=");
        sb.append(this.urls);
        sb.append(", index=");
        return StringFormatter.format(sb, this.index, ")");
    }
}
