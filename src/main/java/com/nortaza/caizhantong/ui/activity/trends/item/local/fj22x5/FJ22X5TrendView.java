/*
 * Draws a fixed 100-row trend table for up to 100 FuJian22Xuan5Entity records, with a period
 * column, five value columns, a sum column, a 22-number distribution grid and five derived-value
 * columns. onMeasure derives every column width, row height, text size and text baseline from the
 * measured width alone, and onDraw reads those fields, so a measure pass must come before drawing.
 * setData copies records into the shared entities array and schedules a redraw. onDraw paints in
 * layers: background bands, thin grid lines, block separators, header labels, row contents, then
 * the 1 to 22 header numbers.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;

public class FJ22X5TrendView extends BaseCalendarView {
    /**
     * Width divided by 38.5; every column width is a multiple of it. The blocks add up to exactly
     * 38.5 units (1.5 + 5 + 1.5 + 22 + 1.5 + 1.5 + 2 + 2 + 1.5), so the table spans the full
     * measured width; at 385 px one unit is 10 px.
     */
    public float unitWidth;
    /**
     * Five units wide, one unit per value column b1 to b5 (ballColumnWidth), starting at
     * leftPadding.
     */
    public float numberColumnWidth;
    public float sumColumnWidth;
    /**
     * 22 units, one cell per number 1 to 22, starting after leftPadding, numberColumnWidth and
     * gapWidth; at 10 px per unit it runs from x = 80 to x = 300.
     */
    public float distributionWidth;
    public float kuaDuWidth;
    public float acWidth;
    public float daXiaoWidth;
    public float juOuWidth;
    public float lianHaoWidth;
    private float titleHeight;
    /**
     * Row height is a fixed fraction of the width, so the 100 rows keep their proportions on any
     * screen; titleHeight is two rows.
     */
    private float cellHeight;
    public float leftPadding;
    public float ballColumnWidth;
    /**
     * 1.5 units between the value block and the distribution grid; sumColumnWidth equals it, and
     * the sum header and values are centred there.
     */
    public float gapWidth;
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();

    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();


    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();

    /**
     * Baselines that place text vertically within a row, a period cell, the full header and the
     * upper header half; set in onMeasure after the text sizes they depend on.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    public final static int LIGHT_RED = Color.parseColor("#FFEBEE"); // 亮红色
    public final static int LIGHT_BLUE = Color.parseColor("#E8F0FE"); // 亮蓝色
    public final static int GRAY_LINE = Color.parseColor("#E0E0E0"); // 灰色线条

    private final Paint redBgPaint = new Paint(); // 红色背景画笔
    private final Paint blueBgPaint = new Paint(); // 蓝色背景画笔

    private final Paint separatorPaint = new Paint(); // 分割线画笔
    private final Paint linePaint = new Paint();


    /**
     * One slot per drawn row; a null slot leaves its row blank. Always 100 long, matching the 100
     * rows onMeasure reserves.
     */
    public final FuJian22Xuan5Entity[] entities = new FuJian22Xuan5Entity[100];

    public FJ22X5TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 修改数字画笔颜色为黑色
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        // 标题文字颜色也改为黑色
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1), periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints so red is the colour this paint ends with, whatever that helper
        // applied.
        highlightPeriodPaint.setColor(Color.RED);
        borderPaint.setColor(GRAY_LINE); // 灰色边框
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1.0f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        // 设置红色背景
        redBgPaint.setColor(LIGHT_RED);
        redBgPaint.setStyle(Paint.Style.FILL);

        // 设置蓝色背景
        ViewHelper.applyFillPaints(blueBgPaint, LIGHT_BLUE, Paint.Style.FILL, separatorPaint, GRAY_LINE);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2.0f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    /**
     * Later drawing covers earlier drawing, so bands come first and text last; moving a band after
     * the text would hide the text.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Fills the whole view with periodBgPaint as the base layer.
        canvas.drawRect(0, 0, getWidth(), getHeight(), this.periodBgPaint);
        canvas.drawRect(0 + this.leftPadding, 0, this.leftPadding + this.numberColumnWidth, getHeight(), this.blueBgPaint);
        // From half the title height down, the left half of the distribution grid (numbers 1 to
        // 11) gets a red band and the next line gives the right half (12 to 22) a blue one; at 10
        // px per unit the split is at x = 190.
        canvas.drawRect(this.leftPadding + this.numberColumnWidth + this.gapWidth, this.titleHeight / 2.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + (this.distributionWidth / 2.0f), getHeight(), this.redBgPaint);
        canvas.drawRect(this.leftPadding + this.numberColumnWidth + this.gapWidth + (this.distributionWidth / 2.0f), this.titleHeight / 2.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth, getHeight(), this.blueBgPaint);
        // Blue bands cover only the acWidth and juOuWidth columns, leaving the kuaDuWidth,
        // daXiaoWidth and lianHaoWidth columns and the gap column on the base fill, so the bands
        // alternate.
        canvas.drawRect(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth, 0.0f, ViewUtil.sumFive(this.leftPadding, this.numberColumnWidth, this.gapWidth, this.distributionWidth, this.kuaDuWidth) + this.acWidth, getHeight(), this.blueBgPaint);
        canvas.drawRect(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth, getHeight(), this.blueBgPaint);
        // Equals the measured width, since unitWidth is width / 38.5; contentH is the height of
        // the 100 rows below the header.
        float totalW = 38.5f * this.unitWidth;
        float contentH = this.cellHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, totalW, 0.0f, this.borderPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth, this.titleHeight / 2.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth, this.titleHeight / 2.0f, this.borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, this.titleHeight + contentH, this.borderPaint);
        // Draws six vertical lines at leftPadding + column × unitWidth bounding the five value
        // columns; the first five start below the header, and only the last, at column 5, runs
        // from the top.
        for (int column = 0; column <= 5; column++) {
            float sharedUnitWidth = (this.unitWidth * column) + this.leftPadding;
            if (column == 5) {
                canvas.drawLine((this.unitWidth * 5.0f) + this.leftPadding, 0.0f, (this.unitWidth * 5.0f) + this.leftPadding, this.titleHeight + contentH, this.borderPaint);
            } else {
                canvas.drawLine(sharedUnitWidth, this.titleHeight, sharedUnitWidth, this.titleHeight + contentH, this.borderPaint);
            }
        }
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth, this.titleHeight + contentH, this.borderPaint);
        // 23 lines bound the 22 distribution cells and start at half the title height, so the
        // upper header half stays one cell for its label while the lower half gets one cell per
        // number.
        for (int column = 0; column <= 22; column++) {
            canvas.drawLine((this.leftPadding + this.numberColumnWidth + this.gapWidth + (this.unitWidth * column)) - 0.0f, this.titleHeight / 2.0f, (this.leftPadding + this.numberColumnWidth + this.gapWidth + (this.unitWidth * column)) - 0.0f, this.titleHeight + contentH, this.borderPaint);
        }
        // 101 lines, because the bound is inclusive, enclose the 100 rows; row r spans titleHeight
        // + r × cellHeight down to the next line.
        for (int row = 0; row <= 100; row++) {
            canvas.drawLine(0.0f, this.titleHeight + (this.cellHeight * row), totalW, this.titleHeight + (this.cellHeight * row), this.borderPaint);
        }
        // Block boundaries are drawn with separatorPaint after the grid, so they lie on top of the
        // thin borderPaint lines at the same x.
        canvas.drawLine(this.leftPadding, 0.0f, this.leftPadding, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth, 0.0f, this.leftPadding + this.numberColumnWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth, this.titleHeight + contentH, this.separatorPaint);
        canvas.drawLine(this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth + this.lianHaoWidth, 0.0f, this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth + this.lianHaoWidth, this.titleHeight + contentH, this.separatorPaint);
        FuJian22Xuan5Entity[] entityArray = this.entities;
        if (entityArray != null) {
            // The period label is centred in leftPadding, the distribution label in the upper
            // header half via halfTitleTextOffsetY, and the other labels across the full header
            // height.
            canvas.drawText("期数", this.leftPadding * 0.5f, this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("开奖号", this.leftPadding + ((5.0f * this.ballColumnWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("和值", this.leftPadding + this.numberColumnWidth + ((1.0f * this.sumColumnWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("号码分布", this.leftPadding + this.numberColumnWidth + this.gapWidth + ((22.0f * this.unitWidth) / 2.0f), this.halfTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("跨度", this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + ((1.5f * this.unitWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("AC值", this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + ((1.5f * this.unitWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("大小比", this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + ((2.0f * this.unitWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("奇偶比", this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + ((2.0f * this.unitWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("连号", this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth + ((1.5f * this.unitWidth) / 2.0f), this.fullTitleTextOffsetY, this.titleTextPaint);
            // Only rows with an entity are filled; a row whose slot is null shows just the grid.
            for (int row = 0; row < 100; row++) {
                if (row < entityArray.length && (entityArray[row] != null)) {
                    FuJian22Xuan5Entity entity = entityArray[row];
                    // Shows the last three digits of no, zero padded: 4007 gives "007" and 4125
                    // gives "125".
                    String format = String.format("%03d", (entity.getNo() % 1000));
                    // Period text uses the red paint when no ends in 0 or its last three digits
                    // are 001, for example 4010 or 4001; otherwise it uses periodPaint.
                    canvas.drawText(format, this.unitWidth * 0.75f, (this.cellHeight * row) + this.periodTextOffsetY + this.titleHeight, entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1 ? this.highlightPeriodPaint : this.periodPaint);
                    // A row whose period ends in 001 also gets a separator line across the full
                    // width along its top edge.
                    if (entity.getNo() % 1000 == 1) {
                        canvas.drawLine(0.0f, (this.cellHeight * row) + this.titleHeight, this.unitWidth * 38.5f, (this.cellHeight * row) + this.titleHeight, this.separatorPaint);
                    }
                    // Only positive values are written; 0 or a negative value leaves the cell
                    // empty. Each value sits at the centre of its one-unit column, leftPadding +
                    // (k + 0.5) × unitWidth for column k.
                    if (entity.getB1() >= 0) {
                        if (entity.getB1() > 0) {
                            canvas.drawText(String.valueOf(entity.getB1()), this.leftPadding + (this.unitWidth * 0.5f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        }
                    }
                    if (entity.getB2() >= 0) {
                        if (entity.getB2() > 0) {
                            canvas.drawText(String.valueOf(entity.getB2()), this.leftPadding + (this.unitWidth * 1.5f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        }
                    }
                    if (entity.getB3() >= 0) {
                        if (entity.getB3() > 0) {
                            canvas.drawText(String.valueOf(entity.getB3()), this.leftPadding + (this.unitWidth * 2.5f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        }
                    }
                    if (entity.getB4() >= 0) {
                        if (entity.getB4() > 0) {
                            canvas.drawText(String.valueOf(entity.getB4()), this.leftPadding + (this.unitWidth * 3.5f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        }
                    }
                    if (entity.getB5() >= 0) {
                        if (entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(entity.getB5()), this.leftPadding + (this.unitWidth * 4.5f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        }
                    }
                    // The sum column shows getHeZhi only when it is positive.
                    if (entity.getHeZhi() > 0) {
                        canvas.drawText(entity.getHeZhi() > 0 ? String.valueOf(entity.getHeZhi()) : "", this.leftPadding + this.numberColumnWidth + ((this.sumColumnWidth * 1.0f) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                    }
                    // Each number from 1 to 22 that equals any of b1 to b5 is written in its own
                    // cell, centred (number − 0.5) units into the grid, in red when lightList
                    // contains it; with 10 px units, number 7 lands at x = 80 + 65 = 145. A value
                    // repeated across b1 to b5 is still drawn once, since the check runs per
                    // number.
                    for (int number = 1; number <= 22; number++) {

                        if (entity.getB1() == number || entity.getB2() == number || entity.getB3() == number || entity.getB4() == number || entity.getB5() == number) {
                            if (entity.getLightList() != null && entity.getLightList().contains(number)) {
                                canvas.drawText(number > 0 ? String.valueOf(number) : "", this.leftPadding + this.numberColumnWidth + this.gapWidth + (((number - 0.5f) * this.unitWidth) - 0.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.highlightTextPaint);
                            } else {
                                canvas.drawText(number > 0 ? String.valueOf(number) : "", this.leftPadding + this.numberColumnWidth + this.gapWidth + (((number - 0.5f) * this.unitWidth) - 0.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                            }
                        }
                    }
                    // The five derived columns are filled only when at least one value is
                    // positive, so an all-zero record shows nothing there.
                    if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getKuaDu()), this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + ((1.5f * this.unitWidth) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getAC()), this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + ((1.5f * this.unitWidth) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getDaXiaoBi()), this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + ((2.0f * this.unitWidth) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getJuOuBi()), this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + ((2.0f * this.unitWidth) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getLianHao()), this.leftPadding + this.numberColumnWidth + this.gapWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth + ((1.5f * this.unitWidth) / 2.0f), (row * this.cellHeight) + this.textOffsetY + this.titleHeight, this.textPaint);
                    }
                }
            }
            // The header numbers 1 to 22 are drawn last, with a baseline taken from three quarters
            // of the title height (the middle of the lower half), at the same x as the row
            // numbers.
            float textOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight * 0.75f);
            for (int number = 1; number <= 22; number++) {
                canvas.drawText(String.valueOf(number), this.leftPadding + this.numberColumnWidth + this.gapWidth + (((number - 0.5f) * this.unitWidth) - 0.0f), textOffsetY, this.titleTextPaint);
            }
        }
    }

    /**
     * Height follows from the width only; heightMeasureSpec is not read. With a 385 px width:
     * unitWidth is 10, cellHeight is 385 × 2.2058823 × 0.85 / 100 ≈ 7.22, titleHeight is ≈ 14.44,
     * and the measured height is 721 + 14 = 735.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        this.unitWidth = size / 38.5f;
        this.cellHeight = (((2.2058823f * size) * 0.85f) / 100.0f);
        this.titleHeight = this.cellHeight * 2.0f;
        this.leftPadding = this.unitWidth * 1.5f;
        this.numberColumnWidth = this.unitWidth * 5.0f;
        this.ballColumnWidth = this.numberColumnWidth / 5.0f;
        this.distributionWidth = this.unitWidth * 22.0f;
        this.gapWidth = this.unitWidth * 1.5f;
        this.sumColumnWidth = this.gapWidth / 1.0f;
        this.kuaDuWidth = this.unitWidth * 1.5f;
        this.acWidth = this.unitWidth * 1.5f;
        this.daXiaoWidth = this.unitWidth * 2.0f;
        this.juOuWidth = this.unitWidth * 2.0f;
        this.lianHaoWidth = this.unitWidth * 1.5f;
        // One text size, from ViewUtil.clamp on cellHeight, is shared by the value, title and
        // highlight paints; the two period paints use 85 % of it.
        float clamp = ViewUtil.clamp(this.cellHeight, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(clamp);
        this.titleTextPaint.setTextSize(clamp);
        this.highlightTextPaint.setTextSize(clamp);
        this.periodPaint.setTextSize(clamp * 0.85f);
        this.highlightPeriodPaint.setTextSize(clamp * 0.85f);
        // Math.max keeps the row area at least 1 px when the width is 0.
        setMeasuredDimension(size, Math.max(1, (int) (this.cellHeight * 100.0f)) + ((int) this.titleHeight));
        // Baselines are computed after the text sizes because descent() depends on each paint's
        // current size.
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, this.textPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight / 2.0f);
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, (this.titleHeight / 2.0f) / 2.0f);
    }

    /**
     * Clears every slot first so a shorter list leaves no rows from the previous call; items past
     * the 100th are dropped. The list must be non-null, and postInvalidate lets this be called off
     * the UI thread.
     */
    public void setData(ArrayList<FuJian22Xuan5Entity> list) {
        Arrays.fill(this.entities, null);
        for (int index = 0; index < list.size(); index++) {
            FuJian22Xuan5Entity entity = list.get(index);
            if (index < 100) {
                this.entities[index] = entity;
            }
        }
        postInvalidate();
    }
}
