package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.result.ResultKt;
import kotlin.io.ByteStreamsKt;

/**
 * Small shared helpers: the request's random_id cipher, the device and install ids, Kotlin Result
 * failures (from ResultKt, under more names), theme colours, combination counts and stream copying.
 */
public final class Crypto extends ResultKt {
    private Crypto() {
    }

    public static Object failure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object failureOf(Throwable exception) {
        return createFailure(exception);
    }

    public static Object toFailure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object wrapFailure(Throwable exception) {
        return createFailure(exception);
    }

    /** A caught error kept as a Result failure (runCatching whose result nobody reads). */
    public static Object handleError(Throwable exception) {
        return createFailure(exception);
    }

    /** The first step of a coroutine body: rethrows the exception of a failed resume. */
    public static void M(Object result) {
        throwOnFailure(result);
    }

    /** AES of the UTF-8 text with the 32-byte key, as Base64 without line breaks. */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text, String key) {
        return encrypt(text, key);
    }

    /** The device's Android id. */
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

    /** A random id made on first use and kept for this installation. */
    public static String getInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_install", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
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

    public static int getColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static int resolveColorAttribute(Context context, int colorAttribute, int defaultValue) {
        return MaterialColors.getColor(context, colorAttribute, defaultValue);
    }

    /** How many ways to choose k of n (0 when k is out of range). */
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

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
