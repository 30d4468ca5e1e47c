/*
 * Builds a shareable store image, shows it as a preview and saves it to the gallery. Lazily
 * resolved flags choose the output: a QR card from renderQrImage, a template poster from
 * renderPromotionImage, or a home poster from renderHomePosterImage, all drawn on a Canvas with
 * the static paint and text helpers. rebuildPreview replaces the whole layout and stores the
 * rendered result in shareBitmap, which saveShareImage writes out. The renderers read avatarBitmap
 * and selectedType when they run, so an image drawn before the avatar arrives or before another
 * template is picked keeps the old content until rebuildPreview runs again. onDestroy recycles the
 * generated bitmaps and cancels the avatar load.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.store.StoreShareTask;
import app.store.ShareImageTarget;
import app.store.LotteryGameCatalog;
import app.store.StoreBrandContext;
import app.store.ViewHelper;
import app.store.PromotionPalette;
import app.store.PromotionTopic;
import app.store.StoreHelper;
import app.store.ActionClickListener2;
import app.store.ProxyClickListener;

import app.callbacks.ResultSupplier;

import app.store2.AppUtils;

import text.StringExtensions;
import app.text.StringsKt;

import app.util.ToastUtil;
import app.util.ToolbarStyler;

import app.account.ViewUtil;

import app.base.BaseActivity;


import app.lazy.LazyValue;
import app.lang.ValuePair;

import app.collections.ListUtils;
import app.collections.CollectionUtils;

import app.text.TextAppender;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 店铺分享图页面：店铺二维码、宣传素材和主页分享图。
 */
public final class StoreShareActivity extends BaseActivity {

    public static final int DEFAULT_PAGE_ID = 0;
    /** 保存图片的权限请求码。 */
    private static final int SAVE_PERMISSION_REQUEST_CODE = 1620;

    /** 页面根布局。 */
    public final LazyValue contentLazy = new LazyValue(new StoreShareTask(this, 10));
    /** 标题栏右侧视图。 */
    public final LazyValue headerLazy = new LazyValue(new StoreShareTask(this, 9));
    /**
     * Lazy Boolean flag, unboxed in rebuildPreview and isPromotionMode; when true, and QR mode is
     * off, the page renders the template poster.
     */
    public final LazyValue promotionModeLazy = new LazyValue(new StoreShareTask(this, 7));
    /**
     * Lazy Boolean flag that also selects the template poster and additionally adds the template
     * selector grid above the preview.
     */
    public final LazyValue materialModeLazy = new LazyValue(new StoreShareTask(this, 8));
    /** 头像图片加载器。 */
    public final LazyValue imageLoaderLazy = new LazyValue(new StoreShareTask(this, 11));
    /** 店铺信息。 */
    public final LazyValue storeInfoLazy = new LazyValue(new StoreShareTask(this, 0));
    /**
     * Lazy Boolean flag checked first by rebuildPreview, createButtonRow and saveShareImage; when
     * true it overrides both promotion flags.
     */
    public final LazyValue qrModeLazy = new LazyValue(new StoreShareTask(this, 6));
    /** 店铺介绍文字。 */
    public final LazyValue descriptionLazy = new LazyValue(new StoreShareTask(this, 5));

    /** 当前选中的宣传模板 id。 */
    public String selectedType = "number";
    /** 等待保存权限结果后再保存。 */
    public boolean pendingSavePermission;
    /** 当前生成的待保存图片。 */
    public Bitmap shareBitmap;
    /** 当前预览图片视图。 */
    public ImageView previewView;
    /** 头像是否仍在加载。 */
    public boolean avatarLoading;
    /** 二维码模式下展示的二维码图。 */
    public Bitmap qrBitmap;
    /** 已加载的店铺头像。 */
    public Bitmap avatarBitmap;
    /** 头像加载目标。 */
    public ShareImageTarget avatarTarget;

    /** 页面初始化：构建内容并加载店铺头像。 */
    @Override
    public final void onCreateContent() {
        // The preview is built before the avatar request starts, so the first render uses the text
        // placeholder from drawAvatarCircle.
        rebuildPreview();
        loadAvatar();
    }

