package app.store;

import android.content.SharedPreferences;

import app.base.SdkInitializer;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.base.BaseApplication;

import java.security.MessageDigest;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class ShopPreviewCache {
    public static final androidx.lifecycle.MutableLiveData updates = new androidx.lifecycle.MutableLiveData();

    // The key is a SHA-256 hash of the base URL, the user id and the login token.
    public static String getCacheKey() {
        try {
            LoginState loginState = LoginState.ISLOGIN;
            String stringD = PrefsStore.getString("TOKEN");
            if (StringsKt.isBlank(stringD)) {
                return null;
            }
            String stringD2 = PrefsStore.getString("uid");
            String strPlus = "https://api.shop.example/\n" + stringD2 + "\n" + stringD;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = strPlus.getBytes(Charsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) new ValueMapper(0));
        } catch (Throwable th) {
            // Rethrows the digest lookup failure unchanged instead of returning a key.
            throw sneakyThrow(th);
        }
    }

    /**
     * One private prefs file holds every preview. Entries are separated by the per-account cache
     * key.
     */
    public static SharedPreferences getPreviewPrefs() {
        BaseApplication.Companion.getClass();
        return SdkInitializer.getAppContext().getSharedPreferences("merchant_dashboard_preview_v1", 0);
    }

    // Returns the stored preview if it is at most one day old and has a slug.
    public static JSONObject getCachedPreview() {
        String cacheKey = getCacheKey();
        if (cacheKey == null) {
            return null;
        }
        Object failure;
        String string;
        try {
            SharedPreferences previewPrefs = getPreviewPrefs();
            string = previewPrefs.getString(cacheKey, "");
            if (string == null) {
                string = "";
            }
            failure = new JSONObject(string);
        } catch (Throwable th) {
            failure = z.c_2.d(th);
        }
        JSONObject jSONObject = (JSONObject) (failure instanceof n5.g_2 ? null : failure);
        if (jSONObject == null) {
            return null;
        }
        // A missing savedAt reads as 0, which makes the age huge and the entry rejected.
        long age = System.currentTimeMillis() - jSONObject.optLong("savedAt");
        // Accepts 0 to 86400000 ms, exactly one day inclusive. A negative age, from a clock set
        // back, is rejected.
        return (age < 0 || age >= 86400001L || StringsKt.isBlank(jSONObject.optString("slug"))) ? null : jSONObject;
    }

    /**
     * Saves only when logged in and the new data has a non-blank slug.
     */
    public static void savePreview(JSONObject jSONObject) {
        try {
            String cacheKey = getCacheKey();
            if (cacheKey == null || StringsKt.isBlank(jSONObject.optString("slug"))) {
                return;
            }
            SharedPreferences.Editor editorEdit = getPreviewPrefs().edit();
            JSONObject cachedPreview = getCachedPreview();
            String strOptString = jSONObject.optString("slug");
            // Extra fields such as unread carry over only when the slug is unchanged. A different
            // shop starts from an empty object.
            if (cachedPreview == null || !Intrinsics.areEqual(cachedPreview.optString("slug"), strOptString)) {
                cachedPreview = null;
            }
            JSONObject objJSONObject = cachedPreview != null ? new JSONObject(cachedPreview.toString()) : new JSONObject();
            objJSONObject.put("slug", strOptString);
            objJSONObject.put("name", jSONObject.optString("name"));
            objJSONObject.put("domain", jSONObject.optString("domain"));
            String strOptString2 = jSONObject.optString("avatarUrl");
            // The camelCase key is preferred, and the snake_case key is the fallback.
            if (StringsKt.isBlank(strOptString2)) {
                strOptString2 = jSONObject.optString("avatar_url");
            }
            JSONObject jSONObjectPut = objJSONObject.put("avatarUrl", strOptString2);
            String strOptString3 = jSONObject.optString("avatarText");
            if (StringsKt.isBlank(strOptString3)) {
                strOptString3 = jSONObject.optString("avatar_text");
            }
            // savedAt is refreshed on every save, so each save restarts the one-day window.
            jSONObjectPut.put("avatarText", strOptString3).put("savedAt", System.currentTimeMillis());
            editorEdit.putString(cacheKey, objJSONObject.toString()).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
