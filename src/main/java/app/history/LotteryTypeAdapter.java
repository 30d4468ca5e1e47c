/*
 * Shows each lottery type as a list row whose two buttons open other screens. onCreateViewHolder
 * inflates a row and wraps its four text views in a TypeViewHolder. onBindViewHolder fills in the
 * name and the example from the item at that position. It then attaches a kind 0 TypeClickListener
 * to the list button and a kind 1 one to the search button. Callers fill items, set host and call
 * refresh; the listeners read host only when clicked.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.ViewUtil;
import app.account.handler.CompatHolder;
import app.check.Intrinsics;
import app.constraint.HistoryRecordItemBinding;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import java.util.ArrayList;

public final class LotteryTypeAdapter extends RecyclerView.Adapter {
    public CompatHolder host;
    /**
     * Read by position; every entry must be a HistoryLotteryType, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();

    /** Redraws the rows after items was refilled. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        HistoryLotteryType type = (HistoryLotteryType) obj;
        HistoryRecordItemBinding historyRecordItemBinding = holder.binding;
        ((TextView) historyRecordItemBinding.nameView).setText(type.getName());
        ((TextView) historyRecordItemBinding.exampleView).setText(ViewUtil.concatStrings("示例：", type.getExample()));
        TextView textView = (TextView) historyRecordItemBinding.listButton;
        // A new listener is set on every bind, so a recycled row always acts for the type it now
        // shows, not the one it held before.
        textView.setOnClickListener(new TypeClickListener(this, type, 0));
        TextView textView2 = (TextView) historyRecordItemBinding.searchButton;
        textView2.setOnClickListener(new TypeClickListener(this, type, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the row gets layout parameters from the RecyclerView, while
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427482, parent, false);
        // i2 is set to each id just before its lookup, so when a lookup gives null the exception
        // below names exactly that view.
        int i2 = 2131231762;
        TextView textView = (TextView) e_2.q(inflate, 2131231762);
        if (textView != null) {
            i2 = 2131231785;
            TextView textView2 = (TextView) e_2.q(inflate, 2131231785);
            if (textView2 != null) {
                i2 = 2131231838;
                TextView textView3 = (TextView) e_2.q(inflate, 2131231838);
                if (textView3 != null) {
                    i2 = 2131231902;
                    TextView textView4 = (TextView) e_2.q(inflate, 2131231902);
                    if (textView4 != null) {
                        return new TypeViewHolder(new HistoryRecordItemBinding((LinearLayout) inflate, textView, textView2, textView3, textView4));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
