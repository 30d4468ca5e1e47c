/*
 * Draws a 100-row trend table on a grid of 67 equal columns. onMeasure derives the column widths,
 * row height, text sizes and text baselines from the measured width. onDraw reads those fields to
 * paint section backgrounds, grid lines, each row's values, the header labels and connector lines,
 * so it depends on onMeasure having run first. Rows come from the fixed entities array, which
 * setData refills before posting a redraw. Each entity supplies a number, three values N1–N3 and
 * the values He, Kua and Weihe, which are marked in ten-cell sections. A null slot leaves its row
 * blank.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan;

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

/**
 * Column map in units of columnWidth: 0–2 number, 2–5 the three values, 5–15 the shared 0–9
 * section, 15–25 N1, 25–35 N2, 35–45 N3, 45–47 He, 47–57 Kua, 57–67 Weihe. Find a section by its
 * cumulative offset; for example, N1 starts at periodWidth + lotteryNumberWidth + hundredsWidth,
 * which is column 15.
 */
public class PL3TrendView extends BaseCalendarView {

    /**
     * Paints are created once and set up in the constructor, but their text sizes are only set in
     * onMeasure, because the sizes depend on the measured width.
     */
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
     * Pixel sizes set by onMeasure; titleHeight is two rows tall, and most sections split it in
     * half with a horizontal rule.
     */
    private float cellHeight, titleHeight;
    /**
     * Baseline offsets measured from the top of a row or of the header, recomputed on every
     * measure.
     */
    private float textOffsetY, fullTitleTextOffsetY, halfTitleTextOffsetY, periodTextOffsetY;

    /**
     * Every section width is a whole multiple of columnWidth, and the sections add up to
     * 2+3+10+10+10+10+2+10+10 = 67 columns, the full view width.
     */
    public float columnWidth;
    public float periodWidth, lotteryNumberWidth, hundredsWidth, tensWidth, unitsWidth;
    public float sumWidth, spanWidth, sumTailWidth;

    /**
     * digitWidth is a seventh of lotteryNumberWidth and only feeds the header label position;
     * sumDigitWidth equals spanWidth, and tailDigitWidth equals columnWidth.
     */
    public float digitWidth, sumDigitWidth, tailDigitWidth;

    public float tailDigitsWidth;

    public static final int redBgColor = Color.parseColor("#FFEBEE");
    public static final int blueBgColor = Color.parseColor("#E8F0FE");
    public static final int gridColor = Color.parseColor("#E0E0E0");

    /**
     * Slot i is drawn in row i; the 100 slots match the 100 rows that onMeasure sizes and onDraw
     * rules.
     */
    public final PaiLieSanEntity[] entities = new PaiLieSanEntity[100];

