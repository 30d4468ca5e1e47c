/*
 * Draws a KL8 trend table as a custom view turned on its side: the canvas is rotated 90 degrees,
 * so the 80 number columns run down the screen and up to 40 draw rows run across it. onMeasure
 * derives the height from the width and splits both into a title strip, a period column, 80 number
 * columns and 40 rows. It stores those sizes and the text baselines in fields that onDraw later
 * reads. setData fills the shared 40-slot entities array and requests a redraw, and onDraw skips
 * empty slots and writes each row's drawn numbers into their columns.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz;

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

/**
 * 快乐8横版走势图View - 带高亮功能
 */
public class KL8HorzTrendView extends BaseCalendarView {
    // 画笔
    private final Paint textPaint = new Paint();
    private final Paint highlightTextPaint = new Paint(); // 高亮文字
    private final Paint titleTextPaint = new Paint(); // 标题文字
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint(); // 高亮期数
    private final Paint separatorPaint = new Paint();
    private final Paint borderPaint = new Paint();

    // 用于绘制各种背景的画笔
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint(); // 红色背景
    private final Paint blueBgPaint = new Paint(); // 蓝色背景

    // 预先计算的颜色常量
    public static final int RED_BG_COLOR = 0xFFFFEBEE; // 浅红色背景
    public static final int BLUE_BG_COLOR = 0xFFE8F0FE; // 浅蓝色背景
    public static final int BORDER_COLOR = 0xFFE0E0E0; // 灰色边框

    // 动态计算的尺寸
    private float titleHeight;
    /**
     * periodWidth is one number column; leftMargin, the period column, comes out at 1.5
     * periodWidth and gridWidth at 80 periodWidth, so the three fill the measured height.
     */
    public float periodWidth;
    public float gridWidth;
    public float leftMargin;
    /**
     * cellHeight is one row's thickness across the screen: (width − titleHeight) / 40, which is
     * width/42 because titleHeight is width/21.
     */
    private float cellHeight;

    // 文字Y偏移
    private float textOffsetY;
    private float periodTextOffsetY;
    /**
     * The full-title baseline places text across the whole title strip for the period heading; the
     * half-title baseline is used for the zone labels in the strip's upper half.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    // 数据数组
    public final KuaiLe8Horiz2Entity[] entities = new KuaiLe8Horiz2Entity[40];

    /**
     * Colors, alignment, typeface and fill style are fixed here once; text sizes are left to
     * onMeasure, which derives them from the measured column width.
     */
    public KL8HorzTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 预配置画笔
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 高亮文字画笔 - 红色
        highlightTextPaint.setColor(0xFFFF0000);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 标题文字画笔 - 黑色
        titleTextPaint.setColor(Color.BLACK);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 期数文字画笔 - 黑色
        ViewHelper.applyTextPaint(
                periodPaint,
                Color.BLACK,
                Paint.Align.CENTER,
                true);

        // 高亮期数文字画笔 - 红色
        ViewHelper.applyTextPaint(
                highlightPeriodPaint,
                Color.RED,
                Paint.Align.CENTER,
                true);

        // 背景画笔
        periodBgPaint.setColor(Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        // 红色背景画笔
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);

        // 蓝色背景画笔
        blueBgPaint.setColor(BLUE_BG_COLOR);
        blueBgPaint.setStyle(Paint.Style.FILL);

        // 边框画笔
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(1f);

