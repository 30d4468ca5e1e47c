/*
 * Keeps server responses in an on-disk cache and drives chunked media uploads. The int mode picks
 * the branch: mode 0 writes plain JSON envelopes to SHA-256-named files in a cache subdirectory,
 * and any other mode writes AES-GCM blobs, keyed by a 64-character lowercase-hex name, using a key
 * from the Android keystore. Reads enforce a size cap, a format version, an age window and a body
 * "code" of 0, and delete stored entries that fail the version, age or code check. Writes go
 * through a temp file and a rename, then trim the directory by size and file count. For uploads,
 * uploadChunks finds the next missing chunk, reports progress, cuts and hashes that chunk and
 * hands it to uploadChunk with a RetryCallback that shares its index counter; once no chunk is
 * left it posts the completion request.
 */
package app.network;

import app.store.ActionTask;
import app.store.HistoryLoader;
import app.store.ResultCallbackHandler;
import app.store.StoreActionHandler2;
import app.store.ViewHelper;

import app.util.LoginState;
import app.util.PrefsStore;

import app.base.InfoCatalog;
import app.base.SdkInitializer;

import app.common.util.IntentExtras;

import app.crypto.Crypto;

import okhttp3.RequestBody;

import android.security.keystore.KeyGenParameterSpec;

