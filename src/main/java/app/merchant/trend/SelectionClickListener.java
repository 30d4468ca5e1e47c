/*
 * Repaints a row of option views when one option is clicked, then reports the clicked option's
 * value. Options are Pair items whose second part is read as an int. The option at position i is
 * drawn into the i-th child of the label's parent LinearLayout. An option counts as selected when
 * its int equals that of the Pair bound to this listener. Kind 0 draws swatches filled with each
 * option's own value, any other kind draws chips with fixed colors, and both invoke the callback
 * even when nothing could be repainted.
 */
package app.merchant.trend;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.TransformFunction;
import app.lang.Pair;
import app.collections.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Only this view's parent is read: it must be the layout that holds every option view, in
     * option order.
     */
    public final TextView label;
    public final List options;
    public final TransformFunction onSelected;
    /**
     * The option this listener stands for; a click marks it and clears the mark on every other
     * option.
     */
    public final Pair selected;

    public SelectionClickListener(TextView label, List options, TransformFunction onSelected, Pair selected, int kind) {
        this.kind = kind;
        this.label = label;
        this.options = options;
        this.onSelected = onSelected;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TextView textView = this.label;
                ViewParent parent = textView.getParent();
                // If the parent is not a LinearLayout, group stays null, no child is found, and
                // the loop only counts positions before the callback runs.
                ViewGroup group = parent instanceof LinearLayout ? (LinearLayout) parent : null;
                List options = this.options;
                Pair current = this.selected;
                Iterator iterator = options.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (index >= 0) {
                        Pair option = (Pair) item;
                        View childAt = group != null ? group.getChildAt(index) : null;
                        // A child that is missing (getChildAt returns null past the child count)
                        // or is not a TextView is skipped, so extra options or foreign children do
                        // not fail.
                        TextView optionView = childAt instanceof TextView ? (TextView) childAt : null;
                        if (optionView != null) {
                            // Compared through intValue, so an Integer 5 and a Long 5 still count
                            // as the same option.
                            boolean isSelected = ((Number) option.second).intValue() == ((Number) current.second).intValue();
                            optionView.setText(isSelected ? "✓" : "");
                            // Text color is derived from the option's own value, the same value
                            // used as the swatch fill on the next line.
                            optionView.setTextColor(com.bumptech.glide.d_2.contrastTextColor(((Number) option.second).intValue()));
                            // The selected swatch gets a stroke of width 2 and a different border
                            // color; the others get width 1. Corners use radius 24.
                            optionView.setBackground(com.bumptech.glide.d_2.createRoundedDrawable(((Number) option.second).intValue(), Color.parseColor(isSelected ? "#2563EB" : "#CBD5E1"), 24.0f, isSelected ? 2 : 1));
                            // Only the selected option gets the suffix, so the accessibility
                            // description tells which option is chosen.
                            optionView.setContentDescription(option.first + (isSelected ? "，已选择" : ""));
                        }
                        index++;
                    } else {
                        // The position counter overflowed.
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                Object value = current.second;
                // Runs after repainting and receives the bound option's value, not the view or the
                // Pair.
                this.onSelected.invoke(value);
                return;
            }
            default: {
                TextView textView = this.label;
                ViewParent parent = textView.getParent();
                ViewGroup group = parent instanceof LinearLayout ? (LinearLayout) parent : null;
                List options = this.options;
                Pair current = this.selected;
                Iterator iterator = options.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (index >= 0) {
                        Pair option = (Pair) item;
                        View childAt = group != null ? group.getChildAt(index) : null;
                        TextView optionView = childAt instanceof TextView ? (TextView) childAt : null;
                        if (optionView != null) {
                            boolean isSelected = ((Number) option.second).intValue() == ((Number) current.second).intValue();
                            // Same loop as kind 0, but the text is left untouched and fill, border
                            // and text use fixed colors, with corner radius 8.
                            optionView.setTextColor(Color.parseColor(isSelected ? "#2563EB" : "#64748B"));
                            optionView.setBackground(com.bumptech.glide.d_2.createRoundedDrawable(Color.parseColor(isSelected ? "#EDF4FF" : "#F8FAFC"), Color.parseColor(isSelected ? "#BDD3FA" : "#E2E8F0"), 8.0f, isSelected ? 2 : 1));
                            optionView.setContentDescription(option.first + (isSelected ? "，已选择" : ""));
                        }
                        index++;
                    } else {
                        // The position counter overflowed.
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                Object value = current.second;
                this.onSelected.invoke(value);
                return;
            }
        }
    }
}
