package app.daletou;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BallRowHolder;
import app.lazy.LazyValue;
import app.provider.DependencyFactory;

import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;

import java.util.ArrayList;

/** Rows of the DaLeTou random video: five front and two back numbers each. */
public final class RandomDLTAdapter extends RecyclerView.Adapter<BallRowHolder> {
    public final LazyValue items = new LazyValue(new DependencyFactory(5));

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
        RandomDLTEntity entity = (RandomDLTEntity) ((ArrayList) items.getValue()).get(position);
        int[] front = {entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()};
        holder.bind(front, new int[]{entity.getR1(), entity.getR2()});
    }
}
