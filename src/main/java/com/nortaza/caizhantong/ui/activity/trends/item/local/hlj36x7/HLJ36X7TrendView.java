/*
 * Draws a fixed 100-row trend chart for seven-number draws over the numbers 1 to 36. The columns
 * are a period band, the seven drawn numbers, a 36-column distribution grid and six statistic
 * bands. onMeasure derives every band width, the row height, text sizes and text baselines from
 * the measured width alone, and onDraw reads those fields, so drawing needs a prior measure pass.
 * setData copies up to 100 entities into the shared entities array and requests a redraw. onDraw
 * then paints backgrounds, grid lines, band separators, per-row values and finally the header
 * labels on top.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class HLJ36X7TrendView extends BaseCalendarView {

    // 开奖结果
    public float periodWidth;
    // 和值
    public float gapWidth;
    // 号码区数字列宽度
    public float numberAreaWidth;
    // 跨度
    public float acWidth;
    // AC值
    public float spanWidth;
    // 大小比
    public float oddEvenWidth;
    // 奇偶比
    public float bigSmallWidth;
    // 连号
    public float sumWidth;

    /**
     * Width of the leading period-number band, 1.5 columns; every x position in onDraw is offset
     * from it.
     */
    public float leftPadding;
    /**
     * One grid unit, width / 54.5. The nine bands set in onMeasure add up to exactly 54.5 units
     * (1.5 + 7 + 1.5 + 36 + 1.5 + 1.5 + 2 + 2 + 1.5), so the chart fills the measured width.
     */
    public float columnWidth;
    /**
     * Height of one data row; the grid always has 100 of them below the header.
     */
    private float cellHeight;
    /**
     * Header height, two rows. In the number area its upper half holds the 号码分布 label and its
     * lower half holds the numbers 1 to 36.
     */
    private float titleHeight;

    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();

    /**
     * Baseline offset added to a row's top edge when drawing ball values and statistics; set in
     * onMeasure once text sizes are known.
     */
    private float textOffsetY;
    private final Paint periodPaint = new Paint();
    private float periodTextOffsetY;
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * Header baselines set in onMeasure: the full one centres labels in the whole header, the half
     * one centres text in the header's upper half.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    private final Paint periodBgPaint = new Paint();
    public final static int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    private final Paint redBgPaint = new Paint();
    public final static int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    private final Paint blueBgPaint = new Paint();
    public final static int BORDER_COLOR = Color.parseColor("#E0E0E0");
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();

    public HLJ36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paints are configured once here, but their text sizes are set in onMeasure because they
        // scale with the view width.
        ViewHelper.applyTextPaintColor(
                textPaint,
                Paint.Align.CENTER,
                true,
                Color.BLACK);
        ViewHelper.applyTextPaintScale(
                titleTextPaint,
                Paint.Align.CENTER,
                true,
                Color.BLACK,
                0.8f);
        // Red paint for a number in the distribution grid that appears in the entity's light list.
        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        // 设置粗体
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewHelper.applyTypefacePaint(
                highlightTextPaint,
                Typeface.defaultFromStyle(Typeface.BOLD),
                periodPaint,
                Paint.Align.CENTER,
                true);
        ViewHelper.applyTwoPaints(
                periodPaint,
                Color.BLACK,
                highlightPeriodPaint,
                Paint.Align.CENTER,
                true);
        // Set after applyTwoPaints so marked period numbers are drawn in red while normal ones use
        // periodPaint.
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(BORDER_COLOR);
        ViewHelper.applyStrokeWidths(
                borderPaint,
                Paint.Style.FILL,
                1,
                periodBgPaint,
                Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);

        ViewHelper.applyFillPaints(
                blueBgPaint,
                BLUE_BG_COLOR,
                Paint.Style.FILL,
                separatorPaint,
                BORDER_COLOR);

        ViewHelper.applyStrokeWidths(
                separatorPaint,
                Paint.Style.FILL,
                2,
                linePaint,
                Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2, true);
    }


    /**
     * Paints in layers so later strokes cover earlier ones: backgrounds, thin grid, thick band
     * separators, row contents, then header labels. All geometry comes from fields computed in
     * onMeasure.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // Shades the seven result columns over their full height, header included.
        canvas.drawRect(leftPadding + 0, 0, leftPadding + periodWidth, getHeight(), blueBgPaint);
        // The number area is shaded red for its first 18 columns and blue for the last 18,
        // starting at titleHeight / 2 so the upper header half stays unshaded.
        canvas.drawRect(leftPadding + periodWidth + gapWidth, titleHeight / 2, leftPadding + periodWidth + gapWidth + (numberAreaWidth / 2), getHeight(), redBgPaint);
        canvas.drawRect(leftPadding + periodWidth + gapWidth + (numberAreaWidth / 2), titleHeight / 2, leftPadding + periodWidth + gapWidth + numberAreaWidth, getHeight(), blueBgPaint);
        // Shades the second statistic band (spanWidth wide) and, on the next line, the fourth
        // (bigSmallWidth wide) so the statistic bands alternate with unshaded ones.
        canvas.drawRect(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth, 0, ViewUtil.sumFive(leftPadding, periodWidth, gapWidth, numberAreaWidth, acWidth) + spanWidth, getHeight(), blueBgPaint);
        canvas.drawRect(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, getHeight(), blueBgPaint);

        float totalHeight = 100 * cellHeight;

        // 54.5 columns equals the full measured width, so horizontal lines span the whole chart.
        float rightX = columnWidth * 54.5f;

        // 绘制表格边框
        canvas.drawLine(0, 0, rightX, 0, borderPaint); // 顶部
        // Splits the number-area header into its upper label half and lower 1–36 half.
        canvas.drawLine(leftPadding + periodWidth + gapWidth, titleHeight / 2, leftPadding + periodWidth + gapWidth + numberAreaWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, totalHeight + titleHeight, borderPaint); // 左侧
        // 开奖结果区垂直线
        for (int col = 0; col <= 7; col++) {
            float x = col * columnWidth + leftPadding;
            if (col == 7) {
                canvas.drawLine(col * columnWidth + leftPadding, 0, col * columnWidth + leftPadding, totalHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, totalHeight + titleHeight, borderPaint);
            }
        }
        // 号码分布区垂直线
        canvas.drawLine(leftPadding + periodWidth + gapWidth, 0, leftPadding + periodWidth + gapWidth, totalHeight + titleHeight, borderPaint);
        // 37 lines bound the 36 number cells, starting at half the header height so each header
        // number 1–36 also gets its own cell.
        for (int col = 0; col <= 36; col++) {
            float x = leftPadding + periodWidth + (col * columnWidth) + gapWidth;
            canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }

        // 绘制所有水平线
        for (int row = 0; row <= 100; row++) {
            float y = row * cellHeight + titleHeight;
            canvas.drawLine(0, y, rightX, y, borderPaint);
        }
        float totalHeight2 = 100 * cellHeight;
        // 分割线
        canvas.drawLine(leftPadding, 0, leftPadding, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth, 0, leftPadding + periodWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth, 0, leftPadding + periodWidth + gapWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth, totalHeight2 + titleHeight, separatorPaint);
        canvas.drawLine(leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth + sumWidth, 0, leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth + sumWidth, totalHeight2 + titleHeight, separatorPaint);

        if (entities == null) {
            return;
        }

        // Column centres are computed once and shared by row values and header labels, so both
        // line up. With columnWidth 20, numberDistributionCenter = 30 + 140 + 30 + 360 = 560 and
        // resultCenter = 30 + 70 = 100.
        float periodCenter = leftPadding * 0.5f;
        float lianHaoCenter = leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + bigSmallWidth + sumWidth * 1 / 2;
        float oddEvenCenter = leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + oddEvenWidth + columnWidth * 2 / 2;
        float bigSmallCenter = leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + spanWidth + columnWidth * 2 / 2;
        // acCenter is the middle of the band just left of the 2-column bands (sumWidth / 2 is 0.75
        // columns). spanCenter is the middle of the first band after the number area.
        float acCenter = leftPadding + periodWidth + gapWidth + numberAreaWidth + acWidth + sumWidth * 1 / 2;
        float spanCenter = leftPadding + periodWidth + gapWidth + numberAreaWidth + columnWidth * (3f / 2) / 2;
        float numberDistributionCenter = leftPadding + periodWidth + gapWidth + columnWidth * 36 / 2;
        float resultCenter = leftPadding + (periodCellWidth * 7) / 2;
        float sumCenter = leftPadding + (gapUnit * 1) / 2 + periodWidth;
        int rows = entities.length;
        // Always walks 100 slots. Empty or null slots are skipped, so a short list leaves its
        // trailing rows blank.
        for (int row = 0; row < 100; row++) {
            if (row >= rows) continue;
            HeiLongJiang36Xuan7Entity item = entities[row];
            if (item == null) continue;
            // Shows only the last three digits, zero-padded: 45007 becomes "007".
            String periodText = String.format("%03d", item.getNo() % 1000);
            // 0.75 columns is the centre of the 1.5-column leading band, the same x as
            // periodCenter.
            float periodX = columnWidth * 0.75f;
            float periodY = cellHeight * row + periodTextOffsetY + titleHeight;
            // Red when the number ends in 0 or its last three digits are 001; for example 45010
            // and 46001.
            if (item.getNo() % 10 == 0 || item.getNo() % 1000 == 1) {
                canvas.drawText(periodText, periodX, periodY, highlightPeriodPaint);
            } else {
                canvas.drawText(periodText, periodX, periodY, periodPaint);
            }

            // A row whose number ends in 001 also gets a full-width thick line along its top edge.
            if (item.getNo() % 1000 == 1) {
                canvas.drawLine(0, cellHeight * row + titleHeight, columnWidth * 54.5f, cellHeight * row + titleHeight, separatorPaint);
            }

            float textY = cellHeight * row + textOffsetY + titleHeight;
            // A negative ball value leaves its result cell empty. Cell k is centred at leftPadding
            // + (k − 0.5) columns.
            if (item.getB1() >= 0) {
                canvas.drawText(String.valueOf(item.getB1()), leftPadding + columnWidth * 0.5f, textY, textPaint);
            }
            if (item.getB2() >= 0) {
                canvas.drawText(String.valueOf(item.getB2()), leftPadding + columnWidth * 1.5f, textY, textPaint);
            }
            if (item.getB3() >= 0) {
                canvas.drawText(String.valueOf(item.getB3()), leftPadding + columnWidth * 2.5f, textY, textPaint);
            }
            if (item.getB4() >= 0) {
                canvas.drawText(String.valueOf(item.getB4()), leftPadding + columnWidth * 3.5f, textY, textPaint);
            }
            if (item.getB5() >= 0) {
                canvas.drawText(String.valueOf(item.getB5()), leftPadding + columnWidth * 4.5f, textY, textPaint);
            }
            if (item.getB6() >= 0) {
                canvas.drawText(String.valueOf(item.getB6()), leftPadding + columnWidth * 5.5f, textY, textPaint);
            }
            if (item.getB7() >= 0) {
                canvas.drawText(String.valueOf(item.getB7()), leftPadding + columnWidth * 6.5f, textY, textPaint);
            }

            // Number i is drawn in column i only when one of the seven balls equals it; i = 1
            // lands at 1.5 + 7 + 1.5 + 0.5 = 10.5 columns. It is drawn red when the light list
            // contains i, and plain when the list is null.
            for (int i = 1; i <= 36; i++) {
                float boxX = leftPadding + periodWidth + gapWidth + (i - 0.5f) * columnWidth;
                if (item.getB1() == i || item.getB2() == i || item.getB3() == i ||
                        item.getB4() == i || item.getB5() == i || item.getB6() == i || item.getB7() == i) {
                    if (item.getLightList() != null) {
                        if (item.getLightList().contains(i)) {
                            canvas.drawText(String.valueOf(i), boxX, textY, highlightTextPaint);
                        } else {
                            canvas.drawText(String.valueOf(i), boxX, textY, textPaint);
                        }
                    } else {
                        canvas.drawText(String.valueOf(i), boxX, textY, textPaint);
                    }
                }
            }

            // Statistics are drawn only when at least one of the first five balls is positive;
            // otherwise the row's statistic bands stay blank.
            if (item.getB1() > 0 || item.getB2() > 0 || item.getB3() > 0 || item.getB4() > 0 || item.getB5() > 0) {
                canvas.drawText(String.valueOf(item.getHeZhi()), sumCenter, textY, textPaint);
                canvas.drawText(String.valueOf(item.getKuaDu()), spanCenter, textY, textPaint);
                canvas.drawText(String.valueOf(item.getAC()), acCenter, textY, textPaint);
                canvas.drawText(String.valueOf(item.getDaXiaoBi()), bigSmallCenter, textY, textPaint);
                canvas.drawText(String.valueOf(item.getJuOuBi()), oddEvenCenter, textY, textPaint);
                canvas.drawText(String.valueOf(item.getLianHao()), lianHaoCenter, textY, textPaint);
            }
        }

        // These locals shadow the fields of the same name. The header numbers 1–36 use a baseline
        // built from three quarters of the header height, which places them in the lower header
        // half. The labels below use the this.-qualified fields from onMeasure.
        float halfTitleTextOffsetY = titleHeight * 0.75f;
        float fullTitleTextOffsetY = ViewHelper.baselineY(
                titleTextPaint,
                titleTextPaint.descent(),
                2,
                halfTitleTextOffsetY);
        for (int i = 1; i <= 36; i++) {
            float boxX = leftPadding + periodWidth + gapWidth + (i - 0.5f) * columnWidth;
            canvas.drawText(String.valueOf(i), boxX, fullTitleTextOffsetY, titleTextPaint);
        }

        // 号码分布 uses the half-title baseline so it sits above the 1–36 row. The other labels are
        // centred over the full header height.
        canvas.drawText("期数", periodCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("连号", lianHaoCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("奇偶比", oddEvenCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("大小比", bigSmallCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("AC值", acCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("跨度", spanCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("号码分布", numberDistributionCenter, this.halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("开奖结果", resultCenter, this.fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("和值", sumCenter, this.fullTitleTextOffsetY, titleTextPaint);
    }

    /**
     * Set in onMeasure to one result cell's width and the gap band's width; onDraw uses them for
     * resultCenter and sumCenter.
     */
    public float periodCellWidth;
    public float gapUnit;

    /**
     * Only the width spec is read; the height is derived from it. Width 1090 gives columnWidth 20,
     * cellHeight ≈ 20.44 and titleHeight ≈ 40.9.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.columnWidth = width / 54.5f;
        // 2.2058823 * 0.85 ≈ 1.875, so cellHeight is about 1.875% of the width.
        this.cellHeight = width * 2.2058823f * 0.85f / 100f;
        this.titleHeight = cellHeight * 2;

        this.leftPadding = columnWidth * 1.5f;
        this.periodWidth = columnWidth * 7;
        this.periodCellWidth = periodWidth / 7;
        this.numberAreaWidth = columnWidth * 36;
        this.gapWidth = columnWidth * 1.5f;
        this.gapUnit = gapWidth / 1;

        this.acWidth = columnWidth * 1.5f;
        this.spanWidth = columnWidth * 1.5f;
        this.oddEvenWidth = columnWidth * 2f;
        this.bigSmallWidth = columnWidth * 2f;
        this.sumWidth = columnWidth * 1.5f;

        // One text size derived from cellHeight by ViewUtil.clamp serves all the number paints.
        // Period numbers use 85% of it.
        float textSize = ViewUtil.clamp(cellHeight, 0.75f, 22f, 8f);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // 100 rows plus the header; width 1090 gives 2043 + 40 = 2083. Math.max keeps the row part
        // at least 1 when the width is 0.
        int height = Math.max(1, (int) (100 * cellHeight)) + (int) titleHeight;
        setMeasuredDimension((int) width, height);

        // Baselines are computed after the text sizes are set, since descent depends on the size.
        float halfCell = cellHeight / 2f;
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2, halfCell);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2, cellHeight / 2f);
        float halfTitleHeight = titleHeight / 2;
        this.fullTitleTextOffsetY = ViewHelper.baselineY(
                titleTextPaint,
                titleTextPaint.descent(),
                2,
                halfTitleHeight);
        // A quarter of the header height is the vertical centre of its upper half.
        float topTitleHeight = (titleHeight / 2) / 2;
        this.halfTitleTextOffsetY = ViewHelper.baselineY(
                titleTextPaint,
                titleTextPaint.descent(),
                2,
                topTitleHeight);
    }

    /**
     * Fixed 100 slots shared by setData and onDraw. The reference is final; only the contents are
     * replaced.
     */
    public final HeiLongJiang36Xuan7Entity[] entities = new HeiLongJiang36Xuan7Entity[100];

    /**
     * Clears every slot first so a shorter list leaves no stale rows. Items past index 99 are
     * ignored, and data must be non-null. postInvalidate may be called off the UI thread.
     */
    public void setData(ArrayList<HeiLongJiang36Xuan7Entity> data) {
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            HeiLongJiang36Xuan7Entity item = data.get(i);
            if (i < 100) {
                entities[i] = item;
            }
        }
        postInvalidate();
    }

}