    /**
     * Paint properties go through ViewHelper helpers; the plain setter calls between them override
     * single properties, so they must stay after the helper call that sets up the same paint.
     */
    public PL3TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        ViewHelper.applyTypefacePaint(highlightTextPaint,
                ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1), periodPaint, Paint.Align.CENTER, true);

        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints so that red replaces whatever color that call gave this paint;
        // it is used for highlighted row numbers.
        highlightPeriodPaint.setColor(Color.RED);

        redBgPaint.setColor(redBgColor);
        redBgPaint.setStyle(Paint.Style.FILL);

        ViewHelper.applyFillPaints(blueBgPaint, blueBgColor, Paint.Style.FILL, separatorPaint, gridColor);

        borderPaint.setColor(gridColor);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        // Forced to FILL after applyStrokeWidths because this paint fills the background
        // rectangles.
        periodBgPaint.setStyle(Paint.Style.FILL);

        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        // linePaint is the STROKE paint that drawConnector uses for the trend lines.
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read: the height is derived from the width, so the height spec
        // has no effect.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The table is laid out on a grid of 67 equal columns
        columnWidth = width / 67f;
        // Row height scales with width; for a width of 1080, columnWidth ≈ 16.12 px and cellHeight
        // = 2.2058823 × 1080 × 0.85 / 100 ≈ 20.25 px.
        cellHeight = 2.2058823f * width * 0.85f / 100;

        // Header spans two rows, e.g. 40.5 px for a 1080-px width.
        titleHeight = cellHeight * 2;

        periodWidth = columnWidth * 2;
        lotteryNumberWidth = columnWidth * 3;
        digitWidth = lotteryNumberWidth / 7;
        hundredsWidth = columnWidth * 10;
        tensWidth = columnWidth * 10;
        unitsWidth = columnWidth * 10;
        sumWidth = columnWidth * 10;
        spanWidth = columnWidth * 2;
        sumDigitWidth = spanWidth / 1;
        sumTailWidth = columnWidth * 10;
        tailDigitsWidth = columnWidth * 10;
        tailDigitWidth = tailDigitsWidth / 10;

        // One text size derived from cellHeight through ViewUtil.clamp is shared by the digit and
        // header paints; the number column uses 85% of it.
        float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22, 8);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // Header plus 100 rows, each part truncated to int separately: a width of 1080 gives 40 +
        // 2025 = 2065 px. max(1, …) keeps the row part at least 1 px when the width is 0.
        setMeasuredDimension(width, (int) titleHeight + Math.max(1, (int) (cellHeight * 100)));

        // Computed after the text sizes above, since a paint's descent depends on its size.
        // halfTitleTextOffsetY centers text in the upper half of the header; fullTitleTextOffsetY
        // centers it on the whole header.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2, cellHeight / 2);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2, cellHeight / 2);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2 / 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Backgrounds go first so that the grid, text and lines drawn later sit on top; the whole
        // view is filled, then each section from column 2 gets its own strip.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);

        // Blue strips cover columns 2–5, 15–25, 35–45 and 47–57; the rectangles in between repaint
        // 5–15, 25–35, 45–47 and 57–67 with periodBgPaint.
        canvas.drawRect(0 + periodWidth, 0, periodWidth + lotteryNumberWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth, 0, ViewUtil.sumFive(periodWidth, lotteryNumberWidth, hundredsWidth, tensWidth, unitsWidth) + sumWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth + tailDigitsWidth, getHeight(), periodBgPaint);

        // right is the full grid width; bottom covers only the rows, so vertical lines add
        // titleHeight to reach the table's bottom edge.
        float right = columnWidth * 67;
        float bottom = cellHeight * 100;

        canvas.drawLine(0, 0, right, 0, borderPaint);
        // Half-height rules split each section's label from its 0–9 header digits across columns
        // 5–45 and 47–67; the He cell at 45–47 is left whole so its label spans the full header.
        canvas.drawLine(periodWidth + lotteryNumberWidth, titleHeight / 2, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth, titleHeight / 2, right, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, bottom + titleHeight, borderPaint);

        // For j 0–6, draws lines at columns 2 to 8 in the rows only; at j == 7 it instead draws
        // the full-height boundary at column 5 that closes the three-value block.
        for (int j = 0; j <= 7; j++) {
            float x = columnWidth * j + periodWidth;
            if (j == 7) {
                canvas.drawLine(columnWidth * 3 + periodWidth, 0, columnWidth * 3 + periodWidth, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, bottom + titleHeight, borderPaint);
            }
        }
        // In each ten-cell section, inner lines start at the half-height rule, and j == 10 draws
        // the section's right edge through the whole header; this loop covers columns 5–15.
        for (int j = 0; j <= 10; j++) {
            float x = columnWidth * j + periodWidth + lotteryNumberWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // Same pattern for columns 15–25.
        for (int j = 0; j <= 10; j++) {
            float x = columnWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // Same pattern for columns 25–35.
        for (int j = 0; j <= 10; j++) {
            float x = columnWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // Same pattern for columns 35–45.
        for (int j = 0; j <= 10; j++) {
            float x = columnWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // The He section is a single cell of sumDigitWidth: the line at column 45 starts at the
        // half rule and the line at column 47 runs full height.
        for (int j = 0; j <= 1; j++) {
            float x = sumDigitWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
            if (j == 1) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // Same ten-cell pattern for columns 47–57.
        for (int j = 0; j <= 10; j++) {
            float x = columnWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }
        // Columns 57–67, stepping by tailDigitWidth, which equals columnWidth.
        for (int j = 0; j <= 10; j++) {
            float x = tailDigitWidth * j + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth;
            if (j == 10) {
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }

        // Uses <= so that 101 rules are drawn, including the bottom edge of row 99.
        for (int i = 0; i <= 100; i++) {
            float y = cellHeight * i + titleHeight;
            canvas.drawLine(0, y, right, y, borderPaint);
        }

        // separatorPaint line at column 57 over the full height, drawn after the grid so that it
        // covers the thin grid line at the same x.
        canvas.drawLine(periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth, 0, periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth, cellHeight * 100 + titleHeight, separatorPaint);

        if (entities != null) {
            for (int i = 0; i < 100; i++) {
                if (i < entities.length) {
                    PaiLieSanEntity pl3 = entities[i];
                    if (pl3 != null) {
                        // Shows the last three digits, zero-padded: number 24081 gives "081" and
                        // 24005 gives "005".
                        String qishu = String.format("%03d", pl3.getNo() % 1000);
                        float center = columnWidth * 1;
                        // Red when the number ends in 0 or its last three digits are 001, e.g.
                        // 24080 and 24001; 24081 uses the normal paint.
                        if (pl3.getNo() % 10 == 0 || pl3.getNo() % 1000 == 1) {
                            canvas.drawText(qishu, center, cellHeight * i + periodTextOffsetY + titleHeight, highlightPeriodPaint);
                        } else {
                            canvas.drawText(qishu, center, cellHeight * i + periodTextOffsetY + titleHeight, periodPaint);
                        }

                        // A row whose last three digits are 001 also gets a separator rule along
                        // its top edge.
                        if (pl3.getNo() % 1000 == 1) {
                            canvas.drawLine(0, cellHeight * i + titleHeight, columnWidth * 67, cellHeight * i + titleHeight, separatorPaint);
                        }

                        // Shared baseline for every value drawn in row i.
                        float y = cellHeight * i + textOffsetY + titleHeight;

                        // A value is shown in columns 2, 3 and 4 only when it is non-negative.
                        if (pl3.getN1() >= 0) {
                            canvas.drawText(String.valueOf(pl3.getN1()), columnWidth * 0 + columnWidth * 0.5f + periodWidth, y, textPaint);
                        }
                        if (pl3.getN2() >= 0) {
                            canvas.drawText(String.valueOf(pl3.getN2()), columnWidth * 0 + columnWidth * 1.5f + periodWidth, y, textPaint);
                        }
                        if (pl3.getN3() >= 0) {
                            canvas.drawText(String.valueOf(pl3.getN3()), columnWidth * 0 + columnWidth * 2.5f + periodWidth, y, textPaint);
                        }

                        // Marks every digit 0–9 equal to any of the three values, one mark per
                        // digit: values 3, 3, 7 mark cells 3 and 7 once each.
                        for (int n = 0; n < 10; n++) {
                            float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth;
                            if (pl3.getN1() == n || pl3.getN2() == n || pl3.getN3() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }

                        // N1 marked in columns 15–24; a value outside 0–9 matches no cell and
                        // leaves the row empty here.
                        for (int n = 0; n < 10; n++) {
                            float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth;
                            if (pl3.getN1() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }
                        // N2 marked in columns 25–34.
                        for (int n = 0; n < 10; n++) {
                            float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth;
                            if (pl3.getN2() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }
                        // N3 marked in columns 35–44.
                        for (int n = 0; n < 10; n++) {
                            float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth;
                            if (pl3.getN3() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }
                        // Single pass: He is written as a number centered in the two-column cell
                        // at 45–47, and is skipped when zero or negative.
                        for (int n = 0; n < 1; n++) {
                            float x = sumDigitWidth * n + sumDigitWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
                            if (pl3.getHe() > 0) {
                                canvas.drawText(String.valueOf(pl3.getHe()), x, y, textPaint);
                            }
                        }
                        // Kua marked in columns 47–56.
                        for (int n = 0; n < 10; n++) {
                            float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
                            if (pl3.getKua() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }
                        // Weihe marked in columns 57–66.
                        for (int n = 0; n < 10; n++) {
                            float x = tailDigitWidth * n + tailDigitWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth;
                            if (pl3.getWeihe() == n) {
                                canvas.drawText(String.valueOf(n), x, y, textPaint);
                            }
                        }
                    }
                }
            }

            // The header digits go in the lower half: the baseline is derived around 75% of
            // titleHeight, e.g. 30.4 px for a titleHeight of 40.5.
            float y = titleHeight * 0.75f;
            float titleBaseline = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, y);
            // 0–9 labels for the six ten-cell sections starting at columns 5, 15, 25, 35, 47 and
            // 57; the He cell gets none.
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }
            for (int n = 0; n < 10; n++) {
                float x = columnWidth * n + columnWidth * 0.5f + periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth;
                canvas.drawText(String.valueOf(n), x, titleBaseline, titleTextPaint);
            }

            // The number, value and He labels center on the full header height; each ten-cell
            // label centers in the upper half above its digits.
            float qishuX = periodWidth * 0.5f;
            canvas.drawText("期数", qishuX, fullTitleTextOffsetY, titleTextPaint);
            // digitWidth × 7 / 2 is half of lotteryNumberWidth, so the label centers at column
            // 3.5.
            float kaijiangX = periodWidth + digitWidth * 7 / 2;
            canvas.drawText("开奖号", kaijiangX, fullTitleTextOffsetY, titleTextPaint);
            float dibucX = periodWidth + lotteryNumberWidth;
            canvas.drawText("0-9分布", columnWidth * 10 / 2 + dibucX, halfTitleTextOffsetY, titleTextPaint);
            float baiwei = periodWidth + lotteryNumberWidth + hundredsWidth;
            canvas.drawText("百位", columnWidth * 10 / 2 + baiwei, halfTitleTextOffsetY, titleTextPaint);
            float shiwei = periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth;
            canvas.drawText("十位", columnWidth * 10 / 2 + shiwei, halfTitleTextOffsetY, titleTextPaint);
            float geweic = periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth;
            canvas.drawText("个位", columnWidth * 10 / 2 + geweic, halfTitleTextOffsetY, titleTextPaint);
            float heziWidth = periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth;
            canvas.drawText("和值", sumDigitWidth * 1 / 2 + heziWidth, fullTitleTextOffsetY, titleTextPaint);
            float kuandu = periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth;
            canvas.drawText("跨度", columnWidth * 10 / 2 + kuandu, halfTitleTextOffsetY, titleTextPaint);
            float heWeiWidth = periodWidth + lotteryNumberWidth + hundredsWidth + tensWidth + unitsWidth + sumWidth + spanWidth + sumTailWidth;
            canvas.drawText("和尾", columnWidth * 10 / 2 + heWeiWidth, halfTitleTextOffsetY, titleTextPaint);
        }

        // Connectors are drawn last so they sit over the digits; each pass pairs rows i and i + 1
        // for i up to 98, and a null slot in either row skips the pair.
        if (entities != null && entities.length >= 2) {
            for (int i = 0; i < 100 - 1; i++) {
                if (i >= entities.length) {
                    continue;
                }
                if (i + 1 >= entities.length) {
                    continue;
                }

                if (entities[i] == null || entities[i + 1] == null) {
                    continue;
                }

                // A line is drawn only when consecutive values differ by more than 1; equal or
                // adjacent values get none. The x arguments are section start columns: 15, 25, 35,
                // 47 and 57.
                int yin_previous = entities[i].getN1();
                int yin_current = entities[i + 1].getN1();
                if (Math.abs(yin_previous - yin_current) > 1) {
                    drawConnector(yin_previous, yin_current, i, 15, columnWidth, canvas);
                }
                int ying_previous = entities[i].getN2();
                int ying_current = entities[i + 1].getN2();
                if (Math.abs(ying_previous - ying_current) > 1) {
                    drawConnector(ying_previous, ying_current, i, 25, columnWidth, canvas);
                }
                int tung_previous = entities[i].getN3();
                int tung_current = entities[i + 1].getN3();
                if (Math.abs(tung_previous - tung_current) > 1) {
                    drawConnector(tung_previous, tung_current, i, 35, columnWidth, canvas);
                }
                int kua_previous = entities[i].getKua();
                int kua_current = entities[i + 1].getKua();
                if (Math.abs(kua_previous - kua_current) > 1) {
                    drawConnector(kua_previous, kua_current, i, 47, columnWidth, canvas);
                }
                int weihe_previous = entities[i].getWeihe();
                int weihe_current = entities[i + 1].getWeihe();
                if (Math.abs(weihe_previous - weihe_current) > 1) {
                    drawConnector(weihe_previous, weihe_current, i, 57, columnWidth, canvas);
                }
            }
        }
    }

    // Draws a trend line from the value cell in row i to the value cell in the next row
    public final void drawConnector(int yin_previous, int yin_current, int i, float x, float cellWidth, Canvas canvas) {
        // y1 and y2 are the vertical centers of rows i and i + 1, measured below the header.
        float rowHeight = cellHeight;
        float half = 0.5f;
        float y1 = (i + half) * rowHeight + titleHeight;
        float y2 = (i + 1 + half) * rowHeight + titleHeight;
        float null_column = 1;
        // A negative value on either side means no cell, so nothing is drawn. The line joins
        // facing cell edges rather than centers: with x 15, previous 7 and current 2, it runs from
        // (15+7)·cw, the left edge of cell 7, to (15+2+1)·cw, the right edge of cell 2.
        if (yin_previous >= 0 && yin_current >= 0) {
            if (yin_previous > yin_current) {
                canvas.drawLine((x + yin_previous + null_column - 1) * cellWidth, y1, (x + yin_current + null_column) * cellWidth, y2, linePaint);
            } else {
                // Rising case mirrors it: with previous 2 and current 7, the line runs from
                // (15+2+1)·cw, the right edge of cell 2, to (15+7)·cw, the left edge of cell 7.
                canvas.drawLine((x + yin_previous + null_column) * cellWidth, y1, (x + yin_current + null_column - 1) * cellWidth, y2, linePaint);
            }
        }
    }

    /**
     * Only the first 100 items are kept. Slots beyond the size of the list are cleared.
     * postInvalidate lets this be called off the UI thread.
     */
    public void setData(ArrayList<PaiLieSanEntity> list) {
        // The slots then hold references to the list's elements rather than the list, so later
        // changes to those objects show on the next draw.
        Arrays.fill(entities, null);
        // The whole list is walked, but only indices 0–99 are stored, and list order becomes row
        // order from the top.
        for (int i = 0; i < list.size(); i++) {
            PaiLieSanEntity entity = list.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
