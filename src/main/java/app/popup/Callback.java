package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callbacks.TransformFunction;
import app.lazy.LazyValue;
import app.provider.DependencyFactory;
import app.store.DialogBuilder;

import java.util.List;

/**
 * A bottom popup holding a titled list (layout popup_list_dialog): show fills and opens it over a
 * dimmed screen, run (its close button) closes it, and onPopupDismissed brings the screen back.
 */
public final class Callback {
    public Context context;
    public DialogBuilder binding;
    public final LazyValue adapter = new LazyValue(new DependencyFactory(8));
    public PopupWindow popupWindow;

    /** Shows the list; a picked row's index goes to onPick and closes the popup. */
    public final void show(String title, List<String> labels, TransformFunction onPick) {
        if (this.binding == null || this.popupWindow == null) {
            return;
        }
        ((TextView) this.binding.titleView).setText(title);
        PopupListAdapter listAdapter = (PopupListAdapter) this.adapter.getValue();
        listAdapter.labels.clear();
        listAdapter.labels.addAll(labels);
        listAdapter.onItemClick = index -> {
            run();
            return onPick.invoke(index);
        };
        listAdapter.notifyDataSetChanged();
        View parent = this.context instanceof Activity ? ((Activity) this.context).getWindow().getDecorView() : (LinearLayout) this.binding.root;
        this.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        dim(0.35f);
    }

    /** The close button. */
    public final void run() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onPopupDismissed() {
        dim(1.0f);
    }

    private void dim(float alpha) {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
