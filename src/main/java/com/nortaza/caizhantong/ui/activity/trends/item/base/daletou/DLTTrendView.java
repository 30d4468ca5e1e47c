/*
 * Draws a lottery trend grid with a left issue column, a 35-column front area and a 12-column back
 * area, and one row per entity. onMeasure derives every column, row and text metric from the
 * measured width, and setData fills the fixed 100-slot entity array. drawChart paints in a fixed
 * order: background bands, grid, row numbers, then titles. On software canvases onDraw calls it
 * directly. On hardware-accelerated canvases it shows cachedBitmap when the bitmap matches the
 * view size, and otherwise starts a background render. version and cachedBitmap are reset together
 * whenever data or style changes.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

import app.merchant.trend.BaseCalendarView;

import app.store.ViewHelper;

import app.account.TrendBitmapRenderTask;

import app.account.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.ArrayList;

public class DLTTrendView extends BaseCalendarView {
    /**
     * Width of the 35 front columns, set in onMeasure; secondaryAreaWidth holds the 12 back
     * columns.
     */
    public float mainAreaWidth;
    public float secondaryAreaWidth;

    /**
     * Fixed capacity of 100 rows; setData clears every slot and copies at most 100 entities, so
     * slots past entityCount stay null.
     */
    public final DaLeTouEntity[] entities = new DaLeTouEntity[100];
    /**
     * Number of rows measured and drawn; setData keeps it between 1 and 100, and it starts at 100
     * so a measure before any data reserves a full grid.
     */
    public int entityCount = 100;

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
     * Volatile because this view is handed to a separate render thread, so these fields are read
     * and written from more than one thread.
     */
    public volatile Bitmap cachedBitmap;
    public volatile boolean rendering;
    public volatile int version;

    /**
     * Layout metrics derived in onMeasure; they stay zero until the first measure.
     */
    public float columnWidth;
    private float cellHeight;
    private float titleHeight;
    public float leftOffset;

    /**
     * Text baselines inside a cell or title band, computed in onMeasure after the text sizes are
     * set.
     */
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;


    // 浅红色用于后区背景区域
    public static final int redBackgroundColor = Color.parseColor("#FFEBEE");
    // 浅蓝色用于前区间隔列背景
    public static final int blueBackgroundColor = Color.parseColor("#E8F0FE");
    // 灰色用于边框和分隔线
    public static final int grayLineColor = Color.parseColor("#E0E0E0");

    /**
     * Colors, alignment and styles are fixed here, and only text sizes change later in onMeasure.
     * Centre alignment makes every drawText x value a column centre.
     */
    public DLTTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);

        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.BLACK);
        titleTextPaint.setTextScaleX(0.8f);

        highlightTextPaint.setTypeface(ViewHelper.applyTypefaces(Typeface.BOLD, titleTextPaint, Typeface.BOLD, textPaint, Typeface.BOLD));

        periodPaint.setTextAlign(Paint.Align.CENTER);
        periodPaint.setAntiAlias(true);
        periodPaint.setColor(Color.BLACK);

        highlightPeriodPaint.setTextAlign(Paint.Align.CENTER);
        highlightPeriodPaint.setAntiAlias(true);
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(grayLineColor);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(1f);

        periodBgPaint.setStyle(Paint.Style.FILL);
        periodBgPaint.setColor(Color.WHITE);

        redBgPaint.setColor(redBackgroundColor);
        redBgPaint.setStyle(Paint.Style.FILL);

        blueBgPaint.setColor(blueBackgroundColor);
        blueBgPaint.setStyle(Paint.Style.FILL);

        separatorPaint.setColor(grayLineColor);
        separatorPaint.setStyle(Paint.Style.FILL);
        separatorPaint.setStrokeWidth(2f);

        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
    }

    @Override
    public final void onStyleChanged() {
        // Bumping version and dropping cachedBitmap makes the next hardware draw miss the cache
        // and request a fresh render.
        version++;
        cachedBitmap = null;
    }

    public final void drawChart(Canvas canvas) {
        drawBackgroundColumns(canvas);

        // 绘制Red区域背景
        canvas.drawRect(leftOffset + mainAreaWidth, 0, leftOffset + mainAreaWidth + secondaryAreaWidth, canvas.getHeight(), redBgPaint);

        // 表格边框
        float originalColumnWidth = columnWidth * 48.5f;
        // originalColumnWidth is 1.5 + 35 + 12 = 48.5 columns, the full measured width, and the
        // row height spans every entity row below the title.
        float originalRowHeight = cellHeight * entityCount;
        // The mid-title line starts at leftOffset and splits the title into a group-label half and
        // a column-number half; the issue column stays undivided.
        canvas.drawLine(0, 0, originalColumnWidth, 0, borderPaint);
        canvas.drawLine(leftOffset, titleHeight / 2, originalColumnWidth, titleHeight / 2, borderPaint);
        canvas.drawLine(0, 0, 0, originalRowHeight + titleHeight, borderPaint);
        canvas.drawLine(leftOffset, 0, leftOffset, originalRowHeight + titleHeight, borderPaint);

        for (int i = 0; i <= 35; i++) {
            float x = leftOffset + i * columnWidth;
            canvas.drawLine(x, titleHeight / 2, x, originalRowHeight + titleHeight, borderPaint);
        }
        for (int i = 0; i <= 12; i++) {
            float x = leftOffset + mainAreaWidth + i * columnWidth;
            canvas.drawLine(x, titleHeight / 2, x, originalRowHeight + titleHeight, borderPaint);
        }

        // entityCount + 1 lines, so the last row is closed.
        for (int i = 0; i <= entityCount; i++) {
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, originalColumnWidth, y, borderPaint);
        }

        // 绘制Red区域的左分隔线
        canvas.drawLine(leftOffset + mainAreaWidth, 0, leftOffset + mainAreaWidth, originalRowHeight + titleHeight, separatorPaint);

        // 绘制数据
        if (entities == null) return;

        for (int i = 0; i < entityCount; i++) {
            // Empty slots are skipped but still take up their row of grid space.
            if (i >= entities.length || entities[i] == null) continue;
            // Only the last three digits show: issue 24123 becomes "123" and 24001 becomes "001".
            String maxNumStr = String.format("%03d", entities[i].getNo() % 1000);
            // 0.75 columns is the centre of the 1.5-column issue column.
            float centerX = columnWidth * 0.75f;
            float centerY = (cellHeight * i) + periodTextOffsetY + titleHeight;
            // Issues ending in 0, or whose last three digits are 001, are drawn red: 24120 and
            // 24001 both match, while 24123 does not.
            if (entities[i].getNo() % 10 == 0 || entities[i].getNo() % 1000 == 1) {
                canvas.drawText(maxNumStr, centerX, centerY, highlightPeriodPaint);
            } else {
                canvas.drawText(maxNumStr, centerX, centerY, periodPaint);
            }
            // A 2px separator spans the full width above each row whose issue ends in 001.
            if (entities[i].getNo() % 1000 == 1) {
                canvas.drawLine(0, cellHeight * i + titleHeight, columnWidth * 48.5f, cellHeight * i + titleHeight, separatorPaint);
            }
            // Number cells use textOffsetY, which comes from textPaint's size rather than the
            // smaller period text.
            centerY = (i * cellHeight) + textOffsetY + titleHeight;

            for (int j = 1; j <= 35; j++) {
                // (j - 0.5) gives the centre of column j: with columnWidth 20 and leftOffset 30,
                // number 1 sits at x 40.
                centerX = leftOffset + (j - 0.5f) * columnWidth;
                if (entities[i].getB1() == j || entities[i].getB2() == j || entities[i].getB3() == j || entities[i].getB4() == j || entities[i].getB5() == j) {
                    // Front numbers listed in lightList are drawn with the red highlight paint;
                    // the list may be null.
                    if (entities[i].getLightList() != null && entities[i].getLightList().contains(j)) {
                        canvas.drawText(String.valueOf(j), centerX, centerY, highlightTextPaint);
                    } else {
                        canvas.drawText(String.valueOf(j), centerX, centerY, textPaint);
                    }
                }
            }

            for (int j = 1; j <= 12; j++) {
                centerX = leftOffset + mainAreaWidth + (j - 0.5f) * columnWidth;
                // Back numbers have no highlight path and always use textPaint.
                if (entities[i].getR1() == j || entities[i].getR2() == j) {
                    canvas.drawText(String.valueOf(j), centerX, centerY, textPaint);
                }
            }
        }

        // 标题行号码的基线
        float baselineTitle = titleHeight * 0.75f;
        // Column numbers are centred on 0.75 of titleHeight, the middle of the lower title half.
        float titleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, baselineTitle);

        for (int j = 1; j <= 35; j++) {
            float centerX = leftOffset + (j - 0.5f) * columnWidth;
            canvas.drawText(String.valueOf(j), centerX, titleTextOffsetY, titleTextPaint);
        }
        for (int j = 1; j <= 12; j++) {
            float centerX = leftOffset + mainAreaWidth + (j - 0.5f) * columnWidth;
            canvas.drawText(String.valueOf(j), centerX, titleTextOffsetY, titleTextPaint);
        }

        // The issue label is centred over the full title height, while the two group labels are
        // centred in the upper half over the middle of their areas.
        canvas.drawText("期数", leftOffset / 2, fullTitleTextOffsetY, titleTextPaint);
        float centerX = leftOffset + columnWidth * 35f / 2;
        canvas.drawText("前区分布", centerX, halfTitleTextOffsetY, titleTextPaint);
        centerX = leftOffset + mainAreaWidth + columnWidth * 12f / 2;
        canvas.drawText("后区分布", centerX, halfTitleTextOffsetY, titleTextPaint);
    }

    /**
     * Splits the front area into seven bands of five columns each, blue at bands 0, 2, 4 and 6.
     * The bands start below the group-label half of the title.
     */
    private void drawBackgroundColumns(Canvas canvas) {
        // 整体背景，然后前区七段交替底色
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), periodBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 0, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 1, canvas.getHeight(), blueBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 1, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 2, canvas.getHeight(), periodBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 2, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 3, canvas.getHeight(), blueBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 3, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 4, canvas.getHeight(), periodBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 4, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 5, canvas.getHeight(), blueBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 5, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 6, canvas.getHeight(), periodBgPaint);
        canvas.drawRect(leftOffset + mainAreaWidth / 7f * 6, titleHeight / 2, leftOffset + mainAreaWidth / 7f * 7, canvas.getHeight(), blueBgPaint);
    }

    /**
     * Starts a render only when none is flagged as running, the view has a size, and the first
     * entity slot is filled. It passes this view, the current size and the version to
     * TrendBitmapRenderTask on a thread one step below normal priority.
     */
    public final void startRender() {
        if (rendering || getWidth() <= 0 || getHeight() <= 0) return;
        if (entities[0] == null) return;
        rendering = true;
        int renderVersion = version;
        int width = getWidth();
        int height = getHeight();
        Thread thread = new Thread(new TrendBitmapRenderTask(this, width, height, renderVersion), "dlt-chart-render");
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        thread.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Software canvases get the chart drawn directly on every frame, with no bitmap cache.
        if (!canvas.isHardwareAccelerated()) {
            drawChart(canvas);
            return;
        }
        // The volatile field is read once so the checks and the draw use the same bitmap.
        Bitmap bitmap = cachedBitmap;
        // A bitmap of another size, such as one rendered before a resize, is not used; the view is
        // filled with the background colour while a new render is requested.
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            canvas.drawColor(periodBgPaint.getColor());
            startRender();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used, and every metric scales from it. For width 970 this gives
        // columnWidth 20, cellHeight about 18.19, titleHeight about 36.37 and leftOffset 30, with
        // front 700 and back 240 adding back up to 970.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        columnWidth = width / 48.5f;
        cellHeight = width * 2.2058823f * 0.85f / 100f;
        titleHeight = cellHeight * 2;

        leftOffset = columnWidth * 1.5f;
        mainAreaWidth = columnWidth * 35;
        secondaryAreaWidth = columnWidth * 12;
        // The text size comes from ViewUtil.clamp applied to cellHeight, and the issue numbers are
        // drawn at 0.85 of it.
        float scaledTextSize = ViewUtil.clamp(cellHeight, 0.85f, 22f, 8f);
        textPaint.setTextSize(scaledTextSize);
        titleTextPaint.setTextSize(scaledTextSize);
        highlightTextPaint.setTextSize(scaledTextSize);
        periodPaint.setTextSize(scaledTextSize * 0.85f);
        highlightPeriodPaint.setTextSize(scaledTextSize * 0.85f);

        // Height is the truncated row total, at least 1, plus the truncated title height: 100 rows
        // at 18.19 give 1818 + 36 = 1854.
        setMeasuredDimension(width, Math.max(1, (int) (cellHeight * entityCount)) + (int) titleHeight);
        // Baselines are computed after setTextSize because descent depends on the text size.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2);
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2 / 2);
    }

    /**
     * entityBeans must be non-null, and entries past 100 are dropped: 150 items fill all 100 slots
     * with entityCount 100. An empty list leaves every slot null with entityCount 1, so one empty
     * row remains. requestLayout is needed because entityCount changes the measured height.
     */
    public void setData(ArrayList<DaLeTouEntity> entityBeans) {
        version++;
        cachedBitmap = null;
        for (int i = 0; i < entities.length; i++) {
            entities[i] = null;
        }
        for (int i = 0; i < entityBeans.size(); i++) {
            DaLeTouEntity entityBean = entityBeans.get(i);
            if (i < entities.length) entities[i] = entityBean;
        }
        entityCount = Math.max(1, Math.min(entityBeans.size(), entities.length));
        requestLayout();
        postInvalidate();
    }
}
