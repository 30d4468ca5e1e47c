/*
 * Draws a grid chart of up to 100 records, one per row. Each row shows a three-digit period
 * number, the record's seven values in a compact results block, and each value again in its own
 * digit column: ten columns for each of positions one to six and two for position seven. setData
 * fills the shared entities array and requests a redraw. onMeasure turns the view width into 74
 * equal units, a row height, text sizes and baseline offsets, and onDraw reads all of these
 * fields, so it relies on measurement having run first. Drawing goes in order: backgrounds, grid,
 * row text, header text, then lines joining a position's digits in consecutive rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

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
 * Measured sizes are kept in fields because onMeasure computes them once per layout, and onDraw
 * and drawSegment reuse them on every frame.
 */
public class HLJP62TrendView extends BaseCalendarView {

    // 颜色常量
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    /**
     * Fills the results block and the columns of positions two, four and six, so neighbouring
     * positions alternate with the white background.
     */
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    /**
     * borderPaint takes this colour for every border and grid line.
     */
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    /**
     * Black centred text for the results block and for each value in its digit column; its size is
     * set in onMeasure, not in the constructor.
     */
    private final Paint textPaint = new Paint();
    /**
     * Header text; onMeasure gives it the same size as textPaint.
     */
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    /**
     * Black period text, drawn at 0.85 of the digit text size.
     */
    private final Paint periodPaint = new Paint();
    /**
     * Red period text, used for periods ending in 0 or whose last three digits are 001.
     */
    private final Paint highlightPeriodPaint = new Paint();

    private final Paint borderPaint = new Paint();
    /**
     * White fill that covers the whole view before anything else is drawn.
     */
    private final Paint periodBgPaint = new Paint();
    /**
     * Fills the two columns of position seven.
     */
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();

    /**
     * Heavier line drawn along the left edge of position seven's columns and across the top of a
     * row whose period ends in 001.
     */
    private final Paint separatorPaint = new Paint();
    /**
     * Draws the connecting lines between rows; they are drawn last, so they sit on top of the
     * digits and the grid.
     */
    private final Paint linePaint = new Paint();

    /**
     * Row i of the chart shows entities[i]; every drawing loop skips null slots, and setData
     * replaces all 100 slots at once.
     */
    public final HeiLongJiangP62Entity[] entities = new HeiLongJiangP62Entity[100];

    /**
     * Width of one of the 74 horizontal units; a width of 1080 px gives about 14.59 px.
     */
    public float unitWidth;
    /**
     * Two rows tall: the top half holds the position names and the bottom half the digit headers,
     * split by a line that starts after the results block.
     */
    private float titleHeight;

    /**
     * Row height, derived from the view width rather than its height, so rows keep their
     * proportion on any screen width.
     */
    private float cellHeight;
    /**
     * Equal to unitWidth, since the seven-unit results block holds seven cells.
     */
    public float cellWidth;
    /**
     * Left edge of the results block, three units in.
     */
    public float leftMargin;

    // 各区域宽度(像素)：
    // 开奖结果区占7单位；
    // 第一位至第六位各占10单位；
    // 第七位占4单位；
    public float redZoneWidth; // 第七位单个格子宽度（4单位/2 得到）
    /**
     * zone1Width is the results block, zone2Width to zone7Width are positions one to six, and
     * zone8Width is position seven; they are laid out left to right after leftMargin in that
     * order.
     */
    public float zone1Width, zone2Width, zone3Width, zone4Width, zone5Width,
            zone6Width, zone7Width, zone8Width;

    /**
     * Baseline offsets, measured from the top of a row or of the title, that centre text
     * vertically; onMeasure recalculates all four after the text sizes change.
     */
    private float textOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    private float periodTextOffsetY;

