/*
 * Value holder that pairs a date label with its list of posts; equality, hash and text form all
 * use both fields.
 */
package app.store;

import app.check.Intrinsics;

import java.util.List;

public final class PostDateGroup {
    public final String label;
    public final List posts;

    public PostDateGroup(String label, List posts) {
        this.label = label;
        this.posts = posts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostDateGroup)) {
            return false;
        }
        PostDateGroup other = (PostDateGroup) o;
        String otherLabel = other.label;
        if (!Intrinsics.areEqual(this.label, otherLabel)) {
            return false;
        }
        // List equality compares elements, so two separate lists with equal posts in the same
        // order count as equal.
        if (!Intrinsics.areEqual(posts, other.posts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash = label.hashCode() * 31 + posts.hashCode(), so both fields must be non-null or this
        // throws.
        int hash = label.hashCode() * 31;
        return posts.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PostDateGroup(label=" + label + ", posts=" + posts + ")";
    }
}
