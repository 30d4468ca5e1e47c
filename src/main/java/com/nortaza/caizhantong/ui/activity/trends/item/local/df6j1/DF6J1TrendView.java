/*
 * Draws a lottery-style trend table for up to 100 periods across a width divided into 74 equal
 * cells. setData copies entities into the fixed entries array and schedules a redraw. onMeasure
 * derives every cell size, column width, text size and text baseline from the measured width.
 * onDraw reads those values, so drawing relies on a measure pass having run first. In onDraw the
 * background bands, grid, period numbers, per-row digits, header titles and connector lines are
 * painted in that order, so connectors sit on top of everything.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import app.merchant.trend.BaseCalendarView;

import app.store.DataSourceChecks;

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
 * Columns from left, in cells: period 0–3, result area 3–11, six ten-cell digit-position blocks
 * starting at 11, 21, 31, 41, 51 and 61, and the special column 71–74. The blocks take their
 * widths from secondDigitColumnWidth through sixthDigitColumnWidth and then sumColumnWidth, in
 * that order; firstDigitColumnWidth is the 8-cell result area.
 */
public class DF6J1TrendView extends BaseCalendarView {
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
     * Baseline offsets measured from the top of a row (or, for the title ones, from the view top);
     * all are recomputed in onMeasure after the text sizes are set, because descent() depends on
     * text size.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    /**
     * One 74th of the measured width; every horizontal position in onDraw and drawConnector is a
     * multiple of this.
     */
    public float cellWidth;
    /**
     * Row height, scaled from the width rather than the height spec, so the view's height follows
     * its width.
     */
    private float cellHeight;

    public float periodColumnWidth;   // 期数列: 3 格宽度

    public float firstDigitColumnWidth;  // 开奖结果列: 8 格宽度

    /**
     * 8/7 of a cell; it is only used to place the result-area header text.
     */
    public float resultColumnWidth;      // 开奖结果列每格宽度

    /**
     * Twice the row height; the position blocks split it into a label half on top and a
     * digit-header half below, while the period, result and special headers are centred over its
     * full height.
     */
    private float titleHeight; // 顶部标题区域高度


    public float secondDigitColumnWidth;
    public float thirdDigitColumnWidth;

    public float fourthDigitColumnWidth;
    public float fifthDigitColumnWidth;
    public float sixthDigitColumnWidth;
    /**
     * Despite the name, this is the width of the sixth position block, which runs from cell 61 to
     * cell 71.
     */
    public float sumColumnWidth;
    public float specialColumnWidth;
    /**
     * Equal to the whole 3-cell special column, so the special value is centred 1.5 cells past
     * cell 71.
     */
    public float specialBallWidth;

    /**
     * fullTitleTextOffsetY centres text at titleHeight/2; halfTitleTextOffsetY centres it at
     * titleHeight/4, inside the upper half of the header.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    /**
     * Fill colours for the pink special column and the blue bands; BORDER_COLOR is shared by the
     * grid lines and the separator paint.
     */
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");




    /**
     * 使用固定大小数组
     * 预分配最大可能的条目数，null 值表示该位置无数据
     */
    public final DongFang6Jia1Entity[] entries = new DongFang6Jia1Entity[100]; // 最多显示100期数据

