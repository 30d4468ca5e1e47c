/*
 * Immutable store profile: identity and address texts, status and layout strings, hero and welcome
 * texts, seven show flags, and a feature order list with a feature-enabled map. equals and
 * hashCode both cover all 21 fields, so any field change, including a reordered featureOrder,
 * makes the profiles unequal. toString prints every field by string concatenation.
 */
package app.store;

import app.account.ViewUtil;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StoreProfile {
    public final String slug;
    public final String name;
    public final String avatarText;
    public final String avatarUrl;
    public final String city;
    public final String address;
    public final String intro;
    public final String domain;
    public final String status;
    /**
     * The seven show flags are plain booleans, compared with == in equals and folded into hashCode
     * in declaration order.
     */
    public final boolean showLotteryPoster;
    public final boolean showNumberPick;
    public final boolean showSports;
    public final boolean showPosts;
    public final String layout;
    public final String heroTitle;
    public final String welcomeText;
    public final boolean showIdentity;
    public final boolean showServicePanel;
    public final boolean showTodayBoard;
    /**
     * Compared through Intrinsics.areEqual, so List.equals applies and the same features in a
     * different order make profiles unequal.
     */
    public final List featureOrder;
    /**
     * Map.equals ignores entry order, so two maps with the same keys and values compare equal
     * however they were built.
     */
    public final Map featureEnabled;

    /**
     * slug, avatarText, status, layout and featureEnabled are not passed to Intrinsics.checkNotNullParameter, yet equals
     * and hashCode call methods on them directly. They must be non-null before either is used.
     */
    public StoreProfile(String slug, String name, String avatarText, String avatarUrl, String city, String address, String intro, String domain, String status, boolean showLotteryPoster, boolean showNumberPick, boolean showSports, boolean showPosts, String layout, String heroTitle, String welcomeText, boolean showIdentity, boolean showServicePanel, boolean showTodayBoard, List featureOrder, Map featureEnabled) {
        // Nine references are checked here and fail at once with the parameter name on null; the
        // order of checks decides which name is reported when several are null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(heroTitle, "heroTitle");
        Intrinsics.checkNotNullParameter(welcomeText, "welcomeText");
        Intrinsics.checkNotNullParameter(featureOrder, "featureOrder");
        this.slug = slug;
        this.name = name;
        this.avatarText = avatarText;
        this.avatarUrl = avatarUrl;
        this.city = city;
        this.address = address;
        this.intro = intro;
        this.domain = domain;
        this.status = status;
        this.showLotteryPoster = showLotteryPoster;
        this.showNumberPick = showNumberPick;
        this.showSports = showSports;
        this.showPosts = showPosts;
        this.layout = layout;
        this.heroTitle = heroTitle;
        this.welcomeText = welcomeText;
        this.showIdentity = showIdentity;
        this.showServicePanel = showServicePanel;
        this.showTodayBoard = showTodayBoard;
        this.featureOrder = featureOrder;
        this.featureEnabled = featureEnabled;
    }

    /**
     * Short-circuits left to right; the five fields compared with .equals are dereferenced on this
     * instance only, so a null in the other profile just makes the comparison false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreProfile)) {
            return false;
        }
        StoreProfile storeProfile = (StoreProfile) obj;
        return this.slug.equals(storeProfile.slug) && Intrinsics.areEqual(this.name, storeProfile.name) && this.avatarText.equals(storeProfile.avatarText) && Intrinsics.areEqual(this.avatarUrl, storeProfile.avatarUrl) && Intrinsics.areEqual(this.city, storeProfile.city) && Intrinsics.areEqual(this.address, storeProfile.address) && Intrinsics.areEqual(this.intro, storeProfile.intro) && Intrinsics.areEqual(this.domain, storeProfile.domain) && this.status.equals(storeProfile.status) && this.showLotteryPoster == storeProfile.showLotteryPoster && this.showNumberPick == storeProfile.showNumberPick && this.showSports == storeProfile.showSports && this.showPosts == storeProfile.showPosts && this.layout.equals(storeProfile.layout) && Intrinsics.areEqual(this.heroTitle, storeProfile.heroTitle) && Intrinsics.areEqual(this.welcomeText, storeProfile.welcomeText) && this.showIdentity == storeProfile.showIdentity && this.showServicePanel == storeProfile.showServicePanel && this.showTodayBoard == storeProfile.showTodayBoard && Intrinsics.areEqual(this.featureOrder, storeProfile.featureOrder) && this.featureEnabled.equals(storeProfile.featureEnabled);
    }

    /**
     * Seeds with slug.hashCode() * 31, folds the other fields from name through featureOrder in
     * declaration order via ViewUtil with multiplier 31, then adds featureEnabled.hashCode();
     * since Map.hashCode sums entry hashes, map iteration order does not affect the result.
     */
    public final int hashCode() {
        return this.featureEnabled.hashCode() + ViewUtil.hashWithList(this.featureOrder, ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.slug.hashCode() * 31, 31, this.name), 31, this.avatarText), 31, this.avatarUrl), 31, this.city), 31, this.address), 31, this.intro), 31, this.domain), 31, this.status), 31, this.showLotteryPoster), 31, this.showNumberPick), 31, this.showSports), 31, this.showPosts), 31, this.layout), 31, this.heroTitle), 31, this.welcomeText), 31, this.showIdentity), 31, this.showServicePanel), 31, this.showTodayBoard), 31);
    }

    /**
     * String concatenation renders null fields as null and calls toString on the list and map, so
     * large feature maps appear in full.
     */
    public final String toString() {
        return "StoreProfile(slug=" + this.slug + ", name=" + this.name + ", avatarText=" + this.avatarText + ", avatarUrl=" + this.avatarUrl + ", city=" + this.city + ", address=" + this.address + ", intro=" + this.intro + ", domain=" + this.domain + ", status=" + this.status + ", showLotteryPoster=" + this.showLotteryPoster + ", showNumberPick=" + this.showNumberPick + ", showSports=" + this.showSports + ", showPosts=" + this.showPosts + ", layout=" + this.layout + ", heroTitle=" + this.heroTitle + ", welcomeText=" + this.welcomeText + ", showIdentity=" + this.showIdentity + ", showServicePanel=" + this.showServicePanel + ", showTodayBoard=" + this.showTodayBoard + ", featureOrder=" + this.featureOrder + ", featureEnabled=" + this.featureEnabled + ")";
    }
}
