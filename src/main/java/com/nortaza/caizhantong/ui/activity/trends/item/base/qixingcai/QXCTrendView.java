/*
 * Draws a fixed 100-row trend chart for seven-digit draw results on one canvas. setData copies up
 * to 100 entities into the shared entities array, one row each with row 0 at the top, and
 * schedules a redraw. onMeasure splits the width into 96 equal columns, derives every zone width,
 * row height and text baseline from them, and stores them in fields. onDraw reads those fields, so
 * it relies on onMeasure having run first. Each frame is painted as background bands, grid lines,
 * per-row numbers, header labels, and then connector lines between consecutive rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import app.merchant.trend.BaseCalendarView;

import app.store.DataSourceChecks;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class QXCTrendView extends BaseCalendarView {
    /**
     * Parsed once when the class loads; RED_BG_COLOR fills the last zone, BLUE_BG_COLOR every
     * other band starting with the result zone, and BORDER_COLOR is the grid line colour.
     */
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int BORDER_COLOR = Color.parseColor("#E0E0E0");
    
    /**
     * One slot per drawn row, so index i is always row i; a null slot leaves that row empty and
     * breaks the connector lines on both sides of it.
     */
    public final QiXingCaiEntity[] entities = new QiXingCaiEntity[100];
    
    private final Paint textPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint periodPaint = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint titleTextPaint = new Paint();
    
    private final Paint borderPaint = new Paint();
    private final Paint periodBgPaint = new Paint();
    private final Paint redBgPaint = new Paint();
    private final Paint blueBgPaint = new Paint();
    private final Paint separatorPaint = new Paint();
    
    /**
     * All of these widths are pixel values that onMeasure recomputes from columnWidth on every
     * measure pass; they stay zero until the first pass.
     */
    public float leftMargin;
    public float redColumnWidth;
    public float redZoneWidth;
    
    public float zone1Width;
    public float zone2Width;
    public float zone3Width;
    public float zone4Width;
    public float zone5Width;
    public float zone6Width;
    public float zone7Width;

    public float resultWidth;
    public float columnWidth;
    
    private final Paint linePaint = new Paint();
    /**
     * titleHeight is always twice cellHeight; the header has an upper half for zone labels and a
     * lower half for digit labels.
     */
    private float cellHeight;
    private float titleHeight;

    /**
     * Vertical offsets that are added to a row's or the header's top y and passed to drawText as
     * the baseline, so text sits inside its cell.
     */
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;
    private float periodTextOffsetY;
    private float textOffsetY;

    public QXCTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paint setup order matters: where a helper and a direct setter touch the same paint, the
        // setter runs later and its value is the one kept.
        DataSourceChecks.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, 0xFF000000);
        DataSourceChecks.applyTextPaint(highlightTextPaint, 0xFFFF0000, Paint.Align.CENTER, true);
        DataSourceChecks.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, 0xFF000000, 0.8f);
        DataSourceChecks.applyTypefacePaint(highlightTextPaint, DataSourceChecks.applyTypefaces(1, titleTextPaint, 1, textPaint, 1),
                periodPaint, Paint.Align.CENTER, true);
        DataSourceChecks.applyTwoPaints(periodPaint, 0xFF000000, highlightPeriodPaint, Paint.Align.CENTER, true);
        // Set after the shared helper call so this paint ends up red while periodPaint keeps the
        // colour given by the helper.
        highlightPeriodPaint.setColor(0xFFFF0000);

        borderPaint.setColor(BORDER_COLOR);
        DataSourceChecks.applyStrokeWidths(borderPaint, Paint.Style.FILL, 1, periodBgPaint, 0xFFFFFFFF);
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(RED_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        DataSourceChecks.applyFillPaints(blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, separatorPaint, BORDER_COLOR);
        DataSourceChecks.applyStrokeWidths(separatorPaint, Paint.Style.FILL, 2, linePaint, 0xFF0000FF);
        // linePaint is the only stroke-style paint here; every connector line, in drawConnector
        // and in the last zone, is drawn with it.
        DataSourceChecks.applyStrokePaint(linePaint, Paint.Style.STROKE, 2, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height is computed from the width, so the chart keeps
        // its proportions whatever height the parent offers.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        columnWidth = width / 96.0f;
        // 2.2058823 × 0.85 ≈ 1.875, so a row is width × 0.01875 high, or 1.8 columns; for a width
        // of 960 that gives columnWidth 10 and cellHeight 18.
        cellHeight = 2.2058823f * width * 0.85f / 100.0f;
        titleHeight = cellHeight * 2;

        // The layout adds up to 3 + 8 + 6 × 10 + 25 = 96 columns, exactly the measured width;
        // onDraw uses columnWidth × 96 as the right edge for that reason.
        leftMargin = columnWidth * 3;
        zone1Width = columnWidth * 8;
        // One seventh of the 8-column result zone; it is used only to place the result header
        // label.
        resultWidth = columnWidth * 8 / 7f;

        zone2Width = columnWidth * 10;
        zone3Width = columnWidth * 10;
        zone4Width = columnWidth * 10;
        zone5Width = columnWidth * 10;
        zone6Width = columnWidth * 10;
        zone7Width = columnWidth * 10;
        redZoneWidth = columnWidth * 25;
        // The last zone is 25 columns wide and is cut into 15 equal cells, so each of its cells is
        // narrower than a digit-zone column.
        redColumnWidth = redZoneWidth / 15.0f;

        // Text size depends on cellHeight through ViewUtil.clamp; period numbers use 85% of that
        // size so three digits fit in the 3-column margin.
        final float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22.0f, 8.0f);
        textPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // Header plus 100 rows; for width 960 that is 36 + 1800 = 1836 px. The Math.max keeps the
        // row area at least 1 px even when the width is zero.
        final int height = (int) titleHeight + Math.max(1, (int) (cellHeight * 100));
        
        setMeasuredDimension(width, height);

        // Baselines are computed after the text sizes above are set, because they depend on each
        // paint's descent.
        textOffsetY = DataSourceChecks.baselineY(textPaint, textPaint.descent(), 2, cellHeight / 2.0f);
        periodTextOffsetY = DataSourceChecks.baselineY(periodPaint, periodPaint.descent(), 2, cellHeight / 2.0f);
        fullTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2.0f);
        // Uses a quarter of titleHeight, which centres the zone labels in the upper half of the
        // header.
        halfTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight / 2.0f / 2.0f);
    }
    
    /**
     * Only the first 100 items are kept and the rest are dropped. Slots at or beyond data.size()
     * are cleared. A null list throws on size().
     */
    public void setData(ArrayList<QiXingCaiEntity> data) {
        // Clearing first ensures rows from an earlier, longer list do not survive into a shorter
        // one.
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            QiXingCaiEntity entity = data.get(i);
            if (i < entities.length) {
                entities[i] = entity;
            }
        }
        // postInvalidate only schedules onDraw, which reads the array later; it can also be called
        // off the UI thread.
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The whole view is painted first, so the left margin and any area past the zones keep
        // this fill.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);
        // Bands alternate blue and plain from the result zone through the six 10-column zones; the
        // last zone gets the red fill.
        canvas.drawRect(leftMargin + 0, 0, leftMargin + zone1Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width, 0, leftMargin + zone1Width + zone2Width, getHeight(), periodBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width, 0,
                leftMargin + zone1Width + zone2Width + zone3Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width, 0,
                leftMargin + zone1Width + zone2Width + zone3Width + zone4Width, getHeight(), periodBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width, 0,
                ViewUtil.sumFive(leftMargin, zone1Width, zone2Width, zone3Width, zone4Width) + zone5Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width, 0,
                leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width, getHeight(), periodBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width, 0,
                leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width, getHeight(), blueBgPaint);
        canvas.drawRect(leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width, 0,
                leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + redZoneWidth, getHeight(), redBgPaint);

        // Both values match the measured size; grid lines use them instead of getWidth or
        // getHeight.
        final float mainWidth = columnWidth * 96;
        final float totalHeight = cellHeight * 100 + titleHeight;

        canvas.drawLine(0, 0, mainWidth, 0, borderPaint);
        // Starts at the first digit zone, so the margin and the result zone keep a header that
        // spans both halves.
        canvas.drawLine(leftMargin + zone1Width, titleHeight / 2, mainWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, totalHeight, borderPaint);

        // Inner lines sit at columns 0 to 6 and start below the header; the closing line is placed
        // at column 8, so the last result cell is two columns wide and r1 drawn at 7.0 is centred
        // in it.
        for (int i = 0; i <= 7; i++) {
            final float x = leftMargin + columnWidth * i;
            if (i == 7) {
                canvas.drawLine(leftMargin + columnWidth * 8, 0,
                        leftMargin + columnWidth * 8, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight, x, totalHeight, borderPaint);
            }
        }

        // Inner lines start at the header's midpoint, so a zone label spans all 10 columns above
        // them; only the closing line (i == 10) runs the full height. The next five loops do the
        // same for the other digit zones.
        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + zone2Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + zone2Width + zone3Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + columnWidth * i;
            if (i == 10) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // Runs 16 times over redColumnWidth; the i == 15 line reaches the top and closes the zone
        // at its right edge.
        for (int i = 0; i <= 15; i++) {
            final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + redColumnWidth * i;
            if (i == 15) {
                canvas.drawLine(x, 0, x, totalHeight, borderPaint);
            } else {
                canvas.drawLine(x, titleHeight / 2, x, totalHeight, borderPaint);
            }
        }

        // 101 lines give the top and bottom edges of all 100 rows.
        for (int i = 0; i <= 100; i++) {
            final float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, mainWidth, y, borderPaint);
        }

        final float zone7X = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width;
        // Redrawn with separatorPaint on the boundary where the last zone starts, over the border
        // line drawn there.
        canvas.drawLine(zone7X + zone7Width, 0, zone7X + zone7Width, cellHeight * 100 + titleHeight, separatorPaint);

        if (entities != null) {
            // Row positions come from the slot index, so a null slot leaves a blank row instead of
            // shifting later rows up.
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) continue;
                QiXingCaiEntity entity = entities[i];
                if (entity == null) continue;

                // Only the last three digits are shown and zero-padded, for example getNo() 18070
                // gives "070" and 18005 gives "005".
                final String periodText = String.format("%03d", entity.getNo() % 1000);
                final float periodX = columnWidth * 1.5f;
                final float periodY = i * cellHeight + periodTextOffsetY + titleHeight;

                // Every tenth period and the first period of a year are highlighted
                if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                    canvas.drawText(periodText, periodX, periodY, highlightPeriodPaint);
                } else {
                    canvas.drawText(periodText, periodX, periodY, periodPaint);
                }

                // A number ending in 001 also gets a full-width separator on its row's top edge,
                // over the grid line drawn there.
                if (entity.getNo() % 1000 == 1) {
                    final float y = i * cellHeight + titleHeight;
                    canvas.drawLine(0, y, columnWidth * 96, y, separatorPaint);
                }

                final float textY = i * cellHeight + textOffsetY + titleHeight;
                // A negative value draws nothing here or in its grid zone, and it also keeps any
                // connector touching this row from being drawn.
                if (entity.getB1() >= 0) {
                    final float x = leftMargin + columnWidth * 0.5f;
                    canvas.drawText(String.valueOf(entity.getB1()), x, textY, textPaint);
                }
                if (entity.getB2() >= 0) {
                    final float x = leftMargin + columnWidth * 1.5f;
                    canvas.drawText(String.valueOf(entity.getB2()), x, textY, textPaint);
                }
                if (entity.getB3() >= 0) {
                    final float x = leftMargin + columnWidth * 2.5f;
                    canvas.drawText(String.valueOf(entity.getB3()), x, textY, textPaint);
                }
                if (entity.getB4() >= 0) {
                    final float x = leftMargin + columnWidth * 3.5f;
                    canvas.drawText(String.valueOf(entity.getB4()), x, textY, textPaint);
                }
                if (entity.getB5() >= 0) {
                    final float x = leftMargin + columnWidth * 4.5f;
                    canvas.drawText(String.valueOf(entity.getB5()), x, textY, textPaint);
                }
                if (entity.getB6() >= 0) {
                    final float x = leftMargin + columnWidth * 5.5f;
                    canvas.drawText(String.valueOf(entity.getB6()), x, textY, textPaint);
                }
                if (entity.getR1() >= 0) {
                    // Placed at 7.0 columns, on the skipped column-7 line, which centres it in the
                    // two-column cell.
                    final float x = leftMargin + columnWidth * 7.0f;
                    canvas.drawText(String.valueOf(entity.getR1()), x, textY, textPaint);
                }

                // Only the cell whose index equals the value is written, so a value outside 0 to 9
                // leaves the whole zone blank for that row.
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + columnWidth * (j + 0.5f);
                    if (entity.getB1() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + columnWidth * (j + 0.5f);
                    if (entity.getB2() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + zone3Width + columnWidth * (j + 0.5f);
                    if (entity.getB3() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + columnWidth * (j + 0.5f);
                    if (entity.getB4() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + columnWidth * (j + 0.5f);
                    if (entity.getB5() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + columnWidth * (j + 0.5f);
                    if (entity.getB6() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
                // Covers values 0 to 15, sixteen cells, at redColumnWidth spacing from the start
                // of the last zone.
                for (int j = 0; j <= 15; j++) {
                    final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + redColumnWidth * (j + 0.5f);
                    if (entity.getR1() == j) {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
            }

            // A baseline three quarters down the header centres digit labels in its lower half,
            // under the grid lines that start at the midpoint.
            final float titleY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2, titleHeight * 0.75f);
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + zone2Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + zone2Width + zone3Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j < 10; j++) {
                final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + columnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }
            for (int j = 0; j <= 15; j++) {
                final float x = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + redColumnWidth * (j + 0.5f);
                canvas.drawText(String.valueOf(j), x, titleY, titleTextPaint);
            }

            final float fullTitleY = fullTitleTextOffsetY;
            final float halfTitleY = halfTitleTextOffsetY;
            // The margin and result labels use the full-height baseline because no half line
            // crosses those zones.
            canvas.drawText("期数", leftMargin * 0.5f, fullTitleY, titleTextPaint);
            // Zone labels sit 4.75 columns from each zone's start, about the centre of its 10
            // columns.
            canvas.drawText("第一位", leftMargin + zone1Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            canvas.drawText("第二位", leftMargin + zone1Width + zone2Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            canvas.drawText("第三位", leftMargin + zone1Width + zone2Width + zone3Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            canvas.drawText("第四位", leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            canvas.drawText("第五位", leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            canvas.drawText("第六位", leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + columnWidth * 9.5f / 2, halfTitleY, titleTextPaint);
            // The last label uses redColumnWidth × 7.25 because that zone has its own cell width.
            canvas.drawText("第七位", leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width + redColumnWidth * 14.5f / 2, halfTitleY, titleTextPaint);
            // 6.5 / 2 result widths is about 3.71 columns past the margin, near the middle of the
            // 8-column result zone.
            canvas.drawText("开奖结果", leftMargin + resultWidth * 6.5f / 2, fullTitleY, titleTextPaint);
        }

        if (entities != null && entities.length >= 2) {
            final float offsetX = leftMargin + zone1Width + zone2Width + zone3Width + zone4Width + zone5Width + zone6Width + zone7Width;
            // Pairs row i with row i + 1, so 99 pairs at most; a pair is skipped when either slot
            // is null.
            for (int i = 0; i < 99; i++) {
                if (i >= entities.length || i + 1 >= entities.length) continue;
                QiXingCaiEntity cur = entities[i];
                if (cur == null) continue;
                QiXingCaiEntity next = entities[i + 1];
                if (next == null) continue;

                // A gap of 0 or 1 draws nothing, because those cells touch or are the same cell. A
                // value of -1 next to 5 passes this test but drawConnector then returns without
                // drawing. Offsets 11, 21 … 61 are the first column index of each digit zone: 3
                // margin + 8 result columns = 11.
                if (Math.abs(cur.getB1()- next.getB1()) > 1) {
                    drawConnector(cur.getB1(), next.getB1(), i, 11, columnWidth, canvas);
                }
                if (Math.abs(entities[i].getB2() - entities[i + 1].getB2()) > 1) {
                    drawConnector(entities[i].getB2(), entities[i + 1].getB2(), i, 21, columnWidth, canvas);
                }
                if (Math.abs(entities[i].getB3() - entities[i + 1].getB3()) > 1) {
                    drawConnector(entities[i].getB3(), entities[i + 1].getB3(), i, 31, columnWidth, canvas);
                }
                if (Math.abs(entities[i].getB4() - entities[i + 1].getB4()) > 1) {
                    drawConnector(entities[i].getB4(), entities[i + 1].getB4(), i, 41, columnWidth, canvas);
                }
                if (Math.abs(entities[i].getB5() - entities[i + 1].getB5()) > 1) {
                    drawConnector(entities[i].getB5(), entities[i + 1].getB5(), i, 51, columnWidth, canvas);
                }
                if (Math.abs(entities[i].getB6() - entities[i + 1].getB6()) > 1) {
                    drawConnector(entities[i].getB6(), entities[i + 1].getB6(), i, 61, columnWidth, canvas);
                }

                // Adding 1 means s1X1 > 0 exactly when getR1() >= 0, so negative values draw no
                // line.
                int s1X1 = entities[i].getR1() + 1;
                int s1X2 = entities[i + 1].getR1() + 1;
                if (Math.abs(s1X1 - s1X2) > 1) {
                    final float y1 = (i + 0.5f) * cellHeight + titleHeight;
                    final float y2 = (i + 1 + 0.5f) * cellHeight + titleHeight;

                    // Lines run from the edge of one cell to the facing edge of the next row's
                    // cell. For r1 3 then 9: s1X1 = 4 and s1X2 = 10, so the line starts at offsetX
                    // + 4 cells (right edge of 3) and ends at offsetX + 9 cells (left edge of 9).
                    if (s1X1 > 0 && s1X2 > 0) {
                        if (s1X1 > s1X2) {
                            canvas.drawLine(offsetX + entities[i].getR1() * redColumnWidth, y1,
                                    offsetX + (entities[i + 1].getR1() + 1) * redColumnWidth, y2, linePaint);
                        } else {
                            canvas.drawLine(offsetX + (entities[i].getR1() + 1) * redColumnWidth, y1,
                                    offsetX + entities[i + 1].getR1() * redColumnWidth, y2, linePaint);
                        }
                    }
                }
            }
        }
    }

    // Draws a trend line from one row's value cell to the next row's value cell; offset is the zone's first column index.
    public final void drawConnector(int fromValue, int toValue, int row, float offset, float columnWidth, Canvas canvas) {
        // A negative value on either side means that row has no cell to connect to.
        if (fromValue < 0 || toValue < 0) return;

        float startX;
        float stopX;

        // Both ends sit at the vertical centre of their rows: row 0 centre is titleHeight +
        // cellHeight / 2.
        final float y1 = (row + 0.5f) * cellHeight + titleHeight;
        final float y2 = (row + 1 + 0.5f) * cellHeight + titleHeight;

        // x is worked out in whole columns from the view's left edge, so offset must count the
        // margin columns too. For fromValue 5, toValue 2 and offset 11, the line runs from 16 ×
        // columnWidth (left edge of 5) to 14 × columnWidth (right edge of 2).
        if (fromValue > toValue) {
            startX = (fromValue + offset) * columnWidth;
            stopX = (toValue + offset + 1) * columnWidth;
        } else {
            startX = (fromValue + 1 + offset) * columnWidth;
            stopX = (toValue + offset) * columnWidth;
        }

        canvas.drawLine(startX, y1, stopX, y2, linePaint);
    }
}
