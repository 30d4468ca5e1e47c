package dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callbacks.BinaryFunction;
import app.lottery2.Item;

import java.util.List;

/**
 * A list of text options (a title and its text each) under a title and a hint. Tapping an option
 * closes the dialog and hands its position and Item to onPick.
 */
public final class OptionDialogs {
    private OptionDialogs() {
    }

    public static Dialog showOptionList(BaseActivity activity, String title, String subtitle, List items, BinaryFunction onPick) {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        Dialog dialog = new Dialog(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(17f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#0F172A"));
        root.addView(titleView);

        TextView subtitleView = new TextView(activity);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(12f);
        subtitleView.setTextColor(Color.parseColor("#64748B"));
        subtitleView.setPadding(0, pad / 4, 0, pad / 2);
        root.addView(subtitleView);

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            Item item = (Item) items.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * density);
            // The selected option is outlined in blue, the others in grey.
            background.setColor(Color.parseColor(item.selected ? "#EFF6FF" : "#F8FAFC"));
            background.setStroke((int) density, Color.parseColor(item.selected ? "#2563EB" : "#E2E8F0"));
            row.setBackground(background);

            TextView name = new TextView(activity);
            name.setText(item.title);
            name.setTextSize(14f);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setTextColor(Color.parseColor("#1E293B"));
            row.addView(name);

            TextView text = new TextView(activity);
            text.setText(item.text);
            text.setTextSize(13f);
            text.setTextColor(Color.parseColor("#334155"));
            row.addView(text);

            final int position = i;
            row.setOnClickListener(v -> {
                dialog.dismiss();
                onPick.apply2(position, item);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = pad / 2;
            list.addView(row, params);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f)));

        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
