/*
 * Holds the four child views of one list row. They are looked up once when the holder is built, so
 * binding can reuse them.
 */
package app.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View iconView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView resultText;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // The three text lookups are cast to TextView, so a layout that uses another view type for
        // those ids throws ClassCastException here. The icon stays a plain View.
        View findViewById = itemView.findViewById(R.id.iv_item_icon);
        iconView = findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_item_title);
        titleText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_item_date);
        dateText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_item_result);
        resultText = (TextView) findViewById4;
    }


}
