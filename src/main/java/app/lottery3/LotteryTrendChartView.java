/*
 * Draws a trend-chart card on a fixed 140-unit-wide design grid that is scaled to the view's real
 * size. Collapsed, it shows a header band, a light grid and a fixed polyline. Expanded, it shows
 * the title followed by "开奖结果" and, for each row pair of a name and number strings, up to eight
 * red balls or a grey bar when the row is empty. One Paint is shared by every step, so each step
 * sets its own color, style and size.
 */
package app.lottery3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;

import java.util.Iterator;
import java.util.List;


import app.text.TextAppender;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LotteryTrendChartView extends View {
    public final boolean expanded;
    public final String title;
    public final Object rows;

    private final Paint paint;

    public LotteryTrendChartView(LotteryHomeActivity activity, boolean expanded, String title, List rows) {
        super(activity);
        Intrinsics.checkNotNullParameter(title, "title");
        this.expanded = expanded;
        this.title = title;
        this.rows = rows;
        this.paint = new Paint(1);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this drawing.
        setImportantForAccessibility(2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float f = (float)140;
        // The design space is 140 wide and 84 (collapsed) or 184 (expanded) tall. A 420 by 252 px
        // collapsed view scales by 3 on both axes, so every coordinate below is in design units.
        float width_height_ratio = (float)getWidth() / f;

        java.lang.Number number = !this.expanded
                ? (84.0F)
                : 184.0F;
        // The save is matched by the restore at the end, so the scale never leaks into later
        // drawing on this canvas.
        canvas.save();
        float height_ratio = getHeight() / number.floatValue();
        canvas.scale(width_height_ratio, height_ratio);
        this.paint.setColor(Color.WHITE);
        number = !this.expanded
                ? 83.0F
                : 183.0F;
        // The card is drawn twice with the same bounds, first as a white fill and then as a
        // border. The 1-unit inset keeps the 1.5 stroke inside the view.
        canvas.drawRoundRect(1.0F, 1.0F, 139.0F, number.floatValue(), 7.0F, 7.0F, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.5F);
        this.paint.setColor(Color.parseColor("#E3E9F2"));
        number = !this.expanded
                ? 83.0F
                : 183.0F;
        canvas.drawRoundRect(1.0F, 1.0F, 139.0F, number.floatValue(), 7.0F, 7.0F, this.paint);
        if (this.expanded) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(Color.parseColor("#2854AB"));
            this.paint.setTextSize(13.0F);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTypeface(Typeface.DEFAULT_BOLD);
            String title = TextAppender.append(new StringBuilder(), this.title, "开奖结果");
            canvas.drawText(title, 70.0F, 25.0F, this.paint);
            // Rows start at y 48 and advance 42, so three rows fit in the 183 border: 48, 90, 132.
            // A fourth row starts at 174, and its balls at 189 fall outside the border.
            float row_y = 48.0F;
            int row_i = 0;
            Iterator row_iterator = ((Iterable)this.rows).iterator();
            while (row_iterator.hasNext()) {
                Object row_object = row_iterator.next();
                int next = row_i + 1;
                if (row_i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each row must be a Pair of a String name and a List of Strings, or these casts
                // throw ClassCastException.
                Pair row_pair = (Pair)row_object;
                String name = (String)row_pair.getFirst();
                List rows = (List)row_pair.getSecond();
                this.paint.setTextAlign(Paint.Align.LEFT);
                this.paint.setTextSize(9.0F);
                this.paint.setColor(Color.parseColor("#7B8BA4"));
                canvas.drawText(name, 12.0F, row_y, this.paint);
                int ball_i = 0;
                // At most eight numbers are drawn, centered at x 17, 31 … 115; with radius 6, the
                // last ends at 121.
                Iterator ball_iterator = CollectionsKt.take(rows, 8).iterator();
                while (ball_iterator.hasNext()) {
                    Object ball_object = ball_iterator.next();
                    int nextBallI = ball_i + 1;
                    if (ball_i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String ball = (String) ball_object;
                    this.paint.setColor(Color.parseColor("#E96368"));
                    float xCircle = 17.0F + (float) (ball_i * 14);
                    float yCircle = 15.0F + row_y;
                    canvas.drawCircle(xCircle, yCircle, 6.0F, this.paint);
                    this.paint.setColor(Color.WHITE);
                    this.paint.setTextAlign(Paint.Align.CENTER);
                    this.paint.setTextSize(5.0F);
                    // The baseline sits 2 units below the circle center, which roughly centers the
                    // 5-unit text.
                    yCircle = 17.0F + row_y;
                    canvas.drawText(ball, xCircle, yCircle, this.paint);
                    ball_i = nextBallI;
                }
                // An empty row gets a grey bar from x 12 to 122, in place of its balls.
                if (rows.isEmpty()) {
                    this.paint.setColor(Color.parseColor("#E4EAF3"));
                    float yPlaceholder = 10.0F + row_y;
                    canvas.drawRoundRect(12.0F, yPlaceholder, 122.0F, row_y + 17, 3.0F, 3.0F, this.paint);
                }
                row_y += 42.0F;
                row_i = next;
            }
        } else {
            // The collapsed view ignores rows entirely; the header band, grid and path are fixed
            // decoration.
            this.paint.setColor(Color.parseColor("#EDF3FC"));
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(3.0F, 3.0F, 137.0F, 14.0F, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(1.0F);
            this.paint.setColor(Color.parseColor("#E5ECF5"));
            int x = 12;
            // x_last is the last x value, taken from e_2.z with start 12, end 132 and step 12. The
            // 12 <= check skips the loop when it is below the start.
            int x_last = com.bumptech.glide.e_2.z(12, 132, 12);
            if (12 <= x_last) {
                while (true) {
                    float xFloat = x;
                    canvas.drawLine(xFloat, 14.0F, xFloat, 81.0F, this.paint);
                    if (x == x_last) break;
                    x += 12;
                }
            }
            // Horizontal lines follow the same pattern, starting at 14 and stepping 11 up to the
            // bound from e_2.z.
            int y = 14;
            int y_last = com.bumptech.glide.e_2.z(14, 80, 11);
            if (14 <= y_last) {
                while (true) {
                    float yFloat = y;
                    canvas.drawLine(3.0F, yFloat, 137.0F, yFloat, this.paint);
                    if (y == y_last) break;
                    y += 11;
                }
            }
            Path path = new Path();
            path.moveTo(12.0F, 64.0F);
            path.lineTo(35.0F, 40.0F);
            path.lineTo(59.0F, 54.0F);
            path.lineTo(81.0F, 27.0F);
            path.lineTo(106.0F, 43.0F);
            path.lineTo(129.0F, 22.0F);
            this.paint.setColor(Color.parseColor("#86A9E9"));
            this.paint.setStrokeWidth(3.0F);
            canvas.drawPath(path, this.paint);
        }
        // Restores FILL because the next onDraw draws the white background first and relies on the
        // shared paint already being in fill style.
        this.paint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }
}
