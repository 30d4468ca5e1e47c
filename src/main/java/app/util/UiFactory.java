package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import C5.a_2;

/**
 * Builds the app's code-made views (cards, buttons, text rows, rounded backgrounds) in one
 * palette: blue #2563EB actions, dark #111827 text, white cards with a light border.
 * The *WithDefaults / (fill, radius, mask) forms take Kotlin's default-argument mask.
 */
public final class UiFactory {
    public static final UiFactory INSTANCE = new UiFactory();
    public static final UiFactory instance = INSTANCE;

    /** Pages still built from the older XML layouts; BaseActivity restyles them with apply. */
    public static final Set<String> targetPages = new HashSet<>(Arrays.asList(
            "LoginActivity", "PhoneLoginActivity", "PhoneRegisterActivity", "PhoneForgetPwdActivity",
            "EmailRegisterActivity", "EmailForgetPwdActivity", "ChangePassWordActivity", "LogOffActivity"));

    private static final String PRIMARY = "#2563EB";
    private static final String TEXT = "#111827";
    private static final String BORDER = "#E6ECF4";

    private UiFactory() {
    }

    public static int dp(Context context, int value) {
        return (int) (context.getResources().getDisplayMetrics().density * value + 0.5f);
    }

    // ---- backgrounds

    /** A rounded rectangle: radius in dp, fill colour and an optional 1 dp stroke colour. */
    public static GradientDrawable createRoundedBackground(Context context, int radiusDp, String fill, String stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fill));
        drawable.setCornerRadius(dp(context, radiusDp));
        if (stroke != null) {
            drawable.setStroke(Math.max(1, dp(context, 1)), Color.parseColor(stroke));
        }
        return drawable;
    }

    public static GradientDrawable roundedBackground(Context context, int radiusDp, String fill, String stroke) {
        return createRoundedBackground(context, radiusDp, fill, stroke);
    }

    /** Default-argument form: mask 2 defaults the fill (white), 4 the radius (12 dp), 8 the stroke. */
    public static GradientDrawable roundedBackground(Context context, String fill, int radiusDp, int mask) {
        return createRoundedBackground(context, (mask & 4) != 0 ? 12 : radiusDp,
                (mask & 2) != 0 || fill == null ? "#FFFFFF" : fill, (mask & 8) != 0 ? BORDER : null);
    }

    public static GradientDrawable createDefaultBackground(Context context, String fill, int radiusDp, int mask) {
        return roundedBackground(context, fill, radiusDp, mask);
    }

    // ---- text

    /** A wrapping TextView: size in sp, colour, bold or not. */
    public static TextView createTextView(Context context, String text, float sizeSp, String color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor(color == null ? TEXT : color));
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        view.setLineSpacing(dp(context, 2), 1.0f);
        return view;
    }

    public static TextView label(Context context, String text, float sizeSp, String color, boolean bold) {
        return createTextView(context, text, sizeSp, color, bold);
    }

    public static TextView createText(Context context, String text, float sizeSp, String color, boolean bold) {
        return createTextView(context, text, sizeSp, color, bold);
    }

    /**
     * Default-argument form of createTextView. Mask 8 defaults the colour (#111827); those calls
     * named bold = true, so bold is only off where mask 16 defaults it.
     */
    public static TextView createTextViewWithDefaults(UiFactory factory, Context context, String text, float sizeSp, String color, int mask) {
        return createTextView(context, text, sizeSp, (mask & 8) != 0 ? TEXT : color, (mask & 16) == 0);
    }

    public static TextView createTextViewWithDefaults(Context context, String text, float sizeSp) {
        return createTextView(context, text, sizeSp, TEXT, false);
    }

    public static TextView createTextViewWithDefaults(Context context, String text, float sizeSp, String color) {
        return createTextView(context, text, sizeSp, color, false);
    }

    public static TextView labelWithDefaults(UiFactory factory, Context context, String text, float sizeSp, String color, int mask) {
        return createTextViewWithDefaults(factory, context, text, sizeSp, color, mask);
    }

    public static TextView buildText(UiFactory factory, Context context, String text, float sizeSp, String color, int mask) {
        return createTextViewWithDefaults(factory, context, text, sizeSp, color, mask);
    }

    public static TextView createLabel(UiFactory factory, Context context, String text, float sizeSp, String color, int mask) {
        return createTextViewWithDefaults(factory, context, text, sizeSp, color, mask);
    }

    // ---- containers

    /** A white rounded card (vertical) with its title on top when the title is not empty. */
    public static LinearLayout createCard(Context context, String title) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(context, 14), dp(context, 14), dp(context, 14), dp(context, 14));
        card.setBackground(createRoundedBackground(context, 12, "#FFFFFF", BORDER));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = dp(context, 10);
        card.setLayoutParams(params);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createTextView(context, title, 15.0f, TEXT, true);
            titleView.setPadding(0, 0, 0, dp(context, 8));
            card.addView(titleView);
        }
        return card;
    }

    public static LinearLayout card(Context context, String title) {
        return createCard(context, title);
    }

    public static LinearLayout createSection(Context context, String title) {
        return createCard(context, title);
    }

    public static LinearLayout createFeatureSection(Context context, String title) {
        return createCard(context, title);
    }

    public static View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EDF1F5"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, dp(context, 1) / 2)));
        return divider;
    }

    public static View divider(Context context) {
        return createDivider(context);
    }

    // ---- actions

    /** A full-width button: filled blue when primary, else white with a blue label. */
    public static TextView createButton(Context context, String text, boolean primary, a_2 action) {
        TextView button = createTextView(context, text, 14.0f, primary ? "#FFFFFF" : PRIMARY, primary);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(context, 14), dp(context, 10), dp(context, 14), dp(context, 10));
        button.setMinHeight(dp(context, 40));
        button.setBackground(primary
                ? createRoundedBackground(context, 9, PRIMARY, null)
                : createRoundedBackground(context, 9, "#FFFFFF", "#DCE5F2"));
        button.setClickable(true);
        button.setOnClickListener(v -> action.a());
        return button;
    }

    public static TextView primaryButton(Context context, String text, boolean primary, a_2 action) {
        return createButton(context, text, primary, action);
    }

    /** A tappable row: tinted icon, title over subtitle, and a chevron. */
    public static LinearLayout createMenuRow(Context context, String title, String subtitle, String color, a_2 action) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(context, 60));
        row.setPadding(0, dp(context, 12), 0, dp(context, 12));
        row.setContentDescription(title);
        row.setClickable(true);
        row.setOnClickListener(v -> action.a());
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconForTitle(title));
        icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        icon.setPadding(dp(context, 6), dp(context, 6), dp(context, 6), dp(context, 6));
        icon.setBackground(createRoundedBackground(context, 8, "#F1F5FC", null));
        row.addView(icon, new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32)));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(createTextView(context, title, 15.0f, TEXT, true));
        if (!TextUtils.isEmpty(subtitle)) {
            TextView sub = createTextView(context, subtitle, 12.0f, "#64748B", false);
            sub.setPadding(0, dp(context, 3), 0, 0);
            column.addView(sub);
        }
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        columnParams.setMarginStart(dp(context, 12));
        row.addView(column, columnParams);
        row.addView(createTextView(context, "\u203a", 20.0f, "#A6B2C3", false));
        return row;
    }

    /** A guide entry: its title in the accent colour over a grey description; tapping runs action. */
    public static LinearLayout createGuideCard(Context context, String title, String description, String color, a_2 action) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(0, dp(context, 4), 0, dp(context, 4));
        card.setClickable(true);
        card.setOnClickListener(v -> action.a());
        card.addView(createTextView(context, title, 15.0f, color, true));
        if (!TextUtils.isEmpty(description)) {
            TextView text = createTextView(context, description, 13.0f, "#64748B", false);
            text.setPadding(0, dp(context, 6), 0, 0);
            card.addView(text);
        }
        return card;
    }

    /** A shaded note box in the colours of status ("" gives the neutral grey). */
    public TextView createNote(Context context, String text, String status) {
        TextView note = createStatusBadge(context, text, status);
        note.setTextSize(13.0f);
        note.setPadding(dp(context, 12), dp(context, 10), dp(context, 12), dp(context, 10));
        return note;
    }

    /** A coloured banner: approved green, rejected red, pending or supplement amber, else grey. */
    public TextView createStatusBadge(Context context, String text, String status) {
        String fill;
        String color;
        switch (status == null ? "" : status) {
            case "approved":
                fill = "#EDF7F1";
                color = "#2F855A";
                break;
            case "rejected":
                fill = "#FFF1F2";
                color = "#C2410C";
                break;
            case "pending":
            case "supplement":
                fill = "#FFF6E8";
                color = "#AD7D2A";
                break;
            default:
                fill = "#F8FAFC";
                color = "#475569";
                break;
        }
        TextView badge = createTextView(context, text, 12.0f, color, false);
        badge.setBackground(createRoundedBackground(context, 8, fill, null));
        badge.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = dp(context, 10);
        badge.setLayoutParams(params);
        return badge;
    }

    /** A platform icon matching a tool or menu title. */
    public static int iconForTitle(String title) {
        String t = title == null ? "" : title;
        if (t.contains("海报") || t.contains("图片") || t.contains("出图") || t.contains("素材")) {
            return android.R.drawable.ic_menu_gallery;
        }
        if (t.contains("分享")) return android.R.drawable.ic_menu_share;
        if (t.contains("文案") || t.contains("编辑") || t.contains("资料")) return android.R.drawable.ic_menu_edit;
        if (t.contains("今日") || t.contains("每日") || t.contains("开奖")) return android.R.drawable.ic_menu_today;
        if (t.contains("周报") || t.contains("统计") || t.contains("数据")) return android.R.drawable.ic_menu_agenda;
        if (t.contains("展示") || t.contains("预览")) return android.R.drawable.ic_menu_view;
        if (t.contains("帮助")) return android.R.drawable.ic_menu_help;
        if (t.contains("方案") || t.contains("选号")) return android.R.drawable.ic_menu_sort_by_size;
        if (t.contains("消息") || t.contains("通知")) return android.R.drawable.ic_dialog_email;
        if (t.contains("设置")) return android.R.drawable.ic_menu_manage;
        return android.R.drawable.ic_menu_info_details;
    }

    // ---- restyling of layout-made views

    /** Gives the buttons and text fields under root the factory's rounded look. */
    public static void apply(View root) {
        Context context = root.getContext();
        if (root instanceof EditText) {
            int padH = dp(context, 12);
            root.setBackground(createRoundedBackground(context, 8, "#FFFFFF", "#E3EAF4"));
            root.setPadding(padH, root.getPaddingTop(), padH, root.getPaddingBottom());
        } else if (root instanceof Button && !(root instanceof CompoundButton)) {
            root.setBackground(createRoundedBackground(context, 9, PRIMARY, null));
            ((Button) root).setTextColor(Color.WHITE);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    public static void applyTheme(View root) {
        apply(root);
    }

    /** createButton for an action given as a plain ResultSupplier. */
    public static TextView createButton(Context context, String text, boolean primary, app.callbacks.ResultSupplier action) {
        return createButton(context, text, primary, (a_2) action::getResult);
    }
}
