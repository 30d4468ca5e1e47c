/*
 * Coroutine body that saves a share poster bitmap to shared storage only after confirming the post
 * has not changed since the poster was drawn. apply2 is the entry: it clones the lambda through
 * create with the given continuation and runs invokeSuspend. invokeSuspend refetches the post by
 * id, compares revision and store avatar, builds a timestamped file name, then writes a JPEG
 * through MediaStore on Android 10 and later or through AppUtils.saveBitmapToDocuments on older
 * releases.
 */
package app.store;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.callbacks.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.crypto.Crypto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.store2.AppUtils;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import java.io.OutputStream;

import org.json.JSONObject;

public final class StorePostShareSaver extends SuspendLambda implements BinaryFunction {
    public final JSONObject post;
    public final StorePostShareActivity activity;
    public final Bitmap bitmap;

    public StorePostShareSaver(Bitmap bitmap, StorePostShareActivity storePostShareActivity, JSONObject post, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.post = post;
        this.activity = storePostShareActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StorePostShareActivity storePostShareActivity = this.activity;
        return new StorePostShareSaver(bitmap, storePostShareActivity, post, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((StorePostShareSaver) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Crypto.throwOnFailure(result);
            JSONObject post = this.post;
            String postId = post.optString("id");
            Intrinsics.checkNotNullExpressionValue(postId, "optString(...)");
            JSONObject latestPost = ShareHelper.fetchPost(postId);
            // The poster may only be saved while it still matches the latest post revision and avatar.
            if (latestPost.optLong("revision") != post.optLong("revision")) {
                throw new IllegalArgumentException("动态已更新，请重新生成海报");
            }
            JSONObject latestStore = latestPost.optJSONObject("store");
            String latestAvatarUrl = latestStore != null ? latestStore.optString("avatarUrl") : null;
            JSONObject store = post.optJSONObject("store");
            // If neither copy has a store object both sides are null and the check passes; a store
            // object present on only one side makes them differ and throws.
            if (!Intrinsics.areEqual(latestAvatarUrl, store != null ? store.optString("avatarUrl") : null)) {
                throw new IllegalArgumentException("动态已更新，请重新生成海报");
            }
            // For post id 42 saved at time T in milliseconds this yields xbc-post-42-T.jpg; the
            // millisecond stamp keeps repeated saves of one post from sharing a name.
            String fileName = "xbc-post-" + post.optString("id") + "-" + System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = this.bitmap;
            StorePostShareActivity storePostShareActivity = this.activity;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("relative_path", "Pictures/XunBaoChan");
                // is_pending 1 hides the new row from other apps until the write finishes and the
                // flag is cleared below.
                contentValues.put("is_pending", new Integer(1));
                Uri insert = storePostShareActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert == null) {
                    throw new IllegalStateException("保存失败");
                }
                OutputStream openOutputStream;
                try {
                    openOutputStream = storePostShareActivity.getContentResolver().openOutputStream(insert);
                } catch (Exception e) {
                    // Failures from here on delete the inserted row before rethrowing, so a failed
                    // save leaves no empty pending entry behind.
                    storePostShareActivity.getContentResolver().delete(insert, null, null);
                    throw e;
                }
                try {
                    // A null stream or a false return from compress, which writes at JPEG quality
                    // 90, becomes an exception so it takes the same cleanup path.
                    if (openOutputStream == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, openOutputStream)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } catch (Throwable cause) {
                    try {
                        // Closes the stream while keeping the original failure as the thrown one.
                        app.AppUtils.closeAfterFailure(openOutputStream, cause);
                        throw cause;
                    } catch (Exception e) {
                        storePostShareActivity.getContentResolver().delete(insert, null, null);
                        throw e;
                    }
                }
                int update;
                try {
                    openOutputStream.close();
                    // Clearing first makes the update send only is_pending 0, leaving the name,
                    // type and path set at insert untouched.
                    contentValues.clear();
                    contentValues.put("is_pending", new Integer(0));
                    update = storePostShareActivity.getContentResolver().update(insert, contentValues, null, null);
                } catch (Exception e) {
                    storePostShareActivity.getContentResolver().delete(insert, null, null);
                    throw e;
                }
                // This branch returns the updated row count, while the older branch returns
                // Unit.INSTANCE.
                return new Integer(update);
            }
            String saveBitmapToDocuments = AppUtils.saveBitmapToDocuments(storePostShareActivity, bitmap, fileName, "CZT/PostShare");
            // This helper reports through its returned text rather than by throwing, so a result
            // containing 失败 is turned into a failure here.
            if (StringsKt.contains(saveBitmapToDocuments, "失败", false)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
