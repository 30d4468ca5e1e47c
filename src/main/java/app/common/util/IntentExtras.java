package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;

import app.account.handler.LoginStateKt;
import app.crypto.Crypto;
import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.account.DeviceInfoEntity;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;

import retrofit2.HttpException;

import androidx.appcompat.widget.TintTypedArray;

/**
 * Request helpers (common parameters, the sign header) and readers of the store brand that screens
 * pass on in their intents.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    // ---- request parameters and signature ----

    /**
     * Adds the common request parameters: the device description, encrypted, under "device_info".
     */
    public static void addCommonParams(Map params) {
        Context context = app.base.SdkInitializer.getAppContext();
        DeviceInfoEntity device = new DeviceInfoEntity();
        device.setModel(Build.MODEL);
        device.setBrand(Build.BRAND);
        device.setProduct(Build.PRODUCT);
        device.setAndroid(Build.VERSION.RELEASE);
        device.setSDK(String.valueOf(Build.VERSION.SDK_INT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        device.setScreen(metrics.widthPixels + "x" + metrics.heightPixels);
        device.setCPU(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        device.setLanguage(Locale.getDefault().toLanguageTag());
        device.setTimezone(TimeZone.getDefault().getID());
        device.setSystemId(Crypto.getSystemId(context));
        try {
            params.put("device_info", device.toParams());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putCommonParams(Map params) {
        addCommonParams(params);
    }

    /**
     * The "sign" header: SHA-256 (lower-case hex) of the parameters sorted by key and joined as
     * key=value with "&". The map must already hold "current"; "sign" and "random_id" are left out.
     */
    public static String sign(Map params) {
        StringBuilder text = new StringBuilder();
        for (Object o : new TreeMap(params).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = String.valueOf(entry.getKey());
            if (key.equals("sign") || key.equals("random_id")) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String buildSign(Map params) {
        return sign(params);
    }

    public static String signParams(Map params) {
        return sign(params);
    }

    public static String getSign(Map params) {
        return sign(params);
    }

    public static String encode(Map params) {
        return sign(params);
    }

    public static String encodeParams(Map params) {
        return sign(params);
    }

    // Passed as the sign header by the usage report.
    public static String toJsonString(Map params) {
        return sign(params);
    }

    /** The text shown for a failed request. */
    public static String errorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        String message = e == null ? null : e.getMessage();
        return message == null || message.isEmpty() ? "请求失败，请稍后重试" : message;
    }

    // ---- session and notification state ----

    public static boolean isLoggedIn(Context context) {
        return LoginStateKt.isLoggedIn();
    }

    /** The in-app master switch of merchant notifications; unset counts as on. */
    public static boolean areNotificationsPreferenceEnabled(Context context) {
        return context.getSharedPreferences("xbc_merchant_notification_preferences", Context.MODE_PRIVATE)
                .getBoolean("master", true);
    }

    // ---- store brand passed in intents (the store_brand_ extras of StoreBrandContext) ----

    /** Null without an intent or without a store slug and name. */
    public static StoreBrandContext fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String slug = intent.getStringExtra("store_brand_slug");
        String name = intent.getStringExtra("store_brand_name");
        if (slug == null || slug.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            return null;
        }
        return new StoreBrandContext(slug, name, orEmpty(intent.getStringExtra("store_brand_avatar_text")),
                orEmpty(intent.getStringExtra("store_brand_avatar_url")),
                orEmpty(intent.getStringExtra("store_brand_domain")));
    }

    public static StoreBrandContext parse(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext extractParams(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext getBrandContext(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext getStoreBrandContext(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext readContext(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext readStoreBrand(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext readStoreInfo(Intent intent) {
        return fromIntent(intent);
    }

    public static StoreBrandContext getStoreInfoExtra(Intent intent) {
        return readStoreInfo(intent);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // ---- system ----

    /** Opens the system installer for a downloaded APK through the app's FileProvider. */
    public static void openInstaller(Activity activity, String apkPath) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Index of the first track whose MIME type starts with prefix + "/", or -1. */
    public static int findTrack(MediaExtractor extractor, String prefix) {
        int count = extractor.getTrackCount();
        for (int i = 0; i < count; i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix + "/")) {
                return i;
            }
        }
        return -1;
    }

    /** True at a font scale of 1.3 or more. */
    public static boolean prefersCompactLayout(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.fontScale >= 1.3f;
    }

    /** A color state list attribute, resolved through AppCompat when it names a resource. */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        TypedArray array = attributes.getWrappedTypeArray();
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }
}
