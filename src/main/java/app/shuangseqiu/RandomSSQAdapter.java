package app.shuangseqiu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BallRowHolder;
import app.lazy.LazyValue;
import app.provider.DependencyFactory;

import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity;

import java.util.ArrayList;

/** Rows of the ShuangSeQiu random video: six red and one blue number each. */
public final class RandomSSQAdapter extends RecyclerView.Adapter<BallRowHolder> {
    public final LazyValue items = new LazyValue(new DependencyFactory(15));

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return ((ArrayList) items.getValue()).size();
    }

    @Override
    public final BallRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BallRowHolder(parent);
    }

    @Override
    public final void onBindViewHolder(BallRowHolder holder, int position) {
        RandomSSQEntity entity = (RandomSSQEntity) ((ArrayList) items.getValue()).get(position);
        int[] front = {entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()};
        holder.bind(front, new int[]{entity.getR1()});
    }
}
