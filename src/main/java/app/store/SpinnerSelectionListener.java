package app.store;

import android.view.View;
import android.widget.AdapterView;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;

/**
 * One listener serves several spinners, and kind picks the target. Kind 0 forwards the position to
 * StorePostPublishConfirmActivity. Kinds other than 0 and 1 refilter HistoryListActivity on any
 * selection.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
        int kind = this.kind;
    }

    public SpinnerSelectionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void onSpinnerClear(AdapterView<?> adapter) {
    }

    private void onSpinnerReset(AdapterView<?> adapter) {
    }

    private void onSpinnerHold(AdapterView<?> adapter) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapter, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                int selection = StorePostPublishConfirmActivity.DEFAULT_STATE;
                ((StorePostPublishConfirmActivity) this.target).refreshModeState(i);
                return;
            }
            case 1:
                // ListPopupWindow's own drop-down list listener: no screen builds this kind.
                throw new UnsupportedOperationException("ListPopupWindow's list selection is a library internal");
            default: {
                int selection = HistoryListActivity.DEFAULT_VALUE;
                ((HistoryListActivity) this.target).filterRecords();
                return;
            }
        }
    }
}
