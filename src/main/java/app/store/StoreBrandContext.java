/*
 * An immutable value that holds a store's brand identity (slug, name, avatar text, avatar URL and
 * domain) and copies it into an Intent as string extras. Equality, hashing and toString all cover
 * the five fields in the same order.
 */
package app.store;

import android.content.Intent;

import app.account.ViewUtil;
import app.text.TextAppender;

import kotlin.jvm.internal.Intrinsics;

public final class StoreBrandContext {
    public final String avatarText;
    public final String avatarUrl;
    public final String domain;
    public final String name;
    public final String slug;

    /**
     * All fields except avatarText are checked for null, so avatarText is the only one that may be
     * null.
     */
    public StoreBrandContext(String slug, String name, String avatarText, String avatarUrl, String domain) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.slug = slug;
        this.name = name;
        this.avatarText = avatarText;
        this.avatarUrl = avatarUrl;
        this.domain = domain;
    }

    /**
     * The extra keys are fixed strings with the store_brand_ prefix, and the receiving screen must
     * read the same keys. avatarText may be written as null.
     */
    public final void writeToIntent(Intent intent) {
        intent.putExtra("store_brand_slug", slug);
        intent.putExtra("store_brand_name", name);
        intent.putExtra("store_brand_avatar_text", avatarText);
        intent.putExtra("store_brand_avatar_url", avatarUrl);
        intent.putExtra("store_brand_domain", domain);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreBrandContext)) {
            return false;
        }
        StoreBrandContext storeBrandContext = (StoreBrandContext) obj;
        // areEqual is used for every field so that a null avatarText compares without throwing.
        if (!Intrinsics.areEqual(slug, storeBrandContext.slug) || !Intrinsics.areEqual(name, storeBrandContext.name) || !Intrinsics.areEqual(avatarText, storeBrandContext.avatarText) || !Intrinsics.areEqual(avatarUrl, storeBrandContext.avatarUrl) || !Intrinsics.areEqual(domain, storeBrandContext.domain)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // slug starts the hash, and name, avatarText and avatarUrl are folded in through
        // ViewUtil.hashWithString with 31 passed each time. The domain hash is then added last
        // without a further multiply.
        int hashWithString = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(slug.hashCode() * 31, 31, name), 31, avatarText), 31, avatarUrl);
        return domain.hashCode() + hashWithString;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StoreBrandContext(slug=");
        sb.append(slug);
        sb.append(", name=");
        sb.append(name);
        sb.append(", avatarText=");
        sb.append(avatarText);
        sb.append(", avatarUrl=");
        sb.append(avatarUrl);
        sb.append(", domain=");
        // appendWithSuffix adds domain and the closing parenthesis, then returns the finished
        // string.
        return TextAppender.appendWithSuffix(sb, domain, ")");
    }
}
