/*
 * Draws a fixed 100-row trend table: a period column, four label columns and a 36-cell number grid
 * split into four coloured zones. onMeasure derives every size from the width alone and stores it
 * in fields, and onDraw reads those fields, so measuring must happen before drawing. setData
 * copies up to 100 entities into the row array and requests a redraw, and array slot i is always
 * drawn in table row i. onDraw paints the backgrounds, grid lines, headers and row text, then the
 * lines joining the numbers of consecutive rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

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

public class GDHC1TrendView extends BaseCalendarView {

    // 背景颜色定义 - 柔和的红蓝浅色调
    public static final int redBgColor = Color.parseColor("#FFEBEE");  // 柔和的浅红色
    public static final int blueBgColor = Color.parseColor("#E8F0FE"); // 柔和的浅蓝色
    public static final int borderColor = Color.parseColor("#E0E0E0"); // 浅灰色边框

    private final Paint textPaint;
    private final Paint periodPaint;
    private final Paint titleTextPaint;
    private final Paint highlightTextPaint;
    /**
     * Used for a period label when the period number is a multiple of ten or ends in 001; every
     * other period uses periodPaint.
     */
    private final Paint highlightPeriodPaint;
    private final Paint borderPaint;
    private final Paint periodBgPaint;
    private final Paint redBgPaint;
    private final Paint blueBgPaint;
    private final Paint separatorPaint; // 用于区域间的分隔线
    private final Paint linePaint; // 连线画笔

    // 定义列宽参数
    public float periodColumnWidth;
    /**
     * All five label columns are 2 units wide and the grid is 36 units, so together they fill the
     * 46 units that onMeasure divides the width into.
     */
    public float firstColumnWidth;
    public float secondColumnWidth;
    public float thirdColumnWidth;
    public float fourthColumnWidth;
    public float gridWidth;

    /**
     * Baseline offsets measured from the top of a cell or of the header, computed in onMeasure
     * once the text sizes are known.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    /**
     * One forty-sixth of the measured width, which is also the width of one number cell in the
     * grid.
     */
    public float unitWidth;
    private float cellHeight;
    private float titleHeight;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    /**
     * Row slots filled by setData. Null slots are skipped when drawing, so unfilled rows stay
     * blank but keep their grid lines.
     */
    public final GuangDongHaoCai1Entity[] entities = new GuangDongHaoCai1Entity[100];

    public GDHC1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint();
        periodPaint = new Paint();
        titleTextPaint = new Paint();
        highlightTextPaint = new Paint();
        highlightPeriodPaint = new Paint();
        borderPaint = new Paint();
        periodBgPaint = new Paint();
        redBgPaint = new Paint();
        blueBgPaint = new Paint();
        separatorPaint = new Paint();
        linePaint = new Paint();

        // Paint setup is split between ViewHelper helpers, some of which take two paints at once,
        // and plain setters. Text sizes are left to onMeasure because they depend on the width.
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewHelper.applyTypefacePaint(highlightTextPaint, ViewHelper.applyTypefaces(1, titleTextPaint, 1, textPaint, 1), periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(periodPaint, Color.BLACK, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Runs after applyTwoPaints, so the red set here replaces whatever colour that call gave
        // this paint.
        highlightPeriodPaint.setColor(Color.RED);

        // 设置边框画笔
        borderPaint.setColor(borderColor);
        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);

        // 设置周期区域背景画笔
        periodBgPaint.setStyle(Paint.Style.FILL);

        // 设置红蓝区域背景画笔
        redBgPaint.setColor(redBgColor);
        redBgPaint.setStyle(Paint.Style.FILL);

        ViewHelper.applyFillPaints(blueBgPaint, blueBgColor, Paint.Style.FILL, separatorPaint, borderColor);
        ViewHelper.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2f, linePaint, Color.BLUE);

        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * Later draws cover earlier ones, so backgrounds come first and the connecting lines come
     * last, which keeps the lines above the row text.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制周期区域背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);

        // 绘制号码至方位列背景（蓝色）
        float zone1Start = periodColumnWidth + 0f;
        // The band under the label columns starts below the whole header, while the zone bands
        // start at titleHeight / 2. The number-header row is therefore tinted, and the zone-title
        // strip above it keeps the base background.
        float zone1End = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;
        canvas.drawRect(zone1Start, titleHeight, zone1End, getHeight(), blueBgPaint);

        // 绘制一区背景（红色）
        float zone2Start = ViewUtil.scaleAndOffset(gridWidth, 4f, 0f, periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth);
        // Each zone's bounds come from ViewUtil.scaleAndOffset with gridWidth, 4 and the zone's
        // start and end index (0–1, 1–2, 2–3, 3–4), offset by the five column widths. The bands
        // alternate red and blue.
        float zone2End = ViewUtil.scaleAndOffset(gridWidth, 4f, 1f, ViewUtil.sumFive(periodColumnWidth, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth));
        canvas.drawRect(zone2Start, titleHeight / 2, zone2End, getHeight(), redBgPaint);

        // 绘制二区背景（蓝色）
        float zone3Start = ViewUtil.scaleAndOffset(gridWidth, 4f, 1f, periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth);
        float zone3End = ViewUtil.scaleAndOffset(gridWidth, 4f, 2f, ViewUtil.sumFive(periodColumnWidth, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth));
        canvas.drawRect(zone3Start, titleHeight / 2, zone3End, getHeight(), blueBgPaint);

        // 绘制三区背景（红色）
        float zone4Start = ViewUtil.scaleAndOffset(gridWidth, 4f, 2f, periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth);
        float zone4End = ViewUtil.scaleAndOffset(gridWidth, 4f, 3f, ViewUtil.sumFive(periodColumnWidth, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth));
        canvas.drawRect(zone4Start, titleHeight / 2, zone4End, getHeight(), redBgPaint);

        // 绘制四区背景（蓝色）
        float zone5Start = ViewUtil.scaleAndOffset(gridWidth, 4f, 3f, periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth);
        float zone5End = ViewUtil.scaleAndOffset(gridWidth, 4f, 4f, ViewUtil.sumFive(periodColumnWidth, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth));
        canvas.drawRect(zone5Start, titleHeight / 2, zone5End, getHeight(), blueBgPaint);

        // Because unitWidth is width / 46, the table spans the full measured width. The body is
        // always 100 rows tall, however many entities are set.
        float tableWidth = 46f * unitWidth;
        float tableHeight = 100 * cellHeight;

        // 绘制表头边框
        canvas.drawLine(0, 0, tableWidth, 0, borderPaint);
        float gridStartX = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;
        // Splits the grid header into the zone-title strip above and the 1–36 number row below.
        canvas.drawLine(gridStartX, titleHeight / 2, tableWidth, titleHeight / 2, borderPaint);

        // 绘制号码格子垂直线
        for (int i = 0; i <= 36; i++) {
            float x = gridStartX + i * unitWidth;
            // Only the grid's right edge runs up to the top. The other number-column lines start
            // at titleHeight / 2, so each zone title sits in an undivided strip. The left edge is
            // covered by the separator drawn later.
            if (i == 36) {
                canvas.drawLine(x, 0, x, titleHeight + tableHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, titleHeight + tableHeight, borderPaint);
            }
        }

        // 绘制水平线
        for (int i = 0; i <= 100; i++) {
            // The 101 lines (i = 0..100) bound the 100 body rows, starting at the foot of the
            // header.
            float y = titleHeight + i * cellHeight;
            canvas.drawLine(0, y, tableWidth, y, borderPaint);
        }

        // 绘制区域间的分隔竖线
        float currentX = 0;
        // Separators go at the left edge and after each of the five label columns, and the last
        // one falls on the grid's left edge.
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint); // 起始线

        currentX += periodColumnWidth;
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint);

        currentX += firstColumnWidth;
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint);

        currentX += secondColumnWidth;
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint);

        currentX += thirdColumnWidth;
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint);

        currentX += fourthColumnWidth;
        canvas.drawLine(currentX, 0, currentX, titleHeight + tableHeight, separatorPaint);

        // 绘制网格内容（最多100条数据）
        if (entities != null) {
            // 计算各列的中心位置
            float centerX0 = periodColumnWidth * 0.5f;
            float centerX1 = periodColumnWidth + firstColumnWidth * 0.5f;
            float centerX2 = periodColumnWidth + firstColumnWidth + secondColumnWidth * 0.5f;
            float centerX3 = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth * 0.5f;
            float centerX4 = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth * 0.5f;

            // The number header is centred at three quarters of the header height, which is the
            // middle of its lower half.
            float titleTextY = titleHeight * 0.75f;
            float titleTextOffset = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleTextY);

            // 绘制号码表头（横向显示1-36）
            for (int i = 1; i <= 36; i++) {
                float periodX = gridStartX + (i - 0.5f) * unitWidth;
                canvas.drawText(String.valueOf(i), periodX, titleTextOffset, titleTextPaint);
            }

            // 绘制表头标题
            canvas.drawText("期数", centerX0, fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("号码", centerX1, fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("生肖", centerX2, fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("季节", centerX3, fullTitleTextOffsetY, titleTextPaint);
            canvas.drawText("方位", centerX4, fullTitleTextOffsetY, titleTextPaint);

            // 绘制区域标题
            float zoneHalfBaseX = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;
            // Each title is centred in its quarter of the grid. With gridWidth 360 the quarters
            // are 90 wide, so the titles sit 45, 135, 225 and 315 from the grid edge.
            canvas.drawText("一区", gridWidth / 4f * 1f / 2f + zoneHalfBaseX, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("二区", gridWidth / 4f * 3f / 2f + zoneHalfBaseX, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("三区", gridWidth / 4f * 5f / 2f + zoneHalfBaseX, halfTitleTextOffsetY, titleTextPaint);
            canvas.drawText("四区", gridWidth / 4f * 7f / 2f + zoneHalfBaseX, halfTitleTextOffsetY, titleTextPaint);

            // 绘制数据内容（最多100条）
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length || entities[i] == null) continue;

                GuangDongHaoCai1Entity entity = entities[i];

                // Only the last three digits are shown, zero-padded: 15087 gives "087" and 15001
                // gives "001".
                String periodText = String.format("%03d", entity.getNo() % 1000);
                // Periods ending in 0 or in 001 use the red paint. x = unitWidth is the centre of
                // the two-unit-wide period column.
                canvas.drawText(periodText, unitWidth * 1.0f, periodTextOffsetY + i * cellHeight + titleHeight, entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1 ? highlightPeriodPaint : periodPaint);

                // A period ending in 001 also gets a separator across the full table at the top of
                // its row.
                if (entity.getNo() % 1000 == 1) {
                    float lineY = i * cellHeight + titleHeight;
                    canvas.drawLine(0f, lineY, 46 * unitWidth, lineY, separatorPaint);
                }

                float centerY = textOffsetY + i * cellHeight + titleHeight;

                // 绘制各列内容
                if (entity.getB1() > 0) {
                    canvas.drawText(String.valueOf(entity.getB1()), centerX1, centerY, textPaint);
                }

                if (!entity.getB2().isEmpty()) {
                    canvas.drawText(entity.getB2(), centerX2, centerY, textPaint);
                }

                if (!entity.getB3().isEmpty()) {
                    canvas.drawText(entity.getB3(), centerX3, centerY, textPaint);
                }

                if (!entity.getB4().isEmpty()) {
                    canvas.drawText(entity.getB4(), centerX4, centerY, textPaint);
                }

                // 绘制号码方格内容
                for (int j = 1; j <= 36; j++) {
                    float periodX = gridStartX + (j - 0.5f) * unitWidth;
                    // Writes b1 into its own grid column. A value outside 1–36 matches no column
                    // and leaves the row's grid empty.
                    if (entity.getB1() == j) {
                        canvas.drawText(String.valueOf(j), periodX, centerY, textPaint);
                    }
                }
            }
        }

        // 在所有内容绘制完成后，计算并绘制连线
        if (entities == null || entities.length < 2) {
            return;
        }

        final float startX = periodColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;

        // i stops at 98, so entities[i + 1] is always a valid slot. Pairs that include a null slot
        // are skipped.
        for (int i = 0; i < 99 && i < entities.length; i++) {
            if (i + 1 >= entities.length) break;

            final GuangDongHaoCai1Entity currentEntity = entities[i];
            final GuangDongHaoCai1Entity nextEntity = entities[i + 1];

            if (currentEntity == null || nextEntity == null) continue;

            final int currentB1 = currentEntity.getB1();
            final int nextB1 = nextEntity.getB1();

            // Numbers that are equal or one apart sit in the same cell or in touching cells, so no
            // line is drawn between them.
            if (Math.abs(currentB1 - nextB1) <= 1) {
                continue;
            }

            // 连线的纵坐标取格子中心
            float startY = (i + 0.5f) * cellHeight + titleHeight;
            float endY = (i + 1 + 0.5f) * cellHeight + titleHeight;

            // A line needs both numbers to be positive. It runs from the vertical centre of row i
            // to the vertical centre of row i + 1.
            if (currentB1 > 0 && nextB1 > 0) { // 确保数字有效才绘制
                float x1, x2;
                // 连线连接两个格子相互靠近的边缘
                if (currentB1 > nextB1) { // 号码变小
                    x1 = startX + (currentB1 - 1) * unitWidth;
                    x2 = startX + nextB1 * unitWidth;
                } else { // 号码变大
                    x1 = startX + currentB1 * unitWidth;
                    x2 = startX + (nextB1 - 1) * unitWidth;
                }
                canvas.drawLine(x1, startY, x2, endY, linePaint);
            }
        }
    }

    /**
     * Only the width spec is read. The height is derived from the width, so the view asks for its
     * full table height whatever height the parent offers.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        final float U = width / 46f;

        // 计算单元格尺寸
        float scale = 0.85f;
        float totalWidth = width;
        unitWidth = U;
        // 2.2058823 × 0.85 ≈ 1.875, so cellHeight ≈ 0.01875 × width. For width 460, unitWidth is
        // 10, cellHeight is 8.625 and titleHeight is 17.25.
        cellHeight = 2.2058823f * totalWidth * scale / 100;
        titleHeight = cellHeight * 2f;

        periodColumnWidth = U * 2f;
        firstColumnWidth = U * 2f;
        secondColumnWidth = U * 2f;
        thirdColumnWidth = U * 2f;
        fourthColumnWidth = U * 2f;
        gridWidth = U * 36f;

        // A single size from ViewUtil.clamp on cellHeight drives all text, and period labels are
        // drawn at 85% of it.
        final float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8f);

        // 更新画笔文本大小
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        int height = (int) (cellHeight * 100);
        // The body height and the header height are truncated to int separately, so width 460
        // gives 862 + 17 = 879 pixels. Math.max keeps the body at least 1 pixel tall.
        setMeasuredDimension(width, Math.max(1, height) + (int) titleHeight);

        // 计算文本垂直偏移量
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2);
        // These offsets come after the setTextSize calls because each baseline depends on the
        // paint's descent at its final size. fullTitle is centred on the whole header and
        // halfTitle on its top half, where the zone titles sit.
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2 / 2);
    }

    /**
     * Clears all 100 slots first, so rows from earlier data do not linger when the new list is
     * shorter. Items past index 99 are dropped, and data must be non-null. postInvalidate may be
     * called off the UI thread. No relayout is requested because the size depends only on the
     * width.
     */
    public void setData(ArrayList<GuangDongHaoCai1Entity> data) {
        // 最多保存100条数据
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            GuangDongHaoCai1Entity entity = data.get(i);
            if (i < entities.length) {
                entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
