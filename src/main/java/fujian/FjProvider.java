package fujian;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ResultSupplier;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendsActivity;

import databinding.SelectionListener;

/**
 * Lazy values of the 福建22选5 trend screen: kind 0 the activity's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated binding.
 */
public final class FjProvider implements ResultSupplier {
    public final int kind;
    public final FJ22X5TrendsActivity activity;

    public FjProvider(FJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(this.activity).get(SnapshotViewModel.class);
            case 1:
                return new TrendViewModel();
            default:
                return SelectionListener.inflate(this.activity.getLayoutInflater());
        }
    }
}
