/*
 * Draws a fixed table of up to 100 rows: a period column 1.5 columns wide, then 80 equal number
 * columns under a two-level header, with two blueBgPaint bands behind parts of the grid. onMeasure
 * derives every size from the width it is offered and caches the text baselines in fields. onDraw
 * reads only those fields and the entities array, so the sizes stay zero until a measure pass has
 * run. setData fills entities and schedules a redraw, and each row then prints its period's last
 * three digits and only the numbers that entity drew.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen;

import app.merchant.trend.BaseCalendarView;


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
import java.util.List;
import java.util.Objects;
import app.store.ViewHelper;

/**
 * Grid of up to 100 BraneFen draws. A period column sits on the left, then 80 columns for the
 * numbers 1 to 80, and each row prints only the numbers drawn in that period.
 */
public class KL8TrendView extends BaseCalendarView {
    /**
     * Baselines measured from the top of a row or of the header, set in onMeasure. halfTitle is
     * for the upper header half, and fullTitle is for the period header, which spans both halves.
     */
    private float halfTitleTextOffsetY;
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;

    /**
     * Set in onMeasure to the measured width divided by 81.5, that is 80 number columns plus 1.5
     * for the period column. Example: a width of 815 gives 10.
     */
    public float columnWidth;

    /**
     * Period column width, 1.5 columns. Number column k spans leftMargin + (k - 1) * columnWidth
     * to leftMargin + k * columnWidth.
     */
    public float leftMargin;

    /**
     * Row height, about 0.01875 of the width (2.2058823 * 0.85 / 100). titleHeight is 1.5 rows:
     * zone labels go in its upper half and the numbers 1 to 80 in its lower half.
     */
    private float cellHeight;
    private float titleHeight;
    public float gridWidth;

    /**
     * textPaint and highlightTextPaint differ only in color and share one text size set in
     * onMeasure.
     */
    private final Paint textPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    /**
     * borderPaint draws the 1 px grid lines and separatorPaint the 2 px rules.
     */
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();

    /**
     * Row slots in display order, index 0 at the top. The array is always 100 long, and a null
     * slot draws an empty row that still gets its grid lines.
     */
    public final KuaiLe8Entity[] entities = new KuaiLe8Entity[100];

