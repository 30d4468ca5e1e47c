/*
 * Builds the body of the update dialog in code. It is a vertical stack: a scroll area holding the
 * release text, then a hidden horizontal progress bar, then a status line. The constructor lays
 * everything out once. Callers then reach the progress bar, scroll area and status line through
 * the getters to show download progress and messages. createLabel and dpToPx keep text styling and
 * density scaling the same across every label.
 */
package app.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dialog.MaxHeightScrollView;

import java.util.Arrays;
import kotlin.text.StringsKt;

/** 版本更新弹窗内容：发行信息、更新详情和进度条。 */
public final class UpdateDialogView extends LinearLayout {

    public final MaxHeightScrollView releaseScroll;

    public final ProgressBar progressBar;

    public final TextView status;

    /**
     * bytes adds a size line only when it is positive, and forceUpdate adds a warning line.
     * message seeds the status line, which stays hidden while the message is blank.
     */
    public UpdateDialogView(Context context, String versionName, long bytes, String description, boolean forceUpdate, String message) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int endPadding = dpToPx(6);
        int bottomPadding = dpToPx(4);
        content.setPadding(0,  0,  endPadding,  bottomPadding);
        content.addView(createLabel(18.0f, "星海商家版", "#0F172A", true));
        TextView versionLabel = createLabel(15.0f, "新版本 " + versionName, "#2563EB", true);
        versionLabel.setPadding(0,   dpToPx(6),  0,  0);
        content.addView(versionLabel);

        // The current version shown is a fixed string, not a value read from the package.
        String currentLabel = "当前版本 " + "1.1.191";
        TextView currentView = createLabel(12.0f, currentLabel, "#64748B", false);
        TextView currentTextView = currentView;
        currentTextView.setPadding(0,   dpToPx(4),  0,  0);
        content.addView(currentTextView);
        if (bytes > 0) {
            // Converts bytes to MiB by dividing by 1048576. For example, 15,728,640 bytes shows as
            // 15.0 and 1,600,000 bytes (1.526) shows as 1.5. String.format without a locale uses
            // the default locale, so the decimal separator can vary.
            double mb = bytes / 1048576.0;
            Object arg = mb;
            Object[] fmtArgs = new Object[]{arg};
            String sizeLabel = String.format("安装包 %.1f MB", Arrays.copyOf(fmtArgs, fmtArgs.length));
            content.addView(createLabel(12.0f, sizeLabel, "#64748B", false));
        }
        if (forceUpdate) {
            TextView forceLabel = createLabel(13.0f, "当前版本需要升级后继续使用。", "#B45309", false);
            forceLabel.setPadding(0,   dpToPx(12),  0,  0);
            content.addView(forceLabel);
        }
        TextView detailTitle = createLabel(14.0f, "更新内容", "#0F172A", true);
        detailTitle.setPadding(0,   dpToPx(18),  0,  dpToPx(8));
        content.addView(detailTitle);

        // A blank description falls back to a default changelog text. The text is then cut to its
        // first 800 characters so a long changelog cannot grow the label without limit.
        String changelog = StringsKt.isBlank(description) ? "体验优化与问题修复。" : description;
        TextView rel = createLabel(14.0f, StringsKt.take(changelog, 800), "#334155", false);
        content.addView(rel);

        MaxHeightScrollView scroll = new MaxHeightScrollView(context);
        // maxHeight starts at the largest int value. The view is exposed through the public
        // releaseScroll field, so the limit can be lowered later.
        scroll.maxHeight = Integer.MAX_VALUE;
        scroll.setTag("update_release_scroll");
        scroll.setFillViewport(false);
        scroll.setVerticalScrollBarEnabled(true);
        scroll.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        releaseScroll = scroll;
        addView(releaseScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The horizontal style gives a determinate bar, and with max 100 the progress value reads
        // as a percentage. The bar starts GONE, and UpdateManager.startDownload makes it visible.
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setVisibility(View.GONE);
        bar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#2563EB")));
        progressBar = bar;
        LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(6));
        pbLp.topMargin = dpToPx(14);
        addView(progressBar, pbLp);
        TextView statusText = createLabel(12.0f, message, "#64748B", false);
        statusText.setPadding(0,  dpToPx(8),  0,  0);
        // 8 is View.GONE and 0 is View.VISIBLE, so the status line only takes space when it has
        // text.
        statusText.setVisibility(StringsKt.isBlank(message) ? 8 : 0);
        status = statusText;
        addView(status);
    }

    /**
     * Shared label factory: text size in sp, colour parsed from a hex string, optional bold on the
     * current typeface, 3 dp of extra line spacing and full width. parseColor throws
     * IllegalArgumentException on an invalid colour string.
     */
    public final TextView createLabel(float sizeSp, String content, String colorHex, boolean bold) {
        Context ctx = getContext();
        TextView view = new TextView(ctx);
        view.setText(content);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor(colorHex));
        if (bold) {
            Typeface base = view.getTypeface();
            view.setTypeface(base, Typeface.BOLD);
        }
        view.setLineSpacing(dpToPx(3), 1.0f);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density
        // 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (dp * density + 0.5f);
    }

    public final ProgressBar getProgress() {
        return progressBar;
    }

    public final ScrollView getReleaseScroll() {
        return releaseScroll;
    }

    public final TextView getStatus() {
        return status;
    }
}
