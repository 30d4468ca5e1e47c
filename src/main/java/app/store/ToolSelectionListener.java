/*
 * Passes each spinner selection in StoreOwnerToolActivity to updateAudienceHint, along with the
 * status TextView and action Button this listener was built with. Clearing the selection does
 * nothing.
 */
package app.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

public final class ToolSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TextView statusText;
    public final StoreOwnerToolActivity activity;
    public final Button actionButton;

    public ToolSelectionListener(StoreOwnerToolActivity activity, TextView statusText, Button actionButton) {
        this.activity = activity;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        List list = StoreOwnerToolActivity.featureLabels;
        // The raw position is forwarded unchanged, with no bounds check in this listener.
        this.activity.updateAudienceHint(position, this.statusText, this.actionButton);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
