/*
 * Draws a fixed 100-row trend chart for five-number draws in the range 1–22 as a custom view. The
 * columns are period, five draw cells, sum, a 22-cell number distribution, span, AC, size ratio,
 * parity ratio and consecutive, and their widths add up to 38.5 units. onMeasure works out the
 * unit, the row height, every column width, the text sizes and the baseline offsets from the
 * measured width, and onDraw uses those fields to paint backgrounds, grid lines, the two-line
 * header and one row per stored entity. setData fills the shared 100-slot entities array and asks
 * for a redraw, so rows appear in list order.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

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
 * 黑龙江22选5走势图
 */

public class HLJ22X5TrendView extends BaseCalendarView {
    
    // 颜色
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");
    
    
    /**
     * Only colours, alignment and styles are set in the constructor; the text sizes depend on the
     * row height and are set in onMeasure.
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
    
    // 数据
    public final HeiLongJiang22Xuan5Entity[] entities = new HeiLongJiang22Xuan5Entity[100];
    
    // 计算属性
    public float cellUnit;
    /**
     * Row height is derived from the measured width, not the height, so the chart's height grows
     * in proportion to its width.
     */
    private float cellHeight;
    public float ballWidth;
    public float periodColumnWidth;
    public float ballGroupWidth;
    public float sumColumnWidth;
    public float distributionWidth;
    public float spacingWidth;
    
    // 统计列宽度
    public float spanColumnWidth;
    public float acColumnWidth;
    public float sizeRatioColumnWidth;
    public float parityColumnWidth;
    public float consecutiveColumnWidth;
    
    /**
     * Baseline offsets inside a row or the header, measured from its top edge and set in
     * onMeasure; onDraw adds the row's top y to them.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    /**
     * The header is two rows tall; its upper half holds the distribution title and its lower half
     * holds the numbers 1–22.
     */
    private float titleHeight;



