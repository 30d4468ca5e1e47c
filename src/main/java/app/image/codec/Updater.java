package app.image.codec;

import java.security.MessageDigest;

/** Feeds one option's key bytes and value into a disk-cache key digest. */
public interface Updater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
