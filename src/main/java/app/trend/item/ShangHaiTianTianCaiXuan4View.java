package app.trend.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.FourNumberBinding;

/**
 * Trend list row of 上海天天彩选4: a title and the draw's four numbers (the four-number row layout).
 */
public final class ShangHaiTianTianCaiXuan4View extends LinearLayout {
    public final FourNumberBinding binding;

    public ShangHaiTianTianCaiXuan4View(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.item_trend_gdhc1, null, false);
        binding = new FourNumberBinding((LinearLayout) root, root.findViewById(R.id.trend_item_title),
                root.findViewById(R.id.tv_ball_a1), root.findViewById(R.id.tv_ball_a2),
                root.findViewById(R.id.tv_ball_a3), root.findViewById(R.id.tv_ball_a4));
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        addView(root);
    }

    public final void bind(boolean showNo, ShangHaiTianTianCaiXuan4Entity entity, boolean hasDraw, boolean drawPending, Context context) {
        binding.title.bindData("上海天天彩选4", showNo, entity.getNo(), entity.getTime(), hasDraw, drawPending, context);
        binding.ball1.setText(String.valueOf(entity.getB1()));
        binding.ball2.setText(String.valueOf(entity.getB2()));
        binding.ball3.setText(String.valueOf(entity.getB3()));
        binding.ball4.setText(String.valueOf(entity.getB4()));
    }

    public final void setListener(TrendItemListener listener) {
        binding.title.setListener(listener);
    }
}
