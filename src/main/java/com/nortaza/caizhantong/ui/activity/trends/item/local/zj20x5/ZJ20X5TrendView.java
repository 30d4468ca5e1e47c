/*
 * Draws a fixed 100-row trend table for a 20-pick-5 game straight onto a canvas. onMeasure splits
 * the width into 36.5 equal units and gives each column a multiple of that unit. It derives row
 * height, header height, text sizes and baselines from the width alone. onDraw reads those fields
 * to paint column shading, grid lines, header labels and one row per filled slot of entities.
 * setData is the only writer of entities: it copies up to 100 items and requests a redraw. Each
 * row shows the issue number, five balls, a 1 to 20 distribution and six summary texts taken from
 * the entity.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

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
import java.util.Objects;

public class ZJ20X5TrendView extends BaseCalendarView {
    /**
     * Width of the leftmost issue-number column, 1.5 units; every other column's x position is
     * summed from it.
     */
    public float leftMargin; // 期数

    private final Paint textPaint = new Paint();

    private final Paint titleTextPaint = new Paint();

    private final Paint highlightTextPaint = new Paint();

    /**
     * The issue-number paints, black and red, are sized at 85% of the main text in onMeasure.
     */
    private final Paint periodPaint = new Paint();

    private final Paint highlightPeriodPaint = new Paint();

    private final Paint borderPaint = new Paint();

    /**
     * Twice a row height; the distribution header is split at its midpoint into a label half and a
     * 1 to 20 half.
     */
    private float titleHeight;

    private float cellHeight;

    /**
     * One 36.5th of the view width. Every column width is a multiple of it, and together they add
     * up to exactly 36.5 units, so the last separator lands on the right edge.
     */
    public float unitWidth;

    public float ballWidth;

    // 段宽
    public float distributionWidth; // 号码分布
    /**
     * The 1.5-unit gap between the ball block and the distribution, which is where the sum text is
     * drawn.
     */
    public float spacingWidth;
    public float spanWidth; // 跨度
    public float acWidth; // AC值
    public float sizeRatioWidth; // 大小比
    public float oddEvenWidth; // 奇偶比
    public float consecutiveWidth; // 连号

    private float periodTextOffsetY;

    // 工具
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();
    private final Paint linePaint = new Paint();
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");

    public float firstBlockWidth; // 5 个格子宽，给球号和蓝背景
    public float sumColumnWidth; // 1.5 个格子宽，给和值

    /**
     * Baseline offsets are measured from the top of a row or of the header. They depend on paint
     * metrics, so they are recomputed in onMeasure after the text sizes change.
     */
    private float textOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    /**
     * Only colours, alignment, style and typefaces are set here; text sizes are left to onMeasure
     * because they follow the measured width.
     */
    public ZJ20X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);

        // Red bold paint for distribution numbers listed in the entity's lightList.
        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewHelper.applyTextPaintColor(periodPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaintColor(highlightPeriodPaint, Paint.Align.CENTER, true, Color.RED);
        borderPaint.setColor(BORDER_COLOR);

        ViewHelper.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        ViewHelper.applyStrokeWidths(
                separatorPaint,
                Paint.Style.FILL,
                2,
                linePaint,
                Color.BLUE
        );
        ViewHelper.applyStrokePaint(linePaint, Paint.Style.STROKE, 2f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float startX = 0;
        float startY = 0;

        // Fills the whole view white first, so the shading and lines that follow sit on a clean
        // background.
        canvas.drawRect(startX, startY, getWidth(), getHeight(), periodBgPaint);

        // 背景色块：蓝红蓝蓝蓝
        canvas.drawRect(startX + leftMargin, startY, startX + leftMargin + firstBlockWidth, getHeight(), blueBgPaint);
        // Red covers distribution numbers 1 to 10 and the next rect's blue covers 11 to 20. Both
        // start at titleHeight / 2, so the upper header half, which carries the distribution
        // label, stays white.
        canvas.drawRect(startX + leftMargin + firstBlockWidth + spacingWidth, titleHeight / 2, startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth / 2, getHeight(), redBgPaint);
        canvas.drawRect(startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth / 2, titleHeight / 2, startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth, getHeight(), blueBgPaint);
        // Shades the AC column here and the odd-even column next, full height. The sum, span,
        // size-ratio and consecutive columns stay white, so neighbouring columns alternate.
        canvas.drawRect(startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth, startY, ViewUtil.sumFive(leftMargin, firstBlockWidth, spacingWidth, distributionWidth, spanWidth) + acWidth, getHeight(), blueBgPaint);
        canvas.drawRect(startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth, startY, startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth + oddEvenWidth, getHeight(), blueBgPaint);

        // 横向绘制
        float sumColumnsWidth = 36.5f * unitWidth;
        // 36.5 units is the full measured width, so the top border spans the whole view.
        float totalColumnWidth = 36.5f * unitWidth;
        // Grid height below the header: with width 1080, cellHeight is 20.25, so this is 2025
        // pixels.
        float sumRowsHeight = 100 * cellHeight;
        // 绘制外边框
        // 上
        canvas.drawLine(startX, startY, startX + totalColumnWidth, startY, borderPaint);
        // 号码分布标题中线
        canvas.drawLine(startX + leftMargin + firstBlockWidth + spacingWidth, titleHeight / 2, startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth, titleHeight / 2, borderPaint);
        // 左
        canvas.drawLine(startX, startY, startX, startY + sumRowsHeight + titleHeight, borderPaint);

        // 绘制纵向边框线 - 五个球
        // 第一个
        for (int ball = 0; ball <= 5; ball++) {
            float ballStartX = startX + leftMargin + (ball * unitWidth);
            if (ball == 5) {
                ballStartX = startX + leftMargin + ball * unitWidth;
                canvas.drawLine(ballStartX, startY, ballStartX, startY + sumRowsHeight + titleHeight, borderPaint);
                continue;
            }
            canvas.drawLine(ballStartX, startY + titleHeight, ballStartX, startY + sumRowsHeight + titleHeight, borderPaint);
        }
        // 第二个
        canvas.drawLine(startX + leftMargin + firstBlockWidth + spacingWidth, startY, startX + leftMargin + firstBlockWidth + spacingWidth, startY + sumRowsHeight + titleHeight, borderPaint);
        // 第三部分 按1-20排布
        for (int line = 0; line <= 20; line++) {
            // 21 lines bound 20 cells. They start at titleHeight / 2, so the lower header half is
            // split into the same cells that hold the 1 to 20 labels drawn at the end.
            canvas.drawLine(startX + leftMargin + firstBlockWidth + spacingWidth + line * unitWidth, startY + titleHeight / 2, startX + leftMargin + firstBlockWidth + spacingWidth + line * unitWidth, startY + sumRowsHeight + titleHeight, borderPaint);
        }

        // 绘制横向边框线
        for (int line = 0; line <= 100; line++) {
            float lineStartY = startY + (line * cellHeight) + titleHeight;
            canvas.drawLine(startX, lineStartY, startX + sumColumnsWidth, lineStartY, borderPaint);
        }

        // Bottom of the rows without the header; each separator below adds titleHeight back to
        // reach the table's bottom edge.
        float innerY = startY + (100 * cellHeight);

        // 竖向分隔线
        float firstLinePeriod = startX + leftMargin;
        // Running sums of the column widths give each section boundary. With unit u they fall at
        // 1.5u, 6.5u, 8u, 28u, 29.5u, 31u, 33u, 35u and 36.5u.
        float firstLine = startX + leftMargin + firstBlockWidth;
        float secondLine = startX + leftMargin + firstBlockWidth + spacingWidth;
        float secondLine2 = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth;
        float thirdLine = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth;
        float fourthLine = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth;
        float fifthLine = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth;
        float sixthLine = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth + oddEvenWidth;
        float sevenLine = startX + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth + oddEvenWidth + consecutiveWidth;
        // Drawn after the thin grid, so these section separators overlay the cell lines at the
        // same x positions.
        canvas.drawLine(firstLinePeriod, startY, firstLinePeriod, innerY + titleHeight, separatorPaint);
        canvas.drawLine(firstLine, startY, firstLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(secondLine, startY, secondLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(secondLine2, startY, secondLine2, innerY + titleHeight, separatorPaint);
        canvas.drawLine(thirdLine, startY, thirdLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(fourthLine, startY, fourthLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(fifthLine, startY, fifthLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(sixthLine, startY, sixthLine, innerY + titleHeight, separatorPaint);
        canvas.drawLine(sevenLine, startY, sevenLine, innerY + titleHeight, separatorPaint);

        if (entities == null) return;

        // 绘制标题
        canvas.drawText("期数", startX + (leftMargin * 0.5f), startY + fullTitleTextOffsetY, titleTextPaint);
        // Label x positions are column centres: this one sits at leftMargin plus 2.5 ball widths,
        // the middle of the five-ball block.
        canvas.drawText("开奖号", startX + 5 * ballWidth / 2 + leftMargin, startY + fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("和值", startX + sumColumnWidth * 1f / 2 + leftMargin + firstBlockWidth, startY + fullTitleTextOffsetY, titleTextPaint);
        // Uses halfTitleTextOffsetY, so the label is centred in the upper header half, above the 1
        // to 20 row.
        canvas.drawText("号码分布", startX + 20 * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth, startY + halfTitleTextOffsetY, titleTextPaint);
        canvas.drawText("跨度", startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth, startY + fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("AC值", startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth, startY + fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("大小比", startX + 2 * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth, startY + fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("奇偶比", startX + 2 * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth, startY + fullTitleTextOffsetY, titleTextPaint);
        canvas.drawText("连号", startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth + oddEvenWidth, startY + fullTitleTextOffsetY, titleTextPaint);

        // 绘制数据
        final int totalRows = 100; // 行数
        // All 100 slots are walked every frame. A slot past the list's length or holding null
        // leaves an empty grid row.
        for (int row = 0; row < totalRows; row++) {
            // 确保我们不访问数组外的索引
            if (row >= entities.length || entities[row] == null) {
                continue;
            }

            // 结制期数
            String periodText = String.format("%03d", entities[row].getNo() % 1000);
            // Three quarters of a unit is the centre of the 1.5-unit issue column.
            float periodCenterX = startX + (unitWidth * 3 / 4);
            // This uses periodTextOffsetY rather than textOffsetY because the issue paint is 85%
            // size and its baseline is measured separately.
            float y = startY + (row * cellHeight) + periodTextOffsetY + titleHeight;

            Paint currentPeriodPaint = periodPaint; // 默认使用普通样式

            // 检查是否需要高亮
            if (entities[row].getNo() % 10 == 0 || entities[row].getNo() % 1000 == 1) {
                currentPeriodPaint = highlightPeriodPaint;
            }
            canvas.drawText(periodText, periodCenterX, y, currentPeriodPaint);

            // 绘制分界线
            if (entities[row].getNo() % 1000 == 1) {
                float startYOffset = (row * cellHeight);
                float sectionTopY = startYOffset + titleHeight;
                canvas.drawLine(startX, sectionTopY, startX + (36.5f * unitWidth), sectionTopY, separatorPaint);
            }

            // 获取数据
            float dataY = startY + (row * cellHeight) + textOffsetY + titleHeight;
            // Each ball is printed only when positive, so 0 or a negative value leaves its cell
            // blank. The five columns are centred 0.5 to 4.5 units past leftMargin.
            if (entities[row].getB1() >= 0) {
                float b1 = startX + leftMargin + (unitWidth * 0.5f);
                if (entities[row].getB1() > 0) {
                    canvas.drawText(String.valueOf(entities[row].getB1()), b1, dataY, textPaint);
                }
            }
            if (entities[row].getB2() >= 0) {
                float b1 = startX + leftMargin + (unitWidth * 1.5f);
                if (entities[row].getB2() > 0) {
                    canvas.drawText(String.valueOf(entities[row].getB2()), b1, dataY, textPaint);
                }
            }
            if (entities[row].getB3() >= 0) {
                float b1 = startX + leftMargin + (unitWidth * 2.5f);
                if (entities[row].getB3() > 0) {
                    canvas.drawText(String.valueOf(entities[row].getB3()), b1, dataY, textPaint);
                }
            }
            if (entities[row].getB4() >= 0) {
                float b1 = startX + leftMargin + (unitWidth * 3.5f);
                if (entities[row].getB4() > 0) {
                    canvas.drawText(String.valueOf(entities[row].getB4()), b1, dataY, textPaint);
                }
            }
            if (entities[row].getB5() >= 0) {
                float b1 = startX + leftMargin + (unitWidth * 4.5f);
                if (entities[row].getB5() > 0) {
                    canvas.drawText(String.valueOf(entities[row].getB5()), b1, dataY, textPaint);
                }
            }

            // 绘制号码分布
            for (int rb = 1; rb <= 20; rb++) {
                // Cell rb is centred (rb - 0.5) units into the distribution, e.g. rb = 1 at 0.5u
                // and rb = 20 at 19.5u past its left edge.
                float idCenterX = startX + leftMargin + firstBlockWidth + spacingWidth + ((rb - 0.5f) * unitWidth);
                // 如果球存在
                boolean isBall = entities[row].getB1() == rb
                        || entities[row].getB2() == rb
                        || entities[row].getB3() == rb
                        || entities[row].getB4() == rb
                        || entities[row].getB5() == rb;
                // A number is drawn only in cells matching one of the five balls. It uses the red
                // bold paint when lightList contains it, and the normal paint otherwise.
                if (isBall) {
                    if (entities[row].getLightList() != null &&
                            Objects.requireNonNull(entities[row].getLightList()).contains(rb)) {
                        canvas.drawText(String.valueOf(rb), idCenterX, dataY, highlightTextPaint);
                    } else {
                        canvas.drawText(String.valueOf(rb), idCenterX, dataY, textPaint);
                    }
                }
            }

            // 绘制外部信息 如果有球号码
            if (entities[row].getB1() > 0 || entities[row].getB2() > 0 || entities[row].getB3() > 0 || entities[row].getB4() > 0 || entities[row].getB5() > 0) {
                // 和值
                canvas.drawText(entities[row].getHeZhi(), startX + sumColumnWidth * 1f / 2 + leftMargin + firstBlockWidth, dataY, textPaint);
                // 跨度
                canvas.drawText(entities[row].getKuaDu(), startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth, dataY, textPaint);
                // AC值
                canvas.drawText(entities[row].getAC(), startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth, dataY, textPaint);
                // 大小比
                canvas.drawText(entities[row].getDaXiaoBi(), startX + 2 * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth, dataY, textPaint);
                // 奇偶比
                canvas.drawText(entities[row].getJuOuBi(), startX + 2 * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth, dataY, textPaint);
                // 连号
                canvas.drawText(entities[row].getLianHao(), startX + 1.5f * unitWidth / 2 + leftMargin + firstBlockWidth + spacingWidth + distributionWidth + spanWidth + acWidth + sizeRatioWidth + oddEvenWidth, dataY, textPaint);
            }
        }

        // 号码分布标题下半部分的 1-20
        float y = startY + ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight * 0.75f);
        // The 1 to 20 labels are drawn after the rows, whether or not any row holds data. Their
        // baseline is centred at three quarters of the header height, the middle of its lower
        // half, and their x centres match the distribution cells.
        for (int i = 1; i <= 20; i++) {
            float cx = startX + leftMargin + firstBlockWidth + spacingWidth + (i - 0.5f) * unitWidth;
            canvas.drawText(String.valueOf(i), cx, y, titleTextPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read. The height is derived from the width, so the height offered
        // by the parent has no effect.
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        final float totalUnits = 36.5f;
        unitWidth = width / totalUnits;
        // Grid height is width × 2.2058823 × 0.85, split over 100 rows. For width 1080 that is
        // 2025 px, cellHeight 20.25, titleHeight 40.5 and unitWidth about 29.6.
        final float maxCellHeight = width * 2.2058823f * 0.85f;
        cellHeight = maxCellHeight / 100;
        titleHeight = cellHeight * 2;

        leftMargin = unitWidth * 1.5f;
        firstBlockWidth = unitWidth * 5f;
        ballWidth = firstBlockWidth / 5f;
        distributionWidth = unitWidth * 20f;
        spacingWidth = unitWidth * 1.5f;
        // The sum column reuses the spacing width of 1.5 units, so the sum text is centred in the
        // gap between the ball block and the distribution.
        sumColumnWidth = spacingWidth / 1f;
        spanWidth = unitWidth * 1.5f;
        acWidth = unitWidth * 1.5f;
        sizeRatioWidth = unitWidth * 2f;
        oddEvenWidth = unitWidth * 2f;
        consecutiveWidth = unitWidth * 1.5f;

        // Text size follows cellHeight through ViewUtil.clamp, and the two issue paints get 85% of
        // it.
        float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22f, 8f);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // Grid height is kept at no less than 1 pixel, and the header is added on top. With width
        // 1080 this is 2025 + 40 = 2065, because the header's 40.5 is truncated separately.
        final int totalHeight = Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight;
        setMeasuredDimension(width, totalHeight);

        // 初始化常用偏移
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, (titleHeight / 2f));
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, ((titleHeight / 2f) / 2f));
    }

    /**
     * Fixed 100 slots, one per drawn row. setData overwrites them, onDraw reads them, and null
     * means an empty row.
     */
    public final ZheJiang20Xuan5Entity[] entities = new ZheJiang20Xuan5Entity[100];

    // setData 方法，接收一个 Entity 列表
    public void setData(ArrayList<ZheJiang20Xuan5Entity> newEntities) {
        // Clearing first stops rows from a longer earlier list from showing after a shorter one is
        // set. newEntities must not be null, since its size is read.
        Arrays.fill(entities, null);
        for (int i = 0; i < newEntities.size(); i++) {
            ZheJiang20Xuan5Entity entity = newEntities.get(i);
            // Items past index 99 are skipped, so a 150-item list shows its first 100.
            if (i < 100) {  // 防止越界
                entities[i] = entity;
            }
        }
        // postInvalidate schedules the redraw and, unlike invalidate, may be called from a non-UI
        // thread.
        postInvalidate();
    }
}