    /**
     * The paints are configured once here; onMeasure only changes their text sizes, so styles and
     * colours stay fixed for the view's life.
     */
    public DF6J1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 在构造器中设置固定的 Paint 属性
        DataSourceChecks.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        DataSourceChecks.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        DataSourceChecks.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        DataSourceChecks.applyTypefacePaint(highlightTextPaint,
                DataSourceChecks.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD),
                periodPaint, Paint.Align.CENTER, true);
        DataSourceChecks.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after the shared two-paint setup, so the highlighted period text ends up red
        // whatever colour that helper applied.
        highlightPeriodPaint.setColor(Color.RED);

        // Grid lines are drawn with drawLine, so this colour and the stroke width set through the
        // helper decide how the table borders look.
        borderPaint.setColor(BORDER_COLOR);
        DataSourceChecks.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        // Only the special column uses this pink fill.
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        DataSourceChecks.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        DataSourceChecks.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        DataSourceChecks.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * Later drawing covers earlier drawing: backgrounds first, then grid lines, then text, and
     * connector lines last so they cross over the digits and grid.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 1. 绘制整个区域的背景（期数列）
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        
        // 2. 绘制淡蓝色列背景
        float firstDigitStart = periodColumnWidth;
        // Blue bands cover the result area (cells 3–11) and the second, fourth and sixth position
        // blocks (21–31, 41–51, 61–71); the first, third and fifth blocks keep the base fill, so
        // adjacent blocks alternate.
        canvas.drawRect(firstDigitStart, 0, firstDigitStart + firstDigitColumnWidth, getHeight(), blueBgPaint);

        // 绘制淡蓝色列背景
        canvas.drawRect(periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth, 0,  periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth, getHeight(), blueBgPaint);
        // 绘制淡蓝色列背景
        canvas.drawRect(periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth, 0,  ViewUtil.sumFive(periodColumnWidth,firstDigitColumnWidth,secondDigitColumnWidth,thirdDigitColumnWidth,fourthDigitColumnWidth)+fifthDigitColumnWidth, getHeight(), blueBgPaint);
        // 绘制淡蓝色列背景
        canvas.drawRect(periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth, 0,  periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth+sumColumnWidth, getHeight(), blueBgPaint);
        // 绘制特殊列背景（淡粉色）
        canvas.drawRect(periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth+sumColumnWidth, 0,  periodColumnWidth + firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth+sumColumnWidth+specialColumnWidth, getHeight(), redBgPaint);

        // 3. 绘制表格线
        final float tableWidth = cellWidth * 74;
        // The grid covers exactly 74 cells by 100 rows below the header, matching the size set in
        // onMeasure and the 100-slot entries array.
        final float tableHeight = 100 * cellHeight;


        // 绘制边框
        canvas.drawLine(0, 0, tableWidth, 0, borderPaint); // 顶部边框
        // The header midline runs only over the six position blocks (cells 11 to 71), separating
        // their label row from the 0–9 header row; the period, result and special headers keep the
        // full height.
        canvas.drawLine(periodColumnWidth+firstDigitColumnWidth, titleHeight / 2f, tableWidth - specialColumnWidth, titleHeight / 2f, borderPaint); // 标题中线
        canvas.drawLine(0, 0, 0, tableHeight + titleHeight, borderPaint); // 左边框

        // 绘制垂直分隔线
        for (int i = 0; i <= 7; i++) {
            // Result-area lines sit at cells 3 to 9 and start below the header; no line is drawn
            // at cell 10, so cells 9–11 form one two-cell slot for R1.
            float x = periodColumnWidth + i * cellWidth;
            //总共8条线
            if (i == 7) {
                // The closing line of the result area, at cell 11, runs from the top so it also
                // divides the header.
                float fifthX = periodColumnWidth + (i + 1) * cellWidth;

                canvas.drawLine(fifthX, 0, fifthX, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, tableHeight + titleHeight, borderPaint);
            }
        }
        // Each block draws ten lines one cell apart starting at the block's left edge, from the
        // header midline down; the eleventh, at the block's right edge, runs full height to split
        // the header between blocks. The five loops that follow repeat this at block offsets 21,
        // 31, 41 and 51.
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + i * cellWidth + firstDigitColumnWidth;
            if (i == 10) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + i * cellWidth + firstDigitColumnWidth + secondDigitColumnWidth;
            if (i == 10) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + i * cellWidth + firstDigitColumnWidth + secondDigitColumnWidth+thirdDigitColumnWidth;
            if (i == 10) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + i * cellWidth + firstDigitColumnWidth + secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth;
            if (i == 10) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + i * cellWidth + firstDigitColumnWidth + secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth;
            if (i == 10) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }
        //特殊列边线
        for (int i = 0; i <= 1; i++) {
            // The special column is one 3-cell slot: its left line at cell 71 starts at the header
            // midline, and its right line at cell 74 is the full-height right border.
            float x = periodColumnWidth + i * specialBallWidth + firstDigitColumnWidth + secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth + sixthDigitColumnWidth+sumColumnWidth;
            if (i == 1) {

                canvas.drawLine(x, 0, x, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
            }
        }

        // 绘制水平分隔线
        for (int i = 0; i <= 100; i++) {
            // 101 lines give 100 rows, starting at the bottom of the header.
            float y = titleHeight + i * cellHeight;
            canvas.drawLine(0, y, tableWidth, y, borderPaint);
        }

        // Cell 71, the boundary before the special column, is redrawn with separatorPaint over the
        // border line already drawn there.
        float middleLine = periodColumnWidth+firstDigitColumnWidth+secondDigitColumnWidth+thirdDigitColumnWidth + fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth+sumColumnWidth;
        canvas.drawLine(middleLine, 0, middleLine, cellHeight*100 + titleHeight, separatorPaint);
        // 4. 绘制数据标签（期数）- 使用 for 循环遍历数组
        if (entries != null) {
            for (int i = 0; i < 100; i++) { // 遍历最大100个位置
                if (i >= entries.length) {
                    break;
                }
                DongFang6Jia1Entity entity = entries[i];
                if (entity == null) {
                    continue; // null 表示该位置无数据
                }
                // Only the last three digits of the period number are shown, zero-padded: 20240050
                // gives 50 and is shown as 050.
                String periodText = String.format("%03d", entity.getNo() % 1000);
                float periodX = cellWidth * 1.5f;
                float periodY = i * cellHeight + periodTextOffsetY + titleHeight;
                // Periods ending in 0, and any period whose last three digits are 001, are shown
                // in the red period paint.
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    canvas.drawText(periodText, periodX, periodY, highlightPeriodPaint);
                } else {
                    canvas.drawText(periodText, periodX, periodY, periodPaint);
                }
                // A period ending in 001 also gets a separator line along the top of its row
                // across all 74 cells.
                if(entity.getNo()%1000==1){
                    canvas.drawLine(0, i*cellHeight+titleHeight,cellWidth*74,titleHeight + i*cellHeight,  separatorPaint);

                }
                // 5. 绘制实际开奖数据到对应格子中
                float textY = i * cellHeight + textOffsetY + titleHeight;
                //all result
                if (entity.getB1() >= 0) {
                    // A negative digit is treated as absent and leaves its result cell empty; b1
                    // to b6 are centred in result cells 0 to 5 (0.5 to 5.5 cells past the period
                    // column).
                    float firstDigitX = cellWidth * 0.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB1()), firstDigitX, textY, textPaint);
                }
                if (entity.getB2() >= 0) {
                    float firstDigitX = cellWidth * 1.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB2()), firstDigitX, textY, textPaint);
                }
                if (entity.getB3() >= 0) {
                    float firstDigitX = cellWidth * 2.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB3()), firstDigitX, textY, textPaint);
                }
                if (entity.getB4() >= 0) {
                    float firstDigitX = cellWidth * 3.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB4()), firstDigitX, textY, textPaint);
                }
                if (entity.getB5() >= 0) {
                    float firstDigitX = cellWidth * 4.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB5()), firstDigitX, textY, textPaint);
                }
                if (entity.getB6() >= 0) {
                    float firstDigitX = cellWidth * 5.5f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getB6()), firstDigitX, textY, textPaint);
                }
                if (!entity.getR1().isEmpty()) {
                    // Centred at 7.0 cells into the result area, the middle of the two-cell slot
                    // left open by the missing grid line; an empty R1 leaves it blank.
                    float resultX = cellWidth * 7.0f + periodColumnWidth;
                    canvas.drawText(String.valueOf(entity.getR1()), resultX, textY, textPaint);
                }
                //first
                for (int j = 0; j < 10; j++) {
                    // Only the cell whose index equals b1 gets text, so a value of 3 is drawn 3.5
                    // cells into the first block, and a value outside 0–9 draws nothing here,
                    // though it still appears in the result area when it is not negative.
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth +firstDigitColumnWidth;
                    if (entity.getB1() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                //second
                for (int j = 0; j < 10; j++) {
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth;
                    if (entity.getB2() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                //third
                for (int j = 0; j < 10; j++) {
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth;
                    if (entity.getB3() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                //fourth
                for (int j = 0; j < 10; j++) {
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth;
                    if (entity.getB4() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                //fifth
                for (int j = 0; j < 10; j++) {
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth;
                    if (entity.getB5() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                //sixth
                for (int j = 0; j < 10; j++) {
                    float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth;
                    if (entity.getB6() == j) {
                        canvas.drawText(String.valueOf(j), firstDigitX, textY, textPaint);
                    }
                }
                // 绘制特殊值 on the last column
                 if (!entity.getR1().isEmpty()) {
                    // R1 is drawn a second time here, centred in the special column at cell 72.5.
                    canvas.drawText(entity.getR1(),  periodColumnWidth +specialBallWidth*0.5f+firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth + sixthDigitColumnWidth+sumColumnWidth, textY, textPaint);
                }

            }
            // Digit headers 0–9 over each block are centred at three quarters of the header
            // height, in the lower half below the midline.
            float titleTextY = titleHeight * 0.75f;
            float titleY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleTextY);
            for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth +firstDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            } for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            } for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            }for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            }for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            }for (int j = 0; j < 10; j++) {
                float firstDigitX = cellWidth * (j + 0.5f) + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth;
                canvas.drawText(String.valueOf(j), firstDigitX, titleY, titleTextPaint);
            }

            float periodTitleX = periodColumnWidth * 0.5f;
            // Centred over the 3-cell period column at the full header height.
            canvas.drawText("期数", periodTitleX, fullTitleTextOffsetY, titleTextPaint);

            // Each position label sits 4.75 cells into its ten-cell block, in the upper header
            // half; the next five lines shift by one block each.
            canvas.drawText("第一位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第二位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第三位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第四位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第五位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第六位", cellWidth* 9.5f/2f + periodColumnWidth + firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth+sixthDigitColumnWidth, halfTitleTextOffsetY, titleTextPaint);

            canvas.drawText("特殊", specialBallWidth*1f/2f+  periodColumnWidth+firstDigitColumnWidth +secondDigitColumnWidth+thirdDigitColumnWidth+fourthDigitColumnWidth+fifthDigitColumnWidth +sixthDigitColumnWidth+sumColumnWidth, fullTitleTextOffsetY, titleTextPaint);
            // 6.5/2 of resultColumnWidth is 26/7, about 3.71 cells into the result area.
            canvas.drawText("开奖结果", resultColumnWidth*6.5f/2f+ periodColumnWidth , fullTitleTextOffsetY, titleTextPaint);

        }


        //draw line
        if (entries != null && entries.length >= 2) {
            // Pairs rows i and i+1 for i up to 98; a pair is skipped when either slot is empty.
            for (int i = 0; i < 99; i++) {
                if (i >= entries.length || i + 1 >= entries.length) {
                    break;
                }
                DongFang6Jia1Entity first = entries[i];
                DongFang6Jia1Entity second = entries[i + 1];
                if (first == null || second == null) {
                    continue;
                }
                // 相邻两期数值相差超过 1 时绘制连线
                //第一位
                if (Math.abs(first.getB1() - second.getB1()) > 1) {
                    // The column index is the block's starting cell (11, 21, 31, 41, 51, 61 for
                    // the six positions), added to the digit inside drawConnector.
                    drawConnector(first.getB1(), second.getB1(), i, 11, cellWidth, canvas);
                }
                //第二位
                if (Math.abs(first.getB2() - second.getB2()) > 1) {
                    drawConnector(first.getB2(), second.getB2(), i, 21, cellWidth, canvas);
                }
                //第三位
                if (Math.abs(first.getB3() - second.getB3()) > 1) {
                    drawConnector(first.getB3(), second.getB3(), i, 31, cellWidth, canvas);
                }
                //第4位
                if (Math.abs(first.getB4() - second.getB4()) > 1) {
                    drawConnector(first.getB4(), second.getB4(), i, 41, cellWidth, canvas);
                }
                //第5位
                if (Math.abs(first.getB5() - second.getB5()) > 1) {
                    drawConnector(first.getB5(), second.getB5(), i, 51, cellWidth, canvas);
                }
                //第6位
                if (Math.abs(first.getB6() - second.getB6()) > 1) {
                    drawConnector(first.getB6(), second.getB6(), i, 61, cellWidth, canvas);
                }
            }
        }
    }

    /**
     * 绘制自画线
     *
     * @param b1ColumnIndex 该列起始位置（以格为单位）
     */
    public final void drawConnector(int firstIdx, int secondIdx, int rowPosition, float b1ColumnIndex, float cellWidth, Canvas canvas) {
        // Both ends sit at the vertical centres of two consecutive rows below the header.
        float currentY = (rowPosition + 0.5f) * cellHeight + titleHeight;
        float nextY = (rowPosition + 1 + 0.5f) * cellHeight + titleHeight;

        // A negative digit on either row is treated as absent, so no line is drawn even though the
        // caller's difference test passed.
        if (firstIdx >= 0 && secondIdx >= 0) {
            // These are the right edges of the two digits' cells: block start 11 and digit 2 give
            // (11+2+1) = cell 14.
            float firstX = (b1ColumnIndex + firstIdx + 1) * cellWidth;
            float secondX = (b1ColumnIndex + secondIdx + 1) * cellWidth;
            float startX;
            float endX;
            // The line joins the facing edges of the two cells so it does not run through the
            // digits. With start column 11, digits 7 then 2 give firstX 19 and secondX 14, so the
            // line runs from 18 to 14; digits 2 then 7 run from 14 to 18.
            if (firstIdx > secondIdx) {
                startX = (firstX - cellWidth) * 1;
                endX = secondX * 1;
            } else {
                startX = firstX * 1;
                endX = (secondX - cellWidth) * 1;
            }
            canvas.drawLine(startX, currentY, endX, nextY, linePaint);
        }
    }


    /**
     * 测量自定义视图
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算每个方块的尺寸
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        //横向总共 74 格
        cellWidth = width / 74.0f;
        //100 期数据的行高
        cellHeight = 2.2058823f * width * 0.85f / 100.0f;
        // Example for a width of 740: cellWidth is 10, cellHeight is 2.2058823 × 740 × 0.85 / 100
        // = 13.875, and titleHeight is 27.75.
        titleHeight = cellHeight * 2f; // 标题高度等于两格高度
        //3格标签
        periodColumnWidth = cellWidth * 3;
        //开奖结果占 8 格
        firstDigitColumnWidth = cellWidth * 8;
        // Dividing the 8-cell area by 7 gives 8/7 of a cell per slot.
        resultColumnWidth = firstDigitColumnWidth / 7;

        secondDigitColumnWidth = cellWidth * 10;
        thirdDigitColumnWidth = cellWidth * 10;
        fourthDigitColumnWidth = cellWidth * 10;
        fifthDigitColumnWidth = cellWidth * 10;
        sixthDigitColumnWidth = cellWidth * 10;

        sumColumnWidth = cellWidth * 10;
        specialColumnWidth = cellWidth * 3;
        // The special column has one slot, so its slot width equals the column width.
        specialBallWidth = specialColumnWidth / 1;

        //设置文字大小
        float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22, 8);
        // The same clamped size goes to the digit, title and highlight paints; the period paints
        // get 85% of it.
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        float periodTextSize = textSize * 0.85f;
        periodPaint.setTextSize(periodTextSize);
        highlightPeriodPaint.setTextSize(periodTextSize);

        // With the 740 example this is max(1, 1387) + 27 = 1414 pixels tall; the width spec's mode
        // is not consulted.
        setMeasuredDimension(width, Math.max(1, (int) (cellHeight * 100.0f)) + (int) titleHeight);
        // Must follow the setTextSize calls above, since the baseline comes from each paint's
        // descent at its new size.
        textOffsetY = DataSourceChecks.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = DataSourceChecks.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);

        // 标题文字基线
        float titleTextY = titleHeight / 2f;
        fullTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleTextY);
        // Uses half of titleTextY, placing the position labels a quarter of the way down the
        // header.
        halfTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, (titleTextY) / 2f);
    }

    /**
     * Only the first 100 items are stored. Slots at or past data.size() are
     * cleared. data must not be null. postInvalidate lets this be called
     * off the UI thread.
     */
    public void setData(ArrayList<DongFang6Jia1Entity> data) {
        // 将数据填充到数组中
        Arrays.fill(entries, null);
        // Entries past the hundredth are read but dropped, and the array holds the same entity
        // objects as the list, not copies.
        for (int i = 0; i < data.size(); i++) {
            DongFang6Jia1Entity entity = data.get(i);
            if (i < 100) { // 确保不超过最大容量
                entries[i] = entity;
            }
        }

        // The redraw reuses the existing measurements; setting data does not request a new layout.
        postInvalidate();
    }

}
