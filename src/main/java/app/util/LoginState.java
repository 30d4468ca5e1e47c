package app.util;

import app.account.handler.LoginStateKt;

/**
 * The preference keys of the login session and the account profile. Each constant writes and reads
 * its own key through PrefsStore; ISLOGIN also serves as the receiver for reads of other keys.
 */
public enum LoginState {
    ISLOGIN("islogin"),
    UID("uid"),
    ACCOUNT("ACCOUNT"),
    TOKEN("TOKEN"),
    PHONE("PHONE"),
    NICK_NAME("NICK_NAME"),
    AVATAR("AVATAR"),
    AVATAR_VERSION("AVATAR_VERSION"),
    SHORT_CODE("SHORT_CODE"),
    HAS_PASSWORD("HAS_PASSWORD"),
    CHART_DATA("CHART_DATA"),
    CHART_DATA_LOAD_TIME("CHART_DATA_LOAD_TIME"),
    IMAGE_SCALE("IMAGE_SCALE"),
    LOCAL_LIST_STR("LOCAL_LIST_STR");

    // The export quality level (1, 2 or 4) is the image scale.
    public static final LoginState quality = IMAGE_SCALE;
    public static final LoginState imageQuality = IMAGE_SCALE;
    public static final LoginState QualityLevel = IMAGE_SCALE;

    public final String key;

    LoginState(String key) {
        this.key = key;
    }

    public final void save(String value) {
        PrefsStore.put(value, key);
    }

    public final void setString(String value) {
        PrefsStore.put(value, key);
    }

    public final void setBoolean(boolean value) {
        PrefsStore.put(Boolean.valueOf(value), key);
    }

    public final void set(boolean value) {
        setBoolean(value);
    }

    public final void setValue(boolean value) {
        setBoolean(value);
    }

    public final long getLong() {
        return PrefsStore.getLong(key);
    }

    public final long getLongValue() {
        return getLong();
    }

    // Reads the string stored under another key, without surrounding blanks.
    public final String getTrimmedPref(String otherKey) {
        return PrefsStore.getString(otherKey).trim();
    }

    public static boolean syncLoginFlag() {
        return LoginStateKt.syncLoginFlag();
    }

    public static void clearSession() {
        LoginStateKt.clearSession();
    }
}
