/*
 * Draws a 100-row trend table for a seven-number draw: a period column, a seven-column result
 * block, and seven ten-column digit blocks, each marking one drawn digit in its column. onMeasure
 * splits the available width into 80 equal units and derives row height, header height, text sizes
 * and baseline offsets into fields that onDraw then reads, so drawing depends on a prior measure
 * pass. setData fills the fixed 100-slot entities array in list order and requests a redraw.
 * onDraw paints background bands, grid, header labels and each non-null row, then draws lines
 * between consecutive rows whose digits in the same block differ by more than one.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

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
 * 黑龙江六加一趋势图View。
 */
public class HLJ6J1TrendView extends BaseCalendarView {
    private final Paint textPaint = new Paint();          // 普通数字
    private final Paint titleTextPaint = new Paint();     // 标题
    private final Paint highlightTextPaint = new Paint(); // 红色高亮
    private final Paint periodPaint = new Paint();        // 期号
    /**
     * Shares its text size with periodPaint (both set in onMeasure) and is coloured red in the
     * constructor; used for periods ending in 0 or in 001.
     */
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();        // 网格线
    private final Paint periodBgPaint = new Paint();      // 全表背景
    private final Paint redBgPaint = new Paint();         // 浅红背景
    private final Paint blueBgPaint = new Paint();        // 浅蓝背景
    private final Paint separatorPaint = new Paint();     // 大分隔线
    private final Paint linePaint = new Paint();          // 对角转折线

    /**
     * Width of one of the 80 equal units across the view; every block width below is a multiple of
     * it, and drawConnectingLine assumes position block k (1 to 7) starts at unit 10k.
     */
    public float columnWidth;             // 0~9 列宽度
    private float cellHeight;             // 单元格高度
    /**
     * Two row heights: the position blocks split it into a title half on top and a digit-label
     * half below.
     */
    private float titleHeight;            // 表头高度
    /**
     * Baseline offsets from the top of a row or of the header, computed in onMeasure from the
     * paints' metrics around the midpoint passed to ViewHelper.baselineY.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    /**
     * Width of the period column (3 units); every other block's x position is measured from here.
     */
    public float leftMargin;
    public float firstBlockWidth;
    /**
     * Equals columnWidth, since firstBlockWidth is 7 units divided by 7.
     */
    public float resultWidth;
    public float secondBlockWidth;
    public float thirdBlockWidth;
    public float fourthBlockWidth;
    public float fifthBlockWidth;
    public float sixthBlockWidth;
    public float seventhBlockWidth;
    /**
     * Equals columnWidth (10 units / 10), so the seventh block shares the grid of the others;
     * drawConnectingLine relies on this, as it uses columnWidth for base 70 too.
     */
    public float subColumnWidth;

    /**
     * Slot index is the table row, top to bottom; null slots are skipped when drawing rows and get
     * no connecting lines to either neighbour. Filled only by setData.
     */
    public final HeiLongJiang6Jia1Entity[] entities = new HeiLongJiang6Jia1Entity[100]; // 最多保存100期数据

    /**
     * 网格背景颜色（浅灰）
     */
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE"); // 较浅蓝色背景
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE"); // 较浅红色背景

