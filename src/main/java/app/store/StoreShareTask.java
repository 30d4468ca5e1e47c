/*
 * Gathers the store share screen's actions and lazily built values behind a(), picked by mode.
 * Modes 0 and 5 to 11 build values such as brand data, welcome text, entry flags, two views and a
 * Glide request manager. Mode 1 copies the store address, and mode 2 writes the share bitmap to a
 * file and opens a share chooser. Modes 3 and default request storage permission, and mode 4
 * closes the screen. The result type differs by mode, with Unit for the actions.
 */
package app.store;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.base.SdkInitializer;
import app.base.UrlRewriter;
import app.common.util.IntentExtras;
import app.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StoreShareTask implements C5.a_2 {
    /**
     * Values above 11 fall to the default branch. It acts like mode 3 but passes kind 0 to
     * StoreShareCallback.
     */
    public final int mode;
    public final StoreShareActivity activity;

    public StoreShareTask(StoreShareActivity storeShareActivity, int i) {
        this.mode = i;
        this.activity = storeShareActivity;
    }

    @Override // C5.a_2
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        StoreShareActivity storeShareActivity = this.activity;
        switch (this.mode) {
            case 0:
                int brandPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                StoreBrandContext brand = IntentExtras.readStoreBrand(storeShareActivity.getIntent());
                // When the intent carries no brand data, a fixed default brand is built, so this
                // mode never returns null.
                if (brand == null) {
                    brand = new StoreBrandContext("store", "店铺工具主页", "店", "", "storehub.example");
                }
                return brand;
            case 1:
                int copyPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                StoreBrandContext storeInfo = storeShareActivity.getStoreInfo();
                Intrinsics.checkNotNullParameter(storeInfo, "brand");
                String storeUrl = StringsKt.trimEnd(StringsKt.trim(storeInfo.domain).toString(), '/');
                if (!StringsKt.startsWith(storeUrl, "https://", true)) {
                    if (StringsKt.startsWith(storeUrl, "http://", true)) {
                        storeUrl = UrlRewriter.upgradeToHttps("https://api.storehub.example/", storeUrl);
                    } else {
                        storeUrl = "https://".concat(storeUrl);
                    }
                }
                Intrinsics.checkNotNullParameter(storeUrl, "text");
                BaseApplication.Companion.getClass();
                // This is the legacy android.text.ClipboardManager, which copies plain text
                // through setText. If the service is unavailable nothing is copied, but the toast
                // still shows.
                ClipboardManager clipboardManager = (ClipboardManager) SdkInitializer.getAppContext().getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setText(storeUrl);
                }
                ToastUtil.showToast("店铺网址已复制");
                break;
            case 2:
                // While the avatar is still loading, only a toast is shown and no file is written.
                if (storeShareActivity.avatarLoading) {
                    ToastUtil.showToast("店铺头像正在加载，请稍后再分享");
                } else {
                    Bitmap bitmap = storeShareActivity.shareBitmap;
                    // A null or recycled bitmap cannot be compressed, so that case goes straight
                    // to the regeneration toast below.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        boolean shareFailed = false;
                        try {
                            File imageDir = new File(storeShareActivity.getFilesDir(), "images");
                            imageDir.mkdirs();
                            // The name depends only on the slug, so sharing the same store again
                            // overwrites the same file in the app's private files/images
                            // directory. If mkdirs fails, the stream throws and the catch below
                            // handles it.
                            File imageFile = new File(imageDir, "store_share_" + storeShareActivity.getStoreInfo().slug + ".png");
                            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                                // try-with-resources closes the stream before the URI is created,
                                // so the file is complete when handed to another app.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            }
                            // The authority, the package name plus .provider, must match a
                            // FileProvider declared with a path covering files/images. Otherwise
                            // getUriForFile throws and the failure toast appears.
                            Uri uri = FileProvider.getUriForFile(storeShareActivity, storeShareActivity.getPackageName() + ".provider", imageFile);
                            String storeName = storeShareActivity.getStoreInfo().name;
                            StoreBrandContext shareInfo = storeShareActivity.getStoreInfo();
                            String shareUrl = StringsKt.trimEnd(StringsKt.trim(shareInfo.domain).toString(), '/');
                            if (!StringsKt.startsWith(shareUrl, "https://", true)) {
                                if (StringsKt.startsWith(shareUrl, "http://", true)) {
                                    shareUrl = UrlRewriter.upgradeToHttps("https://api.storehub.example/", shareUrl);
                                } else {
                                    shareUrl = "https://".concat(shareUrl);
                                }
                            }
                            String shareText = storeName + "专属工具页：" + shareUrl + "\n数据仅供参考。";
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/png");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.putExtra("android.intent.extra.TEXT", shareText);
                            // Promotion mode is checked before QR mode, so when both are true the
                            // promotion labels are used. The chooser title and both toasts follow
                            // the same order.
                            intent.setClipData(ClipData.newRawUri(storeShareActivity.isPromotionMode() ? "店铺宣传图"
                                    : storeShareActivity.isQrMode() ? "店铺二维码"
                                    : "店铺分享图", uri));
                            // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                            // the content URI carried in the stream extra and the ClipData.
                            intent.addFlags(1);
                            storeShareActivity.startActivity(Intent.createChooser(intent,
                                    storeShareActivity.isPromotionMode() ? "分享店铺宣传图"
                                    : storeShareActivity.isQrMode() ? "分享店铺二维码"
                                    : "分享店铺主页"));
                        } catch (Throwable e) {
                            // Any Throwable, from writing the file to starting the chooser, lands
                            // here and leads to a single failure toast after the try.
                            shareFailed = true;
                        }
                        if (shareFailed) {
                            ToastUtil.showToast(storeShareActivity.isPromotionMode()
                                    ? "宣传图准备失败，请稍后重试"
                                    : storeShareActivity.isQrMode()
                                    ? "二维码准备失败，请稍后重试"
                                    : "分享图准备失败，请稍后重试");
                        }
                        return unit;
                    }
                    ToastUtil.showToast(storeShareActivity.isPromotionMode()
                            ? "宣传图生成失败，请重新进入页面"
                            : storeShareActivity.isQrMode()
                            ? "二维码生成失败，请重新进入页面"
                            : "分享图生成失败，请重新进入页面");
                }
                break;
            case 3:
                // The pending flag is set before the permission request is issued, so it is
                // already true whatever the request's outcome.
                storeShareActivity.pendingSavePermission = true;
                storeShareActivity.requestStoragePermission(new StoreShareCallback(storeShareActivity, 1));
                break;
            case 4:
                int finishPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                storeShareActivity.finish();
                break;
            case 5:
                int welcomePageId = StoreShareActivity.DEFAULT_PAGE_ID;
                String stringExtra = storeShareActivity.getIntent().getStringExtra("store_share_welcome");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                // A missing extra is treated as empty, and the default description replaces it
                // when StringsKt.isBlank holds for it.
                if (StringsKt.isBlank(stringExtra)) {
                    stringExtra = "开奖数据、数字彩选号、足球资料和球赛选择工具集中查看。";
                }
                return stringExtra;
            case 6:
                int qrPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                // Modes 6, 7 and 8 each read one boolean intent extra, which defaults to false
                // when absent.
                return Boolean.valueOf(storeShareActivity.getIntent().getBooleanExtra("store_share_qr_entry", false));
            case 7:
                int promotionPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                return Boolean.valueOf(storeShareActivity.getIntent().getBooleanExtra("store_share_promotion_entry", false));
            case 8:
                int materialPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                return Boolean.valueOf(storeShareActivity.getIntent().getBooleanExtra("store_share_material_entry", false));
            case 9:
                int dividerPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                View view = new View(storeShareActivity);
                view.setBackgroundColor(Color.parseColor("#2563EB"));
                // -1 is MATCH_PARENT, giving a full-width divider whose height is read from a
                // dimension resource.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, view.getResources().getDimensionPixelSize(R.dimen.deviceuuid_min_length)));
                return view;
            case 10:
                int containerPageId = StoreShareActivity.DEFAULT_PAGE_ID;
                LinearLayout linearLayout = new LinearLayout(storeShareActivity);
                // 1 is LinearLayout.VERTICAL.
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundColor(Color.parseColor("#F4F6F8"));
                return linearLayout;
            case 11:
                int glidePageId = StoreShareActivity.DEFAULT_PAGE_ID;
                // Glide.with ties image requests made through the returned manager to this
                // activity's lifecycle.
                return com.bumptech.glide.Glide.with(storeShareActivity);
            default:
                storeShareActivity.pendingSavePermission = true;
                storeShareActivity.requestStoragePermission(new StoreShareCallback(storeShareActivity, 0));
                break;
        }
        return unit;
    }
}
