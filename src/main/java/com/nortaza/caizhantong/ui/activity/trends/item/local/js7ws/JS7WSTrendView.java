/*
 * Draws a 100-row trend chart for seven-digit draw results. The chart has a period column, a
 * seven-cell result column listing each digit, and seven ten-column blocks where each position's
 * digit sits in the column for its value. setData copies up to 100 records into entities and
 * requests a redraw. onMeasure derives every cell size, text size and baseline offset from the
 * measured width. onDraw reads those fields and entities to paint background bands, the grid, the
 * headers and the rows, and then draws connector lines through drawConnector. Geometry fields stay
 * zero until onMeasure has run, so drawing relies on the framework measuring first.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws;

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

// Trend chart of the seven digit positions, one row per period
public class JS7WSTrendView extends BaseCalendarView {
    /**
     * Paints are configured once in the constructor; text sizes are left to onMeasure because they
     * scale with the view width.
     */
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
    private final Paint linePaint=new Paint();

    /**
     * gridColor is given to both the border paint and the separator paint, so grid and separators
     * share one colour.
     */
    public static final int redBgColor = Color.parseColor("#FFEBEE");
    public static final int blueBgColor = Color.parseColor("#E8F0FE");
    public static final int gridColor = Color.parseColor("#E0E0E0");

    /**
     * Row i of the chart shows entities[i]. A null slot is a blank row and breaks the connector
     * lines to and from it; setData fills the array with at most its first 100 records.
     */
    public final JiangSu7WeiShuEntity[] entities=new JiangSu7WeiShuEntity[100];
    /**
     * One eightieth of the view width; horizontal layout is counted in these cells: 3 for the
     * period column, 7 for the result column and 10 for each of the seven positions, 80 in total.
     */
    public float cellWidth;
    /**
     * Row height, about 0.01875 of the width (2.2058823 * 0.85 / 100). A 1080 px wide view gives
     * 20.25 px rows and a 40.5 px title.
     */
    private float cellHeight;
    public float leftMargin;
    private float titleHeight;
    /**
     * blockWidth1 is the 7-cell result column and blockWidth2..7 are 10 cells each. They are
     * summed as offsets, so position n's block starts at leftMargin+blockWidth1+...+blockWidthn,
     * which is 10n cells from the left edge.
     */
    public float blockWidth1, blockWidth2, blockWidth3, blockWidth4, blockWidth5, blockWidth6, blockWidth7;
    /**
     * blockWidth1 / 7, which works out to exactly cellWidth, so each result digit gets one cell.
     */
    public float ballColumnWidth;
    /**
     * blockWidth7 / 10, also equal to cellWidth; only the seventh block uses it.
     */
    public float subCellWidth;

    /**
     * Offsets added to a row top or the title top to place a text baseline: rows of digits, rows
     * of period numbers, labels spanning the whole title, and labels in the title's upper half.
     */
    private float textOffsetY,periodTextOffsetY,fullTitleTextOffsetY,halfTitleTextOffsetY;

    public JS7WSTrendView(Context context, AttributeSet attributes) {
        super(context, attributes);

        // All text paints are centred, so every x handed to drawText is a cell centre rather than
        // a left edge.
        Paint.Align align = Paint.Align.CENTER;
        DataSourceChecks.alignAntiAliasColor(textPaint, align, true, Color.BLACK);
        DataSourceChecks.colorAlignAntiAlias(highlightTextPaint, Color.RED, align, true);
        DataSourceChecks.alignAntiAliasColorScale(titleTextPaint, align, true, Color.BLACK, 0.8f);
        DataSourceChecks.styleThenAlign(highlightTextPaint, DataSourceChecks.styleBoth(1, titleTextPaint, 1, textPaint, 1), periodPaint, align, true);
        DataSourceChecks.colorThenAlign(periodPaint, Color.BLACK, highlightPeriodPaint, align, true);
        highlightPeriodPaint.setColor(Color.RED);

        borderPaint.setColor(gridColor);
        DataSourceChecks.styleWidthThenColor(borderPaint, Paint.Style.FILL, 1.0f, periodBgPaint, Color.WHITE);
        periodBgPaint.setStyle(Paint.Style.FILL);

        redBgPaint.setColor(redBgColor);
        redBgPaint.setStyle(Paint.Style.FILL);

        DataSourceChecks.colorStyleThenColor(blueBgPaint, blueBgColor, Paint.Style.FILL, separatorPaint, gridColor);
        DataSourceChecks.styleWidthThenColor(separatorPaint, Paint.Style.FILL, 2.0f, linePaint, Color.BLUE);
        DataSourceChecks.styleWidthAntiAlias(linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    /**
     * Links position digit x1 in row pY to digit x2 in row pY+1 inside the block starting offsetX
     * cells from the left. Each line runs from the centre height of one row to the centre height
     * of the next, and meets the facing cell edges rather than the digit centres. For example,
     * x1=2, x2=7, offsetX=10 runs from 13 cells (right edge of cell 2) to 17 cells (left edge of
     * cell 7).
     */
    public final void drawConnector(int x1, int x2, int pY, float offsetX, float cellWidth, Canvas canvas) {
        float fCellWidth = cellWidth, fCellHeight = cellHeight + 0.0f;
        float y1 = titleHeight + (pY + 0.5f) * fCellHeight;
        float y2 = titleHeight + (pY + 1 + 0.5f) * fCellHeight;
        float XX1 = x1 + offsetX + 1.0f;
        float XX2 = x2 + offsetX + 1.0f;
        // A negative digit marks a missing value, so no line is drawn for it.
        if (x1 < 0 || x2 < 0) return;

        // Moving left, the line leaves the left edge of x1 and ends at the right edge of x2;
        // moving right, it uses the opposite edges, so it never crosses the digits' own cells.
        if (x1 > x2) {
            canvas.drawLine((XX1 - 1.0f) * fCellWidth, y1, (XX2) * fCellWidth, y2, linePaint);
        } else {
            canvas.drawLine((XX1) * fCellWidth, y1, (XX2 - 1) * fCellWidth, y2, linePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        cellWidth = width / 80.0f;
        cellHeight = width * 2.2058823f * 0.85f / 100.0f;
        titleHeight = cellHeight * 2;

        leftMargin = 3.0f * cellWidth;
        blockWidth1 = 7.0f * cellWidth;
        ballColumnWidth = blockWidth1 / 7.0f;

        blockWidth2 = blockWidth3 = blockWidth4 = blockWidth5 = blockWidth6 = blockWidth7 = 10.0f * cellWidth;

        subCellWidth = blockWidth7 / 10.0f;

        // The text size comes from ViewUtil.clamp applied to cellHeight with these limits. Period
        // numbers use 85% of it.
        float size=ViewUtil.clamp(cellHeight,0.8f,22.0f,8.0f);
        
        // Sizes are set before the baselineY calls below because descent() depends on the paint's
        // current text size.
        textPaint.setTextSize(size);
        titleTextPaint.setTextSize(size);
        highlightTextPaint.setTextSize(size);
        periodPaint.setTextSize(size*0.85f);
        highlightPeriodPaint.setTextSize(size*0.85f);

        // For a 1080 px width this is 2025 + 40 = 2065 px. The max(1, …) keeps the row area at
        // least one pixel tall when the width is zero.
        setMeasuredDimension(width, Math.max(1,(int)(100 * cellHeight))+(int)titleHeight);
        textOffsetY = DataSourceChecks.baselineY(textPaint, textPaint.descent(), 2.0f, cellHeight / 2);
        periodTextOffsetY = DataSourceChecks.baselineY(periodPaint, periodPaint.descent(), 2.0f, cellHeight / 2);
        fullTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, titleHeight / 2);
        halfTitleTextOffsetY = DataSourceChecks.baselineY(titleTextPaint, titleTextPaint.descent(), 2.0f, (titleHeight / 2) / 2);
    }

    /**
     * Paint order matters: the white fill and bands first, then the grid over them, then text,
     * then connectors on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        //Background
        canvas.drawRect(0,0,getWidth(),getHeight(),periodBgPaint);
        // Blue bands cover the result column (cells 3–10) and positions two, four and six (cells
        // 20–30, 40–50, 60–70), alternating with white blocks.
        canvas.drawRect(leftMargin+0,0,leftMargin+blockWidth1,getHeight(),blueBgPaint);
        canvas.drawRect(leftMargin+blockWidth1+blockWidth2,0,leftMargin+blockWidth1+blockWidth2+blockWidth3,getHeight(),blueBgPaint);
        canvas.drawRect(leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4,0,ViewUtil.sumFive(leftMargin,blockWidth1,blockWidth2,blockWidth3,blockWidth4)+blockWidth5,getHeight(),blueBgPaint);
        canvas.drawRect(leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6,0,leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7,getHeight(),blueBgPaint);

        float gridWidth = cellWidth*80.0f,gridHeight = cellHeight*100.0f;
        //Grid
        //Outer border and title divider
        canvas.drawLine(0, 0, gridWidth, 0, borderPaint);

        // The mid-title divider starts at cell 10. Left of it, the period and result headers keep
        // the full title height.
        canvas.drawLine(leftMargin+blockWidth1, titleHeight/2, gridWidth, titleHeight/2, borderPaint);
        canvas.drawLine(0, 0, 0, gridHeight+titleHeight, borderPaint);

        //Vertical
        for(int i=0;i<=7;i++){
            // Lines at cells 3 to 10. Lines below i==7 start under the title so the period and
            // result headers stay one box. The line at cell 10 divides the result column from the
            // first position and runs from the top.
            float lineX=i*cellWidth+leftMargin;
            if(i==7){
                lineX=7*cellWidth+leftMargin;
                canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            }else canvas.drawLine(lineX, titleHeight, lineX, gridHeight+titleHeight, borderPaint);
        }
        // Eleven lines per block: the closing line runs full height, and the inner ones start at
        // half the title height. This leaves the upper half open for the position name and the
        // lower half split into digit header cells.
        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }
        // Blocks two to six repeat the same pattern, each shifted by one more block width.
        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1+blockWidth2;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }
        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1+blockWidth2+blockWidth3;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }

        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }
        
        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }

        for(int i=0;i<=10;i++){
            float lineX=i*cellWidth+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }

        // The seventh block steps by subCellWidth, which equals cellWidth, so it lines up with the
        // others and ends at cell 80.
        for(int i=0;i<=10;i++){
            float lineX=i*subCellWidth+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7;
            if(i==10)  canvas.drawLine(lineX, 0, lineX, gridHeight+titleHeight, borderPaint);
            else  canvas.drawLine(lineX, titleHeight/2, lineX, gridHeight+titleHeight, borderPaint);
        }

        //Horizontal multiline
        for (int pY = 0; pY <= 100; pY++) {
            // 101 lines bound the 100 rows, the first one lying on the title's bottom edge.
            float pointY = pY * cellHeight + titleHeight;
            canvas.drawLine(0, pointY, gridWidth, pointY, borderPaint);
        }

        //Separator after the last block
        canvas.drawLine(leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7, 0,
                leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7, cellHeight * 100.0f + titleHeight, separatorPaint);

        JiangSu7WeiShuEntity[] records=entities;
        //Draw Text
        if(records!=null){


            //Draw Title Digit
            float digitY=DataSourceChecks.baselineY(titleTextPaint,titleTextPaint.descent(),2.0f,titleHeight*0.75f);
            // Digit headers 0–9 are centred in each cell of the first position, on a baseline
            // centred at three quarters of the title height, in the lower half.
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2+blockWidth3,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2+blockWidth3+blockWidth4,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*cellWidth+cellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6,digitY,titleTextPaint);
            }
            for(int i=0;i<10;i++){
                float pX=i*subCellWidth+subCellWidth/2+leftMargin;
                canvas.drawText(String.valueOf(i),pX+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7,digitY,titleTextPaint);
            }

            //Draw Title
            canvas.drawText("期数", cellWidth*3/2.0f, fullTitleTextOffsetY, titleTextPaint);
            // Position names sit 4.75 cells into their block, on the upper half-title baseline.
            canvas.drawText("第一位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第二位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第三位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2+blockWidth3,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第四位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第五位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第六位",cellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6,halfTitleTextOffsetY,titleTextPaint);
            canvas.drawText("第七位",subCellWidth*9.5f/2.0f+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7,halfTitleTextOffsetY,titleTextPaint);
            // The result header is centred about 3.25 cells into the seven-cell result column.
            canvas.drawText("开奖结果", leftMargin+ballColumnWidth*6.5f/2.0f, fullTitleTextOffsetY, titleTextPaint);

            // Rows map one to one to entities indices, and null records leave their row empty.
            for(int i=0;i<100;i++){
                if(i>=records.length) continue;
                JiangSu7WeiShuEntity record=records[i];
                if(record==null) continue;
                // Only the last three digits are shown, zero-padded: a number ending in 005 prints
                // "005".
                String infoStr=String.format("%03d",record.getNo()%1000);
                float pX=1.5f*cellWidth,pY=i*cellHeight+periodTextOffsetY + titleHeight;
                // Red when the number is a multiple of 10 or its last three digits are 001. For
                // example, numbers ending in 010 and 001 are red, and 011 is black.
                if((record.getNo()%10==0)||(record.getNo()%1000)==1) canvas.drawText(infoStr,pX,pY,highlightPeriodPaint);
                else canvas.drawText(infoStr,pX,pY,periodPaint);

                // A row whose last three digits are 001 also gets a full-width separator along its
                // top edge, marking where a new series begins.
                if((record.getNo()%1000)==1){
                    float lpY=i*cellHeight+titleHeight,slX=0,elX=cellWidth*80.0f;
                    canvas.drawLine(slX,lpY,elX,lpY,separatorPaint);
                }

                // pY is recomputed with the digit-row offset, because the period numbers used a
                // different text size.
                pY=i*cellHeight+textOffsetY+ titleHeight;
                // Negative digits are treated as missing and leave their result cell blank.
                if(record.getB1()>=0) canvas.drawText(String.valueOf(record.getB1()), 0.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB2()>=0) canvas.drawText(String.valueOf(record.getB2()), 1.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB3()>=0) canvas.drawText(String.valueOf(record.getB3()), 2.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB4()>=0) canvas.drawText(String.valueOf(record.getB4()), 3.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB5()>=0) canvas.drawText(String.valueOf(record.getB5()), 4.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB6()>=0) canvas.drawText(String.valueOf(record.getB6()), 5.5f * cellWidth + leftMargin, pY, textPaint);
                if(record.getB7()>=0) canvas.drawText(String.valueOf(record.getB7()), 6.5f * cellWidth + leftMargin, pY, textPaint);

                // Each position block prints the digit only in the column whose index equals it.
                // The other nine columns of the row stay empty, and a value outside 0–9 prints
                // nothing.
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1;
                    if(record.getB1()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1+blockWidth2;
                    if(record.getB2()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1+blockWidth2+blockWidth3;
                    if(record.getB3()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4;
                    if(record.getB4()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5;
                    if(record.getB5()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                for(int v=0;v<10;v++){
                    float digitX=v*cellWidth+cellWidth/2+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6;
                    if(record.getB6()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }
                // The seventh block tests v from 0 to 10 and steps by subCellWidth.
                for(int v=0;v<=10;v++){
                    float digitX=v*subCellWidth+subCellWidth/2+leftMargin+blockWidth1+blockWidth2+blockWidth3+blockWidth4+blockWidth5+blockWidth6+blockWidth7;
                    if(record.getB7()==v){
                        canvas.drawText(String.valueOf(v),digitX,pY,textPaint);
                    }
                }

            }
        }

        /*Draw Line*/
        if(records==null || records.length<2) return;
        // Each pass compares row i with row i+1, so 99 pairs at most. A null on either side skips
        // the whole pair.
        for(int i=0;i<100-1;i++){
            if(i>=records.length) continue;
            if((i+1)>=records.length) continue;
            JiangSu7WeiShuEntity record0 = records[i];
            if(record0==null) continue;
            JiangSu7WeiShuEntity record1 = records[i+1];
            if(record1==null) continue;
            int b0=record0.getB1(),b1=record1.getB1();
            // A line is drawn only when the digits differ by more than 1. Equal or neighbouring
            // digits sit in the same or touching cells, so an edge-to-edge line would be zero
            // length or reversed. For example, 4 then 5 gives no line, and 4 then 6 does.
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,10.0f,cellWidth,canvas);

            // The offset for each position is its block start in cells, 10 for the first and 70
            // for the seventh, matching the summed block widths.
            b0=records[i].getB2();b1=records[i+1].getB2();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,20.0f,cellWidth,canvas);

            b0=records[i].getB3();b1=records[i+1].getB3();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,30.0f,cellWidth,canvas);

            b0=records[i].getB4();b1=records[i+1].getB4();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,40.0f,cellWidth,canvas);

            b0=records[i].getB5();b1=records[i+1].getB5();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,50.0f,cellWidth,canvas);

            b0=records[i].getB6();b1=records[i+1].getB6();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,60.0f,cellWidth,canvas);

            b0=records[i].getB7();b1=records[i+1].getB7();
            if(Math.abs(b0-b1)>1) drawConnector(b0,b1,i,70.0f,cellWidth,canvas);
        }
    }

    /**
     * The list's element objects are stored themselves, not the list. A null list throws at
     * records.size() after the array has already been cleared.
     */
    public void setData(ArrayList<JiangSu7WeiShuEntity> records){
        // Clearing first stops a shorter list from leaving rows behind from the previous call.
        Arrays.fill(entities, null);
        for(int i=0;i<records.size();i++){
            JiangSu7WeiShuEntity JiangSu7WeiShuEntity=records.get(i);
            // Records beyond index 99 are ignored because the chart has exactly 100 rows.
            if(i<100) entities[i]=JiangSu7WeiShuEntity;
        }
        // postInvalidate schedules onDraw and can be called off the UI thread.
        postInvalidate();
    }

}
