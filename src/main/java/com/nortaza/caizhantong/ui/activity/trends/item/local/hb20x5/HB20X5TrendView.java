/*
 * Draws a fixed 100-row trend table for draws of five numbers from 1 to 20. Its columns are the
 * issue, the five drawn numbers, a 20-column number grid, and then sum, span, AC, big/small,
 * odd/even and consecutive values. onMeasure derives every column width from the measured width in
 * units of width/36.5, along with row height, text sizes and baselines. onDraw reads those fields,
 * so it depends on a measure pass having run first. setData copies up to 100 entities into the
 * shared entities array and requests a redraw; each row's statistics come from the entity's own
 * getters.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;

public class HB20X5TrendView extends BaseCalendarView {
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();
    /**
     * These two fill paints shade rectangles behind the table: redBgPaint covers the left half of
     * the number grid, and blueBgPaint covers its right half plus several other columns.
     */
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();
    /**
     * Fixed 100 slots, one per row. setData clears all slots, then fills as many as its list has,
     * so later slots stay null.
     */
    public final HeBei20Xuan5Entity[] entities = new HeBei20Xuan5Entity[100];
    /**
     * All geometry fields stay zero until onMeasure runs; onDraw reads them without recomputing.
     */
    private float titleHeight;
    public float unitWidth;
    public float periodWidth;   // 开奖号列宽度
    public float halfUnitWidth; // 单个开奖号宽度

    private float cellHeight;
    public float leftMargin;    // 左侧期数预留区宽度
    public float numberWidth; // 和值列宽度
    public float distributionWidth; // 号码分布区域总宽度
    public float sumWidth;     // 和值宽度
    public float crossWidth;   // 跨度宽度
    public float acWidth;      // AC值宽度
    public float bigSmallWidth;// 大小比宽度
    public float oddEvenWidth; // 奇偶比宽度
    public float consecutiveWidth; // 连号宽度

    private float titleTextOffsetY;
    private float halfTitleTextOffsetY;
    private float periodTextOffsetY;
    private float textOffsetY;

    /**
     * The constructor gives redBgPaint its color from COLOR_RED_BG and borderPaint its color from
     * COLOR_BORDER.
     */
    public static final int COLOR_RED_BG = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE_BG = Color.parseColor("#E8F0FE");
    public static final int COLOR_BORDER = Color.parseColor("#E0E0E0");


    public HB20X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint,
                ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD),
                periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints, so red is this paint's final color whatever the helper
        // assigned.
        highlightPeriodPaint.setColor(Color.RED);
        borderPaint.setColor(COLOR_BORDER);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(COLOR_RED_BG);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, COLOR_BLUE_BG, Paint.Style.FILL, separatorPaint, COLOR_BORDER);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);

        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }


    /**
     * Draw order matters: background rectangles come first, then grid lines, then separators, then
     * text, so each layer paints over the one before. The number grid is shaded only from
     * titleHeight/2 down, red for columns 1-10 and blue for 11-20, which leaves the upper half of
     * its title unshaded.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制整体背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // 绘制开奖号区域背景
        canvas.drawRect(leftMargin + 0, 0, leftMargin + periodWidth, getHeight(), blueBgPaint);
        // 绘制红色背景区域
        canvas.drawRect(leftMargin + periodWidth + numberWidth, titleHeight / 2f, leftMargin + periodWidth + numberWidth + distributionWidth / 2f, getHeight(), redBgPaint);
        // 绘制蓝色背景区域
        canvas.drawRect(leftMargin + periodWidth + numberWidth + distributionWidth / 2f, titleHeight / 2f, leftMargin + periodWidth + numberWidth + distributionWidth, getHeight(), blueBgPaint);

        // 绘制蓝色背景区域
        canvas.drawRect(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth, 0, ViewUtil.sumFive(leftMargin, periodWidth, numberWidth, distributionWidth, crossWidth) + acWidth, getHeight(), blueBgPaint);
        // 绘制蓝色背景区域
        canvas.drawRect(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth, getHeight(), blueBgPaint);

        // The total width of 36.5 units matches the sum of the column widths set in onMeasure; the
        // height covers 100 rows below the title.
        float drawW = 36.5f * unitWidth;        // 总宽度
        float drawH = 100 * cellHeight; // 100行 * 动态高度

        // 1. 绘制最外围边框和主要区域分隔线
        canvas.drawLine(0, 0, drawW, 0, borderPaint); // 顶部总标题线
        // Splits the grid title in two: the upper half carries the heading, and the lower half
        // carries the numbers 1 to 20.
        canvas.drawLine(leftMargin + periodWidth + numberWidth, titleHeight / 2f, leftMargin + periodWidth + numberWidth + distributionWidth, titleHeight / 2f, borderPaint); // 号码分布标题中间横线
        canvas.drawLine(0, 0, 0, (drawH + titleHeight), borderPaint); // 左侧边框

        // 2. 绘制开奖号列的垂直线
        for (int i = 0; i <= 5; i++) {
            float x = leftMargin + i * unitWidth;
            // The right edge of the number columns runs the full height through the title. The
            // inner lines start at titleHeight, so a single header spans all five columns.
            if (i == 5) {
                canvas.drawLine(leftMargin + 5 * unitWidth, 0, leftMargin + 5 * unitWidth, drawH + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, titleHeight + drawH, borderPaint);
            }
        }
        // 绘制分布区域的垂直线
        canvas.drawLine(leftMargin + periodWidth + numberWidth, 0, leftMargin + periodWidth + numberWidth, titleHeight + drawH, borderPaint);
        // 21 lines bound the 20 grid columns. They start at titleHeight/2 so the lower title half
        // gets one cell per number.
        for (int i = 0; i <= 20; i++) {
            float x = leftMargin + periodWidth + numberWidth + i * unitWidth;
            canvas.drawLine(x, titleHeight / 2f, x, titleHeight + drawH, borderPaint);
        }

        // 3. 绘制水平行线
        for (int i = 0; i <= 100; i++) {
            // i runs from 0 to 100, giving 101 lines that bound 100 rows.
            float y = titleHeight + i * cellHeight;
            canvas.drawLine(0, y, drawW, y, borderPaint);
        }
        // 绘制各区域分隔线
        canvas.drawLine(leftMargin, 0, leftMargin, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth, 0, leftMargin + periodWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth, 0, leftMargin + periodWidth + numberWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth, 100 * cellHeight + titleHeight, separatorPaint);
        canvas.drawLine(leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth + consecutiveWidth, 0, leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth + consecutiveWidth, 100 * cellHeight + titleHeight, separatorPaint);


        // 4. 绘制数据
        if (entities != null) {
            // 绘制标题
            float titleX = leftMargin * 0.5f;
            // Each x is a column's left edge plus half its width; for example, unitWidth*1.5/2 is
            // half of crossWidth. The same x values place the row values, so any width change in
            // onMeasure must be mirrored here.
            float sumX = leftMargin + periodWidth + sumWidth * 1 / 2;
            float crossX = leftMargin + periodWidth + numberWidth + distributionWidth + unitWidth * 1.5f / 2;
            float acX = leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + unitWidth * 1.5f / 2;
            float bigSmallX = leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + unitWidth * 2 / 2;
            float oddEvenX = leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + unitWidth * 2 / 2;
            float consecutiveX = leftMargin + periodWidth + numberWidth + distributionWidth + crossWidth + acWidth + bigSmallWidth + oddEvenWidth + unitWidth * 1.5f / 2;
            canvas.drawText("期数", titleX, titleTextOffsetY, titleTextPaint);
            // halfUnitWidth*5/2 equals half of periodWidth, which centers the heading over the
            // five number columns.
            canvas.drawText("开奖号", leftMargin + halfUnitWidth * 5 / 2f, titleTextOffsetY, titleTextPaint);
            canvas.drawText("和值", sumX, titleTextOffsetY, titleTextPaint);
            canvas.drawText("号码分布", leftMargin + periodWidth + numberWidth + unitWidth * 20 / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("跨度", crossX, titleTextOffsetY, titleTextPaint);
            canvas.drawText("AC值", acX, titleTextOffsetY, titleTextPaint);
            canvas.drawText("大小比", bigSmallX, titleTextOffsetY, titleTextPaint);
            canvas.drawText("奇偶比", oddEvenX, titleTextOffsetY, titleTextPaint);
            canvas.drawText("连号", consecutiveX, titleTextOffsetY, titleTextPaint);

            // Rows are drawn by slot index, so null slots left by a short setData list stay blank.
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) break;
                HeBei20Xuan5Entity e = entities[i];
                if (e == null) continue;

                // 绘制期号
                String period = String.format("%03d", e.getNo() % 1000);
                // The issue text keeps the last three digits, zero-padded, so 1234005 shows as
                // 005. periodX equals half of leftMargin, the same center as the title.
                float periodX = unitWidth * 0.75f;
                float drawY = i * cellHeight + periodTextOffsetY + titleHeight;
                // Issues divisible by 10 and those ending in 001 use the red period paint; 1234010
                // and 1234001 both qualify.
                if (e.getNo() % 10 == 0 || e.getNo() % 1000 == 1) {
                    canvas.drawText(period, periodX, drawY, highlightPeriodPaint);
                } else {
                    canvas.drawText(period, periodX, drawY, periodPaint);
                }

                // 如果是周期的第一条数据，绘制周期线
                if (e.getNo() % 1000 == 1) {
                    // The line sits at the top edge of this row and uses the same 36.5-unit width
                    // as the grid.
                    float y = i * cellHeight;
                    float drawW1 = 36.5f * unitWidth;
                    canvas.drawLine(0, y + titleHeight, drawW1, y + titleHeight, separatorPaint);
                }

                // 绘制开奖号码
                drawY = i * cellHeight + textOffsetY + titleHeight;
                // Only positive values are printed, so zero placeholders leave blank cells. Column
                // k is centered at (k - 0.5) units past leftMargin.
                if (e.getB1() >= 0 && e.getB1() > 0) {
                    canvas.drawText(String.valueOf(e.getB1()), leftMargin + unitWidth * 0.5f, drawY, textPaint);
                }
                if (e.getB2() >= 0 && e.getB2() > 0) {
                    canvas.drawText(String.valueOf(e.getB2()), leftMargin + unitWidth * 1.5f, drawY, textPaint);
                }
                if (e.getB3() >= 0 && e.getB3() > 0) {
                    canvas.drawText(String.valueOf(e.getB3()), leftMargin + unitWidth * 2.5f, drawY, textPaint);
                }
                if (e.getB4() >= 0 && e.getB4() > 0) {
                    canvas.drawText(String.valueOf(e.getB4()), leftMargin + unitWidth * 3.5f, drawY, textPaint);
                }
                if (e.getB5() >= 0 && e.getB5() > 0) {
                    canvas.drawText(String.valueOf(e.getB5()), leftMargin + unitWidth * 4.5f, drawY, textPaint);
                }

                // 绘制号码分布
                for (int j = 1; j <= 20; j++) {
                    // Column j is centered at (j - 0.5) units into the grid, so 1 lands in the
                    // first cell and 20 in the last. Ball values outside 1 to 20 never appear
                    // here.
                    float x = leftMargin + periodWidth + numberWidth + (j - 0.5f) * unitWidth;
                    if (e.getB1() == j || e.getB2() == j || e.getB3() == j || e.getB4() == j || e.getB5() == j) {
                        // 绘制高亮号码
                        if (e.getLightList() != null && e.getLightList().contains(j)) {
                            // contains(j) boxes j to an Integer to match the List<Integer>. When
                            // the list is null, every matching number is drawn with textPaint.
                            canvas.drawText(String.valueOf(j), x, drawY, highlightTextPaint);
                        } else {
                            canvas.drawText(String.valueOf(j), x, drawY, textPaint);
                        }
                    }
                }

                // 绘制统计数据
                if (e.getB1() > 0 || e.getB2() > 0 || e.getB3() > 0 || e.getB4() > 0 || e.getB5() > 0) {
                    canvas.drawText(String.valueOf(e.getHeZhi()), sumX, drawY, textPaint);
                    canvas.drawText(String.valueOf(e.getKuaDu()), crossX, drawY, textPaint);
                    canvas.drawText(String.valueOf(e.getAC()), acX, drawY, textPaint);
                    canvas.drawText(String.valueOf(e.getDaXiaoBi()), bigSmallX, drawY, textPaint);
                    canvas.drawText(String.valueOf(e.getJuOuBi()), oddEvenX, drawY, textPaint);
                    canvas.drawText(String.valueOf(e.getLianHao()), consecutiveX, drawY, textPaint);
                }
            }
            // 绘制号码分布标题下半部分的号码
            float numberTitleY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight * 0.75f);
            for (int j = 1; j <= 20; j++) {
                float x = leftMargin + periodWidth + numberWidth + (j - 0.5f) * unitWidth;
                canvas.drawText(String.valueOf(j), x, numberTitleY, titleTextPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size from the width spec is used, whatever its mode; height is derived from
        // width, and heightMeasureSpec is never read.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        unitWidth = width / 36.5f;
        // The 100 rows together are width * 2.2058823 * 0.85 tall. A 1000-pixel width gives about
        // 1875 pixels, rows of about 18.75 each, and a title two rows high.
        float cellVisibleHeight = width * 2.2058823f * 0.85f;
        cellHeight = cellVisibleHeight / 100f;
        titleHeight = cellHeight * 2;
        // The widths below add up to 1.5+5+1.5+20+1.5+1.5+2+2+1.5 = 36.5 units, filling the whole
        // measured width.
        leftMargin = unitWidth * 1.5f;
        periodWidth = unitWidth * 5f; // 开奖号列
        halfUnitWidth = periodWidth / 5f; // 单个开奖号
        distributionWidth = unitWidth * 20f; // 号码分布区域总宽度
        numberWidth = unitWidth * 1.5f; // 和值列
        sumWidth = unitWidth * 1.5f / 1f; // 和值
        crossWidth = unitWidth * 1.5f; // 跨度
        acWidth = unitWidth * 1.5f; // AC值
        bigSmallWidth = unitWidth * 2f; // 大小比
        oddEvenWidth = unitWidth * 2f; // 奇偶比
        consecutiveWidth = unitWidth * 1.5f; // 连号

        // A single size, from ViewUtil.clamp applied to cellHeight with 0.8, 22 and 8, drives the
        // body, title and highlight text; issue numbers use 85% of it.
        float size = ViewUtil.clamp(cellHeight, .8f, 22f, 8f);
        textPaint.setTextSize(size);
        titleTextPaint.setTextSize(size);
        highlightTextPaint.setTextSize(size);
        this.periodPaint.setTextSize(size * 0.85f);
        highlightPeriodPaint.setTextSize(size * 0.85f);
        // Height is the rows plus the title. The row part is kept at 1 or more, so a zero width
        // still yields a nonzero height.
        setMeasuredDimension(width, Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight);

        // 计算文字在各区域内垂直居中的基线
        float halfCell = cellHeight / 2f;
        // Baselines are computed after the text sizes are set, because they read each paint's
        // descent. halfCell and the title fractions mark the centers of their bands.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, halfCell);
        periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2f, halfCell);
        titleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        // The upper title half is centered at a quarter of titleHeight, where the grid heading
        // sits.
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f / 2f);
    }

    /**
     * The list must be non-null. All slots are cleared first, so a shorter list leaves no stale
     * rows. Items past index 99 are dropped. postInvalidate schedules onDraw and may be called off
     * the UI thread.
     */
    public void setData(ArrayList<HeBei20Xuan5Entity> e) {
        Arrays.fill(entities, null);
        for (int i = 0; i < e.size(); i++) {
            HeBei20Xuan5Entity entity = e.get(i);
            if (i < 100) { // 只保留前100条
                entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