    /**
     * Sets only colours, alignment, style and stroke widths; text sizes depend on the measured
     * width and are set in onMeasure.
     */
    public HLJP62TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // textPaint：普通数字
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);

        // highlightTextPaint：高亮数字
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);

        // 标题文字
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        // periodPaint：期号文字
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD), periodPaint, Paint.Align.CENTER, true);

        // highlightPeriodPaint：红色期号
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints, so red is this paint's final colour whatever the helper
        // assigned.
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(GRID_COLOR);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, GRID_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    // 在相邻两行之间连线，连到两个号码格子相对的边缘
    public final void drawSegment(int colPos, int nextPos, int row, float columnOffset, float columnWidth, Canvas canvas) {
        // Vertical centres of this row and the next. Rows start below the title, so row 0's centre
        // is titleHeight + cellHeight / 2.
        float top = (row + 0.5f) * cellHeight + titleHeight;
        float bottom = (row + 1 + 0.5f) * cellHeight + titleHeight;
        // left and right are one past each cell's column index, in units, so they are the cells'
        // right edges; subtracting 1 gives the left edge.
        float left = colPos + columnOffset + 1f;
        float right = columnOffset + nextPos + 1f;
        // A negative value means there is no digit to join, so nothing is drawn for that pair.
        if (colPos >= 0 && nextPos >= 0) {
            // Moving left, the line runs from the current cell's left edge to the next cell's
            // right edge. For example, 7 to 2 at offset 10 goes from x = 17 to x = 13 units.
            if (colPos > nextPos) {
                canvas.drawLine((left - 1f) * columnWidth, top, right * columnWidth, bottom, linePaint);
            } else {
                // Moving right, the line runs from the current cell's right edge to the next
                // cell's left edge, so it never crosses either digit.
                canvas.drawLine(left * columnWidth, top, (right - 1f) * columnWidth, bottom, linePaint);
            }
        }
    }

    /**
     * Clears every slot first so rows from an earlier, longer list do not stay on screen; entries
     * past the 100th are ignored.
     */
    public void setData(ArrayList<HeiLongJiangP62Entity> data) {
        Arrays.fill(this.entities, null);
        for (int i = 0; i < data.size(); i++) {
            final HeiLongJiangP62Entity entity = data.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        // postInvalidate schedules onDraw and may be called off the UI thread. No new layout is
        // needed, because the height depends only on the width.
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used. The height spec is ignored because the
        // height is derived from the width.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 总单位为 3（期数） + 7（开奖结果） + 6 × 10（第一位至第六位） + 4（第七位） = 74
        unitWidth = width / 74f;
        // Row height is about 1.875% of the width (2.2058823 × 0.85 / 100); a width of 1080 px
        // gives 20.25 px rows and a 40.5 px title.
        cellHeight = 2.2058823f * width * 0.85f / 100;
        titleHeight = cellHeight * 2f;
        // 布局：期数占3单位
        leftMargin = unitWidth * 3;
        // 开奖结果区，宽度占7单位
        zone1Width = unitWidth * 7;
        cellWidth = zone1Width / 7; // 开奖结果格子宽度
        // 第一位至第六位分别占10单位
        zone2Width = unitWidth * 10;
        zone3Width = unitWidth * 10;
        zone4Width = unitWidth * 10;
        zone5Width = unitWidth * 10;
        zone6Width = unitWidth * 10;
        zone7Width = unitWidth * 10;
        // 第七位占4单位，共2格
        zone8Width = unitWidth * 4;
        redZoneWidth = zone8Width / 2;
        // The text size comes from the cell height through ViewUtil.clamp with these factors. The
        // data and header paints share it, while the period paints use 85% of it.
        float textSizeValue = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8f);
        textPaint.setTextSize(textSizeValue);
        titleTextPaint.setTextSize(textSizeValue);
        highlightTextPaint.setTextSize(textSizeValue);
        periodPaint.setTextSize(textSizeValue * 0.85f);
        highlightPeriodPaint.setTextSize(textSizeValue * 0.85f);
        // The height covers exactly 100 rows plus the title, and max keeps it at least 1 when the
        // width is zero. A width of 1080 px gives about 2025 + 40 px.
        final int height = Math.max(1, (int) (cellHeight * 100));
        setMeasuredDimension(width, height + (int) titleHeight);

        // The offsets must be computed after setTextSize, because descent depends on the text
        // size; a row's baseline is its top plus this offset.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, (cellHeight / 2f));
        // 期号文字在格子内垂直居中
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, (cellHeight / 2f));
        // The full-title offset centres 期数 and 开奖结果 over both title halves; the half offset on the
        // next line centres the position names in the top quarter of the title.
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, (titleHeight / 2f));
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, (titleHeight / 2f / 2f));
    }

    // 绘制走势图
    @Override
    public final void onDraw(Canvas canvas) {
        // 使用白色作为整体背景
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), periodBgPaint);

        // 开奖结果区、第二位、第四位、第六位背景：蓝色
        canvas.drawRect(leftMargin, 0f, leftMargin + zone1Width, getHeight(), blueBgPaint);
        // Each band's left edge is the running sum of the widths before it: this band is position
        // two, followed by four and six, while odd positions stay white.
        canvas.drawRect(leftMargin + zone1Width + zone2Width, 0f, leftMargin + zone1Width + zone2Width + zone3Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width, 0f, ViewUtil.sumFive(leftMargin, zone1Width, zone2Width, zone3Width, zone4Width) + zone5Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width, 0f, leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width, getHeight(), blueBgPaint);
        // 第七位背景：红色
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width, 0f, leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + zone8Width, getHeight(), redBgPaint);

        // 绘制边框和网格线
        float totalWidth = unitWidth * 74;
        // The grid always spans 74 units by 100 rows, however many rows hold data.
        float totalHeight = cellHeight * 100;
        // 顶部边框
        canvas.drawLine(0, 0, totalWidth, 0, borderPaint);
        // 标题中线，从开奖结果区之后开始
        canvas.drawLine(leftMargin + zone1Width, titleHeight / 2, totalWidth, titleHeight / 2, borderPaint);
        // 左侧边框
        canvas.drawLine(0, 0, 0, totalHeight + titleHeight, borderPaint);
        // 开奖结果列垂直线
        for (int i = 0; i <= 7; i++) {
            // Inside the results block only the lines below the title are drawn, so its header
            // reads as one merged cell; the right edge (i == 7) runs to the top to close it.
            float x = i * unitWidth + leftMargin;
            if (i == 7) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight, x, totalHeight + titleHeight, borderPaint);
        }
        // 第一位至第六位分隔线
        for (int i = 0; i <= 10; i++) {
            // Digit lines start at the title midline so the position name above spans all ten
            // columns; the last line reaches the top as the border with the next position.
            float x = i * unitWidth + leftMargin + zone1Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 10; i++) {
            float x = i * unitWidth + leftMargin + zone1Width + zone2Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 10; i++) {
            float x = i * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 10; i++) {
            float x = i * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 10; i++) {
            float x = i * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 10; i++) {
            float x = i * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width;
            if (i == 10) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }
        // 第七位分隔线：共2格
        for (int i = 0; i <= 2; i++) {
            // Position seven's two cells are redZoneWidth (two units) wide, so x steps by
            // redZoneWidth instead of unitWidth.
            float x = i * redZoneWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width;
            if (i == 2) canvas.drawLine(x, 0, x, totalHeight + titleHeight, borderPaint);
            else canvas.drawLine(x, titleHeight / 2, x, totalHeight + titleHeight, borderPaint);
        }

        // 水平网格线（100行）
        for (int i = 0; i <= 100; i++) {
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, totalWidth, y, borderPaint);
        }
        // Heavier separator at position seven's left edge, running from the top through all 100
        // rows.
        canvas.drawLine(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width,
                0,
                leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width,
                100 * cellHeight + titleHeight,
                separatorPaint);

        // 绘制数据
        HeiLongJiangP62Entity[] entities = this.entities;
        if (entities != null) {
            // The slot index is the row index, so a null slot leaves its row blank while later
            // rows keep their place.
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) break;
                final HeiLongJiangP62Entity entity = entities[i];
                if (entity == null) continue;
                // 绘制期号（前3列，居中）
                String periodStr = String.format("%03d", entity.getNo() % 1000);
                float periodX = 1.5f * unitWidth;
                float periodY = i * cellHeight + periodTextOffsetY + titleHeight;
                // Periods ending in 0 (for example 18050) or whose last three digits are 001 (for
                // example 18001) are drawn in red.
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    canvas.drawText(periodStr, periodX, periodY, highlightPeriodPaint);
                } else {
                    canvas.drawText(periodStr, periodX, periodY, periodPaint);
                }
                // 分割线
                if (entity.getNo() % 1000 == 1) {
                    canvas.drawLine(0, i * cellHeight + titleHeight, unitWidth * 74, i * cellHeight + titleHeight, separatorPaint);
                }
                // 绘制开奖结果
                float numY = i * cellHeight + textOffsetY + titleHeight;
                // 开奖结果区：依次显示七位号码
                if (entity.getB1() >= 0) {
                    float x = leftMargin + 0.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB1()), x, numY, textPaint);
                }
                if (entity.getB2() >= 0) {
                    float x = leftMargin + 1.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB2()), x, numY, textPaint);
                }
                if (entity.getB3() >= 0) {
                    float x = leftMargin + 2.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB3()), x, numY, textPaint);
                }
                if (entity.getB4() >= 0) {
                    float x = leftMargin + 3.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB4()), x, numY, textPaint);
                }
                if (entity.getB5() >= 0) {
                    float x = leftMargin + 4.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB5()), x, numY, textPaint);
                }
                if (entity.getB6() >= 0) {
                    float x = leftMargin + 5.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getB6()), x, numY, textPaint);
                }
                if (entity.getR1() >= 0) {
                    float x = leftMargin + 6.5f * unitWidth;
                    canvas.drawText(String.valueOf(entity.getR1()), x, numY, textPaint);
                }
                // A value is drawn only in the column whose index equals it, so a value outside 0
                // to 9 draws nothing here. For example, B1 = 4 appears 14.5 units from the left
                // edge (3 + 7 + 4.5).
                for (int b1 = 0; b1 < 10; b1++) {
                    float x = (b1 + 0.5f) * unitWidth + leftMargin + zone1Width;
                    if (entity.getB1() == b1) {
                        canvas.drawText(String.valueOf(b1), x, numY, textPaint);
                    }
                }
                for (int b2 = 0; b2 < 10; b2++) {
                    float x = (b2 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width;
                    if (entity.getB2() == b2) {
                        canvas.drawText(String.valueOf(b2), x, numY, textPaint);
                    }
                }
                for (int b3 = 0; b3 < 10; b3++) {
                    float x = (b3 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width;
                    if (entity.getB3() == b3) {
                        canvas.drawText(String.valueOf(b3), x, numY, textPaint);
                    }
                }
                for (int b4 = 0; b4 < 10; b4++) {
                    float x = (b4 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width;
                    if (entity.getB4() == b4) {
                        canvas.drawText(String.valueOf(b4), x, numY, textPaint);
                    }
                }
                for (int b5 = 0; b5 < 10; b5++) {
                    float x = (b5 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width;
                    if (entity.getB5() == b5) {
                        canvas.drawText(String.valueOf(b5), x, numY, textPaint);
                    }
                }
                for (int b6 = 0; b6 < 10; b6++) {
                    float x = (b6 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width;
                    if (entity.getB6() == b6) {
                        canvas.drawText(String.valueOf(b6), x, numY, textPaint);
                    }
                }
                // 第七位：共2格
                for (int r1 = 0; r1 < 2; r1++) {
                    float x = (r1 + 0.5f) * redZoneWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width;
                    if (entity.getR1() == r1) canvas.drawText(String.valueOf(r1), x, numY, textPaint);
                }
            }
            // 标题下半部分的数字表头
            float digitTitleY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight * 0.75f);
            for (int b1 = 0; b1 < 10; b1++) {
                float x = (b1 + 0.5f) * unitWidth + leftMargin + zone1Width;
                canvas.drawText(String.valueOf(b1), x, digitTitleY, titleTextPaint);
            }
            for (int b2 = 0; b2 < 10; b2++) {
                float x = (b2 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width;
                canvas.drawText(String.valueOf(b2), x, digitTitleY, titleTextPaint);
            }
            for (int b3 = 0; b3 < 10; b3++) {
                float x = (b3 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width;
                canvas.drawText(String.valueOf(b3), x, digitTitleY, titleTextPaint);
            }
            for (int b4 = 0; b4 < 10; b4++) {
                float x = (b4 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width;
                canvas.drawText(String.valueOf(b4), x, digitTitleY, titleTextPaint);
            }
            for (int b5 = 0; b5 < 10; b5++) {
                float x = (b5 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width;
                canvas.drawText(String.valueOf(b5), x, digitTitleY, titleTextPaint);
            }
            for (int b6 = 0; b6 < 10; b6++) {
                float x = (b6 + 0.5f) * unitWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width;
                canvas.drawText(String.valueOf(b6), x, digitTitleY, titleTextPaint);
            }
            for (int r1 = 0; r1 < 2; r1++) {
                float x = (r1 + 0.5f) * redZoneWidth + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width;
                canvas.drawText(String.valueOf(r1), x, digitTitleY, titleTextPaint);
            }
            // 标题：期数、开奖结果显示在中心
            canvas.drawText("期数", (leftMargin * 0.5f), fullTitleTextOffsetY, titleTextPaint);
            // Position names sit 4.75 units (9.5 / 2) into each 10-unit band.
            canvas.drawText("第一位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第二位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width + zone2Width, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第三位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width + zone2Width + zone3Width, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第四位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第五位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("第六位", (unitWidth * 9.5f / 2f) + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width, halfTitleTextOffsetY, titleTextPaint);
            // redZoneWidth × 2 / 2 comes to 2 units, the middle of position seven's 4-unit band.
            canvas.drawText("第七位", (redZoneWidth * 2f / 2f) + leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width, halfTitleTextOffsetY, titleTextPaint);
            // cellWidth × 6.5 / 2 puts this label 3.25 units into the 7-unit results block.
            canvas.drawText("开奖结果", (cellWidth * 6.5f / 2f) + leftMargin, fullTitleTextOffsetY, titleTextPaint);
        }
        // 绘制跨格子之间的连线
        if (entities != null && entities.length >= 2) {
            // Pairs rows 0–1 up to rows 98–99; a pair with either slot null is skipped, so a gap
            // in the data breaks the line.
            for (int row = 0; row < 99; row++) {
                if (row >= entities.length) break;
                if (row + 1 >= entities.length) break;
                HeiLongJiangP62Entity curr = entities[row];
                HeiLongJiangP62Entity next = entities[row + 1];
                if (curr == null || next == null) continue;
                int prev, meet;

                prev = curr.getB1();
                meet = next.getB1();
                // Only jumps of more than one column get a line, so equal or adjacent digits are
                // not joined. Offset 10 is where position one's columns start (3 + 7 units), and
                // each later position is 10 units further right.
                if (Math.abs(prev - meet) > 1) {
                    // For example, B1 going from 3 to 8 draws a line from x = 14 to x = 18 units,
                    // between the two row centres.
                    this.drawSegment(prev, meet, row, 10f, unitWidth, canvas);
                }

                prev = entities[row].getB2();
                meet = entities[row + 1].getB2();
                if (Math.abs(prev - meet) > 1) {
                    this.drawSegment(prev, meet, row, 20f, unitWidth, canvas);
                }

                prev = entities[row].getB3();
                meet = entities[row + 1].getB3();
                if (Math.abs(prev - meet) > 1) {
                    this.drawSegment(prev, meet, row, 30f, unitWidth, canvas);
                }

                prev = entities[row].getB4();
                meet = entities[row + 1].getB4();
                if (Math.abs(prev - meet) > 1) {
                    this.drawSegment(prev, meet, row, 40f, unitWidth, canvas);
                }

                prev = entities[row].getB5();
                meet = entities[row + 1].getB5();
                if (Math.abs(prev - meet) > 1) {
                    this.drawSegment(prev, meet, row, 50f, unitWidth, canvas);
                }

                // This is the last position joined: position seven's values get no connecting
                // lines.
                prev = entities[row].getB6();
                meet = entities[row + 1].getB6();
                if (Math.abs(prev - meet) > 1) {
                    this.drawSegment(prev, meet, row, 60f, unitWidth, canvas);
                }
            }
        }
    }
}