    public KL8TrendView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Colors are ARGB ints: -16777216 is opaque black, -65536 opaque red, and -1
        // (periodBgPaint) opaque white.
        this.textPaint.setColor(-16777216);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.highlightTextPaint.setColor(-65536);
        this.highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        this.highlightTextPaint.setAntiAlias(true);
        this.highlightTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titleTextPaint.setColor(-16777216);
        this.titleTextPaint.setTextAlign(Paint.Align.CENTER);
        this.titleTextPaint.setAntiAlias(true);
        this.titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titleTextPaint.setTextScaleX(0.8f);
        this.periodPaint.setColor(-16777216);
        this.periodPaint.setTextAlign(Paint.Align.CENTER);
        this.periodPaint.setAntiAlias(true);
        this.highlightPeriodPaint.setColor(-65536);
        this.highlightPeriodPaint.setTextAlign(Paint.Align.CENTER);
        this.highlightPeriodPaint.setAntiAlias(true);
        this.borderPaint.setColor(BORDER_COLOR);
        this.borderPaint.setStyle(Paint.Style.FILL);
        this.borderPaint.setStrokeWidth(1.0f);
        this.periodBgPaint.setColor(-1);
        this.periodBgPaint.setStyle(Paint.Style.FILL);
        this.redBgPaint.setColor(RED_BG_COLOR);
        this.redBgPaint.setStyle(Paint.Style.FILL);
        this.blueBgPaint.setColor(BLUE_BG_COLOR);
        this.blueBgPaint.setStyle(Paint.Style.FILL);
        this.separatorPaint.setColor(BORDER_COLOR);
        this.separatorPaint.setStyle(Paint.Style.FILL);
        this.separatorPaint.setStrokeWidth(2.0f);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // White fill over the whole view first, so everything after paints on top of it.
        canvas.drawRect(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight(), this.periodBgPaint);
        // Both blue bands start at the header midline, which leaves the upper header half white,
        // and run to the bottom. Their x bounds come from ViewUtil.scaleAndOffset over gridWidth
        // with arguments 0 to 1 and 2 to 3 of 4.
        canvas.drawRect(ViewUtil.scaleAndOffset(this.gridWidth, 4.0f, 0.0f, this.leftMargin), this.titleHeight / 2.0f, ViewUtil.scaleAndOffset(this.gridWidth, 4.0f, 1.0f, this.leftMargin), (float)this.getHeight(), this.blueBgPaint);
        canvas.drawRect(ViewUtil.scaleAndOffset(this.gridWidth, 4.0f, 2.0f, this.leftMargin), this.titleHeight / 2.0f, ViewUtil.scaleAndOffset(this.gridWidth, 4.0f, 3.0f, this.leftMargin), (float)this.getHeight(), this.blueBgPaint);
        // Full table width: 81.5 columns equals the measured width, e.g. 81.5 * 10 = 815.
        final float width = this.columnWidth * 81.5f;
        final float height = this.cellHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, width, 0.0f, this.borderPaint);
        // The second header line starts at leftMargin, so the period header cell spans both header
        // halves.
        canvas.drawLine(this.leftMargin, this.titleHeight / 2.0f, width, this.titleHeight / 2.0f, this.borderPaint);
        // 81 boundaries for 80 columns. i = 0 is the period column's right edge, and each line
        // runs from the header midline to the last row.
        for (int i = 0; i <= 80; ++i) {
            final float lineX = this.leftMargin + i * this.columnWidth;
            canvas.drawLine(lineX, this.titleHeight / 2.0f, lineX, this.titleHeight + height, this.borderPaint);
        }
        // 101 lines bound 100 rows, the first along the bottom edge of the header. Every row is
        // ruled even when it is empty.
        for (int j = 0; j <= 100; ++j) {
            final float lineY = j * this.cellHeight + this.titleHeight;
            canvas.drawLine(0.0f, lineY, width, lineY, this.borderPaint);
        }
        final float x = this.columnWidth * 81.5f;
        final float h = this.cellHeight * 100.0f;
        // Thicker rules at the left edge, after the period column and at the right edge, drawn
        // after the thin grid so they cover it.
        canvas.drawLine(0.0f, 0.0f, 0.0f, h + this.titleHeight, this.separatorPaint);
        canvas.drawLine(this.leftMargin, 0.0f, this.leftMargin, h + this.titleHeight, this.separatorPaint);
        canvas.drawLine(x, 0.0f, x, h + this.titleHeight, this.separatorPaint);
        if (this.entities == null) {
            return;
        }
        final KuaiLe8Entity[] entities = this.entities;
        final float halfTitleTextOffsetY = this.halfTitleTextOffsetY;
        final float fullTitleTextOffsetY = this.fullTitleTextOffsetY;
        // Column numbers are centered in the lower header half, three quarters of titleHeight
        // down.
        final float headerCenterY = this.titleHeight * 0.75f;
        final float descent = this.titleTextPaint.descent();
        final float headerBaseline = ViewHelper.baselineY(this.titleTextPaint, descent, 2.0f, headerCenterY);
        for (int k = 1; k <= 80; ++k) {
            // Center of column k: with columnWidth 10 and leftMargin 15, number 1 lands at x = 20
            // and number 80 at x = 810.
            final float columnX = (k - 0.5f) * this.columnWidth + this.leftMargin;
            canvas.drawText(String.valueOf(k), columnX, headerBaseline, this.titleTextPaint);
        }
        // The period header is centered in the period column across the full header height. The
        // four zone labels are centered 10, 30, 50 and 70 columns past leftMargin, which are the
        // middles of columns 1–20, 21–40, 41–60 and 61–80.
        canvas.drawText("\u671f\u6570", this.leftMargin * 0.5f, fullTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("\u4e00\u533a", this.columnWidth * 20.0f / 2.0f + this.leftMargin, halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("\u4e8c\u533a", this.columnWidth * 60.0f / 2.0f + this.leftMargin, halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("\u4e09\u533a", this.columnWidth * 100.0f / 2.0f + this.leftMargin, halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("\u56db\u533a", this.columnWidth * 140.0f / 2.0f + this.leftMargin, halfTitleTextOffsetY, this.titleTextPaint);
        for (int l = 0; l < 100; ++l) {
            if (l < entities.length) {
                final KuaiLe8Entity entity = entities[l];
                if (entity != null) {
                    // Only the last three digits are shown, zero-padded: no 1230 gives "230", and
                    // no 5 gives "005".
                    final String format = String.format("%03d", entity.getNo() % 1000);
                    // Half of the 1.5-column period column, so the text is centered in it.
                    final float periodX = this.columnWidth * 0.75f;
                    final float rowIndex = l;
                    final float periodY = this.cellHeight * rowIndex + this.periodTextOffsetY + this.titleHeight;
                    // Red period text marks every period divisible by 10 and every period ending
                    // in 001. For example, 230 and 1001 are red and 231 is black.
                    if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1) {
                        canvas.drawText(format, periodX, periodY, this.periodPaint);
                    }
                    else {
                        canvas.drawText(format, periodX, periodY, this.highlightPeriodPaint);
                    }
                    // A period ending in 001 also gets a thick rule along its top edge, which
                    // separates it from the rows above.
                    if (entity.getNo() % 1000 == 1) {
                        canvas.drawLine(0.0f, this.cellHeight * rowIndex + this.titleHeight, this.columnWidth * 81.5f, this.cellHeight * rowIndex + this.titleHeight, this.separatorPaint);
                    }
                    final float numberY = this.cellHeight * rowIndex + this.textOffsetY + this.titleHeight;
                    // The loop runs over the 80 numbers rather than the 20 fields, so a number
                    // repeated in n1..n20 prints once and values outside 1 to 80 never print.
                    for (int number = 1; number <= 80; ++number) {
                        final float numberX = (number - 0.5f) * this.columnWidth + this.leftMargin;
                        if (entity.getN1() == number || entity.getN2() == number || entity.getN3() == number || entity.getN4() == number || entity.getN5() == number || entity.getN6() == number || entity.getN7() == number || entity.getN8() == number || entity.getN9() == number || entity.getN10() == number || entity.getN11() == number || entity.getN12() == number || entity.getN13() == number || entity.getN14() == number || entity.getN15() == number || entity.getN16() == number || entity.getN17() == number || entity.getN18() == number || entity.getN19() == number || entity.getN20() == number) {
                            // When lightList is present, a drawn number that appears in it uses
                            // the red paint.
                            if (entity.getLightList() != null) {
                                final List<Integer> lightList = entity.getLightList();
                                Objects.requireNonNull(lightList);
                                if (lightList.contains(number)) {
                                    canvas.drawText(String.valueOf(number), numberX, numberY, this.highlightTextPaint);
                                }
                                else {
                                    canvas.drawText(String.valueOf(number), numberX, numberY, this.textPaint);
                                }
                            }
                            else {
                                canvas.drawText(String.valueOf(number), numberX, numberY, this.textPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // All sizes follow the offered width. The height spec is ignored, and the view sizes
        // itself to fit 100 rows plus the header.
        this.columnWidth = size / 81.5f;
        // Width 815 gives about 15.28 per row, so the 100 rows need about 1528 px.
        this.cellHeight = 2.2058823f * (float)size * 0.85f / 100.0f;
        this.titleHeight = 1.5f * this.cellHeight;
        this.leftMargin = 1.5f * this.columnWidth;
        this.gridWidth = 80.0f * this.columnWidth;
        // One size, derived from columnWidth through ViewUtil.clamp, serves the numbers and the
        // header labels; period text is drawn at 90% of it.
        final float textSize = ViewUtil.clamp(this.columnWidth, 0.80000001f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        this.periodPaint.setTextSize(textSize * 0.9f);
        this.highlightPeriodPaint.setTextSize(textSize * 0.9f);
        // The row block and the header are truncated to int separately: width 815 gives 1528 + 22
        // = 1550 px.
        this.setMeasuredDimension(size, Math.max(1, (int)(this.cellHeight * 100.0f)) + (int)this.titleHeight);
        // Baselines are computed after setTextSize because they read each paint's descent, which
        // depends on the text size. Computing them earlier would leave them based on the previous
        // size.
        final float textOffsetY = this.cellHeight / 2.0f;
        final float descent = this.textPaint.descent();
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, descent, 2.0f, textOffsetY);
        final float periodTextOffsetY = this.cellHeight / 2.0f;
        final float descent2 = this.periodPaint.descent();
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, descent2, 2.0f, periodTextOffsetY);
        final float fullTitleTextOffsetY = this.titleHeight / 2.0f;
        final float descent3 = this.titleTextPaint.descent();
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, descent3, 2.0f, fullTitleTextOffsetY);
        // Center of the upper header half, a quarter of titleHeight down.
        final float halfTitleTextOffsetY = this.titleHeight / 2.0f / 2.0f;
        final float descent4 = this.titleTextPaint.descent();
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, descent4, 2.0f, halfTitleTextOffsetY);
    }

    /**
     * Copies at most the first 100 items into rows, in list order. Later items are dropped, and
     * rows at or past list.size() are cleared. postInvalidate may be called off the
     * UI thread.
     */
    public void setData(final ArrayList<KuaiLe8Entity> list) {
        Arrays.fill(this.entities, null);
        // A null list fails at list.size() with a NullPointerException after the rows are already
        // cleared and before any redraw. The loop visits every item but keeps only indexes below
        // 100.
        for (int i = 0; i < list.size(); ++i) {
            final KuaiLe8Entity value = list.get(i);
            if (i < 100) {
                // Stores references, not copies, so later changes to an entity, such as
                // setLightList, show on the next redraw.
                this.entities[i] = value;
            }
        }
        this.postInvalidate();
    }
}
