// Stand-in back end: reads back a field the app sent through Crypto.encrypt(text, key) (passwords,
// device_info). Form, as app.crypto.Crypto makes it: Base64 (standard alphabet, no line breaks) of
// AES/ECB/PKCS5Padding over the UTF-8 text, the AES key being the key string's UTF-8 bytes. A key
// that is not 16, 24 or 32 bytes long (the login key is 25) is first hashed with SHA-256.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class FieldCipher {
    /** The key LoginClickListener uses for /api/account/login. */
    static final String LOGIN_KEY = "PASSWORD_SALT_PLACEHOLDER";
    /** The key of register, forget, change_pwd and password/save. */
    static final String PASSWORD_KEY = "PASSWORD_KEY_PLACEHOLDER";
    /** The key of device_info, the common params' device description (DeviceInfoEntity.toParams). */
    static final String DEVICE_KEY = "PLACEHOLDER_ENCRYPTION_KEY_32B__";

    private FieldCipher() {
    }

    /** The plain text, or null when the value is not of that form. */
    static String decrypt(String value, String key) {
        try {
            byte[] aesKey = key.getBytes(StandardCharsets.UTF_8);
            if (aesKey.length != 16 && aesKey.length != 24 && aesKey.length != 32) {
                aesKey = MessageDigest.getInstance("SHA-256").digest(aesKey);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
