/*
 * Holds one home-screen feature entry: a required key, a title, a mutable enabled flag and a fixed
 * platformEnabled flag, with value equality over all four fields. The constructor rejects a null
 * key through Intrinsics.checkNotNullParameter, which is what lets hashCode call key.hashCode()
 * directly.
 */
package app.store;

import app.account.ViewUtil;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFeatureSetting {
    public final String key;
    public final String title;
    /**
     * The only mutable field, and it takes part in equals and hashCode, so flipping it while the
     * object sits in a HashSet or serves as a HashMap key leaves it filed under its old hash.
     */
    public boolean enabled;
    public final boolean platformEnabled;

    public HomeFeatureSetting(String key, String title, boolean enabled, boolean platformEnabled) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.title = title;
        this.enabled = enabled;
        this.platformEnabled = platformEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeFeatureSetting)) {
            return false;
        }
        HomeFeatureSetting homeFeatureSetting = (HomeFeatureSetting) obj;
        if (!Intrinsics.areEqual(this.key, homeFeatureSetting.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeFeatureSetting.title)) {
            return false;
        }
        if (this.enabled != homeFeatureSetting.enabled) {
            return false;
        }
        return this.platformEnabled == homeFeatureSetting.platformEnabled;
    }

    /**
     * Starts from key.hashCode() * 31, folds in title and then enabled through the ViewUtil
     * helpers with multiplier 31, and adds the Boolean hash of platformEnabled last.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.platformEnabled) + ViewUtil.hashWithBoolean(ViewUtil.hashWithString(this.key.hashCode() * 31, 31, this.title), 31, this.enabled);
    }

    public final String toString() {
        String key = this.key;
        String title = this.title;
        boolean enabled = this.enabled;
        boolean platformEnabled = this.platformEnabled;
        StringBuilder sb = new StringBuilder("HomeFeatureSetting(key=");
        sb.append(key);
        sb.append(", title=");
        sb.append(title);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(", platformEnabled=");
        sb.append(platformEnabled);
        sb.append(")");
        return sb.toString();
    }
}
