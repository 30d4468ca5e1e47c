/*
 * Bundles several unrelated jobs behind one Runnable; the int type picks the branch in run, and
 * each branch casts the four Object fields its own way. Types 1 and 0 form a pair for the merchant
 * qualification screen. Type 1 copies a picked image Uri into a cache file and then posts a type-0
 * task to the UI thread, which either reports the image as unreadable or uploads it. Type 2 draws
 * a FrameLayout into a bitmap for a thread waiting on a CountDownLatch. Type 4 hashes a file and
 * posts a signed init request for a chunked image upload.
 */
package app.store;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;

import app.check.Checks;
import app.check.PopupHolder;
import app.common.util.IntentExtras;
import app.crypto.Crypto;
import app.network.ApiClient;
import app.network.HttpClientHolder;
import app.network.MerchantCache;
import app.network.MultiTargetCallback;
import app.network.RequestHelper;
import kotlin.Result;
import app.screenrecord.RecordActivityBase;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

// Runs one of several tasks chosen by type; the meaning of the four arguments depends on it.
public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch in run. The file-based constructor always sets 4; the general constructor
     * takes the value from the caller.
     */
    public final int type;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * Builds a type-4 upload-init task. The file goes into second and the LiveData into first,
     * which matches the casts in case 4 rather than the parameter order.
     */
    public BackgroundTask(File file, MutableLiveData liveData, TreeMap treeMap, ResultCallbackHandler resultCallbackHandler) {
        this.type = 4;
        this.second = file;
        this.first = liveData;
        this.third = treeMap;
        this.fourth = resultCallbackHandler;
    }

    /**
     * Used for every other type. The caller must pass objects whose runtime classes match the
     * casts in that type's branch, or run fails with ClassCastException.
     */
    public BackgroundTask(Object first, Object second, Object third, Object fourth, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0:
                {
                    int i = MerchantQualificationCenterActivity.STATE_NONE;
                    MerchantQualificationCenterActivity activity = (MerchantQualificationCenterActivity) first;
                    // Runs on the UI thread, posted by case 1. If the activity is already
                    // finishing or destroyed, nothing is shown and only the cached file, if there
                    // is one, is deleted so it does not stay in the cache.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        TextView textView = (TextView) third;
                        // A null file means case 1 could not copy the image. The label text is
                        // reset, the uploading flag is cleared and the submit button is re-enabled
                        // so another image can be picked, and a toast is shown.
                        if (second == null) {
                            if (textView != null) {
                                textView.setText("重新选择图片");
                            }
                            activity.uploading = false;
                            TextView submitButton = activity.submitButton;
                            if (submitButton != null) {
                                submitButton.setEnabled(true);
                            }
                            ToastUtil.showToast("图片无法读取，请重新选择");
                        } else {
                            RequestHelper viewModel = activity.getViewModel();
                            File file = (File) second;
                            // Builds the upload form fields: kind comes from the fourth argument
                            // and store_slug from storeContext.store.slug. When storeContext or
                            // its store object is absent, store_slug is sent as an empty string.
                            TreeMap treeMap = new TreeMap();
                            String str = (String) fourth;
                            treeMap.put("kind", str);
                            JSONObject storeContext = activity.storeContext;
                            String slug = null;
                            if (storeContext != null) {
                                JSONObject store = storeContext.optJSONObject("store");
                                if (store != null) {
                                    slug = store.optString("slug");
                                }
                            }
                            treeMap.put("store_slug", slug == null ? "" : slug);
                            viewModel.getClass();
                            // The LiveData is observed with the activity as lifecycle owner, so
                            // delivery follows its lifecycle. The result goes through
                            // FunctionObserver to a ShopActionTask that holds the file, label and
                            // kind.
                            RequestHelper.uploadImage(file, treeMap, null).observe(activity, new FunctionObserver(new ShopActionTask(file, activity, textView, str, 0), 2));
                        }
                    } else if (second != null) {
                        ((File) second).delete();
                    }
                    break;
                }
            case 1:
                {
                    MerchantQualificationCenterActivity activity2 = (MerchantQualificationCenterActivity) first;
                    Uri uri = (Uri) second;
                    Object result = null;
                    // A Throwable thrown by the copy and a returned Result.Failure both end up as
                    // null, so case 0 has a single path for an unreadable image.
                    try {
                        result = activity2.copyImageToCache(uri);
                    } catch (Throwable th) {
                        result = Crypto.createFailure(th);
                    }
                    if (result instanceof Result.Failure) {
                        result = null;
                    }
                    // Passes the activity, the file (or null), the label and the kind string to a
                    // type-0 task on the UI thread, in the order case 0 casts them.
                    activity2.runOnUiThread(new BackgroundTask(activity2, (File) result, (TextView) third, (String) fourth, 0));
                    break;
                }
            case 2:
                {
                    RecordActivityBase recordActivityBase = (RecordActivityBase) first;
                    PopupHolder popupHolder = (PopupHolder) second;
                    CountDownLatch countDownLatch = (CountDownLatch) third;
                    FrameLayout frameLayout = (FrameLayout) fourth;
                    // A zero or negative video size makes Bitmap.createBitmap throw
                    // IllegalArgumentException. Such Exceptions are swallowed, which leaves
                    // popupHolder.value untouched.
                    try {
                        recordActivityBase.initToolbar();
                        Bitmap bitmap = Bitmap.createBitmap(recordActivityBase.videoWidth, recordActivityBase.videoHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // -1 is 0xFFFFFFFF, opaque white, so parts of the layout with no content
                        // come out white instead of transparent.
                        canvas.drawColor(-1);
                        // Layer type 1 is LAYER_TYPE_SOFTWARE while drawing into the bitmap.
                        // Afterwards 2, LAYER_TYPE_HARDWARE, is set, whatever layer type the view
                        // had before.
                        frameLayout.setLayerType(1, null);
                        frameLayout.draw(canvas);
                        frameLayout.setLayerType(2, null);
                        popupHolder.value = bitmap;
                    } catch (Exception unused) {
                    } finally {
                        // Counting down in finally releases the waiting thread on success and on
                        // failure alike. That thread finds a bitmap only if every step of the try
                        // completed.
                        countDownLatch.countDown();
                    }
                    break;
                }
            // Type 3, type 5 and every unlisted type throw UnsupportedOperationException at once,
            // so only types 0, 1, 2 and 4 do any work.
            case 3:
                throw new UnsupportedOperationException("CameraX TextureView surface release is a library internal");
            case 4:
                {
                    File file2 = (File) second;
                    MutableLiveData liveData = (MutableLiveData) first;
                    TreeMap treeMap2 = (TreeMap) third;
                    ResultCallbackHandler resultCallbackHandler = (ResultCallbackHandler) fourth;
                    try {
                        // Hashing reads the whole file. A read failure here goes to the catch
                        // below and is reported through liveData, and no upload is started.
                        String sha256 = MerchantCache.sha256Hex(file2);
                        TreeMap treeMap3 = new TreeMap();
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // Copies the caller's parameters except any current key, so the map handed
                        // to HistoryLoader never holds a timestamp. A fresh timestamp is added
                        // only to the signed copy.
                        for (Map.Entry entry : (Set<Map.Entry>) treeMap2.entrySet()) {
                            if (!Checks.areEqual((String) entry.getKey(), "current")) {
                                linkedHashMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                        treeMap3.putAll(linkedHashMap);
                        treeMap3.put("file_name", file2.getName());
                        treeMap3.put("mime_type", "image/jpeg");
                        treeMap3.put("total_size", String.valueOf(file2.length()));
                        treeMap3.put("file_sha256", sha256);
                        // 262144 bytes is 256 KiB, the chunk size sent to the server. total_size
                        // is the file length in bytes, so a 600 KiB file spans three chunks: 256 +
                        // 256 + 88 KiB.
                        treeMap3.put("chunk_size", String.valueOf(262144));
                        ExportCallback exportCallback = new ExportCallback(liveData, file2, resultCallbackHandler, 6);
                        // HistoryLoader wraps ExportCallback, which holds the LiveData, the file
                        // and the handler. HistoryLoader also gets the unsigned parameters and the
                        // endpoint path, and MultiTargetCallback feeds the response into this
                        // chain.
                        HistoryLoader historyLoader = new HistoryLoader(0, 1, treeMap3, exportCallback, "/api/store/media/upload/init");
                        // TreeMap keeps its keys sorted, so IntentExtras.sign always sees the
                        // fields in the same order. The same timestamp string is both a signed
                        // field and a separate argument to postCached.
                        TreeMap treeMap4 = new TreeMap(treeMap3);
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        treeMap4.put("current", timestamp);
                        String signature = IntentExtras.sign(treeMap4);
                        ApiClient apiClient = HttpClientHolder.instance;
                        LoginState loginState = LoginState.ISLOGIN;
                        String token = PrefsStore.getString("TOKEN");
                        // Stops here, before any request is sent, if sign produced null.
                        Checks.checkNotNull(signature);
                        apiClient.postCached("/api/store/media/upload/init", treeMap4, token, timestamp, signature).subscribe(new MultiTargetCallback(historyLoader));
                    } catch (Exception e) {
                        // Any Exception becomes a DataBean with code -1 and the exception message,
                        // or a fixed fallback text when the message is null. postValue works from
                        // any thread.
                        String message = e.getMessage();
                        if (message == null) {
                            message = "图片读取失败";
                        }
                        liveData.postValue(new DataBean(Integer.valueOf(-1), message, null, null));
                    }
                    break;
                }
            case 5:
                throw new UnsupportedOperationException("WorkManager rescheduling is a library internal");
            // Types 6, 7 and the others forwarded camera capture events inside CameraX.
            default:
                throw new UnsupportedOperationException("CameraX capture callback forwarding is a library internal");
        }
    }
}
