/*
 * Handles the callbacks of the store-owner tool screen. The kind fixed at construction picks which
 * branch of invoke runs, and the argument is cast to the type that branch expects: a DataBean
 * response, a LinearLayout panel to fill, a String key, a JSONObject snapshot or a list of pairs.
 * Response branches treat code 0 as success and update the activity's fields, then reload or
 * re-render. Any other code shows the server message as a toast, or a fixed fallback text. Kind 0
 * sets configLoaded, after which kind 8 ignores cached snapshots and kind 12 can check membership
 * for cached multi-day data.
 */
package app.store;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.UrlRewriter;
import app.image.LotteryUtils;
import app.network.MerchantCache;
import app.util.ToastUtil;
import app.util.UiFactory;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Each instance is bound to one kind and one activity, both final, so every call to invoke on an
 * instance runs the same branch.
 */
public final class StoreToolActionHandler implements C5.l_2 {
    /**
     * Kinds 0 to 13 have their own branches; any other value falls to the default branch, which
     * builds the settings panel.
     */
    public final int kind;
    public final StoreOwnerToolActivity activity;

    public StoreToolActionHandler(int kind, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.kind = kind;
        this.activity = storeOwnerToolActivity;
    }

    @Override
    public final Object invoke(Object ownerValue) {
        // Wraps the whole switch so that checked JSONException from JSONObject.put or the
        // JSONObject constructor leaves through sneakyThrow without a throws clause.
        try {
            int action = this.kind;
            // Fallback for profile_desc when the profile has no intro.
            String empty = "";
            // Shared scratch value: kind 0 success stores the intro here, and failure paths store
            // the server message. It starts null so the fallback text applies when the message is
            // absent.
            String text = null;
            StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
            // Set only in kind 0, when the canonical local and remote snapshots match; it
            // suppresses renderStoreConfig.
            boolean unchanged = false;
            Unit unit = Unit.INSTANCE;
            switch (action) {
                case 0: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        // Wraps the current local fields in the same store/application shape as
                        // the server data, so both go through extractStoreSnapshot the same way.
                        // This must happen before ownerProfile and homeConfig are overwritten
                        // below.
                        JSONObject currentConfig = new JSONObject().put("store", storeOwnerToolActivity.ownerProfile).put("application", storeOwnerToolActivity.homeConfig);
                        JSONObject currentShopData = LotteryUtils.extractStoreSnapshot(currentConfig);
                        JSONObject data = response.getData();
                        JSONObject remoteShopData = data != null ? LotteryUtils.extractStoreSnapshot(data) : null;
                        // With org.json, putting a null value removes the key, so when the
                        // response has no data this object ends up empty rather than holding null
                        // entries.
                        JSONObject remoteConfig = new JSONObject().put("store", remoteShopData != null ? remoteShopData.optJSONObject("store") : null).put("application", remoteShopData != null ? remoteShopData.optJSONObject("application") : null);
                        // The page is not re-rendered when the server config equals the local one.
                        if (remoteConfig != null) {
                            String currentJson = currentShopData.toString();
                            // Both sides go through canonicalizeJson before the string equality,
                            // so the comparison is made on its output rather than on the raw
                            // toString text.
                            String canonicalizeJson = MerchantCache.canonicalizeJson(currentJson);
                            String remoteJson = remoteConfig.toString();
                            if (Intrinsics.areEqual(canonicalizeJson, MerchantCache.canonicalizeJson(remoteJson))) {
                                unchanged = true;
                            }
                        }
                        if (remoteShopData != null) {
                            // Page data is reported only when the response carried data to
                            // snapshot.
                            LotteryUtils.reportPageData("owner-display", remoteShopData);
                        }
                        JSONObject storeData = response.getData();
                        JSONObject store;
                        // The toString round trip gives the activity its own JSONObject, separate
                        // from the one inside the response. The field becomes null when the data
                        // or its store object is missing.
                        storeOwnerToolActivity.ownerProfile = (storeData != null && (store = storeData.optJSONObject("store")) != null) ? new JSONObject(store.toString()) : null;
                        JSONObject applicationData = response.getData();
                        JSONObject application;
                        storeOwnerToolActivity.homeConfig = (applicationData != null && (application = applicationData.optJSONObject("application")) != null) ? new JSONObject(application.toString()) : null;
                        JSONObject profile = storeOwnerToolActivity.ownerProfile;
                        JSONObject homeConfigJson = profile != null ? profile.optJSONObject("homeConfig") : null;
                        // Preferences and ownerData are written only when the store has a
                        // homeConfig object; otherwise ownerData keeps its previous value.
                        if (homeConfigJson != null) {
                            storeOwnerToolActivity.ownerData = new JSONObject(homeConfigJson.toString());
                            SharedPreferences.Editor editor = storeOwnerToolActivity.getPrefs().edit();
                            JSONObject nameSource = storeOwnerToolActivity.ownerProfile;
                            String storeName = nameSource != null ? nameSource.optString("name") : null;
                            // optString returns an empty string for an absent key, so null only
                            // occurs when the profile itself is null; both cases are stored as an
                            // empty string.
                            SharedPreferences.Editor putName = editor.putString("profile_name", storeName == null ? "" : storeName);
                            JSONObject domainSource = storeOwnerToolActivity.ownerProfile;
                            String domain = domainSource != null ? domainSource.optString("domain") : null;
                            SharedPreferences.Editor putDomain = putName.putString("profile_domain", domain == null ? "" : domain);
                            JSONObject avatarSource = storeOwnerToolActivity.ownerProfile;
                            String avatarText = avatarSource != null ? avatarSource.optString("avatarText") : null;
                            SharedPreferences.Editor putAvatar = putDomain.putString("profile_avatar", avatarText == null ? "" : avatarText);
                            JSONObject introSource = storeOwnerToolActivity.ownerProfile;
                            if (introSource != null) {
                                text = introSource.optString("intro");
                            }
                            // Business hours default to 08:00 and 22:00 when the keys are absent;
                            // apply() commits the whole chain of edits asynchronously.
                            putAvatar.putString("profile_desc", text != null ? text : empty).putString("business_start", homeConfigJson.optString("businessStart", "08:00")).putString("business_end", homeConfigJson.optString("businessEnd", "22:00")).apply();
                        }
                        // Set even when nothing changed, so later cached snapshots in kind 8 are
                        // skipped from now on.
                        storeOwnerToolActivity.configLoaded = true;
                        // Re-render only when the server config differs from the local one.
                        if (!unchanged) {
                            storeOwnerToolActivity.renderStoreConfig();
                        }
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "\u5e97\u94fa\u914d\u7f6e\u52a0\u8f7d\u5931\u8d25";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 1: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        // Both the list and the page are cleared before reloading, so
                        // loadContentPosts starts without the previous posts and page values.
                        ToastUtil.showToast("动态已撤回");
                        storeOwnerToolActivity.contentPosts = null;
                        storeOwnerToolActivity.contentPage = null;
                        storeOwnerToolActivity.loadContentPosts();
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "撤回失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 2: {
                    // Only appends a loading view; existing children of the panel are left in
                    // place.
                    LinearLayout content = (LinearLayout) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    content.addView(storeOwnerToolActivity.buildLoadingView("正在读取本店分组和用户..."));
                    return unit;
                }
                case 3: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        ToastUtil.showToast("用户备注和分组已保存");
                        // Reloads the groups so the saved note and group appear in the list.
                        storeOwnerToolActivity.loadUserGroups();
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "用户设置保存失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 4: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        ToastUtil.showToast("动态已删除");
                        // Same reset-and-reload sequence as kind 1, after a delete instead of a
                        // withdrawal.
                        storeOwnerToolActivity.contentPosts = null;
                        storeOwnerToolActivity.contentPage = null;
                        storeOwnerToolActivity.loadContentPosts();
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "删除失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 5: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        ToastUtil.showToast("分组已保存");
                        // A successful group save refreshes the group list, as kind 3 does.
                        storeOwnerToolActivity.loadUserGroups();
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "分组保存失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 6: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0) {
                        ToastUtil.showToast("分组已删除");
                        // A successful group delete refreshes the group list.
                        storeOwnerToolActivity.loadUserGroups();
                    } else {
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "分组删除失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    return unit;
                }
                case 7: {
                    String key = (String) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // The filter is set before reloading so loadContentPosts uses it. Unlike kinds
                    // 1 and 4, the existing posts and page are not reset here.
                    storeOwnerToolActivity.contentFilter = key;
                    storeOwnerToolActivity.loadContentPosts();
                    return unit;
                }
                case 8: {
                    // A null snapshot is ignored entirely.
                    JSONObject snapshot = (JSONObject) ownerValue;
                    // A cached snapshot is only applied while the server config has not arrived yet.
                    if (!storeOwnerToolActivity.configLoaded && snapshot != null) {
                        // The snapshot objects are assigned directly, without the toString copy
                        // used in kind 0.
                        storeOwnerToolActivity.ownerProfile = snapshot.optJSONObject("store");
                        storeOwnerToolActivity.homeConfig = snapshot.optJSONObject("application");
                        JSONObject profile = storeOwnerToolActivity.ownerProfile;
                        JSONObject homeConfigJson = profile != null ? profile.optJSONObject("homeConfig") : null;
                        // Unlike kind 0, ownerData always gets a value here: an empty object when
                        // the store has no homeConfig.
                        if (homeConfigJson == null) {
                            homeConfigJson = new JSONObject();
                        }
                        storeOwnerToolActivity.ownerData = homeConfigJson;
                        storeOwnerToolActivity.renderStoreConfig();
                    }
                    return unit;
                }
                case 9: {
                    String media = (String) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // Hands the given media value to the uploader to try again.
                    storeOwnerToolActivity.getMediaUploader().retry(media);
                    return unit;
                }
                case 10: {
                    String it = (String) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // Removes the entry from the uploader's items; nothing is re-rendered in this
                    // branch.
                    storeOwnerToolActivity.getMediaUploader().items.remove(it);
                    return unit;
                }
                case 11: {
                    Iterable localResults = (List) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // The selection is replaced, not merged. It is cleared, then one PostMedia per
                    // pair is added from the pair's first and second strings.
                    storeOwnerToolActivity.selectedImages.clear();
                    ArrayList images = storeOwnerToolActivity.selectedImages;
                    // collectionSizeOrDefault uses the real size when the argument is a
                    // Collection, and 10 otherwise.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localResults, 10));
                    for (Pair pair : (Iterable<Pair>) localResults) {
                        arrayList.add(new PostMedia((String) pair.getFirst(), (String) pair.getSecond()));
                    }
                    images.addAll(arrayList);
                    storeOwnerToolActivity.renderSelectedImages();
                    return unit;
                }
                case 12: {
                    DataBean response = (DataBean) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // The loading flag is cleared for network responses and for cached ones whose
                    // refresh failed. A cached response whose refresh has not failed leaves it
                    // set.
                    if (!response.getFromCache() || response.getRefreshFailed()) {
                        storeOwnerToolActivity.dataLoading = false;
                    }
                    Integer code = response.getCode();
                    if (code != null && code.intValue() == 0 && response.getData() != null) {
                        // Cached data covering more than one day is only shown to professional members.
                        if (response.getFromCache()) {
                            JSONObject cachedData = response.getData();
                            // Example: a cached response with days 7 that arrives before the
                            // config is loaded returns early. dataOverview is not touched and the
                            // section is not re-rendered. A missing days value counts as 1 and
                            // passes.
                            if (cachedData.optInt("days", 1) > 1) {
                                if (!storeOwnerToolActivity.configLoaded) {
                                    return unit;
                                }
                                JSONObject profile = storeOwnerToolActivity.ownerProfile;
                                if (profile == null) {
                                    return unit;
                                }
                                JSONObject membership = profile.optJSONObject("membership");
                                // Only a membership object whose professional flag is true lets
                                // cached multi-day data through.
                                if (membership == null || !membership.optBoolean("professional")) {
                                    return unit;
                                }
                            }
                        }
                        // String.valueOf followed by the JSONObject constructor stores an
                        // independent copy of the data.
                        storeOwnerToolActivity.dataOverview = new JSONObject(String.valueOf(response.getData()));
                    } else {
                        // On failure the previous overview stays shown unless the response says
                        // access was invalidated.
                        if (response.getAccessInvalidated()) {
                            storeOwnerToolActivity.dataOverview = null;
                        }
                        String msg = response.getMsg();
                        if (msg != null) {
                            text = msg;
                        }
                        if (text == null) {
                            text = "经营数据加载失败";
                        }
                        ToastUtil.showToast(text);
                    }
                    // The data section is re-rendered only when it is the current section. This
                    // step runs after both success and failure, but not after the early returns
                    // above.
                    if (storeOwnerToolActivity.currentSection == ShopSection.DATA) {
                        storeOwnerToolActivity.renderDataSection();
                    }
                    return unit;
                }
                case 13: {
                    LinearLayout mainDashboardPanel = (LinearLayout) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // Header card: a round avatar with the avatar text, and beside it a column
                    // holding the store name and the domain.
                    ViewGroup headerCard = storeOwnerToolActivity.createCardLayout();
                    LinearLayout headerRow = new LinearLayout(storeOwnerToolActivity);
                    // 16 is Gravity.CENTER_VERTICAL and orientation 0 is horizontal, so the avatar
                    // and the text column line up vertically centred.
                    headerRow.setGravity(16);
                    headerRow.setOrientation(0);
                    TextView avatarView = new TextView(storeOwnerToolActivity);
                    avatarView.setText(storeOwnerToolActivity.getAvatarText());
                    avatarView.setGravity(17);
                    avatarView.setTextColor(-1);
                    avatarView.setTextSize(17.0f);
                    avatarView.setTypeface(Typeface.DEFAULT_BOLD);
                    avatarView.setBackground(storeOwnerToolActivity.buildRoundedBackground(22, "#2563EB", null));
                    // The avatar is a fixed 44dp square, converted to pixels through dpToPx.
                    avatarView.setLayoutParams(new LinearLayout.LayoutParams(storeOwnerToolActivity.dpToPx(44), storeOwnerToolActivity.dpToPx(44)));
                    headerRow.addView(avatarView);
                    LinearLayout titleColumn = new LinearLayout(storeOwnerToolActivity);
                    titleColumn.setOrientation(1);
                    titleColumn.setPadding(storeOwnerToolActivity.dpToPx(10), 0, 0, 0);
                    // Width 0 with weight 1 gives the text column all the row width left beside
                    // the avatar; -2 is wrap_content for the height.
                    titleColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    titleColumn.addView(storeOwnerToolActivity.buildStyledText(17.0f, storeOwnerToolActivity.getStoreName(), "#111827", true));
                    TextView domainText = storeOwnerToolActivity.buildStyledText(12.0f, storeOwnerToolActivity.getDomain(), "#64748B", false);
                    domainText.setPadding(0, storeOwnerToolActivity.dpToPx(3), 0, 0);
                    titleColumn.addView(domainText);
                    headerRow.addView(titleColumn);
                    headerCard.addView(headerRow);
                    TextView introText = storeOwnerToolActivity.buildStyledText(13.0f, "店铺主页适合通过二维码、店内海报或私聊发给用户。用户选择内容只保存在自己手机里。", "#475569", false);
                    introText.setPadding(0, storeOwnerToolActivity.dpToPx(12), 0, 0);
                    introText.setLineSpacing(storeOwnerToolActivity.dpToPx(3), 1.0f);
                    headerCard.addView(introText);
                    mainDashboardPanel.addView(headerCard);
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildSectionTitle("店铺主页"));
                    String homepageUrl = StringsKt.trimEnd(StringsKt.trim(storeOwnerToolActivity.buildProfileInfo().domain).toString(), '/');
                    if (!StringsKt.startsWith(homepageUrl, "https://", true)) {
                        homepageUrl = StringsKt.startsWith(homepageUrl, "http://", true) ? UrlRewriter.upgradeToHttps("https://api.store.example/", homepageUrl) : "https://".concat(homepageUrl);
                    }
                    ViewGroup addressCard = storeOwnerToolActivity.createCardLayout();
                    addressCard.addView(storeOwnerToolActivity.buildStyledText(15.0f, "专属地址", "#111827", true));
                    TextView urlText = storeOwnerToolActivity.buildStyledText(13.0f, homepageUrl, "#64748B", false);
                    urlText.setPadding(0, storeOwnerToolActivity.dpToPx(7), 0, 0);
                    addressCard.addView(urlText);
                    mainDashboardPanel.addView(addressCard);
                    // The order of these addView calls is the on-screen order; click actions 3 to
                    // 6 handle copy, copy text, share image and preview.
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildActionButton("复制店铺地址", new StoreOwnerToolClickAction(3, storeOwnerToolActivity)));
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildActionButton("复制分享文案", new StoreOwnerToolClickAction(4, storeOwnerToolActivity)));
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildSectionCard("生成店铺分享图", "包含店铺头像、名称、网址和可识别二维码", "#2563EB", new StoreOwnerToolClickAction(5, storeOwnerToolActivity)));
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildSectionCard("预览彩民页面", "检查用户看到的店铺主页", "#7C3AED", new StoreOwnerToolClickAction(6, storeOwnerToolActivity)));
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildTagView("店主后台只展示汇总运营数据，不展示用户具体号码、场次、赔率或选择内容。"));
                    mainDashboardPanel.addView(storeOwnerToolActivity.buildFooterNote());
                    return unit;
                }
                default: {
                    // Default branch: any kind outside 0 to 13 builds the settings menu into the
                    // given panel.
                    LinearLayout settingsPanel = (LinearLayout) ownerValue;
                    List list = StoreOwnerToolActivity.featureLabels;
                    // Each Triple is title, subtitle and click action. Click action kinds 7 to 9
                    // serve this section and 10 to 14 the next.
                    StoreOwnerToolActivity.addMenuSection(settingsPanel, storeOwnerToolActivity, "设置入口", CollectionsKt.listOf(new Triple[]{new Triple("店铺资料", "头像、名称及公开信息", new StoreOwnerToolClickAction(7, storeOwnerToolActivity)), new Triple("图片模板", "当前店铺署名与图片清晰度", new StoreOwnerToolClickAction(8, storeOwnerToolActivity)), new Triple("每日开奖动态", "管理自动发布开关", new StoreOwnerToolClickAction(9, storeOwnerToolActivity))}));
                    StoreOwnerToolActivity.addMenuSection(settingsPanel, storeOwnerToolActivity, "用户页设置", CollectionsKt.listOf(new Triple[]{new Triple("页面展示", "首页四个模块的显示与排序", new StoreOwnerToolClickAction(10, storeOwnerToolActivity)), new Triple("营业状态", "营业时间与特殊日期", new StoreOwnerToolClickAction(11, storeOwnerToolActivity)), new Triple("功能入口", "更多工具的显示与排序", new StoreOwnerToolClickAction(12, storeOwnerToolActivity)), new Triple("模块状态", "主要功能的显示与排序", new StoreOwnerToolClickAction(13, storeOwnerToolActivity)), new Triple("彩种管理", "开奖数据与选号展示范围", new StoreOwnerToolClickAction(14, storeOwnerToolActivity))}));
                    UiFactory uiFactory = UiFactory.instance;
                    // Card created with an empty title. It shows the raw domain from
                    // buildProfileInfo, without the https normalisation done in kind 13.
                    ViewGroup linkCard = UiFactory.createCard(storeOwnerToolActivity, "");
                    linkCard.addView(storeOwnerToolActivity.buildStyledText(12.0f, storeOwnerToolActivity.buildProfileInfo().domain, "#64748B", false));
                    // The copy button's callback is the getResult method of a StoreOwnerToolTask3
                    // built with kind 15.
                    linkCard.addView(UiFactory.createButton(storeOwnerToolActivity, "复制店铺主页地址", false, new StoreOwnerToolTask3(15, storeOwnerToolActivity)::getResult));
                    settingsPanel.addView(linkCard);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so checked exceptions keep their type for
            // callers.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
