/*
 * Draws a 100-row trend table on a Canvas, with all geometry derived from the view width.
 * onMeasure splits the width into 54.5 equal units, sets row and header heights and text sizes,
 * and stores them in fields. onDraw reads those fields, so it depends on a prior measure pass.
 * setData, or direct writes to the public entities array, fills up to 100 row slots. onDraw then
 * paints backgrounds and grid lines, then each non-null row's period, its seven values, their
 * positions among numbers 1 to 36 and per-row statistics, and finally the header text.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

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

public class GD36X7TrendView extends BaseCalendarView {

    // 固定颜色值
    public static final int PINK_BG_COLOR    = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR    = Color.parseColor("#E8F0FE");
    public static final int GRAY_LINE_COLOR  = Color.parseColor("#E0E0E0");

    // 单行高度
    private float cellHeight;

    // 绘制用画笔
    private final Paint textPaint            = new Paint();
    private final Paint titleTextPaint       = new Paint();
    private final Paint highlightTextPaint   = new Paint();
    private final Paint periodPaint          = new Paint();
    private final Paint highlightPeriodPaint = new Paint();
    private final Paint borderPaint          = new Paint();
    private final Paint periodBgPaint        = new Paint();
    private final Paint redBgPaint           = new Paint();
    private final Paint blueBgPaint          = new Paint();
    private final Paint separatorPaint       = new Paint();
    private final Paint linePaint            = new Paint();

    // 外部设置的数据实体
    public final GuangDong36Xuan7Entity[] entities = new GuangDong36Xuan7Entity[100];

    /**
     * Only configures paints; no text size is set here, because sizes depend on the width and are
     * applied in onMeasure.
     */
    public GD36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 基础文字
        ViewHelper.applyTextPaintColor(textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaintScale(titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        // Set after the helper calls above, so bold is the typeface these two paints end up with.
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ViewHelper.applyTypefacePaint(
                highlightTextPaint,
                Typeface.defaultFromStyle(Typeface.BOLD),
                periodPaint,
                Paint.Align.CENTER, true
        );
        ViewHelper.applyTwoPaints(
                periodPaint, Color.BLACK,
                highlightPeriodPaint, Paint.Align.CENTER, true
        );
        // Set after applyTwoPaints, so this paint ends up red; onDraw uses it for periods ending
        // in 0 or whose last three digits are 001.
        highlightPeriodPaint.setColor(Color.RED);

        // 边框/背景/分隔线
        borderPaint.setColor(GRAY_LINE_COLOR);
        ViewHelper.applyStrokeWidths(
                borderPaint,
                Paint.Style.FILL, 1f,
                periodBgPaint, Color.WHITE
        );
        periodBgPaint.setStyle(Paint.Style.FILL);
        redBgPaint.setColor(PINK_BG_COLOR);
        redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(
                blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL,
                separatorPaint, GRAY_LINE_COLOR
        );
        ViewHelper.applyStrokeWidths(
                separatorPaint, Paint.Style.FILL, 2f,
                linePaint, Color.BLUE
        );
        ViewHelper.applyStrokePaint(
                linePaint, Paint.Style.STROKE, 2f,
                true
        );
    }

    /**
     * Painting order sets the layering: full background, section backgrounds, thin grid lines,
     * section separators, row contents, and header text last on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Covers the whole view first, so any area without a section background keeps this paint's
        // color.
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);

        // 各区段背景
        canvas.drawRect(0 + leftPadding, 0, leftPadding+firstSectionWidth, getHeight(), blueBgPaint);
        // Number-grid header background starts only at titleHeight/2; the left half (gridWidth/2,
        // numbers 1 to 18) uses redBgPaint and the right half (19 to 36) uses blueBgPaint.
        canvas.drawRect(leftPadding+firstSectionWidth+secondSectionWidth, titleHeight/2, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth/2, getHeight(), redBgPaint);
        canvas.drawRect(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth/2, titleHeight/2, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth, getHeight(), blueBgPaint);
        // Blue backgrounds for the fourth section and, on the next line, the sixth; together with
        // the first section at the line above, this alternates shading across sections.
        canvas.drawRect(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth, 0, ViewUtil.sumFive(leftPadding, firstSectionWidth, secondSectionWidth, gridWidth, thirdSectionWidth)+fourthSectionWidth, getHeight(), blueBgPaint);
        canvas.drawRect(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth+sixthSectionWidth, getHeight(), blueBgPaint);

        // Height of the 100 data rows; the lines below add titleHeight so they run from the header
        // down to the bottom of the last row.
        float gridTotalHeight = cellHeight * 100;

        // 顶边框
        float mainV = 1.5f+7+36+1.5f+1.5f+1.5f+2+2+1.5f;
        // mainV sums the section widths in units (1.5+7+1.5+36+1.5+1.5+2+2+1.5 = 54.5), the same
        // divisor onMeasure uses, so mainV*unitWidth equals the measured width.
        canvas.drawLine(0, 0, mainV*unitWidth, 0, borderPaint);
        // Splits the number-grid header into an upper half for the section label and a lower half
        // for the numbers 1 to 36.
        canvas.drawLine(leftPadding+firstSectionWidth + secondSectionWidth, titleHeight/2, leftPadding+firstSectionWidth + secondSectionWidth+gridWidth, titleHeight/2, borderPaint);
        // 左边框
        canvas.drawLine(0, 0, 0, gridTotalHeight+titleHeight, borderPaint);

        // 竖区分线
        for (int i = 0; i <= 7; i++) {
            // Column lines in the value section start below the header, except i==7, which runs
            // from y=0 and lands at leftPadding+firstSectionWidth, closing the section.
            float x = leftPadding + i * unitWidth;
            if(i==7) {
                canvas.drawLine(leftPadding + i * unitWidth, 0, leftPadding + i * unitWidth, gridTotalHeight+titleHeight, borderPaint);
                continue;
            }
            canvas.drawLine(x, titleHeight, x, gridTotalHeight+titleHeight, borderPaint);
        }
        canvas.drawLine(leftPadding+firstSectionWidth + secondSectionWidth, 0, leftPadding+firstSectionWidth + secondSectionWidth, gridTotalHeight+titleHeight, borderPaint);
        // 37 lines bound 36 cells; they start at titleHeight/2, so the lower header half is
        // divided per number while the upper half stays one wide label cell.
        for (int i = 0; i <= 36; i++) {
            float x = leftPadding+firstSectionWidth + secondSectionWidth + i * unitWidth;
            canvas.drawLine(x, titleHeight/2, x, gridTotalHeight+titleHeight, borderPaint);
        }

        // 横向分隔线
        for(int i = 0 ; i <= 100; i ++) {
            // 101 lines bound 100 rows, so row i spans titleHeight+i*cellHeight to
            // titleHeight+(i+1)*cellHeight.
            float y = i * cellHeight;
            canvas.drawLine(0, y+titleHeight, mainV*unitWidth, y+titleHeight, borderPaint);
        }

        // 各个独立区段分线
        canvas.drawLine(leftPadding, 0, leftPadding, gridTotalHeight+titleHeight, separatorPaint);
        // Section separators are drawn after the thin grid lines, so they lie on top at every
        // boundary from the period column to the right edge of the seventh section.
        canvas.drawLine(leftPadding+firstSectionWidth, 0, leftPadding+firstSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth+sixthSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth+sixthSectionWidth, gridTotalHeight+titleHeight, separatorPaint);
        canvas.drawLine(leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth+sixthSectionWidth+seventhSectionWidth, 0, leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth+fifthSectionWidth+sixthSectionWidth+seventhSectionWidth, gridTotalHeight+titleHeight, separatorPaint);

        if (entities == null) return;

        // 0.5*leftPadding equals 0.75*unitWidth, the same x the row loop uses for periods: the
        // middle of the 1.5-unit period column.
        float periodColCenterX = 0.5f * leftPadding;
        float headerRow1BaselineY = fullTitleTextOffsetY;
        float headerRow2BaselineY = halfTitleTextOffsetY;
        // col_status is 3.5 units into the seven-value section, col_hezhi is the middle of the
        // second section (halfUnitWidth equals secondSectionWidth), and col_kuadu_sum is 18 units
        // into the grid.
        float col_status = sectionUnitWidth * 7f/2 + leftPadding;
        float col_hezhi = halfUnitWidth * 1f/2 + leftPadding+firstSectionWidth;
        float col_kuadu_sum = unitWidth * 36f/2 + leftPadding+firstSectionWidth+secondSectionWidth;
        // The middle of the 1.5-unit third section; adding thirdSectionWidth gives col_ac, the
        // middle of the equally wide fourth section.
        float col_kuadu = unitWidth * 1.5f/2 + leftPadding+firstSectionWidth+secondSectionWidth+gridWidth;
        float col_ac = col_kuadu + thirdSectionWidth;
        // The middle of the 2-unit fifth section; adding fifthSectionWidth gives col_juou, the
        // middle of the sixth, which is also 2 units wide.
        float col_daxiao = unitWidth * 2f/2 + leftPadding+firstSectionWidth+secondSectionWidth+gridWidth+thirdSectionWidth+fourthSectionWidth;
        float col_juou = col_daxiao + fifthSectionWidth;
        // col_ac plus the fourth, fifth and sixth widths reaches seventh-section start + 0.75
        // units, which is its middle because the seventh is 1.5 units wide like the fourth.
        float col_lianhao = col_ac + fourthSectionWidth + fifthSectionWidth + sixthSectionWidth;

        for (int i = 0; i < 100; i++){
            if(i >= entities.length) break;
            GuangDong36Xuan7Entity current = entities[i];
            if (current == null)
                continue;
            // Keeps the last three digits, zero-padded: getNo() 123010 gives 010 and 123001 gives
            // 001.
            String period = String.format("%03d", current.getNo() % 1000);
            float textY = i * cellHeight + periodTextOffsetY + titleHeight;
            float periodX = 0.75f * unitWidth;
            // Red when the number ends in 0 or its last three digits are 001: 123010 and 123001
            // match, while 123015 does not.
            if (current.getNo() % 10 == 0 || current.getNo() % 1000 == 1) {
                canvas.drawText(period, periodX, textY, highlightPeriodPaint);
            } else {
                canvas.drawText(period, periodX, textY, periodPaint);
            }
            // A row whose last three digits are 001 gets a separator-paint line along its top
            // edge, marking each restart of the three-digit period.
            if(current.getNo() % 1000 == 1) {
                float y = i * cellHeight;
                canvas.drawLine(0, y+titleHeight, mainV*unitWidth, y+titleHeight, separatorPaint);
            }
            // 理论上一组数据应该登场七个位置
            Integer b1 = current.getB1();
            Integer b2 = current.getB2();
            Integer b3 = current.getB3();
            Integer b4 = current.getB4();
            Integer b5 = current.getB5();
            Integer b6 = current.getB6();
            Integer b7 = current.getB7();

            // Values use textOffsetY, while periods use periodTextOffsetY because periodPaint is
            // drawn at 0.85 of the text size.
            float ballY = i * cellHeight + textOffsetY + titleHeight;
            // A negative value leaves its cell empty; value k (1 to 7) is centered at
            // leftPadding+(k-0.5)*unitWidth, so b1 sits at 0.5 units and b7 at 6.5.
            if (b1 >= 0)
                canvas.drawText(String.valueOf(b1), leftPadding + unitWidth * 0.5f, ballY, textPaint);
            if (b2 >= 0)
                canvas.drawText(String.valueOf(b2), leftPadding + unitWidth * 1.5f, ballY, textPaint);
            if (b3 >= 0)
                canvas.drawText(String.valueOf(b3), leftPadding + unitWidth * 2.5f, ballY, textPaint);
            if (b4 >= 0)
                canvas.drawText(String.valueOf(b4), leftPadding + unitWidth * 3.5f, ballY, textPaint);
            if (b5 >= 0)
                canvas.drawText(String.valueOf(b5), leftPadding + unitWidth * 4.5f, ballY, textPaint);
            if (b6 >= 0)
                canvas.drawText(String.valueOf(b6), leftPadding + unitWidth * 5.5f, ballY, textPaint);
            if (b7 >= 0)
                canvas.drawText(String.valueOf(b7), leftPadding + unitWidth * 6.5f, ballY, textPaint);

            // 号码分布
            for(int number = 1; number <= 36; number++) {
                // The cell for number n is centered (n-0.5) units from the grid start, so 1 sits
                // at 0.5 and 36 at 35.5; n is drawn only if one of the seven values equals it.
                float x = leftPadding+firstSectionWidth+secondSectionWidth + (number - 0.5f) * unitWidth;
                if(b1 == number || b2 == number || b3 == number || b4 == number||b5 == number || b6 == number || b7 == number) {
                    // Numbers also contained in getLightList use the red highlight paint; a null
                    // list means no number is highlighted.
                    if (current.getLightList() != null && current.getLightList().contains(number)) {
                        canvas.drawText(String.valueOf(number), x, ballY, highlightTextPaint);
                    } else {
                        canvas.drawText(String.valueOf(number), x, ballY, textPaint);
                    }
                }
            }
            // Statistics are drawn only when at least one of getB1 to getB5 is positive; b6 and b7
            // are not part of this check.
            if(current.getB1()>0 || current.getB2()>0 || current.getB3()>0 || current.getB4()>0 || current.getB5()>0) {
                canvas.drawText(String.valueOf(current.getHeZhi()), col_hezhi, ballY, textPaint);
                canvas.drawText(String.valueOf(current.getKuaDu()), col_kuadu, ballY, textPaint);
                canvas.drawText(String.valueOf(current.getAC()), col_ac, ballY, textPaint);
                canvas.drawText(String.valueOf(current.getDaXiaoBi()), col_daxiao, ballY, textPaint);
                canvas.drawText(String.valueOf(current.getJuOuBi()), col_juou, ballY, textPaint);
                canvas.drawText(String.valueOf(current.getLianHao()), col_lianhao, ballY, textPaint);
            }
        }

        // Grid numbers go in the lower header half; the call is passed titleHeight*0.75, the
        // midpoint of that half.
        float textBaseline = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight * 0.75f);
        for (int number = 1; number <= 36; number++) {
            float x = leftPadding+firstSectionWidth+secondSectionWidth + (number - 0.5f) * unitWidth;
            canvas.drawText(String.valueOf(number), x, textBaseline, titleTextPaint);
        }

        // Labels use the baseline computed for the whole header height, except the grid label,
        // which uses halfTitleTextOffsetY to sit in the top half above the numbers.
        canvas.drawText("期数", periodColCenterX, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("连号", col_lianhao, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("奇偶比", col_juou, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("大小比", col_daxiao, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("AC值", col_ac, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("跨度", col_kuadu, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("号码分布", col_kuadu_sum, headerRow2BaselineY, titleTextPaint);
        canvas.drawText("开奖结果", col_status, headerRow1BaselineY, titleTextPaint);
        canvas.drawText("和值", col_hezhi, headerRow1BaselineY, titleTextPaint);
    }


    /**
     * Only the width spec's size is used; height comes from width. Example: width 1090 gives
     * unitWidth 20, cellHeight 2.2058823*1090*0.85/100 ≈ 20.44, titleHeight ≈ 40.88, and height
     * 2043 + 40 = 2083.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        unitWidth = screenWidth / 54.5f;
        cellHeight = 2.2058823f * screenWidth * 0.85f / 100f;
        titleHeight = cellHeight * 2f;

        // Section widths in units are 1.5 for the period column, then 7, 1.5, 36, 1.5, 1.5, 2, 2
        // and 1.5, totalling 54.5, so the table fills the width exactly.
        leftPadding = unitWidth * 1.5f;

        firstSectionWidth = unitWidth * 7f;
        sectionUnitWidth = firstSectionWidth / 7f;

        gridWidth = unitWidth * 36f;

        secondSectionWidth = unitWidth * 1.5f;
        halfUnitWidth = secondSectionWidth / 1f;

        thirdSectionWidth = unitWidth * 1.5f;
        fourthSectionWidth = unitWidth * 1.5f;
        fifthSectionWidth = unitWidth * 2f;
        sixthSectionWidth = unitWidth * 2f;
        seventhSectionWidth = unitWidth * 1.5f;

        // Text size is derived from cellHeight by ViewUtil.clamp and shared by the value, title
        // and highlight paints; period paints use 0.85 of it.
        float textSize = ViewUtil.clamp(cellHeight, 0.75f, 22f, 8f);
        textPaint.setTextSize(textSize);

        titleTextPaint.setTextSize(textSize);

        highlightTextPaint.setTextSize(textSize);

        periodPaint.setTextSize(textSize * 0.85f);
        highlightPeriodPaint.setTextSize(textSize * 0.85f);

        // Math.max keeps the row area at least 1 pixel when the width is 0; titleHeight is
        // truncated to int separately and then added.
        int desiredHeight = Math.max(1, (int) (100 * cellHeight)) + (int) titleHeight;
        setMeasuredDimension(screenWidth, desiredHeight);

        // Baselines are computed only after setTextSize because they use each paint's descent();
        // computing them earlier would use the previous sizes.
        textOffsetY = ViewHelper.baselineY(textPaint, textPaint.descent(), 2f, cellHeight / 2f);
        textOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, cellHeight / 2f);
        periodTextOffsetY = ViewHelper.baselineY(periodPaint, periodPaint.descent(), 2f, cellHeight / 2f);

        // fullTitleTextOffsetY is passed titleHeight/2, the middle of the whole header;
        // halfTitleTextOffsetY is passed titleHeight/4, the middle of its top half.
        fullTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f);
        halfTitleTextOffsetY = ViewHelper.baselineY(titleTextPaint, titleTextPaint.descent(), 2f, titleHeight / 2f / 2f);
    }

    /**
     * Layout values below are written only in onMeasure and read in onDraw; they stay 0 until the
     * first measure pass.
     */
    public float unitWidth;
    // 期数列宽度
    public float leftPadding;
    public float firstSectionWidth;
    public float sectionUnitWidth;
    public float gridWidth;
    public float secondSectionWidth;
    public float halfUnitWidth;
    public float thirdSectionWidth;
    // 表头高度
    private float titleHeight;
    private float textOffsetY;
    private float periodTextOffsetY;
    private float fullTitleTextOffsetY;
    private float halfTitleTextOffsetY;

    public float fourthSectionWidth;
    public float fifthSectionWidth;
    public float sixthSectionWidth;
    public float seventhSectionWidth;

    /**
     * Copies at most the first 100 items, in order, into the row array; extra items are ignored.
     * Slots past the list size are cleared. postInvalidate allows calling
     * this off the UI thread.
     */
    public void setData(ArrayList<GuangDong36Xuan7Entity> entities) {
        Arrays.fill(this.entities, null);
        // A null list throws NullPointerException at size(), after the array has already been
        // cleared.
        for (int i = 0; i < entities.size(); i++){
            GuangDong36Xuan7Entity current = entities.get(i);
            if(i < 100) this.entities[i] = current;
        }
        postInvalidate();
    }
}
