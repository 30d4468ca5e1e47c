/*
 * Draws a trend grid of up to 100 draws with a period column, 33 red-number columns, 16
 * blue-number columns and a two-level title band. setData copies draws into fixed 100-slot arrays
 * and sets visibleRows. onMeasure derives all geometry and font sizes from the view width and row
 * count, and onDraw paints backgrounds, grid, numbers, headers and blue trend lines from those
 * cached values. setData, setVisibleRows and applyStyle each call requestLayout, so the measured
 * sizes are recomputed before the next draw.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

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

public class SSQTrendView extends View {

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

    /**
     * Holds the labels "0" to "33", built once so onDraw allocates no strings; red columns use
     * indices 1 to 33 and blue columns use 1 to 16.
     */
    public static final String[] NUMBER_LABELS;

    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    static {
        String[] labels = new String[34];
        for (int i = 0; i <= 33; i++) labels[i] = Integer.toString(i);
        NUMBER_LABELS = labels;
    }

    /**
     * This is the number of grid rows drawn and measured, kept between 1 and 100 by setData and
     * setVisibleRows. It can exceed the number of filled slots, and extra rows stay empty.
     */
    public int visibleRows = 100;
    /**
     * Has fixed capacity; slot i is row i, and a null slot draws an empty row.
     */
    public final ShuangSeQiuEntity[] entities = new ShuangSeQiuEntity[100];

    /**
     * unitWidth is one column width, and the other three are multiples of it; all four are written
     * only in onMeasure.
     */
    public float unitWidth;
    public float redWidth;
    public float blueWidth;
    public float leftOffset;
    /**
     * Holds the three-digit period text for each row, filled in step with entities by setData.
     */
    public final String[] periodLabels = new String[100];

    private float titleHeight;
    private float cellHeight;

    /**
     * These are text baselines relative to a cell or the title band, cached in onMeasure so onDraw
     * only adds row offsets.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    public boolean highlightEnabled = true;
    public boolean showZones = true;
    public boolean showTrendLines = true;
    public int periodBgColor = 0xFFFFFFFF;
    public int periodTextColor = 0xFF000000;
    public int textColor = 0xFF000000;
    /**
     * These are percent scales applied to the base font size in onMeasure; applyStyle keeps them
     * within 80 to 140.
     */
    public int titleTextScale = 100;
    public int textScale = 100;
    public boolean boldText = true;

    public SSQTrendView(Context context) {
        super(context);
        this.initPaints();
    }

    public SSQTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    /**
     * Copies a full style into the fields and paints. Example: numberSizePercent 150 is clamped to
     * 140 and 50 becomes 80. requestLayout is needed because the text scales only take effect when
     * onMeasure recomputes the font sizes; invalidate repaints the new colors.
     */
    public final void applyStyle(boolean highlightEnabled, boolean showZones, int redZoneColor,
                                 int blueZoneColor, boolean showTrendLines, int trendLineColor,
                                 int backgroundColor, int gridColor, int periodColor,
                                 int numberColor, int headerTextColor, int headerTextSizePercent,
                                 int numberSizePercent, boolean numberBold) {
        this.highlightEnabled = highlightEnabled;
        this.showZones = showZones;
        this.showTrendLines = showTrendLines;
        this.periodBgColor = backgroundColor;
        this.periodTextColor = periodColor;
        this.textColor = numberColor;
        this.titleTextScale = Math.max(80, Math.min(headerTextSizePercent, 140));
        this.textScale = Math.max(80, Math.min(numberSizePercent, 140));
        this.boldText = numberBold;
        this.periodBgPaint.setColor(backgroundColor);
        this.redBgPaint.setColor(redZoneColor);
        this.blueBgPaint.setColor(blueZoneColor);
        this.linePaint.setColor(trendLineColor);
        this.borderPaint.setColor(gridColor);
        this.separatorPaint.setColor(gridColor);
        this.periodPaint.setColor(periodColor);
        this.highlightPeriodPaint.setColor(periodColor);
        this.textPaint.setColor(numberColor);
        this.titleTextPaint.setColor(headerTextColor);
        // The highlight color is fixed and ignores the style arguments; only its typeface follows
        // numberBold.
        this.highlightTextPaint.setColor(Color.parseColor("#D9363E"));
        Typeface typeface = Typeface.defaultFromStyle(numberBold ? Typeface.BOLD : Typeface.NORMAL);
        this.textPaint.setTypeface(typeface);
        this.highlightTextPaint.setTypeface(typeface);
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Sets the default look used until applyStyle runs. The title paint stays bold and
     * horizontally squeezed to 0.8 whatever applyStyle later sets.
     */
    public final void initPaints() {
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(0xFF000000);
        this.highlightTextPaint.setColor(0xFFFF0000);
        this.highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        this.highlightTextPaint.setAntiAlias(true);
        this.titleTextPaint.setTextAlign(Paint.Align.CENTER);
        this.titleTextPaint.setAntiAlias(true);
        this.titleTextPaint.setColor(0xFF000000);
        this.titleTextPaint.setTextScaleX(0.8f);
        this.titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Typeface bold = Typeface.defaultFromStyle(this.boldText ? Typeface.BOLD : Typeface.NORMAL);
        this.textPaint.setTypeface(bold);
        this.highlightTextPaint.setTypeface(bold);
        this.periodPaint.setTextAlign(Paint.Align.CENTER);
        this.periodPaint.setAntiAlias(true);
        this.periodPaint.setColor(0xFF000000);
        this.highlightPeriodPaint.setTextAlign(Paint.Align.CENTER);
        this.highlightPeriodPaint.setAntiAlias(true);
        this.highlightPeriodPaint.setColor(0xFFFF0000);
        this.borderPaint.setColor(GRID_COLOR);
        this.borderPaint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width regardless of the FILL style, so border lines are 1 pixel
        // wide while separators are 2.
        this.borderPaint.setStrokeWidth(1);
        this.periodBgPaint.setColor(0xFFFFFFFF);
        this.periodBgPaint.setStyle(Paint.Style.FILL);
        this.redBgPaint.setColor(RED_BG_COLOR);
        this.redBgPaint.setStyle(Paint.Style.FILL);
        this.blueBgPaint.setColor(BLUE_BG_COLOR);
        this.blueBgPaint.setStyle(Paint.Style.FILL);
        this.separatorPaint.setColor(GRID_COLOR);
        this.separatorPaint.setStyle(Paint.Style.FILL);
        this.separatorPaint.setStrokeWidth(2);
        this.linePaint.setColor(0xFF0000FF);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(2);
        this.linePaint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        // The width is split as 1.5 units for the period column, 33 for red and 16 for blue, which
        // makes 50.5 units. Example: width 1010 gives unitWidth 20, leftOffset 30, redWidth 660
        // and blueWidth 320.
        this.unitWidth = (float) width / 50.5f;

        // 2.2058823 × 0.85 / 100 is 0.01875, so the row height is 1.875% of the width; width 1010
        // gives 18.9375.
        float minCellHeight = 2.2058823f * (float) width * 0.85f / 100f;
        this.cellHeight = minCellHeight;

        this.titleHeight = 2.0f * this.unitWidth;

        this.leftOffset = 1.5f * this.unitWidth;
        this.redWidth = 33.0f * this.unitWidth;
        this.blueWidth = 16.0f * this.unitWidth;

        // The height covers every visible row plus the title band. Example: 100 rows at 18.9375
        // gives 1893, plus a titleHeight of 40 makes 1933. The max(1, …) keeps the height
        // positive.
        height = Math.max(1, (int) ((float) this.visibleRows * minCellHeight));
        height += (int) this.titleHeight;

        float scale = ViewUtil.clamp(minCellHeight, 0.85f, 22.0f, 8.0f);
        // The base size is multiplied by the percent scale, so with textScale 120 the numbers are
        // 1.2 times the base size; the period column text is drawn at 0.85 of that.
        float fontSize = scale * (float) this.textScale / 100f;
        float titleFontSize = scale * (float) this.titleTextScale / 100f;
        this.textPaint.setTextSize(fontSize);
        this.titleTextPaint.setTextSize(titleFontSize);
        this.highlightTextPaint.setTextSize(fontSize);
        this.periodPaint.setTextSize(fontSize * 0.85f);
        this.highlightPeriodPaint.setTextSize(fontSize * 0.85f);

        this.setMeasuredDimension(width, height);

        // Each baseline is computed against the centre of its band, a cell or the whole title; the
        // half-title offset uses titleHeight/4, the centre of the upper title half.
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, this.textPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2.0f, this.cellHeight / 2.0f);
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight / 2.0f);
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, (this.titleHeight / 2.0f) / 2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The background is painted first because every later fill and line is drawn over it.
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), this.periodBgPaint);

        if (this.showZones) {
            // The red area is split into thirds: the outer two get the red zone color and the
            // middle third gets the plain background. The red zones start at titleHeight/2, below
            // the group label, while the blue zone runs from y = 0.
            canvas.drawRect(this.leftOffset, this.titleHeight / 2f, this.leftOffset + this.redWidth / 3f, this.getHeight(), this.redBgPaint);
            canvas.drawRect(this.leftOffset + this.redWidth / 3f, this.titleHeight / 2f, this.leftOffset + this.redWidth / 3f * 2f, this.getHeight(), this.periodBgPaint);
            canvas.drawRect(ViewUtil.scaleAndOffset(this.redWidth, 3f, 2f, this.leftOffset), this.titleHeight / 2f, this.leftOffset + this.redWidth, this.getHeight(), this.redBgPaint);
            canvas.drawRect(this.leftOffset + this.redWidth, 0, this.leftOffset + this.redWidth + this.blueWidth, this.getHeight(), this.blueBgPaint);
        }

        float lineEndX = 50.5f * this.unitWidth;
        float gridBottomY = (float) this.visibleRows * this.cellHeight;

        canvas.drawLine(0, 0, lineEndX, 0, this.borderPaint);
        // This line splits the title band into an upper half for the group labels and a lower half
        // for the number labels; it starts at leftOffset so the period column header spans the
        // whole band.
        canvas.drawLine(this.leftOffset, this.titleHeight / 2f, lineEndX, this.titleHeight / 2f, this.borderPaint);

        canvas.drawLine(0, 0, 0, gridBottomY + this.titleHeight, this.borderPaint);
        canvas.drawLine(this.leftOffset, 0, this.leftOffset, gridBottomY + this.titleHeight, this.borderPaint);

        // i from 0 to 33 gives 34 boundaries for 33 red columns. The blue loop below gives 17
        // boundaries, and its first one lies on the last red one.
        for (int i = 0; i <= 33; ++i) {
            float x = this.leftOffset + (float) i * this.unitWidth;
            canvas.drawLine(x, this.titleHeight / 2f, x, gridBottomY + this.titleHeight, this.borderPaint);
        }

        for (int i = 0; i <= 16; ++i) {
            float x = this.leftOffset + (float) i * this.unitWidth + this.redWidth;
            canvas.drawLine(x, this.titleHeight / 2f, x, gridBottomY + this.titleHeight, this.borderPaint);
        }

        for (int i = 0; i <= this.visibleRows; ++i) {
            float y = (float) i * this.cellHeight + this.titleHeight;
            canvas.drawLine(0, y, lineEndX, y, this.borderPaint);
        }

        // 34.5 units equals leftOffset + redWidth, so this thicker line marks the red/blue
        // boundary.
        float separatorX = 34.5f * this.unitWidth;
        canvas.drawLine(separatorX, 0, separatorX, (float) this.visibleRows * this.cellHeight + this.titleHeight, this.separatorPaint);

        ShuangSeQiuEntity[] entities = this.entities;
        if (entities != null) {
            // Rows past the entities array or with a null slot are skipped, so a short data set
            // leaves blank grid rows.
            for (int row = 0; row < this.visibleRows; ++row) {
                if (row < entities.length) {
                    ShuangSeQiuEntity entity = entities[row];
                    if (entity != null) {
                        // 0.75 units is half of leftOffset, which is the centre of the period
                        // column.
                        float periodX = this.unitWidth * 0.75f;
                        float periodY = (float) row * this.cellHeight + this.periodTextOffsetY + this.titleHeight;
                        canvas.drawText(this.periodLabels[row], periodX, periodY, this.periodPaint);

                        // Separator line above each period whose number ends in 001
                        if (entity.getNo() % 1000 == 1) {
                            float sepY = (float) row * this.cellHeight + this.titleHeight;
                            float sepEndX = 50.5f * this.unitWidth;
                            canvas.drawLine(0, sepY, sepEndX, sepY, this.separatorPaint);
                        }

                        float cellY = (float) row * this.cellHeight + this.textOffsetY + this.titleHeight;

                        for (int ball = 1; ball <= 33; ++ball) {
                            // (ball − 0.5) units past leftOffset is the centre of column ball;
                            // ball 1 is centred at 1.5 + 0.5 = 2 units.
                            float ballX = this.leftOffset + ((float) ball - 0.5f) * this.unitWidth;

                            // A column shows text only when one of the six numbers equals it;
                            // numbers outside 1 to 33 never appear, and a repeated number is drawn
                            // once.
                            if (entity.getB1() == ball || entity.getB2() == ball || entity.getB3() == ball ||
                                entity.getB4() == ball || entity.getB5() == ball || entity.getB6() == ball) {

                                Paint paint = this.textPaint;
                                // A number is highlighted when another of the row's six numbers is
                                // exactly one away. Example: a row holding 7 and 8 draws both
                                // highlighted, while a 7 with no 6 or 8 draws in the normal paint.
                                if (this.highlightEnabled &&
                                    (isAdjacent(entity.getB1(), ball) || isAdjacent(entity.getB2(), ball) ||
                                     isAdjacent(entity.getB3(), ball) || isAdjacent(entity.getB4(), ball) ||
                                     isAdjacent(entity.getB5(), ball) || isAdjacent(entity.getB6(), ball))) {
                                    paint = this.highlightTextPaint;
                                }
                                canvas.drawText(NUMBER_LABELS[ball], ballX, cellY, paint);
                            }
                        }

                        for (int blue = 1; blue <= 16; ++blue) {
                            float blueX = ((float) blue - 0.5f) * this.unitWidth + this.leftOffset + this.redWidth;
                            // The blue number is always drawn in the normal paint;
                            // consecutive-number highlighting applies only to red.
                            if (entity.getR1() == blue) {
                                canvas.drawText(NUMBER_LABELS[blue], blueX, cellY, this.textPaint);
                            }
                        }
                    }
                }
            }

            // Header texts are drawn after the rows; titleHeight × 0.75 is the centre of the lower
            // title half, where the column numbers go.
            float titleY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, this.titleHeight * 0.75f);

            for (int ball = 1; ball <= 33; ++ball) {
                float ballX = this.leftOffset + ((float) ball - 0.5f) * this.unitWidth;
                canvas.drawText(NUMBER_LABELS[ball], ballX, titleY, this.titleTextPaint);
            }

            for (int blue = 1; blue <= 16; ++blue) {
                float blueX = ((float) blue - 0.5f) * this.unitWidth + this.leftOffset + this.redWidth;
                canvas.drawText(NUMBER_LABELS[blue], blueX, titleY, this.titleTextPaint);
            }

            canvas.drawText("期数", this.leftOffset * 0.5f, this.fullTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("红球分布", this.leftOffset + 33.0f * this.unitWidth / 2f, this.halfTitleTextOffsetY, this.titleTextPaint);
            canvas.drawText("蓝球分布", 16.0f * this.unitWidth / 2f + this.leftOffset + this.redWidth, this.halfTitleTextOffsetY, this.titleTextPaint);
        }

        // Connect the blue balls of consecutive draws when they are more than one apart
        if (this.showTrendLines && entities != null && entities.length >= 2) {
            for (int i = 0; i < this.visibleRows - 1; ++i) {
                if (i < entities.length && i + 1 < entities.length) {
                    ShuangSeQiuEntity current = entities[i];
                    ShuangSeQiuEntity next = entities[i + 1];
                    if (current != null && next != null) {
                        int b1Curr = current.getR1();
                        int b1Next = next.getR1();

                        // Only draws more than one apart are joined; equal or neighbouring blue
                        // numbers get no line.
                        if (Math.abs(b1Curr - b1Next) > 1) {
                            float yStart = ((float) i + 0.5f) * this.cellHeight + this.titleHeight;
                            float yEnd = ((float) (i + 1) + 0.5f) * this.cellHeight + this.titleHeight;

                            // Blue column k spans 33.5 + k to 34.5 + k units, so k + 34.5 is its
                            // right edge and subtracting 1 gives its left edge. The line joins the
                            // facing edges of the two cells. Example: 10 then 3 runs from 43.5
                            // units (left edge of column 10) to 37.5 units (right edge of column
                            // 3).
                            float xBall1Curr = b1Curr + 34.5f;
                            float xBall1Next = b1Next + 34.5f;

                            // A zero or negative blue number on either side suppresses the line.
                            if (b1Curr > 0 && b1Next > 0) {
                                if (b1Curr > b1Next) {
                                    xBall1Curr -= 1.0f;
                                    canvas.drawLine(xBall1Curr * this.unitWidth, yStart, xBall1Next * this.unitWidth, yEnd, this.linePaint);
                                } else {
                                    xBall1Next -= 1.0f;
                                    canvas.drawLine(xBall1Curr * this.unitWidth, yStart, xBall1Next * this.unitWidth, yEnd, this.linePaint);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * data must not be null. All 100 slots are cleared first, so rows left over from a longer
     * earlier list disappear. Example: no 12345 is labelled "345", and no 7 is labelled "007".
     */
    public void setData(ArrayList<ShuangSeQiuEntity> data) {
        int limit = 100;

        for (int i = 0; i < limit; ++i) {
            this.entities[i] = null;
            this.periodLabels[i] = "";
        }

        for (int i = 0; i < data.size(); ++i) {
            ShuangSeQiuEntity entity = data.get(i);
            if (i >= limit) break;

            this.entities[i] = entity;
            this.periodLabels[i] = String.format("%03d", Math.floorMod(entity.getNo(), 1000));
        }

        int pageSize = 100;
        // An empty list still gives one blank row, so the measured height stays above the title
        // band. postInvalidate lets this method be called off the UI thread.
        this.visibleRows = Math.max(1, Math.min(data.size(), pageSize));
        this.requestLayout();
        this.postInvalidate();
    }

    /**
     * Returns true only when the two numbers differ by exactly 1, so a number is never adjacent to
     * itself.
     */
    public static boolean isAdjacent(int n1, int n2) {
        return n1 != n2 && Math.abs(n1 - n2) == 1;
    }

    /**
     * Clamps to 1 to 100 without touching the stored draws; rows beyond the data just stay empty.
     */
    public void setVisibleRows(int rows) {
        this.visibleRows = Math.max(1, Math.min(rows, 100));
        this.requestLayout();
        this.invalidate();
    }
}
