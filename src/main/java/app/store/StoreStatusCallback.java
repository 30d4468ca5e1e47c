/*
 * Fills a LinearLayout with the store owner's business status editor. It first summarizes the
 * current mode as a colored badge with a detail line. It then attaches the input views it was
 * given (status spinner, start and end time fields, an extra layout and the note field) and adds
 * three quick-action buttons, the special dates section and a save button. The save action
 * receives those same inputs and the days list. Current state is read only through the activity,
 * and nothing is saved by this code itself.
 */
package app.store;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.math.LotteryHelpers;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class StoreStatusCallback implements C5.l_2 {
    public final StoreOwnerToolActivity activity;
    public final Spinner spinner;
    public final EditText startField;
    public final EditText endField;
    public final LinearLayout layout;
    public final EditText noteField;
    public final EditText closedField;
    /**
     * Special date entries; this same list instance is handed to both the section renderer and the
     * save action.
     */
    public final ArrayList days;

    /**
     * The input views are built by the caller and only attached here. Android rejects adding a
     * View that already has a parent, so each rebuild needs a fresh layout or detached inputs.
     */
    public StoreStatusCallback(StoreOwnerToolActivity activity, Spinner spinner, EditText startField, EditText endField, LinearLayout layout, EditText noteField, EditText closedField, ArrayList days) {
        this.activity = activity;
        this.spinner = spinner;
        this.startField = startField;
        this.endField = endField;
        this.layout = layout;
        this.noteField = noteField;
        this.closedField = closedField;
        this.days = days;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        LinearLayout linearLayout = (LinearLayout) obj;
        List featureLabels = StoreOwnerToolActivity.featureLabels;
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        linearLayout.addView(storeOwnerToolActivity.buildTagView("用户端会按手机当前时间自动显示“营业中”或“休息中”；支持跨夜营业，例如 18:00 至 02:00。"));
        String str = storeOwnerToolActivity.getBusinessMode();
        // temporary_closed and suspended get their own labels; any other mode string is labeled as
        // normal operation.
        String str2 = !str.equals("temporary_closed") ? !str.equals("suspended") ? "正常营业" : "已停业" : "临时歇业";
        if (str.equals("temporary_closed")) {
            // The ISO date-time 'T' separator becomes a space for display; a blank value is
            // replaced by a prompt to set the reopening time.
            obj2 = StringsKt.replace(storeOwnerToolActivity.getTemporaryClosedUntil(), 'T', ' ', false);
            if (StringsKt.isBlank((CharSequence) obj2)) {
                obj2 = "请设置恢复营业时间";
            }
        } else if (str.equals("suspended")) {
            // Suspended mode shows the stored closing reason from ownerData, or a default notice
            // when that reason is blank.
            obj2 = storeOwnerToolActivity.ownerData.optString("temporaryClosedReason");
            if (StringsKt.isBlank((CharSequence) obj2)) {
                obj2 = "用户端将显示店铺已停业";
            }
        } else {
            obj2 = storeOwnerToolActivity.getBusinessStart() + " - " + storeOwnerToolActivity.getBusinessEnd() + " · 用户端自动判断";
        }
        LinearLayout createCardLayout = storeOwnerToolActivity.createCardLayout();
        createCardLayout.setOrientation(0);
        createCardLayout.setGravity(16);
        // Green text and background apply only when the mode is exactly "normal"; every other
        // mode, including unknown ones, uses amber.
        TextView buildStyledText = storeOwnerToolActivity.buildStyledText(14.0f, str2, str.equals("normal") ? "#047857" : "#B45309", true);
        buildStyledText.setGravity(17);
        buildStyledText.setBackground(storeOwnerToolActivity.buildRoundedBackground(18, str.equals("normal") ? "#ECFDF5" : "#FFF7ED", (String) null));
        buildStyledText.setPadding(storeOwnerToolActivity.dpToPx(12), storeOwnerToolActivity.dpToPx(6), storeOwnerToolActivity.dpToPx(12), storeOwnerToolActivity.dpToPx(6));
        createCardLayout.addView(buildStyledText);
        TextView buildStyledText2 = storeOwnerToolActivity.buildStyledText(12.0f, (String) obj2, "#64748B", false);
        buildStyledText2.setPadding(storeOwnerToolActivity.dpToPx(10), 0, 0, 0);
        // Width 0 with weight 1 lets the detail text take the rest of the row beside the badge.
        buildStyledText2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        createCardLayout.addView(buildStyledText2);
        linearLayout.addView(createCardLayout);
        linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("日常营业时间 · 必填"));
        Spinner spinner = this.spinner;
        linearLayout.addView(storeOwnerToolActivity.buildLabeledField(spinner, "当前营业状态"));
        linearLayout.addView(LotteryHelpers.buildFieldPairRow(storeOwnerToolActivity, this.startField, this.endField));
        linearLayout.addView(this.layout);
        linearLayout.addView(storeOwnerToolActivity.buildLabeledField(this.noteField, "状态说明（选填）"));
        LinearLayout linearLayout2 = new LinearLayout(storeOwnerToolActivity);
        linearLayout2.setOrientation(0);
        linearLayout2.setLayoutParams(storeOwnerToolActivity.buildMarginParams(10));
        // The restore and suspend buttons pass the spinner with index 0 and 1. Temporary closing
        // goes through ActionTask type 6, which also receives the closed-until field.
        linearLayout2.addView(storeOwnerToolActivity.buildOutlineButton("恢复营业", "#EFF6FF", "#1D4ED8", new SpinnerSelector(spinner, 0)));
        linearLayout2.addView(storeOwnerToolActivity.buildOutlineButton("临时歇业", "#FFF7ED", "#B45309", new ActionTask(this.closedField, storeOwnerToolActivity, spinner, 6)));
        linearLayout2.addView(storeOwnerToolActivity.buildOutlineButton("停业", "#FEF2F2", "#B91C1C", new SpinnerSelector(spinner, 1)));
        linearLayout.addView(linearLayout2);
        linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("节假日与特殊日期"));
        linearLayout.addView(storeOwnerToolActivity.buildTagView("可为具体日期设置休息或单独营业时间，最多60天；特殊日期优先于日常营业时间。"));
        LinearLayout createCardLayout2 = storeOwnerToolActivity.createCardLayout();
        createCardLayout2.setPadding(storeOwnerToolActivity.dpToPx(10), storeOwnerToolActivity.dpToPx(8), storeOwnerToolActivity.dpToPx(10), storeOwnerToolActivity.dpToPx(10));
        // The renderer keeps a reference to itself so it can redraw the special-date list.
        Ref.ObjectRef popupHolder = new Ref.ObjectRef();
        StoreSectionAction pushReceiver = new StoreSectionAction(createCardLayout2, this.days, storeOwnerToolActivity, popupHolder, 0);
        // The holder is filled before a() is called, so StoreSectionAction can already reach
        // itself through popupHolder during that call.
        popupHolder.element = pushReceiver;
        pushReceiver.a();
        linearLayout.addView(createCardLayout2);
        // The save action gets the same view instances and days list that are shown above, so it
        // can read whatever the user left in them.
        linearLayout.addView(storeOwnerToolActivity.buildActionButton("保存营业状态", new OwnerToolSubmitAction(this.endField, storeOwnerToolActivity, this.startField, spinner, this.closedField, this.noteField, this.days)));
        linearLayout.addView(storeOwnerToolActivity.buildFooterNote());
        return Unit.INSTANCE;
    }
}
