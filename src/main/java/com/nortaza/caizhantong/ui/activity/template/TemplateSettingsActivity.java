/*
 * Shows the image-template settings screen: a card with the current store's avatar, name and
 * domain, then rows to resync the store, edit its profile and pick the export image quality.
 * initContent takes the store from the launching intent. Failing that, it parses the cached shop
 * preview with parseStoreInfo, then draws the card and starts an owner-context fetch.
 * renderStoreCard rebuilds the screen from the shared fields storeInfo, statusText and isSyncing,
 * so a change to them shows only after another render. hasLoaded keeps onResume from rendering or
 * fetching before initContent has run.
 */
package com.nortaza.caizhantong.ui.activity.template;

import app.store.FunctionDelegate;
import app.store.StoreBrandContext;
import app.store.ViewHelper;
import app.store.ContextCallback;
import app.store.ShopPreviewCache;

import popup.template.TemplateSettingsTask;

import app.text.StringsKt;

import app.util.LoginState;
import app.util.PrefsStore;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.common.util.IntentExtras;

import org.json.JSONObject;

import app.sports.base.SectionScreen;

import app.account.ViewUtil;

public final class TemplateSettingsActivity extends SectionScreen {
    public static final int DEFAULT_VALUE = 0;

    public StoreBrandContext storeInfo;

    /**
     * Status line shown above the fixed caption in renderStoreCard; fetchOwnerContext puts this
     * same text back each time a sync starts.
     */
    public String statusText = "正在核对当前店铺资料…";

    public boolean hasLoaded;

    /**
     * Set by fetchOwnerContext so that a second call while a request is open returns at once;
     * nothing in this class sets it back to false.
     */
    public boolean isSyncing;

    /**
     * Builds a StoreBrandContext from a store JSON object. For avatar text and avatar URL the camelCase
     * key is read first, and the snake_case key only when StringsKt.s0 holds for the first value.
     * A failing name becomes the fixed label "我的店铺", which also feeds the avatar-text fallback.
     */
    public static StoreBrandContext parseStoreInfo(JSONObject json) {
        String slug = json.optString("slug");
        String rawName = json.optString("name");
        String shopName = StringsKt.s0(rawName) ? "我的店铺" : rawName;

        String rawAvatarText = json.optString("avatarText");
        if (StringsKt.s0(rawAvatarText)) {
            rawAvatarText = json.optString("avatar_text");
        }
        String avatarText = StringsKt.s0(rawAvatarText) ? StringsKt.I0(1, shopName) : rawAvatarText;

        String rawAvatarUrl = json.optString("avatarUrl");
        // Unlike the avatar text, there is no further fallback: if both URL keys fail
        // StringsKt.s0, the snake_case value is used as it is.
        String avatarUrl = StringsKt.s0(rawAvatarUrl) ? json.optString("avatar_url") : rawAvatarUrl;

        String domain = StringsKt.K0(json.optString("domain")).toString();
        // Example: slug "abc" with no usable domain gives "abc.store.example"; with no slug
        // either, the domain ends up empty.
        if (StringsKt.s0(domain)) {
            // Fall back to the default store subdomain derived from the slug
            domain = StringsKt.s0(slug) ? "" : slug.concat(".store.example");
        }

        return new StoreBrandContext(slug, shopName, avatarText, avatarUrl, domain);
    }

    @Override
    public final void initContent() {
        // The intent extra wins over the cache; with neither, storeInfo stays null and
        // renderStoreCard shows its placeholder texts.
        StoreBrandContext resolvedStore = IntentExtras.getStoreInfoExtra(this.getIntent());
        if (resolvedStore == null) {
            JSONObject cachedPreview = ShopPreviewCache.getCachedPreview();
            resolvedStore = cachedPreview != null ? parseStoreInfo(cachedPreview) : null;
        }
        this.storeInfo = resolvedStore;
        // Set before the first render so that later onResume calls are allowed to redraw and
        // resync.
        this.hasLoaded = true;
        this.renderStoreCard();
        this.fetchOwnerContext(false);
    }

