/*
 * Draws a wrapping grid of colored balls, each with a centered white bold label, from a list of
 * label/color pairs. onMeasure picks the column count and ball size from the available width and
 * stores them in columns and ballSize. onDraw then reads those fields to place each ball by its
 * index, so a draw before the first measure uses one column of 32dp balls. The measured height is
 * the row count times the ball size.
 */
package app.lottery3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Grid of colored circles with centered labels. Each element is a Pair whose first is cast to the
 * label String and whose second to a Number color.
 */
public final class LotteryBallsView extends View {
    public final ArrayList balls;
    public final boolean tenPerRow;

    public float ballSize;
    public final float density;

    private final Paint paint;

    public int columns;

    public LotteryBallsView(LotteryHomeActivity activity, ArrayList balls, boolean tenPerRow) {
        super(activity);
        this.balls = balls;
        this.tenPerRow = tenPerRow;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so circle and text edges are smoothed.
        this.paint = new Paint(1);
        this.columns = 1;
        this.density = getResources().getDisplayMetrics().density;
        this.ballSize = 32.0F * density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int index = 0;
        for (Object element : balls) {
            int next = index + 1;
            // Guards the running index against wrapping past Integer.MAX_VALUE, the same check
            // Kotlin's indexed iteration makes.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair)element;
            String name = (String)pair.getFirst();
            int color = ((Number)pair.getSecond()).intValue();
            // Column is index % columns and row is index / columns; with 7 columns, index 9 lands
            // in column 2, row 1, centered at 2.5 ballSize across and 1.5 ballSize down.
            float position_x = (float)(index % this.columns);
            float xCenter = position_x * this.ballSize + (this.ballSize / 2);
            float position_y = (float)(index / this.columns);
            float yCenter = position_y * this.ballSize + (this.ballSize / 2);
            this.paint.setColor(color);
            // Subtracting 2dp from the half size leaves a gap between neighbouring balls.
            float radius = (float)((this.ballSize / 2) - (float)(2 * density));
            canvas.drawCircle(xCenter, yCenter, radius, this.paint);
            this.paint.setColor(Color.WHITE);
            this.paint.setTextAlign(Paint.Align.CENTER);
            float textSize = (float)getResources().getDisplayMetrics().scaledDensity;
            // The label is 13sp unless that exceeds 43% of the ball size, so it shrinks along with
            // small balls.
            this.paint.setTextSize(Math.min((float)((float)13 * textSize), (float)(0.43F * this.ballSize)));
            Typeface typeface = Typeface.DEFAULT_BOLD;
            this.paint.setTypeface(typeface);
            float ascent = this.paint.ascent();
            // Ascent is negative, so this shifts the baseline down by half the text height and
            // centers the label vertically on yCenter.
            float yText = yCenter - (float)((float)(this.paint.descent() + ascent) / 2);
            canvas.drawText(name, xCenter, yText, this.paint);
            index = next;
        }
    }

    @Override
    public final void onMeasure(int view_width, int view_height) {
        // Only the size part of the spec is used, and width is kept at least 1 so the divisions
        // below never see zero.
        int widthSize = View.MeasureSpec.getSize(view_width);
        int width = widthSize;
        if (width < 1) width = 1;
        ArrayList balls = this.balls;
        boolean tenPerRow = this.tenPerRow;
        // With tenPerRow, as many 21dp slots as fit, capped at 10; otherwise 31dp slots, capped at
        // the ball count. Example: 1080px at density 3 gives 1080/63 = 17, capped to 10 columns,
        // and ballSize becomes min(102, 108) = 102.
        int perRow = (tenPerRow) 
                ? Math.min(10, Math.max(1, (int)((double)((float)width / ((float)21 * density)))))
                : Math.min(Math.max(1, balls.size()), Math.max(1, (int)((double)((float)width / ((float)31 * density)))));
        this.columns = perRow;
        this.ballSize = Math.min((float)((float)34 * density), (float)((float)width / (float)perRow));
        // Ceiling division: 12 balls in 10 columns give 2 rows; an empty list gives height 0.
        int count = balls.isEmpty() ? 0 : ((balls.size() + this.columns) - 1) / this.columns;
        float ballsHeight = this.ballSize;
        int height = (int)(float)Math.ceil((float)count * ballsHeight);
        setMeasuredDimension(width, height);
    }

    public final List<Pair> getBalls() {
        return balls;
    }

    public final boolean getTenPerRow() {
        return tenPerRow;
    }
}
