package app.crypto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;

import org.json.JSONObject;

import app.alvalia.LotteryType;
import app.store.StoreBrandContext;
import app.store.TextSelection;

/**
 * Shared helpers: AES encryption of request fields (passwords, random_id, device info), the device
 * and install ids, Kotlin Result failures, combination counts, theme colors, stream copying, trend
 * rows, text selections, regex matches and the sports match screen.
 */
public final class Crypto {
    private static final String ID_PREFS = "app_install";

    private Crypto() {
    }

    // ---- encryption ----

    /**
     * AES (ECB, PKCS5 padding) of text's UTF-8 bytes, as Base64 without line breaks. The AES key is
     * the key's UTF-8 bytes; a key that is not 16, 24 or 32 bytes long is hashed with SHA-256 first.
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] aesKey = key.getBytes(StandardCharsets.UTF_8);
            if (aesKey.length != 16 && aesKey.length != 24 && aesKey.length != 32) {
                aesKey = MessageDigest.getInstance("SHA-256").digest(aesKey);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text, String key) {
        return encrypt(text, key);
    }

    // ---- device and install ids ----

    /** The Android id of the device (Settings.Secure.ANDROID_ID), "" when unavailable. */
    @SuppressLint("HardwareIds")
    public static String getSystemId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String systemId(Context context) {
        return getSystemId(context);
    }

    public static String encode(Context context) {
        return getSystemId(context);
    }

    /** A random id made on first use and kept for the life of the installation. */
    public static synchronized String getInstallId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(ID_PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    public static String deviceId(Context context) {
        return getInstallId(context);
    }

    public static String getAppInstanceId(Context context) {
        return getInstallId(context);
    }

    // ---- Kotlin Result failures ----

    public static Object createFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static Object failureOf(Throwable th) {
        return createFailure(th);
    }

    public static Object wrapFailure(Throwable th) {
        return createFailure(th);
    }

    public static Object toFailure(Throwable th) {
        return createFailure(th);
    }

    public static Object failure(Throwable th) {
        return createFailure(th);
    }

    public static Object handleError(Throwable th) {
        return createFailure(th);
    }

    /** The first step of a coroutine body: rethrows the exception of a failed resume. */
    public static void M(Object result) {
        throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // ---- numbers, colors, streams ----

    /** n choose k; 0 when k is outside 0..n. */
    public static long combinations(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        long result = 1;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return result;
    }

    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveColorAttribute(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** Copies in to out until the end of in; returns the number of bytes. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    // ---- trend rows ----

    /** A ShuangSeQiu draw: red balls b1..b6, blue ball r1. */
    public static ShuangSeQiuEntity parseEntity(JSONObject json) {
        return new ShuangSeQiuEntity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"),
                json.optInt("b5"), json.optInt("b6"), json.optInt("r1"), json.optInt("no"), json.optString("time"));
    }

    /** A DaLeTou draw: front b1..b5, back r1 and r2. */
    public static DaLeTouEntity parseDaLeTouEntity(JSONObject json) {
        return new DaLeTouEntity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"),
                json.optInt("b5"), json.optInt("r1"), json.optInt("r2"), json.optInt("no"), json.optString("time"));
    }

    public static HeNan22Xuan5Entity parseHeNan22Xuan5Entity(JSONObject json) {
        return new HeNan22Xuan5Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("no"), json.optString("time"));
    }

    /** A row for a draw not yet held: -10 in every number slot, as the other trend rows. */
    public static HeNan22Xuan5Entity placeholderHeNan22Xuan5Entity(int no) {
        return new HeNan22Xuan5Entity(-10, -10, -10, -10, -10, no, "");
    }

    // ---- text ----

    /**
     * Maps the selection start..end of oldText onto newText: positions before the changed middle
     * stay, positions after it move by the change in length, positions inside it go to the end of
     * the new middle.
     */
    public static TextSelection mapSelection(String oldText, int start, String newText, int end) {
        int oldLength = oldText.length();
        int newLength = newText.length();
        int prefix = 0;
        int limit = Math.min(oldLength, newLength);
        while (prefix < limit && oldText.charAt(prefix) == newText.charAt(prefix)) {
            prefix++;
        }
        int suffix = 0;
        while (suffix < limit - prefix
                && oldText.charAt(oldLength - 1 - suffix) == newText.charAt(newLength - 1 - suffix)) {
            suffix++;
        }
        int newStart = mapPosition(start, prefix, oldLength - suffix, newLength - suffix, newLength - oldLength, newLength);
        int newEnd = mapPosition(end, prefix, oldLength - suffix, newLength - suffix, newLength - oldLength, newLength);
        return new TextSelection(Math.min(newStart, newEnd), Math.max(newStart, newEnd));
    }

    private static int mapPosition(int position, int prefix, int oldChangeEnd, int newChangeEnd, int delta, int newLength) {
        int mapped;
        if (position <= prefix) {
            mapped = position;
        } else if (position >= oldChangeEnd) {
            mapped = position + delta;
        } else {
            mapped = newChangeEnd;
        }
        return Math.max(0, Math.min(mapped, newLength));
    }

    /** The next match of matcher in input from index from, or null when there is none. */
    public static L5.f_2 findNextMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new L5.f_2(matcher, input);
    }

    // ---- sports ----

    /** Opens the match's detail screen on the lottery's tab, with the store's brand when known. */
    public static void openMatchDetail(Activity activity, LotteryType type, String matchId, StoreBrandContext brand) {
        Intent intent = new Intent(activity, AlvaLiaMatchDetailActivity.class)
                .putExtra("extra_tab", type.code)
                .putExtra("extra_match_id", matchId);
        if (brand != null) {
            brand.writeToIntent(intent);
        }
        activity.startActivity(intent);
    }
}
