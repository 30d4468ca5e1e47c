/*
 * Draws a fixed 100-row trend chart of five-digit draws. It has a period column, a draw-number
 * column, then five 10-cell digit columns numbered 0 to 9, each marking where that draw's digit
 * fell. setData copies up to 100 rows into the shared entities array and requests a redraw.
 * onMeasure derives every cell size, text size and baseline offset from the width, and onDraw
 * reads those values, so it relies on onMeasure having run first. Drawing goes in layers: column
 * backgrounds, grid lines, row text, header labels, then connecting trend segments on top.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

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

public class HN4J1TrendView extends BaseCalendarView {

    // 颜色定义
    public static final int COLOR_RED_BG = Color.parseColor("#FFEBEE");  // 红色背景 (第五位)
    /**
     * COLOR_BLUE_BG fills the draw-number column and the second and fourth digit columns, white
     * fills the rest, and COLOR_RED_BG fills only the fifth digit column; COLOR_GRID colours both
     * the grid and the separator lines.
     */
    public static final int COLOR_BLUE_BG = Color.parseColor("#E8F0FE"); // 蓝色背景
    public static final int COLOR_GRID = Color.parseColor("#E0E0E0");    // 网格颜色

    // --- 画笔定义 ---
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    /**
     * highlightPeriodPaint draws the period text in red for rows whose period number ends in 0 or
     * whose last three digits are 001.
     */
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * periodBgPaint is a white fill that paints both the whole-view background and the first and
     * third digit columns.
     */
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    /**
     * separatorPaint draws the lines on each column-group boundary and above rows whose period
     * ends in 001.
     */
    private final Paint separatorPaint = new Paint();
    /**
     * linePaint strokes the trend segments drawn by drawTrendSegment.
     */
    private final Paint linePaint = new Paint();

    // --- 坐标与尺寸计算 ---
    public float cellWidth; // 单个小格子宽度
    /**
     * cellHeight is the height of one data row; titleHeight is two rows tall and holds a two-line
     * header.
     */
    private float cellHeight;
    private float titleHeight;

    /**
     * Column widths in cells are period 2, draw number 5 and each digit column 10; these 57 cells
     * together fill the measured width exactly.
     */
    public float periodColumnWidth;
    public float numberColumnWidth; // 开奖号码总列宽
    /**
     * unitWidth always equals cellWidth, since the five-cell number column holds one digit per
     * cell.
     */
    public float unitWidth; // 开奖号码单个数字占位
    public float digit1ColumnWidth;
    public float digit2ColumnWidth;
    public float digit3ColumnWidth;
    public float digit4ColumnWidth;
    public float digit5ColumnWidth;

    /**
     * Baseline offsets measured from the top of a row (textOffsetY, periodTextOffsetY) or of the
     * header (the two title offsets); they are set in onMeasure and added to the row's top y in
     * onDraw.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float halfTitleTextOffsetY;
    private float fullTitleTextOffsetY;

    // 数据
    public final HaiNan4Jia1Entity[] entities = new HaiNan4Jia1Entity[100]; // 100行

    /**
     * Only colours, alignment and styles are set here; text sizes are set in onMeasure because
     * they depend on the measured width.
     */
    public HN4J1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);

        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1), periodPaint, Paint.Align.CENTER, true);

        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(COLOR_GRID);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        redBgPaint.setColor(COLOR_RED_BG);
        redBgPaint.setStyle(Paint.Style.FILL);

        ViewHelper.applyFillPaints(blueBgPaint, COLOR_BLUE_BG, Paint.Style.FILL, separatorPaint, COLOR_GRID);

        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * Clearing first means rows beyond the new list's size are blank instead of keeping data from
     * an earlier call; entries past index 99 are dropped and null elements leave their row blank.
     * A null list throws NullPointerException at data.size().
     */
    public void setData(ArrayList<HaiNan4Jia1Entity> data) {
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            HaiNan4Jia1Entity entity = data.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }

        // postInvalidate schedules onDraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height is computed from the width so that all 100 rows
        // are always laid out.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 宽度定义：期数(2) + 开奖号码(5) + 第一位(10) + 第二位(10) + 第三位(10) + 第四位(10) + 第五位(10)
        float totalCellsWidth = 2 + 5 + 10 + 10 + 10 + 10 + 10;

        // 单个小格子的宽度
        cellWidth = width / totalCellsWidth;

        // 计算期数和开奖号码列宽
        periodColumnWidth = cellWidth * 2;
        numberColumnWidth = cellWidth * 5;
        unitWidth = numberColumnWidth / 5;

        // 计算第一位至第五位列宽
        digit1ColumnWidth = cellWidth * 10;
        digit2ColumnWidth = cellWidth * 10;
        digit3ColumnWidth = cellWidth * 10;
        digit4ColumnWidth = cellWidth * 10;
        digit5ColumnWidth = cellWidth * 10;

        // 定义行高
        cellHeight = 2.2058823f * width * 0.85f / 100f;
        // 标题行高是单元格的2倍
        titleHeight = cellHeight * 2;

        // 设置文字大小和对齐方式
        float smallTextSize = ViewUtil.clamp(cellHeight, 0.8f, 22.f, 8f);
        textPaint.setTextSize(smallTextSize);
        titleTextPaint.setTextSize(smallTextSize);
        highlightTextPaint.setTextSize(smallTextSize);
        periodPaint.setTextSize(smallTextSize * 0.85f);
        highlightPeriodPaint.setTextSize(smallTextSize * 0.85f);

        // The height is the truncated titleHeight plus 100 rows, with at least 1 px for the rows;
        // at width 1140 that gives 42 + 2137 = 2179 px.
        setMeasuredDimension(width, ((int) titleHeight) + Math.max(1, (int) (cellHeight * 100)));

        // 数字位置
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2, cellHeight / 2);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2, cellHeight / 2);
        // The two title offsets receive a quarter and a half of titleHeight. halfTitleTextOffsetY
        // places the group labels in the header's upper half, and fullTitleTextOffsetY places the
        // labels that span the whole header.
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2 / 2);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // totalHeight is the bottom of the last row, where grid lines stop, while the background
        // rectangles extend to getHeight().
        float totalHeight = 100 * cellHeight + titleHeight;

        // 1. 绘制大列背景（先绘制背景，后绘制线条）
        // 整体背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);

        // 开奖号码
        canvas.drawRect(0 + periodColumnWidth, 0, periodColumnWidth + numberColumnWidth, getHeight(), blueBgPaint);
        // 第一位
        canvas.drawRect(periodColumnWidth + numberColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth, getHeight(), periodBgPaint);
        // 第二位
        canvas.drawRect(periodColumnWidth + numberColumnWidth + digit1ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth, getHeight(), blueBgPaint);
        // 第三位
        canvas.drawRect(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth, getHeight(), periodBgPaint);
        // 第四位
        canvas.drawRect(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth, 0, ViewUtil.sumFive(periodColumnWidth, numberColumnWidth, digit1ColumnWidth, digit2ColumnWidth, digit3ColumnWidth) + digit4ColumnWidth, getHeight(), blueBgPaint);
        // 第五位
        canvas.drawRect(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth + digit5ColumnWidth, getHeight(), redBgPaint);

        // 总宽度
        float gridW = cellWidth * (57);

        // 2. 绘制网格

        // 顶边线
        canvas.drawLine(0, 0, gridW, 0, borderPaint);
        // 标题行中间的分隔线
        canvas.drawLine(periodColumnWidth + numberColumnWidth, titleHeight / 2, gridW, titleHeight / 2, borderPaint);
        // 左边线
        canvas.drawLine(0, 0, 0, totalHeight, borderPaint);

        // 竖线 - 大列之间
        // 开奖号码
        for (int i = 0; i <= 5; i++) {
            // In the draw-number column the inner lines start below the header, because that
            // column's header is a single full-height label. i == 5 is the column's right boundary
            // and runs the whole height.
            float x = periodColumnWidth + i * cellWidth;
            if (i == 5) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, totalHeight, borderPaint);
            }
        }

        // 第一位
        for (int i = 0; i <= 10; i++) {
            // In each digit column the inner lines start at the header midline, so the header's
            // lower half is split into one cell per digit under the group label. i == 10 is the
            // group's right boundary and is drawn at full height.
            float x = periodColumnWidth + numberColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 第二位
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 第三位
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 第四位
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 第五位
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 横线
        for (int i = 0; i <= 100; i++) {
            // This draws 101 horizontal lines: the header's bottom edge plus one line under each
            // of the 100 rows.
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, gridW, y, borderPaint);
        }

        // 绘制内部分割线
        // 开奖号码/第一位
        canvas.drawLine(periodColumnWidth + numberColumnWidth, 0, periodColumnWidth + numberColumnWidth, 100 * cellHeight + titleHeight, separatorPaint);

        // 第一位/第二位
        canvas.drawLine(periodColumnWidth + numberColumnWidth + digit1ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth, 100 * cellHeight + titleHeight, separatorPaint);

        // 第二位/第三位
        canvas.drawLine(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth, 100 * cellHeight + titleHeight, separatorPaint);

        // 第三位/第四位
        canvas.drawLine(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth, 100 * cellHeight + titleHeight, separatorPaint);

        // 第四位/第五位
        canvas.drawLine(periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth, 0, periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth, 100 * cellHeight + titleHeight, separatorPaint);

        // Row text is drawn after all grid lines, so grid strokes never cover the digits.
        if (entities != null) {
            // 3. 绘制数据
            for (int i = 0; i < 100; i++) {
                if (i < entities.length) {
                    HaiNan4Jia1Entity d = entities[i];
                    if (d != null) {
                        // 期数
                        String noStr = String.format("%03d", d.getNo() % 1000);

                        // 绘制文本
                        float textY = i * cellHeight + periodTextOffsetY + titleHeight;
                        // The period shows as the last three digits, zero-padded, centred at one
                        // cell in, so 12001 shows "001". The text is red when the period ends in 0
                        // or its last three digits are 001: 12340 and 12001 are red, 12345 is not.
                        if (d.getNo() % 10 == 0 || d.getNo() % 1000 == 1) {
                            canvas.drawText(noStr, 1 * cellWidth, textY, highlightPeriodPaint);
                        } else {
                            canvas.drawText(noStr, 1 * cellWidth, textY, periodPaint);
                        }

                        // 绘制基准分割点期数特殊标记
                        if (d.getNo() % 1000 == 1) {
                            // A period ending in 001 also gets a separator line along the top edge
                            // of its row, marking where the displayed three-digit number returns
                            // to 001.
                            float rowY_baseline = i * cellHeight + titleHeight;
                            float totalWidth2 = cellWidth * 57;

                            // 绘制浅色的粗线
                            canvas.drawLine(0, rowY_baseline, totalWidth2, rowY_baseline, separatorPaint);
                        }

                        // 数据文字Y坐标
                        float dataTextY = i * cellHeight + textOffsetY + titleHeight;

                        // 绘制开奖号码
                        if (d.getB1() >= 0)
                            canvas.drawText(String.valueOf(d.getB1()), periodColumnWidth + cellWidth * 0.5f, dataTextY, textPaint);
                        // Negative values are skipped, so a missing digit leaves its cell empty;
                        // the five values sit at cell centres, cellWidth × (k + 0.5) past the
                        // number column's left edge.
                        if (d.getB2() >= 0)
                            canvas.drawText(String.valueOf(d.getB2()), periodColumnWidth + cellWidth * 1.5f, dataTextY, textPaint);
                        if (d.getB3() >= 0)
                            canvas.drawText(String.valueOf(d.getB3()), periodColumnWidth + cellWidth * 2.5f, dataTextY, textPaint);
                        if (d.getB4() >= 0)
                            canvas.drawText(String.valueOf(d.getB4()), periodColumnWidth + cellWidth * 3.5f, dataTextY, textPaint);
                        if (d.getR1() >= 0)
                            canvas.drawText(String.valueOf(d.getR1()), periodColumnWidth + cellWidth * 4.5f, dataTextY, textPaint);

                        // 绘制第一位 (column 0-9)
                        for (int col = 0; col < 10; col++) {
                            // A digit is printed only in the cell whose index equals it, so
                            // getB1() = 7 lands in cell 7 at 7.5 cells past the column's left
                            // edge; values outside 0 to 9 match no cell and print nothing.
                            float x = periodColumnWidth + numberColumnWidth + (col + 0.5f) * cellWidth;
                            if (d.getB1() == col) {
                                canvas.drawText(String.valueOf(col), x, dataTextY, textPaint);
                            }
                        }

                        // 绘制第二位 (column 0-9)
                        for (int col = 0; col < 10; col++) {
                            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + (col + 0.5f) * cellWidth;
                            if (d.getB2() == col) {
                                canvas.drawText(String.valueOf(col), x, dataTextY, textPaint);
                            }
                        }

                        // 绘制第三位 (column 0-9)
                        for (int col = 0; col < 10; col++) {
                            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + (col + 0.5f) * cellWidth;
                            if (d.getB3() == col) {
                                canvas.drawText(String.valueOf(col), x, dataTextY, textPaint);
                            }
                        }

                        // 绘制第四位 (column 0-9)
                        for (int col = 0; col < 10; col++) {
                            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + (col + 0.5f) * cellWidth;
                            if (d.getB4() == col) {
                                canvas.drawText(String.valueOf(col), x, dataTextY, textPaint);
                            }
                        }

                        // 绘制第五位 (column 0-9)
                        for (int col = 0; col < 10; col++) {
                            // All digit column widths are equal, so this sum lands on the fifth
                            // column's left edge like the other offsets.
                            float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit5ColumnWidth + (col + 0.5f) * cellWidth;
                            if (d.getR1() == col) {
                                canvas.drawText(String.valueOf(col), x, dataTextY, textPaint);
                            }
                        }
                    }
                }
            }

            // 绘制标题文字

            // 标题下半行的中心位置
            float btnSmallTextSize = titleHeight * 0.75f;
            // titleHeight × 0.75 is the vertical centre of the header's lower half, since that
            // half spans 0.5 to 1.0 of titleHeight; it is passed to baselineY to get the baseline
            // for the 0 to 9 header digits.
            float textHeight = titleTextPaint.descent();
            float centerY = ViewHelper.baselineY(titleTextPaint, textHeight, 2, btnSmallTextSize);

            // 绘制第一位标题
            for (int col = 0; col < 10; col++) {
                float x = periodColumnWidth + numberColumnWidth + (col + 0.5f) * cellWidth;
                // Header digits 0 to 9 appear in every digit column, one per cell, at the same x
                // positions used for the row values.
                canvas.drawText(String.valueOf(col), x, centerY, titleTextPaint);
            }

            // 绘制第二位标题
            for (int col = 0; col < 10; col++) {
                float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + (col + 0.5f) * cellWidth;
                canvas.drawText(String.valueOf(col), x, centerY, titleTextPaint);
            }

            // 绘制第三位标题
            for (int col = 0; col < 10; col++) {
                float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + (col + 0.5f) * cellWidth;
                canvas.drawText(String.valueOf(col), x, centerY, titleTextPaint);
            }

            // 绘制第四位标题
            for (int col = 0; col < 10; col++) {
                float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + (col + 0.5f) * cellWidth;
                canvas.drawText(String.valueOf(col), x, centerY, titleTextPaint);
            }

            // 绘制第五位标题
            for (int col = 0; col < 10; col++) {
                float x = periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth + (col + 0.5f) * cellWidth;
                canvas.drawText(String.valueOf(col), x, centerY, titleTextPaint);
            }


            // 绘制期数标题
            canvas.drawText("期数", periodColumnWidth * 0.5f, fullTitleTextOffsetY, titleTextPaint);

            // 开奖号码标题
            canvas.drawText("开奖号码", (unitWidth * 5) / 2 + periodColumnWidth, fullTitleTextOffsetY, titleTextPaint);

            // s2 is half of a 10-cell digit column, so each group label is centred horizontally
            // over its own ten cells.
            float s2 = (cellWidth * 10) / 2;
            // 第一位标题
            canvas.drawText("第一位", s2 + periodColumnWidth + numberColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            // 第二位标题
            canvas.drawText("第二位", s2 + periodColumnWidth + numberColumnWidth + digit1ColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            // 第三位标题
            canvas.drawText("第三位", s2 + periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            // 第四位标题
            canvas.drawText("第四位", s2 + periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            // 第五位标题
            canvas.drawText("第五位", s2 + periodColumnWidth + numberColumnWidth + digit1ColumnWidth + digit2ColumnWidth + digit3ColumnWidth + digit4ColumnWidth, halfTitleTextOffsetY, titleTextPaint);
        }

        // Trend segments are drawn last, so they lie above the background, grid and text.
        if (entities != null && entities.length >= 2) {
            // Each offset is the starting cell of a digit column: 2 period cells + 5 number cells
            // = 7, then 10 more per column, giving 17, 27, 37 and 47. drawTrendSegment adds the
            // digit to this to find the digit's cell.
            float leftOffset = 7f;
            float rightOffset2 = 17f;
            float rightOffset3 = 27f;
            float rightOffset4 = 37f;
            float rightOffset5 = 47f;
            // --- 绘制折线（相邻两期差值>1时） ---
            for (int i = 0; i < 99; i++) {
                // Each row is paired with the next, giving 99 pairs for 100 rows; both rows must
                // be non-null, so a blank row breaks the trend line.
                if (i < entities.length && (i + 1) < entities.length) {
                    HaiNan4Jia1Entity currentE = entities[i];
                    HaiNan4Jia1Entity nextE = entities[i + 1];
                    if (currentE != null && nextE != null) {
                        // 绘制第一位折线
                        int currentB1 = currentE.getB1();
                        int nextB1 = nextE.getB1();
                        // A segment is drawn only for a difference above 1: equal digits share a
                        // cell and neighbouring cells touch, so 3→4 is skipped while 3→5 is drawn.
                        if (Math.abs(currentB1 - nextB1) > 1) {
                            drawTrendSegment(currentB1, nextB1, i, leftOffset, cellWidth, canvas);
                        }

                        // 绘制第二位折线
                        int currentB2 = entities[i].getB2();
                        int nextB2 = entities[i + 1].getB2();
                        if (Math.abs(currentB2 - nextB2) > 1) {
                            drawTrendSegment(currentB2, nextB2, i, rightOffset2, cellWidth, canvas);
                        }

                        // 绘制第三位折线
                        int currentB3 = entities[i].getB3();
                        int nextB3 = entities[i + 1].getB3();
                        if (Math.abs(currentB3 - nextB3) > 1) {
                            drawTrendSegment(currentB3, nextB3, i, rightOffset3, cellWidth, canvas);
                        }

                        // 绘制第四位折线
                        int currentB4 = entities[i].getB4();
                        int nextB4 = entities[i + 1].getB4();
                        if (Math.abs(currentB4 - nextB4) > 1) {
                            drawTrendSegment(currentB4, nextB4, i, rightOffset4, cellWidth, canvas);
                        }

                        // 绘制第五位折线
                        int currentR1 = entities[i].getR1();
                        int nextR1 = entities[i + 1].getR1();
                        if (Math.abs(currentR1 - nextR1) > 1) {
                            drawTrendSegment(currentR1, nextR1, i, rightOffset5, cellWidth, canvas);
                        }
                    }
                }
            }
        }
    }

    // 绘制走势图分段线的辅助方法
    public final void drawTrendSegment(int fromNum, int toNum, int row, float offset, float cellWidth, Canvas canvas) {
        // y1 and y2 are the vertical centres of rows row and row + 1.
        float y1 = row * cellHeight + cellHeight / 2 + titleHeight;
        float y2 = (row + 1) * cellHeight + cellHeight / 2 + titleHeight;
        // x is in cell units: digit + offset + 1 is the right edge of that digit's cell, before
        // the adjustment below.
        float x1 = fromNum + offset + 1;
        float x2 = toNum + offset + 1;
        // A negative digit draws nothing. Going down from 5 to 2 at offset 7, x1 = 13 drops to 12,
        // the left edge of cell 12, and x2 = 10, the right edge of cell 9. Going up from 2 to 5,
        // x1 stays 10 and x2 becomes 12, so the line always joins the cells' facing sides.
        if (fromNum >= 0 && toNum >= 0) {
            // 线段从两个格子相对的边缘连出
            if (fromNum > toNum) {
                x1 -= 1;
            } else {
                x2 -= 1;
            }
            // 把x1、x2转换成坐标（乘以cellWidth）
            canvas.drawLine(x1 * cellWidth, y1, x2 * cellWidth, y2, linePaint);
        }
    }
}
