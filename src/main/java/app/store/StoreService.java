/*
 * Immutable value holder for one store feature entry. It holds a feature key, badge text with
 * background and text colour strings, a title, a description, two stat strings and a C5.a_2
 * action. Equality, hashing and toString cover all nine fields, so two entries built from
 * identical values compare equal and print alike.
 */
package app.store;

import app.account.ViewUtil;
import kotlin.jvm.internal.Intrinsics;

public final class StoreService {
    public final C5.a_2 action;

    public final String badge;
    public final String badgeBg;
    public final String badgeColor;

    public final String desc;
    public final String featureKey;
    public final String statA;
    public final String statB;

    public final String title;

    /**
     * Only statA is passed to Intrinsics.checkNotNullParameter. The other arguments are stored as given.
     */
    public StoreService(String featureKey, String badge, String title, String desc, String statA, String statB, String badgeBg, String badgeColor, C5.a_2 action) {
        Intrinsics.checkNotNullParameter(statA, "statA");
        this.featureKey = featureKey;
        this.badge = badge;
        this.title = title;
        this.desc = desc;
        this.statA = statA;
        this.statB = statB;
        this.badgeBg = badgeBg;
        this.badgeColor = badgeColor;
        this.action = action;
    }

    /**
     * Compares field by field through Intrinsics.areEqual, which treats two nulls as equal. A
     * field added to the class must also be added here, in hashCode and in toString to keep them
     * consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreService)) {
            return false;
        }
        StoreService that = (StoreService) other;
        if (!Intrinsics.areEqual(this.featureKey, that.featureKey) || !Intrinsics.areEqual(this.badge, that.badge) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.desc, that.desc) || !Intrinsics.areEqual(this.statA, that.statA) || !Intrinsics.areEqual(this.statB, that.statB) || !Intrinsics.areEqual(this.badgeBg, that.badgeBg) || !Intrinsics.areEqual(this.badgeColor, that.badgeColor) || !Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from featureKey's hash times 31 and folds in the seven other string fields through
     * ViewUtil.hashWithString with multiplier 31, then adds action's hash. It covers the same
     * fields as equals, so equal entries hash equally.
     */
    @Override
    public int hashCode() {
        return this.action.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.featureKey.hashCode() * 31, 31, this.badge), 31, this.title), 31, this.desc), 31, this.statA), 31, this.statB), 31, this.badgeBg), 31, this.badgeColor);
    }

    @Override
    public String toString() {
        // Fields appear in constructor order.
        return "StoreService(featureKey=" + featureKey + ", badge=" + badge + ", title=" + title + ", desc=" + desc + ", statA=" + statA
                + ", statB=" + statB + ", badgeBg=" + badgeBg + ", badgeColor=" + badgeColor + ", action=" + action + ")";
    }

}
