package w2;

import java.security.MessageDigest;

import app.image.codec.Updater;

/** The updater of an option that adds nothing to the disk-cache key. */
public final class f_2 implements Updater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
