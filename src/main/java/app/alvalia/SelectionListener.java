/*
 * Handler for picking one parlay value. invoke stores the chosen string as the only entry in the
 * shared set and returns Unit.INSTANCE. Before returning, it reruns AppHelpers.applyParlayFilter
 * with the fold, tab, flag, layout, views, activity, items and that set.
 */
package app.alvalia;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.common.util.AppHelpers;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionListener implements C5.l_2 {

    public final int fold;
    public final FrameLayout layout;

    public final ArrayList items;
    public final BaseActivity activity;
    public final TextView firstView;
    public final TextView secondView;
    public final LotteryType lotteryTab;
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final app.callbacks.ResultSupplier supplier;
    public final Set selectedValues;

    public SelectionListener(int i, LotteryType lotteryType, app.callbacks.ResultSupplier resultSupplier, kotlin.jvm.internal.Ref.BooleanRef booleanRef, FrameLayout frameLayout, TextView textView, TextView textView2, BaseActivity baseActivity, ArrayList arrayList, Set set) {
        this.fold = i;
        this.lotteryTab = lotteryType;
        this.supplier = resultSupplier;
        this.flag = booleanRef;
        this.layout = frameLayout;
        this.firstView = textView;
        this.secondView = textView2;
        this.activity = baseActivity;
        this.items = arrayList;
        this.selectedValues = set;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        // A null value makes checkNotNullParameter throw before the set is changed.
        Intrinsics.checkNotNullParameter(value, "value");
        Set set = this.selectedValues;
        // Clearing first keeps at most one entry: a set holding a and b that receives c ends as
        // just c.
        set.clear();
        set.add(value);
        // The set passed on is the same object held in selectedValues, so the filter and later
        // invocations share it.
        AppHelpers.applyParlayFilter(this.fold, this.lotteryTab, this.supplier, this.flag, this.layout, this.firstView, this.secondView, this.activity, this.items, set);
        return Unit.INSTANCE;
    }
}
