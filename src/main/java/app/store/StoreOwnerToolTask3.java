/*
 * Performs one store-owner tool action per call, chosen by the kind fixed at construction, against
 * the shared StoreOwnerToolActivity: opening owner pages, copying the normalized store URL,
 * starting other screens, deleting the local post draft, building an image upload controller, or
 * opening a per-user preferences file. Instances feed each other: kind 28 builds a confirm dialog
 * whose delete button runs a kind 1 instance, and kind 22 passes a kind 2 instance to the upload
 * controller. Page-switching kinds set pageType and pageDirty first, and several result kinds
 * redraw only while their page is showing.
 */
package app.store;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.account.ViewUtil;
import app.base.UrlRewriter;
import app.callbacks.ResultSupplier;
import app.dialog.CustomDialog;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Runs one of the store-owner tool actions, picked by kind. Most kinds return Unit.INSTANCE, but kind 1
 * returns true, kind 20 a Boolean, kind 22 an ImageUploadController, kind 25 SharedPreferences and any
 * other kind a LinearLayout, so callers must expect the type their kind gives.
 */
public final class StoreOwnerToolTask3 implements ResultSupplier {
    /**
     * Selects the branch in getResult; 0 to 28 each have their own case and any other value builds
     * the default LinearLayout.
     */
    public final int kind;
    public final StoreOwnerToolActivity activity;

    public StoreOwnerToolTask3(int i, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.kind = i;
        this.activity = storeOwnerToolActivity;

    }

