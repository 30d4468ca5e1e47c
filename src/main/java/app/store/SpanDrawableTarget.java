/*
 * Glide target that fills a MediaImageSpan in the editor once its image loads. The drawable is
 * scaled to the editor's content width with its aspect ratio kept and installed as level 1 of the
 * span's source, and the span is set again so the text re-measures.
 */
package app.store;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;

public final class SpanDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final PostEditorForm holder;
    public final MediaImageSpan span;

    /**
     * i is the requested load width; Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the height is
     * left unconstrained.
     */
    public SpanDrawableTarget(PostEditorForm richTextEditView, MediaImageSpan mediaImageSpan, int i) {
        super(i, Integer.MIN_VALUE);
        this.holder = richTextEditView;
        this.span = mediaImageSpan;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    // Scales the loaded drawable to the content width and re-applies the span.
    @Override
    public final void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = obj;
        PostEditorForm richTextEditView = this.holder;
        Editable text = richTextEditView.editor.getText();
        MediaImageSpan mediaImageSpan = this.span;
        int spanStart = text.getSpanStart(mediaImageSpan);
        // A negative start means the span was removed from the text before the load finished, so
        // the result is dropped.
        if (spanStart >= 0) {
            int width = richTextEditView.contentWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight < 1) {
                intrinsicHeight = 1;
            }
            // The height keeps the aspect ratio and is computed in long to avoid int overflow;
            // both sides are clamped to at least 1, so a drawable without an intrinsic size never
            // divides by zero. Example: width 1080 and a 800x600 image give 1080*600/800 = 810.
            int i = (int) ((((long) width) * ((long) intrinsicHeight)) / ((long) (drawable.getIntrinsicWidth() >= 1 ? drawable.getIntrinsicWidth() : 1)));
            if (i < 1) {
                i = 1;
            }
            mediaImageSpan.source.addLevel(1, 1, drawable);
            Drawable drawable2 = mediaImageSpan.source;
            drawable2.setLevel(1);
            drawable2.setBounds(0, 0, width, i);
            // Setting the span again over its own range, with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE),
            // makes the editor re-measure the now taller image.
            text.setSpan(mediaImageSpan, spanStart, text.getSpanEnd(mediaImageSpan), 33);
            View view = richTextEditView.editor;
            view.requestLayout();
            view.invalidate();
        }
    }
}
