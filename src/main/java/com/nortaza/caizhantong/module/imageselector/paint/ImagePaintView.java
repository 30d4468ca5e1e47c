/*
 * Shows an image fitted inside the view and lets the user either draw freehand strokes over it or
 * drag text labels, keeping each finished stroke as a new bitmap snapshot. status picks the mode:
 * 1 sends touches into the live path, and any other value hit-tests and drags TextEntity labels.
 * draw paints the newest entry of bitmapHistory, then the live path clipped to the image
 * rectangle, then every label on top. getBitmap reuses draw on an offscreen canvas to capture a
 * snapshot, so setBitmap must run before a stroke is finished in drawing mode. After a long enough
 * drag, PaintHandler is sent message 103 to start an animation, and updateFrameAlpha lowers the
 * frame alpha from an animator's progress.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImagePaintView extends View {

    /**
     * Padding in pixels added to a label's half-size to build both its selection frame and its
     * touch region.
     */
    public final int framePadding = 48;

    /**
     * Padding for the rounded background rectangle; it is smaller than framePadding, so the
     * background sits inside the frame.
     */
    public final int backgroundPadding = 24;

    /**
     * Full frame alpha: it is restored on every drag move and scaled down by updateFrameAlpha.
     */
    public final int frameAlpha = 200;

    /**
     * Gives the size used by getDstRect and getBitmap to fit the image; it is set only by
     * setBitmap.
     */
    public Bitmap sourceBitmap;

    private Paint mImagePaint;

    /**
     * Paints the stroke and also serves as the layer paint and the MULTIPLY fill in draw, so
     * setPaintColor and setStrokeWidth affect all three uses.
     */
    private Paint mPathPaint;

    private Paint mTextPaint;

    private Paint mTextBackGroundPaint;

    private Paint mTextFramePaint;

    /**
     * Live stroke: it is drawn on every frame and reset on the first draw after the touch ends.
     */
    public final Path path;

    /**
     * Inset on every side of the view inside which the image is fitted; changing it does not
     * invalidate, so it applies on the next draw.
     */
    public int marginBorder = 0;

    /**
     * Only the last entry is drawn; setBitmap and each finished stroke append to this list.
     */
    public final ArrayList<Bitmap> bitmapHistory = new ArrayList<>();

    /**
     * 0 is fully transparent, so strokes show nothing until setPaintColor sets a visible color.
     */
    public int paintColor = 0;

    public static final int defaultStatus = 0;

    // 涂鸦的线宽
    public float strokeWidth = 16F;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is true, draw keeps the
     * path instead of resetting it.
     */
    public boolean isTouching = false;

    /**
     * 1 selects freehand drawing; defaultStatus and every other value select label dragging.
     */
    public int status = defaultStatus;

    /**
     * Last handled touch point; in drawing mode it only moves once the 3-pixel threshold is
     * passed, so small moves add up.
     */
    public float lastX;

    public float lastY;

    /**
     * Press time in milliseconds, reset to 0 on every up or cancel.
     */
    public long downTime = 0L;

    /**
     * Index of the label that gets the selection frame in draw.
     */
    public int selectedIndex = 0;

    public boolean draggingText = false;

    /**
     * Drawn in list order, so later labels appear on top; hit-testing walks the list backwards to
     * match.
     */
    public final ArrayList<TextEntity> textEntities = new ArrayList<>();

    /**
     * The handler holds this view through a WeakReference, so its delayed messages do not keep the
     * view reachable.
     */
    public final PaintHandler paintHandler;

    public ImagePaintView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Type 0 makes the handler run the view-animation branch for message 103.
        PaintHandler handler = new PaintHandler(0);
        handler.reference = new WeakReference<>(this);
        paintHandler = handler;

        mImagePaint = new Paint();

        // 创建画笔
        mPathPaint = new Paint();

        // 设置类型
        mPathPaint.setStyle(Paint.Style.STROKE);

        // 设置画笔颜色
        mPathPaint.setColor(paintColor);

        // 设置宽度
        mPathPaint.setStrokeWidth(strokeWidth);

        // 抗锯齿
        mPathPaint.setAntiAlias(true);

        // 设置画笔笔触类型  Cap是线帽 交错处
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();

        mTextPaint = new Paint();
        mTextPaint.setStrokeWidth(5F);
        mTextPaint.setTextSize(66F);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setElegantTextHeight(true);
        // setColor replaces this alpha, which is why draw sets 150 again after each color change.
        mTextPaint.setAlpha(150);

        mTextBackGroundPaint = new Paint();
        mTextBackGroundPaint.setAlpha(150);
        mTextBackGroundPaint.setStyle(Paint.Style.FILL);

        mTextFramePaint = new Paint();
        mTextFramePaint.setColor(Color.GRAY);
        mTextFramePaint.setStrokeWidth(3F);
        mTextFramePaint.setStyle(Paint.Style.STROKE);
    }

    // Fades the selected text frame out as the animation advances.
    public static void updateFrameAlpha(ImagePaintView view, ValueAnimator animator) {
        // The alpha falls linearly as the animation runs: fraction 0 gives 200, 0.5 gives 100 and
        // 1 gives 0.
        view.mTextFramePaint.setAlpha((int) ((1.0F - animator.getAnimatedFraction()) * view.frameAlpha));
        view.postInvalidate();
    }

    /**
     * Scales the image by the larger of the two size ratios so it fits the inset area and centres
     * it. Example: a 1080x1920 view, margin 0 and a 2000x1000 image give ratio 2000/1080, a size
     * of 1080x540 and a rect from (0,690) to (1080,1230).
     */
    private Rect getDstRect() {
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        float allWidth = getWidth() - marginBorder * 2F;
        float allHeight = getHeight() - marginBorder * 2F;
        float widthRatio = bitmapWidth / allWidth;
        float heightRatio = bitmapHeight / allHeight;
        float ratio = Math.max(widthRatio, heightRatio);
        float width = bitmapWidth / ratio;
        float height = bitmapHeight / ratio;
        int leftMargin = (int) ((allWidth - width) / 2F) + marginBorder;
        int rightMargin = (int) (getWidth() - (allWidth - width) / 2F);
        int topMargin = (int) ((allHeight - height) / 2F) + marginBorder;
        int bottomMargin = (int) (getHeight() - (allHeight - height) / 2F) - marginBorder;
        Rect dstRect = new Rect(leftMargin, topMargin, rightMargin - marginBorder, bottomMargin);
        return dstRect;
    }

    @Override
    public final void draw(Canvas mCanvas) {
        super.draw(mCanvas);

        // The black fill covers the whole canvas, so the letterbox bands around the fitted image
        // are black.
        mCanvas.drawColor(Color.BLACK);

        if (bitmapHistory.size() > 0) {
            Bitmap bitmap = bitmapHistory.get(bitmapHistory.size() - 1);
            if (bitmap != null) {
                Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect dstRect = getDstRect();
                mCanvas.drawBitmap(bitmap, srcRect, dstRect, mImagePaint);
                // The layer is bounded to the image rectangle, so stroke parts outside the image
                // are dropped when the layer is restored.
                int sc = mCanvas.saveLayer((float) dstRect.left, (float) dstRect.top, (float) dstRect.right, (float) dstRect.bottom, mPathPaint, Canvas.ALL_SAVE_FLAG);
                mPathPaint.setStyle(Paint.Style.STROKE);
                mCanvas.drawPath(path, mPathPaint);
                // MULTIPLY keeps zero alpha wherever the layer is empty, so the fill only recolors
                // pixels the stroke already covered and does not flood the rectangle.
                mPathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                mPathPaint.setStyle(Paint.Style.FILL);
                mCanvas.drawRect(dstRect, mPathPaint);
                // Clearing the blend mode lets the next frame draw its stroke normally.
                mPathPaint.setXfermode(null);
                mCanvas.restoreToCount(sc);
            }
        }

        // The reset comes after drawPath, so the getBitmap call on ACTION_UP still captures the
        // finished stroke before the path is cleared.
        if (!isTouching) {
            path.reset();
        }

        for (int i = 0; i < textEntities.size(); i++) {
            TextEntity item = textEntities.get(i);
            if (item.getTextBackGroundColor() != 0) {
                mTextBackGroundPaint.setColor(item.getTextBackGroundColor());
                // setColor also sets alpha from the entity's color, so 150 is applied again
                // afterwards.
                mTextBackGroundPaint.setAlpha(150);
                mCanvas.drawRoundRect(item.getTextBackGroundRect(), 24F, 24F, mTextBackGroundPaint);
            }
            mTextPaint.setColor(item.getTextColor());
            mTextPaint.setAlpha(150);
            mCanvas.drawText(item.getText(), item.getPositionX(), item.getPositionY() - item.getTextOffSet(), mTextPaint);
            // Only the label at selectedIndex gets a frame; with an empty list nothing is framed.
            if (i == selectedIndex) {
                mCanvas.drawPath(textEntities.get(i).getTextFramePath(), mTextFramePaint);
            }
        }

    }


    /**
     * Same fitting math as getDstRect but truncated to ints. It renders the whole view offscreen,
     * labels included, and crops the image rectangle out of it.
     */
    public Bitmap getBitmap() {
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        float allWidth = getWidth() - marginBorder * 2F;
        float allHeight = getHeight() - marginBorder * 2F;
        float widthRatio = bitmapWidth / allWidth;
        float heightRatio = bitmapHeight / allHeight;
        float ratio = Math.max(widthRatio, heightRatio);
        int width = (int) (bitmapWidth / ratio);
        int height = (int) (bitmapHeight / ratio);
        int backgroundRectBorder = marginBorder;

        // ARGB_8888 at full view size, so the black bands and strokes are rendered before the
        // crop.
        Bitmap canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        draw(canvas);
        canvas.save();

        return Bitmap.createBitmap(canvasBitmap, (int) ((allWidth - width) / 2F) + backgroundRectBorder, (int) ((allHeight - height) / 2F) + backgroundRectBorder, width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                downTime = System.currentTimeMillis();
                lastX = event.getX();
                lastY = event.getY();
                if (status != 1) {
                    // Scanning from the end picks the topmost label when labels overlap.
                    for (int i = textEntities.size() - 1; i >= 0; i--) {
                        TextEntity item = textEntities.get(i);
                        if (item.getTextRegion().contains((int) event.getX(), (int) event.getY())) {
                            draggingText = true;
                            // Moving the hit label to the end makes it draw on top and lets
                            // selectedIndex point to the last slot.
                            textEntities.remove(i);
                            textEntities.add(item);
                            selectedIndex = textEntities.size() - 1;
                            break;
                        }
                    }
                } else {
                    path.moveTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                float touchY = event.getY();
                if (status == 1) {
                    float preX = lastX;
                    float preY = lastY;
                    float disX = Math.abs(touchX - preX);
                    float disY = Math.abs(touchY - preY);
                    // Moves under 3 pixels on both axes are ignored, which avoids tiny segments.
                    if (disX >= 3 || disY >= 3) {
                        float cX = (touchX + preX) / 2;
                        float cY = (touchY + preY) / 2;
                        // The previous point is the control point and the midpoint is the end,
                        // which smooths the curve. Example: previous (100,100) and touch (110,104)
                        // give an end at (105,102).
                        path.quadTo(preX, preY, cX, cY);
                    } else {
                        // Breaking here skips the lastX/lastY update, so the next move is measured
                        // from the same anchor.
                        break;
                    }
                } else {
                    if (draggingText) {
                        mTextFramePaint.setAlpha(frameAlpha);
                        // Offsets are truncated to whole pixels, so moves of less than one pixel
                        // are lost.
                        int offsetX = (int) (touchX - lastX);
                        int offsetY = (int) (touchY - lastY);
                        TextEntity item = textEntities.get(selectedIndex);
                        item.setPositionX(item.getPositionX() + offsetX);
                        item.setPositionY(item.getPositionY() + offsetY);
                        // 重新设置区域
                        Path textFrame = new Path();
                        textFrame.reset();
                        textFrame.moveTo(item.getPositionX() - item.getTextHalfWidth() - framePadding, item.getPositionY() - item.getTextHalfHeight() - framePadding);
                        textFrame.lineTo(item.getPositionX() + item.getTextHalfWidth() + framePadding, item.getPositionY() - item.getTextHalfHeight() - framePadding);
                        textFrame.lineTo(item.getPositionX() + item.getTextHalfWidth() + framePadding, item.getPositionY() + item.getTextHalfHeight() + framePadding);
                        textFrame.lineTo(item.getPositionX() - item.getTextHalfWidth() - framePadding, item.getPositionY() + item.getTextHalfHeight() + framePadding);
                        textFrame.lineTo(item.getPositionX() - item.getTextHalfWidth() - framePadding, item.getPositionY() - item.getTextHalfHeight() - framePadding);
                        item.setTextFramePath(textFrame);
                        RectF textRect = new RectF(item.getPositionX() - item.getTextHalfWidth() - backgroundPadding, item.getPositionY() - item.getTextHalfHeight() - backgroundPadding, item.getPositionX() + item.getTextHalfWidth() + backgroundPadding, item.getPositionY() + item.getTextHalfHeight() + backgroundPadding);
                        item.setTextBackGroundRect(textRect);
                        Region textRegion = new Region(item.getPositionX() - item.getTextHalfWidth() - framePadding, item.getPositionY() - item.getTextHalfHeight() - framePadding, item.getPositionX() + item.getTextHalfWidth() + framePadding, item.getPositionY() + item.getTextHalfHeight() + framePadding);
                        item.setTextRegion(textRegion);
                    }
                }
                lastX = touchX;
                lastY = touchY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (status == 1) {
                    // Each finished stroke is baked into a new snapshot. History only grows here.
                    // Labels are left out of the snapshot because they are drawn on top every frame.
                    ArrayList<TextEntity> labels = new ArrayList<>(textEntities);
                    textEntities.clear();
                    bitmapHistory.add(getBitmap());
                    textEntities.addAll(labels);
                } else {
                    // A press shorter than 300 ms sends nothing; otherwise message 103 is queued
                    // 500 ms after release.
                    if (draggingText && (downTime == 0L || System.currentTimeMillis() - downTime >= 300)) {
                        paintHandler.sendEmptyMessageDelayed(103, 500);
                    }
                    draggingText = false;
                }
                // Reset here so every press starts its duration check from a fresh ACTION_DOWN
                // time.
                downTime = 0L;
                break;
            default:
                // Other actions fall through to View without forcing a redraw.
                return super.onTouchEvent(event);
        }

        // postInvalidate is used, so this redraw request also works off the UI thread.
        postInvalidate();

        return true;
    }

    public void setImagePaintListener(ImagePaintListener listener) {
    }

    /**
     * Also pushes the bitmap onto the history, so calling it again shows the new image above
     * earlier strokes.
     */
    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        bitmapHistory.add(bitmap);
        postInvalidate();
    }

    public void setPaintColor(int color) {
        paintColor = color;
        mPathPaint.setColor(paintColor);
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        mPathPaint.setStrokeWidth(width);
    }

    /**
     * Pass 1 for drawing; touches in progress keep the branch chosen at their own events.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setMarginBorder(int margin) {
        this.marginBorder = margin;
    }
}