    @Override
    public final Object getResult() {
        StoreOwnerToolActivity storeOwnerToolActivity;
        Unit unit;


        // Every case returns directly, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                unit = Unit.INSTANCE;
                List keys0 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.showPostEditor();
                return unit;
            case 1:
                unit = Unit.INSTANCE;
                List keys1 = StoreOwnerToolActivity.defaultFeatureKeys;
                // Deletes only the "store_post_draft_v1" entry from the "store_post_editor" file;
                // apply() writes asynchronously, so showContentPage may run before the disk write
                // ends.
                this.activity.getSharedPreferences("store_post_editor", 0).edit().remove("store_post_draft_v1").apply();
                this.activity.showContentPage();
                // Returns true rather than Unit.INSTANCE, unlike the other action kinds.
                return true;
            case 2:
                Unit unit2 = Unit.INSTANCE;
                List keys2 = StoreOwnerToolActivity.defaultFeatureKeys;
                // Kind 2 is the finish callback handed to ImageUploadController in kind 22. Like the
                // update callback, it stores the busy flag in dataNeedsReload, which renderImageGrid
                // copies into imagesUploading; the grid draws selectedImages, kept by the editor.
                this.activity.dataNeedsReload = this.activity.getMediaUploader().isBusy();
                this.activity.renderImageGrid();
                return unit2;
            case 3:
                unit = Unit.INSTANCE;

                List keys3 = StoreOwnerToolActivity.defaultFeatureKeys;
                String stringBuilder2 = StringsKt.trimEnd(StringsKt.trim(this.activity.buildProfileInfo().domain).toString(), '/');
                if (!StringsKt.startsWith(stringBuilder2, "https://", true)) {
                    if (StringsKt.startsWith(stringBuilder2, "http://", true)) {
                        stringBuilder2 = UrlRewriter.upgradeToHttps("https://api.store.example/", stringBuilder2);
                    } else {

                        stringBuilder2 = "https://".concat(stringBuilder2);
                    }
                }
                this.activity.copyToClipboard(stringBuilder2, "店铺地址已复制");
                return unit;
            case 4:
                unit = Unit.INSTANCE;

                List keys4 = StoreOwnerToolActivity.defaultFeatureKeys;
                // The copied text is the store name, a label, the normalized URL and a fixed
                // description, with no separator before the label.
                String defaultShareText = this.activity.getStoreName();
                String str = StringsKt.trimEnd(StringsKt.trim(this.activity.buildProfileInfo().domain).toString(), '/');
                if (!StringsKt.startsWith(str, "https://", true)) {
                    if (StringsKt.startsWith(str, "http://", true)) {
                        str = UrlRewriter.upgradeToHttps("https://api.store.example/", str);
                    } else {

                        str = "https://".concat(str);
                    }
                }
                this.activity.copyToClipboard(defaultShareText + "专属工具主页：" + str + "\n可查看开奖数据、数字彩选号、足球资料和球赛选择。用户选择内容只保存在自己手机里，店主后台不可见。", "分享文案已复制");
                return unit;
            case 5:
                unit = Unit.INSTANCE;

                List keys5 = StoreOwnerToolActivity.defaultFeatureKeys;
                StoreBrandContext storeInfo = this.activity.buildProfileInfo();
                String welcomeText = this.activity.getWelcomeText();

                Intent intent = new Intent(this.activity, StoreShareActivity.class);
                // The brand context's extras go in first, then the welcome text is added under
                // "store_share_welcome"; putExtra returns the same intent, so intent2 is intent.
                storeInfo.writeToIntent(intent);
                Intent intent2 = intent.putExtra("store_share_welcome", welcomeText);
                this.activity.startActivity(intent2);
                return unit;
            case 6:
                unit = Unit.INSTANCE;

                List keys6 = StoreOwnerToolActivity.defaultFeatureKeys;
                String stringBuilder = StringsKt.trimEnd(StringsKt.trim(this.activity.buildProfileInfo().domain).toString(), '/');
                if (!StringsKt.startsWith(stringBuilder, "https://", true)) {
                    if (StringsKt.startsWith(stringBuilder, "http://", true)) {
                        stringBuilder = UrlRewriter.upgradeToHttps("https://api.store.example/", stringBuilder);
                    } else {

                        stringBuilder = "https://".concat(stringBuilder);
                    }
                }
                // Same URL as kind 3, but the toast also tells the owner to preview it in the
                // store client or a browser.
                this.activity.copyToClipboard(stringBuilder, "店铺地址已复制，请在店铺用户端或浏览器预览");
                return unit;
            case 7:
                unit = Unit.INSTANCE;
                List keys7 = StoreOwnerToolActivity.defaultFeatureKeys;

                // Kinds 7 and 9 start their screens with no extras, unlike kinds 5 and 8, which
                // copy the brand context into the intent.
                Intent intent8 = new Intent(this.activity, StoreProfileActivity.class);
                Intent intent3 = intent8;
                this.activity.startActivity(intent3);
                return unit;
            case 8:
                unit = Unit.INSTANCE;

                List keys8 = StoreOwnerToolActivity.defaultFeatureKeys;
                StoreBrandContext templateStoreInfo = this.activity.buildProfileInfo();
                Intent templateIntent = new Intent(this.activity, TemplateSettingsActivity.class);
                // The brand context is written into the intent before template settings start, as
                // kind 5 does for sharing.
                templateStoreInfo.writeToIntent(templateIntent);
                this.activity.startActivity(templateIntent);
                return unit;
            case 9:
                unit = Unit.INSTANCE;

                List keys9 = StoreOwnerToolActivity.defaultFeatureKeys;
                Intent intent9 = new Intent(this.activity, StoreAutoDrawPostActivity.class);
                Intent intent5 = intent9;
                this.activity.startActivity(intent5);
                return unit;
            case 10:
                unit = Unit.INSTANCE;
                List keys10 = StoreOwnerToolActivity.defaultFeatureKeys;
                storeOwnerToolActivity = this.activity;
                // pageType and pageDirty are set before showPage builds the page, the same pair
                // kinds 12 and 13 set.
                storeOwnerToolActivity.pageType = ShopSection.DECOR;
                storeOwnerToolActivity.pageDirty = true;
                ArrayList arrayList = storeOwnerToolActivity.buildSectionList();
                // The builder's third argument differs by list: 2 here with the section list, 1 in
                // kind 12 with fallback features, 0 in kind 13 with required features.
                StoreOwnerToolActivity.showPage(storeOwnerToolActivity, "页面展示", "首页一级模块的显示与顺序", null, new StoreToolPageBuilder(storeOwnerToolActivity, arrayList, 2), 12);
                return unit;
            case 11:
                unit = Unit.INSTANCE;
                List keys11 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.showDecorPage();
                return unit;
            case 12:
                unit = Unit.INSTANCE;

                List keys12 = StoreOwnerToolActivity.defaultFeatureKeys;
                storeOwnerToolActivity = this.activity;
                storeOwnerToolActivity.pageType = ShopSection.DECOR;
                storeOwnerToolActivity.pageDirty = true;
                ArrayList arrayList2 = storeOwnerToolActivity.buildFeatureList();
                // Keeps only features whose key is in fallbackFeatureKeys, in buildFeatureList
                // order; features [A, B, C] with keys {C, A} give [A, C], and no match gives an
                // empty list.
                Set fallBackFeatures = StoreOwnerToolActivity.fallbackFeatureKeys;
                ArrayList arrayList3 = new ArrayList();
                Iterator iterator1 = ((Iterable) arrayList2).iterator();

                while (iterator1.hasNext()) {
                    Object feature = iterator1.next();
                    if (fallBackFeatures.contains(((HomeFeatureSetting) feature).key)) {
                        arrayList3.add(feature);
                    }
                }
                // The cast holds because Kotlin's toMutableList on a collection returns a new
                // ArrayList, so the page gets its own copy of the filtered list.
                ArrayList selectedFeatures = (ArrayList) CollectionsKt.toMutableList(arrayList3);
                StoreOwnerToolActivity.showPage(storeOwnerToolActivity, "功能入口", "更多工具的显示与顺序", null, new StoreToolPageBuilder(storeOwnerToolActivity, selectedFeatures, 1), 12);
                return unit;
            case 13:
                unit = Unit.INSTANCE;

                List keys13 = StoreOwnerToolActivity.defaultFeatureKeys;
                storeOwnerToolActivity = this.activity;
                storeOwnerToolActivity.pageType = ShopSection.DECOR;
                storeOwnerToolActivity.pageDirty = true;
                ArrayList arrayList4 = storeOwnerToolActivity.buildFeatureList();
                // Same filter as kind 12, but against requiredFeatureKeys.
                Set set = StoreOwnerToolActivity.requiredFeatureKeys;
                ArrayList arrayList5 = new ArrayList();
                Iterator iterator12 = ((Iterable) arrayList4).iterator();

                while (iterator12.hasNext()) {
                    Object feature = iterator12.next();
                    if (set.contains(((HomeFeatureSetting) feature).key)) {
                        arrayList5.add(feature);
                    }
                }
                ArrayList requiredFeatures = (ArrayList) CollectionsKt.toMutableList(arrayList5);
                StoreOwnerToolActivity.showPage(storeOwnerToolActivity, "模块状态", "主要功能模块的显示与顺序", null, new StoreToolPageBuilder(storeOwnerToolActivity, requiredFeatures, 0), 12);
                return unit;
            case 14:
                unit = Unit.INSTANCE;
                List keys14 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.showLotteryTypesPage();
                return unit;
            case 15:
                unit = Unit.INSTANCE;

                List keys15 = StoreOwnerToolActivity.defaultFeatureKeys;
                String stringBuilder3 = StringsKt.trimEnd(StringsKt.trim(this.activity.buildProfileInfo().domain).toString(), '/');
                if (!StringsKt.startsWith(stringBuilder3, "https://", true)) {
                    if (StringsKt.startsWith(stringBuilder3, "http://", true)) {
                        stringBuilder3 = UrlRewriter.upgradeToHttps("https://api.store.example/", stringBuilder3);
                    } else {

                        stringBuilder3 = "https://".concat(stringBuilder3);
                    }
                }
                this.activity.copyToClipboard(stringBuilder3, "店铺地址已复制");
                return unit;
            case 16:
                unit = Unit.INSTANCE;

                // Kind 16 ends a refresh: it clears refreshing and commits pendingPage as
                // lastPage, then redraws only if the audience page is still current, so a late
                // result does not replace another page.
                this.activity.refreshing = false;
                this.activity.lastPage = this.activity.pendingPage;
                if (this.activity.pageType == ShopSection.AUDIENCE) {
                    this.activity.showAudiencePage();
                }
                return unit;
            case 17:
                unit = Unit.INSTANCE;

                List keys17 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.resetAudience();
                return unit;
            case 18:
                unit = Unit.INSTANCE;

                List keys18 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.showUserGroupEditor(null);
                return unit;
            case 19:
                unit = Unit.INSTANCE;

                // pendingSearch is emptied before loadContentPosts runs, so any read of it during
                // the load sees no query.
                this.activity.pendingSearch = "";
                this.activity.loadContentPosts(false);
                this.activity.showContentPage();
                return unit;
            case 20:
                List keys20 = StoreOwnerToolActivity.defaultFeatureKeys;
                // Returns false when the launching intent has no "return_to_editor" extra.
                return this.activity.getIntent().getBooleanExtra("return_to_editor", false);
            case 21:
                unit = Unit.INSTANCE;

                // Redraws only while the audience page is current; otherwise the call has no
                // effect.
                if (this.activity.pageType == ShopSection.AUDIENCE) {
                    this.activity.showAudiencePage();
                }
                return unit;
            case 22:
                List keys22 = StoreOwnerToolActivity.defaultFeatureKeys;

                // Each call builds a new controller from the compression handler, the upload
                // callback, the change handler and a kind 2 instance as its finish callback;
                // calling again yields another, separate controller.
                StoreActionHandler storeActionHandler = new StoreActionHandler(1, this.activity, StoreOwnerToolActivity.class, "createCompressedPostImage", "createCompressedPostImage(Landroid/net/Uri;)Ljava/io/File;", 0, 2);
                UploadCallback uploadCallback = new UploadCallback(0, this.activity);
                StoreActionHandler storeActionHandler2 = new StoreActionHandler(1, this.activity, StoreOwnerToolActivity.class, "postUploadChanged", "postUploadChanged(Lcom/nortaza/caizhantong/ui/activity/shop/StorePostImageUpload;)V", 0, 3);
                StoreOwnerToolTask3 storeOwnerToolTask3 = new StoreOwnerToolTask3(2, this.activity);
                ImageUploadController imageUploadQueue = new ImageUploadController(this.activity, storeActionHandler, uploadCallback, storeActionHandler2, storeOwnerToolTask3);
                return imageUploadQueue;
            case 23:
                unit = Unit.INSTANCE;

                List keys23 = StoreOwnerToolActivity.defaultFeatureKeys;
                this.activity.loadDataMetrics();
                return unit;
            case 24:
                unit = Unit.INSTANCE;

                // Clears dataLoading first, then redraws only while the data page is current, as
                // kind 16 does for the audience page.
                this.activity.dataLoading = false;
                if (this.activity.pageType == ShopSection.DATA) {
                    this.activity.showDataPage();
                }
                return unit;
            case 25:
                List keys25 = StoreOwnerToolActivity.defaultFeatureKeys;
                // The preferences file name is derived from a SHA-256 of the host and the user id
                try {
                    MessageDigest digester = MessageDigest.getInstance("SHA-256");
                    LoginState loginState = LoginState.ISLOGIN;
                    // The input is the fixed host, a "|" and the stored uid in UTF-8, so each uid
                    // maps to its own file and the same uid gets the same file across launches.
                    byte[] digest = digester.digest("https://api.store.example/|".concat(PrefsStore.getString("uid")).getBytes(Charsets.UTF_8));
                    byte[] bytes1 = digest;
                    // Joins every byte, as formatted by ValueMapper(0), with no separator, prefix
                    // or postfix; limit -1 means no truncation, so "..." is never added.
                    String preference = ArraysKt.joinToString(bytes1, "", "", "", -1, "...", (Function1) new ValueMapper(0));
                    // Mode 0 is MODE_PRIVATE; the final name is "store_owner_tools_" followed by
                    // the joined digest.
                    SharedPreferences prefs = this.activity.getSharedPreferences(ViewUtil.concatStrings("store_owner_tools_", preference), 0);

                    return prefs;
                } catch (NoSuchAlgorithmException e) {
                    // rethrow lets the checked exception escape unwrapped, and the throw keyword
                    // tells the compiler this branch ends.
                    throw rethrow(e);
                }
            case 26:
                unit = Unit.INSTANCE;

                List keys26 = StoreOwnerToolActivity.defaultFeatureKeys;
                // Kind 26 redraws the audience page unconditionally, unlike kinds 16 and 21.
                this.activity.showAudiencePage();
                return unit;
            case 27:
                unit = Unit.INSTANCE;

                // When pageLoader's value is true the screen closes; otherwise the post editor
                // opens on top of it. The cast needs a non-null Boolean.
                if ((Boolean) this.activity.pageLoader.getValue()) {
                    this.activity.finish();
                } else {

                    Intent intent27 = new Intent(this.activity, StorePostEditorActivity.class);
                    Intent intent6 = intent27;
                    this.activity.startActivity(intent6);
                }
                return unit;
            case 28:
                unit = Unit.INSTANCE;

                List keys28 = StoreOwnerToolActivity.defaultFeatureKeys;
                CustomDialog dialog = new CustomDialog();
                dialog.build(this.activity);
                dialog.setTitle("删除本机草稿？");
                dialog.setMessage("删除后无法恢复，不会影响已提交审核或已发布的动态。");
                // Cancel gets no action; the delete button runs a kind 1 instance, which removes
                // the draft and shows the content page.
                dialog.setPrimaryButton("取消", null);
                dialog.setSecondaryButton("删除", new StoreOwnerToolTask3(1, this.activity));
                dialog.show();
                return unit;
            default:
                unit = Unit.INSTANCE;

                List keysDefault = StoreOwnerToolActivity.defaultFeatureKeys;

                // Orientation 1 is VERTICAL; the layout is returned empty for the caller to fill.
                LinearLayout pageLayout = new LinearLayout(this.activity);
                pageLayout.setOrientation(1);

                pageLayout.setBackgroundColor(Color.parseColor("#F8FAFC"));
                return pageLayout;
        }

    }

    // Throws the given exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the exception is thrown as it came; the
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }

}
