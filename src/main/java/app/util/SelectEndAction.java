/*
 * Wraps LotteryHelpers.showEndTimePicker as a zero-argument Kotlin function, so it can be passed
 * where a Function0 is expected. The activity and the five views are captured at construction.
 * Each call passes them through in constructor order.
 */
package app.util;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import app.check.CollectionArrays;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.math.LotteryHelpers;

import kotlin.Unit;

/**
 * Function reference to selectEnd. Calling getResult opens the end time picker for the given
 * fields and labels.
 */
// Raw Function0: FunctionReferenceImpl is a raw kotlin.Function, so ResultSupplier's Function<Object> cannot be added.
public final class SelectEndAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public final EditText startText;
    public final EditText endText;
    public final Activity activity;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView endTimeLabel;

    public SelectEndAction(EditText editText, EditText editText2, Activity activity, TextView textView, TextView textView2, TextView textView3) {
        // Arity 0, the owner class, name and JVM signature only describe the reference for
        // reflection, equality and toString. Invoking it runs getResult.
        super(0, CollectionArrays.class, "selectEnd", "row$selectEnd(Landroid/widget/EditText;Landroid/widget/EditText;Landroid/app/Activity;Landroid/widget/TextView;Landroid/widget/TextView;Landroid/widget/TextView;)V", 0);
        this.startText = editText;
        this.endText = editText2;
        this.activity = activity;
        this.startLabel = textView;
        this.endLabel = textView2;
        this.endTimeLabel = textView3;
    }

    @Override
    public final Object invoke() {
        // This is Function0's entry point. It delegates, so callers using either name get the same
        // effect.
        return getResult();
    }

    public final Object getResult() {
        TextView textView = this.endLabel;
        TextView textView2 = this.endTimeLabel;
        EditText editText = this.startText;
        EditText editText2 = this.endText;
        TextView textView3 = this.startLabel;
        LotteryHelpers.showEndTimePicker(editText, editText2, this.activity, textView3, textView, textView2);
        // Unit satisfies the Function0 contract; there is no other result.
        return Unit.INSTANCE;
    }
}
