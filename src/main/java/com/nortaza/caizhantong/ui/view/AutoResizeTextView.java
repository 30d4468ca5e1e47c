package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text, from the size it was given, until the text fits its
 * width (down to 6sp at least), and grows back to that size when the text gets shorter.
 */
public final class AutoResizeTextView extends TextView {
    private final float maxTextSize;
    private final float minTextSize;
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6F, getResources().getDisplayMetrics());
        setMaxLines(1);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fit(w);
        }
    }

    private void fit(int width) {
        // maxTextSize is 0 while the super constructor sets the first text.
        if (resizing || maxTextSize <= 0F) {
            return;
        }
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        TextPaint measure = new TextPaint(getPaint());
        float size = maxTextSize;
        measure.setTextSize(size);
        while (size > minTextSize && measure.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1F);
            measure.setTextSize(size);
        }
        if (size != getTextSize()) {
            resizing = true;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            resizing = false;
        }
    }
}
