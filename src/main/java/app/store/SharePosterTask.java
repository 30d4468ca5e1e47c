/*
 * Coroutine body that renders a share poster for a post as a 720-pixel-wide Bitmap. It reads the
 * store object and the images from postData, loads the first image and the store avatar through
 * ShareHelper, and wraps the title and summary with StorePostShareActivity.wrapText. The canvas
 * height is then computed from the line counts, and the header, text blocks, fitted image and a
 * footer with a QR code of the post URL are drawn. Each y position is derived from the one before
 * it, so the height formula and the drawing offsets must change together. Failures, including an
 * image that fails to load, reach the caller unwrapped.
 */
package app.store;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.check.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SharePosterTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements C5.p_2 {
    public final StorePostShareActivity activity;
    public final JSONObject postData;

    public SharePosterTask(StorePostShareActivity activity, JSONObject postData, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.postData = postData;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SharePosterTask(activity, postData, continuation);
    }

    @Override
    public final Object d(Object o, Object o1) {
        return ((SharePosterTask) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            z.c_2.M(o);
            StorePostShareActivity activity = this.activity;
            activity.getClass();
            JSONObject post = this.postData;
            Intrinsics.checkNotNullParameter(post, "m");
            // getJSONObject throws if postData has no store object, which ends the render.
            JSONObject store = post.getJSONObject("store");
            JSONArray images = post.optJSONArray("images");
            Bitmap postImage;
            if (images != null) {
                // Only the first image is used, and a URL for which StringsKt.isBlank holds counts as none.
                // A URL that fails to load aborts the whole poster.
                String imageUrl = images.optString(0);
                if (imageUrl != null) {
                    if (StringsKt.isBlank(imageUrl)) {
                        imageUrl = null;
                    }
                    if (imageUrl != null) {
                        okhttp3.OkHttpClient client = ShareHelper.httpClient;
                        postImage = ShareHelper.loadBitmap(activity, 1100, imageUrl);
                        if (postImage == null) {
                            throw new IllegalStateException("图片加载失败");
                        }
                    } else {
                        postImage = null;
                    }
                } else {
                    postImage = null;
                }
            } else {
                postImage = null;
            }
            okhttp3.OkHttpClient client = ShareHelper.httpClient;
            String avatarUrl = store.optString("avatarUrl");
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "optString(...)");
            // Unlike the post image, a null avatar is allowed; a text badge is drawn in its place
            // below.
            Bitmap avatar = ShareHelper.loadBitmap(activity, 160, avatarUrl);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint is used only for wrapping text.
            Paint paint = new Paint(1);
            String title = post.optString("title");
            Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
            // The sizes 36 and 23 passed here match the sizes used when these lines are drawn.
            ArrayList titleLines = StorePostShareActivity.wrapText(paint, title, 36.0F, 3);
            String summary = post.optString("summary");
            Intrinsics.checkNotNullExpressionValue(summary, "optString(...)");
            ArrayList summaryLines = StorePostShareActivity.wrapText(paint, summary, 23.0F, 4);
            int imageHeight;
            if (postImage != null) {
                imageHeight = 400;
            } else {
                imageHeight = 0;
            }
            // Height = 210 + 164 + 48 per title line + 35 per summary line + 400 with an image.
            // For example, 2 title lines give 2 * 48 + 164 = 260, and 3 summary lines plus an
            // image then give 105 + 260 + 400 + 210 = 975.
            int titleBlockHeight = titleLines.size() * 48 + 164;
            int canvasHeight = summaryLines.size() * 35 + titleBlockHeight + imageHeight + 210;
            Bitmap poster = Bitmap.createBitmap(720, canvasHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(poster, "createBitmap(...)");
            Canvas canvas = new Canvas(poster);
            // -1 is opaque white (0xFFFFFFFF), the background under everything drawn after it.
            canvas.drawColor(-1);
            Paint drawPaint = new Paint(1);
            drawPaint.setColor(Color.parseColor("#2455A3"));
            canvas.drawRect(0.0F, 0.0F, 720.0F, 7.0F, drawPaint);
            drawPaint.setColor(Color.parseColor("#EEF4FF"));
            // The avatar slot is a 56 x 56 square at (36, 35); the avatar bitmap is scaled into
            // the same rectangle.
            canvas.drawRoundRect(new RectF(36.0F, 35.0F, 92.0F, 91.0F), 8.0F, 8.0F, drawPaint);
            if (avatar != null) {
                canvas.drawBitmap(avatar, null, new RectF(36.0F, 35.0F, 92.0F, 91.0F), drawPaint);
            } else {
                // When avatarText is blank, the first character of the store name is used; an
                // empty name gives an empty badge.
                String avatarText = store.optString("avatarText");
                if (StringsKt.isBlank(avatarText)) {
                    String nameText = store.optString("name");
                    Intrinsics.checkNotNullExpressionValue(nameText, "optString(...)");
                    avatarText = StringsKt.take(nameText, 1);
                }
                StorePostShareActivity.drawText(drawPaint, canvas, avatarText, 49.0F, 76.0F, 30.0F, "#2455A3", true);
            }
            String name = store.optString("name");
            Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
            // Names longer than 22 characters are cut; shorter ones are drawn whole.
            StorePostShareActivity.drawText(drawPaint, canvas, StringsKt.take(name, 22), 108.0F, 57.0F, 23.0F, "#233146", true);
            String category = post.optString("category");
            String publishedAt = post.optString("publishedAt");
            Intrinsics.checkNotNullExpressionValue(publishedAt, "optString(...)");
            // Category and the first 10 characters of publishedAt are joined by ViewHelper.join3
            // with a middle-dot separator.
            StorePostShareActivity.drawText(drawPaint, canvas, ViewHelper.join3(category, " · ", StringsKt.take(publishedAt, 10)), 108.0F, 86.0F, 17.0F,
                    "#91A0B4", false);
            // Title baselines start at 175 and step by 48, and the summary starts 10 below the end
            // of that run and steps by 35, matching the 48 and 35 in the height formula. With 2
            // title lines, lineY ends at 271 and summaryY starts at 281.
            float lineY = 175.0F;
            for (String titleLine : (ArrayList<String>) titleLines) {
                StorePostShareActivity.drawText(drawPaint, canvas, titleLine, 40.0F, lineY, 36.0F, "#16283F", true);
                lineY += (float) 48;
            }
            float summaryY = lineY + 10;
            for (String summaryLine : (ArrayList<String>) summaryLines) {
                StorePostShareActivity.drawText(drawPaint, canvas, summaryLine, 40.0F, summaryY, 23.0F, "#596C87", false);
                summaryY += (float) 35;
            }
            if (postImage != null) {
                // Fits the image into a 640 x imageHeight box and centres it there.
                float imageTop = summaryY + 14;
                float scaleX = 640.0F / postImage.getWidth();
                float maxHeight = imageHeight;
                // The smaller ratio fits both sides, and small images are enlarged. A 1280 x 720
                // image gives min(0.5, 0.556) = 0.5, so it is drawn at 640 x 360 with 20 pixels
                // above and below.
                float scale = Math.min(scaleX, maxHeight / postImage.getHeight());
                drawPaint.setColor(Color.parseColor("#F6F8FC"));
                canvas.drawRect(40.0F, imageTop, 680.0F, imageTop + maxHeight, drawPaint);
                float scaledWidth = postImage.getWidth() * scale;
                float scaledHeight = postImage.getHeight() * scale;
                float boxLeft;
                float boxWidth;
                float boxHeight;
                float two;
                float divisor;
                // Left = (640 - w) / 2 + 40 and right = (640 + w) / 2 + 40, with the same rule
                // applied vertically from imageTop.
                canvas.drawBitmap(postImage, null,
                        new RectF(((boxWidth = 640) - scaledWidth) / (two = 2) + (boxLeft = 40), ((boxHeight = maxHeight) - scaledHeight) / two + imageTop,
                        (boxWidth + scaledWidth) / (divisor = two) + boxLeft, (boxHeight + scaledHeight) / divisor + imageTop), drawPaint);
            }
            // The footer is anchored to the bottom: its band starts 166 above the end and is 140
            // tall, leaving 26 pixels for the disclaimer drawn at height - 12. In the example, the
            // band starts at 975 - 166 = 809, just below the image box ending at 800.
            float footerBase = canvasHeight;
            float qrTop = footerBase - 166.0F;
            drawPaint.setColor(Color.parseColor("#F6F9FD"));
            canvas.drawRect(0.0F, qrTop, 720.0F, qrTop + 140, drawPaint);
            String url = post.optString("url");
            Pair[] hintPairs = new Pair[2];
            com.google.zxing.EncodeHintType charsetKey = com.google.zxing.EncodeHintType.CHARACTER_SET;
            hintPairs[0] = new Pair(charsetKey, "UTF-8");
            com.google.zxing.EncodeHintType marginKey = com.google.zxing.EncodeHintType.MARGIN;
            Integer margin = 4;
            hintPairs[1] = new Pair(marginKey, margin);
            // The hints ask ZXing for UTF-8 content and a quiet zone of 4 modules.
            Map hints = o5.v_2.V(hintPairs);
            com.google.zxing.BarcodeFormat format = com.google.zxing.BarcodeFormat.QR_CODE;
            // ZXing rejects empty contents, so a post without a url makes encode throw, and that
            // error propagates like any other failure.
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, format, 110, 110, hints);
            Bitmap qr = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(qr, "createBitmap(...)");
            for (int y = 0; y < 110; y++) {
                for (int x = 0; x < 110; x++) {
                    // Each set module becomes the dark colour rgb(23, 32, 51) and every other
                    // pixel becomes white (-1); only the top-left 110 x 110 of the matrix is read.
                    qr.setPixel(x, y, matrix.get(x, y) ? Color.rgb(23, 32, 51) : -1);
                }
            }
            // The code sits 15 below the band top at x 40 and ends at x 150, so the text column
            // starts at 174 to clear it.
            canvas.drawBitmap(qr, 40.0F, 15 + qrTop, drawPaint);
            StorePostShareActivity.drawText(drawPaint, canvas, "扫码查看完整动态", 174.0F,
                    qrTop + 50, 24.0F, "#2455A3", true);
            String storeName = store.optString("name");
            Intrinsics.checkNotNullExpressionValue(storeName, "optString(...)");
            StorePostShareActivity.drawText(drawPaint, canvas, StringsKt.take(storeName, 24), 174.0F, qrTop + 84, 19.0F, "#8191A7", false);
            StorePostShareActivity.drawText(drawPaint, canvas, "site.example", 174.0F, qrTop + 111, 15.0F, "#8191A7", false);
            StorePostShareActivity.drawText(drawPaint, canvas,
                    "信息仅供参考，请以实际公布及门店安排为准",
                    182.0F, footerBase - 12.0F, 14.0F, "#98A5B7", false);
            // Only the poster is returned; the QR bitmap, the post image and the avatar are just
            // drawn into it.
            return poster;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
