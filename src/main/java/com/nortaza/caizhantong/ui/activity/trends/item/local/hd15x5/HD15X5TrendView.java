/*
 * Draws a fixed 100-row trend chart, one row per HuaDong15Xuan5Entity, with five ball values laid
 * over a grid for the numbers 1 to 15. onMeasure divides the width into 31.5 units, sizes every
 * column and row from that unit, and sets the text sizes and baselines. It also reports a height
 * of 100 rows plus a header that is two rows tall. onDraw reads only those fields to paint
 * background bands, thin grid lines, thick separators, header labels and, for each row, the
 * period, balls, distribution cells and statistics. setData replaces the slot contents and
 * schedules a redraw without remeasuring, because the geometry does not depend on the data.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HD15X5TrendView extends BaseCalendarView {
    /**
     * Gray is used for the grid lines and the separators, light blue for the column bands and
     * light red for the band behind the distribution grid.
     */
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_LIGHT_RED = Color.parseColor("#FFEBEE");
    public float acColumnWidth;
    public float bigSmallColumnWidth;
    private final Paint blueBgPaint;
    private float cellHeight;
    public float consecutiveColumnWidth;
    /**
     * One slot per chart row; a null slot leaves its row empty apart from the grid.
     */
    public final HuaDong15Xuan5Entity[] entries;
    private float fullTitleTextOffsetY;
    public float gridStep;
    private float halfTitleTextOffsetY;
    public float lastColumnWidth;
    public float leftColumn1Width;
    public float leftColumn2Width;
    private final Paint linePaint;
    private final Paint periodBgPaint;
    private final Paint periodPaint;
    public float periodPadding;
    private float periodTextOffsetY;
    private final Paint separatorPaint;
    public float spanColumnWidth;
    public float sumColumnWidth;
    private float textOffsetY;
    private float titleHeight;
    private final Paint titleTextPaint;
    public float unitWidth;
    public float oddEvenColumnWidth;
    private final Paint textPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();

    public HD15X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.titleTextPaint = new Paint();
        this.periodPaint = new Paint();
        this.periodBgPaint = new Paint();
        this.blueBgPaint = new Paint();
        this.separatorPaint = new Paint();
        this.linePaint = new Paint();
        // All 100 slots start null, so only the grid and headers are drawn until setData is
        // called.
        this.entries = new HuaDong15Xuan5Entity[100];
        ViewHelper.applyTextPaintColor(this.textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(this.highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(this.titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(this.highlightTextPaint, ViewHelper.applyTypefaces(1, this.titleTextPaint, 1, this.textPaint, 1), this.periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(this.periodPaint, Color.BLACK, this.highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints, so this paint ends up red whatever that helper gave it; it is
        // used for highlighted period labels.
        this.highlightPeriodPaint.setColor(Color.RED);
        this.borderPaint.setColor(COLOR_GRAY);
        ViewHelper.applyStrokeWidths(this.borderPaint, Paint.Style.FILL, 1.0f, this.periodBgPaint, -1);
        this.periodBgPaint.setStyle(Paint.Style.FILL);
        this.redBgPaint.setColor(COLOR_LIGHT_RED);
        this.redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(this.blueBgPaint, COLOR_LIGHT_BLUE, Paint.Style.FILL, this.separatorPaint, COLOR_GRAY);
        ViewHelper.applyStrokeWidths(this.separatorPaint, Paint.Style.FILL, 2.0f, this.linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Backgrounds are painted first so that the grid lines, separators and text drawn later
        // sit on top of them.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.periodBgPaint);
        float left = this.periodPadding;
        // Blue band over the five-unit ball column, running the full height including the header.
        canvas.drawRect(0.0f + left, 0.0f, left + this.leftColumn2Width, getHeight(), this.blueBgPaint);
        float left2 = this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
        // The red band over the 15-unit distribution grid starts at half the header height, so the
        // 号码分布 label above it stays uncoloured while the numbers 1 to 15 below it are tinted.
        canvas.drawRect(left2, this.titleHeight / 2.0f, left2 + this.spanColumnWidth, getHeight(), this.redBgPaint);
        float left4 = this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth;
        float left5 = ViewUtil.sumFive(this.periodPadding, this.leftColumn2Width, this.sumColumnWidth, this.spanColumnWidth, this.acColumnWidth) + this.bigSmallColumnWidth;
        // Band starting at the left edge of the bigSmallColumnWidth slot, which is the slot whose
        // header reads AC值.
        canvas.drawRect(left4, 0.0f, left5, getHeight(), this.blueBgPaint);
        float left6 = this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth + this.bigSmallColumnWidth + this.oddEvenColumnWidth;
        // Band over the consecutiveColumnWidth slot, which is the slot whose header reads 奇偶比.
        canvas.drawRect(left6, 0.0f, left6 + this.consecutiveColumnWidth, getHeight(), this.blueBgPaint);
        // borderWidth is the full 31.5-unit width, and contentHeight covers the 100 rows but not
        // the header.
        float borderWidth = this.unitWidth * 31.5f;
        float contentHeight = this.cellHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, borderWidth, 0.0f, this.borderPaint);
        float sum = this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
        float halfTitle = this.titleHeight / 2.0f;
        // This line splits only the grid's header in two: the label above it, the numbers 1 to 15
        // below it.
        canvas.drawLine(sum, halfTitle, sum + this.spanColumnWidth, halfTitle, this.borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, contentHeight + this.titleHeight, this.borderPaint);
        for (int i = 0; i <= 5; i++) {
            float startX = (i * this.unitWidth) + this.periodPadding;
            if (i == 5) {
                float endX = (this.unitWidth * 5.0f) + this.periodPadding;
                canvas.drawLine(endX, 0.0f, endX, contentHeight + this.titleHeight, this.borderPaint);
            } else {
                canvas.drawLine(startX, this.titleHeight, startX, contentHeight + this.titleHeight, this.borderPaint);
            }
        }
        float spanStartX = this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
        canvas.drawLine(spanStartX, 0.0f, spanStartX, contentHeight + this.titleHeight, this.borderPaint);
        // Sixteen lines bound the fifteen one-unit cells; they start at the half-header line so
        // the numbers 1 to 15 are boxed but the label above them is not.
        for (int i2 = 0; i2 <= 15; i2++) {
            float startX = (i2 * this.unitWidth) + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
            canvas.drawLine(startX, this.titleHeight / 2.0f, startX, contentHeight + this.titleHeight, this.borderPaint);
        }
        // 101 lines give the top and bottom of all 100 rows; the first one is the bottom edge of
        // the header.
        for (int i3 = 0; i3 <= 100; i3++) {
            float y = (i3 * this.cellHeight) + this.titleHeight;
            canvas.drawLine(0.0f, y, borderWidth, y, this.borderPaint);
        }
        float xPeriod = this.periodPadding;
        // Separators are drawn after the thin grid, so they overlay it at every column boundary;
        // xLast lands at exactly 31.5 units, the right edge.
        canvas.drawLine(xPeriod, 0.0f, xPeriod, contentHeight + this.titleHeight, this.separatorPaint);
        float xNo = this.periodPadding + this.leftColumn2Width;
        canvas.drawLine(xNo, 0.0f, xNo, contentHeight + this.titleHeight, this.separatorPaint);
        float xSum = xNo + this.sumColumnWidth;
        canvas.drawLine(xSum, 0.0f, xSum, contentHeight + this.titleHeight, this.separatorPaint);
        float xSpan = xSum + this.spanColumnWidth;
        canvas.drawLine(xSpan, 0.0f, xSpan, contentHeight + this.titleHeight, this.separatorPaint);
        float xAc = xSpan + this.acColumnWidth;
        canvas.drawLine(xAc, 0.0f, xAc, contentHeight + this.titleHeight, this.separatorPaint);
        float xBigSmall = xAc + this.bigSmallColumnWidth;
        canvas.drawLine(xBigSmall, 0.0f, xBigSmall, contentHeight + this.titleHeight, this.separatorPaint);
        float xOddEven = xBigSmall + this.oddEvenColumnWidth;
        canvas.drawLine(xOddEven, 0.0f, xOddEven, contentHeight + this.titleHeight, this.separatorPaint);
        float xConsecutive = xOddEven + this.consecutiveColumnWidth;
        canvas.drawLine(xConsecutive, 0.0f, xConsecutive, contentHeight + this.titleHeight, this.separatorPaint);
        float xLast = xConsecutive + this.lastColumnWidth;
        canvas.drawLine(xLast, 0.0f, xLast, contentHeight + this.titleHeight, this.separatorPaint);
        if (this.entries == null) {
            return;
        }
        float halfPeriod = this.periodPadding * 0.5f;
        // Labels use fullTitleTextOffsetY so they sit across both header rows, except 号码分布, which
        // uses the upper half only.
        canvas.drawText("期数", halfPeriod, this.fullTitleTextOffsetY, this.titleTextPaint);
        // gridStep equals one unit, so 2.5 steps is the middle of the five-unit ball column.
        canvas.drawText("开奖号", this.gridStep * 5.0f / 2.0f + this.periodPadding, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerSum = this.leftColumn1Width * 1.0f / 2.0f + this.periodPadding + this.leftColumn2Width;
        canvas.drawText("和值", centerSum, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerBalls = this.unitWidth * 15.0f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
        canvas.drawText("号码分布", centerBalls, this.halfTitleTextOffsetY, this.titleTextPaint);
        // Each header after the grid is centred in the slot after the last width it adds: 跨度 in
        // the acColumnWidth slot, AC值 in bigSmallColumnWidth, 大小比 in oddEvenColumnWidth, 奇偶比 in
        // consecutiveColumnWidth and 连号 in lastColumnWidth. The half-width added matches that
        // slot: 0.75 units for a 1.5-unit slot, 1 unit for a 2-unit slot.
        float centerSpan = this.unitWidth * 1.5f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth;
        canvas.drawText("跨度", centerSpan, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerAc = this.unitWidth * 1.5f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth;
        canvas.drawText("AC值", centerAc, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerBigSmall = this.unitWidth * 2.0f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth + this.bigSmallColumnWidth;
        canvas.drawText("大小比", centerBigSmall, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerOddEven = this.unitWidth * 2.0f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth + this.bigSmallColumnWidth + this.oddEvenColumnWidth;
        canvas.drawText("奇偶比", centerOddEven, this.fullTitleTextOffsetY, this.titleTextPaint);
        float centerConsecutive = this.unitWidth * 1.5f / 2.0f + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth + this.spanColumnWidth + this.acColumnWidth + this.bigSmallColumnWidth + this.oddEvenColumnWidth + this.consecutiveColumnWidth;
        canvas.drawText("连号", centerConsecutive, this.fullTitleTextOffsetY, this.titleTextPaint);
        for (int row = 0; row < 100; row++) {
            if (row < this.entries.length) {
                HuaDong15Xuan5Entity entity = this.entries[row];
                if (entity != null) {
                    // Only the last three digits of no are shown, zero-padded: 12345 shows 345,
                    // and 12005 shows 005.
                    String period = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                    float periodX = this.unitWidth * 0.75f;
                    float periodY = (this.cellHeight * row) + this.periodTextOffsetY + this.titleHeight;
                    // Every tenth period and the first period of a year are highlighted
                    if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                        // For example, 12340 (ends in 0) and 13001 (remainder 1) get the red
                        // paint, while 12345 gets the plain period paint.
                        canvas.drawText(period, periodX, periodY, this.highlightPeriodPaint);
                    } else {
                        canvas.drawText(period, periodX, periodY, this.periodPaint);
                    }
                    // A remainder of 1 also draws a thick separator along the top of this row
                    // across all 31.5 units, where the three-digit counter starts again.
                    if (entity.getNo() % 1000 == 1) {
                        float rowTop = this.cellHeight * row;
                        float endX = this.unitWidth * 31.5f;
                        float rowStartY = rowTop + this.titleHeight;
                        canvas.drawLine(0.0f, rowStartY, endX, rowStartY, this.separatorPaint);
                    }
                    // All text in a row shares one baseline. For example, with cellHeight 20.25
                    // and titleHeight 40.5, row 3 uses 60.75 + 40.5 + textOffsetY.
                    float numberY = (row * this.cellHeight) + this.textOffsetY + this.titleHeight;
                    // Each ball is written at the centre of its one-unit cell (0.5 to 4.5 units
                    // past periodPadding) only when it is positive; zero or a negative value
                    // leaves the cell blank.
                    if (entity.getB1() >= 0) {
                        float b1X = (this.unitWidth * 0.5f) + this.periodPadding;
                        if (entity.getB1() > 0) {
                            canvas.drawText(String.valueOf(entity.getB1()), b1X, numberY, this.textPaint);
                        }
                    }
                    if (entity.getB2() >= 0) {
                        float b2X = (this.unitWidth * 1.5f) + this.periodPadding;
                        if (entity.getB2() > 0) {
                            canvas.drawText(String.valueOf(entity.getB2()), b2X, numberY, this.textPaint);
                        }
                    }
                    if (entity.getB3() >= 0) {
                        float b3X = (this.unitWidth * 2.5f) + this.periodPadding;
                        if (entity.getB3() > 0) {
                            canvas.drawText(String.valueOf(entity.getB3()), b3X, numberY, this.textPaint);
                        }
                    }
                    if (entity.getB4() >= 0) {
                        float b4X = (this.unitWidth * 3.5f) + this.periodPadding;
                        if (entity.getB4() > 0) {
                            canvas.drawText(String.valueOf(entity.getB4()), b4X, numberY, this.textPaint);
                        }
                    }
                    if (entity.getB5() >= 0) {
                        float b5X = (this.unitWidth * 4.5f) + this.periodPadding;
                        if (entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(entity.getB5()), b5X, numberY, this.textPaint);
                        }
                    }
                    // Any value from 1 to 15 held by one of the five balls is written in its grid
                    // cell, centred at (value - 0.5) units. A repeated value is written once, and
                    // values outside 1 to 15 never appear in the grid.
                    for (int i4 = 1; i4 <= 15; i4++) {
                        float startX3 = (i4 - 0.5f) * this.unitWidth + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
                        if (entity.getB1() == i4 || entity.getB2() == i4 || entity.getB3() == i4 || entity.getB4() == i4 || entity.getB5() == i4) {
                            // A value listed in lightList uses the red highlight paint; when
                            // lightList is null, every present value is drawn plain.
                            if (entity.getLightList() != null) {
                                List<Integer> lights = entity.getLightList();
                                Objects.requireNonNull(lights);
                                if (lights.contains(Integer.valueOf(i4))) {
                                    canvas.drawText(String.valueOf(i4), startX3, numberY, this.highlightTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(i4), startX3, numberY, this.textPaint);
                                }
                            } else {
                                canvas.drawText(String.valueOf(i4), startX3, numberY, this.textPaint);
                            }
                        }
                    }
                    // Statistics are skipped when no ball is positive, so such a row shows only
                    // its period; each value is drawn at the same centre as the header above it.
                    if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getHeZhi()), centerSum, numberY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getKuaDu()), centerSpan, numberY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getAC()), centerAc, numberY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getDaXiaoBi()), centerBigSmall, numberY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getJuOuBi()), centerOddEven, numberY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getLianHao()), centerConsecutive, numberY, this.textPaint);
                    }
                }
            }
        }
        float fontAscentOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight * 0.75f);
        // The numbers 1 to 15 for the lower header row are drawn after the rows, on a baseline
        // derived from titleHeight * 0.75, the middle of that lower half.
        for (int i2 = 1; i2 <= 15; i2++) {
            float startX4 = (i2 - 0.5f) * this.unitWidth + this.periodPadding + this.leftColumn2Width + this.sumColumnWidth;
            canvas.drawText(String.valueOf(i2), startX4, fontAscentOffsetY, this.titleTextPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the width alone; heightMeasureSpec is never read.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        float widthF = width;
        // The width is split into 31.5 units; 100 rows fill a height derived from the width
        this.unitWidth = widthF / 31.5f;
        // Since 2.2058823 * 0.85 is 1.875, the 100 rows total 1.875 times the width. At width
        // 1080, unitWidth is about 34.29, cellHeight is 20.25 and titleHeight is 40.5.
        this.cellHeight = 2.2058823f * widthF * 0.85f / 100.0f;
        this.titleHeight = this.cellHeight * 2.0f;
        // Columns from the left, in units: period 1.5, balls 5, sum 1.5, distribution grid 15,
        // then 1.5, 1.5, 2, 2 and 1.5. They add up to exactly the 31.5 units the width was divided
        // into.
        this.periodPadding = this.unitWidth * 1.5f;
        this.leftColumn2Width = this.unitWidth * 5.0f;
        this.gridStep = this.leftColumn2Width / 5.0f;
        this.spanColumnWidth = 15.0f * this.unitWidth;
        this.sumColumnWidth = this.unitWidth * 1.5f;
        this.leftColumn1Width = this.sumColumnWidth / 1.0f;
        this.acColumnWidth = this.unitWidth * 1.5f;
        this.bigSmallColumnWidth = this.unitWidth * 1.5f;
        this.oddEvenColumnWidth = this.unitWidth * 2.0f;
        this.consecutiveColumnWidth = this.unitWidth * 2.0f;
        this.lastColumnWidth = this.unitWidth * 1.5f;
        float textSize = ViewUtil.clamp(this.cellHeight, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        // Period labels use 85% of the shared text size, for both the plain and the highlighted
        // paint.
        this.periodPaint.setTextSize(textSize * 0.85f);
        this.highlightPeriodPaint.setTextSize(textSize * 0.85f);
        // The row part and the header part are truncated to int separately: at width 1080 this
        // gives max(1, 2025) + 40 = 2065.
        setMeasuredDimension(width, Math.max(1, (int) (this.cellHeight * 100.0f)) + (int) this.titleHeight);
        // Baselines are computed after setTextSize because descent() depends on the current text
        // size; computing them earlier would place text for the previous size.
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, this.textPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight / 2.0f);
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight / 2.0f / 2.0f);
    }

    /**
     * Copies at most the first 100 entities, in order, into slots 0 to 99; extra entities are
     * ignored. Slots past a shorter list are cleared, so those rows stay blank. A null list throws at
     * size(). postInvalidate lets this be called off the UI thread.
     */
    public void setData(ArrayList<HuaDong15Xuan5Entity> entities) {
        Arrays.fill(this.entries, null);
        for (int i = 0; i < entities.size(); i++) {
            HuaDong15Xuan5Entity huaDong15Xuan5Entity = entities.get(i);
            if (i >= 100) {
                break;
            }
            this.entries[i] = huaDong15Xuan5Entity;
        }
        postInvalidate();
    }
}
