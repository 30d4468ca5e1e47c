package app.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;

/**
 * Shared helpers: AES encryption of request fields (passwords, random_id, device info), the device
 * and install ids, Kotlin Result failures, combination counts, theme colors and stream copying.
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
}
