/*
 * Custom view that makes and draws a four-character code from letters and digits, over a light
 * background with random lines and dots. The constructor builds the character pool and the first
 * code; each click on the view makes a new code and schedules a redraw. Drawing runs in a fixed
 * order: background, then interference, then the characters on top. getCaptchaCode returns
 * whatever code is currently shown, so a value read before a click no longer matches after it.
 */
package com.nortaza.caizhantong.ui.view;

import G5.d_2;
import G5.e_2;

import I5.c_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class CaptchaView extends View {
    private String captchaText;
    private final List<Character> charPool;
    private final Paint paint;

    public CaptchaView(Context context) {
        this(context, null, 0);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(160.0f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint = paint;
        this.captchaText = "";
        // Character pool: the letters A-Z followed by the digits 0-9
        c_2 letterRange = new c_2('A', 'Z');
        c_2 digitRange = new c_2('0', '9');
        // Either branch gives one list with the letters first and the digits after; which branch
        // runs depends only on whether the range object is a Collection.
        List<Character> chars;
        if ((Object) letterRange instanceof Collection) {
            chars = CollectionsKt.plus((Collection<Character>) (Object) letterRange, digitRange);
        } else {
            Collection<Character> arrayList = new ArrayList<>();
            CollectionsKt.addAll(arrayList, letterRange);
            CollectionsKt.addAll(arrayList, digitRange);
            chars = (List<Character>) arrayList;
        }
        this.charPool = chars;
        generateCaptcha();
        // Tapping replaces the code, so any code a caller read earlier becomes stale.
        setOnClickListener(view -> refreshCaptcha());
    }

    /**
     * Each of the three channels is picked by e_2.b.d(150, 255), so every call gives a fresh
     * colour.
     */
    private final int getRandomColor() {
        e_2 randomSource = e_2.b;
        return Color.rgb(randomSource.d(150, 255), randomSource.d(150, 255), randomSource.d(150, 255));
    }

    /**
     * Builds the code by appending four characters, each taken from the pool at an index chosen by
     * e_2.b.c(size); the pool has 36 entries.
     */
    private final void generateCaptcha() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            List<Character> list = this.charPool;
            if (list.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            sb.append(list.get(e_2.b.c(list.size())).charValue());
        }
        this.captchaText = sb.toString();
    }

    private final void drawCaptchaText(Canvas canvas) {
        // Bounds of the whole string are measured once and used to centre the group, e.g. view
        // width 800 and text width 400 give a start x of 200.
        Rect rect = new Rect();
        this.paint.getTextBounds(this.captchaText, 0, this.captchaText.length(), rect);
        float width = (getWidth() - rect.width()) / 2.0f;
        // Adding the text height before halving moves the baseline down, so the glyphs sit near
        // the vertical middle.
        float height = (getHeight() + rect.height()) / 2.0f;
        int length = this.captchaText.length();
        for (int i = 0; i < length; i++) {
            this.paint.setColor(getRandomColor());
            // save/restore around each character stops one character's translate and rotate from
            // adding onto the next.
            canvas.save();
            canvas.translate(V3.c_2.z(rect.width(), 4.0f, i, width), height);
            // Each character gets its own tilt chosen by e_2.b.d(-15, 15).
            canvas.rotate(e_2.b.d(-15, 15));
            canvas.drawText(String.valueOf(this.captchaText.charAt(i)), 0.0f, 0.0f, this.paint);
            canvas.restore();
        }
    }

    private final void drawInterference(Canvas canvas) {
        // The starting colour is overwritten before any shape is drawn, because each line and dot
        // sets its own random colour.
        Paint paint = new Paint();
        paint.setColor(-7829368);
        paint.setStrokeWidth(2.0f);
        for (int i = 0; i < 5; i++) {
            paint.setColor(getRandomColor());
            d_2 sharedRandom = e_2.a;
            // Both end points are fractions scaled by the current view size, so the lines follow
            // the view's size when it is redrawn.
            canvas.drawLine(sharedRandom.e() * getWidth(), sharedRandom.e() * getHeight(), sharedRandom.e() * getWidth(), sharedRandom.e() * getHeight(), paint);
        }
        for (int i2 = 0; i2 < 30; i2++) {
            paint.setColor(getRandomColor());
            d_2 sharedRandom2 = e_2.a;
            canvas.drawCircle(sharedRandom2.e() * getWidth(), sharedRandom2.e() * getHeight(), sharedRandom2.e() * 3, paint);
        }
    }

    public final String getCaptchaCode() {
        return this.captchaText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#F0F0F0"));
        drawInterference(canvas);
        drawCaptchaText(canvas);
    }

    public final void refreshCaptcha() {
        generateCaptcha();
        // invalidate is needed because generateCaptcha only changes the string; without it the old
        // code stays on screen.
        invalidate();
    }
}
