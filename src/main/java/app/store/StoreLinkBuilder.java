/*
 * Turns a store slug into a download page address, or returns null when the slug is unusable.
 */
package app.store;

import java.util.Locale;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class StoreLinkBuilder {
    public static final L5.h SLUG_PATTERN = new L5.h("^[a-z0-9][a-z0-9-]{1,31}$");
    public static final Set<String> RESERVED_SLUGS = ArraysKt.toSet(new String[]{"www", "go", "merchant", "shop", "admin", "api"});

    public static String buildStoreUrl(String storeSlug) {
        Intrinsics.checkNotNullParameter(storeSlug, "storeSlug");
        // Trimming and lowercasing with Locale.ROOT happen first. So " Admin " is still caught as
        // reserved, and the result never depends on the device locale.
        String lowerCase = StringsKt.trim(storeSlug).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // The pattern allows 2 to 32 characters of lowercase letters, digits and hyphens, with no
        // hyphen first. Reserved names are refused even when they match.
        if (!SLUG_PATTERN.d(lowerCase) || RESERVED_SLUGS.contains(lowerCase)) {
            return null;
        }
        return "https://storehub.example/download/user.html?store=".concat(lowerCase);
    }
}
