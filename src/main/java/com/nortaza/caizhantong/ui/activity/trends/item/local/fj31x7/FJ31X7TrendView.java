/*
 * Draws a fixed 100-row trend table for seven-number draws: a period column, a seven-cell result
 * column, a 31-column distribution grid, and six summary columns filled from each row's entity.
 * onMeasure splits the given width into 49.5 equal units and derives the row height and text sizes
 * from that width. onDraw reads all of these fields, so it relies on a measure pass having run
 * first. setData copies up to 100 entities into the shared entities array and schedules a redraw.
 * onDraw then paints backgrounds, grid lines, row contents and, last of all, the headers.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7;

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
import java.util.List;
import java.util.Objects;

public class FJ31X7TrendView extends BaseCalendarView {
    /**
     * Baseline offsets within a cell or within the title band. All of them are set in onMeasure,
     * after the text sizes they depend on.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float titleHeight;
    /**
     * Width of one grid unit, which is the measured width divided by 49.5. Every column width
     * below is a multiple of it.
     */
    public float unitWidth;
    private float cellHeight;
    public float leftMargin;
    public float firstColumnWidth;
    public float firstColumnUnit;
    public float secondColumnWidth;
    public float secondColumnUnit;
    public float blueSectionWidth;
    public float columnWidth5;
    public float columnWidth6;
    public float columnWidth7;
    public float columnWidth8;
    public float columnWidth9;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    /**
     * One slot per drawn row. setData fills it from index 0 and leaves the rest null, and onDraw
     * skips null slots.
     */
    public final FuJian31Xuan7Entity[] entities = new FuJian31Xuan7Entity[100];

    // 定义颜色常量
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int GRAY_BORDER_COLOR = Color.parseColor("#E0E0E0");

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

    public FJ31X7TrendView(Context context, AttributeSet set) {
        super(context, set);
        Paint.Align align = Paint.Align.CENTER;
        ViewHelper.applyTextPaintColor(this.textPaint, align, true, -16777216);
        ViewHelper.applyTextPaint(this.highlightTextPaint, -65536, align, true);
        ViewHelper.applyTextPaintScale(this.titleTextPaint, align, true, -16777216, 0.8f);
        ViewHelper.applyTypefacePaint(this.highlightTextPaint, ViewHelper.applyTypefaces(1, this.titleTextPaint, 1, this.textPaint, 1), this.periodPaint, align, true);
        ViewHelper.applyTwoPaints(this.periodPaint, -16777216, this.highlightPeriodPaint, align, true);
        // -65536 is opaque red as an ARGB int, so the highlighted period numbers stand apart from
        // those drawn with periodPaint.
        this.highlightPeriodPaint.setColor(-65536);
        int borderColor = GRAY_BORDER_COLOR;
        this.borderPaint.setColor(borderColor);
        Paint.Style style = Paint.Style.FILL;
        ViewHelper.applyStrokeWidths(this.borderPaint, style, 1.0f, this.periodBgPaint, -1);
        this.periodBgPaint.setStyle(style);
        this.redBgPaint.setColor(RED_BG_COLOR);
        this.redBgPaint.setStyle(style);
        ViewHelper.applyFillPaints(this.blueBgPaint, BLUE_BG_COLOR, style, this.separatorPaint, borderColor);
        ViewHelper.applyStrokeWidths(this.separatorPaint, style, 2.0f, this.linePaint, -16776961);
        // 初始化线条画笔
        ViewHelper.applyStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Backgrounds are drawn first so the grid lines and text drawn later sit on top. They are
        // a full-view fill, tinted bands for the first column and the sixth and eighth columns,
        // and the distribution section below the half-title line.
        float f = 0.0f;
        float width = ((float) getWidth()) + 0.0f;
        float height = ((float) getHeight()) + 0.0f;
        canvas.drawRect(0.0f, 0.0f, width, height, this.periodBgPaint);
        float f2 = this.leftMargin;
        canvas.drawRect(f + f2, 0.0f, f2 + this.firstColumnWidth, getHeight(), this.blueBgPaint);
        float f3 = this.leftMargin;
        canvas.drawRect(f3 + this.firstColumnWidth + this.secondColumnWidth, this.titleHeight / 2.0f, f3 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth, getHeight(), this.redBgPaint);
        float f4 = this.leftMargin;
        canvas.drawRect(f4 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5, 0.0f, ViewUtil.sumFive(f4, this.firstColumnWidth, this.secondColumnWidth, this.blueSectionWidth, this.columnWidth5) + this.columnWidth6, getHeight(), this.blueBgPaint);
        float f5 = this.leftMargin;
        canvas.drawRect(f5 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7, 0.0f, f5 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7 + this.columnWidth8, getHeight(), this.blueBgPaint);
        // f6 is the full table width of 49.5 units, and f7 is the height of the 100 data rows
        // without the title band.
        float f6 = this.unitWidth * 49.5f;
        float f7 = 100.0f * this.cellHeight;
        canvas.drawLine(0.0f, 0.0f, f6, 0.0f, this.borderPaint);
        float f8 = this.leftMargin + this.firstColumnWidth;
        float f9 = this.secondColumnWidth + f8;
        float f10 = this.titleHeight / 2.0f;
        // Splits the distribution section's title band at half height. Its section label sits in
        // the upper half and the 1 to 31 headers in the lower half.
        canvas.drawLine(f9, f10, f9 + this.blueSectionWidth, f10, this.borderPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, f7 + this.titleHeight, this.borderPaint);
        // 开奖结果区的竖线，最后一条贯穿标题行
        float f11 = 0.0f;
        // Inner lines start below the title band, so the result header spans the whole seven-unit
        // column as one merged cell. The float counter only ever takes the whole values 0 to 7.
        while (f11 <= 7.0f) {
            if (f11 == 7.0f) {
                float f12 = this.unitWidth * 7.0f + this.leftMargin;
                canvas.drawLine(f12, 0.0f, f12, f7 + this.titleHeight, this.borderPaint);
            } else {
                float f13 = f11 * this.unitWidth + this.leftMargin;
                canvas.drawLine(f13, this.titleHeight, f13, f7 + this.titleHeight, this.borderPaint);
            }
            f11 += 1.0f;
        }
        float f14 = this.secondColumnWidth + (this.leftMargin + this.firstColumnWidth);
        canvas.drawLine(f14, 0.0f, f14, f7 + this.titleHeight, this.borderPaint);
        // 号码分布区的竖线
        float f15 = 0.0f;
        // Thirty-two lines bound the 31 number columns. Each starts at half title height, so every
        // column header gets its own cell while the section label above stays merged.
        while (f15 <= 31.0f) {
            float f16 = f15 * this.unitWidth + this.leftMargin + this.firstColumnWidth;
            float f17 = this.secondColumnWidth + f16;
            canvas.drawLine(f17, this.titleHeight / 2.0f, f17, f7 + this.titleHeight, this.borderPaint);
            f15 += 1.0f;
        }
        // i2 runs to 100 inclusive, giving 101 lines: the top edge of each of the 100 rows plus
        // the bottom edge of the last row.
        for (int i2 = 0; i2 <= 100; i2++) {
            float rowLineY = ((float) i2) * this.cellHeight + this.titleHeight;
            canvas.drawLine(0.0f, rowLineY, f6, rowLineY, this.borderPaint);
        }
        // Section boundary lines use separatorPaint. They are drawn after the thin grid, so they
        // paint over it where the two coincide.
        canvas.drawLine(this.leftMargin, 0.0f, this.leftMargin, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f20 = this.leftMargin;
        canvas.drawLine(this.firstColumnWidth + f20, 0.0f, f20 + this.firstColumnWidth, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f21 = this.leftMargin;
        canvas.drawLine(this.firstColumnWidth + f21 + this.secondColumnWidth, 0.0f, f21 + this.firstColumnWidth + this.secondColumnWidth, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f22 = this.leftMargin;
        canvas.drawLine(f22 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth, 0.0f, f22 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f23 = this.leftMargin;
        canvas.drawLine(f23 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5, 0.0f, f23 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f24 = this.leftMargin;
        canvas.drawLine(f24 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6, 0.0f, f24 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f25 = this.leftMargin;
        canvas.drawLine(f25 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7, 0.0f, f25 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f26 = this.leftMargin;
        canvas.drawLine(f26 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7 + this.columnWidth8, 0.0f, f26 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7 + this.columnWidth8, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        float f27 = this.leftMargin;
        canvas.drawLine(f27 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7 + this.columnWidth8 + this.columnWidth9, 0.0f, f27 + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6 + this.columnWidth7 + this.columnWidth8 + this.columnWidth9, (this.cellHeight * 100.0f) + this.titleHeight, this.separatorPaint);
        FuJian31Xuan7Entity[] entities = this.entities;
        if (entities == null) {
            return;
        }
        // 各列文字的中心横坐标
        float periodX = this.leftMargin * 0.5f;
        // firstColumnUnit equals one unit, so this is 3.5 units past leftMargin, the middle of the
        // seven-unit result column.
        float resultX = this.firstColumnUnit * 7.0f / 2.0f + this.leftMargin;
        float heZhiX = this.secondColumnUnit * 1.0f / 2.0f + this.leftMargin + this.firstColumnWidth;
        float distributionX = this.unitWidth * 31.0f / 2.0f + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
        float kuaDuX = this.unitWidth * 1.5f / 2.0f + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth;
        float acX = kuaDuX + this.columnWidth5;
        float daXiaoX = this.unitWidth * 2.0f / 2.0f + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.blueSectionWidth + this.columnWidth5 + this.columnWidth6;
        float juOuX = daXiaoX + this.columnWidth7;
        // Adds columns six, seven and eight to acX, which already sits one column-five width past
        // kuaDuX. The result is 0.75 units into the ninth column, its middle because that column
        // is 1.5 units wide.
        float lianHaoX = this.columnWidth8 + (this.columnWidth6 + acX + this.columnWidth7);
        // Rows map one-to-one onto entity slots, and a null slot leaves its row as empty grid.
        for (int row = 0; row < 100; row++) {
            if (row < entities.length) {
                FuJian31Xuan7Entity entity = entities[row];
                if (entity != null) {
                    // Shows only the last three digits, zero-padded: issue 23105 shows as 105 and
                    // issue 7 as 007. Issues ending in 0 or whose last three digits are 001 use
                    // the highlight paint.
                    String format = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                    float periodY = this.cellHeight * ((float) row) + this.periodTextOffsetY + this.titleHeight;
                    canvas.drawText(format, this.unitWidth * 0.75f, periodY, entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1 ? this.highlightPeriodPaint : this.periodPaint);
                    // When the last three digits are 001, a separator line is also drawn across
                    // the full width along this row's top edge.
                    if (entity.getNo() % 1000 == 1) {
                        float lineY = this.titleHeight + this.cellHeight * ((float) row);
                        canvas.drawLine(0.0f, lineY, this.unitWidth * 49.5f, lineY, this.separatorPaint);
                    }
                    float textY = this.cellHeight * ((float) row) + this.textOffsetY + this.titleHeight;
                    // A negative value leaves its result cell empty, while 0 is still drawn. The
                    // seven values sit at half-unit centers 0.5 to 6.5 units past leftMargin.
                    if (entity.getB1() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB1()), this.unitWidth * 0.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB2() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB2()), this.unitWidth * 1.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB3() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB3()), this.unitWidth * 2.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB4() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB4()), this.unitWidth * 3.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB5() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB5()), this.unitWidth * 4.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB6() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB6()), this.unitWidth * 5.5f + this.leftMargin, textY, this.textPaint);
                    }
                    if (entity.getB7() >= 0) {
                        canvas.drawText(String.valueOf(entity.getB7()), this.unitWidth * 6.5f + this.leftMargin, textY, this.textPaint);
                    }
                    // Column n is centered n - 0.5 units into the distribution section. A number
                    // is written there only if one of the seven values equals it, so values
                    // outside 1 to 31 never appear in the grid, and a repeated value is drawn
                    // once.
                    for (int number = 1; number <= 31; number++) {
                        float numberX = (((float) number) - 0.5f) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
                        if (entity.getB1() == number || entity.getB2() == number || entity.getB3() == number || entity.getB4() == number || entity.getB5() == number || entity.getB6() == number || entity.getB7() == number) {
                            // Uses the highlight paint when the entity's lightList contains the
                            // number. A null lightList draws every hit as plain text.
                            if (entity.getLightList() != null) {
                                List<Integer> lightList = entity.getLightList();
                                Objects.requireNonNull(lightList);
                                if (lightList.contains(Integer.valueOf(number))) {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.highlightTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                                }
                            } else {
                                canvas.drawText(String.valueOf(number), numberX, textY, this.textPaint);
                            }
                        }
                    }
                    // Summary columns are drawn only when at least one of the first five values is
                    // positive. b6 and b7 are not checked, so a row whose first five values are
                    // all 0 or negative gets no summary.
                    if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getHeZhi()), heZhiX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getKuaDu()), kuaDuX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getAC()), acX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getDaXiaoBi()), daXiaoX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getJuOuBi()), juOuX, textY, this.textPaint);
                        canvas.drawText(String.valueOf(entity.getLianHao()), lianHaoX, textY, this.textPaint);
                    }
                }
            }
        }
        // Headers are drawn after all row text. The 1 to 31 headers share one baseline computed
        // from titleHeight * 0.75, the middle of the lower half of the title band.
        float f41 = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight * 0.75f);
        float f42 = 1.0f;
        while (f42 <= 31.0f) {
            float f43 = (f42 - 0.5f) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
            canvas.drawText(String.valueOf((int) f42), f43, f41, this.titleTextPaint);
            f42 += 1.0f;
        }
        // These labels use fullTitleTextOffsetY, centered on the whole title band. The
        // distribution label instead uses halfTitleTextOffsetY, derived from a quarter of
        // titleHeight, which puts it in the upper half above the number headers.
        canvas.drawText("期数", periodX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("连号", lianHaoX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("奇偶比", juOuX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("大小比", daXiaoX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("AC值", acX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("跨度", kuaDuX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("号码分布", distributionX, this.halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("开奖结果", resultX, this.fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("和值", heZhiX, this.fullTitleTextOffsetY, this.titleTextPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read. The height is always derived from the width, so a fixed
        // height in the layout has no effect.
        int mesureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 990 px, unitWidth is 20.
        float unit = ((float) mesureWidth) / 49.5f;
        this.unitWidth = unit;
        // Row height scales with width. For 990 px, 2.2058823 * 990 * 0.85 / 100 is about 18.56,
        // so the two-row title band is about 37.13.
        float f = 2.2058823f * ((float) mesureWidth) * 0.85f / 100.0f;
        this.cellHeight = f;
        this.titleHeight = f * 2.0f;
        // In units, the column widths are 1.5 + 7 + 1.5 + 31 + 1.5 + 1.5 + 2 + 2 + 1.5 = 49.5, so
        // the table fills the measured width exactly. onDraw's fixed 49.5-unit line length relies
        // on this sum.
        this.leftMargin = unit * 1.5f;
        float f2 = unit * 7.0f;
        this.firstColumnWidth = f2;
        // firstColumnUnit and secondColumnUnit both come out equal to unitWidth.
        this.firstColumnUnit = f2 / 7.0f;
        this.blueSectionWidth = 31.0f * unit;
        float f3 = unit * 1.5f;
        this.secondColumnWidth = f3;
        this.secondColumnUnit = f3 / 1.0f;
        this.columnWidth5 = unit * 1.5f;
        this.columnWidth6 = unit * 1.5f;
        this.columnWidth7 = unit * 2.0f;
        this.columnWidth8 = unit * 2.0f;
        this.columnWidth9 = unit * 1.5f;
        // One text size, computed from cellHeight through ViewUtil.clamp, is shared by the cell,
        // title and highlight paints, and the period paints take 85 percent of it.
        float textSize = ViewUtil.clamp(f, 0.75f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        this.periodPaint.setTextSize(textSize * 0.85f);
        this.highlightPeriodPaint.setTextSize(textSize * 0.85f);
        // Height is the 100 rows plus the title band, each truncated to int separately. For 990 px
        // that is 1856 + 37 = 1893.
        setMeasuredDimension(mesureWidth, Math.max(1, (int) (this.cellHeight * 100.0f)) + ((int) this.titleHeight));
        // These offsets call descent(), so they must come after the setTextSize calls above or
        // they would use the previous sizes.
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, this.textPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.textOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight / 2.0f);
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, (this.titleHeight / 2.0f) / 2.0f);
    }

    public void setData(ArrayList<FuJian31Xuan7Entity> list) {
        // Clearing first means a shorter list leaves no stale rows from earlier data. Entries past
        // index 99 are dropped, and an empty list leaves only the grid.
        Arrays.fill(this.entities, null);
        for (int index = 0; index < list.size(); index++) {
            FuJian31Xuan7Entity entity = list.get(index);
            if (index >= 100) {
                break;
            }
            this.entities[index] = entity;
        }
        // postInvalidate only schedules a redraw, so setData can be called off the UI thread. No
        // new measure is requested because the view's size does not depend on the data.
        postInvalidate();
    }
}
