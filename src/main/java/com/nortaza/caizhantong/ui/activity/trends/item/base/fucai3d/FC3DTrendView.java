/*
 * Renders a trend chart of three-digit draw results onto a Canvas, 67 cells wide and 100 rows
 * tall. setData copies up to 100 entities into the entities array and requests a redraw. onMeasure
 * works out every cell size, group width and text baseline from the measured width. onDraw then
 * paints background bands, grid lines, row digits, header labels and, through drawSegment, the
 * connecting lines. onDraw reads only fields that onMeasure sets, so they are all zero until the
 * first measure pass. From left to right the column groups are period (2 cells), drawn numbers
 * (3), 0-9 distribution (10), hundreds, tens and units (10 each), sum (2), span (10) and sum tail
 * (10).
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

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

/**
 * The constructor configures the paints once; onMeasure sets their text sizes later, when the
 * width is known.
 */
public class FC3DTrendView extends BaseCalendarView {

    public FC3DTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD), periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after the shared helper call so that highlighted period numbers are drawn in red.
        highlightPeriodPaint.setColor(Color.RED);
        borderPaint.setColor(BORDER_COLOR);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        // periodBgPaint fills the whole background and every other column group; blueBgPaint fills
        // the alternate groups.
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    // Connects the value of one row with the value of the next row inside the column group starting at col.
    public final void drawSegment(int lastValue, int currentValue, int rowIndex, float col, float cellWidth, Canvas canvas) {
        // Both y values are row centres below the title, for rowIndex and for the next row. The x
        // values are in cell units: cell v of a group starting at col spans col+v to col+v+1, so
        // startX is the right edge of the lastValue cell.
        float yStart = rowIndex * cellHeight + titleHeight + cellHeight / 2;
        float yEnd = (rowIndex + 1) * cellHeight + titleHeight + cellHeight / 2;
        float startX = lastValue + col + 1;
        float endX = currentValue + col + 1;
        // A negative value marks a missing digit, so no segment is drawn when either end is
        // negative.
        if (lastValue >= 0 && currentValue >= 0) {
            // Going down-left, the line runs from the left edge of the upper cell to the right
            // edge of the lower one; otherwise it runs right edge to left edge, so it never
            // crosses the digits. With col 15: last 5 and current 2 run from x 20 to x 18 cells;
            // last 2 and current 5 run from 18 to 20.
            if (lastValue > currentValue) {
                canvas.drawLine((startX - 1f) * cellWidth, yStart, endX * cellWidth, yEnd, linePaint);
            } else {
                canvas.drawLine(startX * cellWidth, yStart, (endX - 1f) * cellWidth, yEnd, linePaint);
            }
        }
    }

    /**
     * Paints in a fixed order so later layers cover earlier ones: background bands, grid, row
     * digits, header labels, then segments over everything.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The whole view is filled first. Each group from periodWidth onward then gets its own
        // band, alternating blue and plain, up to the right edge of the sum tail group.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        canvas.drawRect(0 + periodWidth, 0, periodWidth + openingWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + openingWidth, 0, periodWidth + openingWidth + distWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth, 0, periodWidth + openingWidth + distWidth + hundredsWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth + hundredsWidth, 0, periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth, 0, ViewUtil.sumFive(periodWidth, openingWidth, distWidth, hundredsWidth, tensWidth) + unitsWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth, 0, periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, 0, periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, 0, periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + tailSumWidth, getHeight(), periodBgPaint);

        // The grid is 67 cells by 100 rows however many entities are set; since onMeasure uses
        // cellWidth = width / 67, fullW equals the view width.
        float fullW = cellWidth * 67;
        float fullH = cellHeight * 100;

        canvas.drawLine(0, 0, fullW, 0, borderPaint);
        // These half-height lines split the title into an upper label row and a lower digit row.
        // They skip the period, drawn-number and sum groups, whose labels fill the full title
        // height.
        canvas.drawLine(periodWidth + openingWidth, titleHeight / 2, periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, titleHeight / 2, fullW, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, fullH + titleHeight, borderPaint);

        // Vertical lines for the drawn-number group: col 7 draws its right edge, 3 cells past
        // periodWidth, from the top of the title, while the other values start below the title.
        for (float col = 0; col <= 7; col++) {
            float x = col * cellWidth + periodWidth;
            if (col == 7) {
                canvas.drawLine(cellWidth * 3 + periodWidth, 0, cellWidth * 3 + periodWidth, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, fullH + titleHeight, borderPaint);
            }
        }
        // In each 10-cell group, cols 0 to 9 start at the half-title line so the group label spans
        // them, and col 10 is the group's right edge, drawn from the top.
        for (float col = 0; col <= 10; col++) {
            float x = col * cellWidth + periodWidth + openingWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        for (float col = 0; col <= 10; col++) {
            float x = col * cellWidth + periodWidth + openingWidth + distWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        for (float col = 0; col <= 10; col++) {
            float x = col * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        for (float col = 0; col <= 10; col++) {
            float x = col * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }

        // The sum group is a single cell of sumCellWidth, so only its left line and its
        // full-height right edge are drawn.
        for (float col = 0; col <= 1; col++) {
            float x = col * (sumCellWidth) + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth;
            if (col == 1) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        for (float col = 0; col <= 10; col++) {
            float x = col * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        for (float col = 0; col <= 10; col++) {
            float x = col * (tailCellWidth) + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
            if (col == 10) {
                canvas.drawLine(x, 0, x, fullH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, fullH + titleHeight, borderPaint);
            }
        }
        // Draws 101 lines: the top of every row plus the bottom edge of row 99.
        for (int row = 0; row <= 100; row++) {
            float y = row * cellHeight + titleHeight;
            canvas.drawLine(0, y, fullW, y, borderPaint);
        }


        // Separator at the left edge of the sum tail group, drawn over the ordinary grid line
        // there.
        float lineX = periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
        canvas.drawLine(lineX, 0, lineX, titleHeight + cellHeight * 100, separatorPaint);

        if (entities != null) {
            for (int i = 0; i < 100; i++) {
                // Slots past the array end or holding null leave an empty row, but the grid is
                // still drawn.
                if (i >= entities.length || entities[i] == null) continue;
                FuCai3DEntity entity = entities[i];

                // Keeps the last three digits of the period number, zero-padded; for example
                // 123456 becomes "456" and 7 becomes "007".
                String no = String.format("%03d", (entity.getNo() % 1000));
                // Every tenth issue, and each issue whose last three digits are 001, is drawn with
                // the red period paint.
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    canvas.drawText(no, cellWidth * 1f, i * cellHeight + periodTextOffsetY + titleHeight, highlightPeriodPaint);
                } else {
                    canvas.drawText(no, cellWidth * 1f, i * cellHeight + periodTextOffsetY + titleHeight, periodPaint);
                }
                // An issue ending in 001 starts a new block of 1000, so a separator runs along the
                // top edge of its row across all 67 cells.
                if (entity.getNo() % 1000 == 1) {
                    canvas.drawLine(0, i * cellHeight + titleHeight, cellWidth * 67, i * cellHeight + titleHeight, separatorPaint);
                }

                // Text baseline for this row; onMeasure sets textOffsetY so text is centred in a
                // cell.
                float y = i * cellHeight + textOffsetY + titleHeight;

                // Negative digits count as missing and are left blank.
                if (entity.getN1() >= 0)
                    canvas.drawText(String.valueOf(entity.getN1()), cellWidth * (0.5f) + periodWidth, y, textPaint);
                if (entity.getN2() >= 0)
                    canvas.drawText(String.valueOf(entity.getN2()), cellWidth * (1.5f) + periodWidth, y, textPaint);
                if (entity.getN3() >= 0)
                    canvas.drawText(String.valueOf(entity.getN3()), cellWidth * (2.5f) + periodWidth, y, textPaint);
                // Each of the three digits is marked in the distribution group. A repeated digit
                // lands in the same cell, so a result of 3, 3, 7 shows only 3 and 7.
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth;

                    if (entity.getN1() == c || entity.getN2() == c || entity.getN3() == c) {
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                    }
                }


                // The hundreds, tens and units groups each show one digit in the column equal to
                // its value: N1 goes to hundreds, N2 to tens and N3 to units.
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth;
                    if (entity.getN1() == c) {
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                    }
                }
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth;
                    if (entity.getN2() == c) {
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                    }
                }
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth;
                    if (entity.getN3() == c) {
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                    }
                }
                for (int c = 0; c < 1; c++) {
                    float x = (c + 0.5f) * (sumCellWidth) + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth;
                    // The single sum cell stays blank when the sum is zero or negative.
                    if (entity.getHe() > 0)
                        canvas.drawText(String.valueOf(entity.getHe()), x, y, textPaint);
                }
                // Span and sum-tail values are drawn only when they fall in 0 to 9; any other
                // value matches no column and leaves that group blank for the row.
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
                    if (entity.getKua() == c) {
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                    }
                }
                for (int c = 0; c < 10; c++) {
                    float x = (c + 0.5f) * (tailCellWidth) + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
                    if (entity.getWeihe() == c)
                        canvas.drawText(String.valueOf(c), x, y, textPaint);
                }
            }
        }

        // The 0 to 9 column headers sit in the lower part of the title, below each 10-cell group's
        // label.
        float fullY = titleHeight * 0.75f;
        float verticalY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, fullY);
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }
        for (int c = 0; c < 10; c++) {
            float x = (c + 0.5f) * cellWidth + periodWidth + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
            canvas.drawText(String.valueOf(c), x, verticalY, titleTextPaint);
        }

        // The period, drawn-number and sum labels use fullTitleTextOffsetY to centre in the full
        // title height. The others use halfTitleTextOffsetY to sit in the upper half, above the
        // digit headers.
        canvas.drawText("期数", periodWidth * 0.5f, fullTitleTextOffsetY, titleTextPaint);
        // ballWidth * 7 / 2 equals openingWidth / 2, the centre of the drawn-number group.
        canvas.drawText("开奖号", ballWidth * 7 / 2 + periodWidth, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("0-9分布", periodWidth + (10 * cellWidth) / 2 + openingWidth, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("百位", periodWidth + (10 * cellWidth) / 2 + openingWidth + distWidth, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("十位", periodWidth + (10 * cellWidth) / 2 + openingWidth + distWidth + hundredsWidth, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("个位", periodWidth + (10 * cellWidth) / 2 + openingWidth + distWidth + hundredsWidth + tensWidth, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("和值", periodWidth + (1 * sumCellWidth) / 2 + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth, fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("跨度", periodWidth + (10 * cellWidth) / 2 + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("和尾", periodWidth + (10 * cellWidth) / 2 + openingWidth + distWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, halfTitleTextOffsetY, titleTextPaint);

        // Pair i joins row i to row i + 1, so 99 pairs cover all 100 rows; this is drawn last so
        // the lines lie over the digits and the grid.
        if (entities != null && entities.length >= 2) {
            for (int i = 0; i < 99; i++) {
                if (i >= entities.length || i + 1 >= entities.length) continue;
                FuCai3DEntity lastEntity = entities[i];
                FuCai3DEntity currentEntity = entities[i + 1];
                if (lastEntity == null || currentEntity == null) continue;
                int lastValue1 = lastEntity.getN1();
                int currentValue1 = currentEntity.getN1();
                // A line is drawn only when two consecutive values differ by more than one; equal
                // or neighbouring values are not connected.
                if (Math.abs(lastValue1 - currentValue1) > 1) {
                    // The col values 15, 25, 35, 47 and 57 are the cell offsets of the hundreds,
                    // tens, units, span and sum tail groups, matching the x positions used for
                    // their digits above.
                    drawSegment(lastValue1, currentValue1, i, 15f, cellWidth, canvas);
                }
                int lastValue2 = entities[i].getN2();
                int currentValue2 = entities[i + 1].getN2();
                if (Math.abs(lastValue2 - currentValue2) > 1) {
                    drawSegment(lastValue2, currentValue2, i, 25f, cellWidth, canvas);
                }
                int lastValue3 = entities[i].getN3();
                int currentValue3 = entities[i + 1].getN3();
                if (Math.abs(lastValue3 - currentValue3) > 1) {
                    drawSegment(lastValue3, currentValue3, i, 35f, cellWidth, canvas);
                }
                int lastValue4 = entities[i].getKua();
                int currentValue4 = entities[i + 1].getKua();
                if (Math.abs(lastValue4 - currentValue4) > 1) {
                    drawSegment(lastValue4, currentValue4, i, 47f, cellWidth, canvas);
                }
                int lastValue5 = entities[i].getWeihe();
                int currentValue5 = entities[i + 1].getWeihe();
                if (Math.abs(lastValue5 - currentValue5) > 1) {
                    drawSegment(lastValue5, currentValue5, i, 57f, cellWidth, canvas);
                }
            }
        }
    }

    /**
     * Every size comes from the width alone; the height spec is never read. Example: width 670
     * gives cellWidth 10, cellHeight about 12.56 and titleHeight about 25.13, for a measured
     * height of 1256 + 25 = 1281.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 67 cells in all: 2 period + 3 drawn numbers + 4 × 10 digit groups + 2 sum + 10 span + 10
        // sum tail.
        cellWidth = width / 67f;
        cellHeight = 2.2058823f * width * 0.85f / 100f;
        titleHeight = cellHeight * 2;
        periodWidth = cellWidth * 2;
        openingWidth = cellWidth * 3;
        // onDraw uses ballWidth only to centre the drawn-number label.
        ballWidth = openingWidth / 7;
        distWidth = cellWidth * 10;
        hundredsWidth = cellWidth * 10;
        tensWidth = cellWidth * 10;
        unitsWidth = cellWidth * 10;
        sumWidth = cellWidth * 2;
        sumCellWidth = sumWidth / 1f;
        spanWidth = cellWidth * 10;
        tailSumWidth = cellWidth * 10;
        tailCellWidth = tailSumWidth / 10f;
        float baseTextSize = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8f);
        textPaint.setTextSize(baseTextSize);
        titleTextPaint.setTextSize(baseTextSize);
        highlightTextPaint.setTextSize(baseTextSize);
        periodPaint.setTextSize(baseTextSize * 0.85f);
        highlightPeriodPaint.setTextSize(baseTextSize * 0.85f);
        // Math.max keeps the row area at least 1 pixel tall when the width is zero; the title
        // height is truncated to an int and added separately.
        int requestedHeight = Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight;
        setMeasuredDimension(width, requestedHeight);
        // Must follow the setTextSize calls above, because each offset reads the paint's descent,
        // which depends on its text size.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, (titleHeight / 2f) / 2f);
    }

    /**
     * Width of one of the 67 cells, set in onMeasure; drawSegment scales its cell-unit x values by
     * it.
     */
    public float cellWidth;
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
     * Height of one of the 100 data rows; the title is two rows tall.
     */
    private float cellHeight;
    private float titleHeight;
    public float periodWidth;
    public float openingWidth;
    public float ballWidth;
    public float distWidth;
    public float hundredsWidth;
    public float tensWidth;
    public float unitsWidth;
    public float sumWidth;
    public float sumCellWidth;
    public float spanWidth;
    public float tailSumWidth;
    public float tailCellWidth;
    /**
     * Text baselines measured from the top of a cell or of the title; onMeasure computes them
     * after the text sizes are set.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    /**
     * Background for the alternating column bands, applied through blueBgPaint.
     */
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");

    /**
     * One slot per chart row: setData overwrites the slots and onDraw reads them, while the array
     * reference itself never changes.
     */
    public final FuCai3DEntity[] entities = new FuCai3DEntity[100];
    /**
     * Clears every slot first so no rows remain from an earlier call, then keeps the first 100
     * items of list. list must not be null, because its size is read. postInvalidate schedules the
     * redraw and may be called off the UI thread.
     */
    public void setData(ArrayList<FuCai3DEntity> list) {
        Arrays.fill(entities, null);
        for (int i = 0; i < list.size(); i++) {
            FuCai3DEntity entity = list.get(i);
            // Items past index 99 are still read from list but are ignored.
            if (i < 100) entities[i] = entity;
        }
        postInvalidate();
    }


}
