/*
 * Dispatches one Kotlin function reference to one of several bodies chosen by functionId, casting
 * the captured receiver to the activity that body needs and the single argument to its expected
 * type. The bodies map audience JSON to value objects, shrink a picked image into a JPEG cache
 * file, apply image upload states to the post editors and their stored snapshots, normalize URLs,
 * parse scanned store login codes, and confirm remote sign-out of another account session. Every
 * throwable raised inside invoke leaves it unwrapped through rethrowUnchecked. Each functionId
 * must be paired with the receiver and input types its case casts to, or a ClassCastException
 * results.
 */
package app.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.CustomDialog;
import app.merchant.trend.UiActionTask;
import app.storeaccess.ui.ScanPermissionRunnable;
import app.storeaccess.ui.ScanTarget;
import app.storeaccess.ui.ScanTokenParser;
import app.util.ToastUtil;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One class serves many call sites; what an instance does depends only on functionId and the
 * receiver handed to the superclass.
 */
public final class StoreActionHandler
extends FunctionReferenceImpl
implements Function1 {
    /**
     * Selects the switch branch in invoke; ids other than 0 to 9 fall through to the
     * account-session branch.
     */
    public final int functionId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which stores the receiver
     * that invoke reads back.
     */
    public StoreActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            Object receiver = this.receiver;
            switch (this.functionId) {
                case 0: {
                    JSONObject object = (JSONObject) input;
                    // optString gives an empty string and optInt gives 0 for missing keys, so
                    // absent fields never throw.
                    String id = object.optString("id");
                    String name = object.optString("name");
                    int userCount = object.optInt("userCount");
                    // The count is the first constructor argument, ahead of id and name.
                    return new AudienceGroup2(userCount, id, name);
                }
                case 1: {
                    JSONObject object = (JSONObject) input;
                    String source = object.optString("source");
                    // A missing visitCount counts as one visit, not zero.
                    int visitCount = object.optInt("visitCount", 1);
                    String lastVisitAt = object.optString("lastVisitAt");
                    return new AudienceVisitor(source, visitCount, lastVisitAt);
                }
                case 2: {
                    Uri uri = (Uri) input;
                    // The receiver must be the owner-tool activity; its content resolver and cache
                    // directory are used below.
                    Context context = (StoreOwnerToolActivity) receiver;
                    // Downscale so neither side exceeds 1920px, then recompress harder if the JPEG is still too large.
                    Object result;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // This pass only fills outWidth and outHeight without allocating pixels,
                        // which is all the sample-size loop needs.
                        options.inJustDecodeBounds = true;
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                BitmapFactory.decodeStream(stream, null, options);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                        int sampleSize;
                        // Doubles the sample size until both sides fit. Example: 4000x3000 gives
                        // 4000 at 1, 2000 at 2, then 1000x750 at 4, so 4 is used. If the bounds
                        // could not be read, the dimensions stay at or below the limit and the
                        // size stays 1.
                        for (sampleSize = 1; options.outWidth / sampleSize > 1920 || options.outHeight / sampleSize > 1920; sampleSize *= 2) {
                        }
                        result = null;
                        // The stream is opened a second time because the bounds pass consumed and
                        // closed the first one.
                        InputStream sampledStream = context.getContentResolver().openInputStream(uri);
                        if (sampledStream != null) {
                            Bitmap bitmap;
                            try {
                                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                                decodeOptions.inSampleSize = sampleSize;
                                bitmap = BitmapFactory.decodeStream(sampledStream, null, decodeOptions);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(sampledStream, e);
                                throw e;
                            }
                            sampledStream.close();
                            if (bitmap != null) {
                                // The timestamp keeps successive picks from overwriting one
                                // another's cache file.
                                File file = new File(context.getCacheDir(), "post-" + System.currentTimeMillis() + ".jpg");
                                result = file;
                                FileOutputStream output = new FileOutputStream(file);
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                try {
                                    bitmap.compress(format, 82, output);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                                // A second pass at lower quality runs only once; the file it
                                // writes may still exceed the limit.
                                if (file.length() > 1900000L) {
                                    // Opening a FileOutputStream truncates the file, so the retry
                                    // replaces the first JPEG instead of appending to it.
                                    FileOutputStream retryOutput = new FileOutputStream(file);
                                    try {
                                        bitmap.compress(format, 64, retryOutput);
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(retryOutput, e);
                                        throw e;
                                    }
                                    retryOutput.close();
                                }
                                // The bitmap is released only after both compression passes that
                                // may need it.
                                bitmap.recycle();
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure, from opening the URI to writing the file, ends up here and
                        // makes the branch return null.
                        result = ResultKt.createFailure(e);
                    }
                    // Yields the cache file on success and null on failure, and also when either
                    // stream or the decoded bitmap is null, since result then stays null.
                    return (File) (!(result instanceof Result.Failure) ? result : null);
                }
                case 3: {
                    ImageUploadState state = (ImageUploadState) input;
                    StoreOwnerToolActivity activity = (StoreOwnerToolActivity) receiver;
                    // The busy state before and after is compared later to decide whether the grid
                    // needs redrawing.
                    boolean previousUploading = activity.dataNeedsReload;
                    activity.dataNeedsReload = activity.getMediaUploader().isBusy();
                    if (activity.pageType == ShopSection.POST_EDITOR) {
                        PostEditorForm imageEditor = activity.postBody;
                        if (imageEditor != null) {
                            MediaImageSpan span = null;
                            // The first span whose label equals the upload key receives the
                            // update.
                            Iterator iterator = imageEditor.imageSpans().iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (Intrinsics.areEqual(((MediaImageSpan) next).label, state.key)) {
                                    span = (MediaImageSpan) next;
                                    break;
                                }
                            }
                            if (span != null) {
                                if (Intrinsics.areEqual(state.status, "ready")) {
                                    span.mediaId = state.mediaId;
                                    span.url = state.url;
                                    imageEditor.notifyMediaChanged();
                                }
                                // The editor is invalidated even for non-ready states so the span
                                // redraws its current progress.
                                imageEditor.editor.invalidate();
                            }
                        }
                        // The grid is rebuilt only when the busy flag flipped or the upload
                        // reached a final state, which avoids a redraw on every progress tick.
                        if (previousUploading != activity.dataNeedsReload || Intrinsics.areEqual(state.status, "ready") || Intrinsics.areEqual(state.status, "failed")) {
                            activity.renderImageGrid();
                        }
                        // Failure toasts appear only while the post editor page is shown, because
                        // this check sits inside the page test.
                        if (Intrinsics.areEqual(state.status, "failed")) {
                            ToastUtil.showToast(state.errorMessage);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    String url = (String) input;
                    // Passes the URL straight to the activity's static normalizer and returns its
                    // result.
                    return StoreOwnerToolActivity.normalizeUrl(url);
                }
                case 5: {
                    Uri uri = (Uri) input;
                    // Same pipeline as the owner-tool branch, but with its own file prefix and
                    // qualities of 84 then 62.
                    Context context = (StorePostEditorActivity) receiver;
                    // Downscale so neither side exceeds 1920px, then recompress harder if the JPEG is still too large.
                    Object result;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                BitmapFactory.decodeStream(stream, null, options);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                        int sampleSize;
                        for (sampleSize = 1; options.outWidth / sampleSize > 1920 || options.outHeight / sampleSize > 1920; sampleSize *= 2) {
                        }
                        result = null;
                        InputStream sampledStream = context.getContentResolver().openInputStream(uri);
                        if (sampledStream != null) {
                            Bitmap bitmap;
                            try {
                                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                                decodeOptions.inSampleSize = sampleSize;
                                bitmap = BitmapFactory.decodeStream(sampledStream, null, decodeOptions);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(sampledStream, e);
                                throw e;
                            }
                            sampledStream.close();
                            if (bitmap != null) {
                                File file = new File(context.getCacheDir(), "store-post-" + System.currentTimeMillis() + ".jpg");
                                result = file;
                                FileOutputStream output = new FileOutputStream(file);
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                try {
                                    bitmap.compress(format, 84, output);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                                if (file.length() > 1900000L) {
                                    FileOutputStream retryOutput = new FileOutputStream(file);
                                    try {
                                        bitmap.compress(format, 62, retryOutput);
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(retryOutput, e);
                                        throw e;
                                    }
                                    retryOutput.close();
                                }
                                bitmap.recycle();
                            }
                        }
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    return (File) (!(result instanceof Result.Failure) ? result : null);
                }
                case 6: {
                    ImageUploadState state = (ImageUploadState) input;
                    StorePostEditorActivity activity = (StorePostEditorActivity) receiver;
                    String key = state.key;
                    DraftBlock block = null;
                    // The first draft block whose key matches the upload key is the one updated.
                    Iterator iterator = activity.blocks.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((DraftBlock) next).key, key)) {
                            block = (DraftBlock) next;
                            break;
                        }
                    }
                    if (Intrinsics.areEqual(state.status, "ready") && block != null) {
                        block.mediaId = state.mediaId;
                        block.url = state.url;
                    }
                    // The per-key status view is refreshed for every state, including progress
                    // before any final result.
                    UploadStatusView uploadView = activity.uploadViews.get(key);
                    if (uploadView != null) {
                        uploadView.updateState(state);
                    }
                    if (Intrinsics.areEqual(state.status, "ready") || Intrinsics.areEqual(state.status, "failed")) {
                        // Update the matching image block in every stored page JSON.
                        ArrayList list = activity.historySnapshots;
                        int size = list.size();
                        for (int page = 0; page < size; page++) {
                            String json = (String) list.get(page);
                            // Each snapshot is parsed from its stored string; a malformed snapshot
                            // throws and leaves invoke through rethrowUnchecked.
                            JSONObject object = new JSONObject(json);
                            JSONArray blocks = object.optJSONArray("blocks");
                            if (blocks != null) {
                                int length = blocks.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject item = blocks.optJSONObject(index);
                                    if (item != null && Intrinsics.areEqual(item.optString("key"), key)
                                            && Intrinsics.areEqual(item.optString("type"), "image")) {
                                        // Ready blocks keep only the server mediaId and url,
                                        // losing the local URI and upload flag; failed blocks keep
                                        // the local URI and are marked failed. Example: a block
                                        // with key k1 and a localUri becomes one with mediaId and
                                        // url once k1 is ready.
                                        if (Intrinsics.areEqual(state.status, "ready")) {
                                            item.put("mediaId", state.mediaId).put("url", state.url);
                                            item.remove("localUri");
                                            item.remove("uploadState");
                                        } else {
                                            item.put("localUri", state.localUri).put("uploadState", "failed");
                                        }
                                    }
                                }
                                // Every snapshot with a blocks array is reserialized, even when
                                // none of its blocks matched.
                                list.set(page, object.toString());
                            }
                        }
                    }
                    // Runs for every state so the activity's overall upload indicator tracks
                    // progress.
                    activity.refreshUploadState();
                    // No toast when the key matches no draft block, such as an image already
                    // removed.
                    if (Intrinsics.areEqual(state.status, "failed") && block != null) {
                        ToastUtil.showToast(state.errorMessage);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    String scanned = (String) input;
                    StoreScanActivity activity = (StoreScanActivity) receiver;
                    // Surrounding whitespace from the scanner is dropped before the length and URI
                    // checks.
                    String text = StringsKt.trim(scanned).toString();
                    if (text == null) {
                        text = "";
                    }
                    ScanTarget target = null;
                    parse: {
                        // Empty text or text longer than 2048 characters is rejected without
                        // parsing and falls through to the invalid-code path.
                        if (text.length() != 0 && text.length() <= 2048) {
                            try {
                                URI uri = new URI(text);
                                Map map;
                                // The custom scheme accepts either host spelling without regard to
                                // case and reads its parameters from the query.
                                if (StringsKt.equals(uri.getScheme(), "czt", true) && (StringsKt.equals(uri.getHost(), "store-scan", true)
                                        || StringsKt.equals(uri.getHost(), "s", true))) {
                                    String rawQuery = uri.getRawQuery();
                                    map = ScanTokenParser.parseQuery(rawQuery == null ? "" : rawQuery);
                                } else {
                                    if (!StringsKt.equals(uri.getScheme(), "http", true) && !StringsKt.equals(uri.getScheme(), "https", true)) {
                                        break parse;
                                    }
                                    String host = uri.getHost();
                                    // The host is lowercased and trailing dots are trimmed, then
                                    // it must equal the fixed store host or be one of its
                                    // subdomains.
                                    String lowerHost = (host == null ? "" : host).toLowerCase(Locale.ROOT);
                                    String trimmedHost = StringsKt.trimEnd(lowerHost, '.');
                                    if (!Intrinsics.areEqual(trimmedHost, "store-host.example")
                                            && !StringsKt.endsWith(trimmedHost, ".store-host.example", false)) {
                                        break parse;
                                    }
                                    String rawFragment = uri.getRawFragment();
                                    if (rawFragment == null) {
                                        rawFragment = "";
                                    }
                                    // The route is the fragment before any '?', with slashes
                                    // trimmed. Example: a fragment of /scan?t=abc&s=shop gives
                                    // route scan and parameters t=abc and s=shop.
                                    String route = StringsKt.trim(StringsKt.substringBefore(rawFragment, '?', rawFragment), '/').toLowerCase(Locale.ROOT);
                                    if (!route.equals("store-scan") && !route.equals("scan")) {
                                        break parse;
                                    }
                                    map = ScanTokenParser.parseQuery(StringsKt.substringAfter(rawFragment, '?', ""));
                                }
                                // The long parameter name wins over the short one; a missing token
                                // becomes an empty string.
                                String token = (String) map.get("token");
                                if (token == null) {
                                    token = (String) map.get("t");
                                }
                                String lowerToken = (token == null ? "" : token).toLowerCase(Locale.ROOT);
                                // Store keys are tried in order: store, s, store_slug, storeSlug.
                                String store = (String) map.get("store");
                                if (store == null) {
                                    store = (String) map.get("s");
                                    if (store == null) {
                                        store = (String) map.get("store_slug");
                                        if (store == null) {
                                            store = (String) map.get("storeSlug");
                                        }
                                    }
                                }
                                String lowerStore = (store != null ? store : "").toLowerCase(Locale.ROOT);
                                // A target is built only when the d calls on both patterns return
                                // true for the lowercased values.
                                if (ScanTokenParser.TOKEN_PATTERN.d(lowerToken) && ScanTokenParser.STORE_PATTERN.d(lowerStore)) {
                                    target = new ScanTarget(lowerToken, lowerStore);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Reached both when the code fails the checks and when URI parsing threw,
                    // since the catch leaves target null.
                    if (target == null) {
                        activity.getBinding().hintText.setText("\u8fd9\u4e0d\u662f\u6709\u6548\u7684\u5e97\u94fa\u767b\u5f55\u4e8c\u7ef4\u7801");
                        ToastUtil.showToast("\u8bf7\u626b\u63cf\u5e97\u94fa\u7535\u8111\u4e0a\u7684\u767b\u5f55\u4e8c\u7ef4\u7801");
                        // ScanPermissionRunnable with mode 1 is posted after 1300 ms, leaving the
                        // hint and toast visible until it runs.
                        activity.getBinding().root.postDelayed(new ScanPermissionRunnable(activity, 1), 1300L);
                    } else {
                        activity.getBinding().hintText.setText("\u4e8c\u7ef4\u7801\u5df2\u8bc6\u522b\uff0c\u6b63\u5728\u9a8c\u8bc1\u5e97\u94fa\u4fe1\u606f");
                        Intent intent = new Intent(activity, StoreScanConfirmActivity.class);
                        intent.putExtra("store_scan_token", target.token);
                        intent.putExtra("store_scan_store", target.store);
                        // The confirm screen receives the lowercased token and store; 1826 is the
                        // request code its result comes back under.
                        activity.startActivityForResult(intent, 1826);
                    }
                    return Unit.INSTANCE;
                }
                case 8:
                case 9:
                    // A coroutine job's cancel hook (8) and Room's multi-instance invalidation
                    // forward (9); no screen builds these.
                    throw new UnsupportedOperationException("function " + this.functionId + " is a library internal");
                default: {
                    AccountSessionEntity entity = (AccountSessionEntity) input;
                    AccountSessionsActivity activity = (AccountSessionsActivity) receiver;
                    // Only sessions on other devices get the dialog; tapping the current session
                    // does nothing.
                    if (!entity.getCurrent()) {
                        CustomDialog dialog = new CustomDialog();
                        dialog.build(activity);
                        dialog.setTitle("\u786e\u8ba4\u8fdc\u7a0b\u9000\u51fa\uff1f");
                        dialog.setMessage(entity.getDeviceName()
                                + "\n\u9000\u51fa\u540e\uff0c\u8be5\u8bbe\u5907\u4e0b\u6b21\u4f7f\u7528\u8d26\u53f7\u529f\u80fd\u65f6\u9700\u8981\u91cd\u65b0\u767b\u5f55\u3002");
                        // The primary button has no listener, so it only closes the dialog.
                        dialog.setPrimaryButton("\u53d6\u6d88", null);
                        // The secondary button runs UiActionTask with action 26 on this entity.
                        dialog.setSecondaryButton("\u786e\u8ba4\u9000\u51fa", new UiActionTask(activity, 26, entity));
                        dialog.show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The helper throws, so this throw statement is never reached; it is written only so
            // the compiler treats the branch as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Because T is erased, the cast is unchecked and the original throwable, checked or not,
     * propagates as-is without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
