/*
 * Shows a list of RandomQXCEntity rows in a RecyclerView, each row with six ball numbers and one
 * special number. The list lives in a lazily created ArrayList that callers change before calling
 * refresh. onCreateViewHolder inflates item_random_qxc into a RandomQXCViewHolder, and
 * onBindViewHolder fills that holder's text views from the entity at the bound position.
 */
package app.adapter;

import app.check.Intrinsics;

import app.provider.DependencyFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.RandomQXCEntity;

import java.util.ArrayList;

import app.lazy.LazyValue;

import text.StringExtensions;

public final class RandomQXCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list is created on first access through the LazyValue; every member casts the
     * value to ArrayList, so the factory must yield one.
     */
    public final LazyValue items = new LazyValue(new DependencyFactory(11));

    /**
     * Rebinds every row at once; this adapter sends no per-item change events, so callers call
     * this after changing the list.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Reading the count also creates the list if nothing has touched it yet, so an untouched
        // adapter reports 0 rows.
        return ((ArrayList) this.items.getValue()).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RandomQXCViewHolder randomQXCViewHolder = (RandomQXCViewHolder) viewHolder;
        View view = randomQXCViewHolder.container;
        // Rows are inflated without a parent, so each row's width is forced to MATCH_PARENT (-1)
        // here, creating layout params when the row has none yet.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = -1;
            view.setLayoutParams(layoutParams);
        } else {
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        RandomQXCEntity randomQXCEntity = (RandomQXCEntity) ((ArrayList) this.items.getValue()).get(i);
        // The six ball values are shown as plain decimal strings; only the special value from
        // getR1 goes through StringExtensions.toDisplayText.
        randomQXCViewHolder.ball1Text.setText(String.valueOf(randomQXCEntity.getB1()));
        randomQXCViewHolder.ball2Text.setText(String.valueOf(randomQXCEntity.getB2()));
        randomQXCViewHolder.ball3Text.setText(String.valueOf(randomQXCEntity.getB3()));
        randomQXCViewHolder.ball4Text.setText(String.valueOf(randomQXCEntity.getB4()));
        randomQXCViewHolder.ball5Text.setText(String.valueOf(randomQXCEntity.getB5()));
        randomQXCViewHolder.ball6Text.setText(String.valueOf(randomQXCEntity.getB6()));
        randomQXCViewHolder.specialBallText.setText(StringExtensions.toDisplayText(String.valueOf(randomQXCEntity.getR1())));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with a null root leaves the row without layout params, which is why
        // onBindViewHolder sets the width on each bind.
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_random_qxc, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new RandomQXCViewHolder(inflate);
    }
}
