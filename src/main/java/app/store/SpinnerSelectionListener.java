package app.store;

import android.view.View;
import android.widget.AdapterView;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;

/**
 * One listener serves several spinners, and kind picks the target. Kind 0 forwards the position to
 * StorePostPublishConfirmActivity. Kinds other than 0 and 1 reload HistoryListActivity on any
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
                int selection = StorePostPublishConfirmActivity.DEFAULT_SELECTION;
                ((StorePostPublishConfirmActivity) this.target).onSpinnerSelected(i);
                return;
            }
            case 1:
                // -1 is AdapterView.INVALID_POSITION, so an invalid position changes nothing.
                if (i != -1) {
                    m.n0_2 listView = ((m.w0_2) this.target).c;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default: {
                int selection = HistoryListActivity.DEFAULT_SELECTION;
                ((HistoryListActivity) this.target).reload();
                return;
            }
        }
    }
}
