/*
 * Draws a lottery trend chart of up to 100 draw rows. setData fills a fixed 100-slot array and
 * requests a redraw. onMeasure derives every column width, row height, text size and text baseline
 * from the measured width alone. onDraw then paints in layers: background bands, grid lines, thick
 * band separators, per-row text, and finally the two-level title. The layout fields are shared
 * between the two methods, so onDraw relies on onMeasure having run first; before that every width
 * is zero and everything collapses onto the left edge.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import app.account.ViewUtil;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * FJ36X7TrendView — 福建36选7走势图控件。
 */
public class FJ36X7TrendView extends BaseCalendarView {
    /**
     * Horizontal layout in pixels, all set by onMeasure as multiples of columnWidth. The bands run
     * left to right: originX (1.5), firstColumnWidth (7), gapWidth (1.5), mainColumnWidth (36),
     * acWidth (1.5), spanWidth (1.5), oddEvenWidth (2), bigSmallWidth (2) and sumWidth (1.5).
     * These total exactly 54.5 columns, which is the full view width.
     */
    public float originX;
    public float acWidth;
    public float spanWidth;
    public float mainColumnWidth;
    public float firstColumnWidth;
    public float bigSmallWidth;
    public float oddEvenWidth;
    public float gapWidth;
    /**
     * Fixed 100 slots, one per chart row in order; a null slot leaves its row blank, but the row's
     * grid lines are still drawn.
     */
    public final FuJian36Xuan7Entity[] entities = new FuJian36Xuan7Entity[100];
    public float unitWidth;
    /**
     * 单位列宽（总宽度 / 54.5）
     */
    public float columnWidth;
    /**
     * Vertical metrics set by onMeasure; the title area is two rows tall, and the offsets are text
     * baselines measured from the top of a row or of the title.
     */
    private float cellHeight;
    private float titleHeight;
    private float textOffsetY;
    private float halfTitleTextOffsetY;
    private float fullTitleTextOffsetY;
    private float periodTextOffsetY;
    public float halfGapWidth;
    public float sumWidth;

    // 背景色常量
    /** 蓝色背景 */
    public static final int BLUE_BACKGROUND_COLOR = Color.parseColor("#E8F0FE");
    /** 红色背景 */
    public static final int RED_BACKGROUND_COLOR = Color.parseColor("#FFEBEE");
    /** 网格线颜色 */
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();

    /**
     * Only colors, alignment, typeface and stroke are configured here; text sizes depend on the
     * measured cell height and are applied later in onMeasure.
     */
    public FJ36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ── 普通文字画笔：黑色，居中抗锯齿 ────────────────────────────────
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        // ── 高亮文字画笔：红色，居中抗锯齿 ────────────────────────────────
        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        // ── 字体加粗 ────────────────────────────────────────────────────────
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // ── highlightTextPaint ─────────────────────────
        ViewHelper.applyTypefacePaint(highlightTextPaint, Typeface.defaultFromStyle(Typeface.BOLD), periodPaint, Paint.Align.CENTER, true);

