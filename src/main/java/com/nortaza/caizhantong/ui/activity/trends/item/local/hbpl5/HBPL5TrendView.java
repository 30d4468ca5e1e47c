/*
 * Draws a fixed 100-row trend chart for five-digit draws on a canvas split into 57 equal unit
 * columns: two for the period number, five for the drawn digits, then five groups of ten, one per
 * digit position, each with columns for 0 to 9. onMeasure must run first, because it derives every
 * column width, row height, text size and baseline from the width it is offered, and onDraw only
 * reads those fields. setData copies up to 100 entities into the shared entities array and
 * requests a redraw; onDraw then paints background bands, grid, text and finally lines between
 * consecutive rows through drawTrendLine.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import app.store.ViewHelper;
import app.account.ViewUtil;
import app.merchant.trend.BaseCalendarView;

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
 * 自定义座标图
 */
public class HBPL5TrendView extends BaseCalendarView {

    // 背景颜色
    public final static int redBgColor = Color.parseColor("#FFEBEE"); // 淡彩
    public final static int blueBgColor = Color.parseColor("#E8F0FE"); // 淡彩
    public final static int borderColor = Color.parseColor("#E0E0E0");
    /**
     * Slot i is drawn as row i from the top; a null slot leaves its row empty and breaks the trend
     * lines to and from it. The length of 100 matches the 100 rows that onDraw and onMeasure use.
     */
    public final HeBeiPaiLie5Entity[] entities = new HeBeiPaiLie5Entity[100]; // 预创建数组
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint(); // 期数画笔（普通）
    private final Paint highlightPeriodPaint = new Paint(); // 期数画笔（高亮）
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();  // 期数和标题的背景画笔
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();
    /**
     * Horizontal sizes in pixels, all multiples of columnWidth and set only in onMeasure; until
     * the first measure pass they are 0.
     */
    public float columnWidth, periodWidth, firstGroupWidth, secondGroupWidth, thirdGroupWidth;
    public float fourthGroupWidth, fifthGroupWidth, lastGroupWidth, digitWidth;
    /**
     * Vertical sizes and text baselines, also set in onMeasure; titleHeight is two rows tall and
     * is split into an upper half for group titles and a lower half for the 0 to 9 headings.
     */
    private float titleHeight, cellHeight, textOffsetY, periodTextOffsetY, fullTitleTextOffsetY, halfTitleTextOffsetY;