        // 分隔线画笔 - 使用与边框相同的灰色
        separatorPaint.setColor(BORDER_COLOR);
        separatorPaint.setStyle(Paint.Style.FILL);
        separatorPaint.setStrokeWidth(2f);
    }

    // 这里的尺寸参数是根据父布局大小传过来的，比如父布局宽，这里宽就是父布局宽
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is taken from the parent; the height is then derived from it.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth = parentWidth;
        finalWidth = resolveSize(finalWidth, widthMeasureSpec);

        // 2.2058823 × 0.85 is about 1.875, so a 1080-pixel width asks for a height near 2025,
        // which resolveSize can still cap under an AT_MOST spec or replace under EXACTLY.
        int finalHeight = (int) (2.2058823f * finalWidth * 0.85f);
        finalHeight = resolveSize(finalHeight, heightMeasureSpec);

        // Because onDraw rotates the canvas, the title depth and row thickness come from the width
        // while the column sizes come from the height; for a 1080 width, titleHeight is about 51.4
        // and each row about 25.7.
        titleHeight = finalWidth - finalWidth / 42.0f * 40.0f;
        // The height is cut into 81.5 equal units, 80 for the number columns and 1.5 for the
        // period column: a 2025 height gives periodWidth about 24.8 and leftMargin about 37.3.
        gridWidth = finalHeight / 81.5f * 80.0f;
        leftMargin = finalHeight - gridWidth;
        periodWidth = (finalHeight - leftMargin) / 80.0f;
        // 因为图形旋转了 90 度，所以这里宽高相反
        cellHeight = (finalWidth - titleHeight) / 40f;

        // Every text size scales from this one value taken from the column width, so the labels
        // grow and shrink with the columns; period labels use 90 percent of it.
        float textSize = ViewUtil.clamp(periodWidth, 0.8f, 22f, 8f);

        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize * 1f);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.9f);
        highlightPeriodPaint.setTextSize(textSize * 0.9f);

        // 计算实际尺寸
        int width = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED
                ? Math.min(finalWidth, parentWidth)
                : parentWidth;
        // resolveSize hands back the spec size for the width in every mode here, so width equals
        // finalWidth and the table fills the measured width exactly; the height is reported as
        // finalHeight.
        int height = finalHeight;

        // The baselines below must be computed after the text sizes are set, because each one uses
        // its paint's descent, which depends on the size.
        setMeasuredDimension(width, height);

        // 预计算所有文字的Y偏移量
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);

        // 预计算期数文字的Y偏移量（居中）
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);

        // 预计算标题文字的Y偏移量
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        // A quarter of titleHeight is the midpoint of the upper half of the title strip, which
        // holds the zone labels.
        halfTitleTextOffsetY = ViewHelper.baselineY(
                titleTextPaint,
                titleTextPaint.descent(),
                2f,
                titleHeight / 2f / 2f
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制表格背景和边框，画布顺时针旋转90度后再做偏移
        canvas.save();
        // Rotating 90 degrees clockwise and then translating by minus the width maps a drawing
        // point (x, y) to screen (width − y, x). x runs down the screen and y runs from right to
        // left, so the title strip at y = 0 lands on the right edge.
        canvas.rotate(90);
        // The white fill covers leftMargin plus 80 columns by titleHeight plus 40 rows, which is
        // the measured height by width. The blue bands start at titleHeight/2, leaving the
        // zone-label half white.
        canvas.translate(0, -getWidth());

        // 绘制表格白色背景
        canvas.drawRect(0, 0, leftMargin + periodWidth * 80f, titleHeight + cellHeight * 40f, periodBgPaint);

        // 绘制蓝色背景
        canvas.drawRect(
                ViewUtil.scaleAndOffset(gridWidth, 4, 0, leftMargin),
                titleHeight / 2,
                ViewUtil.scaleAndOffset(gridWidth, 4, 1, leftMargin),
                titleHeight + cellHeight * 40f,
                blueBgPaint);

        // 绘制蓝色背景
        canvas.drawRect(
                ViewUtil.scaleAndOffset(gridWidth, 4, 2, leftMargin),
                titleHeight / 2,
                ViewUtil.scaleAndOffset(gridWidth, 4, 3, leftMargin),
                titleHeight + cellHeight * 40f,
                blueBgPaint);

        // 绘制表格水平边框
        float tableEndX = leftMargin + periodWidth * 80f;
        // The top edge comes first, then the line at titleHeight/2. That line starts at
        // leftMargin, so it splits the zone labels from the column numbers while the period
        // heading keeps one full-height cell.
        canvas.drawLine(0, 0, tableEndX, 0, borderPaint);
        canvas.drawLine(leftMargin, titleHeight / 2, tableEndX, titleHeight / 2, borderPaint);

        // 绘制表格垂直边框
        // 先绘制81条垂直分隔线
        for (int i = 0; i <= 80; i++) {
            float lineX = leftMargin + i * periodWidth;
            if (i % 20 == 0) {
                // 每20列一条贯穿标题的分隔线
                canvas.drawLine(lineX, 0, lineX, titleHeight + cellHeight * 40f + titleHeight, borderPaint);
            } else {
                // 绘制垂直分隔线
                canvas.drawLine(lineX, titleHeight / 2, lineX, titleHeight + cellHeight * 40f + titleHeight,
                        borderPaint);
            }
        }

        // 绘制水平边框
        float gridHeight = titleHeight + cellHeight * 40f;

        // 先绘制41条水平分隔线
        for (int i = 0; i <= 40; i++) {
            // These 41 lines bound rows 0 to 39 from titleHeight outward; the title's own lines
            // were drawn above.
            float lineY = titleHeight + i * cellHeight;
            canvas.drawLine(0, lineY, tableEndX, lineY, borderPaint);
        }

        // periodWidth × 81.5 equals leftMargin plus the 80 columns, the far end of the table.
        float periodRight = periodWidth * 81.5f;

        // 绘制垂直方向的分隔线（期数列和第一区域之间）
        // 期数的左边
        canvas.drawLine(0, 0, 0, gridHeight, separatorPaint);
        // 期数列与号码区之间
        canvas.drawLine(leftMargin, 0, leftMargin, gridHeight, separatorPaint);
        // Heavy dividers at both edges of the period column and at the far end of the number area.
        canvas.drawLine(periodRight, 0, periodRight, gridHeight, separatorPaint);

        if (entities != null) {
            // 绘制标题号码和各期内容
            float titleNumberY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f,
                    titleHeight * 0.75f);
            // Header number i is centered in its column at leftMargin + (i − 0.5) × periodWidth,
            // so 1 sits half a column past leftMargin.
            for (int i = 1; i <= 80; i++) {
                float x = leftMargin + (i - 0.5f) * periodWidth;
                canvas.drawText(String.valueOf(i), x, titleNumberY, titleTextPaint);
            }
            canvas.drawText("期数", leftMargin * 0.5f, fullTitleTextOffsetY, titleTextPaint);
            // Each zone label is centered on its 20 columns: 20/2, 60/2, 100/2 and 140/2 column
            // widths past leftMargin are the midpoints of 1–20, 21–40, 41–60 and 61–80.
            canvas.drawText("一区", leftMargin + (periodWidth * 20) / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("二区", leftMargin + (periodWidth * 60) / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("三区", leftMargin + (periodWidth * 100) / 2, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("四区", leftMargin + (periodWidth * 140) / 2, halfTitleTextOffsetY, titleTextPaint);
            // Slot order is row order: slot 0 is drawn next to the title and later slots further
            // out. A null slot leaves its row blank.
            for (int row = 0; row < 40; row++) {
                if (row >= entities.length) continue;
                KuaiLe8Horiz2Entity entity = entities[row];
                if (entity == null) continue;
                // 期数取后三位
                String periodStr = String.format("%03d", entity.getNo() % 1000);
                // %03d pads the last three issue digits, so an issue ending in 005 shows as 005; y
                // adds the row's top edge to the precomputed baseline.
                float y = row * cellHeight + periodTextOffsetY + titleHeight;
                // 10的倍数或1需要高亮
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    // The label is drawn red for issues ending in 0, such as …120, or whose last
                    // three digits are 001.
                    canvas.drawText(periodStr, 0.5f * leftMargin, y, highlightPeriodPaint);
                } else {
                    canvas.drawText(periodStr, 0.5f * leftMargin, y, periodPaint);
                }

                // 期号尾数为001时绘制分隔线
                if (entity.getNo() % 1000 == 1) {
                    // 绘制横线
                    float scaleAndOffsetY = cellHeight * row;
                    // A 001 issue also gets a heavy line along the top of its row, spanning the
                    // period column and all 80 columns.
                    float lineY = scaleAndOffsetY + titleHeight;
                    // 绘制水平分隔线
                    canvas.drawLine(
                            0,
                            lineY,
                            periodRight,
                            lineY,
                            separatorPaint);
                }

                // 绘制80个列位置的数字
                float py = row * cellHeight + textOffsetY + titleHeight;
                // A cell prints its own column number only when one of n1 to n20 equals it. A row
                // therefore shows its numbers in their columns, values outside 1–80 never appear,
                // and a repeated value prints once.
                for (int col = 1; col <= 80; col++) {
                    float x = leftMargin + (col - 0.5f) * periodWidth;

                    // 检查是否绘制号码，如果号码存在才绘制
                    boolean hasNumber = (entity.getN1() == col) ||
                            (entity.getN2() == col) ||
                            (entity.getN3() == col) ||
                            (entity.getN4() == col) ||
                            (entity.getN5() == col) ||
                            (entity.getN6() == col) ||
                            (entity.getN7() == col) ||
                            (entity.getN8() == col) ||
                            (entity.getN9() == col) ||
                            (entity.getN10() == col) ||
                            (entity.getN11() == col) ||
                            (entity.getN12() == col) ||
                            (entity.getN13() == col) ||
                            (entity.getN14() == col) ||
                            (entity.getN15() == col) ||
                            (entity.getN16() == col) ||
                            (entity.getN17() == col) ||
                            (entity.getN18() == col) ||
                            (entity.getN19() == col) ||
                            (entity.getN20() == col);

                    // Numbers found in lightList go red; a null lightList leaves the whole row
                    // black. contains gets col boxed as an Integer, so entries match by value.
                    if (!hasNumber) continue;

                    // 检查是否需要高亮
                    if (entity.getLightList() != null && entity.getLightList().contains(col)) {
                        // 红色高亮
                        canvas.drawText(String.valueOf(col), x, py, highlightTextPaint);
                        continue;
                    }

                    // 使用黑色普通画笔
                    canvas.drawText(String.valueOf(col), x, py, textPaint);
                }
            }
        }

        // Undoes the rotation and translation so they don't carry into later drawing on this
        // canvas.
        canvas.restore();
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<KuaiLe8Horiz2Entity> entityList) {
        // Every slot is cleared first, so a shorter list leaves no rows from the previous data.
        // Only the first 40 entries are kept, and they are stored by reference, so later changes
        // to them show on the next redraw. A null list throws at size().
        Arrays.fill(entities, null);
        for (int i = 0; i < entityList.size(); i++) {
            final KuaiLe8Horiz2Entity entity = entityList.get(i);
            if (i < this.entities.length) {
                entities[i] = entity;
            }
        }
        // postInvalidate only schedules the redraw and may be called off the UI thread; onDraw
        // reads entities at that later time.
        postInvalidate();
    }
}