    /**
     * Sets colours, alignment and styles on the paints through ViewHelper; text sizes are left for
     * onMeasure because they depend on the measured width.
     */
    public HLJ6J1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(
                highlightTextPaint,
                ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1),
                periodPaint,
                Paint.Align.CENTER,
                true
        );

        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints, so any colour that call applies is replaced with red.
        highlightPeriodPaint.setColor(Color.RED);
        borderPaint.setColor(GRID_COLOR);
        Paint.Style fillStyle = Paint.Style.FILL;
        ViewHelper.applyStrokeWidths(borderPaint, fillStyle, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(fillStyle);
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(fillStyle);
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, fillStyle, separatorPaint, GRID_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, fillStyle, 2f, linePaint, Color.BLUE);
        Paint.Style strokeStyle = Paint.Style.STROKE;
        ViewHelper.applyStrokePaint(linePaint, strokeStyle, 2f, true);
    }

    /**
     * Only the width spec is read: height is always computed from width, ignoring
     * heightMeasureSpec. For 1080 px: columnWidth = 13.5, cellHeight = 20.25, titleHeight = 40.5,
     * measured height = 40 + 2025 = 2065.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // 期号3, 开奖结果7, 第一至第六位10*6=60, 第七位10
        int totalUnits = 3 + 7 + 60 + 10;
        // 3 + 7 + 60 + 10 = 80 units; the float cast keeps the fraction, e.g. 1000 px gives 12.5
        // rather than 12.
        columnWidth = availableWidth / (float) totalUnits;

        float chartRatio = 0.85f;
        // Row height depends on width alone: 2.2058823 × 0.85 / 100 is about 0.01875, roughly 1.5
        // × columnWidth, so cells keep the same shape at any width.
        cellHeight = 2.2058823f * availableWidth * chartRatio / 100f;
        titleHeight = cellHeight * 2;
        leftMargin = columnWidth * 3;
        firstBlockWidth = columnWidth * 7;
        resultWidth = firstBlockWidth / 7f;
        secondBlockWidth = columnWidth * 10;
        thirdBlockWidth = columnWidth * 10;
        fourthBlockWidth = columnWidth * 10;
        fifthBlockWidth = columnWidth * 10;
        sixthBlockWidth = columnWidth * 10;
        seventhBlockWidth = columnWidth * 10;
        subColumnWidth = seventhBlockWidth / 10f;

        // 文字大小：由行高计算
        float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8f);
        // The three main text paints share one size derived from cellHeight via ViewUtil.clamp;
        // the two period paints get 85 % of it.
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // Header plus 100 rows, each part truncated to int separately; Math.max keeps the row area
        // at least 1 px when the width, and so cellHeight, is 0.
        int totalHeight = (int) titleHeight + Math.max(1, (int) (cellHeight * 100)); // 加标题行高度
        setMeasuredDimension(availableWidth, totalHeight);

        // 计算文字偏移量
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        // Passes a quarter of titleHeight, the midpoint of the header's upper half, where the
        // position titles go.
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f / 2f);

    }

    /**
     * Paints in layers, later over earlier: background, blue bands, grid, header labels, row
     * texts, then connecting lines. Reads the sizes set in onMeasure and the rows in entities.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint); // 先绘制全表背景

        // 绘制间隔的浅蓝色背景块：开奖结果、第二位、第四位、第六位
        canvas.drawRect(leftMargin + 0, 0, leftMargin + firstBlockWidth, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + firstBlockWidth + secondBlockWidth, 0,
                leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth, 0,
                ViewUtil.sumFive(leftMargin, firstBlockWidth, secondBlockWidth, thirdBlockWidth, fourthBlockWidth) + fifthBlockWidth, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth, 0,
                leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth, getHeight(), blueBgPaint);
        // 80 units, the full measured width; height covers only the 100 data rows, so vertical
        // lines add titleHeight.
        float width = columnWidth * 80; // 表格总宽度
        float height = cellHeight * 100;

        // 绘制横向网格线
        canvas.drawLine(0, 0, width, 0, borderPaint); // 上边框
        // This mid-header line starts after the result block, so the period and result headers
        // stay one tall cell while each position block header splits into title and digit halves.
        float lastBorderY = titleHeight / 2f;
        canvas.drawLine(leftMargin + firstBlockWidth, lastBorderY, width, lastBorderY, borderPaint);

        // 左边框
        canvas.drawLine(0, 0, 0, height + titleHeight, borderPaint);
        for (float i = 0; i <= 7; i++) {
            float x = columnWidth * i + leftMargin;
            // 最后一条竖线贯穿表头
            if (i == 7) {
                canvas.drawLine(columnWidth * 7 + leftMargin, 0, columnWidth * 7 + leftMargin, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = columnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        for (float i = 0; i <= 10; i++) {
            float x = subColumnWidth * i + leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth;
            // 最后一条竖线贯穿表头
            if (i == 10) {
                canvas.drawLine(x, 0, x, height + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, height + titleHeight, borderPaint);
            }
        }
        // 绘制百行横线
        for (int i = 0; i <= 100; i++) {
            float y = cellHeight * i + titleHeight;
            canvas.drawLine(0, y, width, y, borderPaint);
        }

        // 绘制大分隔线
        canvas.drawLine(leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth, 0,
                leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth,
                cellHeight * 100 + titleHeight, separatorPaint);

        if (entities != null) {
            // 绘制各分布列的列号，位于表头下半部分
            float verticalAnchorScale = 0.75f;
            // 0.75 of titleHeight is the middle of the header's lower half, where the digit labels
            // 0 to 9 go.
            float numberTextY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight * verticalAnchorScale);
            for (int i = 0; i < 10; i++) {
                // Centre of column i in block one is its start (10 units) plus i + 0.5 units; with
                // columnWidth 13.5, digit 3 lands at 135 + 47.25 = 182.25.
                float x = leftMargin + firstBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + columnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            for (int i = 0; i < 10; i++) {
                float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth + subColumnWidth * (i + 0.5f);
                canvas.drawText(String.valueOf(i), x, numberTextY, titleTextPaint);
            }
            // 绘制表头标题
            canvas.drawText("期数", leftMargin * 0.5f, fullTitleTextOffsetY, titleTextPaint);
            // Each position title sits 4.75 units into its ten-unit block, on the upper-half
            // baseline.
            canvas.drawText("第一位", leftMargin + firstBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第二位", leftMargin + firstBlockWidth + secondBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第三位", leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第四位", leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第五位", leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第六位", leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + columnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第七位", leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth + subColumnWidth * 9.5f / 2, halfTitleTextOffsetY, titleTextPaint);

            // resultWidth × 3.25 puts the label 3.25 units into the seven-unit result block, on
            // the full-header baseline.
            canvas.drawText("开奖结果", leftMargin + resultWidth * 6.5f / 2, fullTitleTextOffsetY, titleTextPaint);
            // Row equals slot index, so an empty slot leaves its row blank rather than moving
            // later rows up.
            for (int row = 0; row < 100; row++) {
                if (row >= entities.length || entities[row] == null) continue;
                HeiLongJiang6Jia1Entity rec = entities[row];

                float textY = cellHeight * row + periodTextOffsetY + titleHeight;
                // Only the last three digits of the period are shown, zero-padded: 2024135 gives
                // "135" and 5 gives "005".
                String no = String.format("%03d", rec.getNo() % 1000);
                float periodCell = columnWidth * 1.5f;

                // 期号尾数为0或为001时高亮
                if (rec.getNo() % 10 == 0 || rec.getNo() % 1000 == 1) {
                    canvas.drawText(no, periodCell, textY, highlightPeriodPaint);
                } else {
                    canvas.drawText(no, periodCell, textY, periodPaint);
                }

                // 期号为001时在该行上方画分隔线
                if (rec.getNo() % 1000 == 1) {
                    float x1 = row * cellHeight;
                    float x2 = columnWidth * 80;
                    canvas.drawLine(0, x1 + titleHeight, x2, x1 + titleHeight, separatorPaint);
                }

                // Switches to textOffsetY, measured from textPaint; result digits fill columns 0
                // to 6 of the result block in the order B1 to B6, then R1.
                textY = row * cellHeight + textOffsetY + titleHeight;
                // Negative values are not drawn, leaving the cell blank.
                if (rec.getB1() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB1()), leftMargin + columnWidth * 0.5f, textY, textPaint);
                }
                if (rec.getB2() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB2()), leftMargin + columnWidth * 1.5f, textY, textPaint);
                }
                if (rec.getB3() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB3()), leftMargin + columnWidth * 2.5f, textY, textPaint);
                }
                if (rec.getB4() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB4()), leftMargin + columnWidth * 3.5f, textY, textPaint);
                }
                if (rec.getB5() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB5()), leftMargin + columnWidth * 4.5f, textY, textPaint);
                }
                if (rec.getB6() >= 0) {
                    canvas.drawText(String.valueOf(rec.getB6()), leftMargin + columnWidth * 5.5f, textY, textPaint);
                }
                if (rec.getR1() >= 0) {
                    canvas.drawText(String.valueOf(rec.getR1()), leftMargin + columnWidth * 6.5f, textY, textPaint);
                }

                // 分布列
                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB1() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB2() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB3() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB4() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB5() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + columnWidth * (i + 0.5f);
                    if (rec.getB6() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }

                for (int i = 0; i < 10; i++) {
                    float x = leftMargin + firstBlockWidth + secondBlockWidth + thirdBlockWidth + fourthBlockWidth + fifthBlockWidth + sixthBlockWidth + seventhBlockWidth + subColumnWidth * (i + 0.5f);
                    if (rec.getR1() == i) {
                        canvas.drawText(String.valueOf(i), x, textY, textPaint);
                    }
                }
            }
        }

        // 绘制连接线
        if (entities != null && entities.length >= 2) {
            for (int i = 0; i < 99; i++) {
                if (i >= entities.length || i + 1 >= entities.length) continue;
                HeiLongJiang6Jia1Entity prec = entities[i];
                HeiLongJiang6Jia1Entity rec = entities[i + 1];
                if (prec != null && rec != null) {
                    // Digits equal or one apart sit in the same or touching cells, so only a
                    // difference above 1 draws a line. Bases 10 to 70 are the start units of
                    // blocks one to seven.
                    int diffB1 = Math.abs(prec.getB1() - rec.getB1());
                    if (diffB1 > 1)
                        drawConnectingLine(prec.getB1(), rec.getB1(), i, 10, columnWidth, canvas);
                    int diffB2 = Math.abs(entities[i].getB2() - entities[i + 1].getB2());
                    if (diffB2 > 1)
                        drawConnectingLine(entities[i].getB2(), entities[i + 1].getB2(), i, 20, columnWidth, canvas);
                    int diffB3 = Math.abs(entities[i].getB3() - entities[i + 1].getB3());
                    if (diffB3 > 1)
                        drawConnectingLine(entities[i].getB3(), entities[i + 1].getB3(), i, 30, columnWidth, canvas);
                    int diffB4 = Math.abs(entities[i].getB4() - entities[i + 1].getB4());
                    if (diffB4 > 1)
                        drawConnectingLine(entities[i].getB4(), entities[i + 1].getB4(), i, 40, columnWidth, canvas);
                    int diffB5 = Math.abs(entities[i].getB5() - entities[i + 1].getB5());
                    if (diffB5 > 1)
                        drawConnectingLine(entities[i].getB5(), entities[i + 1].getB5(), i, 50, columnWidth, canvas);
                    int diffB6 = Math.abs(entities[i].getB6() - entities[i + 1].getB6());
                    if (diffB6 > 1)
                        drawConnectingLine(entities[i].getB6(), entities[i + 1].getB6(), i, 60, columnWidth, canvas);
                    int diffR1 = Math.abs(entities[i].getR1() - entities[i + 1].getR1());
                    if (diffR1 > 1)
                        drawConnectingLine(entities[i].getR1(), entities[i + 1].getR1(), i, 70, columnWidth, canvas);
                }
            }
        }
    }

    /**
     * Joins the nearer edges of two cells in adjacent rows, from the vertical centre of row i to
     * that of row i + 1. Digit d in a block starting at unit base spans units base + d to base + d
     * + 1, so prevCol and currCol are right edges. Example: base 10, prevNum 7, currNum 2 gives
     * prevCol 18 and currCol 13; the line runs from unit 17 (left edge of 7) to unit 13 (right
     * edge of 2).
     */
    public final void drawConnectingLine(int prevNum, int currNum, int i, float base, float columnWidth, Canvas canvas) {
        float prevCenterY = (i + 0.5f) * cellHeight + titleHeight;
        float currCenterY = (i + 1 + 0.5f) * cellHeight + titleHeight;
        float prevCol = prevNum + base + 1;
        float currCol = currNum + base + 1;
        // A negative digit draws no line; the column values above go unused in that case.
        if (prevNum < 0 || currNum < 0) return;
        // Descending: leave from the previous cell's left edge and reach the current cell's right
        // edge; otherwise the mirror, so the line never crosses either digit.
        if (prevNum > currNum) {
            canvas.drawLine((prevCol - 1) * columnWidth, prevCenterY, (currCol) * columnWidth, currCenterY, linePaint);
        } else {
            canvas.drawLine((prevCol) * columnWidth, prevCenterY, (currCol - 1) * columnWidth, currCenterY, linePaint);
        }
    }

    /**
     * Replaces the whole table; the list must be non-null, since size() is called on it. Element k
     * becomes row k, elements past index 99 are dropped, and null elements become empty rows.
     */
    public void setData(ArrayList<HeiLongJiang6Jia1Entity> aFC3DEntities) {
        // 最多保存100期
        int max = 100;
        // Clearing first means a shorter list leaves no rows from the previous data.
        Arrays.fill(entities, null);
        for (int i = 0; i < aFC3DEntities.size(); i++) {
            HeiLongJiang6Jia1Entity entity = aFC3DEntities.get(i);
            if (i >= max) break;
            entities[i] = entity;
        }
        // postInvalidate queues a redraw and may be called off the UI thread; no new layout is
        // requested, as row count and sizes do not depend on the data.
        postInvalidate();
    }
}
