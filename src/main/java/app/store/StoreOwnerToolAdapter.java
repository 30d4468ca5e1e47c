package app.store;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.merchant.trend.SwitchCallback;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;

/**
 * Adapter for the store-owner tool list. Each row shows its 1-based position, an on/off checkbox,
 * a title with a status line, and a drag handle. Rows read from the shared items list, so changes
 * to it need a matching notify call.
 */
public final class StoreOwnerToolAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public SwitchCallback switchCallback;
    public final StoreOwnerToolActivity activity;
    public final ArrayList<HomeFeatureSetting> items;
    public final app.store.ServiceFactory itemListener;

    public StoreOwnerToolAdapter(StoreOwnerToolActivity storeOwnerToolActivity, ArrayList<HomeFeatureSetting> arrayList, app.store.ServiceFactory bento4Callback) {
        this.activity = storeOwnerToolActivity;
        this.items = arrayList;
        this.itemListener = bento4Callback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code: horizontal, vertically centred, full width and a fixed 66dp high
        // with a 6dp gap below.
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setPadding(storeOwnerToolActivity.dpToPx(9), storeOwnerToolActivity.dpToPx(7), storeOwnerToolActivity.dpToPx(8), storeOwnerToolActivity.dpToPx(7));
        linearLayout.setBackground(storeOwnerToolActivity.buildRoundedBackground(9, "#FFFFFF", "#E2E8F0"));
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, this.activity.dpToPx(66));
        layoutParams.bottomMargin = this.activity.dpToPx(6);
        linearLayout.setLayoutParams(layoutParams);

        TextView textViewBuildStyledText = this.activity.buildStyledText(12.0f, "1", "#2563EB", true);
        textViewBuildStyledText.setGravity(17);
        textViewBuildStyledText.setBackground(this.activity.buildRoundedBackground(16, "#EFF6FF", null));
        textViewBuildStyledText.setLayoutParams(new LinearLayout.LayoutParams(this.activity.dpToPx(26), this.activity.dpToPx(26)));
        CheckBox checkBox = new CheckBox(this.activity);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2563EB")));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(this.activity.dpToPx(38), this.activity.dpToPx(42));
        layoutParams2.setMarginStart(this.activity.dpToPx(3));
        checkBox.setLayoutParams(layoutParams2);

        LinearLayout linearLayout2 = new LinearLayout(this.activity);
        linearLayout2.setOrientation(1);
        linearLayout2.setGravity(16);
        // Zero width with weight 1 lets the text column take whatever the badge, checkbox and
        // handle leave over.
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        TextView textViewBuildStyledText2 = this.activity.buildStyledText(14.0f, "", "#111827", true);
        TextView textViewBuildStyledText3 = this.activity.buildStyledText(11.0f, "", "#64748B", false);
        textViewBuildStyledText3.setPadding(0, this.activity.dpToPx(3), 0, 0);
        linearLayout2.addView(textViewBuildStyledText2);
        linearLayout2.addView(textViewBuildStyledText3);

        TextView textViewBuildStyledText4 = this.activity.buildStyledText(20.0f, "☰", "#64748B", true);
        textViewBuildStyledText4.setGravity(17);
        textViewBuildStyledText4.setBackground(this.activity.buildRoundedBackground(9, "#F1F5F9", null));
        // The handle shows only a glyph, so it needs a spoken description.
        textViewBuildStyledText4.setContentDescription("拖动调整顺序");
        textViewBuildStyledText4.setLayoutParams(new LinearLayout.LayoutParams(this.activity.dpToPx(42), this.activity.dpToPx(42)));

        linearLayout.addView(textViewBuildStyledText);
        linearLayout.addView(checkBox);
        linearLayout.addView(linearLayout2);
        linearLayout.addView(textViewBuildStyledText4);
        // Constructor order here must match the ItemViewHolder parameters: badge, checkbox, title,
        // status line, handle.
        return new ItemViewHolder(linearLayout, textViewBuildStyledText, checkBox, textViewBuildStyledText2, textViewBuildStyledText3, textViewBuildStyledText4);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        HomeFeatureSetting homeFeatureSetting = this.items.get(position);
        HomeFeatureSetting homeFeatureSetting2 = homeFeatureSetting;

        // The number comes from the bind position. It only updates when the row is rebound, for
        // example after a move.
        itemViewHolder.titleView.setText(String.valueOf(position + 1));
        itemViewHolder.phoneView.setText(homeFeatureSetting2.title);

        CheckBox checkBox = itemViewHolder.checkBox;
        // Clear the old listener first. Otherwise setChecked on a recycled row would fire the
        // previous item's listener.
        checkBox.setOnCheckedChangeListener(null);
        // When the platform switch is off, the box is disabled and shown unchecked, whatever the
        // shop's own setting is.
        checkBox.setEnabled(homeFeatureSetting2.platformEnabled);
        checkBox.setChecked(homeFeatureSetting2.platformEnabled && homeFeatureSetting2.enabled);
        // Platform off takes priority over the shop's setting in the status text. The text is
        // greyed in that case.
        String str = !homeFeatureSetting2.platformEnabled ? "平台总开关已关闭" : homeFeatureSetting2.enabled ? "店铺主页展示" : "店铺主页隐藏";
        itemViewHolder.groupView.setText(str);
        String str2 = homeFeatureSetting2.platformEnabled ? "#64748B" : "#94A3B8";
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        storeOwnerToolActivity.getClass();
        itemViewHolder.groupView.setTextColor(Color.parseColor(str2));
        // Attached only after the state above is set, so binding itself triggers no callback.
        checkBox.setOnCheckedChangeListener(new ToolCheckListener(homeFeatureSetting2, itemViewHolder, this, 3));
        // The touch listener goes on the handle, so only the handle starts a drag.
        itemViewHolder.timeView.setOnTouchListener(new PostTouchListener(this, 0, itemViewHolder));
    }

    /** After a drag the rows are bound again, so each shows its new position. */
    public final void onDragFinished() {
        notifyDataSetChanged();
    }
}