    public HBPL5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 文字画笔
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        // 期数画笔（普通）
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD), periodPaint, Paint.Align.CENTER, true);
        // 期数画笔（高亮）
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after the shared setup call so that red is the color in effect for highlighted
        // periods.
        highlightPeriodPaint.setColor(Color.RED); // 高亮期数为红色
        // 边框画笔
        borderPaint.setColor(borderColor);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(redBgColor);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, blueBgColor, Paint.Style.FILL, separatorPaint, borderColor);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    // --- 绘制逻辑 ---
    // 绘制相邻两期之间的走势连线
    public final void drawTrendLine(int prevValue, int currValue, int rowIndex, float colOffset, float unitWidth, Canvas canvas) {
        // Joins the centers of rows rowIndex and rowIndex+1; horizontally each end sits on the
        // edge of its digit cell that faces the other cell, so the line runs between the digits
        // rather than through them. Unit columns count from x 0, and colOffset is the group's
        // first unit column. Example with colOffset 7, prevValue 2, currValue 6: startCol is 10,
        // so x1 is 10 units (the right edge of digit 2's cell, units 9 to 10), and endCol becomes
        // 13, the left edge of digit 6's cell.
        final float y1 = (rowIndex + 0.5f) * cellHeight + titleHeight;
        final float y2 = (rowIndex + 1 + 0.5f) * cellHeight + titleHeight;
        final float startCol = prevValue + colOffset + 1;
        float endCol = colOffset + currValue + 1;
        // A negative digit in either row means no line is drawn.
        if (prevValue < 0 || currValue < 0) return;

        final float x1;
        // Falling to a smaller digit starts at the left edge of the previous cell and ends at the
        // right edge of the current one; e.g. 6 to 2 at offset 7 runs from unit 13 to unit 10.
        if (prevValue > currValue) {
            x1 = (startCol - 1) * unitWidth;
        } else {
            x1 = startCol * unitWidth;
            endCol -= 1;
        }
        canvas.drawLine(x1, y1, endCol * unitWidth, y2, linePaint);
    }

    /**
     * Paints in layers so later ones sit on top: background bands, grid lines, thicker separators
     * after each group, row text and headings, then trend lines. Every x position is a sum of the
     * group widths from onMeasure, which keeps text, cells and lines on the same 57-unit layout.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 获取控件的宽度和高度
        int width = getWidth();
        int height = getHeight();

        // Band edges, each starting where the previous one ends: the draw-number group is blue,
        // then the five digit groups alternate white, blue, white, blue, white over the white
        // base.
        final float firstBlueX = periodWidth, firstBlueRight = firstBlueX + firstGroupWidth;
        final float secondaryX = firstBlueRight, secondaryRight = secondaryX + secondGroupWidth;
        final float secondBlueX = secondaryRight, secondBlueRight = secondBlueX + thirdGroupWidth;
        final float thirdSecondaryX = secondBlueRight, thirdSecondaryRight = thirdSecondaryX + fourthGroupWidth;
        final float thirdBlueX = thirdSecondaryRight, thirdBlueRight = ViewUtil.sumFive(periodWidth, firstGroupWidth, secondGroupWidth, thirdGroupWidth, fourthGroupWidth) + fifthGroupWidth;
        final float fourthPinkX = thirdBlueRight, redRight = fourthPinkX + lastGroupWidth;
        // --- 1. 绘制背景色条 ---
        canvas.drawRect(0, 0, width, height, periodBgPaint); // 全白背景基础
        // 蓝色区域
        canvas.drawRect(firstBlueX, 0, firstBlueRight, height, blueBgPaint);
        // 白色区域
        canvas.drawRect(secondaryX, 0, secondaryRight, height, periodBgPaint);
        // 蓝色区域
        canvas.drawRect(secondBlueX, 0, secondBlueRight, height, blueBgPaint);
        // 白色区域
        canvas.drawRect(thirdSecondaryX, 0, thirdSecondaryRight, height, periodBgPaint);
        // 蓝色区域
        canvas.drawRect(thirdBlueX, 0, thirdBlueRight, height, blueBgPaint);
        // 白色区域
        canvas.drawRect(fourthPinkX, 0, redRight, height, periodBgPaint);

        // --- 2. 绘制表格边框 ---
        float totalWidth = columnWidth * 57;
        // The full grid is 57 unit columns wide and 100 rows tall below the title band.
        float totalHeight = cellHeight * 100; // 100行

        // 顶部横线
        canvas.drawLine(0, 0, totalWidth, 0, borderPaint);

        // 分组标题与各位数字表头之间的横线
        float lineYForGroups = titleHeight / 2;  // 1/2 高度
        // Starts after the draw-number group, so the period and draw-number headings keep the
        // whole title height while each digit group gets a title half above and a 0 to 9 half
        // below.
        float startXForGroups = periodWidth + firstGroupWidth;
        canvas.drawLine(startXForGroups, lineYForGroups, totalWidth, lineYForGroups, borderPaint);

        // ==========左边框
        canvas.drawLine(0, 0, 0, totalHeight + titleHeight, borderPaint);
        // ==========开奖号码 竖线
        for (int i = 0; i <= 5; i++) {
            // Lines between the five draw-number columns start at titleHeight so they don't cut
            // through the shared heading; the closing line at i == 5 runs from the top.
            final float offset = i * columnWidth + periodWidth;
            if (i == 5) {
                // 特殊处理：在开奖号码区域末尾画线
                float xEnd = 5 * columnWidth + periodWidth;
                canvas.drawLine(xEnd, 0, xEnd, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight, offset, totalHeight + titleHeight, borderPaint);
            }
        }
        // ==========第一位
        for (int i = 0; i <= 10; i++) {
            // Eleven lines per digit group: the ten cell edges start at the half-title line so the
            // group title stays undivided, and the closing edge at i == 10 runs the full height.
            // The next four loops repeat this, each shifted by one more ten-unit group.
            final float offset = i * columnWidth + periodWidth + firstGroupWidth;
            if (i == 10) {
                canvas.drawLine(offset, 0, offset, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight / 2, offset, totalHeight + titleHeight, borderPaint);
            }
        }
        // ==========第二位
        for (int i = 0; i <= 10; i++) {
            final float offset = i * columnWidth + periodWidth + firstGroupWidth + secondGroupWidth;
            if (i == 10) {
                canvas.drawLine(offset, 0, offset, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight / 2, offset, totalHeight + titleHeight, borderPaint);
            }
        }
        // ==========第三位
        for (int i = 0; i <= 10; i++) {
            final float offset = i * columnWidth + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth;
            if (i == 10) {
                canvas.drawLine(offset, 0, offset, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight / 2, offset, totalHeight + titleHeight, borderPaint);
            }
        }
        // ==========第四位
        for (int i = 0; i <= 10; i++) {
            final float offset = i * columnWidth + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth;
            if (i == 10) {
                canvas.drawLine(offset, 0, offset, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight / 2, offset, totalHeight + titleHeight, borderPaint);
            }
        }
        // ==========第五位
        for (int i = 0; i <= 10; i++) {
            final float offset = i * columnWidth + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth;
            if (i == 10) {
                canvas.drawLine(offset, 0, offset, totalHeight + titleHeight, borderPaint);
            } else {
                // 正常区域
                canvas.drawLine(offset, titleHeight / 2, offset, totalHeight + titleHeight, borderPaint);
            }
        }

        // ==========绘制水平分割线 (每期之间)
        for (int i = 0; i <= 100; i++) {
            // 101 lines bound the 100 rows, from the bottom of the title band down to the bottom
            // edge.
            final float y = titleHeight + cellHeight * i;
            canvas.drawLine(0, y, totalWidth, y, borderPaint);
        }

        // ==== 各分组之间的分割线
        // 开奖号码之后
        canvas.drawLine(periodWidth + firstGroupWidth, 0, periodWidth + firstGroupWidth, cellHeight * 100 + titleHeight, separatorPaint);
        // 第一位之后
        canvas.drawLine(periodWidth + firstGroupWidth + secondGroupWidth, 0, periodWidth + firstGroupWidth + secondGroupWidth, cellHeight * 100 + titleHeight, separatorPaint);
        // 第二位之后
        canvas.drawLine(periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth, 0, periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth, cellHeight * 100 + titleHeight, separatorPaint);
        // 第三位之后
        canvas.drawLine(periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth, 0, periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth, cellHeight * 100 + titleHeight, separatorPaint);
        // 第四位之后
        canvas.drawLine(periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth, 0, periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth, cellHeight * 100 + titleHeight, separatorPaint);

        // ==== 画数据
        if (entities != null) {
            // 画期数和开奖号码数据
            for (int i = 0; i < 100; i++) {
                if (i < entities.length) { // 防止越界
                    HeBeiPaiLie5Entity item = entities[i];
                    if (item != null) {
                        // Only the last three digits of the period are shown, zero-padded: 25007
                        // becomes "007". Periods ending in 0, and those whose last three digits
                        // are 001, use the red paint.
                        String periodStr = String.format("%03d", item.getNo() % 1000);
                        if (item.getNo() % 10 == 0 || item.getNo() % 1000 == 1) {
                            // 1 * columnWidth is the center of the two-unit period band.
                            canvas.drawText(periodStr, 1 * columnWidth, cellHeight * i + periodTextOffsetY + titleHeight, highlightPeriodPaint);
                        } else {
                            canvas.drawText(periodStr, 1 * columnWidth, cellHeight * i + periodTextOffsetY + titleHeight, periodPaint);
                        }
                        // A period ending in 001 also gets a separator line across the full width
                        // at the top of its row, marking where numbering restarts.
                        if (item.getNo() % 1000 == 1) {
                            // 新的一年框框
                            canvas.drawLine(0, cellHeight * i + titleHeight, columnWidth * 57, cellHeight * i + titleHeight, separatorPaint);
                        }

                        // Shared baseline for all digit text in this row: the row top plus the
                        // centered offset from onMeasure.
                        final float textY = i * cellHeight + textOffsetY + titleHeight;
                        // The five drawn digits go into the five unit columns after the period
                        // band, at their centers 0.5 to 4.5 units in; a negative value leaves its
                        // cell empty.
                        if (item.getB1() >= 0) {
                            canvas.drawText(String.valueOf(item.getB1()), periodWidth + columnWidth * 0.5f, textY, textPaint);
                        }
                        if (item.getB2() >= 0) {
                            canvas.drawText(String.valueOf(item.getB2()), periodWidth + columnWidth * 1.5f, textY, textPaint);
                        }
                        if (item.getB3() >= 0) {
                            canvas.drawText(String.valueOf(item.getB3()), periodWidth + columnWidth * 2.5f, textY, textPaint);
                        }
                        if (item.getB4() >= 0) {
                            canvas.drawText(String.valueOf(item.getB4()), periodWidth + columnWidth * 3.5f, textY, textPaint);
                        }
                        if (item.getB5() >= 0) {
                            canvas.drawText(String.valueOf(item.getB5()), periodWidth + columnWidth * 4.5f, textY, textPaint);
                        }
                        // 在各位分组中对应号码的格子里绘制号码
                        for (int idx = 0; idx < 10; idx++) {
                            if (item.getB1() == idx) {
                                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth, textY, textPaint);
                            }
                        }
                        for (int idx = 0; idx < 10; idx++) {
                            if (item.getB2() == idx) {
                                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth, textY, textPaint);
                            }
                        }
                        for (int idx = 0; idx < 10; idx++) {
                            if (item.getB3() == idx) {
                                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth, textY, textPaint);
                            }
                        }
                        for (int idx = 0; idx < 10; idx++) {
                            if (item.getB4() == idx) {
                                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth, textY, textPaint);
                            }
                        }
                        for (int idx = 0; idx < 10; idx++) {
                            if (item.getB5() == idx) {
                                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + lastGroupWidth, textY, textPaint);
                            }
                        }
                    }
                }
            }

            // 小标题居中对齐
            final float titleY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight * 0.75f);
            // 各位分组表头 0-9
            for (int idx = 0; idx < 10; idx++) {
                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth, titleY, titleTextPaint);
            }
            for (int idx = 0; idx < 10; idx++) {
                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth, titleY, titleTextPaint);
            }
            for (int idx = 0; idx < 10; idx++) {
                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth, titleY, titleTextPaint);
            }
            for (int idx = 0; idx < 10; idx++) {
                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth, titleY, titleTextPaint);
            }
            for (int idx = 0; idx < 10; idx++) {
                canvas.drawText(String.valueOf(idx), periodWidth + columnWidth * (idx + 0.5f) + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth, titleY, titleTextPaint);
            }

            // The period and draw-number headings are centered on the whole title height; the
            // digit-group titles sit in the upper half at a quarter height, each 5 units into its
            // ten-unit group.
            final float titleTextOffsetX = periodWidth * 0.5f;
            // "期数" 居中对齐
            canvas.drawText("期数", titleTextOffsetX, fullTitleTextOffsetY, titleTextPaint);
            // 绘制开奖号码标题
            final float titleTextOffsetX1 = digitWidth * 5 / 2 + periodWidth;
            canvas.drawText("开奖号码", titleTextOffsetX1, fullTitleTextOffsetY, titleTextPaint);
            // 绘制第一位标题
            final float firstTitleTextOffsetX = columnWidth * 10 / 2 + periodWidth + firstGroupWidth;
            canvas.drawText("第一位", firstTitleTextOffsetX, halfTitleTextOffsetY, titleTextPaint);
            // 绘制第二位标题
            final float secondTitleTextOffsetX = columnWidth * 10 / 2 + periodWidth + firstGroupWidth + secondGroupWidth;
            canvas.drawText("第二位", secondTitleTextOffsetX, halfTitleTextOffsetY, titleTextPaint);
            // 绘制第三位标题
            final float thirdTitleTextOffsetX = columnWidth * 10 / 2 + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth;
            canvas.drawText("第三位", thirdTitleTextOffsetX, halfTitleTextOffsetY, titleTextPaint);
            // 绘制第四位标题
            final float fourthTitleTextOffsetX = columnWidth * 10 / 2 + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth;
            canvas.drawText("第四位", fourthTitleTextOffsetX, halfTitleTextOffsetY, titleTextPaint);
            // 绘制第五位标题
            final float fifthNumberTextOffsetX = columnWidth * 10 / 2 + periodWidth + firstGroupWidth + secondGroupWidth + thirdGroupWidth + fourthGroupWidth + fifthGroupWidth;
            canvas.drawText("第五位", fifthNumberTextOffsetX, halfTitleTextOffsetY, titleTextPaint);
        }

        // ==== 画趋势
        if (entities != null && entities.length >= 2) {
            // Pairs each row with the next, rows 0 and 1 through 98 and 99; a null entity in
            // either row skips the pair. Only changes of more than one get a line: with a change
            // of one the facing edges coincide and the line would run straight down the shared
            // border, and with no change it would run back across the cell. Offsets 7, 17, 27, 37
            // and 47 are the first unit columns of the five digit groups.
            for (int i = 0; i < 99; i++) {
                if (i < entities.length && i + 1 < entities.length) { // 防止越界
                    HeBeiPaiLie5Entity current = entities[i];
                    HeBeiPaiLie5Entity next = entities[i + 1];

                    if (current != null && next != null) {
                        int b1 = current.getB1();
                        int b1Next = next.getB1();
                        if (Math.abs(b1 - b1Next) > 1) {
                            drawTrendLine(b1, b1Next, i, 7, columnWidth, canvas);
                        }
                        final int b2 = entities[i].getB2();
                        final int b2Next = entities[i + 1].getB2();
                        if (Math.abs(b2 - b2Next) > 1) {
                            drawTrendLine(b2, b2Next, i, 17, columnWidth, canvas);
                        }

                        final int b3 = entities[i].getB3();
                        final int b3Next = entities[i + 1].getB3();
                        if (Math.abs(b3 - b3Next) > 1) {
                            drawTrendLine(b3, b3Next, i, 27, columnWidth, canvas);
                        }

                        final int b4 = entities[i].getB4();
                        final int b4Next = entities[i + 1].getB4();
                        if (Math.abs(b4 - b4Next) > 1) {
                            drawTrendLine(b4, b4Next, i, 37, columnWidth, canvas);
                        }

                        final int b5 = entities[i].getB5();
                        final int b5Next = entities[i + 1].getB5();
                        if (Math.abs(b5 - b5Next) > 1) {
                            drawTrendLine(b5, b5Next, i, 47, columnWidth, canvas);
                        }
                    }
                }
            }
        }

    }

    /**
     * Lays everything out from the offered width; the height comes from the width too, as 100 rows
     * plus the title. Example: a width of 1080 gives columnWidth about 18.95 and cellHeight about
     * 20.25, so titleHeight is about 40.5 and the measured height about 2065.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父容器传递的宽度
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int cols = 57; // 57个单位列
        columnWidth = width / (float) cols;
        // Row height scales with the width, so the chart keeps its proportions across screen
        // sizes.
        cellHeight = 2.2058823f * width * 0.85f / 100;
        titleHeight = cellHeight * 2;
        periodWidth = columnWidth * 2;
        firstGroupWidth = columnWidth * 5; // 开奖号码占5个单位
        digitWidth = firstGroupWidth / 5;
        secondGroupWidth = columnWidth * 10;
        thirdGroupWidth = columnWidth * 10;
        fourthGroupWidth = columnWidth * 10;
        fifthGroupWidth = columnWidth * 10;
        lastGroupWidth = columnWidth * 10;
        // Text size follows the row height through ViewUtil.clamp; period numbers use 85 percent
        // of it.
        final float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);
        // 设置控件的总宽高
        int desiredWidth = width;
        // Math.max keeps the row area at least one pixel tall, e.g. when the width is 0.
        int desiredHeight = Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight;
        setMeasuredDimension(desiredWidth, desiredHeight);
        // Baselines are computed after the text sizes are set because descent() depends on each
        // paint's current text size; they are offsets within a row or the title band that onDraw
        // adds to the row tops.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2, cellHeight / 2);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2, cellHeight / 2);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2 / 2);
    }

    /**
     * Expects a non-null list in top-to-bottom row order. All 100 slots are cleared first, so a
     * shorter list leaves no rows from earlier data, and items past index 99 are ignored.
     * postInvalidate schedules the redraw and can be called off the UI thread.
     */
    public void setData(ArrayList<HeBeiPaiLie5Entity> data) {
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            HeBeiPaiLie5Entity item = data.get(i);
            if (i < 100) { // 防止越界
                entities[i] = item;
            }
        }
        postInvalidate();
    }
}
