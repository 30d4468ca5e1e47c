/*
 * Holds a title and text pair, one for each share text offered by LotteryPosters.buildCopies.
 * Equality, hashing and toString all use both fields.
 */
package app.trends.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class PosterCopyOption {
    public final String text;
    public final String title;

    public PosterCopyOption(String title, String text) {
        // Only text is null-checked; title is stored as given.
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PosterCopyOption)) {
            return false;
        }
        PosterCopyOption posterCopyOption = (PosterCopyOption) o;
        if (!Intrinsics.areEqual(this.title, posterCopyOption.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, posterCopyOption.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines title then text with the 31 multiplier, matching the field order that equals
        // compares.
        return (this.title.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "LotteryPosterCopyOption(title=" + this.title + ", text=" + this.text + ")";
    }
}
