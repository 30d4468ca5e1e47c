/*
 * Draws a fixed 100-row trend table for five-number draws over numbers 1 to 22, sizing everything
 * from the view's width alone. onMeasure splits the width into 38.5 units and derives row and
 * title heights, text sizes and text baselines. It fixes the height at 100 rows plus the title.
 * onDraw paints background bands, grid, section separators and titles, then each filled slot of
 * entities: its period, five numbers, sum, distribution cells and statistics. setData copies up to
 * 100 entities into those slots and posts a redraw; onDraw uses the geometry fields from the last
 * onMeasure, which are all zero before one has run.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5;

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

public class HN22X5TrendView extends BaseCalendarView {
    public static final int borderColor = Color.parseColor("#E0E0E0");
    public static final int blueBgColor = Color.parseColor("#E8F0FE");
    public static final int redBgColor = Color.parseColor("#FFEBEE");

    private final Paint borderPaint = new Paint();
    /**
     * Height of one data row, set in onMeasure; the table always has 100 rows of this height below
     * the title.
     */
    private float cellHeight;

    /**
     * Fixed 100 slots. setData fills from index 0 and clears the slots beyond the new list.
     */
    public final HeNan22Xuan5Entity[] entities = new HeNan22Xuan5Entity[100];
    /**
     * Baselines relative to the top of their area, computed in onMeasure: the full title, the
     * title's upper half, a period cell and a data cell. titleHeight is two row heights.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    private float periodTextOffsetY;
    private float textOffsetY;
    private float titleHeight;

    /**
     * Column widths in pixels, all multiples of unitWidth. From the left they are marginLeft 1.5
     * (periods), periodColumnWidth 5 (the five numbers), columnGap 1.5 (sum), distributionWidth
     * 22, then spanWidth 1.5, acWidth 1.5, sizeRatioWidth 2, parityWidth 2 and consecutiveWidth
     * 1.5. They add up to exactly 38.5 units, so the last column ends at the view's right edge.
     * smallUnit equals unitWidth and sumColumnWidth equals columnGap.
     */
    public float unitWidth;
    public float marginLeft;
    public float periodColumnWidth;
    public float smallUnit;
    public float columnGap;
    public float sumColumnWidth;
    public float distributionWidth;
    public float spanWidth;
    public float acWidth;
    public float sizeRatioWidth;
    public float parityWidth;
    public float consecutiveWidth;

    /**
     * Text and fill paints set up once in the constructor; the text paints get their sizes in
     * onMeasure.
     */
    private final Paint textPaint = new Paint();

    private final Paint titleTextPaint = new Paint();

    private final Paint highlightTextPaint = new Paint();

    private final Paint periodPaint = new Paint();

    private final Paint highlightPeriodPaint = new Paint();

    private final Paint periodBgPaint = new Paint();

    private final Paint redBgPaint = new Paint();

    private final Paint blueBgPaint = new Paint();

    private final Paint separatorPaint = new Paint();

    private final Paint linePaint = new Paint();

    public HN22X5TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewHelper.applyTextPaintColor(this.textPaint, Paint.Align.CENTER, true, -16777216);
        ViewHelper.applyTextPaint(this.highlightTextPaint, -65536, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(this.titleTextPaint, Paint.Align.CENTER, true, -16777216, 0.8f);
        ViewHelper.applyTypefacePaint(this.highlightTextPaint, ViewHelper.applyTypefaces(1, this.titleTextPaint, 1, this.textPaint, 1), this.periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(this.periodPaint, -16777216, this.highlightPeriodPaint, Paint.Align.CENTER, true);
        // After the shared period setup, highlightPeriodPaint gets its own colour here; this is
        // what sets marked periods apart from the rest in onDraw.
        this.highlightPeriodPaint.setColor(-65536);
        this.borderPaint.setColor(borderColor);
        ViewHelper.applyStrokeWidths(this.borderPaint, Paint.Style.FILL, 1.0f, this.periodBgPaint, -1);
        this.periodBgPaint.setStyle(Paint.Style.FILL);
        this.redBgPaint.setColor(redBgColor);
        this.redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(this.blueBgPaint, blueBgColor, Paint.Style.FILL, this.separatorPaint, borderColor);
        ViewHelper.applyStrokeWidths(this.separatorPaint, Paint.Style.FILL, 2.0f, this.linePaint, -16776961);
        ViewHelper.applyStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Backgrounds are drawn first so grid and text land on top. The order is the whole view,
        // then a band over the five number columns, then the distribution area below the title's
        // upper half. That area is split into a redBgPaint left half and a blueBgPaint right half.
        // Last come bands over the AC and parity columns.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.periodBgPaint);
        canvas.drawRect(this.marginLeft + 0.0f, 0.0f, this.marginLeft + this.periodColumnWidth, getHeight(), this.blueBgPaint);
        canvas.drawRect(this.marginLeft + this.periodColumnWidth + this.columnGap, this.titleHeight / 2.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + (this.distributionWidth / 2.0f), getHeight(), this.redBgPaint);
        canvas.drawRect(this.marginLeft + this.periodColumnWidth + this.columnGap + (this.distributionWidth / 2.0f), this.titleHeight / 2.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth, getHeight(), this.blueBgPaint);
        canvas.drawRect(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth, 0.0f, ViewUtil.sumFive(this.marginLeft, this.periodColumnWidth, this.columnGap, this.distributionWidth, this.spanWidth) + this.acWidth, getHeight(), this.blueBgPaint);
        canvas.drawRect(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth, getHeight(), this.blueBgPaint);
        // tableWidth equals the measured width because the columns sum to 38.5 units. rowsHeight
        // covers all 100 slots whether or not they hold data.
        float tableWidth = this.unitWidth * 38.5f;
        float rowsHeight = this.cellHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, this.borderPaint);
        float distributionLeft = this.marginLeft + this.periodColumnWidth + this.columnGap;
        float halfTitleHeight = this.titleHeight / 2.0f;
        // This line splits the distribution header: the caption sits above it, and the numbers 1
        // to 22 sit below.
        canvas.drawLine(distributionLeft, halfTitleHeight, distributionLeft + this.distributionWidth, halfTitleHeight, this.borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, rowsHeight + this.titleHeight, this.borderPaint);
        // Columns of the drawn numbers; the last one also crosses the title row
        for (int column = 0; column <= 5; column++) {
            // With width 770 (unitWidth 20, marginLeft 30) these lines fall at x = 30, 50, 70, 90,
            // 110 and 130.
            float columnX = column * this.unitWidth + this.marginLeft;
            if (column == 5) {
                float lastColumnX = this.unitWidth * 5.0f + this.marginLeft;
                canvas.drawLine(lastColumnX, 0.0f, lastColumnX, rowsHeight + this.titleHeight, this.borderPaint);
            } else {
                canvas.drawLine(columnX, this.titleHeight, columnX, rowsHeight + this.titleHeight, this.borderPaint);
            }
        }
        canvas.drawLine(distributionLeft, 0.0f, distributionLeft, rowsHeight + this.titleHeight, this.borderPaint);
        // 23 lines bound the 22 distribution cells. They start at the title's midpoint so the
        // caption above spans the whole area unbroken.
        for (int number = 0; number <= 22; number++) {
            float numberX = number * this.unitWidth + this.marginLeft + this.periodColumnWidth + this.columnGap;
            canvas.drawLine(numberX, this.titleHeight / 2.0f, numberX, rowsHeight + this.titleHeight, this.borderPaint);
        }
        // 101 lines close the 100 rows, running from y = titleHeight down to titleHeight +
        // rowsHeight.
        for (int row = 0; row <= 100; row++) {
            float rowY = row * this.cellHeight + this.titleHeight;
            canvas.drawLine(0.0f, rowY, tableWidth, rowY, this.borderPaint);
        }
        // Section separators come after the thin grid so they overlay it, one at each column
        // boundary from marginLeft to the right end of the consecutive column.
        canvas.drawLine(this.marginLeft, 0.0f, this.marginLeft, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth, 0.0f, this.marginLeft + this.periodColumnWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        canvas.drawLine(this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth + this.consecutiveWidth, 0.0f, this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth + this.consecutiveWidth, this.titleHeight + rowsHeight, this.separatorPaint);
        HeNan22Xuan5Entity[] entityArray = this.entities;
        if (entityArray == null) {
            return;
        }
        // Each title's x is its column's centre, matching the CENTER alignment passed to
        // ViewHelper for titleTextPaint. 期数 sits in the marginLeft strip, and 开奖号 sits over the
        // five number columns.
        canvas.drawText("期数", this.marginLeft * 0.5f, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("开奖号", this.smallUnit * 5.0f / 2.0f + this.marginLeft, this.fullTitleTextOffsetY, this.titleTextPaint);
        // Centre of the sum column between the number columns and the distribution area; each
        // row's sum is drawn at this same x.
        float sumX = this.sumColumnWidth * 1.0f / 2.0f + this.marginLeft + this.periodColumnWidth;
        canvas.drawText("和值", sumX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("号码分布", this.unitWidth * 22.0f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap, this.halfTitleTextOffsetY, this.titleTextPaint);
        // Each statistics x is its column's left edge plus half its width of 1.5 or 2 units, and
        // the row values below reuse these x values.
        float spanX = this.unitWidth * 1.5f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth;
        canvas.drawText("跨度", spanX, this.fullTitleTextOffsetY, this.titleTextPaint);
        float acX = this.unitWidth * 1.5f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth;
        canvas.drawText("AC值", acX, this.fullTitleTextOffsetY, this.titleTextPaint);
        float sizeRatioX = this.unitWidth * 2.0f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth;
        canvas.drawText("大小比", sizeRatioX, this.fullTitleTextOffsetY, this.titleTextPaint);
        float parityX = this.unitWidth * 2.0f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth;
        canvas.drawText("奇偶比", parityX, this.fullTitleTextOffsetY, this.titleTextPaint);
        float consecutiveX = this.unitWidth * 1.5f / 2.0f + this.marginLeft + this.periodColumnWidth + this.columnGap + this.distributionWidth + this.spanWidth + this.acWidth + this.sizeRatioWidth + this.parityWidth;
        canvas.drawText("连号", consecutiveX, this.fullTitleTextOffsetY, this.titleTextPaint);
        // Only slots below both 100 and the array length are read. Null slots are skipped and
        // their rows stay as empty grid.
        for (int index = 0; index < 100; index++) {
            if (index < entityArray.length) {
                HeNan22Xuan5Entity entity = entityArray[index];
                if (entity != null) {
                    // The period shows the last three digits, zero-padded: no 1357 gives "357" and
                    // no 5 gives "005".
                    String period = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                    float periodX = this.unitWidth * 0.75f;
                    float rowIndex = index;
                    float periodY = this.cellHeight * rowIndex + this.periodTextOffsetY + this.titleHeight;
                    // Periods ending in 0 and the first of each thousand use highlightPeriodPaint.
                    // For example 1350 and 2001 are marked, while 1357 is not.
                    if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                        canvas.drawText(period, periodX, periodY, this.highlightPeriodPaint);
                    } else {
                        canvas.drawText(period, periodX, periodY, this.periodPaint);
                    }
                    // The first period of a new series starts below a separator line
                    if (entity.getNo() % 1000 == 1) {
                        float separatorY = this.cellHeight * rowIndex + this.titleHeight;
                        canvas.drawLine(0.0f, separatorY, this.unitWidth * 38.5f, separatorY, this.separatorPaint);
                    }
                    float textY = rowIndex * this.cellHeight + this.textOffsetY + this.titleHeight;
                    // Each number is centred in its own unit column at marginLeft + (k + 0.5)
                    // units. Only positive values are printed, so 0 or a negative value leaves the
                    // cell blank.
                    if (entity.getB1() >= 0) {
                        float ballX = this.unitWidth * 0.5f + this.marginLeft;
                        if (entity.getB1() > 0) {
                            canvas.drawText(String.valueOf(entity.getB1()), ballX, textY, this.textPaint);
                        }
                    }
                    if (entity.getB2() >= 0) {
                        float ballX = this.unitWidth * 1.5f + this.marginLeft;
                        if (entity.getB2() > 0) {
                            canvas.drawText(String.valueOf(entity.getB2()), ballX, textY, this.textPaint);
                        }
                    }
                    if (entity.getB3() >= 0) {
                        float ballX = this.unitWidth * 2.5f + this.marginLeft;
                        if (entity.getB3() > 0) {
                            canvas.drawText(String.valueOf(entity.getB3()), ballX, textY, this.textPaint);
                        }
                    }
                    if (entity.getB4() >= 0) {
                        float ballX = this.unitWidth * 3.5f + this.marginLeft;
                        if (entity.getB4() > 0) {
                            canvas.drawText(String.valueOf(entity.getB4()), ballX, textY, this.textPaint);
                        }
                    }
                    if (entity.getB5() >= 0) {
                        float ballX = this.unitWidth * 4.5f + this.marginLeft;
                        if (entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(entity.getB5()), ballX, textY, this.textPaint);
                        }
                    }
                    // The sum follows the same rule and is printed only when positive.
                    if (entity.getHeZhi() > 0) {
                        canvas.drawText(String.valueOf(entity.getHeZhi()), sumX, textY, this.textPaint);
                    }
                    // Each number from 1 to 22 that equals one of the five drawn values is printed
                    // in its distribution cell; numbers also found in lightList use
                    // highlightTextPaint, and a null lightList highlights none. At width 770 the
                    // area starts at x = 160. For draws 3, 7, 12, 18, 22, cells 3, 7, 12, 18 and
                    // 22 are filled, and number 3 is centred at 160 + 2.5 × 20 = 210.
                    for (int number = 1; number <= 22; number++) {
                        float numberX = (number - 0.5f) * this.unitWidth + this.marginLeft + this.periodColumnWidth + this.columnGap;
                        if (entity.getB1() == number || entity.getB2() == number || entity.getB3() == number || entity.getB4() == number || entity.getB5() == number) {
                            if (entity.getLightList() != null) {
                                List<Integer> lightList = entity.getLightList();
                                if (lightList.contains(number)) {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.highlightTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                                }
                            } else {
                                canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                            }
                        }
                    }
                    // Statistics are printed when at least one drawn value is positive, even if a
                    // statistic is itself 0. A row whose five values are all 0 or below shows none
                    // of them.
                    if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getKuaDu()), spanX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getAC()), acX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getDaXiaoBi()), sizeRatioX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getJuOuBi()), parityX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getLianHao()), consecutiveX, textY, this.textPaint);
                    }
                }
            }
        }
        // The header numbers 1 to 22 go in the title's lower half, centred at three quarters of
        // titleHeight. They use the same x as the distribution cells in the rows.
        float numberRowCenterY = this.titleHeight * 0.75f;
        float descent = this.titleTextPaint.descent();
        float numberY = ViewHelper.baselineY(this.titleTextPaint, descent, 2.0f, numberRowCenterY);
        for (int number = 1; number <= 22; number++) {
            float numberX = (number - 0.5f) * this.unitWidth + this.marginLeft + this.periodColumnWidth + this.columnGap;
            canvas.drawText(String.valueOf(number), numberX, numberY, this.titleTextPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read. The height is derived from the width and the height spec is
        // ignored.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        this.unitWidth = size / 38.5f;
        // For width 770: unitWidth 20, cellHeight 2.2058823 × 770 × 0.85 / 100 ≈ 14.44 and
        // titleHeight ≈ 28.88. setMeasuredDimension then gets (770, 1443 + 28 = 1471).
        this.cellHeight = 2.2058823f * size * 0.85f / 100.0f;
        this.titleHeight = this.cellHeight * 2.0f;
        this.marginLeft = this.unitWidth * 1.5f;
        this.periodColumnWidth = this.unitWidth * 5.0f;
        this.smallUnit = this.periodColumnWidth / 5.0f;
        this.distributionWidth = this.unitWidth * 22.0f;
        this.columnGap = this.unitWidth * 1.5f;
        this.sumColumnWidth = this.columnGap / 1.0f;
        this.spanWidth = this.unitWidth * 1.5f;
        this.acWidth = this.unitWidth * 1.5f;
        this.sizeRatioWidth = this.unitWidth * 2.0f;
        this.parityWidth = this.unitWidth * 2.0f;
        this.consecutiveWidth = this.unitWidth * 1.5f;
        // One size, from ViewUtil.clamp applied to cellHeight, serves cell, title and highlight
        // text; the period paints use 85% of it.
        float fClamp = ViewUtil.clamp(this.cellHeight, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(fClamp);
        this.titleTextPaint.setTextSize(fClamp);
        this.highlightTextPaint.setTextSize(fClamp);
        this.periodPaint.setTextSize(fClamp * 0.85f);
        this.highlightPeriodPaint.setTextSize(fClamp * 0.85f);
        // Math.max(1, …) keeps the rows part at one pixel when the width is 0. The rows and title
        // parts are truncated to int separately.
        setMeasuredDimension(size, Math.max(1, (int) (this.cellHeight * 100.0f)) + (int) this.titleHeight);
        // Baselines are computed after the text sizes above because descent depends on text size;
        // doing this earlier would place text by the old size.
        float cellCenterY = this.cellHeight / 2.0f;
        float descent = this.textPaint.descent();
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, descent, 2.0f, cellCenterY);
        float periodCellCenterY = this.cellHeight / 2.0f;
        float descent2 = this.periodPaint.descent();
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, descent2, 2.0f, periodCellCenterY);
        float titleCenterY = this.titleHeight / 2.0f;
        float descent3 = this.titleTextPaint.descent();
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, descent3, 2.0f, titleCenterY);
        // Centred on a quarter of titleHeight, the middle of the upper half where the distribution
        // caption is drawn.
        float halfTitleCenterY = this.titleHeight / 2.0f / 2.0f;
        float descent4 = this.titleTextPaint.descent();
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, descent4, 2.0f, halfTitleCenterY);
    }

    public void setData(ArrayList<HeNan22Xuan5Entity> data) {
        Arrays.fill(this.entities, null);
        // data must not be null, or data.size() throws. Entries past index 99 are skipped, and
        // null entries become null slots that onDraw leaves blank.
        for (int i = 0; i < data.size(); i++) {
            HeNan22Xuan5Entity entity = data.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        // postInvalidate queues a redraw and may be called off the UI thread. No new layout is
        // requested, since the measured height never depends on the data.
        postInvalidate();
    }
}
