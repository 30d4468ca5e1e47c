/*
 * Builds a poster-sharing screen entirely in code. The layout is a toolbar, a scrollable preview
 * image and a footer with a hint and a save button that starts disabled. loadData starts
 * PosterGenerateTask in the lifecycle coroutine scope, guarded by isGenerating so repeated calls
 * start nothing while the flag is set. The static drawText and wrapText helpers draw and line-wrap
 * text on a Canvas with a caller-supplied Paint.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.DispatchClickListener;

import app.store.MultiCallback;
import app.store.ComponentFactory;
import app.store.ShareHelper;
import app.store.PosterGenerateTask;

import app.text.StringsKt;


import app.util.ToolbarStyler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseActivity;

import java.util.ArrayList;

import app.collections.ListUtils;
import app.collections.CollectionUtils;
import app.collections.CollectionSizeKt;

import org.json.JSONObject;

import androidx.core.view.ViewCompat;

import app.check.Intrinsics;
import app.animation.dispatch.TaskRunner;

public final class StorePostShareActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public JSONObject draftJson;
    public Bitmap posterBitmap;
    public LinearLayout rootLayout;
    public ImageView previewImage;
    public TextView saveButton;
    /**
     * Set before the generation coroutine is launched. While true, loadData returns immediately.
     */
    public boolean isGenerating;

    @Override
    public final void buildUi() {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(1);
        container.setBackgroundColor(Color.rgb(232, 237, 245));
        this.rootLayout = container;
        setContentView(container);
        LinearLayout linearLayout = this.rootLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitialized("root");
            throw null;
        }
        View toolbar = ToolbarStyler.buildToolbarWithDefaults(this, "\u5206\u4eab\u6d77\u62a5", new ComponentFactory(6, this), null, null, 24);
        linearLayout.addView(toolbar);

        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription("\u672c\u5e97\u516c\u5f00\u52a8\u6001\u6d77\u62a5");
        image.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        this.previewImage = image;
        LinearLayout linearLayout2 = this.rootLayout;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitialized("root");
            throw null;
        }
        ScrollView scroll = new ScrollView(this);
        ImageView imageView = this.previewImage;
        if (imageView != null) {
            scroll.addView(imageView);
            // Height 0 with weight 1 lets the scroll area take all space left between the toolbar
            // and the footer.
            linearLayout2.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));

            LinearLayout footer = new LinearLayout(this);
            footer.setGravity(16);
            footer.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));
            footer.setBackgroundColor(-1);

            TextView hint = new TextView(this);
            hint.setText("\u4fdd\u5b58\u5230\u76f8\u518c\u540e\n\u53ef\u81ea\u884c\u9009\u62e9\u56fe\u7247\u5206\u4eab");
            hint.setTextSize(11.0f);
            hint.setTextColor(Color.rgb(137, 153, 174));
            footer.addView(hint, new LinearLayout.LayoutParams(0, -2, 1.0f));

            TextView button = new TextView(this);
            button.setText("\u4fdd\u5b58\u6d77\u62a5");
            button.setTextSize(14.0f);
            button.setGravity(17);
            button.setTextColor(-1);
            button.setBackground(ShareHelper.roundedBackground("#2563EB", 7, this));
            button.setOnClickListener(new DispatchClickListener(10, this));
            // Starts disabled; nothing in buildUi enables it, so saving is unavailable until other
            // code does.
            button.setEnabled(false);
            this.saveButton = button;
            footer.addView(button, new LinearLayout.LayoutParams(dpToPx(124), dpToPx(44)));

            LinearLayout linearLayout3 = this.rootLayout;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitialized("root");
                throw null;
            }
            linearLayout3.addView(footer);

            MultiCallback callback = new MultiCallback(footer, 1, this);
            // Window insets reach the footer through MultiCallback, which also receives this
            // activity.
            ViewCompat.setOnApplyWindowInsetsListener(footer, callback);
            View root = this.rootLayout;
            if (root == null) {
                Intrinsics.throwUninitialized("root");
                throw null;
            }
            // Posting defers the footer task until the root view has been attached and laid out.
            root.post(new TaskRunner(5, footer));
            return;
        }
        Intrinsics.throwUninitialized("preview");
        throw null;
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    @Override
    public final void loadData() {
        if (this.isGenerating) {
            return;
        }
        this.isGenerating = true;
        // The coroutine body delegates to PosterGenerateTask, which runs within this activity's
        // lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PosterGenerateTask(this).apply2(continuation));
    }

    /**
     * Mutates the shared paint's color, size and typeface, so these settings carry over to any
     * later use of the same Paint.
     */
    public static final void drawText(Paint paint, Canvas canvas, String text, float x, float y, float size, String color, boolean bold) {
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(size);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(text, x, y, paint);
    }

    public static final ArrayList wrapText(Paint paint, String text, float textSize, int maxLines) {
        paint.setTextSize(textSize);
        ArrayList rows = new ArrayList();
        String current = "";
        int textLength = text.length();
        for (int i = DEFAULT_MODE; i < textLength; i++) {
            char nextCh = text.charAt(i);
            // Greedy wrap by character at a fixed 640 px width. A character that would overflow
            // starts a new row. Because of the non-empty check, a single character wider than 640
            // px still gets a row of its own.
            if (current.length() > 0 && paint.measureText(current + nextCh) > 640.0f) {
                rows.add(current);
                current = String.valueOf(nextCh);
            } else {
                current = current + nextCh;
            }
        }
        if (current.length() > 0) {
            rows.add(current);
        }
        // Only the first maxLines rows are kept. Empty text yields an empty list.
        Iterable first = ListUtils.takeFirst(rows, maxLines);
        ArrayList result = new ArrayList(CollectionSizeKt.sizeHint(first));
        int resultIndex = DEFAULT_MODE;
        for (Object rawItem : first) {
            int itemIndex = resultIndex + 1;
            if (resultIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String item = (String) rawItem;
            // Only the last kept row changes, and only when rows were dropped: trailing whitespace
            // is trimmed and an ellipsis appended. For example, 5 rows with maxLines 3 return rows
            // 0 and 1 unchanged and row 2 as "row2…".
            String rendered = resultIndex != maxLines - 1 || rows.size() <= maxLines ? item : StringsKt.trimEndText(item).concat("\u2026");
            result.add(rendered);
            resultIndex = itemIndex;
        }
        return result;
    }
}
