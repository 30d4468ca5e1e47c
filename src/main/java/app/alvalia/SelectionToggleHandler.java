/*
 * Callback that takes a tapped option value, flips its membership in the shared selected set,
 * strips any locked values back out, and then has AppHelpers.applyParlayFilter redraw the panel
 * from the updated set and the option list.
 */
package app.alvalia;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import C5.l_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.base.BaseActivity;
import app.common.util.AppHelpers;

import java.util.ArrayList;
import java.util.Set;

/** Toggle handler: flips a value's selection and refreshes the parlay filter. */
public final class SelectionToggleHandler implements l_2 {
    /**
     * The set belongs to the caller and is changed in place, so every other holder of it sees each
     * toggle.
     */
    public final Set<String> selected;
    public final ArrayList<String> lockedValues;
    public final ArrayList options;
    public final int limit;
    public final LotteryType state;
    public final ResultSupplier onChange;
    public final TextView titleView;
    public final BooleanRef panel;
    public final TextView hintView;
    public final FrameLayout container;
    public final BaseActivity adapter;

    public SelectionToggleHandler(Set<String> selected, ArrayList<String> lockedValues, ArrayList options, int limit, LotteryType state, ResultSupplier onChange, TextView titleView, BooleanRef panel, TextView hintView, FrameLayout container, BaseActivity adapter) {
        this.selected = selected;
        this.lockedValues = lockedValues;
        this.options = options;
        this.limit = limit;
        this.state = state;
        this.onChange = onChange;
        this.titleView = titleView;
        this.panel = panel;
        this.hintView = hintView;
        this.container = container;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "value");
        // A value that is present is removed, otherwise it is added, so a second tap on the same
        // value undoes the first.
        if (selected.contains(it)) {
            selected.remove(it);
        } else {
            selected.add(it);
        }
        // Locked values are removed after the toggle, so tapping a locked value never leaves it
        // selected, whether or not it was in the set before.
        for (String locked : lockedValues) {
            selected.remove(locked);
        }
        AppHelpers.applyParlayFilter(limit, state, onChange, panel, container, titleView, hintView, adapter, options, selected);
        return Unit.INSTANCE;
    }
}
