/*
 * Draws a fixed 100-row trend table for a four-digit lottery entity. The width is split into 46
 * equal units: two for the period column, four for the drawn digits, then four ten-unit sections
 * in which each position's digit sits in the cell matching its value. onMeasure must run first,
 * since it derives every width, row height, text size and baseline offset from the measured width;
 * onDraw then paints backgrounds, grid, row text and headers, and last the slanted lines joining a
 * position's digit across neighbouring rows. setData refills the 100-slot entities array, whose
 * index is the row, and asks for a redraw.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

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

public class SHTTCX4TrendView extends BaseCalendarView {
    // 单元格宽度（动态计算）
    public float unitWidth;

    /**
     * Row height and the two-row header height, both derived from the width in onMeasure.
     */
    private float cellHeight;
    private float titleHeight;

    private final Paint textPaint;

    private final Paint titleTextPaint;

    private final Paint highlightTextPaint;


    public float periodColumnWidth; // 期号列宽度
    public float numberAreaWidth;   // 开奖号码区域宽度
    public float column2Width;      // 第二列宽度
    public float column3Width;      // 第三列宽度
    public float column4Width;      // 第四列宽度
    public float column5Width;      // 第五列宽度

    private final Paint periodPaint; // 期号列文字画笔
    private final Paint highlightPeriodPaint; // 开奖行期号文字画笔

    private final Paint borderPaint;  // 边框画笔
    private final Paint periodBgPaint;
    private final Paint redBgPaint;
    private final Paint blueBgPaint;
    private final Paint separatorPaint; // 分隔线画笔
    private final Paint linePaint; // 走势折线画笔

    /**
     * Equals numberAreaWidth / 4, which is one unit; onDraw uses it only to centre the 开奖号码
     * header.
     */
    public float ballWidth;

    private float textOffsetY;
    private float periodTextOffsetY; // 期号文字偏移
    private float fullTitleTextOffsetY; // 完整标题偏移
    private float halfTitleTextOffsetY; // 半标题偏移

    // 颜色常量
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int GRAY_COLOR = Color.parseColor("#E0E0E0"); // 边框颜色

    /**
     * Row i of the table shows entities[i]; the array always has 100 slots and a null slot leaves
     * its row blank.
     */
    public final ShangHaiTianTianCaiXuan4Entity[] entities = new ShangHaiTianTianCaiXuan4Entity[100];

    public SHTTCX4TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint = new Paint();
        this.titleTextPaint = new Paint();
        this.highlightTextPaint = new Paint();
        this.periodPaint = new Paint();
        this.highlightPeriodPaint = new Paint();
        this.borderPaint = new Paint();
        this.periodBgPaint = new Paint();
        this.redBgPaint = new Paint();
        this.blueBgPaint = new Paint();
        this.separatorPaint = new Paint();
        this.linePaint = new Paint();
        ViewHelper.applyTextPaintColor(this.textPaint, Paint.Align.CENTER, true, Color.BLACK);
        ViewHelper.applyTextPaint(this.highlightTextPaint, Color.RED, Paint.Align.CENTER, true);
        ViewHelper.applyTextPaintScale(this.titleTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8F);
        ViewHelper.applyTypefacePaint(this.highlightTextPaint, ViewHelper.applyTypefaces(Typeface.BOLD, this.titleTextPaint, Typeface.BOLD, this.textPaint, Typeface.BOLD), this.periodPaint, Paint.Align.CENTER, true);
        ViewHelper.applyTwoPaints(this.periodPaint, Color.BLACK, this.highlightPeriodPaint, Paint.Align.CENTER, true);
        // onDraw uses this red paint for period numbers that are a multiple of 10 or end in 001,
        // and periodPaint for the rest.
        this.highlightPeriodPaint.setColor(Color.RED);
        this.borderPaint.setColor(GRAY_COLOR);
        ViewHelper.applyStrokeWidths(this.borderPaint, Paint.Style.FILL, 1.0f, this.periodBgPaint, Color.WHITE);
        this.periodBgPaint.setStyle(Paint.Style.FILL);
        this.redBgPaint.setColor(RED_BG_COLOR);
        this.redBgPaint.setStyle(Paint.Style.FILL);
        ViewHelper.applyFillPaints(this.blueBgPaint, BLUE_BG_COLOR, Paint.Style.FILL, this.separatorPaint, GRAY_COLOR);
        ViewHelper.applyStrokeWidths(this.separatorPaint, Paint.Style.FILL, 2.0f, this.linePaint, Color.BLUE);
        ViewHelper.applyStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked through for a width of 1080: unitWidth ≈ 23.48, cellHeight = 2.2058823 × 1080 ×
        // 0.85 / 100 = 20.25 and titleHeight = 40.5. Since 2.2058823 × 0.85 ≈ 1.875, the 100 rows
        // together take about 1.875 times the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 总宽度分为46个单元
        unitWidth = width / 46f;
        float factor = 0.85f;
        // 行高由宽度推算，共100行
        cellHeight = (2.2058823f * width * factor) / 100f;
        titleHeight = cellHeight * 2f;          // 标题行高度（顶部两行）
        periodColumnWidth = 2 * unitWidth;      // 期号列
        numberAreaWidth = 4 * unitWidth;        // 开奖区域
        ballWidth =  numberAreaWidth / 4;       // 每个球的宽度
        column2Width = 10 * unitWidth;          // 第二列
        column3Width = 10 * unitWidth;          // 第三列
        column4Width = 10 * unitWidth;          // 第四列
        column5Width = 10 * unitWidth;          // 第五列

        // The text size comes from cellHeight through ViewUtil.clamp; the two period paints use
        // 85% of it.
        float textSize = ViewUtil.clamp(cellHeight, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titleTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        this.periodPaint.setTextSize(0.85f * textSize);
        this.highlightPeriodPaint.setTextSize(0.85f * textSize);

        // Height is the 100 rows plus the header, each truncated to int; with width 1080 this is
        // 2025 + 40 = 2065. Math.max keeps the row part at least 1 pixel when the width is 0.
        int height = Math.max(1, (int) (cellHeight * 100)) + (int) titleHeight;
        setMeasuredDimension(width, height);
        // These offsets read descent(), so they must follow the setTextSize calls above; computed
        // earlier, they would use the paints' previous sizes.
        this.textOffsetY = ViewHelper.baselineY(this.textPaint, this.textPaint.descent(), 2.0f, cellHeight / 2.0f);
        this.periodTextOffsetY = ViewHelper.baselineY(this.periodPaint, this.periodPaint.descent(), 2.0f, cellHeight / 2.0f);
        this.fullTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, titleHeight / 2.0f);
        // Passes a quarter of titleHeight where the full title passes a half; onDraw uses it for
        // the 第一位 to 第四位 labels in the upper half of the header.
        this.halfTitleTextOffsetY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, titleHeight / 2.0f / 2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // 绘制整体背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), periodBgPaint);

        // 各列背景：蓝白交替
        canvas.drawRect(periodColumnWidth, 0, periodColumnWidth + numberAreaWidth, getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + numberAreaWidth, 0, periodColumnWidth + numberAreaWidth + column2Width , getHeight(), periodBgPaint);
        canvas.drawRect(periodColumnWidth + numberAreaWidth + column2Width, 0, periodColumnWidth + numberAreaWidth + column2Width + column3Width, getHeight(), blueBgPaint);
        canvas.drawRect(periodColumnWidth + numberAreaWidth + column2Width + column3Width, 0, periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width, getHeight(), periodBgPaint);
        canvas.drawRect(periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width, 0, ViewUtil.sumFive(periodColumnWidth,numberAreaWidth,column2Width,column3Width,column4Width) + column5Width, getHeight(), blueBgPaint);

        float right = unitWidth * 46; //整个画布右边界
        float bottom = cellHeight * 100;

        // 先画顶部边框线
        canvas.drawLine(0, 0, right, 0, borderPaint);
        // 然后画标题行间的分隔线
        canvas.drawLine(periodColumnWidth + numberAreaWidth, titleHeight / 2, right, titleHeight / 2, borderPaint);

        // 最左侧纵线
        canvas.drawLine(0, 0, 0, bottom + titleHeight, borderPaint);
        // 开奖号码区纵线
        for (int i = 0; i <= 4; i++) {
            float x = periodColumnWidth + i * unitWidth;
            if (i == 4) {
                // 最后一个分隔线，延伸到顶部
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                // 前面的分隔线
                canvas.drawLine(x, titleHeight, x, bottom + titleHeight, borderPaint);
            }
        } 

        // 第一位走势区纵线
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberAreaWidth +  unitWidth * i;
            if (i == 10) {
                // 最后一个分隔线，延伸到顶部
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                // 前面的分隔线
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }            
        }

        // 第二位走势区纵线
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberAreaWidth + column2Width +  unitWidth * i;
            if (i == 10) {
                // 最后一个分隔线，延伸到顶部
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                // 前面的分隔线
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }

        // 第三位走势区纵线
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberAreaWidth + column2Width + column3Width +  unitWidth * i;
            if (i == 10) {
                // 最后一个分隔线，延伸到顶部
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                // 前面的分隔线
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }

        // 第四位走势区纵线
        for (int i = 0; i <= 10; i++) {
            float x = periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width + unitWidth * i;
            if (i == 10) {
                // 最后一个分隔线，延伸到顶部
                canvas.drawLine(x, 0, x, bottom + titleHeight, borderPaint);
            } else {
                // 前面的分隔线
                canvas.drawLine(x, titleHeight / 2, x, bottom + titleHeight, borderPaint);
            }
        }

        // 横线（101条）
        for (int i = 0; i <= 100; i++) {
            float y = i * cellHeight + titleHeight;
            canvas.drawLine(0, y, right, y, borderPaint);
        }
        
        // 第一条分隔线（第0列和第1列之间）
        float separatorX = periodColumnWidth + numberAreaWidth;
        canvas.drawLine(separatorX, 0, separatorX, bottom + titleHeight, separatorPaint);
        // 第二条分隔线（第1列和第2列之间）
        separatorX += column2Width;
        canvas.drawLine(separatorX, 0, separatorX, bottom + titleHeight, separatorPaint);
        // 第三条分隔线（第2列和第3列之间）
        separatorX += column3Width;
        canvas.drawLine(separatorX, 0, separatorX, bottom + titleHeight, separatorPaint);
        // 第四条分隔线（第3列和第4列之间）
        separatorX += column4Width;
        canvas.drawLine(separatorX, 0, separatorX, bottom + titleHeight, separatorPaint);
        // 第五条分隔线（第4列和第5列之间）
        separatorX += column5Width;
        canvas.drawLine(separatorX, 0, separatorX, bottom + titleHeight, separatorPaint);


        // 绘制内容
        if (this.entities == null) {
            return;
        }

        // 绘制每个单元格的内容
        for (int row = 0; row < 100; row++) {
            if (this.entities != null && row < this.entities.length && this.entities[row] != null) {
                // Shows the last three digits zero-padded: issue 25107 gives "107" and issue 25005
                // gives "005".
                String noText = String.format("%03d", this.entities[row].getNo() % 1000);
                canvas.drawText(noText, unitWidth * 1.0f, row * cellHeight + periodTextOffsetY + titleHeight, (this.entities[row].getNo() % 10 == 0 || this.entities[row].getNo() % 1000 == 1) ? this.highlightPeriodPaint : this.periodPaint);

                // An issue ending in 001 also gets a separatorPaint line across the whole width
                // along the top of its row.
                if (this.entities[row].getNo() % 1000 == 1) {
                    canvas.drawLine(0, row * cellHeight + titleHeight, unitWidth * 46, row * cellHeight + titleHeight, this.separatorPaint);
                }

                // A negative digit is left out of the number area; each digit is centred in its
                // own unit, 0.5 to 3.5 units past the period column.
                if (this.entities[row].getB1() >= 0) {
                    canvas.drawText(String.valueOf(this.entities[row].getB1()), unitWidth * 0.5f + periodColumnWidth, row * cellHeight + textOffsetY + titleHeight, textPaint);
                }
                if (this.entities[row].getB2() >= 0) {
                    canvas.drawText(String.valueOf(this.entities[row].getB2()), unitWidth * 1.5f + periodColumnWidth, row * cellHeight + textOffsetY + titleHeight, textPaint);
                }
                if (this.entities[row].getB3() >= 0) {
                    canvas.drawText(String.valueOf(this.entities[row].getB3()), unitWidth * 2.5f + periodColumnWidth, row * cellHeight + textOffsetY + titleHeight, textPaint);
                }
                if (this.entities[row].getB4() >= 0) {
                    canvas.drawText(String.valueOf(this.entities[row].getB4()), unitWidth * 3.5f + periodColumnWidth, row * cellHeight + textOffsetY + titleHeight, textPaint);
                }

                // Writes the digit only in the cell equal to its value, e.g. b1 = 7 lands at 6 +
                // 7.5 = 13.5 units; values outside 0 to 9, negatives included, draw nothing here.
                for (int i = 0; i < 10; i++) {
                    if (this.entities[row].getB1() == i) {
                        canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth, row * cellHeight + textOffsetY + titleHeight, textPaint);
                    }
                }
                for (int i = 0; i < 10; i++) {
                    if (this.entities[row].getB2() == i) {
                        canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width, row * cellHeight + textOffsetY + titleHeight, textPaint);
                    }
                }
                for (int i = 0; i < 10; i++) {
                    if (this.entities[row].getB3() == i) {
                        canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width + column3Width, row * cellHeight + textOffsetY + titleHeight, textPaint);
                    }
                }
                for (int i = 0; i < 10; i++) {
                    if (this.entities[row].getB4() == i) {
                        canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width, row * cellHeight + textOffsetY + titleHeight, textPaint);
                    }
                }
            }
        }

        // Digit headers sit at three quarters of titleHeight, in the lower header half below the
        // section labels.
        float titleTextY = ViewHelper.baselineY(this.titleTextPaint, this.titleTextPaint.descent(), 2.0f, 0.75f * this.titleHeight);
        //画四个位置的0-9表头
        for (int i  = 0; i  < 10; i++) {
            canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth, titleTextY, this.titleTextPaint);
        }
        for (int i  = 0; i  < 10; i++) {
            canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width, titleTextY, this.titleTextPaint);
        }
        for (int i  = 0; i  < 10; i++) {
            canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width + column3Width, titleTextY, this.titleTextPaint);
        }
        for (int i  = 0; i  < 10; i++) {
            canvas.drawText(String.valueOf(i), unitWidth * (i + 0.5f) + periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width, titleTextY, this.titleTextPaint);
        }


        canvas.drawText("期数", periodColumnWidth * 0.5f, this.fullTitleTextOffsetY, this.titleTextPaint);
        // ballWidth × 4 / 2 is half the number area, so the label is centred over it.
        canvas.drawText("开奖号码", ballWidth * 4.0f / 2f + periodColumnWidth, this.fullTitleTextOffsetY, this.titleTextPaint);
        //半标题
        canvas.drawText("第一位", unitWidth * 10.0f / 2f + periodColumnWidth + numberAreaWidth, this.halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("第二位", unitWidth * 10.0f / 2f + periodColumnWidth + numberAreaWidth + column2Width, this.halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("第三位", unitWidth * 10.0f / 2f + periodColumnWidth + numberAreaWidth + column2Width + column3Width, this.halfTitleTextOffsetY, this.titleTextPaint);
        canvas.drawText("第四位", unitWidth * 10.0f / 2f + periodColumnWidth + numberAreaWidth + column2Width + column3Width + column4Width, this.halfTitleTextOffsetY, this.titleTextPaint);


        if (this.entities == null || this.entities.length < 2) {
            return;
        }
        // Pairs row i with row i + 1 for i from 0 to 98; a pair with a null slot is skipped, so a
        // gap breaks the line.
        for (int i = 0; i < 99; i++) {
            if (i >= this.entities.length || i + 1 >= this.entities.length || this.entities[i] == null || this.entities[i + 1] == null) {
                continue;
            }
            //匹配两个球：上一期和当前期 超过间隔一个的进行划线
            int currentB1 = this.entities[i].getB1();
            int nextB1 = this.entities[i + 1].getB1();
            if (Math.abs(currentB1 - nextB1) > 1) {
                // The offset is where the section starts in units: 6 for the first position, then
                // 16, 26 and 36.
                drawTrendLine(currentB1, nextB1, i, 6, unitWidth, canvas);
            }
            int currentB2 = this.entities[i].getB2();
            int nextB2 = this.entities[i + 1].getB2();
            if (Math.abs(currentB2 - nextB2) > 1) {
                drawTrendLine(currentB2, nextB2, i, 16, unitWidth, canvas);
            }
            int currentB3 = this.entities[i].getB3();
            int nextB3 = this.entities[i + 1].getB3();
            if (Math.abs(currentB3 - nextB3) > 1) {
                drawTrendLine(currentB3, nextB3, i, 26, unitWidth, canvas);
            }
            int currentB4 = this.entities[i].getB4();
            int nextB4 = this.entities[i + 1].getB4();
            if (Math.abs(currentB4 - nextB4) > 1) {
                drawTrendLine(currentB4, nextB4, i, 36, unitWidth, canvas);
            }
            
        }
    }
    /**
     * Joins facing edges of two cells in one section, from the centre height of row to that of row
     * + 1; diff is the section start in units, and callers pass the unitWidth field. Cell v spans
     * units diff + v to diff + v + 1. Moving left starts at fromValue's left edge and ends at
     * toValue's right edge; moving right does the opposite. With diff 6, fromValue 2 and toValue
     * 7, the line runs from x = 9 to x = 13 units. A negative value draws nothing.
     */
    public final void drawTrendLine(int fromValue, int toValue, int row, float diff, float unitWidth, Canvas canvas) {
        float startY = (row + 0.5f) * cellHeight +titleHeight;
        float endY = (row + 1 + 0.5f) * cellHeight + titleHeight;
        float startColumn = diff + fromValue + 1;
        float endColumn = diff + toValue + 1;
        float startX;
        float endX;
        if (fromValue < 0 || toValue < 0) {
            return;
        } else {
            if (fromValue > toValue) {
                startX = (startColumn - 1) * unitWidth;
                endX = endColumn * unitWidth;
            } else {
                startX = startColumn * unitWidth;
                endX = (endColumn - 1) * unitWidth;
            }            
        }
        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }

    /**
     * Only the first 100 items are kept, and slots at or beyond batch.size() are
     * cleared; postInvalidate lets this be called off the UI thread.
     */
    public void setData(ArrayList<ShangHaiTianTianCaiXuan4Entity> batch) {
        // Clearing every slot first means a batch shorter than the previous one leaves no stale
        // rows.
        Arrays.fill(this.entities, null);
        // batch must be non-null; items past index 99 are read but dropped, and batch order
        // becomes row order from the top.
        for (int i = 0; i < batch.size(); i++) {
            ShangHaiTianTianCaiXuan4Entity data = batch.get(i);
            if (i < 100) {
                this.entities[i] = data;
            }
        }
        postInvalidate();
    }
}
