/*
 * Draws a fixed 100-row trend table onto a canvas. onMeasure derives one unit from the width
 * (width / 42.5), sets every column width, row height and text size from it, and then works out
 * text baseline offsets. onDraw reads those fields to paint column backgrounds, grid and separator
 * lines, then each non-null entity's period, seven balls, distribution marks and six statistics,
 * and the header labels last. setData replaces the contents of the shared entities array and asks
 * for a redraw. Until a measure pass has run, every width and offset is 0.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import app.account.ViewUtil;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class TorneRixView extends BaseCalendarView {
    // 背景颜色
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    // 边框颜色
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");

    // 列宽
    public float firstWidth;
    /**
     * Set in onMeasure as multiples of unit: first 7, second 1.5, num 24, span 1.5, ac 1.5, daXiao
     * 2, juOu 2, lianHao 1.5; with leftOffset 1.5 they add up to 42.5, the full width.
     */
    public float secondWidth;
    public float numWidth;
    public float spanWidth;
    public float acWidth;
    public float daXiaoWidth;
    public float juOuWidth;
    public float lianHaoWidth;

    // 单列宽度与单位宽度
    public float firstUnit;
    /**
     * firstWidth / 7 and secondWidth / 1, so firstUnit equals unit and secondUnit equals
     * secondWidth (1.5 units).
     */
    public float secondUnit;
    /**
     * Measured width / 42.5; every x position in onDraw is a multiple of it.
     */
    public float unit;

    // 期数列宽度
    public float leftOffset;

    // 每行高度
    private float cellHeight;
    // 标题行高度
    private float titleHeight;
    // 标题文字偏移量（整行 / 半行）
    private float fullTitleTextOffsetY;
    /**
     * Baseline offset for text centred in the top half of the header (titleHeight / 4), used by
     * the distribution block's title.
     */
    private float halfTitleTextOffsetY;
    // 内容文字偏移量
    private float textOffsetY;
    // 期数文字偏移量
    private float periodTextOffsetY;

    // 内容文字画笔
    private final Paint textPaint = new Paint();
    // 标题文字画笔
    private final Paint titleTextPaint = new Paint();
    // 带颜色文字画笔
    private final Paint highlightTextPaint = new Paint();
    // 期数文字画笔
    private final Paint periodPaint = new Paint();
    // 高亮期数文字画笔
    private final Paint highlightPeriodPaint = new Paint();
    // 边框画笔
    private final Paint borderPaint = new Paint();
    // 期数背景画笔
    private final Paint periodBgPaint = new Paint();
    // 红色背景画笔
    private final Paint redBgPaint = new Paint();
    // 蓝色背景画笔
    private final Paint blueBgPaint = new Paint();
    // 分割线画笔
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();

    // 走势数据
    public final GuangXiKuaiLeShuangCaiEntity[] entities = new GuangXiKuaiLeShuangCaiEntity[100];

    /**
     * Only color, alignment, anti-aliasing, typeface and style are set here; text sizes depend on
     * the measured width and are set in onMeasure.
     */
    public TorneRixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化内容文字画笔
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);

        // 初始化首行文字画笔
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        // 初始化带颜色文字画笔
        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        // 初始化文字加粗
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewHelper.applyTypefacePaint(
                highlightTextPaint,
                Typeface.defaultFromStyle(Typeface.BOLD),
                periodPaint,
                Paint.Align.CENTER,
                true);

        // 初始化期数文字画笔
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after applyTwoPaints, so this red is the final color even if the helper also set one
        // on this paint.
        highlightPeriodPaint.setColor(Color.RED);

        // 初始化边框画笔
        borderPaint.setColor(BORDER_COLOR);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        // 初始化红色背景画笔
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);

        // 初始化蓝色背景画笔与分割线画笔
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * Backgrounds are drawn first so the grid and text drawn later sit on top: periodBgPaint
     * covers the whole view, then blue bands cover the firstWidth, acWidth and juOuWidth columns.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制期数内容背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // 绘制开奖结果背景
        canvas.drawRect(0 + leftOffset, 0, leftOffset + firstWidth, getHeight(), blueBgPaint);
        // 绘制号码分布背景（左半红色，右半蓝色）
        canvas.drawRect(leftOffset + firstWidth + secondWidth, titleHeight / 2f, numWidth / 2f + (leftOffset + firstWidth + secondWidth), getHeight(), redBgPaint);
        // Both distribution bands start at titleHeight / 2, leaving the header's top half
        // uncovered, and split at numWidth / 2, that is after 12 of the 24 number columns.
        canvas.drawRect(numWidth / 2f + (leftOffset + firstWidth + secondWidth), titleHeight / 2f, leftOffset + firstWidth + secondWidth + numWidth, getHeight(), blueBgPaint);
        // 绘制AC值背景
        canvas.drawRect(leftOffset + firstWidth + secondWidth + numWidth + spanWidth, 0, ViewUtil.sumFive(leftOffset, firstWidth, secondWidth, numWidth, spanWidth) + acWidth, getHeight(), blueBgPaint);
        // 绘制奇偶比背景
        canvas.drawRect(leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth + juOuWidth, getHeight(), blueBgPaint);

        // 绘制边框
        // 表格宽度
        float tableWidth = unit * 42.5f;
        // 表格高度
        float tableHeight = cellHeight * 100;
        // 绘制外框
        canvas.drawLine(0, 0, tableWidth, 0, borderPaint);
        // Spans only the distribution block, at half header height, separating its title from the
        // row of 1–24 labels.
        canvas.drawLine(secondWidth + (leftOffset + firstWidth), titleHeight / 2f, secondWidth + (leftOffset + firstWidth) + numWidth, titleHeight / 2f, borderPaint);
        canvas.drawLine(0, 0, 0, tableHeight + titleHeight, borderPaint);
        // 绘制开奖结果竖线
        for (float i = 0; i <= 7; i++) {
            // Lines at leftOffset + k·unit for k = 0..7 bound the seven ball columns; k 0–6 start
            // at titleHeight so the header cell stays undivided, while k 7 (= leftOffset +
            // firstWidth) runs from the top.
            float x = unit * i + leftOffset;
            if (i == 7) {
                canvas.drawLine(unit * 7 + leftOffset, 0, unit * 7 + leftOffset, tableHeight + titleHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, tableHeight + titleHeight, borderPaint);
            }
        }
        canvas.drawLine(secondWidth + (leftOffset + firstWidth), 0, secondWidth + (leftOffset + firstWidth), tableHeight + titleHeight, borderPaint);
        // 绘制号码分布竖线
        for (float i = 0; i <= 24; i++) {
            // 25 lines bound the 24 number columns; they start at titleHeight / 2 so they cross
            // the label row but not the block title.
            float x = unit * i + leftOffset + firstWidth + secondWidth;
            canvas.drawLine(x, titleHeight / 2f, x, tableHeight + titleHeight, borderPaint);
        }

        // 绘制内部横线（标题下方）
        for (int i = 0; i <= 100; i++) {
            // 101 lines for 100 rows, the first at titleHeight being the header's bottom edge; the
            // grid has 100 rows whatever the number of entities.
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, tableWidth, y, borderPaint);
        }

        // 绘制分割线
        // 绘制期数
        canvas.drawLine(leftOffset, 0, leftOffset, tableHeight + titleHeight, separatorPaint);

        // 绘制开奖结果
        canvas.drawLine(leftOffset + firstWidth, 0, leftOffset + firstWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制和值
        canvas.drawLine(leftOffset + firstWidth + secondWidth, 0, leftOffset + firstWidth + secondWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制号码分布
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth, 0, leftOffset + firstWidth + secondWidth + numWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制跨度
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth + spanWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制AC值
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制大小比
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制奇偶比
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth + juOuWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth + juOuWidth, tableHeight + titleHeight, separatorPaint);
        // 绘制连号
        canvas.drawLine(leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth, 0, leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth, tableHeight + titleHeight, separatorPaint);

        if (entities == null) {
            return;
        }
        // 各列文字中心位置
        float periodX = unit * 0.75f;
        // Both give the period column's centre, because leftOffset is 1.5 units: 0.75 units from
        // the left edge.
        float redX = leftOffset * 0.5f;
        float fullTitleY = fullTitleTextOffsetY;
        float halfTitleY = halfTitleTextOffsetY;
        float openResultX = firstUnit * 7 / 2 + leftOffset;
        float sumX = secondUnit * 1 / 2 + leftOffset + firstWidth;
        float distributionX = unit * 24 / 2 + leftOffset + firstWidth + secondWidth;
        // Each centre is half its column past the column's left edge. In units from the left edge:
        // span 34.75, AC 36.25, daXiao 38, juOu 40, lianHao 41.75 (36.25 + 1.5 + 2 + 2).
        float spanX = unit * 1.5f / 2 + leftOffset + firstWidth + secondWidth + numWidth;
        float acX = spanX + spanWidth;
        float majorMinorX = unit * 2 / 2 + leftOffset + firstWidth + secondWidth + numWidth + spanWidth + acWidth;
        float futuresX = majorMinorX + daXiaoWidth;
        float ballGameX = juOuWidth + (acWidth + acX + daXiaoWidth);

        // 绘制表格内容
        for (int i = 0; i < 100; i++) {
            if (i >= entities.length) continue;
            GuangXiKuaiLeShuangCaiEntity entity = entities[i];
            // Slots cleared by setData are null and leave that row with only its grid.
            if (entity == null) continue;
            // 绘制期数
            String id = String.format("%03d", entity.getNo() % 1000);
            // 绘制文字
            float xPeriod = periodX;
            // Rows are placed by array index, not by period number: row i's baseline is
            // titleHeight + i·cellHeight plus the offset.
            float y = cellHeight * i + periodTextOffsetY + titleHeight;
            // The shown period is the last three digits, zero-padded (1234567 → "567", 1000005 →
            // "005"). It uses the red paint when the number ends in 0 or its last three digits are
            // 001.
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                canvas.drawText(id, xPeriod, y, highlightPeriodPaint);
            } else {
                canvas.drawText(id, xPeriod, y, periodPaint);
            }
            // 期号尾数为 001 时绘制分界线
            if (entity.getNo() % 1000 == 1) {
                // Drawn at the row's top edge across the full 42.5-unit width.
                canvas.drawLine(0, titleHeight + cellHeight * i, unit * 42.5f, titleHeight + cellHeight * i, separatorPaint);
            }
            float textY = cellHeight * i + textOffsetY + titleHeight;
            // Each ball is drawn only if it is non-negative, at the centre of column k: leftOffset
            // + (k + 0.5)·unit.
            if (entity.getB1() >= 0) {
                canvas.drawText(String.valueOf(entity.getB1()), unit * 0.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB2() >= 0) {
                canvas.drawText(String.valueOf(entity.getB2()), unit * 1.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB3() >= 0) {
                canvas.drawText(String.valueOf(entity.getB3()), unit * 2.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB4() >= 0) {
                canvas.drawText(String.valueOf(entity.getB4()), unit * 3.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB5() >= 0) {
                canvas.drawText(String.valueOf(entity.getB5()), unit * 4.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB6() >= 0) {
                canvas.drawText(String.valueOf(entity.getB6()), unit * 5.5f + leftOffset, textY, textPaint);
            }
            if (entity.getB7() >= 0) {
                canvas.drawText(String.valueOf(entity.getB7()), unit * 6.5f + leftOffset, textY, textPaint);
            }
            // 绘制号码分布
            for (int j = 1; j <= 24; j++) {
                // Column j's centre; for j = 1 that is 1.5 + 7 + 1.5 + 0.5 = 10.5 units from the
                // left.
                float positionX = (j - 0.5f) * unit + leftOffset + firstWidth + secondWidth;
                // A number is drawn once if any of the seven balls equals it, even when several
                // do. It uses highlightTextPaint when lightList contains it; balls outside 1–24
                // appear only in the ball columns.
                if (entity.getB1() == j || entity.getB2() == j || entity.getB3() == j || entity.getB4() == j || entity.getB5() == j || entity.getB6() == j || entity.getB7() == j) {
                    if (entity.getLightList() != null) {
                        if (Objects.requireNonNull(entity.getLightList()).contains(j)) {
                            canvas.drawText(String.valueOf(j), positionX, textY, highlightTextPaint);
                        } else {
                            canvas.drawText(String.valueOf(j), positionX, textY, textPaint);
                        }
                    } else {
                        canvas.drawText(String.valueOf(j), positionX, textY, textPaint);
                    }
                }
            }
            // Statistics appear only when at least one of b1–b5 is positive; b6 and b7 are not
            // tested.
            if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                // 绘制和值
                canvas.drawText(String.valueOf(entity.getHeZhi()), sumX, textY, textPaint);
                // 绘制跨度
                canvas.drawText(String.valueOf(entity.getKuaDu()), spanX, textY, textPaint);
                // 绘制 AC
                canvas.drawText(String.valueOf(entity.getAC()), acX, textY, textPaint);
                // 绘制大小比
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), majorMinorX, textY, textPaint);
                // 绘制奇偶比
                canvas.drawText(String.valueOf(entity.getJuOuBi()), futuresX, textY, textPaint);
                // 绘制连号
                canvas.drawText(String.valueOf(entity.getLianHao()), ballGameX, textY, textPaint);
            }
        }

        // 绘制标题
        float titleY = titleHeight * 0.75f;
        // Header text is drawn after the rows; 0.75·titleHeight is the centre of the header's
        // lower half, where the 1–24 labels sit.
        float titleTextY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleY);
        // 绘制号码分布数字
        for (float i = 1; i <= 24; i++) {
            // Uses the same x as the distribution cells, so each label lines up over its column.
            float positionX = (i - 0.5f) * unit + leftOffset + firstWidth + secondWidth;
            canvas.drawText(String.valueOf((int) i), positionX, titleTextY, titleTextPaint);
        }
        // 绘制期数
        canvas.drawText("期数", redX, fullTitleY, titleTextPaint);
        // 绘制连号
        canvas.drawText("连号", ballGameX, fullTitleY, titleTextPaint);
        // 绘制奇偶比
        canvas.drawText("奇偶比", futuresX, fullTitleY, titleTextPaint);
        // 绘制大小比
        canvas.drawText("大小比", majorMinorX, fullTitleY, titleTextPaint);
        // 绘制AC值
        canvas.drawText("AC值", acX, fullTitleY, titleTextPaint);
        // 绘制跨度
        canvas.drawText("跨度", spanX, fullTitleY, titleTextPaint);
        // 绘制号码分布顶部文字
        canvas.drawText("号码分布", distributionX, halfTitleY, titleTextPaint);
        // 绘制开奖结果
        canvas.drawText("开奖结果", openResultX, fullTitleY, titleTextPaint);
        // 绘制和值
        canvas.drawText("和值", sumX, fullTitleY, titleTextPaint);
    }

    /**
     * Only the width is read; the height follows from it. For width 1080: unit ≈ 25.41, cellHeight
     * = 1080 × 2.2058823 × 0.85 / 100 ≈ 20.25, titleHeight ≈ 40.5.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 表格宽度取测量宽度
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 单位宽度，表格总宽度为 42.5 个单位
        unit = width / 42.5f;
        // 设置每行高度
        cellHeight = 2.2058823F * width * 0.85F / 100.0F;
        // 标题行高度
        titleHeight = cellHeight * 2f;

        // 期数列宽度
        leftOffset = unit * 1.5f;

        // 设置开奖结果宽度
        firstWidth = unit * 7f;
        // 设置开奖结果单列宽度
        firstUnit = firstWidth / 7;

        // 设置号码分布宽度
        numWidth = unit * 24f;

        // 设置和值宽度
        secondWidth = unit * 1.5f;
        // 设置和值单列宽度
        secondUnit = secondWidth / 1;

        // 设置跨度宽度
        spanWidth = unit * 1.5f;

        // 设置AC值宽度
        acWidth = unit * 1.5f;

        // 设置大小比宽度
        daXiaoWidth = unit * 2f;

        // 设置奇偶比宽度
        juOuWidth = unit * 2f;

        // 设置连号宽度
        lianHaoWidth = unit * 1.5f;

        // 设置文字大小
        float textSize = ViewUtil.clamp(cellHeight, 0.85F, 22F, 8F);
        // All content and title paints share one size taken from ViewUtil.clamp of the row height;
        // the period paints use 85% of it.
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85F);
        highlightPeriodPaint.setTextSize(textSize * 0.85F);

        // 设置测量尺寸
        int height = Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight;
        // 100 rows plus the header, each truncated to int separately; for width 1080 that gives
        // 2025 + 40 = 2065.
        setMeasuredDimension(width, height);
        // Computed after the text sizes are set, because descent() depends on them. Rows centre on
        // cellHeight / 2, full-header labels on titleHeight / 2, and the distribution title on
        // titleHeight / 4.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f / 2f);
    }

    /**
     * Copies at most 100 entries into the fixed array, and extra entries are ignored. Slots beyond
     * the new list's size are cleared. postInvalidate lets this be called off
     * the UI thread.
     */
    public void setData(ArrayList<GuangXiKuaiLeShuangCaiEntity> entities) {
        // 设置数据
        Arrays.fill(this.entities, null);
        // Index 0 is the top row, so the caller's order decides the row order. A null list throws
        // at size() after the array has already been cleared.
        for (int i = 0; i < entities.size(); i++) {
            GuangXiKuaiLeShuangCaiEntity entity = entities.get(i);
            // With 120 entries, slots 0–99 hold the first 100 and the loop still visits the
            // remaining 20 without storing them.
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
