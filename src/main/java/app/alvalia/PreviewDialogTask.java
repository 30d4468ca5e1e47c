/*
 * Completes a share-image request by re-enabling the generate button, then either showing the
 * rendered bitmap in a preview popup or discarding it. The popup appears only when the activity is
 * alive and the type, mode, issue, picks and multiple captured at request time still equal the
 * live values. Otherwise the bitmap is recycled. The popup's back button dismisses it, and its
 * save button hands the bitmap and issue to ClickDispatcher.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.InsetsPaddingListener;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PreviewDialogTask implements Runnable {
    public final TraditionalFootballActivity activity;
    public final String gameCode;
    public final String gameName;
    public final TraditionalIssue selection;
    public final LinkedHashMap selections;
    public final int multiple;
    public final Object result;

    public PreviewDialogTask(TraditionalFootballActivity traditionalFootballActivity, String gameCode, String gameName, TraditionalIssue traditionalIssue, LinkedHashMap linkedHashMap, int multiple, Object result) {
        this.activity = traditionalFootballActivity;
        this.gameCode = gameCode;
        this.gameName = gameName;
        this.selection = traditionalIssue;
        this.selections = linkedHashMap;
        this.multiple = multiple;
        this.result = result;
    }

    @Override
    public final void run() {
        TraditionalFootballActivity host = this.activity;
        // The button is restored before any check, so it comes back even when the result is then
        // discarded.
        host.generating = false;
        host.getBinding().btnGenerate.setEnabled(true);
        host.getBinding().btnGenerate.setText("保存方案");
        boolean finishing = host.isFinishing();
        Object obj = this.result;
        // When the activity is finishing or destroyed, control skips to the end, where the bitmap
        // is recycled and no toast is shown.
        if (!finishing && !host.isDestroyed()) {
            if (Intrinsics.areEqual(host.currentType, this.gameCode) && Intrinsics.areEqual(host.currentMode, this.gameName)) {
                TraditionalIssue current = host.findCurrentIssue();
                String currentIssue = current != null ? current.issue : null;
                // The preview appears only if game code, game name, selected issue, selections and
                // multiple all still match the rendered values under Intrinsics.areEqual. Otherwise the
                // bitmap is recycled and the user is asked to regenerate.
                if (Intrinsics.areEqual(currentIssue, this.selection.issue) && Intrinsics.areEqual(host.choices, this.selections) && host.multiple == this.multiple) {
                    // Any result that is not an n5.g_2 instance is taken as the Bitmap.
                    if (!(obj instanceof n5.g_2)) {
                        Bitmap bitmap4 = (Bitmap) obj;
                        LinearLayout bodyContent = new LinearLayout(host);
                        bodyContent.setOrientation(1);
                        bodyContent.setBackgroundColor(-1);
                        ScrollView ctvPreviewScrollView = new ScrollView(host);
                        ImageView ivPreview = new ImageView(host);
                        ivPreview.setImageBitmap(bitmap4);
                        ivPreview.setAdjustViewBounds(true);
                        ctvPreviewScrollView.addView(ivPreview, new ViewGroup.LayoutParams(-1, -2));
                        // Height 0 with weight 1 lets the scroll view fill the space left above
                        // the action row.
                        bodyContent.addView(ctvPreviewScrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                        LinearLayout actionRow = new LinearLayout(host);
                        TextView ctvBack = host.createText("返回修改", 15.0f, false);
                        ctvBack.setGravity(17);
                        ctvBack.setOnClickListener(new AlvaLiaClickListener(host, 4));
                        actionRow.addView(ctvBack, new LinearLayout.LayoutParams(0, host.dp(52), 1.0f));
                        TextView ctvSave = host.createText("保存到相册", 15.0f, true);
                        ctvSave.setGravity(17);
                        ctvSave.setTextColor(-1);
                        ctvSave.setBackgroundColor(Color.rgb(37, 99, 235));
                        ctvSave.setOnClickListener(new ClickDispatcher(host, bitmap4, this.selection, 3));
                        actionRow.addView(ctvSave, new LinearLayout.LayoutParams(0, host.dp(52), 1.0f));
                        bodyContent.addView(actionRow);
                        // This is 52dp in pixels, for example 156 at density 3.0. It and the row's
                        // current bottom padding are passed to InsetsPaddingListener.
                        int dpToPx = MathKt.roundToInt(52 * actionRow.getResources().getDisplayMetrics().density);
                        InsetsPaddingListener insetsListener = new InsetsPaddingListener(actionRow.getPaddingBottom(), dpToPx);
                        app.insets.A_2.l(actionRow, insetsListener);
                        app.insets.y_2.c(actionRow);
                        host.showPopup(bodyContent, 0.85f);
                    }
                    // A non-null n5.h.a(obj) shows the failure toast, and the preview path returns
                    // here too.
                    if (n5.h.a(obj) != null) {
                        ToastUtil.showToast("图片生成失败，请重试");
                        return;
                    }
                    return;
                }
            }
            // Reached when any captured value differs from the live one. The bitmap is never
            // shown, so it is recycled to free its pixels before the regenerate toast.
            Bitmap staleBitmap = (Bitmap) (obj instanceof n5.g_2 ? null : obj);
            if (staleBitmap != null) {
                staleBitmap.recycle();
            }
            ToastUtil.showToast("选择已变化，请重新生成图片");
            return;
        }
        // A finishing or destroyed activity gets the same recycling, but silently.
        Bitmap bitmap = (Bitmap) (obj instanceof n5.g_2 ? null : obj);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
