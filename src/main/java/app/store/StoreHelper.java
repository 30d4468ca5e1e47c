/*
 * Static helpers for store screens. They parse audience JSON, check whether an order can be paid
 * through WeChat and is still pending, and render the store link as a QR bitmap and a share card.
 * They also turn a brand domain into an https URL, sign a profile request and filter image URLs
 * before opening a preview. createShareCard calls createQrBitmap, openImagePreview relies on
 * buildPreviewData for its URL list and remapped index, and no mutable state is shared between
 * calls.
 */
package app.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.account.ViewUtil;
import app.base.UrlRewriter;
import app.network.ApiRequestPolicy;
import app.util.LoginState;
import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreHelper {
    public static final StoreHelper INSTANCE = new StoreHelper();
    /**
     * Missing string keys read as empty strings, "status" defaults to "active" and "visitCount"
     * defaults to 1. Group ids and names prefer the "groupIds"/"groupNames" arrays and use the
     * single "groupId"/"groupName" values only when the arrays yield nothing. lastVisitAt is
     * passed in the createdAt position.
     */
    public static AudienceUserDetail parseAudience(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String uid = json.optString("audienceKey");
        String nickname = ViewUtil.optStringChecked(uid, "optString(...)", json, "nickname", "optString(...)");
        String phoneMask = json.optString("phoneMask");
        ArrayList groupIds = collectUniqueGroups(json, "groupIds", ViewUtil.optStringChecked(phoneMask, "optString(...)", json, "groupId", "optString(...)"));
        String groupName = json.optString("groupName");
        Intrinsics.checkNotNullExpressionValue(groupName, "optString(...)");
        ArrayList groupNames = collectUniqueGroups(json, "groupNames", groupName);
        String remark = json.optString("remark");
        Intrinsics.checkNotNullExpressionValue(remark, "optString(...)");
        String status = json.optString("status", "active");
        Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
        int optInt = json.optInt("visitCount", 1);
        String createdAt = json.optString("lastVisitAt");
        Intrinsics.checkNotNullExpressionValue(createdAt, "optString(...)");
        return new AudienceUserDetail(optInt, uid, nickname, phoneMask, remark, status, createdAt, groupIds, groupNames);
    }

    /**
     * Trims each array entry, drops blank ones and keeps only the first occurrence of each value,
     * in order. For example, ["a", " a ", "", "b"] gives [a, b].
     */
    public static final ArrayList collectUniqueGroups(JSONObject object, String key, String fallback) {
        ArrayList groups = new ArrayList();
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String raw = array.optString(i);
                Intrinsics.checkNotNullExpressionValue(raw, "optString(...)");
                String value = StringsKt.trim(raw).toString();
                if (StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null && !groups.contains(value)) {
                    groups.add(value);
                }
            }
        }
        // The fallback is used only when nothing was collected. A missing key with fallback " g1 "
        // gives [g1], and a blank fallback gives an empty list.
        if (groups.isEmpty()) {
            String trimmedFallback = StringsKt.trim(fallback).toString();
            String fallbackValue = StringsKt.isBlank(trimmedFallback) ? null : trimmedFallback;
            if (fallbackValue != null) {
                groups.add(fallbackValue);
            }
        }
        return groups;
    }

    /**
     * True only when canLaunchWechatPay accepts the order, "status" is exactly "pending", "id" is
     * 6 to 32 letters, digits, underscores or hyphens, and "expires_ms" is after the current time.
     * A missing expires_ms reads as 0 and fails. For example, "ab_12-" matches, "ab12" is too
     * short and "ab.123" has a disallowed dot.
     */
    public static boolean isPendingWechatOrder(JSONObject order) {
        long now = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(order, "order");
        if (!canLaunchWechatPay(order)) {
            return false;
        }
        if (!Intrinsics.areEqual(order.optString("status"), "pending")) {
            return false;
        }
        String prepayId = order.optString("id");
        Intrinsics.checkNotNullExpressionValue(prepayId, "optString(...)");
        Pattern nativePattern = Pattern.compile("[A-Za-z0-9_-]{6,32}");
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(...)");
        return nativePattern.matcher(prepayId).matches() && order.optLong("expires_ms") > now;
    }

    /**
     * Accepts two shapes: "payment_scene" equal to "app", with launch ignored; or a blank or
     * missing scene together with launch.mode "native" and launch.publicParameters.provider
     * "wechat". Comparisons are exact and case-sensitive, so any other non-blank scene gives
     * false.
     */
    public static boolean canLaunchWechatPay(JSONObject order) {
        Intrinsics.checkNotNullParameter(order, "order");
        String paymentScene = order.optString("payment_scene");
        JSONObject launch = order.optJSONObject("launch");
        if (Intrinsics.areEqual(paymentScene, "app")) {
            return true;
        }
        Intrinsics.checkNotNull(paymentScene);
        if (StringsKt.isBlank(paymentScene) && Intrinsics.areEqual(launch != null ? launch.optString("mode") : null, "native")) {
            JSONObject publicParameters = launch.optJSONObject("publicParameters");
            if (Intrinsics.areEqual(publicParameters != null ? publicParameters.optString("provider") : null, "wechat")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a non-positive size, for a null URL from
     * StoreLinkBuilder.buildStoreUrl(brand.slug), or for any throwable while encoding or
     * allocating. The QR encodes UTF-8 text with error correction level M and a one-module margin.
     */
    public static Bitmap createQrBitmap(StoreBrandContext brand, int sizePx) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        if (sizePx <= 0) {
            return null;
        }
        L5.h slugPattern = StoreLinkBuilder.SLUG_PATTERN;
        String storeUrl = StoreLinkBuilder.buildStoreUrl(brand.slug);
        if (storeUrl != null) {
            Object result;
            try {
                Pair pair = new Pair(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
                Pair pair2 = new Pair(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M);
                Pair pair3 = new Pair(com.google.zxing.EncodeHintType.MARGIN, 1);
                Map hints = o5.v_2.V(new Pair[]{pair, pair2, pair3});
                com.google.zxing.BarcodeFormat codeFormat = com.google.zxing.BarcodeFormat.QR_CODE;
                com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(storeUrl, codeFormat, sizePx, sizePx, hints);
                Bitmap createBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
                result = createBitmap;
                int[] pixels = new int[sizePx * sizePx];
                for (int i = 0; i < sizePx; i++) {
                    for (int i2 = 0; i2 < sizePx; i2++) {
                        // The matrix is indexed (x, y), so column i2 comes first, and the pixel
                        // goes to row-major index i * sizePx + i2; with sizePx 3, row 1 and column
                        // 2 give index 5. Dark modules become -16777216 (opaque black as an ARGB
                        // int) and light ones become -1 (opaque white).
                        boolean dark = matrix.get(i2, i);
                        pixels[(i * sizePx) + i2] = dark ? -16777216 : -1;
                    }
                }
                createBitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx);
            } catch (Throwable error) {
                result = z.c_2.d(error);
            }
            Object qrBitmap = result instanceof n5.g_2 ? null : result;
            if (qrBitmap != null) {
                return (Bitmap) qrBitmap;
            }
        }
        return null;
    }

    /**
     * Draws a white strip squareBg pixels wide with a thin top divider, a blue circle holding the
     * avatar text, the brand name and domain, and the store QR code at the right. Every size is a
     * constant times density, and density is clamped to at least 1. Returns null when the width is
     * not positive or the QR cannot be built.
     */
    public static Bitmap createShareCard(StoreBrandContext brand, int squareBg, int density) {
        if (squareBg <= 0) {
            return null;
        }
        // With density 2: height 164, padding 24, circle diameter 88 centred at (68, 82), QR 124
        // px, and text starting at x = 24 + 88 + 20 = 132.
        float scale = Math.max(1, density);
        int height = (int) (82.0f * scale);
        float padding = 12.0f * scale;
        float circleSize = 44.0f * scale;
        int qrSize = (int) (62.0f * scale);
        Bitmap qrBitmap = createQrBitmap(brand, qrSize);
        if (qrBitmap == null) {
            return null;
        }
        Bitmap itemBgColor = Bitmap.createBitmap(squareBg, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(itemBgColor);
        canvas.drawColor(-1);
        Paint paint = new Paint(1);
        paint.setColor(Color.rgb(226, 232, 240));
        paint.setStrokeWidth(scale);
        float f = squareBg;
        canvas.drawLine(0.0f, 0.0f, f, 0.0f, paint);
        Paint paint2 = new Paint(1);
        paint2.setColor(Color.rgb(37, 99, 235));
        float radius = circleSize / 2.0f;
        float centerX = padding + radius;
        float centerY = height / 2.0f;
        canvas.drawCircle(centerX, centerY, radius, paint2);
        // Falls back to the brand name when the avatar text is blank
        String avatarText = StringsKt.take(brand.avatarText, 2);
        String safeAvatarText = StringsKt.isBlank(avatarText) ? StringsKt.take(brand.name, 1) : avatarText;
        Paint paint3 = new Paint(1);
        paint3.setColor(-1);
        paint3.setTextSize(scale * 17.0f);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        Paint paint4 = new Paint(1);
        paint4.setColor(Color.rgb(17, 24, 39));
        paint4.setTextSize(scale * 16.0f);
        paint4.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        Paint paint5 = new Paint(1);
        paint5.setColor(Color.rgb(37, 99, 235));
        paint5.setTextSize(scale * 11.0f);
        paint5.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // Offsetting the baseline by the midpoint of ascent and descent centres the glyphs
        // vertically on the circle instead of resting them on its centre line.
        canvas.drawText(safeAvatarText, centerX, centerY - ((paint3.descent() + paint3.ascent()) / 2.0f), paint3);
        float f2 = scale * 10.0f + (circleSize + padding);
        canvas.drawText(brand.name, f2, 34.0f * scale, paint4);
        canvas.drawText(brand.domain, f2, 56.0f * scale, paint5);
        // The QR is right-aligned with the same padding and centred vertically: width 600 at
        // density 2 puts its top-left corner at (452, 20).
        canvas.drawBitmap(qrBitmap, squareBg - qrSize - (int) padding, (height - qrSize) / 2.0f, (Paint) null);
        // The QR bitmap was created by this method and is needed only for this draw, so it is
        // recycled at once; the card already holds the drawn pixels.
        qrBitmap.recycle();
        return itemBgColor;
    }

    public static String normalizeBrandUrl(StoreBrandContext b) {
        Intrinsics.checkNotNullParameter(b, "brand");
        String trimmed = StringsKt.trim(b.domain).toString();
        String raw = StringsKt.trimEnd(trimmed, '/');
        if (StringsKt.startsWith(raw, "https://", true)) {
            return raw;
        }
        if (StringsKt.startsWith(raw, "http://", true)) {
            return UrlRewriter.upgradeToHttps("https://api.store.example/", raw);
        }
        return "https://" + raw;
    }

    /**
     * Reads TOKEN and uid from PrefsStore on every call and returns ApiRequestPolicy.signRequest
     * for "PROFILE" on "/store-profile", with uid as the only parameter pair. The result follows
     * whatever login data is stored at that moment.
     */
    public static final String getProfileUrl() {
        Set policyKeys = ApiRequestPolicy.cacheablePaths;
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        String uid = PrefsStore.getString("uid");
        return ApiRequestPolicy.signRequest("PROFILE", "/store-profile", token, o5.v_2.U(new Pair("uid", uid)));
    }

    /**
     * Keeps at most the first 100 strings and accepts only those that end up as absolute http or
     * https URLs with a host and no user info. It then maps selectedIndex, which refers to the
     * input list, to a position in the accepted list. Each accepted URL is paired with its input
     * index so this mapping survives dropped entries.
     */
    public static ImageSelection buildPreviewData(StoreHelper helper, List images, int selectedIndex) {
        helper.getClass();
        Intrinsics.checkNotNullParameter(images, "images");
        Iterable limitedImages = CollectionsKt.take(images, 100);
        ArrayList normalizedImages = new ArrayList();
        int indexValue = 0;
        for (Object urlValue : limitedImages) {
            int nextIndex = indexValue + 1;
            Object accepted = null;
            if (indexValue < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String urlString = (String) urlValue;
            Object result;
            try {
                String trimmed = StringsKt.trim(urlString).toString();
                URI parsed = new URI(trimmed);
                // Values with an authority but no scheme ("//host/path") are rejected
                if (parsed.getRawAuthority() == null || parsed.isAbsolute()) {
                    String trimmedAgain = StringsKt.trim(urlString).toString();
                    Set allowedHosts = UrlRewriter.allowedHosts;
                    // The trimmed value goes through UrlRewriter.rewriteUrl with the base from the
                    // "caizhantong.api" system property (or the fixed default) and the path
                    // prefixes "/czt/" and "/assets/".
                    String rewritten = UrlRewriter.rewriteUrl(System.getProperty("caizhantong.api", "https://api.store.example/"), trimmedAgain, CollectionsKt.listOf(new String[]{"/czt/", "/assets/"}));
                    URI uri = new URI(rewritten);
                    if (!uri.isAbsolute()) {
                        uri = new URI(System.getProperty("caizhantong.api", "https://api.store.example/")).resolve(uri);
                    }
                    URI normalized = uri.normalize();
                    if (!StringsKt.isBlank(urlString)) {
                        Collection allowedSchemes = ArraysKt.toSet(new String[]{"http", "https"});
                        String scheme = normalized.getScheme();
                        String lowerScheme;
                        if (scheme != null) {
                            lowerScheme = scheme.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
                        } else {
                            lowerScheme = null;
                        }
                        // The scheme is lower-cased first, so "HTTPS" passes while "ftp", "data"
                        // or a missing scheme is rejected.
                        if (allowedSchemes.contains(lowerScheme)) {
                            String host = normalized.getHost();
                            if (host != null && !StringsKt.isBlank(host) && normalized.getUserInfo() == null) {
                                result = new Pair(Integer.valueOf(indexValue), normalized.toASCIIString());
                            } else {
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } catch (Throwable error) {
                // A URISyntaxException or any other throwable drops only this entry, and the loop
                // moves on.
                result = z.c_2.d(error);
            }
            if (!(result instanceof n5.g_2)) {
                accepted = result;
            }
            Pair pair = (Pair) accepted;
            if (pair != null) {
                normalizedImages.add(pair);
            }
            indexValue = nextIndex;
        }
        // Finds the accepted position whose input index equals selectedIndex, giving -1 when that
        // entry was dropped or out of range; -1 is then clamped to 0. For example, [ok, bad, ok]
        // with selectedIndex 2 gives pairs (0, …) and (2, …) and index 1, while selectedIndex 1
        // gives 0.
        Iterator it = normalizedImages.iterator();
        int safeIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                safeIndex = -1;
                break;
            } else if (((Number) ((Pair) it.next()).getFirst()).intValue() == selectedIndex) {
                break;
            } else {
                safeIndex++;
            }
        }
        if (safeIndex < 0) {
            safeIndex = 0;
        }
        int sizeOf = CollectionsKt.collectionSizeOrDefault(normalizedImages, 10);
        ArrayList urls = new ArrayList(sizeOf);
        Iterator urlIterator = normalizedImages.iterator();
        while (urlIterator.hasNext()) {
            urls.add((String) ((Pair) urlIterator.next()).getSecond());
        }
        return new ImageSelection(urls, safeIndex);
    }

    /**
     * Opens PostImagePreviewActivity with the accepted URLs under "post-images" and the remapped
     * index under "post-image-index". When no URL survives filtering, nothing is launched.
     */
    public void openImagePreview(Context context, List images, int selectedIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(images, "images");
        ImageSelection preview = buildPreviewData(this, images, selectedIndex);
        if (preview.urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, PostImagePreviewActivity.class);
        intent.putStringArrayListExtra("post-images", new ArrayList<>(preview.urls));
        intent.putExtra("post-image-index", preview.index);
        context.startActivity(intent);
    }
}
