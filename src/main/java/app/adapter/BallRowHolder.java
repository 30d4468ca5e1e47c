package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * One row of the DaLeTou, ShuangSeQiu and QiLeCai video lists: the front numbers on red balls, then
 * the back numbers on blue ones, each shown with two digits.
 */
public final class BallRowHolder extends RecyclerView.ViewHolder {
    public final LinearLayout row;

    public BallRowHolder(ViewGroup parent) {
        super(View.inflate(parent.getContext(), R.layout.item_random_balls, null));
        row = (LinearLayout) itemView;
        // Inflated without a parent: the row takes the list's width here.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }

    public final void bind(int[] front, int[] back) {
        row.removeAllViews();
        for (int number : front) {
            row.addView(ball(number, R.drawable.tools_ball_red));
        }
        for (int number : back) {
            row.addView(ball(number, R.drawable.tools_ball_blue));
        }
    }

    private TextView ball(int number, int background) {
        TextView ball = new TextView(row.getContext());
        int size = (int) (32 * row.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginEnd(size / 5);
        ball.setLayoutParams(params);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(0xFFFFFFFF);
        ball.setTextSize(14f);
        ball.setBackgroundResource(background);
        ball.setText(String.format("%02d", number));
        return ball;
    }
}