    /**
     * Redraws first so the reset status text and the "正在同步…" subtitle show while the request to
     * /api/store/owner/context runs; the result goes to a ContextCallback built with this activity
     * and the flag.
     */
    public final void fetchOwnerContext(boolean onSuccess) {
        if (this.isSyncing) {
            return;
        }
        this.isSyncing = true;
        this.statusText = "正在核对当前店铺资料…";
        this.renderStoreCard();
        // onSuccess is passed unchanged into the ContextCallback.
        ViewUtil.createViewModel(this.getViewModel(), "/api/store/owner/context").observe(this, new FunctionDelegate(new ContextCallback(this, onSuccess, 2), 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Before initContent there is no store state, so resume does nothing; afterwards each
        // resume redraws and asks for a sync, which fetchOwnerContext drops if one is still open.
        if (this.hasLoaded) {
            this.renderStoreCard();
            this.fetchOwnerContext(false);
        }

    }

    /**
     * Builds the screen from storeInfo, statusText, isSyncing and the stored image quality; with
     * storeInfo null the avatar keeps its default image and the name and domain show placeholder
     * texts.
     */
    public final void renderStoreCard() {
        this.setTitle("图片模板设置");
        this.startSection("当前店铺身份");
        StoreBrandContext info = this.storeInfo;
        ViewGroup contentContainer = this.getContentContainer();
        LinearLayout cardLayout = this.createCard();
        cardLayout.setOrientation(0);
        ImageView avatarImage = new ImageView(this);
        avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarImage.setContentDescription("当前店铺头像");
        // The default image stays in place when the URL is empty, and Glide gets the same resource
        // as its error image.
        avatarImage.setImageResource(2131558401);
        String avatarUrl = info != null ? info.avatarUrl : null;
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        String normalizedAvatarUrl = StringsKt.K0(avatarUrl).toString();
        if (!StringsKt.s0(normalizedAvatarUrl)) {
            String resolvedAvatarUrl = normalizedAvatarUrl;
            // Relative avatar paths are resolved against the API host
            if (!kotlin.text.StringsKt.startsWith(normalizedAvatarUrl, "http://", false) && !kotlin.text.StringsKt.startsWith(normalizedAvatarUrl, "https://", false)) {
                // The base comes from the caizhantong.api system property; the base and the path
                // each go through StringsKt.N0 and StringsKt.O0 with '/' before they are joined by
                // a single "/".
                String apiBaseUrl = StringsKt.N0(System.getProperty("caizhantong.api", "https://api.store.example/"), '/');
                String normalizedPath = StringsKt.O0(normalizedAvatarUrl, '/');
                resolvedAvatarUrl = ViewHelper.join3(apiBaseUrl, "/", normalizedPath);
            }

            ((RequestBuilder) ((RequestBuilder) Glide.with(avatarImage).load(resolvedAvatarUrl).circleCrop()).error(2131558401)).into(avatarImage);
        }

        cardLayout.addView(avatarImage, new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(64)));
        LinearLayout textColumn = new LinearLayout(this);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setPadding(this.dpToPx(14), this.dpToPx(8), 0, 0);
        String storeName = info != null ? info.name : null;
        if (storeName == null) {
            storeName = "";
        }

        if (StringsKt.s0(storeName)) {
            storeName = "正在读取当前店铺";
        }

        textColumn.addView(this.createTextView(storeName, 18.0F, false));
        String portalDomain = info != null ? info.domain : null;
        if (portalDomain == null) {
            portalDomain = "";
        }

        String displayDomain = portalDomain;
        if (StringsKt.s0(displayDomain)) {
            displayDomain = "店铺地址同步中";
        }

        TextView domainText = this.createTextView(displayDomain, 12.0F, true);
        domainText.setPadding(0, this.dpToPx(5), 0, 0);
        textColumn.addView(domainText);
        // Zero width with weight 1 lets the text column take the row width left over after the 64
        // dp avatar.
        cardLayout.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0F));
        contentContainer.addView(cardLayout);
        this.addCaption(this.statusText + "\n图片模板只使用当前账号所管理店铺已审核生效的头像和名称，不读取个人资料，也不会使用测试商家身份。");
        // Each row gets its own TemplateSettingsTask built with this activity and a distinct
        // index: 0 for sync, 1 for the profile edit, 2 for image quality.
        this.addSection(this.addSubtitleItem("立即同步当前店铺资料",
                this.isSyncing ? "正在同步…" : "从服务器重新获取已生效头像和名称",
                new TemplateSettingsTask(this, 0)));
        this.addSection(this.addSubtitleItem("修改店铺头像和名称",
                "前往店铺资料，审核通过后模板自动同步",
                new TemplateSettingsTask(this, 1)));
        this.startSection("图片导出");
        int qualityLevel = PrefsStore.getInt(LoginState.imageQuality.key);
        // Example: a stored 1 shows 普通, a stored 4 shows 超清, and any other value shows 高清.
        String qualityLabel = qualityLevel != 1 ? (qualityLevel != 4 ? "高清" : "超清") : "普通";
        this.addSection(this.addSubtitleItem("图片清晰度", qualityLabel, new TemplateSettingsTask(this, 2)));
        this.startSection("使用范围");
        this.addCaption("店铺版开奖海报、数字彩选号图、随机十注、球赛选择图和店铺走势图统一采用以上当前店铺身份。");
    }
}
