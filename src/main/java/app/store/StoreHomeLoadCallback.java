/*
 * Handles a DataBean response for the store home screen in two modes. Mode 0 applies a store
 * profile if the response still matches the current slug and session. It accepts and caches an
 * active profile with a matching slug, falls back to a cached or default profile on an error code,
 * or marks the store unavailable, and then calls render. Other modes show groups, using default
 * groups with a notice on error, or reload groups if the session has changed. Any throwable is
 * rethrown unchecked.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreHomeLoadCallback implements C5.l_2 {
    public final int mode;
    /**
     * In mode 0, first is the requested store slug and second is the session key. In other modes,
     * first is the session key and second is the notice text for showGroups.
     */
    public final String first;
    public final StoreHomeActivity activity;
    public final String second;

    public StoreHomeLoadCallback(String first, StoreHomeActivity storeHomeActivity, String second, int mode) {
        this.mode = mode;
        this.first = first;
        this.activity = storeHomeActivity;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            DataBean dataBean = (DataBean) obj;
            switch (this.mode) {
                case 0: {
                    List list = StoreHomeActivity.DEFAULT_ITEMS;
                    // Only apply the profile if the store and the session are still the requested ones
                    if (this.first.equals(this.activity.getCurrentSlug()) && Intrinsics.areEqual(this.second, StoreHomeActivity.getSessionKey())) {
                        this.activity.profileLoading = false;
                        Integer code = dataBean.getCode();
                        // A null or non-zero code clears storeUnavailable and shows this slug's
                        // cached profile, or a default profile when none is cached, together with
                        // a sync notice.
                        if (code == null || code.intValue() != 0) {
                            this.activity.storeUnavailable = false;
                            StoreProfile cached = this.activity.readCachedProfile(this.first);
                            this.activity.storeProfile = cached == null ? this.activity.buildDefaultProfile(this.first) : cached;
                            this.activity.profileNotice = "店铺资料暂时无法同步，当前展示本机缓存";
                        } else {
                            StoreProfile profile = StoreHomeActivity.parseProfile(dataBean.getData());
                            String slug;
                            String status;
                            // Success needs a parsed profile whose slug equals the requested one
                            // and whose status is "active". A null profile, another slug or any
                            // other status marks the store unavailable.
                            if (profile != null && (slug = profile.slug).equals(this.first) && (status = profile.status).equals("active")) {
                                this.activity.storeUnavailable = false;
                                this.activity.storeProfile = profile;
                                this.activity.profileNotice = "";
                                // Cache the active profile so it can be shown when a later sync fails
                                JSONObject featureEnabled = new JSONObject();
                                // Each value is cast to Boolean, so featureEnabled must map String
                                // keys to Boolean values.
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) profile.featureEnabled).entrySet()) {
                                    featureEnabled.put((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
                                }
                                JSONObject homeConfig = new JSONObject().put("layout", profile.layout).put("heroTitle", profile.heroTitle)
                                        .put("welcomeText", profile.welcomeText).put("showIdentity", profile.showIdentity)
                                        .put("showServicePanel", profile.showServicePanel).put("showTodayBoard", profile.showTodayBoard)
                                        .put("featureOrder", new JSONArray(profile.featureOrder)).put("featureEnabled", featureEnabled);
                                JSONObject cache = new JSONObject().put("slug", slug).put("name", profile.name)
                                        .put("avatarText", profile.avatarText).put("avatarUrl", profile.avatarUrl).put("city", profile.city)
                                        .put("address", profile.address).put("intro", profile.intro).put("domain", profile.domain)
                                        .put("status", status).put("showLotteryPoster", profile.showLotteryPoster)
                                        .put("showNumberPick", profile.showNumberPick).put("showSports", profile.showSports)
                                        .put("showPosts", profile.showPosts).put("homeConfig", homeConfig);
                                // apply() writes in the background, so saving the cache does not
                                // block this callback.
                                this.activity.getPrefs().edit().putString(StoreHomeActivity.profileCacheKey(slug), cache.toString()).apply();
                            } else {
                                this.activity.storeUnavailable = true;
                                this.activity.profileNotice = "";
                                // An unavailable store also clears its loaded posts and paging, so
                                // none of its content stays on screen.
                                this.activity.posts = CollectionsKt.emptyList();
                                this.activity.postCursor = null;
                                this.activity.hasMorePosts = false;
                            }
                        }
                        this.activity.render();
                    }
                    return unit;
                }
                default: {
                    List list = StoreHomeActivity.DEFAULT_ITEMS;
                    // If the session changed while loading, this response is ignored and groups
                    // are requested again.
                    if (!Intrinsics.areEqual(this.first, StoreHomeActivity.getSessionKey())) {
                        this.activity.reloadGroups();
                    } else {
                        Integer code = dataBean.getCode();
                        if (code == null || code.intValue() != 0) {
                            List groups = this.activity.defaultGroups();
                            // On failure, a blank notice is replaced by the network-error text.
                            // For example, with second set to "", the fallback text is shown above
                            // defaultGroups.
                            this.activity.showGroups(StringsKt.isBlank(this.second)
                                    ? "网络异常，当前展示本地默认分组内容"
                                    : this.second, groups);
                        } else {
                            this.activity.showGroups(this.second, StoreHomeActivity.parseGroups(dataBean.getArray()));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable error) {
            // sneakyThrow throws the original error itself, so this outer throw is never reached
            // and only ends the path.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, is thrown unchanged.
        throw (T) thrown;
    }
}
