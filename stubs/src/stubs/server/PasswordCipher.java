// Stand-in back end: reads back a password the app sent through Crypto.encrypt(text, key).
// Form (the app's Crypto must make the same): Base64 (standard alphabet, no line breaks) of
// IV (16 random bytes) followed by AES/CBC/PKCS5Padding ciphertext of the UTF-8 text, with the
// AES key = SHA-256 of the UTF-8 key string (so any key length works: the callers' keys are 24, 25 and 32 bytes).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PasswordCipher {
    /** The key LoginClickListener uses for /api/account/login. */
    static final String LOGIN_KEY = "PASSWORD_SALT_PLACEHOLDER";
    /** The key of register, forget, change_pwd and password/save. */
    static final String PASSWORD_KEY = "PASSWORD_KEY_PLACEHOLDER";

    private PasswordCipher() {
    }

    /** The plain text, or null when the value is not of that form. */
    static String decrypt(String value, String key) {
        try {
            byte[] all = Base64.getDecoder().decode(value);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
