/*
 * Spinner view that draws eight filled dots around a circle and keeps them turning. Each onDraw
 * rotates the canvas by a running angle, paints the dots, adjusts the turning speed and calls
 * postInvalidate, so frames keep coming while the view is drawn. onMeasure forces a square shape,
 * which the drawing relies on because it uses the width for both axes.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingDotView extends AppCompatImageView {
    private float rotateDegree;
    /**
     * Degrees added to rotateDegree per frame; index2 is the step that raises or lowers it.
     */
    private float index;
    private float index2;
    private Paint mPaint;

    public LoadingDotView(Context context) {
        this(context, null);
    }

    public LoadingDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rotateDegree = 0.0f;
        this.index = 0.0f;
        this.index2 = 0.0f;
        initView(context);
    }

    private void initView(Context context) {
        Paint paint = new Paint();
        this.mPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Colour comes from a resource id, so it follows the app's resources rather than a fixed
        // value.
        this.mPaint.setColor(context.getColor(2131035092));
        this.mPaint.setStrokeWidth(10.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float width = getWidth();
        // Dot margin is one eighth of the width; with width 64 it is 8, and the largest dot's
        // radius equals it.
        float f = (8.0f * width) / 64.0f;
        Paint paint = this.mPaint;
        float f2 = width / 2.0f;
        // rotateDegree grows without limit, and the modulo keeps the angle passed to the canvas
        // below 360.
        canvas.rotate(this.rotateDegree % 360.0f, f2, f2);
        double sin = (width - (1.0f * width) / 4.0f) / 2.0f;
        double sin2 = Math.sin(0.7853981633974483d);
        // Ring radius is three eighths of the width, and the diagonal dots are offset by it times
        // sin(π/4); with width 64 that is 24 and about 16.97, so all eight dots sit 24 from the
        // centre.
        float f3 = (float) (sin * sin2);
        // Dots go clockwise from the top, and their radii grow from 2/9 to 9/9 of the margin,
        // giving the trail its tapering look.
        canvas.drawCircle(f2, f, (2.0f * f) / 9.0f, paint);
        float f4 = f2 + f3;
        float f5 = f2 - f3;
        canvas.drawCircle(f4, f5, (3.0f * f) / 9.0f, paint);
        canvas.drawCircle(width - f, f2, (4.0f * f) / 9.0f, paint);
        canvas.drawCircle(f4, f4, (5.0f * f) / 9.0f, paint);
        canvas.drawCircle(f2, height - f, (6.0f * f) / 9.0f, paint);
        canvas.drawCircle(f5, f4, (7.0f * f) / 9.0f, paint);
        canvas.drawCircle(f, f2, (8.0f * f) / 9.0f, paint);
        canvas.drawCircle(f5, f5, (9.0f * f) / 9.0f, paint);
        float f6 = this.index;
        // Speed goes up by 0.1 per frame until about 12, then down until about 3, so the spin
        // speeds up and slows down in a loop.
        if (f6 <= 3.0f) {
            this.index2 = 0.1f;
        }
        if (f6 >= 12.0f) {
            this.index2 = -0.1f;
        }
        this.index += this.index2;
        this.rotateDegree += this.index;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int measuredWidth = getMeasuredWidth();
        // Both specs use the measured width, so the height always equals the width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec2);
    }
}