        // ── periodPaint ────────────────────
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);

        // This comes after the applyTwoPaints call, so red is the last color this constructor
        // assigns to the highlighted period paint.
        highlightPeriodPaint.setColor(Color.RED);

        // ── borderPaint：网格线，细线 ──────────────────────────────────────
        borderPaint.setColor(GRID_COLOR);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        // ── 红色背景画笔 ─────────────────────
        redBgPaint.setColor(RED_BACKGROUND_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);

        // ── blueBgPaint ────────────────────
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BACKGROUND_COLOR, Paint.Style.FILL, separatorPaint, GRID_COLOR);

        // ── separatorPaint / linePaint ─────────────────────────────────────
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float dataStartX = originX;
        float dataHeight = 100 * cellHeight;

        // The background fill covers the whole view; the bands below are then painted over it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        canvas.drawRect(dataStartX, 0, dataStartX + firstColumnWidth, getHeight(), blueBgPaint);
        // The main number area is split at its midpoint, with the left 18 columns red and the
        // right 18 blue; both start halfway down the title, below the upper title strip.
        canvas.drawRect(dataStartX + firstColumnWidth + gapWidth, titleHeight / 2f, dataStartX + firstColumnWidth + gapWidth + mainColumnWidth / 2, getHeight(), redBgPaint);
        canvas.drawRect(dataStartX + firstColumnWidth + gapWidth + mainColumnWidth / 2, titleHeight / 2f, dataStartX + firstColumnWidth + gapWidth + mainColumnWidth, getHeight(), blueBgPaint);
        // These blue bands mark the band right after acWidth and the band right after
        // oddEvenWidth, so the statistic bands alternate in shade.
        canvas.drawRect(dataStartX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth, 0,
                ViewUtil.sumFive(dataStartX, firstColumnWidth, gapWidth, mainColumnWidth, acWidth) + spanWidth, getHeight(), blueBgPaint);
        canvas.drawRect(dataStartX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth, 0,
                dataStartX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, getHeight(), blueBgPaint);
        // 54.5 column widths equals the measured view width, so horizontal lines span the full
        // chart.
        float showColumnWidth = columnWidth * 54.5F;
        float showDataHeight = 100 * cellHeight;

        // ── 顶部和左侧边框 ────────────────────────────────────────────
        canvas.drawLine(0, 0, showColumnWidth, 0, borderPaint);

        canvas.drawLine(dataStartX + firstColumnWidth + gapWidth, titleHeight / 2f, dataStartX + firstColumnWidth + gapWidth + mainColumnWidth, titleHeight / 2f, borderPaint);

        canvas.drawLine(0, 0, 0, showDataHeight + titleHeight, borderPaint);

        // There are eight vertical lines around the seven result columns. Inner lines start below
        // the title so the result heading spans all seven columns; the last one (i == 7) runs from
        // the very top because it is the band's right edge.
        for (int i = 0; i <= 7; i++) {
            float x = i * columnWidth + originX;
            if (i == 7) {
                canvas.drawLine(columnWidth * 7 + originX, 0, columnWidth * 7 + originX, showDataHeight + titleHeight, borderPaint);
                continue;
            }
            canvas.drawLine(x, titleHeight, x, showDataHeight + titleHeight, borderPaint);
        }
        canvas.drawLine(dataStartX + firstColumnWidth + gapWidth, 0, dataStartX + firstColumnWidth + gapWidth, showDataHeight + titleHeight, borderPaint);
        // There are 37 lines bounding the 36 number columns. They start at half the title height,
        // leaving the upper strip open for one heading across the whole band.
        for (int i = 0; i <= 36; i++) {
            float x = i * columnWidth + originX + firstColumnWidth;
            canvas.drawLine(x + gapWidth, titleHeight / 2, x + gapWidth, showDataHeight + titleHeight, borderPaint);
        }

        // There are 101 horizontal lines, the top and bottom of each of the 100 rows, whether or
        // not the rows have data.
        for (int i = 0; i <= 100; i++) {
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, showColumnWidth, y, borderPaint);
        }

        // ── 列分隔线 ────────────────────────────────────────────────────────
        canvas.drawLine(originX, 0, originX, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth, 0, originX + firstColumnWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth, 0, originX + firstColumnWidth + gapWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, dataHeight + titleHeight, separatorPaint);
        canvas.drawLine(originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth + sumWidth, 0, originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth + sumWidth, dataHeight + titleHeight, separatorPaint);

        if (entities == null) {
            return;
        }

        // ── 各列文字的水平中心位置 ──────────────────────────────────────────
        float lineX = originX * 0.5f;
        float resultX = unitWidth * 7f / 2f + originX;
        float columnXLine = halfGapWidth * 1 / 2f + originX;
        columnXLine += firstColumnWidth;
        float xLine = columnWidth * 36f / 2f + originX + firstColumnWidth + gapWidth;
        float xLine1 = columnWidth * 1.5f / 2f + originX + firstColumnWidth + gapWidth + mainColumnWidth;
        float xLine2 = xLine1 + acWidth;
        float xLine3 = columnWidth * 2f / 2f + originX + firstColumnWidth + gapWidth + mainColumnWidth + acWidth + spanWidth;
        float xLine4 = xLine3 + oddEvenWidth;
        // This expands to xLine2 + spanWidth + oddEvenWidth + bigSmallWidth, which is the centre
        // of the last, sumWidth, band.
        float xLine5 = bigSmallWidth + (spanWidth + xLine2 + oddEvenWidth);

        for (int i = 0; i < 100; i++) {
            if (i >= entities.length) {
                continue;
            }
            FuJian36Xuan7Entity entity = entities[i];
            if (entity == null) {
                continue;
            }
            // Only the last three digits of the draw number are shown, zero-padded. For example,
            // 2024007 becomes "007".
            String text1 = String.format("%03d", entity.getNo() % 1000);
            float textX1 = columnWidth * 0.75f;
            float textY1 = cellHeight * i + periodTextOffsetY;
            textY1 += titleHeight;
            // Every tenth draw and each draw ending in 001 are drawn in red. For example, 2024010
            // and 2024001 are red and 2024137 is black.
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                canvas.drawText(text1, textX1, textY1, highlightPeriodPaint);
            } else {
                // 其他期数画黑色
                canvas.drawText(text1, textX1, textY1, periodPaint);
            }
            // A draw ending in 001 starts a new sequence, so a thick line is drawn across the full
            // width at the top of its row.
            if (entity.getNo() % 1000 == 1) {
                float topX = cellHeight * i;
                float bottomX = columnWidth * 54.5f;
                canvas.drawLine(0, topX + titleHeight, bottomX, topX + titleHeight, separatorPaint);
            }
            float textY = i * cellHeight + textOffsetY;
            textY += titleHeight;
            // Negative ball values are skipped and leave their result cell empty.
            if (entity.getB1() >= 0)
                canvas.drawText(String.valueOf(entity.getB1()), columnWidth * 0.5f + originX, textY, textPaint);
            if (entity.getB2() >= 0)
                canvas.drawText(String.valueOf(entity.getB2()), columnWidth * 1.5f + originX, textY, textPaint);
            if (entity.getB3() >= 0)
                canvas.drawText(String.valueOf(entity.getB3()), columnWidth * 2.5f + originX, textY, textPaint);
            if (entity.getB4() >= 0)
                canvas.drawText(String.valueOf(entity.getB4()), columnWidth * 3.5f + originX, textY, textPaint);
            if (entity.getB5() >= 0)
                canvas.drawText(String.valueOf(entity.getB5()), columnWidth * 4.5f + originX, textY, textPaint);
            if (entity.getB6() >= 0)
                canvas.drawText(String.valueOf(entity.getB6()), columnWidth * 5.5f + originX, textY, textPaint);
            if (entity.getB7() >= 0)
                canvas.drawText(String.valueOf(entity.getB7()), columnWidth * 6.5f + originX, textY, textPaint);

            // Each number 1 to 36 that matches any of the seven balls is written in its own
            // column. It is red when the entity's light list contains it, and black when it does
            // not or the list is null.
            for (int j = 1; j <= 36; j++) {
                float textX = (j - 0.5f) * columnWidth + originX + firstColumnWidth + gapWidth;
                if (entity.getB1() == j || entity.getB2() == j || entity.getB3() == j || entity.getB4() == j || entity.getB5() == j || entity.getB6() == j || entity.getB7() == j) {
                    if (entity.getLightList() != null) {
                        if (entity.getLightList().contains(j)) {
                            canvas.drawText(String.valueOf(j), textX, textY, highlightTextPaint);
                        } else {
                            canvas.drawText(String.valueOf(j), textX, textY, textPaint);
                        }
                    } else {
                        canvas.drawText(String.valueOf(j), textX, textY, textPaint);
                    }
                }

            }

            // The statistic values are written only when at least one of the first five balls is
            // positive; B6 and B7 are not checked here.
            if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                canvas.drawText(String.valueOf(entity.getHeZhi()), columnXLine, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getKuaDu()), xLine1, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getAC()), xLine2, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), xLine3, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getJuOuBi()), xLine4, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getLianHao()), xLine5, textY, textPaint);
            }
        }
        // ── 列标题：号码 1..36 ──
        float titleY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight * 0.75f);
        for (int j = 1; j <= 36; j++) {
            float titleX = (j - 0.5f) * columnWidth + originX + firstColumnWidth + gapWidth;
            canvas.drawText(String.valueOf(j), titleX, titleY, titleTextPaint);
        }
        canvas.drawText("期数", lineX, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("连号", xLine5, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("奇偶比", xLine4, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("大小比", xLine3, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("AC值", xLine2, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("跨度", xLine1, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("号码分布", xLine, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("开奖结果", resultX, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("和值", columnXLine, fullTitleTextOffsetY, titleTextPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Everything scales from the width; the height comes from a fixed ratio of it. For
        // example, width 1090 gives columnWidth 20 and availableHeight ≈ 2043.75, so cellHeight ≈
        // 20.44 and titleHeight ≈ 40.87.
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        columnWidth = availableWidth / 54.5f;
        float availableHeight = 2.2058823f * availableWidth * 0.85f;
        cellHeight = availableHeight / 100f;
        titleHeight = cellHeight * 2f;
        originX = columnWidth * 1.5f;
        firstColumnWidth = columnWidth * 7f;
        unitWidth = firstColumnWidth / 7;
        mainColumnWidth = columnWidth * 36f;
        gapWidth = columnWidth * 1.5f;
        halfGapWidth = gapWidth / 1;
        acWidth = columnWidth * 1.5f;
        spanWidth = columnWidth * 1.5f;
        oddEvenWidth = columnWidth * 2f;
        bigSmallWidth = columnWidth * 2f;
        sumWidth = columnWidth * 1.5f;

        // The three main text paints share one size, and the period paints are 85% of it so
        // three-digit numbers fit in the 1.5-column leading band.
        float textSize = ViewUtil.clamp(cellHeight, 0.75f, 22f, 8f);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // The height is 100 rows plus the title; the row part is at least 1 pixel so a zero width
        // still yields a non-zero measured height.
        setMeasuredDimension(availableWidth, Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight);
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2.0f, cellHeight / 2f);
        textOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2.0f, cellHeight / 2f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2f);
        // The baseline is centred in the upper half of the title, used for the heading that spans
        // the number distribution band.
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2f / 2);
    }

    /**
     * Every slot is cleared first so rows from an earlier call never linger. Entries past the
     * hundredth are ignored, and postInvalidate lets this be called from a thread other than the
     * UI thread.
     */
    public void setData(ArrayList<FuJian36Xuan7Entity> newEntities) {
        Arrays.fill(entities, null);
        for (int i = 0; i < newEntities.size(); i++) {
            FuJian36Xuan7Entity entity = newEntities.get(i);
            if (i < 100) entities[i] = entity;
        }
        postInvalidate();
    }
}
