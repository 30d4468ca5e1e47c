/*
 * Click handler for two dialogs, with the mode choosing which one. Modes 0 and 1 set a shared
 * BooleanRef and let AppHelpers.updateButtons redraw the toggle. They then fill a FrameLayout with
 * either the dan list or the pass list, depending on the flag. Any other mode handles a store
 * order dialog: it checks a session key, checks the typed text, and posts the action with a sorted
 * parameter map. The Object fields are cast differently per mode, so each constructor call must
 * pass the types its mode expects.
 */
package app.alvalia;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.common.util.AppHelpers;
import app.store.StoreActionHandler2;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.io.Serializable;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;

    public final KeyEvent.Callback view;

    public final TextView input;

    public final Object context;

    public final Serializable data;

    public final Object taxInput;

    public final Object layout;

    public final Object orderId;

    /**
     * In modes 0 and 1, data is a BooleanRef, context a LotteryType, callback a TextView, layout a
     * FrameLayout, orderId a BaseActivity and taxInput a ResultSupplier. In other modes, data and
     * orderId are Strings, context a StoreMembershipActivity, callback an AlertDialog, input and
     * taxInput EditTexts, and layout the action name.
     */
    public DialogClickListener(Serializable data, Object context, KeyEvent.Callback callback, TextView input, Object layout, Object orderId, Object taxInput, int mode) {
        this.mode = mode;
        this.data = data;
        this.context = context;
        this.view = callback;
        this.input = input;
        this.layout = layout;
        this.orderId = orderId;
        this.taxInput = taxInput;
    }

    @Override
    public final void onClick(View view) {
        String value;
        String key;
        Object taxInput = this.taxInput;
        Object layout = this.layout;
        Object orderId = this.orderId;
        KeyEvent.Callback callback = this.view;
        Serializable serializable = this.data;
        Object context = this.context;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Ref.BooleanRef booleanRef = (kotlin.jvm.internal.Ref.BooleanRef) serializable;
                booleanRef.element = false;
                TextView view2 = (TextView) callback;
                TextView textView = this.input;
                FrameLayout frameLayout = (FrameLayout) layout;
                LotteryType lotteryType = (LotteryType) context;
                AppHelpers.updateButtons(lotteryType, view2, booleanRef, textView);
                // The flag is read after updateButtons, which receives the same BooleanRef, so the
                // list drawn follows the flag's value after that call.
                if (booleanRef.element) {
                    AppHelpers.renderDanList(lotteryType, frameLayout, (BaseActivity) orderId, (app.callbacks.ResultSupplier) taxInput, view2, booleanRef, textView);
                } else {
                    AppHelpers.renderPassList(lotteryType, frameLayout, (BaseActivity) orderId, (app.callbacks.ResultSupplier) taxInput, view2, booleanRef, textView);
                }
                break;
            case 1:
                // Mode 1 differs from mode 0 only in setting the flag to true first.
                kotlin.jvm.internal.Ref.BooleanRef booleanRef2 = (kotlin.jvm.internal.Ref.BooleanRef) serializable;
                booleanRef2.element = true;
                TextView view3 = (TextView) callback;
                TextView textView2 = this.input;
                FrameLayout frameLayout2 = (FrameLayout) layout;
                LotteryType lotteryType2 = (LotteryType) context;
                AppHelpers.updateButtons(lotteryType2, view3, booleanRef2, textView2);
                if (booleanRef2.element) {
                    AppHelpers.renderDanList(lotteryType2, frameLayout2, (BaseActivity) orderId, (app.callbacks.ResultSupplier) taxInput, view3, booleanRef2, textView2);
                } else {
                    AppHelpers.renderPassList(lotteryType2, frameLayout2, (BaseActivity) orderId, (app.callbacks.ResultSupplier) taxInput, view3, booleanRef2, textView2);
                }
                break;
            default:
                StoreMembershipActivity storeMembershipActivity = (StoreMembershipActivity) context;
                int i = StoreMembershipActivity.DEFAULT_STATE;
                // When Intrinsics.areEqual rejects the data against sessionKey(), the dialog closes and the
                // overview reloads, and nothing is posted.
                if (!Intrinsics.areEqual((String) serializable, StoreMembershipActivity.sessionKey())) {
                    ((androidx.appcompat.app.AlertDialog) callback).dismiss();
                    storeMembershipActivity.loadOverview();
                } else {
                    EditText editText = (EditText) this.input;
                    // The text after StringsKt.trim must be at least 2 characters long. Otherwise an
                    // error is set on the field and no request is sent.
                    if (StringsKt.trim(editText.getText().toString()).toString().length() < 2) {
                        editText.setError("请至少填写两个字");
                    } else {
                        // A TreeMap keeps its keys sorted, so the parameters iterate in a fixed
                        // order. A refund gives order_id, reason, and any other action gives
                        // order_id, tax_id, title.
                        TreeMap treeMap = new TreeMap();
                        treeMap.put("order_id", (String) orderId);
                        String action = (String) layout;
                        // Only the exact string "refund" takes the reason branch, where the first
                        // EditText holds the reason. Every other action reads that field as the
                        // title and the taxInput EditText as the tax id.
                        if (action.equals("refund")) {
                            value = StringsKt.trim(editText.getText().toString()).toString();
                            key = "reason";
                        } else {
                            treeMap.put("title", StringsKt.trim(editText.getText().toString()).toString());
                            value = StringsKt.trim(((EditText) taxInput).getText().toString()).toString();
                            key = "tax_id";
                        }
                        // put returns the earlier value for key, which is null here because
                        // neither reason nor tax_id was added before.
                        String previous = (String) treeMap.put(key, value);
                        // The action string is also the first argument of postAction. The dialog
                        // is handed to StoreActionHandler2 rather than being dismissed in this
                        // branch.
                        storeMembershipActivity.postAction(action, treeMap, new StoreActionHandler2((androidx.appcompat.app.AlertDialog) callback, 9, storeMembershipActivity));
                    }
                }
                break;
        }
    }
}