import com.nortaza.caizhantong.http.DataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class MerchantCache {

    /**
     * Uses mode 0, so read, write and delete take the plaintext JSON branch under the
     * "xbc-public-responses-v1" directory.
     */
    public static final MerchantCache PUBLIC_STORE;

    /**
     * Uses mode 1, which falls into the default branch of read, write and delete: encrypted ".bin"
     * files under "merchant-private-display-v1".
     */
    public static final MerchantCache PRIVATE_STORE;

    /**
     * Mode 2 also falls into the default branch, so this instance reads and writes the same
     * directory and keystore alias as PRIVATE_STORE and behaves identically within this class.
     */
    public static final MerchantCache LEGACY_STORE;

    /**
     * Only 0 is tested for; every other value selects the encrypted branch. Each instance locks on
     * itself in read, write and delete.
     */
    public final int mode;

    static {
        PUBLIC_STORE = new MerchantCache(0);
        PRIVATE_STORE = new MerchantCache(1);
        LEGACY_STORE = new MerchantCache(2);
    }

    public MerchantCache(int mode) {
        this.mode = mode;
    }

    /**
     * Parses the text as a JSON object and re-serializes it with sorted keys, dropping requestId,
     * traceId and serverTime. Input that is not a JSON object, such as an array or malformed text,
     * makes the JSONObject constructor throw. In that case the text comes back unchanged.
     */
    public static String canonicalizeJson(String text) {
        Object result;
        try {
            result = toCanonicalJson(new JSONObject(text), true);
        } catch (Throwable th) {
            result = Crypto.failureOf(th);
        }
        // Crypto.failureOf wraps the caught throwable. A result of type n5.g_2 therefore marks the
        // failure path and yields the original text.
        return (String) (result instanceof n5.g_2 ? text : result);
    }

    /**
     * Copies one slice of the source into a new ".part" temp file next to it, starting at byte
     * index*chunkSize. The caller owns the returned file. Example: with a 2500-byte file,
     * chunkSize 1000 and index 2, reading starts at byte 2000 and the buffer is min(1000, 500) =
     * 500 bytes. The start must not lie past the end of the file, or the computed buffer length is
     * negative.
     */
    public static File splitChunk(File file, int index, int chunkSize) throws IOException {
        File chunkFile = File.createTempFile(ViewHelper.joinWithInt(index, "czt-media-", "-"), ".part", file.getParentFile());
        RandomAccessFile source = new RandomAccessFile(file, "r");
        try {
            // The product is widened to long before multiplying, so large indexes times large
            // chunk sizes do not wrap around in int arithmetic.
            source.seek((long) index * chunkSize);
            FileOutputStream out = new FileOutputStream(chunkFile);
            try {
                byte[] buffer = new byte[Math.min(chunkSize, (int) (file.length() - source.getFilePointer()))];
                source.readFully(buffer);
                out.write(buffer);
            } catch (Throwable writeError) {
                // closeFinally closes the stream and keeps the write error as the one rethrown. On
                // success the stream is closed explicitly just below.
                CloseableKt.closeFinally(out, writeError);
                throw writeError;
            }
            out.close();
        } catch (Throwable th) {
            // The same pattern applies to the RandomAccessFile, so both handles are closed on
            // every exit path.
            CloseableKt.closeFinally(source, th);
            throw th;
        }
        source.close();
        return chunkFile;
    }

    /**
     * Wraps the observable, the live data and the token saved under "TOKEN" in an ActionTask, then
     * runs it through getResult. If the live data is a PerformanceLifecycleObserver, the task and
     * the Disposable that getResult returns are kept on it; otherwise the result is discarded.
     */
    public static void bindLoginToken(io.reactivex.Observable ref, androidx.lifecycle.MutableLiveData liveData) {
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        ActionTask actionTask = new ActionTask(liveData, ref, token, 16);
        if (liveData instanceof PerformanceLifecycleObserver) {
            PerformanceLifecycleObserver postEditorRunnable = (PerformanceLifecycleObserver) liveData;
            postEditorRunnable.disposableSupplier = actionTask;
            postEditorRunnable.disposable = (io.reactivex.disposables.Disposable) actionTask.getResult();
            return;
        }
        actionTask.getResult();
    }

    /**
     * Creates the directory on each call so later createTempFile and listFiles calls find it. A
     * false result from mkdirs, for example when the directory already exists, is ignored.
     */
    public static File privateDisplayDir() {
        File cacheDir = SdkInitializer.getAppContext().getCacheDir();
        File file = new File(cacheDir, "merchant-private-display-v1");
        file.mkdirs();
        return file;
    }

    public static File publicResponseDir() {
        File cacheDir = SdkInitializer.getAppContext().getCacheDir();
        File file = new File(cacheDir, "xbc-public-responses-v1");
        file.mkdirs();
        return file;
    }

    /**
     * The file name is the SHA-256 digest of the key's UTF-8 bytes, each byte rendered by the
     * R0.y_2 mapper, joined with no separator and followed by ".json". Keys of any length or
     * content therefore map to one fixed-length file name in the public directory.
     */
    public static File publicCacheFile(String key) throws IOException, NoSuchAlgorithmException {
        File dir = publicResponseDir();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = key.getBytes(Charsets.UTF_8);
        byte[] digest = messageDigest.digest(bytes);
        String name = ViewHelper.join2(ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) new R0.y_2(5)), ".json");
        return new File(dir, name);
    }

    /**
     * The whole key must be exactly 64 characters from a-f and 0-9; uppercase or any other length
     * throws IllegalArgumentException. read, write and delete catch that, so an invalid key yields
     * null or does nothing.
     */
    public static File privateCacheFile(String key) {
        Pattern pattern = Pattern.compile("[a-f0-9]{64}");
        if (!pattern.matcher(key).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new File(privateDisplayDir(), key.concat(".bin"));
    }

    /**
     * Mutates the caller's map: adds a "current" timestamp, then adds "random_id". Any checked
     * exception is rethrown unwrapped through sneakyThrow.
     */
    public static void logout(TreeMap treeMap) {
        try {
            String current = String.valueOf(System.currentTimeMillis());
            treeMap.put("current", current);
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            // The signature is computed here, before random_id is added, so it covers only the
            // caller's entries plus "current".
            String sign = IntentExtras.sign(treeMap);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("SystemId", Crypto.systemId(SdkInitializer.getAppContext()));
            jSONObject.put("time", current);
            String payload = jSONObject.toString();
            ArrayList items = InfoCatalog.items;
            // random_id is the encryption of a JSON object holding the device system id and the
            // same timestamp that is sent as "current".
            treeMap.put("random_id", Crypto.encrypt(payload, "YOUR_RANDOM_ID_KEY_32_BYTES_HERE"));
            ApiClient apiClient = HttpClientHolder.instance;
            // Fire-and-forget: the response goes to a NoOpCallback and nothing is returned to the
            // caller.
            apiClient.postCached("/api/account/logout", treeMap, token, current, sign).subscribe(new NoOpCallback(null, 3));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Streams the file through SHA-256 in 64 KiB blocks, so large files are never held in memory.
     * The digest bytes are rendered by the R0.y_2 mapper with no separators; uploadChunks sends
     * the result as chunk_sha256.
     */
    public static String sha256Hex(File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // read returns -1 at end of stream. With a non-empty buffer it never returns
                    // 0, so this check ends the loop exactly at EOF.
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable readError) {
                CloseableKt.closeFinally(fileInputStream, readError);
                throw readError;
            }
            fileInputStream.close();
            byte[] digest = messageDigest.digest();
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) new R0.y_2(8));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Signs a copy of the parameters with a fresh "current" timestamp. The caller's map stays
     * unsigned and is handed, with the attempt number and retryCallback, to
     * RetryingResponseCallback.
     */
    public static void uploadChunk(int attempt, RetryCallback retryCallback, File file, TreeMap treeMap) {
        TreeMap signedParams = new TreeMap<>(treeMap);
        String current = String.valueOf(System.currentTimeMillis());
        signedParams.put("current", current);
        String sign = IntentExtras.sign(signedParams);
        ApiClient apiClient = HttpClientHolder.instance;
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        TreeMap<String, RequestBody> parts = new TreeMap<>();
        // Every key and value must be a String, or these casts throw ClassCastException. Each
        // entry becomes a text/plain UTF-8 form part.
        for (Map.Entry entry : (Set<Map.Entry>) signedParams.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            okhttp3.MediaType textType = okhttp3.MediaType.get("text/plain;charset=utf-8");
            parts.put(key, RequestBody.create(textType, value));
        }
        okhttp3.MediaType imageType = okhttp3.MediaType.get("image/jpeg");
        // The chunk is sent as the "file" part with content type image/jpeg, whatever bytes it
        // holds.
        RequestBody fileBody = RequestBody.create(imageType, file);
        okhttp3.MultipartBody.Part filePart = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiClient.applyCachePolicy(86400000L, apiClient.getServer().uploadStoreMedia("/api/store/media/upload/chunk", token, current, sign, parts, filePart), null, false,
                false).subscribe(new RetryingResponseCallback(attempt, retryCallback, file, treeMap));
    }

    /** Serializes JSON with sorted object keys; optionally skips per-request fields. */
    public static String toCanonicalJson(Object obj, boolean skipVolatileKeys) {
        // Object keys are sorted by natural String order, which compares UTF-16 code units, so "B"
        // sorts before "a". Each kept key is rendered by JsonFieldMapper(0, obj) between braces
        // with commas. Example: {"b":1,"a":2,"traceId":"x"} with skipping on keeps only a and b,
        // in that order.
        if (obj instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) obj).keys();
            Iterable keyIterable = SequencesKt.asIterable(SequencesKt.asSequence(keys));
            ArrayList arrayList = new ArrayList<>();
            for (Object next : keyIterable) {
                String name = (String) next;
                // Only these three names are dropped, and only when skipVolatileKeys is true.
                if (skipVolatileKeys && ArraysKt.toSet(new String[]{"requestId", "traceId", "serverTime"}).contains(name)) {
                    continue;
                }
                arrayList.add(next);
            }
            return CollectionsKt.joinToString(CollectionsKt.sorted(arrayList), ",", "{", "}", -1, "...", (Function1) new JsonFieldMapper(0, obj));
        }
        if (obj instanceof JSONArray) {
            // Arrays keep element order: indexes 0 to length-1 are rendered by JsonFieldMapper(1,
            // obj). An empty array gives "[]".
            return CollectionsKt.joinToString(RangesKt.until(0, ((JSONArray) obj).length()), ",", "[", "]", -1, "...", (Function1) new JsonFieldMapper(1, obj));
        }
        // Strings are quoted and escaped by JSONObject.quote, and other scalars such as numbers
        // and booleans use toString. Java null and JSONObject.NULL both become the literal null.
        if (obj != null && !obj.equals(JSONObject.NULL)) {
            if (obj instanceof String) {
                return JSONObject.quote((String) obj);
            }
            return obj.toString();
        }
        return "null";
    }

    /**
     * Locks on the class as well as the instance, because all instances share one keystore alias;
     * two instances cannot both find it missing and generate a key at once. An existing entry
     * under the alias that is not a SecretKey is treated as absent.
     */
    public synchronized SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        synchronized (MerchantCache.class) {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("xbc_merchant_display_cache_v1", null);
            SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
            if (secretKey != null) {
                return secretKey;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Keystore GCM keys require randomized
            // encryption by default, so write lets the cipher choose the IV and stores it in the
            // file.
            keyGenerator.init(new KeyGenParameterSpec.Builder("xbc_merchant_display_cache_v1", 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").build());
            return keyGenerator.generateKey();
        }
    }

    /**
     * Returns the cached entry, or null on a miss, an expired or invalid entry, or any exception.
     * now, maxAge and the stored timestamp must use the same unit. Example: savedAt 1000, now
     * 61000 and maxAge 60000 give age 60000, which is accepted; now 61001 is rejected and the file
     * deleted. A negative age, from a timestamp in the future, is rejected the same way.
     */
    public CacheEntry read(String key, long maxAge, long now) {
        Object result;
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    try {
                        File file = publicCacheFile(key);
                        // A missing or oversized file returns null without being deleted. The
                        // 4,259,840-byte cap is twice the 2,097,152-byte body limit plus 65,536.
                        if (!file.isFile() || file.length() > 4259840L) {
                            result = null;
                        } else {
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
                            String text;
                            try {
                                text = kotlin.io.TextStreamsKt.readText(reader);
                            } catch (Throwable readError) {
                                CloseableKt.closeFinally(reader, readError);
                                throw readError;
                            }
                            reader.close();
                            JSONObject jSONObject = new JSONObject(text);
                            long savedAt = jSONObject.optLong("savedAt");
                            result = null;
                            // A wrong schema, an age outside the window, an oversized body or a
                            // body whose "code" is missing or nonzero all delete the file. A body
                            // that is not JSON throws instead, so it returns null and leaves the
                            // file in place.
                            if (jSONObject.optInt("schema") == 1) {
                                long age = now - savedAt;
                                if (0L <= age && age <= maxAge) {
                                    String body = jSONObject.getString("body");
                                    byte[] bytes = body.getBytes(charset);
                                    if (bytes.length <= 2097152 && new JSONObject(body).optInt("code", -1) == 0) {
                                        String mediaType = jSONObject.optString("mediaType");
                                        result = new CacheEntry(body, mediaType, savedAt);
                                    } else {
                                        file.delete();
                                    }
                                } else {
                                    file.delete();
                                }
                            } else {
                                file.delete();
                            }
                        }
                    } catch (Throwable th) {
                        result = Crypto.failureOf(th);
                    }
                    return (CacheEntry) (result instanceof n5.g_2 ? null : result);
                }
            default:
                synchronized (this) {
                    try {
                        File file = privateCacheFile(key);
                        // Oversized or missing files give null without deletion. Parse or
                        // decryption failures throw into the catch below and also leave the file.
                        if (file.isFile() && file.length() <= 2200000L) {
                            byte[] data = FilesKt.readBytes(file);
                            // At least 30 bytes are required: 1 version byte, 12 IV bytes and a
                            // 16-byte GCM tag make 29, so at least one ciphertext byte must
                            // follow. A wrong version byte deletes the file.
                            if (data.length >= 30 && data[0] == 1) {
                                // Layout: version byte, 12-byte GCM IV, ciphertext; the key is the AAD.
                                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                SecretKey secretKey = getOrCreateKey();
                                byte[] iv = ArraysKt.copyOfRange(data, 1, 13);
                                // Mode 2 is DECRYPT_MODE, and the 128-bit tag length matches the
                                // 16 tag bytes. Because the key is the AAD, a blob stored under a
                                // different name fails tag verification and yields null.
                                cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
                                Charset charset = Charsets.UTF_8;
                                byte[] aad = key.getBytes(charset);
                                cipher.updateAAD(aad);
                                byte[] plain = cipher.doFinal(ArraysKt.copyOfRange(data, 13, data.length));
                                JSONObject jSONObject = new JSONObject(new String(plain, charset));
                                long savedAt = jSONObject.optLong("at");
                                String body = jSONObject.optString("body");
                                long age = now - savedAt;
                                // Unlike the public branch, there is no separate body-size check
                                // here; the 2,200,000-byte file cap bounds it.
                                if (0L <= age && age <= maxAge && new JSONObject(body).optInt("code", -1) == 0) {
                                    String type = jSONObject.optString("type");
                                    result = new CacheEntry(body, type, savedAt);
                                } else {
                                    file.delete();
                                    result = null;
                                }
                            } else {
                                file.delete();
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } catch (Throwable th) {
                        result = Crypto.failureOf(th);
                    }
                    return (CacheEntry) (result instanceof n5.g_2 ? null : result);
                }
        }
    }

    /**
     * Errors are swallowed. In the private branch an invalid key makes privateCacheFile throw, so
     * nothing is deleted.
     */
    public void delete(String key) {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    try {
                        publicCacheFile(key).delete();
                    } catch (Throwable th) {
                        Crypto.failureOf(th);
                    }
                    return;
                }
            default:
                synchronized (this) {
                    try {
                        privateCacheFile(key).delete();
                    } catch (Throwable th) {
                        Crypto.failureOf(th);
                    }
                    break;
                }
        }
    }

    /**
     * nextIndex is an IntRef shared with the RetryCallback built below, which also receives
     * uploadedChunks, so both see the same index and the same set. startIndex must be at least 0
     * for splitChunk.
     */
    public void uploadChunks(File file, String uploadId, int chunkSize, int chunkCount, LinkedHashSet uploadedChunks, int startIndex, androidx.lifecycle.MutableLiveData liveData, ResultCallbackHandler resultCallbackHandler) {
        kotlin.jvm.internal.Ref.IntRef nextIndex = new kotlin.jvm.internal.Ref.IntRef();
        nextIndex.element = startIndex;
        // Skip chunks the server already has.
        while (true) {
            int index = nextIndex.element;
            if (index >= chunkCount || !uploadedChunks.contains(index)) {
                break;
            }
            nextIndex.element++;
        }
        // Only indexes inside [0, chunkCount) count toward progress; stray indexes in the set are
        // ignored.
        ArrayList validChunks = new ArrayList<>();
        Iterator iterator = uploadedChunks.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int chunkIndex = ((Number) next).intValue();
            if (chunkIndex >= 0 && chunkIndex < chunkCount) {
                validChunks.add(next);
            }
        }
        long uploadedBytes = 0L;
        for (Number number : (ArrayList<Number>) validChunks) {
            int chunkIndex = number.intValue();
            long size = chunkSize;
            // size is a long, so the offset is computed in long arithmetic. The last chunk counts
            // only its real length. Example: a 2500-byte file with chunkSize 1000 and uploaded {0,
            // 2} gives 1000 + 500 = 1500 bytes.
            long remaining = file.length() - chunkIndex * size;
            uploadedBytes += Math.min(size, remaining < 0L ? 0L : remaining);
        }
        long length = file.length();
        // Progress is scaled to 99: 1500 * 99 / 2500 = 59. The coercion keeps it within 0..99, so
        // this method never reports 100. An empty file uses a divisor of 1 to avoid division by
        // zero.
        resultCallbackHandler.invoke(RangesKt.coerceIn((int) (uploadedBytes * 99 / (length < 1L ? 1L : length)), 0, 99));
        int index = nextIndex.element;
        // Once every chunk index is uploaded, only upload_id is signed and posted to the
        // completion endpoint. The response is routed through MultiTargetCallback to the
        // HistoryLoader that wraps the result handler and live data.
        if (index >= chunkCount) {
            TreeMap params = new TreeMap<>();
            params.put("upload_id", uploadId);
            StoreActionHandler2 completeHandler = new StoreActionHandler2(resultCallbackHandler, 16, liveData);
            HistoryLoader historyLoader = new HistoryLoader(0, 1, params, completeHandler, "/api/store/media/upload/complete");
            TreeMap signedParams = new TreeMap<>(params);
            String current = String.valueOf(System.currentTimeMillis());
            signedParams.put("current", current);
            String sign = IntentExtras.sign(signedParams);
            ApiClient apiClient = HttpClientHolder.instance;
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            apiClient.postCached("/api/store/media/upload/complete", signedParams, token, current, sign).subscribe(new MultiTargetCallback(historyLoader));
            return;
        }
        File chunkFile;
        try {
            // A read failure posts a DataBean with code -1 and the exception message, or a fixed
            // fallback text when the message is null, then stops without uploading.
            chunkFile = splitChunk(file, index, chunkSize);
        } catch (Exception e) {
            String message = e.getMessage();
            liveData.postValue(new DataBean(Integer.valueOf(-1),
                    message == null ? "\u8bfb\u53d6\u56fe\u7247\u5206\u7247\u5931\u8d25" : message,
                    null, null));
            return;
        }
        TreeMap params = new TreeMap<>();
        params.put("upload_id", uploadId);
        params.put("chunk_index", String.valueOf(nextIndex.element));
        params.put("chunk_sha256", sha256Hex(chunkFile));
        // The first try of each chunk starts at attempt 0. The temp chunk file, the shared index
        // and all upload parameters travel in the RetryCallback.
        uploadChunk(0, new RetryCallback(chunkFile, liveData, uploadedChunks, nextIndex, file, uploadId, chunkSize, chunkCount, resultCallbackHandler), chunkFile, params);
    }

    /**
     * Bodies over 2,097,152 UTF-8 bytes in the public branch, or 2,000,000 in the private one, are
     * skipped without error. All I/O and crypto failures are swallowed.
     */
    public void write(String key, String body, String mediaType, long savedAt) {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    List list = null;
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = body.getBytes(charset);
                    if (bytes.length <= 2097152) {
                        try {
                            File file = publicCacheFile(key);
                            // The field names schema, savedAt, body and mediaType must match what
                            // read expects; read accepts only schema 1.
                            JSONObject jSONObject = new JSONObject().put("schema", 1).put("savedAt", savedAt).put("body", body)
                                    .put("mediaType", mediaType);
                            File tempFile = File.createTempFile("cache-", ".part", publicResponseDir());
                            try {
                                String text = jSONObject.toString();
                                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                                try {
                                    FilesKt.writeTextImpl(fileOutputStream, text, charset);
                                } catch (Throwable writeError) {
                                    CloseableKt.closeFinally(fileOutputStream, writeError);
                                    throw writeError;
                                }
                                fileOutputStream.close();
                                // Writing to a temp file first means readers never see a
                                // half-written entry. If the rename fails, the temp file is
                                // removed and any previous entry stays.
                                if (!tempFile.renameTo(file)) {
                                    tempFile.delete();
                                }
                            } finally {
                                // Cleans up the temp file if the write threw before the rename.
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            }
                            // Evict the oldest entries while the cache is over its size or count limit.
                            File[] files = publicResponseDir().listFiles();
                            if (files != null) {
                                ArrayList arrayList = new ArrayList<>();
                                for (File cached : files) {
                                    String name = cached.getName();
                                    // Only ".json" entries count, so in-flight ".part" temp files
                                    // are neither counted nor evicted.
                                    if (StringsKt.endsWith(name, ".json", false)) {
                                        arrayList.add(cached);
                                    }
                                }
                                list = CollectionsKt.sortedWith(arrayList, new LastModifiedComparator(0));
                            }
                            if (list == null) {
                                list = CollectionsKt.emptyList();
                            }
                            long totalLength = 0L;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                totalLength += ((File) it.next()).length();
                            }
                            int size = list.size();
                            for (File cached : (List<File>) list) {
                                // Deletion walks the sorted list until both limits hold:
                                // 33,554,432 bytes (32 MiB) and 64 files. Example: 70 small files
                                // remove the first six. A failed delete does not lower the totals,
                                // so the loop moves on to the next file.
                                if (totalLength <= 33554432L && size <= 64) {
                                    break;
                                }
                                long length = cached.length();
                                if (cached.delete()) {
                                    totalLength -= length;
                                    size--;
                                }
                            }
                        } catch (Throwable th) {
                            Crypto.failureOf(th);
                        }
                    }
                    return;
                }
            default:
                synchronized (this) {
                    List list = null;
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = body.getBytes(charset);
                    // break leaves the switch, so an oversized body writes nothing.
                    if (bytes.length > 2000000) {
                        break;
                    }
                    try {
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 1 is ENCRYPT_MODE. No IV is passed, so the keystore generates one,
                        // which is read back with getIV.
                        cipher.init(1, getOrCreateKey());
                        byte[] aad = key.getBytes(charset);
                        cipher.updateAAD(aad);
                        // The keys at, body and type must match those read looks up.
                        String payload = new JSONObject().put("at", savedAt).put("body", body).put("type", mediaType).toString();
                        byte[] plain = payload.getBytes(charset);
                        // Layout: version byte, GCM IV, ciphertext.
                        byte[] version = {1};
                        byte[] iv = cipher.getIV();
                        int ivLength = iv.length;
                        byte[] header = Arrays.copyOf(version, 1 + ivLength);
                        System.arraycopy(iv, 0, header, 1, ivLength);
                        byte[] cipherText = cipher.doFinal(plain);
                        int headerLength = header.length;
                        int cipherLength = cipherText.length;
                        byte[] data = Arrays.copyOf(header, headerLength + cipherLength);
                        System.arraycopy(cipherText, 0, data, headerLength, cipherLength);
                        File file = privateCacheFile(key);
                        File tempFile = File.createTempFile("write-", ".part", privateDisplayDir());
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                            try {
                                fileOutputStream.write(data);
                            } catch (Throwable writeError) {
                                CloseableKt.closeFinally(fileOutputStream, writeError);
                                throw writeError;
                            }
                            fileOutputStream.close();
                            if (!tempFile.renameTo(file)) {
                                tempFile.delete();
                            }
                        } finally {
                            // After a successful rename the temp path no longer exists, so this
                            // delete only matters when an earlier step threw.
                            tempFile.delete();
                        }
                        // Evict the oldest entries while the cache is over its size or count limit.
                        File[] files = privateDisplayDir().listFiles();
                        if (files != null) {
                            ArrayList arrayList = new ArrayList<>();
                            for (File cached : files) {
                                String name = cached.getName();
                                if (StringsKt.endsWith(name, ".bin", false)) {
                                    arrayList.add(cached);
                                }
                            }
                            list = CollectionsKt.sortedWith(arrayList, new LastModifiedComparator(1));
                        }
                        if (list == null) {
                            list = CollectionsKt.emptyList();
                        }
                        long totalLength = 0L;
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            totalLength += ((File) it.next()).length();
                        }
                        int size = list.size();
                        for (File cached : (List<File>) list) {
                            // The private directory allows at most 16,777,216 bytes (16 MiB) and
                            // 96 ".bin" files, and is trimmed the same way as the public one.
                            if (totalLength <= 16777216L && size <= 96) {
                                break;
                            }
                            long length = cached.length();
                            if (cached.delete()) {
                                totalLength -= length;
                                size--;
                            }
                        }
                    } catch (Throwable th) {
                        Crypto.failureOf(th);
                    }
                    break;
                }
        }
    }

    /**
     * Because the cast to T is erased, any throwable, including a checked one, is rethrown
     * unchanged without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(th); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