    /** 加载店铺头像，相对地址补全为完整网址。 */
    private void loadAvatar() {
        // Surrounding whitespace is trimmed so a blank URL counts as empty and the request is
        // skipped.
        String url = StringExtensions.trim(getStoreInfo().avatarUrl).toString();
        // With no URL, avatarLoading stays false, so saving is never blocked and every render
        // keeps the placeholder.
        if (url.length() == 0) {
            return;
        }
        // Relative paths are joined to the fixed base with exactly one slash: the base loses its
        // trailing slashes and the path its leading ones, so "/img/a.png" and "img/a.png" give the
        // same address.
        String absoluteUrl = (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))
                ? url
                : ViewHelper.join3(StringExtensions.trimEnd("https://host.example/", '/'), "/", StringExtensions.trimStart(url, '/'));
        // Set before the request starts so saveShareImage refuses to save an image that may still
        // show the placeholder instead of the avatar.
        avatarLoading = true;
        avatarTarget = new ShareImageTarget(this);
        // Glide decodes a Bitmap, center-crops it and skips the fade animation before handing it
        // to avatarTarget; the target is kept so onDestroy can clear the request.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestManager) imageLoaderLazy.getValue()).asBitmap().load(absoluteUrl).centerCrop()).dontAnimate();
        request.into(avatarTarget);
    }

    /** 渲染当前选中模板的宣传图。 */
    public final Bitmap renderPromotionImage() {
        // Falls back to the first catalog entry when selectedType matches no id, so template is
        // not null as long as the catalog is not empty.
        PromotionTopic template = findSelectedTemplate();
        PromotionPalette palette = template.palette;
        // Fixed 1080 x 1440 px canvas; every coordinate below is in these pixels, independent of
        // screen density.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor(palette.header));

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every shape paint in the renderers.
        Paint shapePaint = new Paint(1);
        shapePaint.setColor(Color.parseColor(palette.accent));
        // Alpha 44 of 255 (about 17 %) turns the accent circles into faint decoration over the
        // header color.
        shapePaint.setAlpha(44);
        canvas.drawCircle(986f, 132f, 225f, shapePaint);
        canvas.drawCircle(914f, 410f, 98f, shapePaint);

        drawAvatarCircle(canvas, 112f, 104f, 40f, Color.parseColor(palette.accent), 31f);
        // Style 8 has bit 4 clear, so createStyledPaint returns a bold left-aligned paint; style
        // 12 below has bit 4 set and gives regular weight.
        Paint namePaint = createStyledPaint(this, 35f, Color.WHITE, 8);
        // Shrinks the store name from 35 px by 1 px steps until it fits 580 px, stopping at 25 px
        // even if it still overflows.
        drawFittedText(canvas, getStoreInfo().name, 176f, 98f, 580f, 25f, namePaint);
        Paint domainPaint = createStyledPaint(this, 22f, Color.parseColor("#DBEAFE"), 12);
        drawFittedText(canvas, getStoreInfo().domain, 176f, 140f, 580f, 18f, domainPaint);

        // One translucent white paint serves both pills below, the top-right badge and the label
        // chip.
        Paint chipPaint = new Paint(1);
        chipPaint.setColor(Color.WHITE);
        chipPaint.setAlpha(34);
        canvas.drawRoundRect(new RectF(836f, 76f, 1006f, 126f), 25f, 25f, chipPaint);
        drawCenteredText(canvas, "寻宝蟾", 921f, 101f, createTextPaint(20f, Color.WHITE, false, Paint.Align.CENTER));

        canvas.drawRoundRect(new RectF(74f, 214f, 272f, 270f), 28f, 28f, chipPaint);
        drawCenteredText(canvas, "本店实用工具", 173f, 242f, createTextPaint(22f, Color.WHITE, true, Paint.Align.CENTER));

        Paint titlePaint = createStyledPaint(this, 72f, Color.WHITE, 8);
        drawFittedText(canvas, template.title, 74f, 374f, 850f, 38f, titlePaint);
        Paint subtitlePaint = createStyledPaint(this, 30f, Color.parseColor("#DBEAFE"), 12);
        drawFittedText(canvas, template.subtitle, 74f, 446f, 820f, 20f, subtitlePaint);

        Paint whitePaint = new Paint(1);
        whitePaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(42f, 518f, 1038f, 1398f), 48f, 48f, whitePaint);
        canvas.drawText("功能说明", 94f, 610f, createStyledPaint(this, 28f, Color.parseColor(palette.header), 8));
        canvas.drawText("简单 · 清楚 · 保护隐私", 982f, 610f, createTextPaint(21f, Color.parseColor("#94A3B8"), false, Paint.Align.RIGHT));
        // Each point fills a 147 px row starting at y = 650; pointTitles is read with the same
        // index, so it needs at least as many entries as points.
        List points = template.points;
        Iterator pointIterator = points.iterator();
        int index = 0;
        while (pointIterator.hasNext()) {
            String point = (String) pointIterator.next();
            // Worked example: index 2 gives rowTop 944, badge center 997, title baseline 986, body
            // baseline 1028 and divider at 1062, which is still above the footer panel at y =
            // 1112.
            float rowTop = index * 147f + 650f;
            Paint badgePaint = new Paint(1);
            badgePaint.setColor(Color.parseColor(palette.soft));
            float badgeCenterY = rowTop + 53f;
            canvas.drawCircle(124f, badgeCenterY, 32f, badgePaint);
            // Prefixes "0" to the 1-based index, so the first badge reads "01" and the tenth
            // "010".
            String badgeText = ViewUtil.appendInt("0", index + 1);
            drawCenteredText(canvas, badgeText, 124f, badgeCenterY, createTextPaint(18f, Color.parseColor(palette.header), true, Paint.Align.CENTER));
            drawFittedText(canvas, (String) template.pointTitles.get(index), 182f, rowTop + 42f, 750f, 20f, createStyledPaint(this, 30f, Color.parseColor(palette.text), 8));
            drawFittedText(canvas, point, 182f, rowTop + 84f, 750f, 17f, createStyledPaint(this, 23f, Color.parseColor("#64748B"), 12));
            // Draws a divider only between rows; the last row, index getLastIndex(points), gets
            // none.
            if (index < CollectionUtils.getLastIndex(points)) {
                Paint linePaint = new Paint(1);
                linePaint.setColor(Color.parseColor("#E2E8F0"));
                linePaint.setStrokeWidth(2f);
                canvas.drawLine(182f, rowTop + 118f, 974f, rowTop + 118f, linePaint);
            }
            index++;
        }

        Paint footerPaint = new Paint(1);
        footerPaint.setColor(Color.parseColor(palette.soft));
        canvas.drawRoundRect(new RectF(88f, 1112f, 992f, 1316f), 30f, 30f, footerPaint);
        // The QR is generated at the 142 px size it is drawn at; on null the plate and code are
        // skipped and the rest of the footer is still drawn.
        Bitmap qrBitmap = StoreHelper.createQrBitmap(getStoreInfo(), 142);
        if (qrBitmap != null) {
            Paint qrBackground = new Paint(1);
            qrBackground.setColor(Color.WHITE);
            float qrSize = 142;
            float qrRight = qrSize + 122f;
            float qrBottom = qrSize + 1143f;
            // The white plate extends the QR by 12 px on each side: code 122..264 x 1143..1285,
            // plate 110..276 x 1131..1297.
            canvas.drawRoundRect(new RectF(110f, 1131f, qrRight + 12f, 12f + qrBottom), 16f, 16f, qrBackground);
            canvas.drawBitmap(qrBitmap, null, new RectF(122f, 1143f, qrRight, qrBottom), null);
            // The temporary QR bitmap is recycled right after drawing because only its pixels on
            // the canvas are kept.
            qrBitmap.recycle();
        }
        canvas.drawText("App内扫码进店", 328f, 1168f, createStyledPaint(this, 21f, Color.parseColor("#64748B"), 12));
        Paint ctaPaint = createStyledPaint(this, 34f, Color.parseColor(palette.text), 8);
        drawFittedText(canvas, template.cta, 328f, 1226f, 610f, 22f, ctaPaint);
        Paint urlPaint = createStyledPaint(this, 21f, Color.parseColor(palette.header), 12);
        drawFittedText(canvas, StoreHelper.normalizeBrandUrl(getStoreInfo()), 328f, 1272f, 610f, 16f, urlPaint);
        Paint noteLeftPaint = createStyledPaint(this, 19f, Color.parseColor("#94A3B8"), 12);
        canvas.drawText(template.footerNote, 94f, 1362f, noteLeftPaint);
        canvas.drawText("理性使用 · 不提供线上购彩", 982f, 1362f, createTextPaint(19f, Color.parseColor("#94A3B8"), false, Paint.Align.RIGHT));
        return bitmap;
    }

    /** 渲染单独的店铺二维码图。 */
    public final Bitmap renderQrImage() {
        // Fixed 1080 x 1280 px canvas for the standalone QR card.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F8FAFC"));

        Paint whitePaint = new Paint(1);
        whitePaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(54f, 54f, 1026f, 1226f), 32f, 32f, whitePaint);
        drawAvatarCircle(canvas, 540f, 154f, 58f, Color.parseColor("#2563EB"), 42f);
        Paint namePaint = createTextPaint(48f, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        drawFittedText(canvas, getStoreInfo().name, 540f, 270f, 850f, 32f, namePaint);
        Paint subtitlePaint = createTextPaint(26f, Color.parseColor("#64748B"), false, Paint.Align.CENTER);
        canvas.drawText("App内扫码进店，其他扫码先下载", 540f, 322f, subtitlePaint);

        float qrSize = 600f;
        // Centers the 600 px code horizontally: (1080 - 600) / 2 = 240, so it spans x 240..840 and
        // y 360..960.
        float left = (1080f - qrSize) / 2f;
        Bitmap qrBitmap = StoreHelper.createQrBitmap(getStoreInfo(), 600);
        if (qrBitmap != null) {
            canvas.drawBitmap(qrBitmap, null, new RectF(left, 360f, left + qrSize, 360f + qrSize), null);
            qrBitmap.recycle();
        }

        Paint alignPaint = createTextPaint(30f, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        canvas.drawText("使用寻宝蟾扫一扫", 540f, 1030f, alignPaint);
        Paint codePaint = new Paint(1);
        codePaint.setColor(Color.parseColor("#F1F5F9"));
        canvas.drawRoundRect(new RectF(320f, 1070f, 760f, 1140f), 35f, 35f, codePaint);
        Paint pillPaint = createTextPaint(27f, Color.parseColor("#334155"), true, Paint.Align.CENTER);
        // The pill text is shrunk to fit 390 px, inside the 440 px wide gray pill behind it.
        drawFittedText(canvas, ViewUtil.concatStrings("店铺码  ", getStoreInfo().slug), 540f, 1116f, 390f, 20f, pillPaint);
        Paint footerPaint = createTextPaint(22f, Color.parseColor("#94A3B8"), false, Paint.Align.CENTER);
        canvas.drawText("安装后使用寻宝蟾扫一扫进入本店", 540f, 1190f, footerPaint);
        return bitmap;
    }

    /** 渲染店铺主页分享图。 */
    public final Bitmap renderHomePosterImage() {
        // Fixed 1080 x 1440 px canvas, the same size as the promotion poster.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F4F6F8"));

        Paint headerPaint = new Paint(1);
        headerPaint.setColor(Color.parseColor("#1A2634"));
        canvas.drawRoundRect(new RectF(54f, 54f, 1026f, 386f), 28f, 28f, headerPaint);
        drawAvatarCircle(canvas, 174f, 176f, 66f, Color.parseColor("#D4A853"), 48f);
        Paint namePaint = createStyledPaint(this, 52f, Color.WHITE, 8);
        drawFittedText(canvas, getStoreInfo().name, 274f, 166f, 680f, 34f, namePaint);
        Paint domainPaint = createStyledPaint(this, 28f, Color.parseColor("#E7D39A"), 8);
        drawFittedText(canvas, getStoreInfo().domain, 274f, 215f, 680f, 20f, domainPaint);
        Paint descPaint = createStyledPaint(this, 26f, Color.parseColor("#CBD5E1"), 12);
        canvas.drawText("店铺专属工具主页", 274f, 263f, descPaint);
        Paint tagPaint = new Paint(1);
        tagPaint.setColor(Color.parseColor("#245F47"));
        canvas.drawRoundRect(new RectF(274f, 292f, 446f, 344f), 26f, 26f, tagPaint);
        Paint tagTextPaint = createTextPaint(23f, Color.WHITE, true, Paint.Align.CENTER);
        drawCenteredText(canvas, "正常开放", 360f, 318f, tagTextPaint);

        Paint cardPaint = new Paint(1);
        cardPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(54f, 420f, 1026f, 1312f), 28f, 28f, cardPaint);
        Paint titlePaint = createTextPaint(38f, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        canvas.drawText("常用工具集中查看", 540f, 494f, titlePaint);
        Paint bodyPaint = createTextPaint(27f, Color.parseColor("#64748B"), false, Paint.Align.CENTER);
        // 按宽度逐字折行，最多显示三行，超出时末行以省略号结尾
        String description = (String) descriptionLazy.getValue();
        ArrayList<String> lines = new ArrayList<>();
        // Wrapping works on characters, not words: each character joins the current line until the
        // line would exceed 820 px, then starts a new line.
        String text = StringExtensions.trim(description).toString();
        String current = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String candidate = "" + current + c;
            // The length check keeps at least one character per line, so a single character wider
            // than 820 px is still placed instead of looping forever.
            if (current.length() > 0 && bodyPaint.measureText(candidate) > 820f) {
                lines.add(current);
                candidate = String.valueOf(c);
            }
            current = candidate;
        }
        if (current.length() > 0) {
            lines.add(current);
        }
        // Only the first three lines are kept; an empty or blank description gives no lines and
        // the text block is left empty.
        ArrayList visibleLines = ListUtils.toMutableList(ListUtils.take(lines, 3));
        // The ellipsis is added only when more than three lines exist; exactly three lines are
        // drawn unchanged.
        if (lines.size() > 3 && !visibleLines.isEmpty()) {
            String last = (String) visibleLines.get(CollectionUtils.getLastIndex(visibleLines));
            // Drops trailing characters until the line plus "..." fits 820 px; if nothing fits,
            // the line becomes just "...".
            while (last.length() > 0 && bodyPaint.measureText(last + "...") > 820f) {
                last = StringExtensions.dropLast(last);
            }
            visibleLines.set(CollectionUtils.getLastIndex(visibleLines), last + "...");
        }
        int lineIndex = 0;
        for (Object line : visibleLines) {
            float y = lineIndex * 40f + 532f - bodyPaint.ascent();
            canvas.drawText((String) line, 540f, y, bodyPaint);
            lineIndex++;
        }

        // Four tools as (icon character, label) pairs; trayColors and textColors are read with the
        // same index, so all three lists must stay the same length.
        List tools = CollectionUtils.listOf(new ValuePair[]{
                new ValuePair("开", "开奖数据"),
                new ValuePair("选", "数字彩选号"),
                new ValuePair("足", "足球资料"),
                new ValuePair("赛", "球赛选择")
        });
        List trayColors = CollectionUtils.listOf(new String[]{"#EEF4FB", "#EDF7F1", "#F7F2E8", "#F3EFF8"});
        List textColors = CollectionUtils.listOf(new String[]{"#2563EB", "#2D7D5A", "#9A6B2A", "#7C3AED"});
        Iterator toolIterator = tools.iterator();
        int toolIndex = 0;
        while (toolIterator.hasNext()) {
            ValuePair tool = (ValuePair) toolIterator.next();
            // Two-column grid: index 0 is column 0 row 0, index 3 is column 1 row 1.
            int col = toolIndex % 2;
            int row = toolIndex / 2;
            // Columns start at x 126 and 552 and rows at y 676 and 784; each 402 x 86 px tile
            // leaves a 24 px horizontal and 22 px vertical gap.
            float left = col * 426f + 126f;
            float top = row * 108f + 676f;
            String icon = (String) tool.first;
            String title = (String) tool.second;
            Paint trayPaint = new Paint(1);
            trayPaint.setColor(Color.parseColor((String) trayColors.get(toolIndex)));
            canvas.drawRoundRect(new RectF(left, top, left + 402f, top + 86f), 18f, 18f, trayPaint);
            Paint iconPaint = new Paint(1);
            iconPaint.setColor(Color.parseColor((String) textColors.get(toolIndex)));
            canvas.drawCircle(left + 50f, top + 43f, 28f, iconPaint);
            Paint iconTextPaint = createTextPaint(25f, Color.WHITE, true, Paint.Align.CENTER);
            drawCenteredText(canvas, icon, left + 50f, top + 43f, iconTextPaint);
            Paint toolTitlePaint = createStyledPaint(this, 28f, Color.parseColor("#1F2937"), 8);
            canvas.drawText(title, left + 96f, top + 53f, toolTitlePaint);
            toolIndex++;
        }

        // A 300 px code centered at x (1080 - 300) / 2 = 390 spans 390..690 by 902..1202.
        Bitmap qrBitmap = StoreHelper.createQrBitmap(getStoreInfo(), 300);
        if (qrBitmap != null) {
            float left = (1080f - 300f) / 2f;
            Paint qrBackground = new Paint(1);
            qrBackground.setColor(Color.WHITE);
            // The white plate adds 20 px on every side of the code: 370..710 by 882..1222.
            canvas.drawRoundRect(new RectF(left - 20f, 882f, left + 300f + 20f, 902f + 300f + 20f), 18f, 18f, qrBackground);
            canvas.drawBitmap(qrBitmap, null, new RectF(left, 902f, left + 300f, 902f + 300f), null);
            qrBitmap.recycle();
        }
        Paint footerTitlePaint = createTextPaint(28f, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        drawFittedText(canvas, ViewUtil.concatStrings("扫码进入", getStoreInfo().name), 540f, 1250f, 860f, 20f, footerTitlePaint);
        Paint urlPaint = createTextPaint(22f, Color.parseColor("#2563EB"), true, Paint.Align.CENTER);
        drawFittedText(canvas, StoreHelper.normalizeBrandUrl(getStoreInfo()), 540f, 1286f, 860f, 16f, urlPaint);
        Paint noteLeftPaint = createTextPaint(24f, Color.parseColor("#475569"), false, Paint.Align.CENTER);
        canvas.drawText("用户选择只保存在自己的设备，店主后台不可见", 540f, 1360f, noteLeftPaint);
        Paint footnotePaint = createTextPaint(22f, Color.parseColor("#94A3B8"), false, Paint.Align.CENTER);
        canvas.drawText("数据仅供参考 · 理性使用 · 不提供线上购彩", 540f, 1404f, footnotePaint);
        return bitmap;
    }

    /** 创建文字画笔。 */
    public static Paint createTextPaint(float textSize, int color, boolean bold, Paint.Align align) {
        // Every text paint is anti-aliased; size, color, alignment and weight come from the
        // arguments.
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        // Derives the weight from the default typeface, so bold is applied as Typeface.BOLD rather
        // than as fake bold on the paint.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL));
        return paint;
    }

    /** 创建左对齐文字画笔；style 未含标志位 4 时加粗。 */
    public static Paint createStyledPaint(StoreShareActivity activity, float textSize, int color, int style) {
        // Bold whenever bit 4 of style is clear: 8 gives bold, 12 gives regular.
        boolean bold = (style & 4) == 0;
        Paint.Align align = Paint.Align.LEFT;
        return createTextPaint(textSize, color, bold, align);
    }

    /** 以 centerY 为垂直中心绘制文字。 */
    public static void drawCenteredText(Canvas canvas, String text, float centerX, float centerY, Paint paint) {
        float ascent = paint.ascent();
        // ascent is negative and descent positive, so this baseline centers the glyph box: ascent
        // -20 and descent 5 put the baseline 7.5 px below centerY.
        canvas.drawText(text, centerX, centerY - (paint.descent() + ascent) / 2f, paint);
    }

    /** 文字超出最大宽度时逐步缩小字号（不低于最小字号）后绘制。 */
    public static void drawFittedText(Canvas canvas, String text, float startX, float baseline, float maxWidth, float minSize, Paint paint) {
        // Changes the caller's paint size in place, so a paint reused after this call keeps the
        // reduced size; shrinking stops at minSize even if the text still overflows.
        while (paint.getTextSize() > minSize && paint.measureText(text) > maxWidth) {
            paint.setTextSize(paint.getTextSize() - 1f);
        }
        canvas.drawText(text, startX, baseline, paint);
    }

    /** 绘制圆形头像，没有可用头像时绘制文字占位。 */
    public final void drawAvatarCircle(Canvas canvas, float centerX, float centerY, float radius, int backgroundColor, float textSize) {
        Bitmap bitmap = avatarBitmap;
        // A recycled avatar is treated as missing, since drawing a recycled bitmap throws.
        if (!(bitmap != null && !bitmap.isRecycled())) {
            bitmap = null;
        }
        if (bitmap == null) {
            Paint fillPaint = new Paint(1);
            fillPaint.setColor(backgroundColor);
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
            // Placeholder text is the first two characters of avatarText, or the first character
            // of the store name when those two are blank.
            String text = StringExtensions.isBlank(StringExtensions.take(2, getStoreInfo().avatarText))
                    ? StringExtensions.take(1, getStoreInfo().name)
                    : StringExtensions.take(2, getStoreInfo().avatarText);
            drawCenteredText(canvas, text, centerX, centerY, createTextPaint(textSize, Color.WHITE, true, Paint.Align.CENTER));
            return;
        }
        // Center-crop scale: the larger ratio makes the shorter side fill the diameter; a 200 x
        // 100 bitmap with radius 40 gets scale max(0.4, 0.8) = 0.8 and is drawn 160 x 80.
        float scale = Math.max((radius * 2f) / bitmap.getWidth(), (radius * 2f) / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        // Shifts the scaled bitmap so its center lands on the circle center; the circle then clips
        // the overflowing sides.
        matrix.postTranslate(centerX - drawnWidth / 2f, centerY - drawnHeight / 2f);
        // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG for smooth edges and smooth
        // scaling.
        Paint bitmapPaint = new Paint(3);
        // CLAMP only affects pixels outside the bitmap, which the center-crop scale keeps outside
        // the circle.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        bitmapPaint.setShader(bitmapShader);
        canvas.drawCircle(centerX, centerY, radius, bitmapPaint);
    }

    /** 是否为店铺二维码模式。 */
    public final boolean isQrMode() {
        // Unboxes the lazy Boolean; a null value would throw NullPointerException here.
        return (Boolean) qrModeLazy.getValue();
    }

    /** 店铺信息。 */
    public final StoreBrandContext getStoreInfo() {
        return (StoreBrandContext) storeInfoLazy.getValue();
    }

    /** 按当前模式重建页面内容。 */
    public final void rebuildPreview() {
        // Dropped first because the old preview view is removed from the layout just below and may
        // be recycled further down.
        previewView = null;
        ((LinearLayout) contentLazy.getValue()).removeAllViews();
        ((LinearLayout) contentLazy.getValue()).addView(ToolbarStyler.INSTANCE.buildToolbar(
                this,
                isQrMode() ? "店铺二维码" : (Boolean) materialModeLazy.getValue() ? "店铺分享素材" : (Boolean) promotionModeLazy.getValue() ? "店铺宣传素材" : "店铺分享图",
                (kotlin.jvm.functions.Function0) new StoreShareTask(this, 4),
                kotlin.collections.CollectionsKt.emptyList(),
                (View) headerLazy.getValue()
        ));
        // Checked first, so QR mode wins over both promotion flags, matching the toolbar title
        // order above.
        if (isQrMode()) {
            // A separate 720 px code is shown on screen, while shareBitmap holds the full card
            // drawn by renderQrImage for saving.
            qrBitmap = StoreHelper.createQrBitmap(getStoreInfo(), 720);
            shareBitmap = renderQrImage();
            LinearLayout layout = (LinearLayout) contentLazy.getValue();
            ScrollView scroll = new ScrollView(this);
            scroll.setClipToPadding(false);
            scroll.setPadding(dpToPx(18), dpToPx(20), dpToPx(18), 0);
            // MATCH_PARENT width, 0 height and weight 1 make the scroll view fill the space left
            // below the toolbar.
            scroll.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1f));
            LinearLayout content = new LinearLayout(this);
            // Orientation 1 is VERTICAL; gravity 1 below is CENTER_HORIZONTAL and 17 is CENTER.
            content.setOrientation(1);
            content.setPadding(0, 0, 0, dpToPx(24));
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(1);
            card.setGravity(1);
            card.setBackground(createRoundedDrawable(12, "#FFFFFF", null));
            card.setPadding(dpToPx(20), dpToPx(24), dpToPx(20), dpToPx(22));
            card.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            TextView title = new TextView(this);
            title.setText(getStoreInfo().name);
            title.setTextColor(Color.parseColor("#111827"));
            title.setTextSize(22f);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(17);
            ViewGroup viewGroup = card;
            viewGroup.addView(title);
            TextView hint = new TextView(this);
            hint.setText("扫码进入本店");
            hint.setTextColor(Color.parseColor("#64748B"));
            hint.setTextSize(12f);
            hint.setGravity(17);
            hint.setPadding(0, dpToPx(5), 0, dpToPx(18));
            viewGroup.addView(hint);
            ImageView qr = new ImageView(this);
            qr.setImageBitmap(qrBitmap);
            qr.setScaleType(ImageView.ScaleType.FIT_CENTER);
            qr.setContentDescription(getStoreInfo().name + "店铺二维码");
            qr.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(252), dpToPx(252)));
            viewGroup.addView(qr);
            TextView code = new TextView(this);
            code.setText("店铺码  " + getStoreInfo().slug);
            code.setTextColor(Color.parseColor("#334155"));
            code.setTextSize(14f);
            code.setTypeface(Typeface.DEFAULT_BOLD);
            code.setGravity(17);
            code.setBackground(createRoundedDrawable(18, "#F1F5F9", null));
            code.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
            LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(-2, -2);
            codeParams.topMargin = dpToPx(16);
            code.setLayoutParams(codeParams);
            viewGroup.addView(code);
            TextView note = new TextView(this);
            note.setText("App内扫码进入本店，其他扫码打开下载页");
            note.setTextColor(Color.parseColor("#94A3B8"));
            note.setTextSize(12f);
            note.setGravity(17);
            note.setPadding(0, dpToPx(14), 0, 0);
            viewGroup.addView(note);
            content.addView(card);
            // In QR mode the page shows no preview of shareBitmap; the on-screen card is built
            // from views while the save button writes the rendered card.
            content.addView(createPrimaryButton("保存二维码", new StoreShareTask(this, 3)));
            content.addView(createButtonRow());
            scroll.addView(content);
            layout.addView(scroll);
            return;
        }
        LinearLayout layout2 = (LinearLayout) contentLazy.getValue();
        ScrollView scroll2 = new ScrollView(this);
        scroll2.setClipToPadding(false);
        scroll2.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), 0);
        scroll2.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout content2 = new LinearLayout(this);
        content2.setOrientation(1);
        content2.setPadding(0, 0, 0, dpToPx(26));
        // The selector is added only in material mode; promotion mode shows the selected
        // template's poster without a way to change it here.
        if ((Boolean) materialModeLazy.getValue()) {
            LinearLayout selector = new LinearLayout(this);
            selector.setOrientation(1);
            selector.setBackground(createRoundedDrawable(10, "#FFFFFF", "#E2E8F0"));
            selector.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
            LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(-1, -2);
            selectorParams.bottomMargin = dpToPx(12);
            selector.setLayoutParams(selectorParams);
            TextView selectorTitle = new TextView(this);
            selectorTitle.setText("选择宣传功能");
            ViewUtil.styleTextView("#111827", selectorTitle, 15f);
            selectorTitle.setTypeface(Typeface.DEFAULT_BOLD);
            ViewGroup viewGroup2 = selector;
            viewGroup2.addView(selectorTitle);
            TextView selectorHint = new TextView(this);
            selectorHint.setText("每类图片都有对应标题、功能要点和视觉配色");
            selectorHint.setTextColor(Color.parseColor("#64748B"));
            selectorHint.setTextSize(12f);
            selectorHint.setPadding(0, dpToPx(4), 0, dpToPx(10));
            viewGroup2.addView(selectorHint);
            int rowIndex = 0;
            // Templates are laid out two per row in catalog order.
            for (Object rowObj : ListUtils.chunked(LotteryGameCatalog.games, 2)) {
                int currentRow = rowIndex + 1;
                // Guards against the int counter wrapping negative, which can only happen after
                // more than Integer.MAX_VALUE rows.
                if (rowIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                List row = (List) rowObj;
                LinearLayout rowLayout = new LinearLayout(this);
                rowLayout.setOrientation(0);
                // Rows are 42 dp high; every row after the first gets a 7 dp top gap.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, dpToPx(42));
                if (rowIndex > 0) {
                    rowParams.topMargin = dpToPx(7);
                }
                rowLayout.setLayoutParams(rowParams);
                int column = 0;
                for (Object templateObj : row) {
                    int nextColumn = column + 1;
                    if (column < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    PromotionTopic template = (PromotionTopic) templateObj;
                    // The selected template gets a filled header-color background with white text;
                    // the others are white with header-color text; all share the accent outline.
                    boolean selected = Objects.equals(selectedType, template.id);
                    TextView template2 = new TextView(this);
                    template2.setText(template.title);
                    template2.setGravity(17);
                    template2.setTextColor(selected ? Color.WHITE : Color.parseColor(template.palette.header));
                    template2.setTextSize(12f);
                    template2.setTypeface(Typeface.DEFAULT_BOLD);
                    template2.setBackground(createRoundedDrawable(8, selected ? template.palette.header : "#FFFFFF", template.palette.accent));
                    // Zero width with weight 1 splits the row evenly between the two cells.
                    LinearLayout.LayoutParams templateParams = new LinearLayout.LayoutParams(0, -1, 1f);
                    if (column > 0) {
                        templateParams.setMarginStart(dpToPx(7));
                    }
                    template2.setLayoutParams(templateParams);
                    template2.setOnClickListener(new ActionClickListener2(this, 14, template));
                    rowLayout.addView(template2);
                    column = nextColumn;
                }
                // A lone last item gets an equal-weight spacer so it keeps half the row width
                // instead of stretching across it.
                if (row.size() == 1) {
                    View spacer = new View(this);
                    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1f);
                    spacerParams.setMarginStart(dpToPx(7));
                    spacer.setLayoutParams(spacerParams);
                    rowLayout.addView(spacer);
                }
                viewGroup2.addView(rowLayout);
                rowIndex = currentRow;
            }
            content2.addView(selector);
        }
        // True in both promotion and material mode, so both render the template poster.
        if (isPromotionMode()) {
            Bitmap bitmap2 = shareBitmap;
            Bitmap oldBitmap;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                oldBitmap = bitmap2;
            } else {
                oldBitmap = null;
            }
            // The previous image is recycled before replacing it; its preview view was already
            // detached by removeAllViews above.
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            // Rendered with the current selectedType and avatarBitmap, so changing either takes
            // effect only on the next rebuild.
            Bitmap bitmap3 = renderPromotionImage();
            shareBitmap = bitmap3;
            ImageView promotion = new ImageView(this);
            previewView = promotion;
            promotion.setImageBitmap(bitmap3);
            promotion.setAdjustViewBounds(true);
            promotion.setScaleType(ImageView.ScaleType.FIT_CENTER);
            promotion.setContentDescription(getStoreInfo().name + "店铺宣传图预览");
            promotion.setBackground(createRoundedDrawable(8, "#FFFFFF", "#DDE3E9"));
            promotion.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            content2.addView(promotion);
        } else {
            Bitmap bitmap4 = shareBitmap;
            Bitmap oldBitmap;
            if (bitmap4 != null && !bitmap4.isRecycled()) {
                oldBitmap = bitmap4;
            } else {
                oldBitmap = null;
            }
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            // Default mode: neither QR nor a promotion flag is set, so the home poster is rendered
            // and previewed.
            Bitmap bitmap5 = renderHomePosterImage();
            shareBitmap = bitmap5;
            ImageView image = new ImageView(this);
            previewView = image;
            image.setImageBitmap(bitmap5);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setContentDescription(getStoreInfo().name + "店铺主页分享图预览");
            image.setBackground(createRoundedDrawable(8, "#FFFFFF", "#DDE3E9"));
            image.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            content2.addView(image);
        }
        TextView note2 = new TextView(this);
        // The note text depends only on whether the template poster or the home poster is shown.
        note2.setText(isPromotionMode() ? "宣传图只使用店铺公开信息和进店二维码，不包含预测承诺或用户隐私。" : "分享图只包含店铺公开信息，不包含用户选号或球赛选择内容。");
        note2.setTextColor(Color.parseColor("#64748B"));
        note2.setTextSize(12f);
        note2.setLineSpacing(dpToPx(2), 1.0f);
        note2.setPadding(dpToPx(4), dpToPx(12), dpToPx(4), 0);
        content2.addView(note2);
        // In promotion modes the button is labelled with the selected template's title.
        content2.addView(createPrimaryButton(isPromotionMode() ? "保存".concat(findSelectedTemplate().title) : "保存标准分享图", new StoreShareTask(this, 12)));
        content2.addView(createButtonRow());
        scroll2.addView(content2);
        layout2.addView(scroll2);
    }

    /** 创建主色按钮。 */
    public final TextView createPrimaryButton(String text, ResultSupplier action) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(17);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15f);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setBackground(createRoundedDrawable(8, "#2563EB", null));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dpToPx(48));
        params.topMargin = dpToPx(16);
        button.setLayoutParams(params);
        // The action is wrapped in ProxyClickListener, the same wrapper the secondary buttons use
        // with a different first argument.
        button.setOnClickListener(new ProxyClickListener(9, action));
        return button;
    }

    /** 宣传素材或分享素材模式都使用模板宣传图。 */
    public final boolean isPromotionMode() {
        // Either flag counts; QR mode is not checked here, so callers test isQrMode first.
        return (Boolean) promotionModeLazy.getValue() || (Boolean) materialModeLazy.getValue();
    }

    /** 圆角背景，可带 1dp 描边。 */
    public final GradientDrawable createRoundedDrawable(int cornersDp, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        // dpToPx converts the dp argument, so corners scale with screen density.
        drawable.setCornerRadius(dpToPx(cornersDp));
        // A null stroke color gives an unbordered fill; color strings that Color.parseColor cannot
        // read throw IllegalArgumentException.
        if (strokeColor != null) {
            drawable.setStroke(dpToPx(1), Color.parseColor(strokeColor));
        }
        return drawable;
    }

    /** 保存当前生成的图片。 */
    public final void saveShareImage() {
        // Blocks saving while the avatar request is still marked as loading, so the saved image
        // does not capture the placeholder.
        if (avatarLoading) {
            ToastUtil.showToast("店铺头像正在加载，请稍后再保存");
            return;
        }
        Bitmap bitmap = shareBitmap;
        // A null or recycled bitmap cannot be written; the toast names the image type of the
        // current mode.
        if (bitmap == null || bitmap.isRecycled()) {
            ToastUtil.showToast(isQrMode() ? "二维码生成失败，请重新进入页面" : isPromotionMode() ? "宣传图生成失败，请重新进入页面" : "分享图生成失败，请重新进入页面");
            return;
        }
        // Keeps only ASCII letters, digits, underscore and hyphen, so "ab c!" becomes "abc".
        String slug = Pattern.compile("[^a-zA-Z0-9_-]").matcher(getStoreInfo().slug).replaceAll("");
        // A slug with nothing left after filtering falls back to "store".
        String safeSlug = StringExtensions.isBlank(slug) ? "store" : slug;
        // The kind embeds the template id in promotion modes, so the name reads "promotion_" plus
        // the id.
        String kind = isQrMode() ? "qr" : isPromotionMode() ? "promotion_".concat(findSelectedTemplate().id) : "share";
        // A second-resolution timestamp keeps saves from different seconds from overwriting each
        // other.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // Builds czt_store_<kind>_<slug>_<timestamp>.png; the message returned by
        // saveBitmapToGallery is shown as a toast whether the save worked or not.
        String message = AppUtils.saveBitmapToGallery(this, bitmap,
                TextAppender.append(new StringBuilder("czt_store_").append(kind).append("_").append(safeSlug).append("_"), stamp, ".png"),
                "CZT/StoreShare");
        ToastUtil.showToast(message);
    }

    /** 复制与系统分享按钮行。 */
    public final LinearLayout createButtonRow() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(0);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, dpToPx(46));
        rowParams.topMargin = dpToPx(10);
        row.setLayoutParams(rowParams);
        // The first button has no start margin and a 5 dp end margin, the second a 5 dp start
        // margin, leaving a 10 dp gap between them.
        row.addView(createSecondaryButton(isQrMode() ? "复制链接" : "复制网址", new StoreShareTask(this, 1), 0));
        row.addView(createSecondaryButton("系统分享", new StoreShareTask(this, 2), 5));
        return row;
    }

    /** 次要按钮。 */
    public final TextView createSecondaryButton(String text, ResultSupplier action, int marginDp) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(17);
        ViewUtil.styleTextView("#1A2634", button, 14f);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setBackground(createRoundedDrawable(8, "#FFFFFF", "#CBD5E1"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1f);
        // Zero width with weight 1 makes both buttons in the row equally wide.
        params.setMarginStart(dpToPx(marginDp));
        if (marginDp == 0) {
            params.setMarginEnd(dpToPx(5));
        }
        button.setLayoutParams(params);
        button.setOnClickListener(new ProxyClickListener(8, action));
        return button;
    }

    /** 当前选中的模板，找不到时回退第一项。 */
    public final PromotionTopic findSelectedTemplate() {
        PromotionTopic topic = null;
        // Linear search by id over the catalog; the first match wins if ids repeat.
        for (Object item : LotteryGameCatalog.games) {
            if (Objects.equals(((PromotionTopic) item).id, selectedType)) {
                topic = (PromotionTopic) item;
                break;
            }
        }
        // Falls back to the first catalog entry when no id matches selectedType.
        return topic == null ? (PromotionTopic) ListUtils.first(LotteryGameCatalog.games) : topic;
    }

    /** dp 转 px。 */
    public final int dpToPx(int value) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 18 dp at density 2.75 is 49.5
        // + 0.5 = 50 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 释放预览、头像加载目标和生成的位图。 */
    @Override
    public final void onDestroy() {
        // The image is detached from the view before shareBitmap is recycled below, so the view
        // never draws a recycled bitmap.
        ImageView imageView = previewView;
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        previewView = null;
        ShareImageTarget target = avatarTarget;
        // Clearing the stored target cancels a pending avatar request so it cannot deliver a
        // bitmap after the page is gone.
        if (target != null) {
            ((RequestManager) imageLoaderLazy.getValue()).clear(target);
        }
        avatarTarget = null;
        avatarBitmap = null;
        Bitmap bitmap = shareBitmap;
        Bitmap oldBitmap;
        // Only a bitmap that is not already recycled is recycled, since recycling twice is
        // pointless.
        if (bitmap != null && !bitmap.isRecycled()) {
            oldBitmap = bitmap;
        } else {
            oldBitmap = null;
        }
        if (oldBitmap != null) {
            oldBitmap.recycle();
        }
        Bitmap bitmap2 = qrBitmap;
        Bitmap bitmap3 = bitmap2 != null && !bitmap2.isRecycled() ? bitmap2 : null;
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        // Fields are cleared after recycling so no later call reaches the freed bitmaps.
        shareBitmap = null;
        qrBitmap = null;
        // The superclass runs last, after this page's bitmaps and requests are released.
        super.onDestroy();
    }

    /**
     * Resumes a save that was waiting for storage permission, but only for this request code and
     * only if a save is actually pending.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_PERMISSION_REQUEST_CODE && pendingSavePermission) {
            // Cleared before the results are checked, so a denied or interrupted request never
            // saves later.
            pendingSavePermission = false;
            // An empty result array means the request was interrupted; nothing is saved.
            if (grantResults.length == 0) {
                return;
            }
            // Every requested permission must be granted; a single denial cancels the save.
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            saveShareImage();
        }
    }

    /**
     * Returns the root layout that rebuildPreview fills and clears.
     */
    @Override
    public final View createContentView() {
        return (LinearLayout) contentLazy.getValue();
    }

    /**
     * Hands the header view to the base class as the status bar view.
     */
    @Override
    public final View getStatusBarView() {
        return (View) headerLazy.getValue();
    }

    /** Read by the shared click listeners (ProxyClickListener) as a class-init touch. */
    public static final int DEFAULT_STATE = 0;
}
