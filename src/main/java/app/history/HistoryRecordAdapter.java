/*
 * Shows history records in a RecyclerView, one row per entry of records. onCreateViewHolder
 * inflates the row layout and wraps its four required views in a HistoryRecordItemBinding held by
 * a HistoryRecordViewHolder. onBindViewHolder fills the issue, date and distance text, then
 * rebuilds the number row from scratch. Front numbers come first; then, only when the record has
 * back numbers or back text, a "+" separator is followed by back number balls and back text balls.
 * records is a public list that the adapter reads on every count and bind.
 */
package app.history;

import app.constraint.HistoryRecordItemBinding;
import app.store.ViewHelper;

import com.bumptech.glide.e_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.nortaza.caizhantong.ui.activity.history.HistoryNumbersLayout;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class HistoryRecordAdapter extends Adapter {
    public final ArrayList records;

    public HistoryRecordAdapter() {
        super();
        this.records = new ArrayList();
    }

    /**
     * Builds one number ball whose sizes are scaled by screen density. At density 3, the 4 dp
     * margins become 12 px, the 28 dp minimum size becomes 84 px, and the 2 and 3 dp padding
     * becomes 6 and 9 px. The label comes from BallNumberFormatter.formatNumber, and highlighted
     * picks between two color resources.
     */
    public static TextView createNumberBall(HistoryRecordViewHolder viewHolder, int number, String typeId, boolean highlighted) {
        Context context = viewHolder.itemView.getContext();
        TextView ballView = new TextView(context);
        float density = (float) context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int i = (int) (4 * density);
        layoutParams.bottomMargin = i;
        layoutParams.rightMargin = i;
        ballView.setLayoutParams(layoutParams);
        int i2 = (int) (28 * density);
        ballView.setMinimumWidth(i2);
        ballView.setMinimumHeight(i2);
        i2 = (int) (2 * density);
        i = (int) (3 * density);
        ballView.setPadding(i2, i, i2, i);
        ballView.setGravity(17);
        ballView.setText(BallNumberFormatter.formatNumber(number, typeId));
        ballView.setTextSize(13f);
        ballView.setTextColor(context.getColor(highlighted ? 2131035067 : 2131035091));
        ballView.setBackground(null);
        return ballView;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        final HistoryRecordViewHolder viewHolder = (HistoryRecordViewHolder) holder;
        HistoryRecord record = (HistoryRecord) this.records.get(n);
        final HistoryRecordItemBinding binding = viewHolder.binding;
        ((TextView) binding.issueText).setText("\u7b2c" + record.getIssue() + "\u671f");
        ((TextView) binding.dateText).setText(record.getDate());
        String string;
        // A positive distance goes through ViewHelper.joinWithInt with a fixed prefix and suffix.
        // Zero gets its own fixed label, and a negative distance leaves the text empty.
        if (record.getDistanceFromLatest() > 0) {
            string = ViewHelper.joinWithInt(record.getDistanceFromLatest(), "\u8ddd\u672c\u5730\u6700\u65b0", "\u671f");
        } else if (record.getDistanceFromLatest() == 0) {
            string = "\u672c\u5730\u6700\u65b0";
        } else {
            string = "";
        }
        ((TextView) binding.distanceText).setText(string);
        ViewGroup numbersLayout = (HistoryNumbersLayout) binding.numbersLayout;
        // Row views are recycled, so the old balls must be removed before new ones are added, or
        // they would pile up across binds.
        numbersLayout.removeAllViews();
        Iterator<Integer> frontIterator = record.getFrontNumbers().iterator();
        int backIndex = 0;
        int frontIndex = 0;
        while (frontIterator.hasNext()) {
            Object next = frontIterator.next();
            int nextIndex = frontIndex + 1;
            // Guards against the counter wrapping negative after Integer.MAX_VALUE items by
            // throwing instead of passing a bad index.
            if (frontIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Highlight sets hold positions, not values: front [3, 15, 22] with highlightFront {1}
            // highlights only 15.
            numbersLayout.addView(HistoryRecordAdapter.createNumberBall(viewHolder, ((Number) next).intValue(), record.getTypeId(), record.getHighlightFront().contains(Integer.valueOf(frontIndex))));
            frontIndex = nextIndex;
        }
        if (!record.getBackNumbers().isEmpty() || !record.getBackTextNumbers().isEmpty()) {
            // A "+" separator goes between the front and back numbers
            View itemView = viewHolder.itemView;
            TextView plusView = new TextView(itemView.getContext());
            LinearLayout.LayoutParams plusParams = new LinearLayout.LayoutParams(-2, -2);
            plusParams.rightMargin = (int) (6 * itemView.getContext().getResources().getDisplayMetrics().density);
            plusView.setLayoutParams(plusParams);
            plusView.setText("+");
            plusView.setTextColor(-7829368);
            plusView.setGravity(17);
            numbersLayout.addView(plusView);
            // Back positions count from 0 again, independent of the front count, and are checked
            // against highlightBack.
            for (Object next : record.getBackNumbers()) {
                int nextIndex = backIndex + 1;
                if (backIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                numbersLayout.addView(HistoryRecordAdapter.createNumberBall(viewHolder, ((Number) next).intValue(), record.getTypeId(), record.getHighlightBack().contains(Integer.valueOf(backIndex))));
                backIndex = nextIndex;
            }
            // Text entries are shown as given, with the same sizing as createNumberBall but always
            // the non-highlight color. n is reused here as a pixel value because the position is
            // no longer needed.
            for (String text : record.getBackTextNumbers()) {
                Context context = itemView.getContext();
                TextView textBall = new TextView(context);
                final float density = context.getResources().getDisplayMetrics().density;
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                n = (int) (4 * density);
                textParams.bottomMargin = n;
                textParams.rightMargin = n;
                textBall.setLayoutParams(textParams);
                final int n2 = (int) (28 * density);
                textBall.setMinimumWidth(n2);
                textBall.setMinimumHeight(n2);
                final int n3 = (int) (2 * density);
                final int n4 = (int) (3 * density);
                textBall.setPadding(n3, n4, n3, n4);
                textBall.setGravity(17);
                textBall.setText(text);
                textBall.setTextSize(13f);
                textBall.setTextColor(context.getColor(2131035091));
                textBall.setBackground(null);
                numbersLayout.addView(textBall);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        // The row is inflated with the parent for its layout params but is not attached, since
        // RecyclerView attaches rows itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427481, parent, false);
        final int n2 = 2131231282;
        final HistoryNumbersLayout historyNumbersLayout = (HistoryNumbersLayout) e_2.q(inflate, 2131231282);
        if (historyNumbersLayout != null) {
            final int n3 = 2131231747;
            final TextView textView = (TextView) e_2.q(inflate, 2131231747);
            if (textView != null) {
                final int n4 = 2131231750;
                final TextView textView2 = (TextView) e_2.q(inflate, 2131231750);
                if (textView2 != null) {
                    final int n5 = 2131231792;
                    final TextView textView3 = (TextView) e_2.q(inflate, 2131231792);
                    if (textView3 != null) {
                        final HistoryRecordItemBinding historyRecordItemBinding = new HistoryRecordItemBinding((LinearLayout) inflate, historyNumbersLayout, textView, textView2, textView3);
                        return (ViewHolder) new HistoryRecordViewHolder(historyRecordItemBinding);
                    }
                    // Each failed branch sets n to the id that was being looked up, so the
                    // exception names the first missing view.
                    n = n5;
                } else {
                    n = n4;
                }
            } else {
                n = n3;
            }
        } else {
            n = n2;
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(n));
        throw new NullPointerException(message);
    }
}
