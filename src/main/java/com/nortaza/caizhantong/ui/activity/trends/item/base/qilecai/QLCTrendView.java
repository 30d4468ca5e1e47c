/*
 * Draws a fixed grid of 100 draw rows: a period column, 30 number columns for values 1–30 and a
 * two-cell special column, with a two-level title band on top. onMeasure derives every size from
 * the given width and stores it in fields, and onDraw reads those fields, so drawing relies on a
 * measure pass having run first. setData copies up to 100 entities into the shared entities array
 * and asks for a redraw. onDraw then paints the backgrounds, the grid, each row's period, matched
 * numbers and special value, and finally the title texts.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai;

import app.account.ViewUtil;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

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

public class QLCTrendView extends BaseCalendarView {
    /**
     * Fill for the first and third of the three bands over the number columns; the middle band
     * uses periodBgPaint.
     */
    public static final int BLUE_BG_COLOR = Color.parseColor("#e8f0fe");
    public static final int GRAY_LINE_COLOR = Color.parseColor("#e0e0e0");
    /**
     * Fill behind the whole special column, from the top of the title band to the bottom of the
     * last row.
     */
    public static final int RED_BG_COLOR = Color.parseColor("#ffebee");
    /**
     * All layout values from here on are set in onMeasure from the measured width and stay zero
     * until the first measure pass.
     */
    private float cellHeight;
    public float cellWidth;
    /**
     * Row slots indexed by row position, fixed at 100 to match the 100 rows onMeasure sizes for; a
     * null slot leaves its row empty.
     */
    public final QiLeCaiEntity[] entities = new QiLeCaiEntity[100];
    private float fullTitleTextOffsetY;
    public float groupWidth;
    private float halfTitleTextOffsetY;
    public float leftOffset;
    private float periodTextOffsetY;
    public float specialWidth;
    private float textOffsetY;
    private float titleHeight;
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
     * Configures the paints once; text sizes are left for onMeasure because they depend on the
     * measured row height.
     */
    public QLCTrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint.Align align = Paint.Align.CENTER;
        ViewHelper.applyTextPaintColor(this.textPaint, align, true, -16777216);
        ViewHelper.applyTextPaint(this.highlightTextPaint, -65536, align, true);
        ViewHelper.applyTextPaintScale(this.titleTextPaint, align, true, -16777216, 0.8f);
        ViewHelper.applyTypefacePaint(this.highlightTextPaint, ViewHelper.applyTypefaces(1, this.titleTextPaint, 1, this.textPaint, 1), this.periodPaint, align, true);
        ViewHelper.applyTwoPaints(this.periodPaint, -16777216, this.highlightPeriodPaint, align, true);
        this.highlightPeriodPaint.setColor(-65536);
        this.borderPaint.setColor(GRAY_LINE_COLOR);
        Paint.Style style = Paint.Style.FILL;
        ViewHelper.applyStrokeWidths(this.borderPaint, style, 1.0f, this.periodBgPaint, -1);
        this.periodBgPaint.setStyle(style);
        this.redBgPaint.setColor(RED_BG_COLOR);
        this.redBgPaint.setStyle(style);
        ViewHelper.applyFillPaints(this.blueBgPaint, BLUE_BG_COLOR, style, this.separatorPaint, GRAY_LINE_COLOR);
        ViewHelper.applyStrokeWidths(this.separatorPaint, style, 2.0f, this.linePaint, -16776961);
        ViewHelper.applyStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Base fill over the whole view; the period column and the upper half of the title band
        // keep this colour.
        canvas.drawRect(0.0f, 0.0f, width, height, this.periodBgPaint);
        // Alternating backgrounds for the three thirds of the number columns
        canvas.drawRect(ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 0.0f, this.leftOffset), this.titleHeight / 2.0f, ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 1.0f, this.leftOffset), getHeight(), this.blueBgPaint);
        canvas.drawRect(ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 1.0f, this.leftOffset), this.titleHeight / 2.0f, ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 2.0f, this.leftOffset), getHeight(), this.periodBgPaint);
        canvas.drawRect(ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 2.0f, this.leftOffset), this.titleHeight / 2.0f, ViewUtil.scaleAndOffset(this.groupWidth, 3.0f, 3.0f, this.leftOffset), getHeight(), this.blueBgPaint);
        // The special column runs from leftOffset+groupWidth to that plus specialWidth, which is
        // cells 31.5 to 33.5, over the full height including the title.
        canvas.drawRect(this.leftOffset + this.groupWidth, 0.0f, this.leftOffset + this.groupWidth + this.specialWidth, getHeight(), this.redBgPaint);
        // 33.5 cells is the full view width, since onMeasure sets cellWidth to width / 33.5.
        float tableWidth = this.cellWidth * 33.5f;
        float rowsHeight = this.cellHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, this.borderPaint);
        float halfTitle = this.titleHeight / 2.0f;
        // The title band is split only above the number columns, so the 期数 and 特别 cells span the
        // full title height while the number header gets a 号码分布 row and a 1–30 row.
        canvas.drawLine(this.leftOffset, halfTitle, tableWidth - this.specialWidth, halfTitle, this.borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, rowsHeight + this.titleHeight, this.borderPaint);
        // 31 lines bound the 30 number columns; they start at the title midline to leave the 号码分布
        // header undivided.
        for (int column = 0; column <= 30; column++) {
            float x = column * this.cellWidth + this.leftOffset;
            canvas.drawLine(x, this.titleHeight / 2.0f, x, rowsHeight + this.titleHeight, this.borderPaint);
        }
        // Both x values are leftOffset plus widths: the end of the number block, which is the same
        // x as column 30's line, and the end of the special column.
        float groupEnd = this.cellWidth * 0.0f + this.leftOffset + this.groupWidth;
        canvas.drawLine(groupEnd, this.titleHeight / 2.0f, groupEnd, rowsHeight + this.titleHeight, this.borderPaint);
        float specialEnd = this.cellWidth * 0.0f + this.leftOffset + this.groupWidth + this.specialWidth;
        canvas.drawLine(specialEnd, this.titleHeight / 2.0f, specialEnd, rowsHeight + this.titleHeight, this.borderPaint);
        // 101 lines give 100 rows below the title band.
        for (int row = 0; row <= 100; row++) {
            float y = row * this.cellHeight + this.titleHeight;
            canvas.drawLine(0.0f, y, tableWidth, y, this.borderPaint);
        }
        // 31.5 cells = leftOffset (1.5) + groupWidth (30), so this redraws the boundary before the
        // special column with separatorPaint.
        float separatorX = this.cellWidth * 31.5f;
        canvas.drawLine(separatorX, 0.0f, separatorX, this.cellHeight * 100.0f + this.titleHeight, this.separatorPaint);
        QiLeCaiEntity[] rows = this.entities;
        if (rows == null) {
            return;
        }
        // Rows past the array length or with a null slot are skipped, so fewer than 100 entities
        // leave empty rows at the bottom.
        for (int row = 0; row < 100; row++) {
            if (row < rows.length) {
                QiLeCaiEntity entity = rows[row];
                if (entity != null) {
                    // Only the last three digits are shown, zero padded: no 2023045 gives "045".
                    String period = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                    // Horizontal centre of the 1.5-cell period column.
                    float periodX = this.cellWidth * 0.75f;
                    float periodY = row * this.cellHeight + this.periodTextOffsetY + this.titleHeight;
                    // Periods ending in 0 and period 001 use the highlight paint
                    if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1) {
                        canvas.drawText(period, periodX, periodY, this.periodPaint);
                    } else {
                        canvas.drawText(period, periodX, periodY, this.highlightPeriodPaint);
                    }
                    // A period ending in 001 also gets a separatorPaint line across the full table
                    // width along the top edge of its row.
                    if (entity.getNo() % 1000 == 1) {
                        float rowTop = row * this.cellHeight;
                        float lineEnd = this.cellWidth * 33.5f;
                        float lineY = rowTop + this.titleHeight;
                        canvas.drawLine(0.0f, lineY, lineEnd, lineY, this.separatorPaint);
                    }
                    float textY = row * this.cellHeight + this.textOffsetY + this.titleHeight;
                    // Column number-1 holds value number, centred at (number − 0.5) cells past
                    // leftOffset, and a value is drawn only if it equals one of b1–b7. With
                    // cellWidth 20 and leftOffset 30, value 5 lands at x 120.
                    int number = 1;
                    while (number <= 30) {
                        float numberX = (number - 0.5f) * this.cellWidth + this.leftOffset;
                        if (entity.getB1() == number || entity.getB2() == number || entity.getB3() == number || entity.getB4() == number || entity.getB5() == number || entity.getB6() == number || entity.getB7() == number) {
                            // Values listed in lightList use highlightTextPaint; without a list
                            // every matched value uses textPaint.
                            if (entity.getLightList() != null) {
                                List<Integer> lightList = entity.getLightList();
                                Objects.requireNonNull(lightList);
                                if (lightList.contains(Integer.valueOf(number))) {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.highlightTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                                }
                            } else {
                                canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                            }
                        }
                        number++;
                    }
                    // The loop runs once: x is one cell past the end of the number block, the
                    // centre of the two-cell special column. An r1 of zero or less leaves the cell
                    // blank.
                    int specialColumn = 1;
                    while (specialColumn <= 1) {
                        float specialX = specialColumn * this.cellWidth + this.leftOffset + this.groupWidth;
                        if (entity.getR1() > 0) {
                            canvas.drawText(String.valueOf(entity.getR1()), specialX, textY, this.textPaint);
                        }
                        specialColumn++;
                    }
                }
            }
        }
        // Value headers sit at three quarters of the title height, the centre of its lower half,
        // positioned through baselineY like the row text.
        float numberRowCenter = this.titleHeight * 0.75f;
        float descent = this.titleTextPaint.descent();
        float numberBaseline = ViewHelper.baselineY(this.titleTextPaint, descent, 2.0f, numberRowCenter);
        for (int number = 1; number <= 30; number++) {
            canvas.drawText(String.valueOf(number), (number - 0.5f) * this.cellWidth + this.leftOffset, numberBaseline, this.titleTextPaint);
        }
        // 期数 and 特别 are centred over their columns at the full-title offset; 号码分布 is centred over
        // the 30 number columns in the upper half.
        canvas.drawText("期数", this.leftOffset * 0.5f, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("号码分布", this.cellWidth * 30.0f / 2.0f + this.leftOffset, this.halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("特别", this.cellWidth * 2.0f / 2.0f + this.leftOffset + this.groupWidth, this.fullTitleTextOffsetY, this.titleTextPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height is computed from the width, and the height spec
        // plays no part.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        float width = size;
        // The width is split into 33.5 cells: 1.5 for periods, 30 for numbers and 2 for the
        // special value. Width 670 gives cellWidth 20, title 30, leftOffset 30, groupWidth 600 and
        // specialWidth 40.
        float cell = width / 33.5f;
        this.cellWidth = cell;
        // Row height also scales with width: 670 × 0.85 × 2.2058823 / 100 ≈ 12.56.
        float rowHeight = this.cellHeight = 2.2058823f * width * 0.85f / 100.0f;
        this.titleHeight = cell * 1.5f;
        this.leftOffset = 1.5f * cell;
        this.groupWidth = 30.0f * cell;
        this.specialWidth = cell * 2.0f;
        // One size serves value and title text and is derived from the row height through
        // ViewUtil.clamp; period text is 0.85 of it.
        float textSize = ViewUtil.clamp(rowHeight, 0.85f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        float periodTextSize = textSize * 0.85f;
        this.periodPaint.setTextSize(periodTextSize);
        this.highlightPeriodPaint.setTextSize(periodTextSize);
        // Height is 100 rows plus the title band, each truncated to int; width 670 gives 1256 + 30
        // = 1286.
        setMeasuredDimension(size, Math.max(1, (int) (this.cellHeight * 100.0f)) + (int) this.titleHeight);
        // Baseline offsets are computed after the text sizes are set because descent() depends on
        // the size; each passes its box's half-height to ViewHelper.baselineY.
        float halfCell = this.cellHeight / 2.0f;
        float descent = this.textPaint.descent();
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, descent, 2.0f, halfCell);
        float halfPeriodCell = this.cellHeight / 2.0f;
        float periodDescent = this.periodPaint.descent();
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, periodDescent, 2.0f, halfPeriodCell);
        float halfTitle = this.titleHeight / 2.0f;
        float titleDescent = this.titleTextPaint.descent();
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, titleDescent, 2.0f, halfTitle);
        // A quarter of the title height is the centre of its upper half, where 号码分布 goes.
        float quarterTitle = this.titleHeight / 2.0f / 2.0f;
        float halfTitleDescent = this.titleTextPaint.descent();
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, halfTitleDescent, 2.0f, quarterTitle);
    }

    /**
     * Only the first 100 items are stored. Slots past list.size() are cleared.
     */
    public void setData(ArrayList<QiLeCaiEntity> list) {
        // Clearing first stops rows from an earlier, longer list from lingering.
        Arrays.fill(this.entities, null);
        // Items past index 99 are read but dropped; the list must not be null, since size() is
        // called on it.
        for (int i = 0; i < list.size(); i++) {
            QiLeCaiEntity entity = list.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        // postInvalidate queues the redraw, so setData may be called from a thread other than the
        // UI thread.
        postInvalidate();
    }
}
