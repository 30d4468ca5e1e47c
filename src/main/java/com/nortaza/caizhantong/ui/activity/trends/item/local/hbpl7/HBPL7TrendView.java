/*
 * Draws a fixed 100-row trend chart for seven-digit draws. Each row shows a period number, the
 * seven digits in a result column, and each digit again in a ten-cell block for its position, with
 * lines joining one position's digits on consecutive rows. setData fills the entities array and
 * asks for a redraw. onMeasure derives every width, row height, text size and baseline from the
 * given width, and onDraw reads those fields together with the array. The grid is 80 equal cells
 * wide: 3 for the period, 7 for the result column and 10 for each of the seven position blocks, so
 * block k (1 to 7) starts at 10k cells.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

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

public class HBPL7TrendView extends BaseCalendarView {
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    public static final int RED_BACKGROUND_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BACKGROUND_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();

    /**
     * Text sizes are not set here, because they depend on the measured width; onMeasure sets them
     * before any baseline is computed.
     */
    public HBPL7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1),
                periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // This runs after the ViewHelper call, so red replaces any color that call gave this
        // paint; highlighted period numbers depend on it.
        highlightPeriodPaint.setColor(Color.RED);
        borderPaint.setColor(BORDER_COLOR);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(RED_BACKGROUND_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BACKGROUND_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * One eightieth of the measured width, and every column width below is a multiple of it.
     * Example: a width of 800 gives 10 px per cell.
     */
    public float cellWidth;
    public float digitColumnWidth;
    /**
     * Equals cellWidth, since the seven-cell result column is divided by 7; it is used to place
     * the result column label.
     */
    public float digitCellWidth;
    public float ballColumn1Width;
    public float ballColumn2Width;
    public float ballColumn3Width;
    public float ballColumn4Width;
    public float ballColumn5Width;
    public float ballColumn6Width;
    /**
     * Equals cellWidth, since the sixth block's width is divided by 10; the seventh block's lines
     * and digits are positioned with it.
     */
    public float seventhColumnCellWidth;
    /**
     * Three cells wide. Every other column is offset from its right edge.
     */
    public float periodColumnWidth;
    /**
     * Row height, derived from the width in onMeasure; a width of 800 gives about 15 px. All
     * fields start at zero, so onDraw depends on onMeasure having run.
     */
    private float cellHeight;
    /**
     * Two rows high. Over the position blocks a line at half this height splits it into a label
     * half and a header-digit half.
     */
    private float titleHeight;
    /**
     * Baseline offsets measured from a row's top, or from the view's top for the titles. They are
     * computed in onMeasure, so onDraw only adds the row's top.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    // Connects the digit cells of two consecutive rows; bias is the column offset in cells.
    public final void drawConnectLine(int current, int next, int row, float bias, float cw, Canvas canvas) {
        // Rows begin below the title, so a row's vertical center is titleHeight plus (row + 0.5)
        // row heights, and the next row's center lies one cellHeight lower.
        float selfCenterY = (row + 0.5f) * cellHeight + titleHeight;
        float nextCenterY = (row + 1 + 0.5f) * cellHeight + titleHeight;
        // Positions are in cell units. bias is the block's left edge in cells, so current + bias +
        // 1 is the right edge of the current digit's cell.
        float selfX = current + bias + 1.0f;
        float nextX = bias + next + 1.0f;
        // Negative digits mean blank cells, and a line needs both ends present.
        if (current >= 0 && next >= 0) {
            float startX;
            // The line joins the facing edges of the two cells. Moving left, it starts at
            // current's left edge and ends at next's right edge; moving right, it starts at the
            // right edge and ends at the left edge. Example: current 2, next 7, bias 10 runs from
            // x = 13 cells to x = 17 cells.
            if (current > next) {
                startX = (selfX - 1.0f) * cw;
            } else {
                startX = selfX * cw;
                nextX -= 1.0f;
            }
            canvas.drawLine(startX, selfCenterY, nextX * cw, nextCenterY, linePaint);
        }
    }

    /**
     * One slot per row, and index 0 is the top row. setData refills it, and null slots draw as
     * rows that contain only grid lines.
     */
    public final HeBeiPaiLie7Entity[] entities = new HeBeiPaiLie7Entity[100];

    @Override
    public final void onDraw(Canvas canvas) {
        // The background fill comes first so that bands, lines and text are drawn over it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // Shaded bands cover the result column (cells 3 to 10) and position blocks two, four and
        // six (cells 20 to 30, 40 to 50 and 60 to 70), so the blocks alternate in shading.
        canvas.drawRect(0 + periodColumnWidth, 0, periodColumnWidth + digitColumnWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + digitColumnWidth + ballColumn1Width, 0, periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width, getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width, 0, ViewUtil.sumFive(periodColumnWidth, digitColumnWidth, ballColumn1Width, ballColumn2Width, ballColumn3Width) + ballColumn4Width, getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width, 0, periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width, getHeight(), blueBgPaint);
        // The full width is 80 cells, the whole measured width. The full height is 100 rows and
        // does not include the title.
        float bgFullWidth = cellWidth * 80;
        float bgFullHeight = cellHeight * 100;
        canvas.drawLine(0, 0, bgFullWidth, 0, borderPaint);
        // This half-title line spans only from the first position block to the right edge. The
        // period and result headers therefore each stay one full-height cell.
        canvas.drawLine(periodColumnWidth + digitColumnWidth, titleHeight / 2, bgFullWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, bgFullHeight + titleHeight, borderPaint);
        // Result column lines at cells 3 to 10. The inner ones and the one at 3 cells start below
        // the title, so the result label spans its header with no line between it and the period
        // header. The last one, at 10 cells, runs full height as the border with block one.
        for (float i = 0; i <= 7; i++) {
            float xn = i * cellWidth + periodColumnWidth;
            if (i == 7) {
                float xn2 = 7 * cellWidth + periodColumnWidth;
                canvas.drawLine(xn2, 0, xn2, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float xn = i * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        // The seventh block steps by seventhColumnCellWidth, which onMeasure makes equal to
        // cellWidth.
        for (float i = 0; i <= 10; i++) {
            float xn = i * seventhColumnCellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width;
            if (i == 10) {
                canvas.drawLine(xn, 0, xn, bgFullHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(xn, titleHeight / 2, xn, bgFullHeight + titleHeight, borderPaint);
            }
        }
        // 101 horizontal lines, from the title's lower boundary at titleHeight down to the bottom
        // of row 100.
        for (int i = 0; i <= 100; i++) {
            float yn = i * cellHeight + titleHeight;
            canvas.drawLine(0, yn, bgFullWidth, yn, borderPaint);
        }
        // sepX is 70 cells, the boundary between the sixth and seventh blocks; the separatorPaint
        // line is drawn over the ordinary border there.
        float sepX = periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width;
        canvas.drawLine(sepX, 0, sepX, cellHeight * 100 + titleHeight, separatorPaint);
        if (entities != null) {
            // Baseline for the header digits, centered in the lower half of the title: 0.75 of
            // titleHeight is the middle of that half.
            float titleTextH = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight * 0.75f);
            for (int i = 0; i < 10; i++) {
                // Each digit is centered in its cell: cell i spans i to i+1 cells, so its center
                // is at i + 0.5. Example: header digit 3 of block one sits at 13.5 cells.
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float j1 = i + 0.5f;
                float textX = j1 * seventhColumnCellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width;
                canvas.drawText(String.valueOf(i), textX, titleTextH, titleTextPaint);
            }
            // The period label is centered in the period column over the full title height, while
            // the block labels sit in the upper half of the title.
            canvas.drawText("期数", periodColumnWidth * 0.5f, fullTitleTextOffsetY, titleTextPaint);
            // 9.5 cells halved is 4.75 cells into the block, near the middle of a ten-cell block.
            canvas.drawText("第一位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第二位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第三位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第四位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第五位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第六位",
                    (9.5f * cellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width,
                    halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第七位",
                    (9.5f * seventhColumnCellWidth) / 2f + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width,
                    halfTitleTextOffsetY, titleTextPaint);
            // 6.5 cells halved is 3.25 cells into the seven-cell result column, near its middle.
            canvas.drawText("开奖结果", (6.5f * digitCellWidth) / 2f + periodColumnWidth, fullTitleTextOffsetY, titleTextPaint);
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) continue;
                HeBeiPaiLie7Entity entity = entities[i];
                // A null slot leaves its row empty apart from the grid.
                if (entity == null) continue;
                // Only the last three digits are shown, zero-padded. Example: number 24087 gives
                // 87, drawn as "087".
                String periodStr = String.format("%03d", entity.getNo() % 1000);
                // 1.5 cells is the center of the three-cell period column.
                float textX = 1.5f * cellWidth;
                float textY = i * cellHeight + periodTextOffsetY + titleHeight;
                // Red when the number is a multiple of 10 or its last three digits are 001.
                // Example: 24090 and 24001 are red, and 24087 is black.
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    canvas.drawText(periodStr, textX, textY, highlightPeriodPaint);
                } else {
                    canvas.drawText(periodStr, textX, textY, periodPaint);
                }
                // Where the three-digit counter restarts at 001, a separator line is drawn along
                // this row's top edge across all 80 cells.
                if (entity.getNo() % 1000 == 1) {
                    float lineY = i * cellHeight + titleHeight;
                    float lineEndX = cellWidth * 80;
                    canvas.drawLine(0, lineY, lineEndX, lineY, separatorPaint);
                }
                // Baseline for this row's digits, found by adding the precomputed offset to the
                // row's top.
                float ballTextY = i * cellHeight + textOffsetY + titleHeight;
                // Result column: the k-th digit goes in cell k−1, centered (k − 0.5) cells past
                // the period column. A negative value leaves its cell empty.
                if (entity.getB1() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB1()), 0.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB2() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB2()), 1.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB3() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB3()), 2.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB4() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB4()), 3.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB5() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB5()), 4.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB6() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB6()), 5.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                if (entity.getB7() >= 0) {
                    canvas.drawText(String.valueOf(entity.getB7()), 6.5f * cellWidth + periodColumnWidth, ballTextY, textPaint);
                }
                // Each block loop draws the digit only in the cell whose index equals it, so a
                // value outside the loop's range draws nothing in that block. Example: B1 = 4
                // lands at 14.5 cells.
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth;
                    if (entity.getB1() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width;
                    if (entity.getB2() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width;
                    if (entity.getB3() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width;
                    if (entity.getB4() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width;
                    if (entity.getB5() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 < 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * cellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width;
                    if (entity.getB6() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
                for (int i1 = 0; i1 <= 10; i1++) {
                    float totalXn = i1 + 0.5f;
                    float ballX = totalXn * seventhColumnCellWidth + periodColumnWidth + digitColumnWidth + ballColumn1Width + ballColumn2Width + ballColumn3Width + ballColumn4Width + ballColumn5Width + ballColumn6Width;
                    if (entity.getB7() == i1) {
                        canvas.drawText(String.valueOf(i1), ballX, ballTextY, textPaint);
                    }
                }
            }
        }
        // Connectors are drawn after all text, so the lines lie on top. At least two entries are
        // needed to form a pair.
        if (entities == null || entities.length < 2) return;
        // i stops at 98, so i + 1 reaches at most row 99, the last row. A pair is skipped when
        // either slot is null, which breaks the chain across gaps.
        for (int i = 0; i < 99; i++) {
            if (i >= entities.length) continue;
            if (i + 1 < entities.length) {
                HeBeiPaiLie7Entity current = entities[i];
                HeBeiPaiLie7Entity next = entities[i + 1];
                if (current == null || next == null) continue;
                // Only digits that differ by more than one are joined; equal or neighboring digits
                // in consecutive rows get no line. Each bias, from 10 to 70, is the block's left
                // edge in cells, since block k begins at 10k.
                if (Math.abs(current.getB1() - next.getB1()) > 1) {
                    drawConnectLine(current.getB1(), next.getB1(), i, 10f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB2() - entities[i + 1].getB2()) > 1) {
                    drawConnectLine(entities[i].getB2(), entities[i + 1].getB2(), i, 20f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB3() - entities[i + 1].getB3()) > 1) {
                    drawConnectLine(entities[i].getB3(), entities[i + 1].getB3(), i, 30f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB4() - entities[i + 1].getB4()) > 1) {
                    drawConnectLine(entities[i].getB4(), entities[i + 1].getB4(), i, 40f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB5() - entities[i + 1].getB5()) > 1) {
                    drawConnectLine(entities[i].getB5(), entities[i + 1].getB5(), i, 50f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB6() - entities[i + 1].getB6()) > 1) {
                    drawConnectLine(entities[i].getB6(), entities[i + 1].getB6(), i, 60f, cellWidth, canvas);
                }
                if (Math.abs(entities[i].getB7() - entities[i + 1].getB7()) > 1) {
                    drawConnectLine(entities[i].getB7(), entities[i + 1].getB7(), i, 70f, cellWidth, canvas);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is read from the specs. The height is derived entirely from the width.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = width / 80.0f;
        // Row height scales with the width: a width of 800 gives 2.2058823 × 800 × 0.85 / 100 ≈ 15
        // px.
        cellHeight = 2.2058823f * width * 0.85f / 100.0f;
        // The title is two rows high.
        titleHeight = cellHeight * 2;
        periodColumnWidth = 3 * cellWidth;
        digitColumnWidth = 7 * cellWidth;
        // 7 cells divided by 7, so this equals cellWidth.
        digitCellWidth = digitColumnWidth / 7;
        ballColumn1Width = 10 * cellWidth;
        ballColumn2Width = 10 * cellWidth;
        ballColumn3Width = 10 * cellWidth;
        ballColumn4Width = 10 * cellWidth;
        ballColumn5Width = 10 * cellWidth;
        ballColumn6Width = 10 * cellWidth;
        // 10 cells divided by 10, so this equals cellWidth.
        seventhColumnCellWidth = ballColumn6Width / 10;
        // ViewUtil.clamp turns cellHeight into one text size shared by the digit and title paints.
        // Period numbers use 85 percent of it.
        float adjustedTextSize = ViewUtil.clamp(cellHeight, 0.8f, 22.0f, 8.0f);
        textPaint.setTextSize(adjustedTextSize);
        titleTextPaint.setTextSize(adjustedTextSize);
        highlightTextPaint.setTextSize(adjustedTextSize);
        periodPaint.setTextSize(adjustedTextSize * 0.85f);
        highlightPeriodPaint.setTextSize(adjustedTextSize * 0.85f);
        // The height is 100 rows (at least 1 px) plus the title, each truncated to an int. With a
        // width of 800 that is about 1500 + 30 px.
        setMeasuredDimension(width, Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight);
        // These offsets must follow the text-size calls, because descent() depends on the paint's
        // size; computing them earlier would give baselines for the old size. Row offsets center
        // text in a row, the full-title offset centers it in the whole title, and the half-title
        // offset centers it in the upper half (titleHeight / 4).
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2.0f, cellHeight / 2.0f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2.0f, cellHeight / 2.0f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2 / 2);
    }

    public void setData(ArrayList<HeBeiPaiLie7Entity> list) {
        // Clearing first means a shorter list leaves no rows from an earlier call.
        Arrays.fill(entities, null);
        // list must not be null, since size() is called on it. Items past index 99 are ignored
        // even though the loop walks the whole list, and references are stored, not copied.
        for (int i = 0; i < list.size(); i++) {
            HeBeiPaiLie7Entity entity = list.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }
        // postInvalidate queues a redraw on the UI thread and may be called from other threads.
        postInvalidate();
    }
}
