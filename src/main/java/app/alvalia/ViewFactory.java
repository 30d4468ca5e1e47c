/*
 * Supplier whose index, fixed at construction, picks one value of AlvaLiaOptimizationActivity to
 * build on demand: the intent extras, the inflated page binding, a vertical layout, or one of
 * several tagged views.
 */
package app.alvalia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import C5.a_2;
import app.common.util.IntentExtras;
import databinding.PlanPaperBinding;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

/** Lazily creates the optimization page's values; the index selects which one. */
public final class ViewFactory implements a_2 {
    public final int index;
    public final AlvaLiaOptimizationActivity activity;

    public ViewFactory(AlvaLiaOptimizationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object a() {
        AlvaLiaOptimizationActivity activity = this.activity;
        switch (index) {
            case 0: {
                return IntentExtras.fromIntent(activity.getIntent());
            }
            case 1: {
                return PlanPaperBinding.inflate(activity.getLayoutInflater());
            }
            case 2: {
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                return layout;
            }
            case 3: {
                // The status and mode-note views differ only in text size, 13 against 12, and in
                // tag; both start with empty text.
                View view = activity.createTextView("", 13, false);
                view.setTag("optimization-status");
                return view;
            }
            case 4: {
                // Cases 4 and 5 return views that already live in the binding rather than new
                // ones, so they need getBinding() to work; the save button starts disabled until a
                // callback such as OptimizationCallback's kind 3 enables it.
                View view = activity.getBinding().resultsContainer;
                view.setTag("optimization-results");
                return view;
            }
            case 5: {
                TextView saveView = activity.getBinding().saveButton;
                saveView.setTag("optimization-save");
                saveView.setEnabled(false);
                return saveView;
            }
            case 6: {
                // Case 6 builds a new action button labelled as re-optimize.
                View view = activity.createActionButton("重新优化");
                view.setTag("optimization-calculate");
                return view;
            }
            default: {
                View view = activity.createTextView("", 12, false);
                view.setTag("optimization-mode-note");
                return view;
            }
        }
    }
}
