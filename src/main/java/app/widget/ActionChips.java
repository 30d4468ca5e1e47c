package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

/** The small outlined action chips under a post (pin, withdraw, delete). */
public final class ActionChips {
    private ActionChips() {
    }

    /** Adds a chip of equal width to row: icon and label in textColor, fill and stroke as given. */
    public static void addActionChip(LinearLayout row, StoreOwnerToolActivity activity, String label, int iconRes,
            String textColor, String fill, String stroke, C5.a_2 action) {
        TextView chip = new TextView(activity);
        chip.setText(label);
        chip.setTextSize(13.0f);
        chip.setTextColor(Color.parseColor(textColor));
        chip.setGravity(Gravity.CENTER);
        Drawable icon = activity.getDrawable(iconRes);
        if (icon != null) {
            icon = icon.mutate();
            icon.setTintList(ColorStateList.valueOf(Color.parseColor(textColor)));
            int size = activity.dpToPx(15);
            icon.setBounds(0, 0, size, size);
            chip.setCompoundDrawables(icon, null, null, null);
            chip.setCompoundDrawablePadding(activity.dpToPx(4));
        }
        chip.setBackground(activity.buildRoundedBackground(8, fill, stroke));
        chip.setPadding(activity.dpToPx(8), 0, activity.dpToPx(8), 0);
        chip.setOnClickListener(v -> action.a());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, activity.dpToPx(38), 1.0f);
        if (row.getChildCount() > 0) {
            params.setMarginStart(activity.dpToPx(8));
        }
        row.addView(chip, params);
    }
}
