/*
 * Draws a 100-row lottery trend table on a 57-column grid. The grid has a two-column period field,
 * five columns listing each row's drawn digits, and then one ten-column area per digit position,
 * where each digit is written in the column matching its value. onMeasure derives every width,
 * height, text size and baseline from the view width alone. onDraw reads only those fields and the
 * entities array, so nothing visible is drawn before a measure pass. setData copies up to 100
 * entities into the fixed array and requests a redraw; onDraw then paints backgrounds, grid lines,
 * row text, header labels and finally the connectors that drawConnector computes between
 * neighbouring rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu;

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
 * 排列五走势图
 * 2列期号、5列开奖号码、第一位至第五位各10列
 */
public class PL5TrendView extends BaseCalendarView {
    private final Paint textPaint = new Paint();
    /**
     * Baseline of row digits measured from the top of a row; onMeasure sets it after the text
     * size, since it depends on the paint's descent.
     */
    private float textOffsetY;
    private final Paint titleTextPaint = new Paint();
    /**
     * Header label baselines: the full one centers in the whole two-row header, the half one only
     * in its upper half.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    private final Paint highlightTextPaint = new Paint();
    /**
     * Width of one of the 57 grid columns (view width / 57); onDraw and drawConnector place
     * everything in multiples of it.
     */
    public float cellWidth;
    /**
     * Height of one data row; exactly 100 rows are drawn below the header.
     */
    private float cellHeight;
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private float periodTextOffsetY;
    private final Paint borderPaint = new Paint();
    public static final int borderColor = Color.parseColor("#E0E0E0");
    /**
     * Header height, set to two rows by onMeasure; every data row is offset down by it.
     */
    private float titleHeight;
    // 期数背景
    private final Paint periodBgPaint = new Paint();
    /**
     * Equals cellWidth once measured, because onMeasure sets it to a fifth of the five-cell
     * draw-number area; only the 开奖号码 header position uses it.
     */
    public float ballWidth;
    // 期数列宽度
    public float periodColumnWidth;
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    public static final int redBgColor = Color.parseColor("#FFEBEE");
    public static final int blueBgColor = Color.parseColor("#E8F0FE");
    // 各分组色块宽度
    public float firstGroupWidth;
    public float secondGroupWidth;
    public float thirdGroupWidth;
    public float fourthGroupWidth;
    public float fifthGroupWidth;
    public float trailingWidth;
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();
    /**
     * One slot per table row; onDraw skips null slots, and a null also breaks the connector
     * between it and its neighbours. The length of 100 matches the row count hard-coded in onDraw
     * and onMeasure.
     */
    public final PaiLieWuEntity[] entities = new PaiLieWuEntity[100];
    public PL5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint,Paint.Align.CENTER,true,Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint,Color.RED,Paint.Align.CENTER,true);
        ViewHelper.applyTextPaintScale(titleTextPaint,Paint.Align.CENTER,true,Color.BLACK,0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint,ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD,textPaint,Typeface.BOLD),periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint,Color.BLACK,highlightPeriodPaint,Paint.Align.CENTER,true);
        // Set after the helper call, so highlighted period numbers are red whatever color the
        // helper left.
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(borderColor);
        ViewHelper.applyStrokeWidths(borderPaint,Paint.Style.FILL, 1,periodBgPaint,Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        redBgPaint.setColor(redBgColor);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint,blueBgColor, Paint.Style.FILL,separatorPaint,borderColor);
        ViewHelper.applyStrokeWidths(separatorPaint,Paint.Style.FILL,2,linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint,Paint.Style.STROKE,2,true);
    }

    /**
     * Draws in layers (background bands, grid, separators, row text, header labels, connectors),
     * so each later layer lies on top of the earlier ones; before onMeasure runs all sizes are
     * zero and nothing visible results.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 1. 绘制期数底色
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // 2. 交替绘制各分组的背景色块
        canvas.drawRect(periodColumnWidth, 0, periodColumnWidth + firstGroupWidth, getHeight(),
                blueBgPaint);
        // Bands alternate blue and white starting with the draw-number area, so each
        // digit-position area differs in color from its neighbours.
        canvas.drawRect(periodColumnWidth + firstGroupWidth, 0,
                periodColumnWidth + firstGroupWidth + secondGroupWidth, getHeight(), periodBgPaint);
        canvas.drawRect(periodColumnWidth + firstGroupWidth + secondGroupWidth, 0,
                periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth,
                getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth, 0,
                periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth,
                getHeight(), periodBgPaint);
        canvas.drawRect(
                periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth, 0,
                ViewUtil.sumFive(periodColumnWidth, firstGroupWidth, secondGroupWidth, thirdGroupWidth, fourthGroupWidth) + fifthGroupWidth,
                getHeight(),
                blueBgPaint);
        canvas.drawRect(
                periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth, 0,
                periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth + trailingWidth,
                getHeight(), periodBgPaint);
        // 57 columns wide and 100 rows tall; tableHeight excludes the header, which is why
        // vertical lines run to tableHeight + titleHeight.
        float tableWidth = 57 * cellWidth;
        float tableHeight = 100 * cellHeight;
        float left = 0.0f, top = 0.0f;
        // 3. 绘制表格边框
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, borderPaint); // 所有表头的顶边
        // Splits the header only over the digit-position areas, whose group names sit in the upper
        // half and 0-9 labels in the lower; the period and draw-number header cells stay whole.
        canvas.drawLine(periodColumnWidth + firstGroupWidth, titleHeight / 2f, tableWidth, titleHeight / 2f, borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, tableHeight + titleHeight, borderPaint); // 绘制最左侧总的左边,表格容器左边
        int i = 0;
        for (i = 0; i <= 5; i++) {
            float lineX = i * cellWidth + periodColumnWidth; // 开奖号码区域
            // Only the right edge of the draw-number area crosses the header; the inner lines
            // start at titleHeight so the 开奖号码 label spans all five columns.
            if (i == 5) {
                float extraX = 5 * cellWidth + periodColumnWidth;
                canvas.drawLine(extraX, 0.0f, extraX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight, lineX, tableHeight + titleHeight, borderPaint);
            }
        }
        for (i =  0; i <= 10; i++) {
            float lineX = i * cellWidth + periodColumnWidth + firstGroupWidth; // 第一位区域
            // The closing line of each area runs from the very top; the other nine start at
            // mid-header so the group name above them stays unbroken.
            if (i == 10) {
                canvas.drawLine(lineX, top, lineX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight / 2f, lineX, tableHeight + titleHeight, borderPaint);
            }
        }
        for (i = 0; i <= 10; i++) {
            // Same pattern as the first area, shifted right by one more group width; the next
            // three loops repeat it.
            float lineX = i * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth; // 第二位区域
            if (i == 10) {
                canvas.drawLine(lineX, top, lineX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight / 2f, lineX, tableHeight + titleHeight, borderPaint);
            }
        }
        for (i = 0; i <= 10; i++) {
            float lineX = i * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth; // 第三位区域
            if (i == 10) {
                canvas.drawLine(lineX, top, lineX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight / 2f, lineX, tableHeight + titleHeight, borderPaint);
            }
        }
        for (i = 0; i <= 10; i++) {
            float lineX = i * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth +
                    fourthGroupWidth; // 第四位区域
            if (i == 10) {
                canvas.drawLine(lineX, top, lineX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight / 2f, lineX, tableHeight + titleHeight, borderPaint);
            }
        }
        for (i = 0; i <= 10; i++) {
            float lineX = i * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth +
                    fourthGroupWidth + fifthGroupWidth; // 第五位区域
            if (i == 10) {
                canvas.drawLine(lineX, top, lineX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(lineX, titleHeight / 2f, lineX, tableHeight + titleHeight, borderPaint);
            }
        }

        // 绘制行线
        for (i = 0; i <= 100; i++) {
            // i runs 0 to 100 inclusive, giving 101 lines: the header's bottom edge plus the
            // bottom of each of the 100 rows.
            float lineY = i * cellHeight + titleHeight;
            canvas.drawLine(left, lineY, tableWidth, lineY, borderPaint);
        }
        // 绘制各分组之间的分隔线
        float separatorX = periodColumnWidth + firstGroupWidth;
        // Drawn after the plain grid lines so the separator paint lies over the border lines at
        // each group boundary.
        canvas.drawLine(separatorX, top, separatorX, cellHeight * 100 + titleHeight, separatorPaint);
        separatorX = periodColumnWidth + firstGroupWidth + secondGroupWidth;
        canvas.drawLine(separatorX, top, separatorX, cellHeight * 100 + titleHeight, separatorPaint);
        separatorX = periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth;
        canvas.drawLine(separatorX, top, separatorX, cellHeight * 100 + titleHeight, separatorPaint);
        separatorX = periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth;
        canvas.drawLine(separatorX, top, separatorX, cellHeight * 100 + titleHeight, separatorPaint);
        separatorX = periodColumnWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth;
        canvas.drawLine(separatorX, top, separatorX, cellHeight * 100 + titleHeight, separatorPaint);
        // 绘制每行数据
        if (entities != null) {
            for (i = 0; i < 100; i++) { // 共100行数据
                if (i < entities.length) {
                    PaiLieWuEntity entity = entities[i];
                    if (entity == null) {
                        continue;
                    }
                    // Keeps the last three digits, zero-padded: 24123 gives "123" and 24005 gives
                    // "005".
                    String period = String.format("%03d", (entity.getNo() % 1000));
                    // One cell in is the middle of the two-cell period column.
                    float summaryX = 1 * cellWidth;
                    float summaryY = i * cellHeight + periodTextOffsetY + titleHeight;
                    // Numbers ending in 0, or whose last three digits are 001, are drawn in red:
                    // 24120 and 24001 are, 24121 is not.
                    if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                        canvas.drawText(period, summaryX, summaryY, highlightPeriodPaint);
                    } else {
                        canvas.drawText(period, summaryX, summaryY, periodPaint);
                    }
                    if ((entity.getNo() % 1000) == 1) {
                        // 期号末三位为001时在该行上方绘制分隔线
                        float seasonLineY = i * cellHeight;
                        float seasonLineLeft = left;
                        float seasonLineRight = cellWidth * 57;
                        canvas.drawLine(seasonLineLeft, seasonLineY + titleHeight, seasonLineRight,
                                seasonLineY + titleHeight, separatorPaint);
                    }
                    float drawY = i * cellHeight + textOffsetY + titleHeight;
                    // Negative digits are treated as missing and leave the cell empty; the same
                    // rule applies to N2 to N5.
                    if (entity.getN1() >= 0) {
                        // The five draw-number column centers sit 0.5 to 4.5 cells past the period
                        // column.
                        float textX5 = 0.5f * cellWidth + periodColumnWidth;
                        canvas.drawText(String.valueOf(entity.getN1()), textX5, drawY, textPaint);
                    }
                    if (entity.getN2() >= 0) {
                        float textX5 = 1.5f * cellWidth + periodColumnWidth;
                        canvas.drawText(String.valueOf(entity.getN2()), textX5, drawY, textPaint);
                    }

                    if (entity.getN3() >= 0) {
                        float textX5 = 2.5f * cellWidth + periodColumnWidth;
                        canvas.drawText(String.valueOf(entity.getN3()), textX5, drawY, textPaint);
                    }
                    if (entity.getN4() >= 0) {
                        float textX5 = 3.5f * cellWidth + periodColumnWidth;
                        canvas.drawText(String.valueOf(entity.getN4()), textX5, drawY, textPaint);
                    }
                    if (entity.getN5() >= 0) {
                        float textX5 = 4.5f * cellWidth + periodColumnWidth;
                        canvas.drawText(String.valueOf(entity.getN5()), textX5, drawY, textPaint);
                    }
                    int j = 0;
                    // Writes the digit only in the column equal to its value, (value + 0.5) cells
                    // into the area, so values outside 0-9 match no column. E.g. N1 = 3 lands 3.5
                    // cells into the first area, 10.5 cells from the left edge.
                    for ( j = 0; j < 10; j++) {
                        float x = (j + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth;
                        if (entity.getN1() == j) {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                    for ( j = 0; j < 10; j++) {
                        float x = (j + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth;
                        if (entity.getN2() == j) {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                    for ( j = 0; j < 10; j++) {
                        float x = (j + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth
                                + thirdGroupWidth;
                        if (entity.getN3() == j) {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                    for ( j = 0; j < 10; j++) {
                        float x = (j + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth
                                + thirdGroupWidth + fourthGroupWidth;
                        if (entity.getN4() == j) {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                    for ( j = 0; j < 10; j++) {
                        float x = (j + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth
                                + thirdGroupWidth + fourthGroupWidth + trailingWidth;
                        if (entity.getN5() == j) {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                }
            }
            // 各位表头下半部分的0-9数字
            float headerHeight = titleHeight * 0.75f;
            float headerOffsetDp = 2f;
            float headerY = ViewHelper.baselineY(titleTextPaint,titleTextPaint.descent(),headerOffsetDp,headerHeight);
            for ( i = 0; i < 10; i++) {
                float x = (i + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth; // 第一位表头居中
                canvas.drawText(String.valueOf(i), x, headerY, titleTextPaint);
            }
            for ( i = 0; i < 10; i++) {
                float x = (i + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth; // 第二位表头居中
                canvas.drawText(String.valueOf(i), x, headerY, titleTextPaint);
            }
            for ( i = 0; i < 10; i++) {
                float x = (i + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                        thirdGroupWidth; // 第三位表头居中
                canvas.drawText(String.valueOf(i), x, headerY, titleTextPaint);
            }
            for ( i = 0; i < 10; i++) {
                float x = (i + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                        thirdGroupWidth + fourthGroupWidth; // 第四位表头居中
                canvas.drawText(String.valueOf(i), x, headerY, titleTextPaint);
            }
            for ( i = 0; i < 10; i++) {
                float x = (i + 0.5f) * cellWidth + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                        thirdGroupWidth + fourthGroupWidth + fifthGroupWidth; // 第五位表头居中
                canvas.drawText(String.valueOf(i), x, headerY, titleTextPaint);
            }
            // 绘制表头标题：期数/开奖号码占整格高度，各位组名占上半格
            float fullTitleY = fullTitleTextOffsetY;
            float halfTitleY = halfTitleTextOffsetY;

            // 期数 centers in the two-cell period column and uses the full-header baseline.
            canvas.drawText("期数", periodColumnWidth * 0.5f, fullTitleY, titleTextPaint);
            // 2.5 × ballWidth is the middle of the five draw-number columns.
            canvas.drawText("开奖号码", ballWidth  * 5 /2+ periodColumnWidth, fullTitleY, titleTextPaint);
            // Each group name is placed five cells into its ten-cell area, on the upper-half
            // baseline.
            canvas.drawText("第一位", 10 * cellWidth / 2 + periodColumnWidth + firstGroupWidth, halfTitleY, titleTextPaint);
            canvas.drawText("第二位", 10 * cellWidth / 2 + periodColumnWidth + firstGroupWidth + secondGroupWidth,
                    halfTitleY, titleTextPaint);
            canvas.drawText("第三位", 10 * cellWidth / 2 + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                    thirdGroupWidth, halfTitleY, titleTextPaint);
            canvas.drawText("第四位", 10 * cellWidth / 2 + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                    thirdGroupWidth + fourthGroupWidth, halfTitleY, titleTextPaint);
            canvas.drawText("第五位", 10 * cellWidth / 2 + periodColumnWidth + firstGroupWidth + secondGroupWidth +
                    thirdGroupWidth + fourthGroupWidth + fifthGroupWidth, halfTitleY, titleTextPaint);

        }
        // 相邻两行同一位号码相差大于1时绘制连线
        if (entities != null && entities.length >= 2) {
            // Rows 0 to 98 each pair with the row below, so 99 pairs cover all 100 rows; a null in
            // either slot skips the pair.
            for (i = 0; i < 99; i++) { // 遍历所有行，连接相邻两行
                if (i < entities.length && i + 1 < entities.length) {
                    PaiLieWuEntity current = entities[i];
                    PaiLieWuEntity next = entities[i + 1];
                    if (current != null && next != null) {
                        {
                            int fromN1 = current.getN1();
                            int toN1 = next.getN1();
                            // A line is drawn only when the digits differ by 2 or more; equal or
                            // neighbouring digits sit in touching cells and get none.
                            if (Math.abs(fromN1 - toN1) > 1) {
                                // 5 + 2 is the column where the first-position area starts (2
                                // period cells plus 5 draw-number cells), and each later area adds
                                // 10. These offsets stay correct only while onMeasure keeps those
                                // widths.
                                drawConnector(fromN1, toN1, i, 5 + 2, cellWidth, canvas);
                            }
                        }
                        {
                            int fromN2 = entities[i].getN2();
                            int toN2 = entities[i + 1].getN2();
                            if (Math.abs(fromN2 - toN2) > 1) {
                                drawConnector(fromN2, toN2, i, 15 + 2, cellWidth, canvas);
                            }
                        }
                        {
                            int fromN3 = entities[i].getN3();
                            int toN3 = entities[i + 1].getN3();
                            if (Math.abs(fromN3 - toN3) > 1) {
                                drawConnector(fromN3, toN3, i, 25 + 2, cellWidth, canvas);
                            }
                        }
                        {
                            int fromN4 = entities[i].getN4();
                            int toN4 = entities[i + 1].getN4();
                            if (Math.abs(fromN4 - toN4) > 1) {
                                drawConnector(fromN4, toN4, i, 35 + 2, cellWidth, canvas);
                            }
                        }
                        {
                            int fromN5 = entities[i].getN5();
                            int toN5 = entities[i + 1].getN5();
                            if (Math.abs(fromN5 - toN5) > 1) {
                                drawConnector(fromN5, toN5, i, 45 + 2, cellWidth, canvas);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制相邻两行同一位号码之间的连接线
     *
     * @param fromN   当前行的号码（作为起点）
     * @param toN     下一行的号码（作为终点）
     * @param yearIdx 当前行在entities数组中的索引
     * @param nOffset 该位号码区域的列偏移（7、17、27、37、47）
     * @param cellW   单元格宽度
     * @param canvas  画布
     */
    public final void drawConnector(int fromN, int toN, int yearIdx, float nOffset, float cellW, Canvas canvas) {
        // 1. 校验有效性
        if (fromN < 0 || toN < 0) {
            return;
        }
        // 2. 计算Y坐标（单元格垂直中心）
        float fromY = (yearIdx + 0.5f) * cellHeight + titleHeight;
        float toY = (yearIdx + 1 + 0.5f) * cellHeight + titleHeight;
        // 3. 计算X坐标（号码所在单元格的右边缘）
        float baseFromX = fromN + nOffset + 1;
        float extraTo = 1f;
        float baseToX = toN + nOffset + extraTo;
        // 4. 绘制连接线：端点取两个单元格相对的一侧边缘
        float startX = baseFromX * cellW;
        float endX = baseToX * cellW;
        // Joins the facing edges so the line doesn't cross either digit: fromN 2, toN 6, nOffset 7
        // give startX 10 cells and endX 13 cells; fromN 6, toN 2 give 13 and 10.
        if (fromN > toN) {
            startX = (baseFromX - 1) * cellW;
        } else {
            endX = (baseToX - 1) * cellW;
        }
        canvas.drawLine(startX, fromY, endX, toY, linePaint);
    }

    /**
     * Sizes everything from the width alone; the height spec is ignored. Example: width 1140 gives
     * cellWidth 20, rowHeight about 21.375, titleHeight 42.75 and a measured height of 2137 + 42 =
     * 2179.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        float widthF = width;
        // 整个表格共57列
        float unitWidth = widthF / 57.0f;
        cellWidth = unitWidth;
        // Row height is about 1.875% of the width (2.2058823 × 0.85 / 100).
        float rowHeight = 2.2058823f * widthF * 0.85f / 100.0f;
        cellHeight = rowHeight;
        titleHeight = rowHeight * 2.0f;
        periodColumnWidth = unitWidth * 2.0f;
        // Chained assignment: firstGroupWidth gets five cells, and ballWidth a fifth of that,
        // which is one cell.
        ballWidth = (firstGroupWidth = unitWidth * 5.0f) / 5.0f;
        secondGroupWidth = unitWidth * 10.0f;
        thirdGroupWidth = unitWidth * 10.0f;
        fourthGroupWidth = unitWidth * 10.0f;
        fifthGroupWidth = unitWidth * 10.0f;
        trailingWidth = unitWidth * 10.0f;
        // One size from ViewUtil.clamp on rowHeight serves row, title and highlight text; period
        // text uses 85% of it.
        float textSize = ViewUtil.clamp(rowHeight, 0.8f, 22.0f, 8.0f);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        float periodTextSize = textSize * 0.85f;
        periodPaint.setTextSize(periodTextSize);
        highlightPeriodPaint.setTextSize(periodTextSize);
        // Math.max keeps the row area at least one pixel even for width 0; the header height is
        // truncated separately and added on.
        setMeasuredDimension(width, Math.max(1, (int) (cellHeight * 100.0f)) + (int) titleHeight);
        // The baselines come after the setTextSize calls because descent() depends on the current
        // size; computing them earlier would use the previous size.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2.0f, cellHeight / 2.0f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2.0f, cellHeight / 2.0f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2.0f);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f,
                titleHeight / 2.0f / 2.0f);
    }

    /**
     * Replaces the table contents: clears all 100 slots, then copies list items in order and drops
     * any beyond index 99. A null list throws NullPointerException at list.size(), and null items
     * leave empty rows.
     */
    public void setData(ArrayList<PaiLieWuEntity> list) {
        Arrays.fill(entities, null);
        for (int i = 0; i < list.size(); i++) {
            PaiLieWuEntity entity = list.get(i);
            // Slots at or past list.size() were cleared above, so nothing from an earlier call
            // remains.
            if (i < 100) {
                entities[i] = entity;
            }
        }
        // Schedules onDraw; unlike invalidate, postInvalidate may be called from a non-UI thread.
        postInvalidate();
    }
}