    /**
     * Sets up the paints: black centred text for values, red for highlighted numbers and periods,
     * a smaller-scale paint for titles, fill paints for the column bands, and thicker separator
     * paints for the region borders.
     */
    public HLJ22X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // 初始化画笔
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8F);

        ViewHelper.applyTypefacePaint(highlightTextPaint,ViewHelper.applyTypefaces(1, titleTextPaint, 1, this.textPaint, 1),
                this.periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // The highlight period paint is coloured red here, after the shared setup, and is used for
        // periods ending in 0 or with an issue number ending in 001.
        highlightPeriodPaint.setColor(Color.RED);
        
        borderPaint.setColor(BORDER_COLOR);
        Paint.Style fillStyle = Paint.Style.FILL;
        ViewHelper.applyStrokeWidths(borderPaint, fillStyle, 1.0F, this.periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(fillStyle);

        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(fillStyle);

        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, fillStyle, separatorPaint, BORDER_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, fillStyle, 2.0F, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2.0F, true);
    }
    
    /**
     * Painting order matters, because later draws cover earlier ones: full background, then
     * coloured column bands, then thin grid lines, then heavy separators, then header and row
     * text, and the per-number header last.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 整体背景
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), periodBgPaint);

        // 开奖号列背景
        float periodWidth = this.periodColumnWidth;
        // The band covers the five draw cells from top to bottom; the distribution's red half
        // (1–11) and blue half (12–22) below start at titleHeight / 2, so the distribution title
        // cell keeps the base background.
        canvas.drawRect(0.0F + periodWidth, 0.0F, periodWidth + this.ballGroupWidth, getHeight(), blueBgPaint);

        // 号码分布左半区红色背景
        canvas.drawRect(periodWidth + this.ballGroupWidth + this.spacingWidth, this.titleHeight / 2.0F, periodWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth / 2.0F, getHeight(), redBgPaint);

        // 号码分布右半区蓝色背景
        canvas.drawRect(periodWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth / 2.0F, this.titleHeight / 2.0F, periodWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth, getHeight(), blueBgPaint);

        // AC值列背景
        canvas.drawRect(periodWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth,0.0F,ViewUtil.sumFive(periodWidth, this.ballGroupWidth, spacingWidth, distributionWidth, spanColumnWidth) + this.acColumnWidth, getHeight(), blueBgPaint);
        // 奇偶比列背景
        float totalWidth1 = ViewUtil.sumFive(periodWidth, this.ballGroupWidth, spacingWidth, distributionWidth, spanColumnWidth) + this.acColumnWidth + this.sizeRatioColumnWidth + this.parityColumnWidth;
        // The parity band starts after the size-ratio column and ends at totalWidth1, so size
        // ratio sits unshaded between the AC and parity bands.
        canvas.drawRect(periodWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth + this.acColumnWidth + this.sizeRatioColumnWidth,0.0F,totalWidth1, getHeight(), blueBgPaint);

        // cellUnit * 38.5 gives back the measured width, up to float rounding, because onMeasure
        // set cellUnit to width / 38.5.
        float totalWidth = this.cellUnit * 38.5F; // 总宽度 = 1.5+5+1.5+22+1.5+1.5+2+2+1.5
        // The grid always spans 100 rows, however many entities are stored.
        float gridHeight = this.cellHeight * 100;
        
        // 外边框
        canvas.drawLine(0.0F, 0.0F, totalWidth, 0.0F, borderPaint); // 上
        // Horizontal line splitting the distribution header into its title half and its per-number
        // half.
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth, this.titleHeight / 2.0F,this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth ,this.titleHeight / 2.0F, borderPaint);
        canvas.drawLine(0.0F, 0.0F, 0.0F, gridHeight + this.titleHeight, borderPaint); // 左

        // 开奖号区域的垂直分隔线
        for (int i = 0; i <= 5; ++i) {
            // Only the right edge of the draw area (i == 5) runs through the header; the inner
            // lines start at titleHeight, so the draw-number title spans all five cells.
            float x = this.periodColumnWidth + i * this.cellUnit;
            if(i==5){
                x = this.periodColumnWidth + 5 * this.cellUnit;
                canvas.drawLine(x, 0.0F, x, gridHeight + this.titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, this.titleHeight, x, gridHeight + this.titleHeight, borderPaint);
            }
        }

        // 号码分布区域的垂直分隔线
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth, gridHeight + this.titleHeight, borderPaint);
        for (int i = 0; i <= 22; ++i) {
            // 23 lines bound 22 cells and start at titleHeight / 2, leaving the upper header half
            // as one merged title cell.
            float x = this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + i * this.cellUnit;
            canvas.drawLine(x, this.titleHeight / 2.0F, x, gridHeight + this.titleHeight, borderPaint);
        }

        // 行分隔线
        for (int row = 0; row <= 100; ++row) {
            // 101 lines for 100 rows; row 0 puts its line at titleHeight, which is also the
            // header's bottom edge.
            float y = this.titleHeight + row * this.cellHeight;
            canvas.drawLine(0.0F, y, totalWidth, y, borderPaint);
        }

        // 区域分隔线
        canvas.drawLine(this.periodColumnWidth, 0.0F, this.periodColumnWidth, gridHeight + this.titleHeight, separatorPaint);
        // Heavier full-height separators mark each region boundary on top of the thin grid lines.
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth, gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth , gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth, gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth + this.spanColumnWidth, gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth + this.acColumnWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth + this.acColumnWidth, gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth + this.acColumnWidth + this.sizeRatioColumnWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth + this.acColumnWidth  + this.sizeRatioColumnWidth, gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth + this.acColumnWidth + this.sizeRatioColumnWidth + this.parityColumnWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth + this.acColumnWidth  + this.sizeRatioColumnWidth + this.parityColumnWidth , gridHeight + this.titleHeight, separatorPaint);
        canvas.drawLine(this.periodColumnWidth + this.ballGroupWidth + this.spacingWidth + this.distributionWidth + this.spanColumnWidth + this.acColumnWidth + this.sizeRatioColumnWidth + this.parityColumnWidth + this.consecutiveColumnWidth, 0.0F, this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth + this.acColumnWidth  + this.sizeRatioColumnWidth + this.parityColumnWidth  + this.consecutiveColumnWidth, gridHeight + this.titleHeight, separatorPaint);

        
        if (this.entities != null) {
            // 绘制标题 - 分两行显示
            // 第一行
            canvas.drawText("期数", this.periodColumnWidth * 0.5F, this.fullTitleTextOffsetY, titleTextPaint);
            // Centred over the five draw cells at periodColumnWidth plus 2.5 ball widths.
            canvas.drawText("开奖号", this.periodColumnWidth + this.ballWidth * 5.0F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("和值", this.periodColumnWidth + this.ballGroupWidth + this.sumColumnWidth * 1.0F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("号码分布", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.cellUnit * 22.0F / 2.0F, this.halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("跨度", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.cellUnit * 1.5F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("AC值", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.cellUnit * 1.5F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("大小比", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.cellUnit * 2.0F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("奇偶比", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.sizeRatioColumnWidth + this.cellUnit * 2.0F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("连号", this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.sizeRatioColumnWidth + this.parityColumnWidth+ this.cellUnit * 1.5F / 2.0F, this.fullTitleTextOffsetY, titleTextPaint);

            // 绘制数据
            for (int i = 0; i < 100; ++i) {
                // Null slots are skipped, leaving blank rows, so a short data list leaves the
                // lower part of the grid empty.
                if (i >= this.entities.length || this.entities[i] == null) continue;

                HeiLongJiang22Xuan5Entity entity = this.entities[i];

                // A row's top is titleHeight + i * cellHeight; for example, row 3 with cellHeight
                // 20 and titleHeight 40 starts at 100.
                float y = (float) i * this.cellHeight + this.periodTextOffsetY + this.titleHeight;

                // Only the last three digits are shown, zero-padded; issue 123456 shows "456" and
                // issue 5001 shows "001".
                String period = String.format("%03d", entity.getNo() % 1000);
                // An issue ending in 0 (such as 120) or ending in 001 (such as 5001) is drawn in
                // red.
                if ((entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1)) {
                    canvas.drawText(period, this.cellUnit * 0.75F, y, this.highlightPeriodPaint);
                } else {
                    canvas.drawText(period, this.cellUnit * 0.75F, y, this.periodPaint);
                }
                // Issues ending in 001 also get a heavy separator across the full width at the top
                // edge of their row.
                if(entity.getNo() % 1000 == 1) {
                    // 绘制一条线
                    float line1 = this.cellHeight * (float) i;
                    float line2 = this.cellUnit * 38.5F;
                    canvas.drawLine(0.0F, line1 + this.titleHeight,line2 ,line1 + this.titleHeight, separatorPaint);
                }

                float textY = (float) i * this.cellHeight + this.textOffsetY + this.titleHeight;

                // 绘制5个开奖号码
                if (entity.getB1() >= 0) {
                    // A ball is drawn only if it is greater than 0, so zero or negative values
                    // leave the cell blank; the five cells are centred at 0.5 to 4.5 units after
                    // the period column.
                    float x = this.periodColumnWidth + this.cellUnit * 0.5F;
                    if (entity.getB1() > 0) {
                        canvas.drawText(String.valueOf(entity.getB1()), x, textY, textPaint);
                    }
                }

                if (entity.getB2() >= 0) {
                    float x = this.periodColumnWidth + this.cellUnit * 1.5F;
                    if (entity.getB2() > 0) {
                        canvas.drawText(String.valueOf(entity.getB2()), x, textY, this.textPaint);
                    }
                }

                if (entity.getB3() >= 0) {
                    float x = this.periodColumnWidth + this.cellUnit * 2.5F;
                    if (entity.getB3() > 0) {
                        canvas.drawText(String.valueOf(entity.getB3()), x, textY, this.textPaint);
                    }
                }

                if (entity.getB4() >= 0) {
                    float x = this.periodColumnWidth + this.cellUnit * 3.5F;
                    if (entity.getB4() > 0) {
                        canvas.drawText(String.valueOf(entity.getB4()), x, textY, this.textPaint);
                    }
                }

                if (entity.getB5() >= 0) {
                    float x = this.periodColumnWidth + this.cellUnit * 4.5F;
                    if (entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getB5()), x, textY, this.textPaint);
                    }
                }

                // The sum is drawn only when positive, centred in the 1.5-unit column right after
                // the draw cells.
                if (entity.getHeZhi() > 0) {
                    canvas.drawText(String.valueOf(entity.getHeZhi()), this.periodColumnWidth + this.ballGroupWidth + this.sumColumnWidth * 1.0F / 2.0F, textY, this.textPaint);
                }

                // 绘制号码分布（1-22号）
                for (int j = 1; j <= 22; ++j) {
                    // Centre of cell j is (j - 0.5) units into the distribution, so number 1 sits
                    // half a unit in and number 22 sits 21.5 units in.
                    float x = this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + (j - 0.5f) * this.cellUnit;
                    // 开奖号码，在高亮列表中的用红色绘制
                    if ((entity.getB1() == j || entity.getB2() == j || entity.getB3() == j || entity.getB4() == j || entity.getB5() == j)) {
                        // A number appears only if one of the five balls equals it, and it is
                        // drawn once even if two balls match; it is red only when a non-null light
                        // list contains it.
                        if (entity.getLightList() != null) {
                            if (entity.getLightList().contains(j)) {
                                canvas.drawText(String.valueOf(j), x, textY, this.highlightTextPaint);
                            } else {
                                canvas.drawText(String.valueOf(j), x, textY, this.textPaint);
                            }
                        } else {
                            canvas.drawText(String.valueOf(j), x, textY, this.textPaint);
                        }
                    }
                }

                // 绘制统计数据
                if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                    // Statistics are skipped when no ball is positive; each value is centred by
                    // adding half its column width (0.75 units for 1.5-unit columns, 1 unit for
                    // 2-unit columns).
                    canvas.drawText(String.valueOf(entity.getKuaDu()), this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.cellUnit * 1.5F / 2.0F, textY, this.textPaint);

                    canvas.drawText(String.valueOf(entity.getAC()), this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.cellUnit * 1.5F / 2.0F, textY, this.textPaint);
                    canvas.drawText(String.valueOf(entity.getDaXiaoBi()), this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.cellUnit * 2.0F / 2.0F, textY, this.textPaint);
                    canvas.drawText(String.valueOf(entity.getJuOuBi()), this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.sizeRatioColumnWidth + this.cellUnit * 2.0F / 2.0F, textY, this.textPaint);
                    canvas.drawText(String.valueOf(entity.getLianHao()), this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + this.distributionWidth  + this.spanColumnWidth  + this.acColumnWidth + this.sizeRatioColumnWidth + this.parityColumnWidth + this.cellUnit * 1.5F / 2.0F, textY, this.textPaint);
                }
            }

            // 绘制号码分布的标题（1-22号）
            float numberTitleCenterY = this.titleHeight * 0.75F;
            float titleDescent = this.titleTextPaint.descent();
            // The numbers 1–22 are centred on titleHeight * 0.75, the middle of the header's lower
            // half.
            float numberTitleY = ViewHelper.baselineY(titleTextPaint, titleDescent, 2.0F, numberTitleCenterY);

            for (int j = 1; j <= 22; ++j) {
                float x = this.periodColumnWidth + this.ballGroupWidth  + this.spacingWidth + (j - 0.5f) * this.cellUnit;
                canvas.drawText(String.valueOf(j), x, numberTitleY, this.titleTextPaint);
            }
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from the width spec is used as is, whatever the spec mode, and the measured
        // height is computed here rather than taken from heightMeasureSpec.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Dividing by 38.5 makes the column units fill the width exactly; a width of 1080 gives a
        // unit of about 28.05.
        this.cellUnit = (float) width / 38.5F; // 总宽度 = 1.5+5+1.5+22+1.5+1.5+2+2+1.5

        // A width of 1080 gives 2.2058823 * 1080 * 0.85 / 100, about 20.25 per row.
        this.cellHeight = 2.2058823F * (float) width * 0.85F / 100.0F;

        this.titleHeight = this.cellHeight * 2.0F;
        this.periodColumnWidth = this.cellUnit * 1.5F; // 期数列
        this.ballGroupWidth = this.cellUnit * 5.0F;
        this.ballWidth = this.ballGroupWidth / 5.0F;
        this.distributionWidth = this.cellUnit * 22.0F;
        this.sumColumnWidth = this.cellUnit * 1.5F;
        this.spacingWidth = this.cellUnit * 1.5F;

        // 统计列宽度（5列：跨度1.5+AC值1.5+大小比2+奇偶比2+连号1.5）
        this.spanColumnWidth = this.cellUnit * 1.5F;
        this.acColumnWidth = this.cellUnit * 1.5F;
        this.sizeRatioColumnWidth = this.cellUnit * 2.0F;
        this.parityColumnWidth = this.cellUnit * 2.0F;
        this.consecutiveColumnWidth = this.cellUnit * 1.5F;

        // Value, title and highlight text share one size taken from the clamp helper; the period
        // column uses 85% of it.
        float textSize = ViewUtil.clamp(cellHeight,0.8F,22,8);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        textSize *= 0.85F;
        this.periodPaint.setTextSize(textSize);
        this.highlightPeriodPaint.setTextSize(textSize);
        
        // 设置测量尺寸
        int height = Math.max(1, (int)(this.cellHeight * 100));
        // (int)(cellHeight * 100) is at least 1, and the header height is added on top; for a
        // width of 1080 that is 2025 + 40 = 2065.
        this.setMeasuredDimension(width, height + (int) this.titleHeight);
        
        // 计算文本偏移
        float centerY = this.cellHeight / 2.0F;
        float descent = this.textPaint.descent();
        // The row baselines are measured from a row's top edge toward its vertical centre, using
        // the paint's descent, so the text sizes must be set before these lines run.
        this.textOffsetY = ViewHelper.baselineY(textPaint, descent, 2.0F, centerY);

        // 计算期数列文本偏移
        centerY = this.cellHeight / 2.0F;
        descent = this.periodPaint.descent();
        this.periodTextOffsetY = ViewHelper.baselineY(periodPaint, descent, 2.0F, centerY);

        // 计算标题文本偏移
        centerY = this.titleHeight / 2.0F;
        descent = this.titleTextPaint.descent();
        // The full-height header titles are centred on the whole two-row header.
        this.fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, descent, 2.0F, centerY);

        centerY = this.titleHeight / 2.0F / 2.0F;
        descent = this.titleTextPaint.descent();
        // The distribution title is centred at titleHeight / 4, in the upper half above the
        // per-number labels.
        this.halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, descent, 2.0F, centerY);
    }
    
    /**
     * 设置历史数据，并根据数据绘制
     */
    public void setData(ArrayList<HeiLongJiang22Xuan5Entity> transform) {
        // Only the first 100 items are stored and the rest are ignored. Slots past the list size
        // are cleared to null. A null list throws.
        Arrays.fill(this.entities, null);
        // The whole list is walked, but only indices 0–99 are stored.
        for (int i = 0; i < transform.size(); ++i) {
            HeiLongJiang22Xuan5Entity entity = transform.get(i);
            if (i < 100) {
                // Entities are stored by reference, and a null element just becomes an empty row
                // that onDraw skips.
                this.entities[i] = entity;
            }
        }

        // 数据变化后重绘
        this.postInvalidate();
    }
}
